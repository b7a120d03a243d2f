/*
 * Routes deep links and in-app redirections. parseParams turns "key=value" pieces into a string
 * map of the kind normalizeLocation and buildDeepLinkModel take, and buildDeepLinkModel folds that
 * map into a DeepLinkModel with a target location. The static helpers classify link types, gate
 * and launch Rummy School practice screens, join games, and open settings or info web pages
 * through RummyLobbyActivity. Nearly every path reads shared state from the ApplicationContainer
 * held by ApplicationContext: the open game tables map, the open activity map, the player's Rummy
 * School progress and the currently shown Learn Rummy dialog. Configuration comes from
 * ConfigRummy, and pending link data lives in PlayerRepository and DataRepository.
 */
package com.pelnetec.redirection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.ShowPracticeActivity;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.Constants;
import com.pelnetec.constants.LobbyConstants;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.GameDef;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.db.RummyDBAccess;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.domain.Table;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.dialog.GameStartUtils;
import com.pelnetec.lobby.dialog.LearnRummySchoolDialog;
import com.pelnetec.lobby.dialog.LobbyAlertDialog;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.uidialogs.GameJoinPlayCloseDialog;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.lobby.utils.GameJoinRequestHandler;
import com.pelnetec.lobby.utils.VollyUtils;
import com.pelnetec.lobby.validation.GameDefValidations;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.rummylobby.gamepass.GamePassModel;
import com.pelnetec.rummylobby.gamepass.GamePassUtils;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.EnvironmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RedirectionUtils {
    String TAG = "RedirectionUtils";
    /**
     * Eagerly created singleton. Static joinGame reaches the instance-only createJoinCheckListener
     * through getInstance.
     */
    private static RedirectionUtils instance = new RedirectionUtils();

    /**
     * Opens the low-balance confirmation bottom sheet for a game. A support FragmentManager exists
     * only on a FragmentActivity, so any other context gets the generic error callback tagged with
     * fromSection instead.
     */
    public void showGameConfirmation(Context context, GameDef gameDef, DeepLinkModel.GameJoinParams gameJoinParams, String fromSection) {
        try {
            if (context instanceof FragmentActivity) {
                GameStartUtils gameStartUtils = new GameStartUtils();
                // The sheet is built in LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET mode and carries the
                // deep link's join params, so a voucher or discounted entry from the link reaches
                // it. "NA" fills the one string slot, and the other optional arguments are null.
                gameStartUtils.createConfirmationFragment(context, gameDef,
                        LobbyConstants.LOW_BALANCE_BUT_OPEN_BOTTOM_SHEET,
                        gameJoinParams, null, null,
                        null, null, "NA", null, null, null)
                        .show(((FragmentActivity)context).getSupportFragmentManager(), "GameConfirmationFragment");
            } else {
                ConfigRummy.getInstance().getRummyCallbacks().showErrorMessage(context,0, fromSection);
            }
        } catch (Exception ex) {
            // Failures while building or showing the sheet are only logged, so the caller gets no
            // signal that nothing was shown.
            RummyLogger.logException(ex);
        }
    }

    /**
     * Builds the callback that GameStartUtils uses to report a blocked join. Every error it shows
     * is tagged with the same "from" label, and it keeps the given context for the dialogs it
     * opens.
     */
    public final GameStartUtils.GameJoinCheckListener createJoinCheckListener(Context context) {
        return new GameStartUtils.GameJoinCheckListener() {
            String from = "Rummy Table Open Direct Validation";
            @Override
            public void onJoinBlocked(int reasonCode) {
                // Reason codes 39, 40, 26 and 41 all produce the same generic error message.
                // REAL_GAMES_BLOCK instead shows a dialog with the container's real-games message.
                // Any other code is ignored with no feedback.
                if(reasonCode == 39) {
                    ConfigRummy.getInstance().getRummyCallbacks().showErrorMessage(context,0,from);
                } else if(reasonCode == Constants.REAL_GAMES_BLOCK) {
                    ApplicationContainer ApplicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
                    new LobbyAlertDialog(context,Constants.REAL_GAMES_BLOCK, ApplicationContainer.getRealGamesAllowedMessage()).show();
                } else if(reasonCode == 40) {
                    ConfigRummy.getInstance().getRummyCallbacks().showErrorMessage(context,0,from);
                } else if(reasonCode == 26) {
                    ConfigRummy.getInstance().getRummyCallbacks().showErrorMessage(context,0,from);
                } else if(reasonCode == 41) {
                    ConfigRummy.getInstance().getRummyCallbacks().showErrorMessage(context,0,from);
                }
            }

            @Override
            public void onAddCashRequired(GameDef game, DeepLinkModel.GameJoinParams deepLinkModelGameJoinParams) {
                // When the balance is too low, the join is not dropped; the confirmation sheet
                // opens so the player can add cash and continue.
                showGameConfirmation(context, game, deepLinkModelGameJoinParams, from);
            }
        };
    }

    /**
     * Joins a game from a deep link in four steps: voucher lookup, join-lock check, open-table
     * limit, then the actual join. A null game returns at once and shows nothing.
     */
    public static void joinGame(Context context, GameDef game, DeepLinkModel.GameJoinParams deepLinkModelGameJoinParams) {
        if(game == null) {return;}
        ArrayList<GamePassModel> gamePassList = new ArrayList<>();
        if(deepLinkModelGameJoinParams != null) {
            // Looks up the link's voucher code among the player's stored game passes. The list
            // holds at most this one match and stays empty when there are no params or no matching
            // pass.
            GamePassModel gamePassModel = GamePassUtils.INSTANCE.findByVoucherId(deepLinkModelGameJoinParams.getVoucherCode(), PlayerRepository.getGamePasses());
            if(gamePassModel != null) {gamePassList.add(gamePassModel);}
        }
        // The checker gets the singleton's listener, so a blocked join or a low balance is
        // reported through that listener's dialogs. 12 is passed as the request code.
        GameStartUtils gstUtils = new GameStartUtils(getInstance().createJoinCheckListener(context));
        int check = gstUtils.checkGameJoinLock(context, game, 12,
                deepLinkModelGameJoinParams, gamePassList, null);
        // Any result other than CHECKS_PASSED ends the join here without a further message from
        // this method.
        if(check != LobbyConstants.CHECKS_PASSED) {return;}

        GameDefStatus gameDefStatus = LobbyDecoder.getInstance().toGameDefStatus(game);
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // This runs only when exactly three tables are open. It counts real-money tables where the
        // player is not yet seated. Example: one seated practice table, one unseated real table
        // and one seated real table give openTables = 1. Instead of joining, the play-close dialog
        // is shown so the player can close a table first.
        if(applicationContainer.getGameTablesMap().size() == 3) {
            int openTables = 0;
            for(Table table : applicationContainer.getGameTablesMap().values()) {
                if(!table.getGameDefStatus().isPractice() && !table.isSeated()) {
                    openTables++;
                }
            }
            if(openTables != 0) {
                String message = StringManager.getInstance().getLobbyData().get(LobbyStrings.multipleGamesPlayCloseReal);
                GameJoinPlayCloseDialog dialog = new GameJoinPlayCloseDialog(context);
                dialog.showJoinConfirmation(context, message, gameDefStatus, deepLinkModelGameJoinParams);
                return;
            }
        }

        JoinGameParam joinGameParam = null;
        // With a matching pass, the join is flagged as a game-pass join and carries that pass's
        // voucher id. Otherwise joinGameParam stays null and the join is a normal paid one.
        if(!gamePassList.isEmpty()) {
            joinGameParam = new JoinGameParam();
            joinGameParam.setIsGamePass(true);
            joinGameParam.setVoucherCode(gamePassList.get(0).getVoucherId());
        }
        new GameStartUtils().joinGameWithStatus(context, gameDefStatus, 0, false, null, joinGameParam);
    }

    /**
     * Decides between the Learn Rummy dialog and the Learn Rummy practice screen. The Welcome
     * question flow always goes straight to practice. Otherwise the dialog is shown only when the
     * player has visited show practice ("Y") and module "1" exists but is not completed. Example:
     * visited "Y" with completion flag "N" shows the dialog; visited "N" starts practice.
     */
    public static void handleLearnRummy(ApplicationContainer applicationContainer, Context context, String gameType) {
        Player player = applicationContainer.getPlayer();
        String showPracticeVisited = player.getShowPracticeVisited();
        RummySchoolUserDataModel learnRummyModel =
                player.getRummySchoolDataModelHashMap().get("1");

        if (!gameType.equalsIgnoreCase("Welcome_rummyquestion")) {
            if ("Y".equalsIgnoreCase(showPracticeVisited) &&
                    learnRummyModel != null &&
                    !"Y".equalsIgnoreCase(learnRummyModel.getCompletionFlag())) {
                // The container holds a single dialog reference, so the earlier dialog is
                // dismissed before it is replaced. Otherwise two could stack on screen.
                if (applicationContainer.getLearnRummySchoolDialog() != null) {
                    applicationContainer.getLearnRummySchoolDialog().dismiss();
                }

                LearnRummySchoolDialog learnRummySchoolDialog =
                        new LearnRummySchoolDialog(context, "RS_Dashboard");
                learnRummySchoolDialog.show();
                applicationContainer.setLearnRummySchoolDialog(learnRummySchoolDialog);
            } else {
                startLearnRummyPractice(applicationContainer, context, gameType);
            }
        } else {
            startLearnRummyPractice(applicationContainer, context, gameType);

        }
    }

    /**
     * Dispatches a Rummy School link type to its screen, comparing without regard to case. Unknown
     * types do nothing.
     */
    public static void routeRummySchool(ApplicationContainer applicationContainer, Context context,
                                        String urlType, String fromLocation) {
        if (urlType.equalsIgnoreCase("LearnRummy")) {
            handleLearnRummy(applicationContainer, context, fromLocation);
        }else if (urlType.equalsIgnoreCase("ShowValidator")) {
            openShowPractice(applicationContainer, context,
                    "Menu", null, "SHOW_VALIDATOR", "RS_Dashboard");
        } else if (urlType.equalsIgnoreCase("GetMinimum")) {
            // GetMinimum opens only when module "2" has completion flag "Y". A missing module
            // reads as "", so nothing opens and no message is shown.
            RummySchoolUserDataModel getMinimumModel =
                    applicationContainer.getPlayer().getRummySchoolDataModelHashMap().get("2");
            String showPracticeVisited = getMinimumModel != null ? getMinimumModel.getCompletionFlag() : "";
            if ("Y".equalsIgnoreCase(showPracticeVisited)) {
                openShowPractice(applicationContainer, context,
                        "Menu", null, "GET_MINIMUM", "RS_Dashboard");
            }
        }else if (urlType.equalsIgnoreCase("RummyBasics")) {
            handleRummyBasics(applicationContainer, context, fromLocation);
        }
    }

    /**
     * Mirrors handleLearnRummy but uses module "0" and two configuration gates first. When Rummy
     * Basics is disabled, only a debug lobby message is sent. When neither content source is
     * available, the user sees a toast. Both gates return before any dialog or practice screen.
     */
    public static void handleRummyBasics(ApplicationContainer applicationContainer, Context context, String fromLocation) {
        Player player = applicationContainer.getPlayer();
        String showPracticeVisited = player.getShowPracticeVisited();
        RummySchoolUserDataModel learnRummyModel = player.getRummySchoolDataModelHashMap().get("0");
        if (!ConfigRummy.getInstance().getRummyBasicsConfig().isEnabled()) {
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#Rummy basics is disabled from PL server");
            return;
        }

        if (!ConfigRummy.getInstance().getRummyBasicsConfig().isPrimarySourceAvailable() && !ConfigRummy.getInstance().getRummyBasicsConfig().isSecondarySourceAvailable()) {
            Toast.makeText(context, "Sorry for the inconvenience. Please try after sometime.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!fromLocation.equalsIgnoreCase("Welcome_rummyquestion")) {
            if ("Y".equalsIgnoreCase(showPracticeVisited) &&
                    learnRummyModel != null &&
                    !"Y".equalsIgnoreCase(learnRummyModel.getCompletionFlag())) {
                if (applicationContainer.getLearnRummySchoolDialog() != null) {
                    applicationContainer.getLearnRummySchoolDialog().dismiss();
                }

                LearnRummySchoolDialog mLearnRummySchoolDialog = new LearnRummySchoolDialog(context, "RS_Dashboard");
                mLearnRummySchoolDialog.show();
                applicationContainer.setLearnRummySchoolDialog(mLearnRummySchoolDialog);
            } else {
                startRummyBasicsPractice(applicationContainer, context, fromLocation);
            }
        } else {
            startRummyBasicsPractice(applicationContainer, context, fromLocation);

        }
    }

    /**
     * Clears the pending deep link (redirection) data. postValue lets LiveData be cleared from any
     * thread.
     */
    public static void resetPlayerData() {
        // Resets the deep link map to a new empty map rather than clearing the old one, so code
        // still holding the old map keeps its contents.
        PlayerRepository.INSTANCE.setDeepLinkMap(new HashMap<>());
        DataRepository.INSTANCE.getDeepLinkModel().postValue(null);
    }


    public static RedirectionUtils getInstance() {
        return instance;
    }

    /**
     * Reports whether a Rummy School link type may open now, using the same rules as the launch
     * methods. Types other than the four practice types return true. urlType and fromLocation must
     * be non-null, because equalsIgnoreCase is called on them.
     */
    public static boolean canOpenRummySchool(String urlType, String fromLocation) {
        ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext
                .getInstance().getAbstractContainer();
        // Learn Rummy is refused when Rummy School is off for the player, a show practice screen
        // is already open, any game table is open, or module "1" is missing. Coming from the
        // Welcome question skips all of these checks.
        if (urlType.equalsIgnoreCase("LearnRummy")) {
            // Allow opening Learn Rummy if opened by Welcome dialog.
            if (fromLocation.equalsIgnoreCase("Welcome_rummyquestion")) {
                return true;
            }
            Player player = applicationContainer.getPlayer();
            if (!player.isRummySchoolEnabled()) {
                return false;
            }
            if (applicationContainer.getActivityHashMap().
                    containsKey("GAME_SHOW_PRACTICE")) {

                return false;
            }
            if(applicationContainer.getGameTablesMap().size() > 0) {
                return false;
            }

            String showPracticeVisited = player.getShowPracticeVisited();
            RummySchoolUserDataModel mLearnRummyModel =
                    player.getRummySchoolDataModelHashMap().get("1");
            if (mLearnRummyModel == null) {
                return false;
            }

            // This is false exactly when handleLearnRummy would show the dialog instead of
            // practice. Example: visited "Y" with completion "N" returns false; visited "N"
            // returns true whatever the flag.
            return !"Y".equalsIgnoreCase(showPracticeVisited) ||
                    "Y".equalsIgnoreCase(mLearnRummyModel.getCompletionFlag());
        } else if (urlType.equalsIgnoreCase("ShowValidator")) {
            if (!applicationContainer.getPlayer().isShowValidatorEnabled()) {
                return false;
            }
            // Show validator practice is allowed only when it is enabled for the player and fewer
            // than three tables are open. Three or more tables return false.
            if (applicationContainer.getGameTablesMap().size() >= 3) {
                return false;
            }
            return true;
        } else if (urlType.equalsIgnoreCase("GetMinimum")) {
            if (!applicationContainer.getPlayer().isShowValidatorEnabled()) {
                return false;
            }
            if (applicationContainer.getGameTablesMap().size() >= 3) {
                return false;
            }
            // Beyond the ShowValidator checks, GetMinimum needs module "2" completed. A missing
            // module becomes "", which is not "Y", so it returns false.
            RummySchoolUserDataModel getMinimumModel =
                    applicationContainer.getPlayer().getRummySchoolDataModelHashMap().get("2");
            String showPracticeVisited = getMinimumModel != null ? getMinimumModel.getCompletionFlag() : "";
            return showPracticeVisited.equalsIgnoreCase("Y");
        }else if (urlType.equalsIgnoreCase("RummyBasics")) {
            if (!ConfigRummy.getInstance().getRummyBasicsConfig().isEnabled()) {
                return false;
            }
            // Rummy Basics needs the config enabled and at least one content source, and is then
            // allowed below three tables. After passing, it falls through to the final true.
            if (!ConfigRummy.getInstance().getRummyBasicsConfig().isPrimarySourceAvailable() && !ConfigRummy.getInstance().getRummyBasicsConfig().isSecondarySourceAvailable()) {
                return false;
            }
            if (applicationContainer.getGameTablesMap().size() >= 3) {
                return false;
            }
        }

        // Reached by any type not listed above, and by RummyBasics once its checks pass.
        return true;
    }

    /**
     * Matches link types that belong to Rummy School, comparing case-insensitively. type must be
     * non-null.
     */
    public static boolean isRummySchoolLink(String type) {
        return type.equalsIgnoreCase("RummySchool") ||
                type.equalsIgnoreCase("openRummySchool") ||
                type.equalsIgnoreCase("rummyschool") ||
                type.equalsIgnoreCase("ShowValidator") ||
                type.equalsIgnoreCase("GetMinimum") ||
                type.equalsIgnoreCase("LearnRummy") ||
                type.equalsIgnoreCase("RummyBasics");
    }

    /**
     * The four types that routeRummySchool can launch natively as practice screens. openLobbyLink
     * routes only these to it.
     */
    public static boolean isRummySchoolPracticeLink(String type) {
        return type.equalsIgnoreCase("ShowValidator") ||
                type.equalsIgnoreCase("GetMinimum") ||
                type.equalsIgnoreCase("LearnRummy") ||
                type.equalsIgnoreCase("RummyBasics");
    }

    /**
     * Feature flags allow by default. An empty config or a missing key returns true. A present key
     * returns true only for a stored TRUE, so a stored false or null hides the section. Example:
     * flags {"A": false} give false for "A" and true for "B".
     */
    public static boolean isFeatureEnabled(String featureCategory) {
        HashMap<String, Boolean> featureConfig = DataRepository.INSTANCE.getFeatureFlags();
        if (featureConfig.isEmpty() || !featureConfig.containsKey(featureCategory)) {
            return true; // Allow section if config is empty/trigger config has not set.
        }
        return Boolean.TRUE.equals(featureConfig.get(featureCategory));
    }

    /**
     * Link types that open a lobby tab. type must be non-null.
     */
    public static boolean isLobbyTabLink(String type) {
        return type.equalsIgnoreCase("RummyGames")
                || type.equalsIgnoreCase("QuickGames")
                || type.equalsIgnoreCase("AdvancedGames")
                || type.equalsIgnoreCase("EasyLobbyTileReal")
                || type.equalsIgnoreCase("GameTabs")
                || type.equalsIgnoreCase("GridLobbyForGV")
                || type.equalsIgnoreCase("PastWinners");
    }

    public static boolean isGameSettingsLink(String type) {
        return type.equalsIgnoreCase("GameSettings")
                || type.equalsIgnoreCase("GameSettings")
                || type.equalsIgnoreCase("openGameSettings");
    }

    /**
     * The only classifier here that accepts a null type; null returns false.
     */
    public static boolean isTourneyLink(String type) {
        return type != null && type.equalsIgnoreCase("Tourney");
    }

    /**
     * Exactly the location names that openInfoPage has a branch for.
     */
    public static boolean isInfoPageLink(String type) {
        return type.equalsIgnoreCase("openTourneyInfo")
                || type.equalsIgnoreCase("TourneyInfo")
                || type.equalsIgnoreCase("openT&C")
                || type.equalsIgnoreCase("openLegality")
                || type.equalsIgnoreCase("openSecurity")
                || type.equalsIgnoreCase("AboutRummy")
                || type.equalsIgnoreCase("openAboutRummy")
                || type.equalsIgnoreCase("openRummyRules")
                || type.equalsIgnoreCase("RummyRules")
                || type.equalsIgnoreCase("openRummyVariants")
                || type.equalsIgnoreCase("RummyVariants");
    }

    /**
     * Starts the first game in the list, which must be non-empty. The join amount comes from
     * GameDefValidations with no extra inputs. Links from the Welcome question use request code
     * 13; all others use 12.
     */
    public static void joinFirstGame(Context context, List<GameDef> ar, DeepLinkModel deepLinkModel) {
        GameDefStatus gdStatus= LobbyDecoder.getInstance().toGameDefStatus(ar.get(0));
        String mJoinAmt = new GameDefValidations().getJoinBetAmount(gdStatus, null,
                null);
        int requestCode = 12;
        if (deepLinkModel.getFromLocation().equalsIgnoreCase(
                "Welcome_rummyquestion")) {
            requestCode = 13;
        }
        GameJoinRequestHandler.getInstance().startGame(context,
                gdStatus, mJoinAmt, false, null, requestCode, null);
    }

    /**
     * Opens the show practice activity after three gates: the validator must be enabled for the
     * player, no show practice may already be open, and fewer than three tables may be open. Any
     * exception on this thread is printed and swallowed.
     */
    public static void openShowPractice(ApplicationContainer applicationContainer,
                                        Context context, String from,
                                        Table table, String gameType, String fromLocation) {
        try {
            if (applicationContainer.getPlayer().isShowValidatorEnabled()) {

                if (applicationContainer.getActivityHashMap().containsKey(
                        "GAME_SHOW_PRACTICE")) {
                    // A repeat open only sends a debug lobby message, so the user sees nothing.
                    MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#Show Practice is already open");
                    return;
                }

                if (applicationContainer.getGameTablesMap().size() >= 3) {
                    // From a game table, the limit alert is a fragment bound to that table. This
                    // casts the current context to FragmentActivity, and a failed cast lands in
                    // the outer catch. From anywhere else, a plain lobby dialog is shown.
                    if (from
                            .equalsIgnoreCase("Game_table")) {
                        new GameAlertDialogFragment(applicationContainer.getCurrentContext(), table,
                                Constants.SHOW_VALIDATOR_REACHED_MAX_LIMIT,
                                StringManager.getInstance().getLobbyData()
                                        .get(LobbyStrings.SHOW_VALIDATOR_REACHED_MAX_LIMIT_MESSAGE))
                                .show(((FragmentActivity) applicationContainer.getCurrentContext()).getSupportFragmentManager(),
                                        "GameAlertDialogFragment");
                    } else {
                        new LobbyAlertDialog(
                                applicationContainer.getCurrentContext(),
                                Constants.SHOW_VALIDATOR_REACHED_MAX_LIMIT,
                                StringManager.getInstance()
                                        .getLobbyData()
                                        .get(LobbyStrings.SHOW_VALIDATOR_REACHED_MAX_LIMIT_MESSAGE))
                                .show();
                    }
                } else {
                    // The game definition comes from a database query, so it runs on AsyncTask's
                    // background executor instead of the calling thread. The outer try does not
                    // cover this code, because it runs later on another thread.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Intent i = new Intent(context,
                                        ShowPracticeActivity.class);
                                // Queries game definitions sorted by bet in ascending order. The
                                // first, lowest-bet row supplies the GameDefStatus the practice
                                // screen runs on.
                                List<GameDef> ar1 = RummyDBAccess.INSTANCE.queryGames(RummyDBAccess.INSTANCE.getGameDefDao(), "RealStake", Boolean.TRUE, Boolean.FALSE, null,
                                        null, null, Collections.emptyList(), null, null, null, RummyDBAccess.SortingType.Bet, RummyDBAccess.SortingOrder.ASC);
                                GameDefStatus gdStatus = LobbyDecoder.getInstance().toGameDefStatus(ar1.get(0));
                                i.putExtra("GDID",gdStatus);
                                // Practice always launches with a fixed bet "10.0", isLack "no"
                                // and no tourney, whatever the chosen game's real bet.
                                i.putExtra("betamt","10.0");
                                i.putExtra("isLack","no");
                                i.putExtra("isTourney", false);
                                i.putExtra("showPracticeFrom",from);
                                i.putExtra("rummySchoolGameType", gameType);
                                i.putExtra("From_Rummy",fromLocation);
                                context.startActivity(i);
                            } catch (Exception e) {
                                // Errors in the background task, such as an empty query result,
                                // are printed here and never reach the caller.
                                e.printStackTrace();
                            }
                        }

                    });

                }

            } else {
                // When the validator is disabled for the player, the block dialog is shown and
                // nothing opens.
                new LobbyAlertDialog(applicationContainer.getCurrentContext(),
                        Constants.SHOW_VALIDATOR_BLOCK,
                        StringManager.getInstance().getLobbyData()
                                .get(LobbyStrings.SHOW_VALIDATOR_BLOCK_MESSAGE))
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches Rummy Basics practice. Unlike openShowPractice, any open game table blocks it (size
     * > 0, not >= 3). The screen is tagged "RummyBasics" with game type "Learn Rummy".
     */
    public static void startRummyBasicsPractice(ApplicationContainer applicationContainer, Context context, String fromLocation) {
        if (applicationContainer.getActivityHashMap().containsKey("GAME_SHOW_PRACTICE")) {
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#Show Practice is already open");
            return;
        }

        if (applicationContainer.getGameTablesMap().size() > 0) {
            new LobbyAlertDialog(applicationContainer.getCurrentContext(), Constants.RUMMY_SCHOOL_REACHED_MAX_LIMIT,
                    StringManager.getInstance().getLobbyData().get(LobbyStrings.RUMMY_SCHOOL_REACHED_MAX_LIMIT_MESSAGE))
                    .show();
        } else {
            // Runs the same lowest-bet game lookup and fixed extras as openShowPractice. Here
            // there is no try around the task, so an exception is not printed by this code.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(context, ShowPracticeActivity.class);
                    List<GameDef> ar1 = RummyDBAccess.INSTANCE.queryGames(RummyDBAccess.INSTANCE.getGameDefDao(), "RealStake", Boolean.TRUE, Boolean.FALSE, null,
                            null, null, Collections.emptyList(), null, null, null, RummyDBAccess.SortingType.Bet, RummyDBAccess.SortingOrder.ASC);
                    GameDefStatus gdStatus = LobbyDecoder.getInstance().toGameDefStatus(ar1.get(0));
                    i.putExtra("GDID", gdStatus);
                    i.putExtra("betamt", "10.0");
                    i.putExtra("isLack", "no");
                    i.putExtra("isTourney", false);
                    i.putExtra("showPracticeFrom", "RummyBasics");
                    i.putExtra("rummySchoolGameType", "Learn Rummy");
                    i.putExtra("From_Rummy", fromLocation);
                    context.startActivity(i);
                }
            });
        }
    }


    /**
     * Same flow as startRummyBasicsPractice. The only difference is the "LearnRummy" source tag,
     * which lets the practice screen tell the two entry points apart.
     */
    public static void startLearnRummyPractice(ApplicationContainer applicationContainer, Context context, String fromLocation) {
        if (applicationContainer.getActivityHashMap().containsKey("GAME_SHOW_PRACTICE")) {
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#Show Practice is already open");
            return;
        }

        if (applicationContainer.getGameTablesMap().size() > 0) {
            new LobbyAlertDialog(applicationContainer.getCurrentContext(), Constants.RUMMY_SCHOOL_REACHED_MAX_LIMIT,
                    StringManager.getInstance().getLobbyData().get(LobbyStrings.RUMMY_SCHOOL_REACHED_MAX_LIMIT_MESSAGE))
                    .show();
        } else {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(context, ShowPracticeActivity.class);
                    List<GameDef> ar1 = RummyDBAccess.INSTANCE.queryGames(RummyDBAccess.INSTANCE.getGameDefDao(), "RealStake", Boolean.TRUE, Boolean.FALSE, null,
                            null, null, Collections.emptyList(), null, null, null, RummyDBAccess.SortingType.Bet, RummyDBAccess.SortingOrder.ASC);
                    GameDefStatus gdStatus = LobbyDecoder.getInstance().toGameDefStatus(ar1.get(0));
                    i.putExtra("GDID", gdStatus);
                    i.putExtra("betamt", "10.0");
                    i.putExtra("isLack", "no");
                    i.putExtra("isTourney", false);
                    i.putExtra("showPracticeFrom", "LearnRummy");
                    i.putExtra("rummySchoolGameType", "Learn Rummy");
                    i.putExtra("From_Rummy", fromLocation);
                    context.startActivity(i);
                }
            });
        }
    }



    /**
     * Handles Rummy School links, but only from RummyLobbyActivity; any other context returns
     * silently. pageTitle is passed as the fromLocation for the gate and routing checks.
     * Exceptions are printed and swallowed.
     */
    public static void openLobbyLink(ApplicationContainer applicationContainer,
                                     Context context, String location, String pageTitle, String webpagesFrom) {
        try {
            if(!(context instanceof RummyLobbyActivity)) { return; }

            RummyLobbyActivity activity = (RummyLobbyActivity) context;
            if(applicationContainer.getPlayer().isRummySchoolEnabled()) {
                // Pending Volley requests are cancelled before navigating away, so their responses
                // do not act on the screen being left.
                VollyUtils.getInstance().cancelAllRequests();
                // Practice links that pass canOpenRummySchool open their screens directly. Every
                // other link, including a practice link that fails the gate, opens the Rummy
                // School page in the activity.
                if (isRummySchoolPracticeLink(location) && canOpenRummySchool(location, pageTitle)) {
                    routeRummySchool(applicationContainer, context, location, pageTitle);
                    return;
                }
                activity.openRummySchool(location, pageTitle, webpagesFrom);
            } else {
                // When Rummy School is off for the player, the block dialog is shown instead.
                new LobbyAlertDialog(applicationContainer.getCurrentContext(),
                        Constants.RUMMY_SCHOOL_BLOCK,
                        StringManager.getInstance()
                                .getLobbyData()
                                .get(LobbyStrings.RUMMY_SCHOOL_BLOCK_MESSAGE))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the settings dialog titled from the game_settings string resource. Only
     * RummyLobbyActivity has that dialog, so other contexts return without effect.
     */
    public static void openGameSettings(Context context, String clickLocation) {
        try {
            if(!(context instanceof RummyLobbyActivity)) { return; }

            RummyLobbyActivity game = (RummyLobbyActivity) context;
            game.showSettingsDialog(context
                    .getString(R.string.game_settings), clickLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default-flavor pages use the site URL of the app type. Partner-flavor T&C and About Rummy
     * pages use a fixed host plus the app type name. Any other flavor opens those two with an empty
     * URL.
     */
    public static void openInfoPage(Activity act, String location, String pageTitle, String webpagesFrom) {
        try {
            // Info pages are shown by RummyLobbyActivity.showBonusSummary, so any other activity
            // returns without showing anything.
            if(!(act instanceof RummyLobbyActivity)) { return; }

            RummyLobbyActivity activity = (RummyLobbyActivity) act;
            String appName = ConfigRummy.getInstance().getRummyModel().getAppType().toString();
            // Base site address for the configured app type. Most pages are built as siteUrl + "/"
            // + page + "?src=mapp&header=N".
            String siteUrl = EnvironmentManager.getOemThemeUrl(
                    ConfigRummy.getInstance().getRummyModel().getAppType());


            // Example: with siteUrl "S", this opens "S/tourneyInfo.html?src=mapp&header=N" titled
            // "Tourney Info".
            if (location.equalsIgnoreCase("openTourneyInfo") || location.equalsIgnoreCase("TourneyInfo")) {
                activity.showBonusSummary(siteUrl + "/"
                                + "tourneyInfo.html"
                                + "?src=mapp&header=N",
                        "Tourney Info", pageTitle, webpagesFrom);
            } else if (location.equalsIgnoreCase("openT&C")) {
                String tAndC = "";
                if (FlavorUtils.getInstance().isDefaultFlavor()) {
                    tAndC = siteUrl + "/"
                            + "termsandconditions.html?src=mapp&header=N";
                }else if(FlavorUtils.getInstance().isPartnerFlavor()){
                    tAndC="https://pages.example/" + appName
                            + "/tandc.html?src=mapp&header=N";
                } else {
                    tAndC = "";                }
                activity.showBonusSummary(tAndC, "Terms and Conditions", pageTitle, webpagesFrom);
                // T&C, Legality and Security clicks each send one event name to three places: the
                // event sender, the app callbacks and the event-logging callbacks. The other pages
                // log nothing, and an unmatched location opens nothing.
                CTEventSender.getInstance().pushEvent("PF_c_TermsAndConditions_click",
                        CTEncoder.getInstance().buildBasicEvent());
                ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("PF_c_TermsAndConditions_click",
                        CTEncoder.getInstance().buildBasicEvent());
                ConfigRummy
                        .getInstance()
                        .getApxorCallbacks()
                        .logEvent("PF_c_TermsAndConditions_click",
                                new ApxorEventMapEncoder().buildDefaultEvent());

            } else if (location.equalsIgnoreCase("openLegality")) {
                activity.showBonusSummary(siteUrl + "/"
                                + "legality.html" + "?src=mapp&header=N",
                        "Legality", pageTitle, webpagesFrom);
                CTEventSender.getInstance().pushEvent("PF_c_Legality_click",
                        CTEncoder.getInstance().buildBasicEvent());

                ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("PF_c_Legality_click",
                        CTEncoder.getInstance().buildBasicEvent());

                ConfigRummy
                        .getInstance()
                        .getApxorCallbacks()
                        .logEvent("PF_c_Legality_click",
                                new ApxorEventMapEncoder().buildDefaultEvent());
            } else if (location.equalsIgnoreCase("openSecurity")) {
                activity.showBonusSummary(siteUrl + "/"
                                + "security.html" + "?src=mapp&header=N", "Security",
                        pageTitle, webpagesFrom);
                CTEventSender.getInstance().pushEvent("PF_c_Security_click",
                        CTEncoder.getInstance().buildBasicEvent());

                ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("PF_c_Security_click",
                        CTEncoder.getInstance().buildBasicEvent());

                ConfigRummy
                        .getInstance()
                        .getApxorCallbacks()
                        .logEvent("PF_c_Security_click",
                                new ApxorEventMapEncoder().buildDefaultEvent());
            } else if (location.equalsIgnoreCase("AboutRummy") || location.equalsIgnoreCase("openAboutRummy")) {
                // Chosen by flavor like the T&C address: the default flavor uses the site path,
                // the partner flavor uses the fixed host with the app type name, and any other
                // flavor leaves it empty.
                String aboutRummyUrl = "";
                if (FlavorUtils.getInstance().isDefaultFlavor()) {
                    aboutRummyUrl = siteUrl + "/"
                            + "rummy/about-rummy.html" + "?src=mapp&header=N";
                }else if(FlavorUtils.getInstance().isPartnerFlavor()){
                    aboutRummyUrl="https://pages.example/" + appName + "/"
                            + "rummy/about-rummy.html" + "?src=mapp&header=N";
                } else {
                    aboutRummyUrl="";
                }
                activity.showBonusSummary(aboutRummyUrl, "About Rummy",
                        pageTitle, webpagesFrom);
            } else if (location.equalsIgnoreCase("openRummyRules") || location.equalsIgnoreCase("RummyRules")) {
                // Rules and Variants use siteUrl for every flavor, with no flavor branch.
                activity.showBonusSummary(siteUrl + "/"
                                + "rummy/rummy-rules.html" + "?src=mapp&header=N",
                        "Rummy Rules", pageTitle, webpagesFrom);
            } else if (location.equalsIgnoreCase("openRummyVariants") || location.equalsIgnoreCase("RummyVariants")) {
                activity.showBonusSummary(siteUrl + "/"
                                + "rummy/rummy-variants.html" + "?src=mapp&header=N",
                        "Rummy Variants", pageTitle, webpagesFrom);
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens an arbitrary address in the lobby's web view with empty source fields. It does nothing
     * outside RummyLobbyActivity.
     */
    public static void openWebPage(Context context, String url, String pageTitle) {
        try {
            if(!(context instanceof RummyLobbyActivity)) { return; }

            RummyLobbyActivity activity = (RummyLobbyActivity) context;
            activity.showBonusSummary(url, pageTitle, "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the first key equal to "type" in any case is moved. When no such key exists, the map is
     * left unchanged. The existing "Location" spelling check matches what parseParams writes.
     */
    public void normalizeLocation(HashMap<String, String> map) {
        // Without a location key, the "type" entry is moved to "Location".
        if (!(map.containsKey("Location") || map.containsKey("location"))) {
            HashMap<String, String> locMap = new HashMap<>();
            Iterator<HashMap.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                HashMap.Entry<String, String> entry = iterator.next();
                if (entry.getKey().equalsIgnoreCase("type")) {
                    // Removal goes through the iterator, because removing from the map itself
                    // during iteration would throw ConcurrentModificationException.
                    iterator.remove();
                    locMap.put("Location", entry.getValue());
                    break;
                }
            }
            // The new entry is collected in locMap and added after the loop for the same reason:
            // adding to the map mid-iteration is not allowed.
            map.putAll(locMap);
        }

    }


    /**
     * Splits each piece at splitDelimeter into a key and a value. Pieces without the delimiter are
     * skipped. String.split reads the delimiter as a regular expression, so "." or "|" act as
     * pattern characters there.
     */
    public HashMap<String, String> parseParams(String[] arr, String splitDelimeter) {
        HashMap<String, String> map = new HashMap<>();
        for (String s : arr) {
            if (!s.contains(splitDelimeter)) {
                continue;
            }
            // The entry is split at the first delimiter only, so with "=" the entry "a=b=c"
            // stores key "a" with value "b=c", and "a=" stores key "a" with an empty value.
            String key = s.split(splitDelimeter, 2)[0];
            // Any casing of "location" is stored as "Location". So "location=A" and "LOCATION=B"
            // share one key, and the later piece wins.
            if (key.equalsIgnoreCase("location")) {
                key = "Location";
            }
            // Duplicate keys keep the last value. Example: ["gid=1", "gid=2"] gives gid "2".
            map.put(key, s.split(splitDelimeter, 2)[1]);
        }
        return map;
    }

    /**
     * Maps known keys case-insensitively onto DeepLinkModel fields and ignores unknown keys.
     * HashMap order is unspecified, so when aliases set the same field (curl/url;
     * type/Location/clickAction; voucherCode/voucherId; TourneyId/tid) the winner is not fixed.
     * The same holds for "type" versus isFun's QuickGames.
     */
    public DeepLinkModel buildDeepLinkModel(HashMap<String, String> map) {
        DeepLinkModel deepLinkModel = new DeepLinkModel();
        for (String key : map.keySet()) {

            String mapValue = "";
            // A null value becomes "", so the setters below receive no null.
            if (map.get(key) == null) {
                mapValue = "";
            } else {
                mapValue = map.get(key);
            }

            if (key.equalsIgnoreCase("curl") || key.equalsIgnoreCase("url")) {
                deepLinkModel.setClickURL(mapValue);
            } else if (key.equalsIgnoreCase("type") || key.equalsIgnoreCase("Location") || key.equalsIgnoreCase("clickAction")) {
                deepLinkModel.setToScreenLocation(mapValue);
            } else if (key.equalsIgnoreCase("gametabtype")) {
                deepLinkModel.setGameTab(mapValue);
            } else if (key.equalsIgnoreCase("gid")) {
                deepLinkModel.setGameID(mapValue);
            } else if (key.equalsIgnoreCase("TourneyId") || key.equalsIgnoreCase("tid")) {
                deepLinkModel.setTourneyID(mapValue);
            } else if (key.equalsIgnoreCase("TabType") || key.equalsIgnoreCase("Tab")) {
                // The tab value "RegisteringNow" is renamed "Registering"; all other tab names
                // pass through unchanged.
                if (mapValue.equalsIgnoreCase("RegisteringNow")) {
                    mapValue = "Registering";
                }
                deepLinkModel.setTourneyTab(mapValue);
            } else if (key.equalsIgnoreCase("TourneyType")) {
                deepLinkModel.setTourneyType(mapValue);
            } else if (key.equalsIgnoreCase("PageTitle")) {
                deepLinkModel.setPageTitle(mapValue);
            } else if (key.equalsIgnoreCase("tourneyGV")) {
                deepLinkModel.setTourneyGiftVoucher(mapValue);
            } else if (key.equalsIgnoreCase("voucherCode")) {
                // GameJoinParams is an inner class, so it is created through deepLinkModel. It is
                // created on the first join-related key and reused by the rest, so voucher,
                // amount, type and entry all end up on one object.
                if (deepLinkModel.getGameJoinParams() != null) {
                    deepLinkModel.getGameJoinParams().setVoucherCode(mapValue);
                } else {
                    DeepLinkModel.GameJoinParams gameJoinParams = deepLinkModel.new GameJoinParams();
                    gameJoinParams.setVoucherCode(mapValue);
                    deepLinkModel.setGameJoinParams(gameJoinParams);
                }
            } else if (key.equalsIgnoreCase("Amount")) {
                if (deepLinkModel.getGameJoinParams() != null) {
                    deepLinkModel.getGameJoinParams().setAmountFromThirdParty(mapValue);
                } else {
                    DeepLinkModel.GameJoinParams gameJoinParams = deepLinkModel.new GameJoinParams();
                    gameJoinParams.setAmountFromThirdParty(mapValue);
                    deepLinkModel.setGameJoinParams(gameJoinParams);
                }
            } else if (key.equalsIgnoreCase("VoucherType")) {
                if (deepLinkModel.getGameJoinParams() != null) {
                    deepLinkModel.getGameJoinParams().setVoucherType(mapValue);
                } else {
                    DeepLinkModel.GameJoinParams gameJoinParams = deepLinkModel.new GameJoinParams();
                    gameJoinParams.setVoucherType(mapValue);
                    deepLinkModel.setGameJoinParams(gameJoinParams);
                }
            } else if (key.equalsIgnoreCase("isFun")) {
                deepLinkModel.setIsFun(mapValue);
                // isFun "T" (any case) also forces the target to QuickGames.
                if (mapValue != null && mapValue.equalsIgnoreCase("T")) {
                    deepLinkModel.setToScreenLocation("QuickGames");
                }
            } else if (key.equalsIgnoreCase("openGameTable")) {
                // Only "T" (any case) opens the table; any other value, including "", sets false.
                deepLinkModel.setOpenGameTable(mapValue.equalsIgnoreCase("T"));
            } else if (key.equalsIgnoreCase("navigateToLobby")) {
                // Boolean.parseBoolean is true only for "true" ignoring case; "T", "1" or "" give
                // false.
                deepLinkModel.setMoveToLobby(Boolean.parseBoolean(mapValue));
            } else if (key.equalsIgnoreCase("voucherId")) {
                if (deepLinkModel.getGameJoinParams() != null) {
                    deepLinkModel.getGameJoinParams().setVoucherCode(mapValue);
                } else {
                    DeepLinkModel.GameJoinParams gameJoinParams = deepLinkModel.new GameJoinParams();
                    gameJoinParams.setVoucherCode(mapValue);
                    deepLinkModel.setGameJoinParams(gameJoinParams);
                }
            } else if (key.equalsIgnoreCase("playFor")) {
                if (mapValue != null) {
                    // Removes the rupee sign so the entry is a bare amount. Example: "₹25" becomes
                    // "25".
                    mapValue = mapValue.replace("₹", "");
                }else {
                    continue;
                }
                if (deepLinkModel.getGameJoinParams() != null) {
                    deepLinkModel.getGameJoinParams().setDiscountedEntry(mapValue);
                } else {
                    DeepLinkModel.GameJoinParams gameJoinParams = deepLinkModel.new GameJoinParams();
                    gameJoinParams.setDiscountedEntry(mapValue);
                    deepLinkModel.setGameJoinParams(gameJoinParams);
                }
            } else if (key.equalsIgnoreCase("From_Rummy")
                    || key.equalsIgnoreCase("fromLocation")
                    || key.equalsIgnoreCase("clickLocation")) {
                // Three aliases feed fromLocation. joinFirstGame reads this value to pick its
                // request code.
                deepLinkModel.setFromLocation(mapValue);
            } else if (key.equalsIgnoreCase("rummy_webpages_from")) {
                deepLinkModel.setRummyWebPagesFrom(mapValue);
            }else if (key.equalsIgnoreCase("from_floating_footer")) {
                deepLinkModel.setFromFloatingFooter(mapValue);
            } else if (key.equalsIgnoreCase("parentMissionID")) {
                deepLinkModel.setParentMissionID(mapValue);
            }

        }

        // The raw map is attached only when it has entries; otherwise the model keeps its own data
        // map.
        if (map.size() > 0) {
            deepLinkModel.setDataMap(map);
        }

        // A link that has a click URL but no target location is marked RedirectionOutsideApp.
        // Example: {"url": "x"} alone gives that location.
        if (!deepLinkModel.getClickURL().isEmpty() && deepLinkModel.getToScreenLocation().isEmpty()) {
            deepLinkModel.setToScreenLocation("RedirectionOutsideApp");
        }
        return deepLinkModel;
    }
}
