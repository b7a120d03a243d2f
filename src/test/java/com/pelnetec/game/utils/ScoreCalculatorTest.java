package com.pelnetec.game.utils;

// The rules that the hand's score and the show validator rest on: ScoreCalculator labels each
// group through CardsValidator (updateGroupStatus) and counts the cards of the groups that are not
// valid (A, J, Q, K 10; jokers 0). A declared hand scores 0; without a pure sequence every group
// counts; a hand with both lives counts only its loose cards, and the cut joker's rank is wild.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.ShowPracticeTest;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreCalculatorTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static int score(String joker, String... groups) throws Exception {
        ShowPracticeTest.container();
        Table table = new Table();
        table.setGameDefStatus(new GameDefStatus());
        table.setJokerCard(joker);
        for (String group : groups) {
            table.getCardGroups().add(new ArrayList<>(Arrays.asList(group.split(","))));
        }
        ScoreCalculator.getInstance().updateGroupStatus(table, false);
        return ScoreCalculator.getInstance().calculateGroupsScore(table, table.getCardGroups());
    }

    @Test
    public void groupsScoreByTheRules() throws Exception {
        assertEquals(0, score("c4", "h1,h2,h3", "s5,s6,s7,s8", "d9,c9,s9", "d11,c11,h11"));
        // no pure sequence: the sets count too
        assertEquals(2 + 3 + 4 + 21 + 30 + 10, score("c10", "d2,h3,s4", "d7,c7,s7", "d11,c11,h11", "s1"));
        // both lives: only the loose cards count; the 4s are wild (c4 cut joker) and count 0
        assertEquals(10 + 10 + 9, score("c4", "h1,h2,h3", "s5,s6,h4,s8", "d12,c1,s9", "d4"));
    }

    // A first group whose only card is the one being discarded leaves the rest of the
    // hand in the cards string
    @Test
    public void aFirstGroupHoldingOnlyTheDiscardIsLeftOut() throws Exception {
        ShowPracticeTest.container();
        Table table = new Table();
        table.setGameDefStatus(new GameDefStatus());
        table.getCardGroups().add(new ArrayList<>(Arrays.asList("d4")));
        table.getCardGroups().add(new ArrayList<>(Arrays.asList("h1", "h2", "h3")));
        table.getCardGroups().add(new ArrayList<>(Arrays.asList("s5", "s6", "s7")));
        table.setCardIndex(0);
        assertEquals("h1,h2,h3-s5,s6,s7", ScoreCalculator.getInstance().buildCardsString(table));
    }

    // In an own-joker game the cut card's rank is not wild until the player has marked
    // his joker, for the group labels as for the score
    @Test
    public void anUnmarkedOwnJokerIsNotWild() throws Exception {
        ShowPracticeTest.container();
        Table table = new Table();
        GameDefStatus ownJoker = new GameDefStatus();
        ownJoker.setOwnJokerGame(true);
        table.setGameDefStatus(ownJoker);
        table.setJokerCard("c4");
        for (String group : new String[]{"h1,h2,h3", "s5,s6,h4,s8", "d12,c1,s9"}) {
            table.getCardGroups().add(new ArrayList<>(Arrays.asList(group.split(","))));
        }
        ScoreCalculator.getInstance().updateGroupStatus(table, false);
        assertFalse("the 4 counted as wild", table.getGroupStatusList().get(1).isValid());
    }
}
