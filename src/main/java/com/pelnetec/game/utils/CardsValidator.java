/*
 * Classifies each group of a card hand and computes a score from the cards. A hand is a string of
 * groups separated by ':' with cards separated by ','; each card is a suit character followed by a
 * numeric rank, cards starting with 'j' are jokers, and a card whose rank equals the constructor's
 * joker value is also treated as a joker. parseHand tests each group as a pure run, then a run
 * with jokers, then a same-rank set, files it under a numbered key and then scores the hand.
 * isLife1 and lifeWith6cards steer numbering and scoring; no field is ever cleared, so results
 * accumulate across calls on one instance.
 */
package com.pelnetec.game.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class CardsValidator {
    /**
     * Joker rank: a card with this rank counts as a joker in the joker-run and set checks and
     * scores zero, but isRun treats it at its printed rank.
     */
    private int joker = 0;
    private int score = 0;
    /**
     * Becomes true once any group passes isRun; nextGroupIndex uses it to keep life1 for pure
     * runs, and computeScore uses it to pick the scoring rule.
     */
    private boolean isLife1 = false;
    /**
     * True once a pure run has six or more cards; together with isLife1, this alone is enough for
     * computeScore to count only invalid groups.
     */
    private boolean lifeWith6cards = false;
    /**
     * Positions of invalid groups in the ':'-split array; empty groups still use up a position.
     */
    private final ArrayList wrongSets = new ArrayList();
    /**
     * Group positions by category: "life1" for every pure run, "life3" for joker runs and "set"
     * for sets, kept in insertion order.
     */
    private final LinkedHashMap<String, Set<Integer>> validSetsMap = new LinkedHashMap<>();

    public CardsValidator(int joker) {
        this.joker = joker;
    }

    /**
     * Returns a Hashtable mapping keys such as life1, set2 or invalid1 to a two-element Vector of
     * ["ok" or "no", group text]. The tests run in order and the first one that passes decides the
     * category. A card whose rank part is not an integer makes Integer.parseInt throw out of this
     * method.
     */
    public Hashtable parseHand(String cardGroup) {
        Hashtable validateGroups = new Hashtable();
        String[] groups = cardGroup.split(":");
        for (int i = 0; i < groups.length; i++) {
            String grp = groups[i];
            // Empty groups, such as those from "::", are skipped but still advance i; String.split
            // drops trailing empty ones.
            if (!grp.equals("")) {
                if (isRun(grp)) {
                    // Must be set before addGroup, so nextGroupIndex already knows a pure run
                    // exists and can give it life1.
                    isLife1 = true;
                    Vector lifeVecOK = new Vector();
                    lifeVecOK.add((int) 0, "ok");
                    lifeVecOK.add((int) 1, grp);
                    //checking life with 6 or more cards
                    if (grp.split(",").length >= 6) {
                        lifeWith6cards = true;
                    }
                    addGroup(validateGroups, "life", lifeVecOK, "l");
                    if (validSetsMap.get("life1") == null) {
                        validSetsMap.put("life1", new HashSet());
                        validSetsMap.get("life1").add(i);
                    } else {
                        validSetsMap.get("life1").add(i);
                    }
                } else if (isRunWithJokers(grp)) {
                    Vector lifeVecOK = new Vector();
                    lifeVecOK.add((int) 0, "ok");
                    lifeVecOK.add((int) 1, grp);
                    addGroup(validateGroups, "life", lifeVecOK, "l1");
                    if (validSetsMap.get("life3") == null) {
                        validSetsMap.put("life3", new HashSet());
                        validSetsMap.get("life3").add(i);
                    } else {
                        validSetsMap.get("life3").add(i);
                    }
                } else if (isSetOfSameRank(grp)) {
                    Vector setVecOK = new Vector();
                    setVecOK.add((int) 0, "ok");
                    setVecOK.add((int) 1, grp);
                    addGroup(validateGroups, "set", setVecOK, "s");
                    if (validSetsMap.get("set") == null) {
                        validSetsMap.put("set", new HashSet());
                        validSetsMap.get("set").add(i);
                    } else {
                        validSetsMap.get("set").add(i);
                    }
                } else {
                    Vector noVec = new Vector();
                    noVec.add((int) 0, "no");
                    noVec.add((int) 1, grp);
                    addGroup(validateGroups, "invalid", noVec, "i");
                    wrongSets.add(i);
                }
            }
        }
        //scoring
        score = computeScore(validateGroups, cardGroup);
        return validateGroups;
    }

    /**
     * The key is gtype plus the next free number; ltype matters only for lives ("l" for a pure
     * run, "l1" for a joker run). An unrecognised gtype stores nothing, and exceptions are printed
     * and swallowed.
     */
    public final void addGroup(Hashtable validateGroups, String gtype, Vector vec, String ltype) {
        try {
            switch (gtype) {
                case "life":
                    String life = "life" + nextGroupIndex(validateGroups, "life", ltype);
                    validateGroups.put(life, vec);
                    break;
                case "set":
                    String set = "set" + nextGroupIndex(validateGroups, "set", ltype);
                    validateGroups.put(set, vec);
                    break;
                case "invalid":
                    String invalid = "invalid" + nextGroupIndex(validateGroups, "invalid", ltype);
                    validateGroups.put(invalid, vec);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The inner loop runs once, so its break only skips the add; scanning goes on, but the result
     * is already true. Elements must be Integers: any other type throws ClassCastException, which
     * is caught and yields false. Example: [5, 6, 5] gives true.
     */
    public final boolean hasDuplicate(Vector vec) {
        try {
            boolean hasFound = false;
            Vector occurences = new Vector();
            for (Enumeration e = vec.elements(); e.hasMoreElements(); ) {
                Integer x = (Integer) e.nextElement();
                for (int i = 0; i < 1; i++) {
                    if (occurences.contains(x)) {
                        hasFound = true;
                        break;
                    }
                    occurences.add(x);

                }
            }

            return hasFound;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first guess is one past a matching key, and only suffixes 1 to 5 are checked; the
     * closing loop then steps up until the key is unused, so the result never overwrites an
     * existing entry.
     */
    public final int nextGroupIndex(Hashtable tbl, String grpname, String ltype) {
        int nextIdx = 1;
        try {
            for (Enumeration e = tbl.keys(); e.hasMoreElements(); ) {
                String key = e.nextElement().toString();
                for (int j = 1; j <= 5; j++) {
                    if (key.equals(grpname + j)) {
                        nextIdx = j + 1;
                    }

                }
            }
            // Until a pure run exists, lives start at 2 so life1 stays free; after that, a pure
            // run ("l") takes life1 if it is free. Trace: a joker run first gets life2, a later
            // pure run gets life1, and a second pure run gets life3.
            if (grpname.equals("life")) {
                if (!isLife1) {
                    if (nextIdx == 1) {
                        nextIdx = 2;
                    }
                } else {
                    if (ltype.equals("l") && !tbl.containsKey("life1")) {
                        nextIdx = 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean repeat = true;
        if (tbl.containsKey(grpname + nextIdx)) {
            while (repeat) {
                if (tbl.containsKey(grpname + nextIdx)) {
                    nextIdx++;
                } else {
                    repeat = false;
                }
            }
        }
        return nextIdx;
    }


    /**
     * With a pure run plus life2, or a pure run of six or more cards, only invalid groups are
     * scored. Otherwise every card outside life1 is counted; if there is no life1, or life1 is the
     * only group, handgrp stays empty and the whole hand is counted.
     */
    public final int computeScore(Hashtable validateGroups, String cardGroup) {

        int total = 0;
        if (isLife1 && (validateGroups.containsKey("life2") || lifeWith6cards)) {
            total = sumInvalidPoints(validateGroups);
        } else {
            String handgrp = "";
            Hashtable validateGroupsClone = (Hashtable) validateGroups.clone();
            if (validateGroupsClone.containsKey("life1")) {
                validateGroupsClone.remove("life1");
                for (Enumeration e = validateGroupsClone.keys(); e.hasMoreElements(); ) {
                    Vector grp = (Vector) validateGroupsClone.get(e.nextElement().toString());
                    String ok = grp.get(1).toString();
                    // Joins the groups in enumeration order with a trailing ':'; StringTokenizer
                    // skips the empty token this leaves.
                    handgrp = ok + ":" + handgrp;
                }
            }
            String scoreGroups = handgrp.equals("") ? cardGroup : handgrp;
            StringTokenizer gst = new StringTokenizer(scoreGroups, ":");
            while (gst.hasMoreTokens()) {
                String grps = gst.nextToken();
                StringTokenizer st = new StringTokenizer(grps, ",");
                while (st.hasMoreTokens()) {
                    String cname = st.nextToken();
                    // Jokers and joker-rank cards score 0, ranks 2 to 9 score their face value,
                    // and ace (1) and ranks of 10 and above score 10. Example: h5,s12,c1 gives 5 +
                    // 10 + 10 = 25.
                    if (!cname.startsWith("j")) {
                        if (Integer.parseInt(cname.substring(1)) != joker) {


                            int ivalue = Integer.parseInt(cname.substring(1));
                            if (ivalue < 10 && ivalue != 1) {
                                total = total + ivalue;
                            } else {
                                total = total + 10;
                            }

                        }
                    }
                }
            }

        }
        return total;

    }


    /**
     * A pure run needs at least three cards, no 'j' card, a single suit, no repeated rank and
     * consecutive ranks; with fewer than three cards it returns false without parsing.
     */
    public boolean isRun(String p) {
        boolean isRun = false;
        Vector vec = new Vector();
        String[] crd = p.split(",");

        if (crd.length >= 3) {
            int x = 0;
            char suit = crd[x].charAt(0);
            isRun = true;

            for (int i = 0; i <= crd.length - 1; i++) {
                if (crd[i].startsWith("j")) {
                    isRun = false;
                    break;
                }
                if (crd[i].charAt(0) != suit) {
                    isRun = false;
                    break;
                }
                vec.add(Integer.parseInt(crd[i].substring(1, crd[i].length())));
            }
            if (isRun && hasDuplicate(vec)) {
                isRun = false;
            }
            if (isRun) {
                // Sorted from high to low, so an ace (1) is always last and is compared with the
                // card just above it.
                Collections.sort(vec);
                Collections.reverse(vec);
                x = 0;
                int y = 0;
                Enumeration e = vec.elements();
                while (e.hasMoreElements()) {
                    int temp = (int) e.nextElement();
                    if (x == 0) {
                        y = temp;
                    } else {
                        //checking 1 as ace-high
                        if (temp == 1) {
                            int diff = y - temp;
                            if (diff != 1) {
                                // For an ace-high run of n cards, the non-aces run from 13 down to
                                // 15 - n, so the gap to 1 is 14 - n. Trace for s12,s13,s1: sorted
                                // [13, 12, 1], y is 12, and 12 - 1 = 11 = 14 - 3, so it passes.
                                if (diff == (14 - vec.size())) {
                                    y = temp;
                                    isRun = true;
                                } else {
                                    isRun = false;
                                    break;
                                }
                            } else {
                                y = temp;
                                isRun = true;
                            }
                        } else {
                            if ((y - temp) == 1) {
                                y = temp;
                                isRun = true;
                            } else {
                                isRun=false;
                                break;
                            }
                        }
                    }
                    x++;
                }


            }
        }
        return isRun;
    }

    /**
     * Retries a run with the ace as 14: it replaces the 1 in vec in place, re-sorts from high to
     * low and checks each gap, removing count - 1 entries from originalVec per gap as the jokers
     * spent. It returns false when a gap needs more jokers than remain, and returns true without
     * changes when vec has no 1.
     */
    public final boolean adjustAceHigh(Vector vec, Vector originalVec) {
        boolean isAceHigh = true;
        if (vec.contains(1)) {
            vec.remove(new Integer(1));
            vec.add(14);
            Collections.sort(vec);
            Collections.reverse(vec);
            int x = 0;
            int temp_modifier = 0;
            Enumeration e = vec.elements();
            while (e.hasMoreElements()) {
                int temp = (int) e.nextElement();
                if (x == 0) {
                    temp_modifier = temp;
                } else {
                    if ((temp_modifier - temp) == 1) {
                        temp_modifier = temp;
                    } else {
                        // count the missing cards between the two values
                        boolean loop = true;
                        int count = 0;
                        // Steps temp_modifier down to temp, so count is the gap and count - 1
                        // cards are missing: from 9 to 6, count is 3 and two jokers are needed.
                        while (loop) {
                            if (loop) {
                                if (temp_modifier != temp) {
                                    temp_modifier--;
                                    count++;
                                } else {
                                    loop = false;
                                    break;
                                }
                            }
                        }
                        if (originalVec.size() < count - 1) {
                            isAceHigh = false;
                            break;
                        } else {
                            for (int i = 0; i <= (count - 2); i++) {
                                originalVec.removeElementAt(originalVec.size() - 1);
                            }
                        }
                    }
                }


                x++;
            }
        }
        return isAceHigh;
    }

    /**
     * Jokers and joker-rank cards go to jokervec and the other cards to vec. A gap of g between
     * neighbouring ranks uses g - 1 jokers, and unused jokers are not checked.
     */
    public final boolean isRunWithJokers(String p) {
        // Checks whether the group is a same-suit run, using jokers to fill the gaps.

        boolean isRunWithJokerTest = false;

        Vector vec = new Vector();
        Vector jokervec = new Vector();
        StringTokenizer st = new StringTokenizer(p, ",");
        int x = 0;
        while (st.hasMoreTokens()) {
            String cValue = st.nextElement().toString();
            if (cValue.startsWith("j")) {
                jokervec.add(cValue);
            } else {
                int inx = Integer.parseInt(cValue.substring(1, cValue.length()));
                if (inx == joker) {
                    jokervec.add(inx + "");
                } else {
                    vec.add(cValue);
                }
            }
            x += 1;
        }
        // x counts every card, jokers included, so fewer than three cards fails at once.
        if (x >= 3) {
            isRunWithJokerTest = true;
        } else {
            isRunWithJokerTest = false;
            return isRunWithJokerTest;
        }
        if (vec.size() >= 1) {
            char suit = vec.get(0).toString().charAt(0);
            Vector rankVec = new Vector();
            for (Object cc : vec) {
                String cardname = cc.toString();
                if (cardname.charAt(0) != suit) {
                    isRunWithJokerTest = false;
                    break;
                } else {
                    rankVec.add(Integer.parseInt(cardname.substring(1, cardname.length())));
                }
            }
            if (!isRunWithJokerTest) {
                return isRunWithJokerTest;
            }
            Collections.sort(rankVec);
            // A snapshot of all jokers, taken before the gap loop spends any, so the ace-high
            // retry in adjustAceHigh works from the full count.
            Vector originalVec = (Vector) jokervec.clone();
            if (rankVec.size() >= 1) {
                Collections.reverse(rankVec);
                x = 0;
                int y = 0;
                Enumeration e = rankVec.elements();
                while (e.hasMoreElements()) {
                    int temp = (int) e.nextElement();
                    if (x == 0) {
                        y = temp;
                    } else {
                        //checking 1 as ace-high
                        if (temp == 1) {
                            int diff = y - temp;
                            if (diff != 1) {
                                // A diff of 0 here means a second ace, which cannot be part of a
                                // run.
                                if (diff == 0) {
                                    isRunWithJokerTest = false;
                                    break;
                                } else {
                                    //more than 1 card of difference so join them
                                    boolean loop = true;
                                    int count = 0;
                                    while (loop) {
                                        if (loop) {
                                            if (y != temp) {
                                                y--;
                                                count++;
                                            } else {
                                                loop = false;
                                                break;
                                            }
                                        }
                                    }

                                    // First tries the ace as low and bridges down to 1 with
                                    // jokers; if too few remain, it retries with the ace as 14.
                                    // Trace for s12,j,s1: 12 down to 1 needs 10 jokers but only 1
                                    // is there, so adjustAceHigh turns [12, 1] into [14, 12],
                                    // whose one gap needs 1 joker, and the group passes.
                                    if (jokervec.size() >= count - 1) {
                                        for (int i = 0; i <= (count - 2); i++) {
                                            jokervec.removeElementAt(jokervec.size() - 1);
                                        }
                                    } else {
                                        //try upgrading ace to ace-high
                                        if (!adjustAceHigh(rankVec, originalVec)) {
                                            isRunWithJokerTest = false;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                y = temp;
                                isRunWithJokerTest = true;
                            }
                        } else {
                            int diff = y - temp;
                            // Suits were already checked to match above, so an equal rank here is
                            // a repeated card.
                            if (diff == 0) {
                                isRunWithJokerTest = false;
                                break;
                            } else {
                                if (diff != 1) {//more than 1 card of difference so join them
                                    boolean loop = true;
                                    int count = 0;
                                    while (loop) {
                                        if (loop) {
                                            if (y != temp) {
                                                y--;
                                                count++;
                                            } else {
                                                loop = false;
                                                break;
                                            }
                                        }
                                    }
                                    // Example with joker rank 7: d4,d7,d6 gives ranks [6, 4] and
                                    // one joker; the gap of 2 needs 1 joker, so the group passes.
                                    if (jokervec.size() < count - 1) {
                                        isRunWithJokerTest = false;
                                        break;
                                    } else {
                                        for (int i = 0; i <= (count - 2); i++) {
                                            jokervec.removeElementAt(jokervec.size() - 1);
                                        }
                                    }
                                } else {
                                    y = temp;
                                    isRunWithJokerTest = true;
                                }
                            }

                        }
                    }
                    x++;
                }
            } else {
                if (jokervec.size() < 2) {
                    isRunWithJokerTest = false;
                }
            }
        } else {
            // With no natural cards, jokervec holds all x ≥ 3 cards, so an all-joker group passes.
            if (jokervec.size() < 3) {
                isRunWithJokerTest = false;
            }
        }

        return isRunWithJokerTest;
    }


    /**
     * A set is 3 or 4 cards of one rank, with jokers filling places. An exact repeated card name
     * fails at once; with equal ranks and distinct names, no suit can repeat. Example with joker
     * rank 7: h9,s9,c7 passes.
     */
    public final boolean isSetOfSameRank(String p) {

        boolean isSetOfSameRank = true;

        Vector vec = new Vector();
        Vector jokervec = new Vector();
        Vector keyVec = new Vector();


        StringTokenizer st = new StringTokenizer(p, ",");
        attachVec:
        while (st.hasMoreTokens()) {
            String cardName = st.nextToken();
            if (cardName.startsWith("j")) {
                jokervec.add(cardName);
            } else {
                int indx = Integer.parseInt(cardName.substring(1, cardName.length()));
                if (indx == joker) {
                    jokervec.add(indx + "");
                } else {
                    if (keyVec.contains(cardName)) {
                        isSetOfSameRank = false;
                        break attachVec;
                    } else {
                        vec.add(cardName);
                        keyVec.add(cardName);

                    }
                }
            }
        }
        if (isSetOfSameRank) {
            int vecSize = vec.size();
            int noOfCards = vecSize + jokervec.size();
            if (noOfCards >= 3 && noOfCards <= 4) {
                isSetOfSameRank = true;
            } else {
                isSetOfSameRank = false;
            }
            if (isSetOfSameRank) {
                // Jokers become "ok" placeholders after the natural cards and are skipped in the
                // check; if there are no natural cards, the first placeholder sets a baseline that
                // is never compared, so three or four jokers form a set.
                for (int i = 0; i <= jokervec.size() - 1; i++) {
                    vec.add("ok");
                }
                int x = 0;
                int modifier = 0;
                Character modifier2 = null;
                Enumeration e = vec.elements();
                while (e.hasMoreElements()) {
                    String cardname = e.nextElement().toString();
                    int temp_mod = 0;
                    if (!cardname.equals("ok")) {
                        temp_mod = Integer.parseInt(cardname.substring(1));

                    }
                    if (x == 0) {
                        modifier2 = cardname.charAt(0);
                        modifier = temp_mod;
                    } else {
                        if (!cardname.equals("ok")) {
                            char ch = cardname.charAt(0);
                            // Each natural card is compared only with the previous natural card:
                            // the same suit or a different rank fails.
                            if (ch == modifier2.charValue() || temp_mod != modifier) {
                                isSetOfSameRank = false;
                                break;
                            } else {
                                modifier = temp_mod;
                                modifier2 = cardname.charAt(0);
                                isSetOfSameRank = true;
                            }
                        }

                    }
                    x++;
                }
            }
        }
        return isSetOfSameRank;
    }

    /**
     * Adds points only for groups whose key starts with "invalid", using the same values as
     * computeScore: an invalid group c9,s13 gives 9 + 10 = 19.
     */
    public final int sumInvalidPoints(Hashtable ht) {
        int invalidHandPoint = 0;
        for (Enumeration e = ht.keys(); e.hasMoreElements(); ) {
            String key = e.nextElement().toString();
            if (key.startsWith("invalid")) {
                Vector vec = (Vector) ht.get(key);
                StringTokenizer st = new StringTokenizer(vec.get(1).toString(), ",");
                while (st.hasMoreTokens()) {
                    String cn = st.nextToken();
                    if (!cn.startsWith("j")) {
                        if (Integer.parseInt(cn.substring(1)) != joker) {
                            int ivalue = Integer.parseInt(cn.substring(1));
                            if (ivalue < 10 && ivalue != 1) {
                                invalidHandPoint = invalidHandPoint + ivalue;
                            } else {
                                invalidHandPoint = invalidHandPoint + 10;
                            }
                        }
                    }
                }
            }
        }
        return invalidHandPoint;
    }

}
