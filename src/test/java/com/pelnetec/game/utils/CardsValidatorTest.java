package com.pelnetec.game.utils;

// The client's own check of a hand's groups (CardsValidator, used by ScoreCalculator and CardLayout):
// which groups count as a pure sequence (life1), a sequence with a joker, a set or invalid, and the
// points a hand counts. Cards are a suit letter and a rank (1..13), printed jokers "jr"/"jb"; the
// constructor takes the cut joker's rank.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

public class CardsValidatorTest {

    @Test
    public void aDeclarationWithTwoSequencesCountsOnlyInvalidGroups() {
        CardsValidator validator = new CardsValidator(5);
        String hand = "h1,h2,h3:s4,jr,s6:d7,c7,h7:c2,d9,s12,h13";
        Hashtable groups = validator.parseHand(hand);
        assertTrue(groups.containsKey("life1"));
        assertTrue(groups.containsKey("life2"));
        assertTrue(groups.containsKey("set1"));
        assertTrue(groups.containsKey("invalid1"));
        // c2 + d9 + s12 (10) + h13 (10)
        assertEquals(31, validator.computeScore(groups, hand));
    }

    @Test
    public void withoutASecondSequenceEveryGroupButThePureOneCounts() {
        CardsValidator validator = new CardsValidator(5);
        String hand = "h1,h2,h3:d7,c7,h7:c2,d9,s12,h13";
        Hashtable groups = validator.parseHand(hand);
        assertFalse(groups.containsKey("life2"));
        // the set counts too: 7+7+7 + 2+9+10+10
        assertEquals(52, validator.computeScore(groups, hand));
    }

    @Test
    public void theCutJokersRankIsWildAndScoresNothing() {
        CardsValidator validator = new CardsValidator(5);
        assertTrue(validator.isRunWithJokers("c9,d5,c11"));
        assertTrue(validator.isSetOfSameRank("d8,c8,h5"));
        assertFalse(validator.isSetOfSameRank("d8,d8,h8"));
        assertFalse(validator.isRun("c9,c11,c12"));
        // the ace is high after a king, and a repeated card breaks a sequence
        assertTrue(validator.isRun("s12,s13,s1"));
        assertFalse(validator.isRun("h2,h3,h3,h4"));
        assertFalse(validator.isRun("s13,s1,s2"));
        // wild 5s and printed jokers count 0, aces 10
        String hand = "c5:jb:s1";
        assertEquals(10, validator.computeScore(validator.parseHand(hand), hand));
    }
}
