/*
 * Labels each of a player's card groups on a table (pure sequence, second sequence, sequence, set
 * or joker) with a validity flag, and sums penalty points for cards in groups left invalid.
 * updateGroupStatus builds a group string with cards joined by commas and groups by dashes,
 * classifies each group through CardsValidator using the wild rank, and refills the table's group
 * status list in group order. calculateGroupsScore and markValidGroups later pair that list with
 * card groups by index, so the status update must run first and the lists must line up.
 * removeJokers, which drops printed jokers and every card of the wild rank, is shared by scoring
 * and joker labelling.
 */
package com.pelnetec.game.utils;

import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.game.domain.GroupStatusInfo;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uiutils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * This is the ScoreCalculator class.It is a singleton class
 */
public class ScoreCalculator {


    /**
     * Tag passed to DisplayUtils logging in this class.
     */
    private String TAG = "BaseGame";
    /**
     * Created lazily by getInstance; the constructor is public too, so other instances can also
     * exist.
     */
    private static ScoreCalculator instance;

    private final String GROUP_STATUS_PURE_LIFE = "Pure Life";
    private final String GROUP_STATUS_SECOND_LIFE = "Second Life";
    private final String GROUP_STATUS_LIFE = "Life";
    /**
     * These labels are read from StringManager's game data when an instance is built; the life
     * labels are fixed English text, and updateGroupStatus matches validator keys against "Life"
     * and the set label as case-insensitive prefixes.
     */
    private final String GROUP_STATUS_PURE_SEQUENCE = StringManager.getInstance().getGameData().get(GameStrings.PURE_SEQ);
    private final String GROUP_STATUS_SEQUENCE = StringManager.getInstance().getGameData().get(GameStrings.SEQUENCE);
    private final String GROUP_STATUS_SET = StringManager.getInstance().getGameData().get(GameStrings.SET);
    private final String GROUP_STATUS_JOKER = StringManager.getInstance().getGameData().get(GameStrings.SET_JOKER);

    public ScoreCalculator() {

    }

    /**
     * Get the instance of this class.
     *
     * @return the instance of this class
     */
    public static ScoreCalculator getInstance() {
        // The unlocked check skips synchronizing once the instance exists, and the check inside
        // the lock keeps two racing first callers from creating it twice.
        if (instance == null) {
            synchronized (ScoreCalculator.class) {
                instance = (instance == null) ? new ScoreCalculator() : instance;
            }
        }
        return instance;
    }


    /**
     * Build the cards string
     *
     * @param table the table object.
     */
    public final String buildCardsString(Table table) {

        // Holds the table's monitor so groups and discarded index are read together, as other code
        // locking the table sees them.
        synchronized (table) {
            StringBuilder cardsBuilder = new StringBuilder();
            ArrayList<ArrayList<String>> cards = new ArrayList<ArrayList<String>>(table.getCardGroups());
            // The discarded index counts cards across all groups in order, not within one group.
            int discardedCardIndex = table.getDiscardedCardIndex();
            // With no groups the result is null rather than an empty string, so callers must
            // handle null.
            if (cards.size() <= 0)
                return null;
            int cardIndex = 0;
            for (ArrayList<String> arrayList : cards) {

                for (String card : arrayList) {

                    // Example: groups [h1,h2],[s3] with discarded index 1 skip h2; the builder
                    // goes "h1," then "h1" then "h1-", then "h1-s3-", and ends as "h1-s3".
                    if (cardIndex != discardedCardIndex) {
                        cardsBuilder.append(card);
                        cardsBuilder.append(",");
                    }

                    cardIndex++;
                }

                // Drops the comma after the group's last kept card.
                if (cardsBuilder.length() > 0 && cardsBuilder.lastIndexOf(",") == cardsBuilder.length() - 1) {
                    cardsBuilder.replace(cardsBuilder.length() - 1, cardsBuilder.length(), "");
                }
                // No dash is added when the builder is empty or already ends in a dash, so an
                // empty group, or one whose only card was discarded, adds no leading dash or "--".
                if (cardsBuilder.lastIndexOf("-") != cardsBuilder.length() - 1)
                    cardsBuilder.append("-");
            }
            // Removes the separator left after the last group.
            if (cardsBuilder.lastIndexOf("-") == cardsBuilder.length() - 1) {
                cardsBuilder.replace(cardsBuilder.length() - 1, cardsBuilder.length(), "");
            }
            return cardsBuilder.toString();


        }

    }

    /**
     * Get the cards label
     *
     * @return the group status pure life label.
     */
    public String getPureLifeLabel() {
        return GROUP_STATUS_PURE_LIFE;
    }

    /**
     * Get the cards label
     *
     * @return the group status second life label.
     */
    public String getSecondLifeLabel() {
        return GROUP_STATUS_SECOND_LIFE;
    }

