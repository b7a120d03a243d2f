/*
 * Hosts one game table per activity instance. onCreate checks that a player with a name is
 * present, inflates the table layout and reads the launch extras. startGameTable turns those
 * extras into a table id, registers this activity in the shared container's game activity map and
 * adds one game fragment tagged with that id. The shared ApplicationContainer ties the lifecycle
 * together: onResume marks this activity as the current context, the focused table and the visible
 * activity, while onPause clears the focus flag and onDestroy clears the other two only if they
 * still refer to this instance. A new intent with reset status "change-gid" removes the old
 * fragment and map entries, then runs the same launch path again in place.
 */
package com.pelnetec.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.pelnetec.R;
import com.pelnetec.apputils.PowerSavingModeUtils;
import com.pelnetec.common.AppSessionTimer;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.LabelConstants;
import com.pelnetec.db.DataRepository;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.fragments.MultiGameViewFragment;
import com.pelnetec.game.fragments.MultiGameViewFragmentPlay;
import com.pelnetec.game.fragments.RummySchoolFragment;
import com.pelnetec.game.fragments.RummySchoolFragment2;
import com.pelnetec.game.fragments.ShowPracticeGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchInt;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.listners.ActivityLifeCycleListener;
import com.pelnetec.game.uiutils.QuickAction;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.dialog.DialogUtils;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.JoinGameParam;
import com.pelnetec.lobby.pojo.lobby.GameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LackUtil;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.MainLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *
 * Activity class to create a new table game
 *
 */
public class GameActivity extends FragmentActivity
{
    /**
     * Set to this in onCreate after the player check passes. It stays null if onCreate returned
     * early to relaunch, and getContextOf, getContext and the delayed refresh in onResume all read
     * it.
     */
    private Context context;
    /**
     * The single game fragment this activity hosts, chosen in startGameTable by activity type,
     * practice source or cash flag. getFragmentForTable returns it whatever table is passed.
     */
    private MultiGameViewFragment baseMultiGameFragment;
    private HashMap<String, BaseGameFragment> gameFragmentHashMap = new HashMap<>();
    private GameDefStatus gameDefStatus;
    private RelativeLayout gameFragment;
    private RelativeLayout gameTableParent;
    /**
     * Captured when the instance is constructed; onWindowFocusChanged fetches it again from
     * ApplicationContext before using it.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private String TAG = this.getClass().getName();
    private QuickAction quickActionTemp;
    private JoinGameParam joinGameParam;
    /**
     * True only when the IS_LACK extra equals YES, case ignored. activeGame is read from the
     * extras only in that case and is null otherwise.
     */
    private boolean isLackBool;
    private ActiveGame activeGame;
    /**
     * Set only through setCurrentActiveTable and read by dispatchLifecycleEvent to reach the
     * table's game switches.
     */
    private Table currentActiveTable;


    /**
     * Static accessor for the context field, which is null until onCreate has passed the player
     * check.
     */
    public static Context getContextOf(GameActivity activity)
    {
        return activity.context;
    }


