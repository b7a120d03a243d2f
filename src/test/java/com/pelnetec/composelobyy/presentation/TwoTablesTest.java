package com.pelnetec.composelobyy.presentation;

// Two tables side by side: with a practice table open in GameActivityOne, a second
// row's Play from the lobby opens GameActivityTwo (TableUtil.getNewGameActivityClass: the first game
// screen no open table uses) and both tables are seated. Back in the lobby, the switch strip
// (DraggableGameSwitchDialog, LobbyUtils.findGameSwitchDialog) lists the open tables and a tap on
// the first table's item brings its game screen back to the front. With both tables open,
// a third row's Play opens GameActivityThree, which creates without a crash and seats the third table.

import static com.pelnetec.composelobyy.presentation.LobbySession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.activity.GameActivityThree;
import com.pelnetec.activity.GameActivityTwo;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.uidialogs.DraggableGameSwitchDialog;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.ConfigRummy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwoTablesTest {

    private final LobbySession session = new LobbySession();

    @After
    public void tearDown() {
        try {
            session.close();
        } finally {
            GlobalContext.INSTANCE.stopKoin();
        }
    }

    private boolean seatedAt(int tables) {
        return session.container.getGameTablesMap().size() == tables
                && session.container.getGameTablesMap().values().stream().allMatch(t -> t.getPlayerNames().contains("Bot1"));
    }

    @Test
    public void aSecondTableOpensInTheSecondGameScreenTheStripSwitchesAndAThirdOpensInTheThird() throws Exception {
        session.open();
        ConfigRummy.getInstance().addUserDetails(new java.util.HashMap<>(java.util.Map.of("funBal", "10000")));
        session.category("Practice");
        kotlinx.coroutines.flow.StateFlow<AdvancedLobbyScreenState> state = session.state();
        await("practice rows not Play", () -> state.getValue().getSelectedTabGameDefs().size() > 2
                && state.getValue().getSelectedTabGameDefs().stream().allMatch(r -> r.getGameDefValidationEnum() == GameDefValidationEnum.PLAY));

        Intent first = session.playRow(state.getValue().getSelectedTabGameDefs().get(0));
        assertEquals(GameActivityOne.class.getName(), first.getComponent().getClassName());
        Robolectric.buildActivity(GameActivityOne.class, first).setup();
        await("first table not seated", () -> seatedAt(1));
        String firstTable = session.container.getGameTablesMap().keySet().iterator().next();

        Intent second = session.playRow(state.getValue().getSelectedTabGameDefs().get(1));
        assertEquals(GameActivityTwo.class.getName(), second.getComponent().getClassName());
        Robolectric.buildActivity(GameActivityTwo.class, second).setup();
        await("second table not seated: " + session.server.getReceived(), () -> seatedAt(2));
        Table one = session.container.getGameTablesMap().get(firstTable);
        assertEquals(GameActivityOne.class, session.container.getGameActivityForTable(one).getClass());

        // back in the lobby: the switch strip shows the open tables; a tap on the first one's item
        session.lobbyController.pause().resume();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        DraggableGameSwitchDialog strip = LobbyUtils.getInstance().findGameSwitchDialog(session.lobby.getClass().getSimpleName());
        assertNotNull("no switch strip", strip);
        List<View> items = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(strip, "gameSwitchViewsLobby"), "getGameSwitchViewItems");
        View item = items.stream().filter(v -> firstTable.equals(String.valueOf(
                v.findViewById(com.pelnetec.R.id.game_switch_background).getTag()))).findFirst().orElse(null);
        assertNotNull("the strip has no item for the first table", item);
        long now = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0));
        Intent[] back = new Intent[1];
        await("the strip's tap opened no table", () -> (back[0] = Shadows.shadowOf(session.lobby).getNextStartedActivity()) != null
                && back[0].getComponent().getClassName().startsWith("com.pelnetec.activity.GameActivity"));
        assertEquals(GameActivityOne.class.getName(), back[0].getComponent().getClassName());

        // a third row's Play: the third game screen
        Intent third = session.playRow(state.getValue().getSelectedTabGameDefs().get(2));
        assertEquals(GameActivityThree.class.getName(), third.getComponent().getClassName());
        GameActivityThree three = Robolectric.buildActivity(GameActivityThree.class, third).setup().get();
        await("third table not seated: " + session.server.getReceived(), () -> seatedAt(3));
        assertTrue(session.container.getGameActivityMap().containsValue(three));
    }
}