    /**
     * Remove the Jokers from the available cards.
     */
    public ArrayList<String> removeJokers(ArrayList<String> cards, Table table) {
        ArrayList<String> tempArray = new ArrayList<String>();
        try {


            // The wild rank is 1 when the joker card starts with lowercase "j", the joker card's
            // rank in a joker game that is not own-joker or once the joker is revealed, and 0
            // otherwise.
            int jokerFaceValue = 0;
            if (table.getJokerCard().startsWith("j"))
                jokerFaceValue = 1;
            else if ((table.getGameDefStatus().isJokerGame() && !table.getGameDefStatus().isOwnJokerGame()) || table.isJokerRevealed())
                jokerFaceValue = Integer.parseInt(table.getJokerCard().substring(1));

            for (String object : cards) {
                // Printed jokers match a leading j in either case; other cards are a one-character
                // prefix plus a numeric rank, and each card of the wild rank is dropped whatever
                // its suit, e.g. joker h5 turns [s5,d7,J0] into [d7].
                if (object.toLowerCase().startsWith("j")) {
                    // printed jokers are skipped
                }
                else {
                    int card = Integer.parseInt(object.substring(1));
                    if (card != jokerFaceValue)
                        tempArray.add(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a parse failure the cards kept before the bad one are returned, so the result can
        // be shorter than the non-joker input.
        return tempArray;
    }


    /**
     * This method is used to update the group status text for the groups on the table.
     *
     * @param table the Table object.
     */
    public void updateGroupStatus(Table table, boolean hasPureLife) {

        try {

            GameEncoderInt gameEncoder = (GameEncoderInt) EncoderLocator.getInstance().getEncoder("PlayStake", false);
            String groupsInfo = "";

            // Group text comes from lobby data when the table is from the lobby and that data is
            // non-empty, else from buildCardsString when a joker card is set, else from the second
            // '#' field of the encoder's group protocol.
            if (table.isFromLobby() && !"".equalsIgnoreCase(table.getLobbyGroupsData())) {
                groupsInfo = table.getLobbyGroupsData();
            } else if (!table.getJokerCard().equalsIgnoreCase("")) {
                groupsInfo = buildCardsString(table);
            } else {
                groupsInfo = gameEncoder.buildGroupDataProtocol(table).split("#")[1];
            }

            // Cleared so the list ends with one entry per group, entry i describing group i.
            table.getGroupStatusList().clear();
            String[] arr = groupsInfo.split("-");

            boolean isPureLifesuccess = false;
            boolean isSecondLifesuccess = false;
            int index = 0;
            int pureLifeIndex = -1;
            // Text without a dash is one group and takes the single-group branch.
            if (groupsInfo.contains("-")) { //Contains Multiple Groups

                for (String data : arr) {
                    GroupStatusInfo tempGroupInfo = new GroupStatusInfo();
                    // Checked before classification, but applied at the end so the joker label
                    // overrides whatever label the group gets below.
                    boolean isTextToBeDisplayedAsJoker = isDisplayedAsJoker(data, table);
                    int jokerFaceValue = 0;
                    // The lobby joker card takes precedence over the table's joker when set and in play.
                    if (!table.getJokerCard().equals("") && ((table.getGameDefStatus().isJokerGame() && !table.getGameDefStatus().isOwnJokerGame()) || table.isJokerRevealed())) {
                        if (table.getJokerCard().startsWith("j"))
                            jokerFaceValue = 1;
                        else
                            jokerFaceValue = Integer.parseInt(table.getJokerCard().substring(1));
                    } else if (table.getJokerCard().startsWith("j"))
                        jokerFaceValue = 1;
                    else if ((table.getGameDefStatus().isJokerGame() && !table.getGameDefStatus().isOwnJokerGame()) || table.isJokerRevealed())
                        jokerFaceValue = Integer.parseInt(table.getJokerCard().substring(1));

                    // parseHand's first key names the group kind, such as "life1" or "life2", and
                    // the first element of its Vector is "ok" when the group is valid.
                    CardsValidator ctv = new CardsValidator(jokerFaceValue);
                    Hashtable map1 = ctv.parseHand(data);
                    String key1 = (String) map1.keySet().toArray()[0];
                    Vector v1 = (Vector) map1.get(key1);
                    tempGroupInfo.setValid(((String) v1.get(0)).equalsIgnoreCase("ok"));

                    // Once both pure and second life are found, later life groups get plain Life
                    // and sets get Set.
                    if (isPureLifesuccess && isSecondLifesuccess) {
                        if (key1.toLowerCase().startsWith(GROUP_STATUS_LIFE.toLowerCase())) {
                            tempGroupInfo.setGroupStatusText(GROUP_STATUS_LIFE);
                            tempGroupInfo.setGroupName(GROUP_STATUS_SEQUENCE);
                        } else if (key1.toLowerCase().startsWith(GROUP_STATUS_SET.toLowerCase())) {
                            tempGroupInfo.setGroupStatusText(GROUP_STATUS_SET);
                            tempGroupInfo.setGroupName(GROUP_STATUS_SET);
                        }
                    } else if (key1.toLowerCase().startsWith(GROUP_STATUS_LIFE.toLowerCase())) {
                        // The first life1 group becomes the pure sequence, and its position is
                        // kept for the rebuild when lives are incomplete.
                        if (!isPureLifesuccess && key1.equalsIgnoreCase("life1")) {
                            isPureLifesuccess = true;
                            tempGroupInfo.setGroupStatusText(GROUP_STATUS_PURE_LIFE);
                            tempGroupInfo.setGroupName(GROUP_STATUS_PURE_SEQUENCE);

                            int count = data.split(",").length;
                            // A pure run of more than five cards also counts as the second life,
                            // e.g. one six-card life1 group sets both flags.
                            if (count <= 5) {
                                pureLifeIndex = index;
                            } else {
                                isSecondLifesuccess = true;
                                tempGroupInfo.setGroupStatusText(GROUP_STATUS_PURE_LIFE);
                                tempGroupInfo.setGroupName(GROUP_STATUS_PURE_SEQUENCE);
                                pureLifeIndex = index;
                            }

                        } else if (!isSecondLifesuccess && (key1.equalsIgnoreCase("life1") || key1.equalsIgnoreCase("life2"))) {
                            isSecondLifesuccess = true;
                            tempGroupInfo.setGroupStatusText(GROUP_STATUS_SECOND_LIFE);
                            tempGroupInfo.setGroupName(GROUP_STATUS_SEQUENCE);
                        } else if (isSecondLifesuccess && key1.equalsIgnoreCase("life2")) {
                            tempGroupInfo.setGroupStatusText(GROUP_STATUS_LIFE);
                            tempGroupInfo.setGroupName(GROUP_STATUS_SEQUENCE);
                        }
                    } else if (key1.toLowerCase().startsWith(GROUP_STATUS_SET.toLowerCase())) {
                        tempGroupInfo.setGroupStatusText(GROUP_STATUS_SET);
                        tempGroupInfo.setGroupName(GROUP_STATUS_SET);
                    }
                    if (isTextToBeDisplayedAsJoker) {
                        DisplayUtils.getInstance().logError(TAG, "setting text as joker for :" + data);
                        tempGroupInfo.setGroupStatusText(GROUP_STATUS_JOKER);
                        tempGroupInfo.setGroupName(GROUP_STATUS_JOKER);
                    }
                    table.getGroupStatusList().add(tempGroupInfo);
                    index++;
                }
            } else { //Contains Single Group
                int jokerFaceValue = 0;
                if (table.getJokerCard().startsWith("j"))
                    jokerFaceValue = 1;
                else if ((table.getGameDefStatus().isJokerGame() && !table.getGameDefStatus().isOwnJokerGame()) || table.isJokerRevealed())
                    jokerFaceValue = Integer.parseInt(table.getJokerCard().substring(1));

                CardsValidator ctv = new CardsValidator(jokerFaceValue);
                Hashtable map1 = ctv.parseHand(arr[0]);
                String key1 = (String) map1.keySet().toArray()[0];
                Vector v1 = (Vector) map1.get(key1);
                // A lone life1 group counts as both pure and second life, since the second flag
                // copies the first.
                isPureLifesuccess = key1.equalsIgnoreCase("life1");
                GroupStatusInfo tempGroupInfo = new GroupStatusInfo();
                tempGroupInfo.setValid(((String) v1.get(0)).equalsIgnoreCase("ok"));

                if (key1.equalsIgnoreCase("life1")) {
                    tempGroupInfo.setGroupStatusText(GROUP_STATUS_PURE_LIFE);
                    tempGroupInfo.setGroupName(GROUP_STATUS_PURE_SEQUENCE);
                }
                table.getGroupStatusList().add(tempGroupInfo);
                isSecondLifesuccess = isPureLifesuccess;
            }
            // Small joker-only groups become valid once a pure life exists.
            if (isPureLifesuccess) {
                markValidGroups(table);
            }

            // Sets stay valid only when both lives were found and other groups only when the pure
            // life was; this block can clear a valid flag from parseHand but never set one.
            if (!hasPureLife) {
                for (GroupStatusInfo groupStatusInfo : table.getGroupStatusList()) {
                    if (groupStatusInfo.getGroupName().equalsIgnoreCase(GROUP_STATUS_SET)) {
                        if (isPureLifesuccess && isSecondLifesuccess) {

                        } else
                            groupStatusInfo.setValid(false);
                    } else {
                        if (!isPureLifesuccess)
                            groupStatusInfo.setValid(false);
                    }
                }
            } else {
                // With lives incomplete the list is rebuilt: only the pure-life group stays valid,
                // and every other group is unlabelled and invalid unless it is a joker group.
                if (!isPureLifesuccess || !isSecondLifesuccess) {
                    table.getGroupStatusList().clear();
                    for (int i = 0; i < arr.length; i++) {
                        GroupStatusInfo tempGroupInfo = new GroupStatusInfo();

                        ArrayList<String> tempArray = new ArrayList<String>(Arrays.asList(arr[i].split(",")));

                        // When no pure life was found, a joker-only group of any size gets the
                        // joker label; otherwise isDisplayedAsJoker's two-card limit applies, and
                        // the pure-life label set next wins.
                        if (isDisplayedAsJoker(arr[i], table) || (pureLifeIndex == -1 && (getInstance().removeJokers(tempArray, table).size() == 0))) {
                            tempGroupInfo.setGroupStatusText(GROUP_STATUS_JOKER);
                            tempGroupInfo.setGroupName(GROUP_STATUS_JOKER);
                        }

                        if (pureLifeIndex == i) {
                            tempGroupInfo.setGroupStatusText(GROUP_STATUS_PURE_LIFE);
                            tempGroupInfo.setGroupName(GROUP_STATUS_PURE_SEQUENCE);
                            tempGroupInfo.setValid(true);
                        } else
                            tempGroupInfo.setValid(false);

                        table.getGroupStatusList().add(tempGroupInfo);
                    }
                }
            }
        } catch (Exception e) {
            // A failure part way leaves the status list only partly filled.
            e.printStackTrace();
        }
    }

    /**
     * Calculate the score for the entire table
     *
     * @param table the Table object,contains the Game information.
     */
    public int calculateGroupsScore(Table table, List<ArrayList<String>> groups) {
        int score = 0;
        try {
            // Status entry i scores groups.get(i), so groups must follow the status list's order;
            // an index failure is caught and the sum so far returned.
            for (int i = 0; i < table.getGroupStatusList().size(); i++) {
                if (!table.getGroupStatusList().get(i).isValid()) {

                    ArrayList<String> arrayList = groups.get(i);
                    // Jokers in an invalid group add no points.
                    arrayList = removeJokers(arrayList, table);

                    for (String str : arrayList) {
                        int weightAge = Integer.parseInt(str.substring(1));
                        // Aces (1) and ranks above 10 count 10, others their rank; e.g.
                        // [h1,s12,d7] with joker h5 scores 10+10+7=27.
                        weightAge = (weightAge == 1 || weightAge > 10) ? 10 : weightAge;
                        score += weightAge;

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return score;
    }

    /**
     * Calculate the score for the given cards
     *
     * @param table the Table object,contains the Game information.
     */
    public int calculateScore(Table table, ArrayList<String> cards) {
        int score = 0;
        try {
            // removeJokers returns a new list, so the caller's list is left unchanged.
            cards = removeJokers(cards, table);

            for (String str : cards) {
                int card = Integer.parseInt(str.substring(1));
                // Example: [c3,d13] with no wild rank scores 3+10=13.
                card = (card == 1 || card > 10) ? 10 : card;
                score += card;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return score;
    }

    /**
     * Whether the group should be labelled as joker
     *
     * @param data  the string
     * @param table the Table object
     * @return true if a group of at most two cards holds only jokers
     */
    public final boolean isDisplayedAsJoker(String data, Table table) {
        try {
            // An empty group string splits into one empty token whose parse fails inside
            // removeJokers, which then returns an empty list, so empty text reports true.
            ArrayList<String> tempArray = new ArrayList<String>(Arrays.asList(data.split(",")));

            // Groups of three or more cards are never labelled joker here, even when every card is
            // a joker.
            if (tempArray.size() <= 2) {
                if (getInstance().removeJokers(tempArray, table).size() == 0) {
                    DisplayUtils.getInstance().logError(TAG, "isTextToBeDisplayedAsJoker : " + data);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * mark valid groups
     *
     * @param table the Table object
     */
    public final void markValidGroups(Table table) {

        try {
            List<ArrayList<String>> arrayLists = table.getCardGroups();

            for (int i = 0; i < arrayLists.size(); i++) {
                ArrayList<String> tempArray = arrayLists.get(i);
                // Groups of at most two cards that are all jokers are marked valid whatever
                // parseHand reported, using the status entry at the same index.
                if (tempArray.size() <= 2) {
                    ArrayList<String> duplicateArray = new ArrayList<String>(tempArray);
                    if (getInstance().removeJokers(duplicateArray, table).size() == 0) {
                        table.getGroupStatusList().get(i).setValid(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
