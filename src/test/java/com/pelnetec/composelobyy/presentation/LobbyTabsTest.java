package com.pelnetec.composelobyy.presentation;

// The lobby's tabs and sorts: each category (the tab's tap, onL1TabSelected) lists
// its own rows, cash under Points and Pool, practice under Practice; each row of the Compose games
// list shows its own bet after a category change and after the sort button's sort (sortGames).

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LobbyTabsTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    /** The bets that the games list's rows show (their "bet_to_display" texts), top to bottom. */
    private static java.util.List<String> shownBets(android.view.View root) {
        java.util.List<String> bets = new java.util.ArrayList<>();
        androidx.compose.ui.platform.ViewRootForTest compose = find(root, androidx.compose.ui.platform.ViewRootForTest.class);
        if (compose != null) {
            compose.measureAndLayoutForTest();
            collectBets(compose.getSemanticsOwner().getUnmergedRootSemanticsNode(), bets);
        }
        return bets;
    }

    private static void collectBets(androidx.compose.ui.semantics.SemanticsNode node, java.util.List<String> bets) {
        androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
        if (config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getTestTag())
                && "bet_to_display".equals(config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getTestTag()))) {
            bets.add(config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).get(0).getText());
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) collectBets(child, bets);
    }

    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachCategoryListsItsOwnRowsAndEachRowShowsItsBet() throws Exception {
        session.open();
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = session.state();
        android.view.View root = session.games().getView();
        // the Points category lists the cash rows only (101 at 1, 102 at 5), each showing its own bet
        session.category("Points");
        assertTrue("a practice row under Points: " + state.getValue().getSelectedTabGameDefs(), state.getValue()
                .getSelectedTabGameDefs().stream().allMatch(d -> d.getGameDef().isCashGame()));
        java.util.function.Supplier<java.util.List<String>> expected = () -> state.getValue().getSelectedTabGameDefs().stream()
                .map(d -> d.getGameDef().getFormattedBet()).collect(java.util.stream.Collectors.toList());
        await("rows not shown with their bets: " + shownBets(root), () -> shownBets(root).equals(expected.get()) && shownBets(root).size() == 2);
        // the sort turns the rows round; each row still shows its bet
        java.util.List<String> before = shownBets(root);
        session.model().sortGames(state.getValue().getSorting().getSortType());
        await("the sort kept the bets in their slots: " + shownBets(root), () -> !shownBets(root).equals(before)
                && shownBets(root).equals(expected.get()));
        // the Pool category lists no practice row (101 Pool: the cash 201 at 10) and its row shows its own bet
        session.category("Pool");
        assertTrue(state.getValue().getSelectedTabGameDefs().stream().allMatch(d -> d.getGameDef().isCashGame()));
        await("the Pool row shows a Points row's bet: " + shownBets(root), () -> shownBets(root).equals(expected.get()));
        // the Practice category lists no cash row
        session.category("Practice");
        assertTrue(state.getValue().getSelectedTabGameDefs().stream().noneMatch(d -> d.getGameDef().isCashGame()));
    }
}