    public GameActivity()
    {
        try
        {
            // Registering from the constructor lets the observer see every lifecycle event from
            // onCreate on. Any failure is printed and construction continues.
            getLifecycle().addObserver(new MainLifecycleObserver(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    /**
     * Forwards a lifecycle name to the current table's game switches that implement
     * ActivityLifeCycleListener. Nothing happens while no table is set or it has no switch list,
     * and names other than "onResume" and "onPause" are ignored.
     */
    private void dispatchLifecycleEvent(String str)
    {
        try
        {
            if (currentActiveTable != null && currentActiveTable.getGameSwitchList() != null)
            {
                for (GameSwitchInt iterator : currentActiveTable.getGameSwitchList())
                {

                    // Each listener is wrapped separately, so one that throws does not stop the
                    // others from being notified.
                    try
                    {
                        if (iterator instanceof ActivityLifeCycleListener)
                        {
                            if (str.equalsIgnoreCase("onResume"))
                            {
                                ((ActivityLifeCycleListener) iterator).onActivityPause();
                            }
                            else if (str.equalsIgnoreCase("onPause"))
                            {
                                ((ActivityLifeCycleListener) iterator).onActivityResume();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void registerBackCallback()
    {
        // The callback is enabled and tied to this activity's lifecycle, so while the activity is
        // alive the dispatcher routes back presses here and they do nothing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                // Back press is ignored on the game table
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {

        try
        {
            super.onCreate(savedInstanceState);

            // Without a container, player or player name the table cannot be built. The app is
            // relaunched and the rest of setup, including context and the dialog observer, is
            // skipped.
            if (applicationContainer == null || applicationContainer.getPlayer() == null ||
                    applicationContainer.getPlayer().getPlayerName() == null)
            {
                ConfigRummy.getInstance().relaunchApp(this, "GameActivityOnCreate");
                return;
            }
            registerBackCallback();
            // Hardware volume keys adjust the music stream, and the screen is kept on for as long
            // as this window is shown.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

            context = this;

            DisplayUtils.getInstance().refreshDisplay(this);
            // The layout must be set before readLaunchArguments, which looks up R.id.game_fragment
            // and adds the table fragment into it.
            setContentView(R.layout.game_table_layout);

            gameTableParent = (RelativeLayout) findViewById(R.id.table_parent);
            // Null extras make readLaunchArguments throw, which lands in the catch below and
            // relaunches the app.
            readLaunchArguments(getIntent().getExtras());

            observeAppDialogs();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", buildErrorMessage(e, "DB#GameActivityOnCreate"));
            ConfigRummy.getInstance().relaunchApp(this, "GameActOC" + e.getMessage());
        }
    }


    public void launchGame(GameDefStatus gameDef, String betAmount,
                           String fromLocation, boolean isLackM, ActiveGame activeGameM, boolean isTourney, JoinGameParam joinGameParamM, GameConstants.ConnectionType connectionType)
    {
        // Delegates every argument unchanged to the container; no state on this activity is
        // touched.
        applicationContainer.createGameConnection(gameDef, betAmount, fromLocation, isLackM, activeGameM, isTourney, joinGameParamM, connectionType);
    }

    /**
     * Filled from the "From_Rummy" extra, defaulting to an empty string when missing, and passed
     * on to the fragment arguments.
     */
    protected String fromLocation;

    /**
     * to get the game details from the launch extras and start the table
     *
     * @param savedInstanceState
     */
    public final void readLaunchArguments(Bundle savedInstanceState)
    {
        // The bundle passed here is the intent extras from onCreate or onNewIntent, and it must
        // not be null.
        gameDefStatus = (GameDefStatus) savedInstanceState
                .getSerializable(LabelConstants.GDID);
        String atTableAmount = savedInstanceState.getString(LabelConstants.BET_AMT);
        DisplayUtils.getInstance().logError(TAG, "atTableAmount : " + atTableAmount);
        String lackFilled = savedInstanceState.getString(LabelConstants.IS_LACK);
        joinGameParam = (JoinGameParam) savedInstanceState.getSerializable("joinGameParam");
        gameFragment = (RelativeLayout) findViewById(R.id.game_fragment);
        fromLocation = savedInstanceState.getString("From_Rummy", "");
        // Lack mode needs the YES flag, and only then is ACTIVE_GAME read. Any other value clears
        // both fields, so a relaunch through onNewIntent does not carry over an earlier lack game.
        if (lackFilled != null && lackFilled.equalsIgnoreCase(LabelConstants.YES))
        {
            isLackBool = true;
            activeGame = (ActiveGame) savedInstanceState.getSerializable(LabelConstants.ACTIVE_GAME);
        }
        else
        {
            isLackBool = false;
            activeGame = null;
        }


        boolean isTourney = savedInstanceState.getBoolean(LabelConstants.IS_TOURNEY);
        // connectionType may be absent and stay null; startGameTable then leaves it out of the
        // fragment arguments.
        GameConstants.ConnectionType connectionType=(GameConstants.ConnectionType) savedInstanceState.getSerializable("connectionType");
        startGameTable(gameDefStatus, atTableAmount, isLackBool, activeGame, isTourney, fromLocation,connectionType);
    }

    public BaseGameFragment getFragmentForTable(Table table)
    {
        return baseMultiGameFragment;
    }

    public Context getContext()
    {
        return context;
    }

    public Table getCurrentActiveTable()
    {
        return currentActiveTable;
    }

    /**
     * This method is used to build the error message that will be logged to server
     *
     * @param e Exception
     * @param erMessage Message from the Caller
     * @return Exception in String format
     */
    public final String buildErrorMessage(Exception e, String erMessage)
    {
        // Pieces are appended in order, and the catch keeps whatever was built before a failure.
        // With no player the result is just erMessage followed by " Player name: ". An exception
        // with an empty stack trace loses only the final frame part.
        StringBuilder builder = new StringBuilder();
        try
        {
            builder.append(erMessage);
            builder.append(" Player name: ");
            builder.append(applicationContainer.getPlayer().getPlayerName());
            builder.append(" Exception: ");
            builder.append(e.getMessage());
            builder.append("  ");
            builder.append(e.getStackTrace()[0]);
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
        }
        return builder.toString();
    }

    public HashMap<String, BaseGameFragment> getGameFragmentMap()
    {
        return gameFragmentHashMap;
    }


    public JoinGameParam getJoinGameParam()
    {
        return this.joinGameParam;
    }

    public QuickAction getQuickActionTemp()
    {
        return quickActionTemp;
    }

    public String getTableID()
    {
        return tableID;
    }

    private void observeAppDialogs()
    {
        try
        {
            // observeForever is not bound to this activity's lifecycle, so onDestroy removes
            // appDialogObserver explicitly. Without that, the repository would keep calling this
            // activity's observer after destruction.
            DataRepository.INSTANCE.getAppDialogs().observeForever(appDialogObserver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Held in a field so the same instance is passed to observeForever and later to
     * removeObserver.
     */
    private Observer<List<Object>> appDialogObserver = objects -> GameActivity.this.showAppDialogs(objects);

    public final void showAppDialogs(List appDialogList)
    {
        // A fresh DialogUtils is made for each update and shows the pending dialogs on this
        // activity.
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showPendingDialogs(GameActivity.this, appDialogList);
    }

    /**
     * Guards the lack hand-off in onResume so it runs only on the first resume of this instance.
     */
    private boolean firstTime = true;

    public final void dismissOpenDialogs()
    {
        try
        {
            // Each tourney dialog is dismissed only when it exists and is showing. A failure goes
            // to handleException and skips whatever is left.
            Dialog openedDialog = applicationContainer.getStakeTourneyDialog();
            if (openedDialog != null)
            {
                if (openedDialog.isShowing())
                {
                    openedDialog.dismiss();
                }
            }

            Dialog openedPoolDialog = applicationContainer.getPoolTourneyDialog();
            if (openedPoolDialog != null)
            {
                if (openedPoolDialog.isShowing())
                {
                    openedPoolDialog.dismiss();
                }
            }
        }
        catch (Exception e)
        {
            DisplayUtils.getInstance().handleException(this,e);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    // Slides the table in from the side that matches its position among the open tables
    public final void applyTableTransition()
    {
        try
        {
            // The negative branch uses the left-to-right pair and any other index the
            // right-to-left pair. An error is printed and the default transition is kept.
            int index = TableUtil.getInstance().getTableIndex(getTableID(), applicationContainer.getGameActivityMap());
            if (index < 0)
            {
                overridePendingTransition(R.anim.left_to_right, R.anim.to_right);
            }
            else
            {
                overridePendingTransition(R.anim.right_to_left, R.anim.to_left);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Key for this table in the container's activity and table maps, and the tag of its fragment.
     * It is null until startGameTable runs.
     */
    private String tableID;

    /**
     * Starts the game table fragment for the given game definition.
     *
     * @param gameDef
     * @param atTableAmt
     * @param lackFilled
     * @param activeGame
     * @param isTourney
     * @param fromLocation
     */
    public void startGameTable(GameDefStatus gameDef, String atTableAmt,
                               boolean lackFilled, ActiveGame activeGame, boolean isTourney, String fromLocation, GameConstants.ConnectionType connectionType)
    {
        try
        {
            String gameDefID;

            // Non-tourney ids pass through appendTimestamp. Tourney launches use the tourney id
            // instead, which requires gameDef to be a TourneyStartModel, or the cast throws into
            // the catch below.
            if (isTourney == false)
            {
                gameDefID = applicationContainer.appendTimestamp(gameDef.getGameDefID());
            }
            else
            {
                TourneyStartModel tourneyStartModel = (TourneyStartModel) gameDef;
                gameDefID = tourneyStartModel.getTourneyID();
            }
            tableID = gameDefID;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();

            // onDestroy and onNewIntent remove this entry under the same id.
            applicationContainer.getGameActivityMap().put(gameDefID, this);

            {
                // Practice screens are picked by the "showPracticeFrom" extra: "LearnRummy" and
                // "RummyBasics" (case ignored) get the two school fragments, and anything else
                // gets the practice game fragment. Each is also stored on the container, while
                // other activities choose by the cash flag.
                if (this instanceof ShowPracticeActivity)
                {
                    String practiceFrom = getIntent().getExtras().getString("showPracticeFrom", "");
                    if (practiceFrom.equalsIgnoreCase("LearnRummy"))
                    {
                        RummySchoolFragment rummySchoolFragment = new RummySchoolFragment();
                        baseMultiGameFragment = rummySchoolFragment;
                        applicationContainer.setRummySchoolFragment(rummySchoolFragment);
                    }
                    else if (practiceFrom.equalsIgnoreCase("RummyBasics"))
                    {
                        RummySchoolFragment2 rummySchoolFragment2 = new RummySchoolFragment2();
                        baseMultiGameFragment = rummySchoolFragment2;
                        applicationContainer.setRummySchoolFragment2(rummySchoolFragment2);
                    }
                    else
                    {
                        ShowPracticeGameFragment showPracticeGameFragment = new ShowPracticeGameFragment();
                        baseMultiGameFragment = showPracticeGameFragment;
                        applicationContainer.setShowPracticeGameFragment(showPracticeGameFragment);
                    }
                }
                else
                {
                    if (gameDef.isCashGame())
                    {
                        baseMultiGameFragment = new MultiGameViewFragment();
                    }
                    else
                    {
                        baseMultiGameFragment = new MultiGameViewFragmentPlay();
                    }
                }
                // The fragment's tag is the table id, which onNewIntent uses to find and remove
                // it.
                fragmentTransaction.add(R.id.game_fragment, baseMultiGameFragment,
                        gameDefID);
            }


            // The arguments repeat the launch values under the fragment's keys. IS_LACK is always
            // written as YES or NO, and ACTIVE_GAME only alongside YES.
            Bundle bdl = new Bundle();
            bdl.putSerializable(LabelConstants.GAME_DEF_STATUS, gameDef);
            bdl.putString(LabelConstants.TEMP_TABLE_ID, gameDefID);
            bdl.putString(LabelConstants.BET_AMT, atTableAmt);
            bdl.putBoolean(LabelConstants.IS_TOURNEY, isTourney);
            if (lackFilled)
            {
                bdl.putString(LabelConstants.IS_LACK, LabelConstants.YES);
                bdl.putSerializable(LabelConstants.ACTIVE_GAME, activeGame);
            }
            else
            {
                bdl.putString(LabelConstants.IS_LACK, LabelConstants.NO);
            }

            // From_Rummy and connectionType are written only when non-null, so the fragment finds
            // them absent otherwise.
            if (fromLocation != null)
            {
                bdl.putString("From_Rummy", fromLocation);
            }
            if(connectionType!=null)
            {
                bdl.putSerializable("connectionType",connectionType);
            }
            if (this instanceof ShowPracticeActivity)
            {
                // Practice screens also forward "rummySchoolGameType", empty when the extra is
                // missing.
                String gameType = getIntent().getExtras().getString("rummySchoolGameType", "");
                bdl.putString("rummySchoolGameType", gameType);
            }

            // Arguments are set before the transaction is committed, so the fragment can read them
            // once it is created.
            baseMultiGameFragment.setArguments(bdl);
            fragmentTransaction.addToBackStack(null);

            // commitAllowingStateLoss lets the table start even after state was saved.
            // executePendingTransactions then runs the add at once, so the fragment is attached
            // before this method returns.
            fragmentTransaction.commitAllowingStateLoss();

            getSupportFragmentManager().executePendingTransactions();
            DisplayUtils.getInstance().logError(TAG,
                    "fragmentTransaction size : "
                            + getSupportFragmentManager().getBackStackEntryCount());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", buildErrorMessage(e, "DB#StartGameCrash"));

            ConfigRummy.getInstance().relaunchApp(this, "GameDefNull");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Display values are recomputed after any configuration change, such as a rotation.
        DisplayUtils.getInstance().refreshDisplay(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        LobbyUtils.getInstance().applyOrientationLock(this);

        applyTableTransition();
        // onPause clears only the focus flag; onDestroy clears the context and visible activity if
        // they still refer to this instance.
        applicationContainer.setCurrentContext(context);
        applicationContainer.setHasFocusonGameTable(true);

        applicationContainer.setCurrentVisibleGameActivity(this);
        try
        {
            dismissOpenDialogs();
        }
        catch (Exception e)
        {
            DisplayUtils.getInstance().handleException(this,e);
        }

        // The no-argument Handler binds to the looper of the thread running onResume. The display
        // refresh repeats 500 ms later and its errors are ignored.
        Handler uiHandler = new Handler();

        uiHandler.postDelayed(new Runnable()
        {

            @Override
            public void run()
            {
                try
                {
                    DisplayUtils.getInstance().refreshDisplay(context);
                }
                catch (Exception e)
                {
                }

            }
        }, 500);


        dispatchLifecycleEvent("onResume");

        // In lack mode the next lack game is started once per instance. The index comes from
        // activeGame when one was passed, otherwise from gameDefStatus, which must then be a
        // TourneyStartModel.
        if (isLackBool && firstTime)
        {
            firstTime = false;
            int index;
            if (activeGame == null)
            {
                index = ((TourneyStartModel) gameDefStatus).getGameActivityIndex();
            }
            else
            {
                index = activeGame.getGameActivityIndex();
            }
            LackUtil lackUtil = new LackUtil();
            lackUtil.startNextLackGame(context, applicationContainer, index);
        }
    }

    @Override
    public void onUserInteraction()
    {
        super.onUserInteraction();
        // For non-platform app types only, each touch restarts the "AppSessionTimer" with 3 * 60 *
        // 60 = 10800, when that timer is registered.
        if (ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform == false)
        {
            AppSessionTimer appSessionTimer = (AppSessionTimer) ThreadMonitors.getInstance().getTimer("AppSessionTimer");
            if (appSessionTimer != null)
            {
                appSessionTimer.restartWithTime(3 * 60 * 60);
            }
        }
        try
        {
            // Refresh and dispatch errors on user interaction are swallowed.
            DisplayUtils.getInstance().refreshDisplay(context);
            dispatchLifecycleEvent("onResume");
        }
        catch (Exception e)
        {
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Consumes KEYCODE_BACK so it never reaches the default handling; every other key goes to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true; // consume back
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        super.onPause();


        // The focus flag is cleared before the game switches are notified.
        applicationContainer.setHasFocusonGameTable(false);
        dispatchLifecycleEvent("onPause");
    }


    @Override
    public void onStop()
    {
        super.onStop();
        // Runs the power saving check each time the table leaves the screen.
        PowerSavingModeUtils.getInstance().checkPowerSavingMode(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Only the entry under the current table id is removed; onNewIntent has already removed
        // any earlier key.
        applicationContainer.getGameActivityMap().remove(getTableID());

        PlayerRepository.INSTANCE.incrementBonusCount();
        GameSwitchUtil.INSTANCE.notifyViewsReset();
        // The visible activity and current context are cleared only when they still refer to this
        // instance, so a table that resumed in the meantime keeps them.
        if (applicationContainer.getCurrentVisibleGameActivity() == this)
        {
            applicationContainer.setCurrentVisibleGameActivity(null);
        }
        if (applicationContainer.getCurrentContext() == this)
        {
            applicationContainer.setCurrentContext(null);
        }
        DisplayUtils.getInstance().logError(TAG, "Finishing activity Game : " + this.getClass().getSimpleName());
        ConfigRummy.getInstance().checkSelfExclusionExit();
        DisplayUtils.getInstance().logError(TAG, "Game Channel closed");
        PowerSavingModeUtils.getInstance().stopTimerIfNoConnections();
        DataRepository.INSTANCE.getAppDialogs().removeObserver(appDialogObserver);
        ConfigRummy.getInstance().checkPlatformUpgrade();
        // Tooltips tied to this activity are dropped from the player's list and from the tourney
        // map.
        removeTooltipList(applicationContainer.getPlayer().getSimpleTooltipArrayList());
        removeTooltipMap(applicationContainer.getTourToolTipsMap());
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        dispatchLifecycleEvent("onResume");

        // Getting a new game now with the intent having the new game id. Fetching its
        // bundle and re-launching the table in the same Activity.
        if (intent != null && intent.getExtras() != null)
        {
            // Both values default to empty, so the reset runs only for "change-gid" with a
            // non-empty TEMP_TABLE_ID naming the old table.
            String resetStatus = intent.getExtras().getString("resetStatus", "");
            String key = intent.getExtras().getString(LabelConstants.TEMP_TABLE_ID, "");
            if (resetStatus.equalsIgnoreCase("change-gid") && !key.isEmpty())
            {
                // The old fragment is found by the tag given in startGameTable. Both container
                // maps drop the old key before readLaunchArguments builds the new table and sets a
                // new tableID.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(key);
                if (fragment != null)
                {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
                applicationContainer.getGameActivityMap().remove(key);
                applicationContainer.getGameTablesMap().remove(key);
                readLaunchArguments(intent.getExtras());
            }
        }
    }

    public void removeTooltipList(ArrayList<SimpleTooltip> openedTooltips)
    {
        try
        {
            // Removal goes through the iterator so the list can change while it is walked. A null
            // list or tooltip ends the pass and is logged.
            for (Iterator<SimpleTooltip> iterator = openedTooltips.iterator(); iterator.hasNext(); )
            {
                SimpleTooltip tooltip = iterator.next();
                if (tooltip.getActivity() == GameActivity.this)
                {
                    iterator.remove();
                }
            }

        }
        catch (Exception e)
        {
            RummyLogger.logException(e);
        }
    }


    public void removeTooltipMap(Map<String, SimpleTooltip> map)
    {
        try
        {
            // Entries are removed through the entry-set iterator. A null map or value ends the
            // pass and is logged.
            for (Iterator<Map.Entry<String, SimpleTooltip>> it = map.entrySet().iterator(); it.hasNext(); )
            {
                Map.Entry<String, SimpleTooltip> entry = it.next();
                if (entry.getValue().getActivity() == GameActivity.this)
                {
                    it.remove();
                }
            }


        }
        catch (Exception e)
        {
            RummyLogger.logException(e);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // On regaining focus, the decor view is laid out again and its system UI visibility flags
        // are set.
        if (hasFocus)
        {
            getWindow().getDecorView().requestLayout();
            getWindow().getDecorView().setSystemUiVisibility(0x00001706);
        }
        if (hasFocus)
        {
            try
            {
                // The container is fetched again from ApplicationContext before use.
                applicationContainer = (ApplicationContainer) ApplicationContext
                        .getInstance().getAbstractContainer();
                // The table is looked up by this activity's table id. This local shadows the
                // currentActiveTable field, which is left unchanged.
                Table currentActiveTable = applicationContainer.getGameTablesMap().get(getTableID());
                if (currentActiveTable != null)
                {
                    BaseGameFragment basegameFragment = getFragmentForTable(currentActiveTable);

                    // Timers are looked up by table id plus "-cfs" or "-startTimer" (as GameService
                    // registers them). Each refresh runs only while that timer exists and the
                    // fragment reports the matching flow as active.
                    if (ThreadMonitors.getInstance().getTimer(currentActiveTable.getTableId() +
                            "-cfs") != null && basegameFragment.isCardsFlowActive())
                    {
                        basegameFragment.refreshTable(currentActiveTable);
                    }

                    // While a start timer exists, a table that TableUtil reports as running is
                    // redrawn; otherwise the start timer is shown again.
                    if (ThreadMonitors.getInstance().getTimer(currentActiveTable.getTableId() +
                            "-startTimer") != null && basegameFragment.isStartTimerActive())
                    {
                        boolean isTableRunning = TableUtil.getInstance().isTableRunning(currentActiveTable);
                        if (isTableRunning)
                        {
                            basegameFragment.refreshTable(currentActiveTable);
                        }
                        else
                        {
                            basegameFragment.showStartTimer(currentActiveTable);
                        }

                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The value set here is what dispatchLifecycleEvent uses to reach the table's game switches.
     */
    public void setCurrentActiveTable(Table currentActiveTable)
    {
        this.currentActiveTable = currentActiveTable;
    }
}
