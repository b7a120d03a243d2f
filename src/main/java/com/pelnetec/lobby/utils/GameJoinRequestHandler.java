/*
 * Starts the game screen for a join request. startGame rejects blocked or self-excluded players,
 * clears pending redirections and decides whether the join is a tourney. When the maximum number
 * of tables is already open it launches nothing, though it may show a tourney slider message.
 * Otherwise it picks one of three game activity classes, by slot index for a new table or through
 * TableUtil for an existing one. It then starts that activity with the game definition, bet amount
 * and join flags as extras.
 */
package com.pelnetec.lobby.utils;

import java.util.HashMap;
import android.content.Context;
import android.content.Intent;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.activity.GameActivityOne;
import com.pelnetec.activity.GameActivityThree;
import com.pelnetec.activity.GameActivityTwo;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.Screen;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.model.SlideDetailsModel;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uidialogs.SliderDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.startup.ConfigRummy;

import java.util.Iterator;

public class GameJoinRequestHandler {
    private static final String TAG = "GameJoinRequestHandler";
    private static GameJoinRequestHandler gameJoinRequestHandler = null;

    /**
     * Created lazily on the first call.
     */
    public static GameJoinRequestHandler getInstance() {
        if (gameJoinRequestHandler == null) {
            synchronized (GameJoinRequestHandler.class) {
                gameJoinRequestHandler = new GameJoinRequestHandler();
            }
        }
        return gameJoinRequestHandler;
    }

    /**
     * Synchronized so that two join requests on this handler cannot interleave.
     */
    public synchronized void startGame(Context mContext, GameDefStatus gds, String mBetAmount,
                                       boolean isNewtable, ActiveGame mActiveGame,
                                       int redirectionSource,
                                       JoinGameParam mJoinGameParam) {
        ApplicationContainer appContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Player player = appContainer.getPlayer();
        // A missing player does not block the join; only a blocked or self-excluded one does.
        if (player != null && (player.isUserAccountBlocked() || player.isSelfExcluded())) {
            return;
        }
        TableUtil.getInstance().setRedirection(GameConstants.Redirection.None);
        TableUtil.getInstance().setPendingRedirection(GameConstants.Redirection.None);
        String tableID = null;
        Class activityClass;

        // Treated as a tourney when redirectionSource is 5 or the active game carries a non-empty
        // tourney ID; a TourneyStartModel gds forces it either way.
        boolean isTourney = ((redirectionSource == 5) || (mActiveGame != null && mActiveGame.getTourneyID() != null && !mActiveGame.getTourneyID().equalsIgnoreCase(""))) == true;
        if (gds instanceof TourneyStartModel) {
            isTourney = true;
        }

        // With three tables open, nothing is launched. Only a tourney join shows the slider
        // message, for the tourney in gds or, failing that, in mActiveGame.
        if (GameJoinValidations.getInstance().hasMaxTables()) {
            TourneyStartModel tournamentStartModel = gds instanceof TourneyStartModel ? (TourneyStartModel) gds
                    : mActiveGame != null ? mActiveGame.getTourneyStartModel() : null;
            if (isTourney && tournamentStartModel != null) {
                String showMessage = "";
                // On the lobby screen the message variants with a line break are used, and
                // elsewhere the ones without; a "Sit&Go" tourney gets its own text, and
                // <TOURNEYID> is replaced in each variant.
                if (DataRepository.INSTANCE.getCurrentScreen().getValue() == Screen.Lobby) {
                    showMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_SLIDER_MSG).replace("<TOURNEYID>", tournamentStartModel.getTourneyID());
                    if (tournamentStartModel.getType().equalsIgnoreCase("Sit&Go")) {
                        showMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_SLIDER_SNG_MSG).replace("<TOURNEYID>", tournamentStartModel.getTourneyID());
                    }
                } else {
                    showMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_SLIDER_MSG_WITHOUT_NEW_LINE).replace("<TOURNEYID>", tournamentStartModel.getTourneyID());
                    if (tournamentStartModel.getType().equalsIgnoreCase("Sit&Go")) {
                        showMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_SLIDER_SNG_MSG_WITHOUT_NEW_LINE).replace("<TOURNEYID>", tournamentStartModel.getTourneyID());
                    }
                }
                SlideDetailsModel slideDetailsModel = new SlideDetailsModel();
                slideDetailsModel.setSliderType("Tourney Slider");
                slideDetailsModel.setSliderMessageText(showMessage);

                // Shown with the container's current context rather than mContext.
                SliderDialog sliderDialog = new SliderDialog(appContainer.getCurrentContext(),slideDetailsModel);
                sliderDialog.show();

            }
            return;
        }
        PlayerRepository.INSTANCE.setOnlyGamePass(false);
        ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("RummyGameJoin", new HashMap<>());
        // tableID takes the table ID of the first game activity the iteration yields and stays
        // null when no tables are open; it is used only when joining an existing table.
        if (appContainer.getGameTablesMap().size() > 0) {
            for (Iterator<GameActivity> it = appContainer.getGameActivityMap().values().iterator(); it.hasNext(); ) {
                GameActivity gameActivity = it.next();
                tableID = gameActivity.getTableID();
                break;
            }
        }

        CommonMethods.debugLog("TableUtil.getInstance().getNewGameActivityClass(tableID) : " + TableUtil.getInstance().getNewGameActivityClass(tableID));
        // When mActiveGame is null, gds must be a TourneyStartModel here, because it is cast for
        // the slot index. Index 0 maps to GameActivityOne, 1 to GameActivityTwo, and any other
        // value, such as 2, to GameActivityThree.
        if (isNewtable) {
            int gameId;
            if (mActiveGame != null)
                gameId = mActiveGame.getGameActivityIndex();
            else gameId = ((TourneyStartModel) gds).getGameActivityIndex();

            if (gameId == 0) {
                activityClass = GameActivityOne.class;
            } else if (gameId == 1) {
                activityClass = GameActivityTwo.class;
            } else {
                activityClass = GameActivityThree.class;
            }

        } else {

            activityClass = TableUtil.getInstance().getNewGameActivityClass(tableID);
        }
        Intent i = new Intent(mContext, activityClass);
        i.putExtra("GDID", gds);
        i.putExtra("betamt", mBetAmount);

        // isLack is "yes" for a new table, and only then is the active game passed along.
        if (isNewtable) {
            i.putExtra("isLack", "yes");
            i.putExtra("ActiveGame", mActiveGame);
        } else {
            i.putExtra("isLack", "no");
        }
        i.putExtra("isTourney", isTourney);
        if (mJoinGameParam != null)
            i.putExtra("joinGameParam", mJoinGameParam);

        // A redirectionSource of 13 adds a From_Rummy extra.
        if (redirectionSource == 13)
            i.putExtra("From_Rummy", "Welcome_rummyquestion");
        DisplayUtils.getInstance().printLog(TAG, "Game Start");
        // Launched from the caller's context, not from the container's current context that the
        // slider uses.
        mContext.startActivity(i);
        DisplayUtils.getInstance().printLog(TAG, "Staring game end : " + gds);

    }


}
