/*
 * Opens a game table screen from the lobby and allows at most three open tables. startGame reads
 * the open tables from the shared ApplicationContainer and picks one of three game activity
 * classes. It puts the game definition, stake text, lack flag and tourney flag into an Intent and
 * starts it on the given context. When three tables are already open, a tourney start gets a
 * slider dialog asking the player to finish a game, and any other request is dropped with no
 * feedback.
 */
package com.pelnetec.lobby.utils;

import android.content.Context;
import android.content.Intent;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.activity.GameActivityThree;
import com.pelnetec.activity.GameActivityTwo;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.model.SlideDetailsModel;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uidialogs.SliderDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;

public class JoinPlayGame {

    private static JoinPlayGame instance;
    private GameDefStatus gameDefStatus;
    private String tdsMessageforTv = "";
    private String atTableAmount = "";
    private int isEligible = 0;
    private int requestedFrom;
    private Context context;
    private String TAG = getClass().getSimpleName();

    /**
     * Creates the shared instance on first use. The second null check inside the class lock stops
     * two threads that both saw null from building two objects.
     */
    public static JoinPlayGame getInstance() {
        if (instance == null){
            synchronized (JoinPlayGame.class) {
                instance = instance == null ? new JoinPlayGame() : instance;
            }
        }
        return instance;
    }

    /**
     * Returns true once the container's table map holds three or more entries. With two tables
     * open it returns false, so one more table may start.
     */
    public boolean hasMaxGames() {
        ApplicationContainer appcontainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        int i = 3;
        return appcontainer.getGameTablesMap().size() >= i;
    }

    /**
     * The method is synchronized on the singleton, so two join requests cannot both pass the
     * table-cap check at the same time. When isLackGame is true, either activeGame must be
     * non-null or gdStatus must be a TourneyStartModel, because the activity index is read from
     * one of them.
     */
    public synchronized void startGame(Context context, GameDefStatus gdStatus, String atStkTbl, boolean isLackGame, ActiveGame activeGame, int requestedFrom) {
        Intent mIntent;
        ApplicationContainer appcontainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // A game counts as a tourney when requestedFrom equals 5, when the active game has a
        // non-empty tourney ID, or when gdStatus is a TourneyStartModel.
        boolean isTourney = requestedFrom == 5 || (activeGame != null && activeGame.getTourneyID() != null && !activeGame.getTourneyID().equalsIgnoreCase(""));
        if (gdStatus instanceof TourneyStartModel) {
            isTourney = true;
        }
        if (!hasMaxGames()) {
            Class<?> objClass;
            String gameTableId = null;
            // If a table is already open, the first game activity's table ID is passed to
            // TableUtil when it chooses the class. If none is open, the ID stays null.
            if (appcontainer.getGameTablesMap().size() > 0) {
                // check with open new table class
                for (GameActivity gameActivity : appcontainer.getGameActivityMap().values()) {
                    gameTableId = gameActivity.getTableID();
                    break;
                }
            }
            CommonMethods.debugLog("TableUtil.getInstance().getNewGameActivityClass(tableID) : " + TableUtil.getInstance().getNewGameActivityClass(gameTableId));
            if (isLackGame) {
                int gameActivityIndex;
                if (activeGame != null) {
                    gameActivityIndex = activeGame.getGameActivityIndex();
                } else {
                    gameActivityIndex = ((TourneyStartModel) gdStatus).getGameActivityIndex();
                }

                // Lack games reopen in a fixed slot: index 0 maps to GameActivityOne, 1 to
                // GameActivityTwo, and any other value, such as 2, to GameActivityThree.
                if (gameActivityIndex == 0) {
                    objClass = GameActivityOne.class;
                } else if (gameActivityIndex == 1) {
                    objClass = GameActivityTwo.class;
                } else {
                    objClass = GameActivityThree.class;
                }
            } else {
                objClass = TableUtil.getInstance().getNewGameActivityClass(gameTableId);
            }

            mIntent = new Intent(context, objClass);
            mIntent.putExtra("GDID", gdStatus);
            mIntent.putExtra("betamt", atStkTbl);
            // Only lack games carry the ActiveGame extra. isLack is sent as the string yes or no,
            // not as a boolean.
            if (isLackGame) {
                mIntent.putExtra("isLack", "yes");
                mIntent.putExtra("ActiveGame", activeGame);
            } else {
                mIntent.putExtra("isLack", "no");
            }
            mIntent.putExtra("isTourney", isTourney);
            DisplayUtils.getInstance().printLog(TAG, "Game Start");
            context.startActivity(mIntent);

            DisplayUtils.getInstance().printLog(TAG, "Staring game end : " + gdStatus);

        } else {
            // At the cap only tourney requests get a message. gdStatus is cast to
            // TourneyStartModel, a Sit&Go tab type switches to the Sit&Go wording, and the dialog
            // opens on the container's current context rather than on the context passed in.
            if (isTourney) {
                TourneyStartModel tourneyStartModel = (TourneyStartModel) gdStatus;
                String maxTablesMsg = "Tourney " + tourneyStartModel.getTourneyID() + " has started.Please complete one of the games you are playing and re-login to the app to play the tourney";
                if (tourneyStartModel.getTourneyTabType().equalsIgnoreCase("Sit&Go")) {
                    maxTablesMsg = "Sit&Go tourney " + tourneyStartModel.getTourneyID() + " has started.Please complete one of the games you are playing and re-login to the app to play the tourney";
                }
                SlideDetailsModel slideModel = new SlideDetailsModel();
                slideModel.setSliderType("Tourney Slider");
                slideModel.setSliderMessageText(maxTablesMsg);
                SliderDialog sliderDialog = new SliderDialog(appcontainer.getCurrentContext(), slideModel);
                sliderDialog.show();
            }
        }
    }

}
