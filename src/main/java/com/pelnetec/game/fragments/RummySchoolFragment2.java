/*
 * Runs an interactive rummy lesson on a demo table. A start screen picks the language, lesson
 * videos can play from files on the device, and then a scripted hand is dealt, grouped, discarded
 * and shown while audio and popup texts explain each step. Progress is a chain of delayed posts on
 * commonHandler: the static currentUserInteractionStatus counts the steps, and rsScreenStatus
 * tells the shared Group button listener in onCardSelected which group is being made.
 * onLanguageSelected fills the per-language text and audio maps, so a language must be chosen
 * before showTableActionWithAudio2 runs. onCreateView starts the flow through startBasicCardsInfo2
 * and showStartScreen, and the Next and Back buttons wired in setupNavigationButtons then move
 * through videos or tutorial steps until the congrats screen.
 */
package com.pelnetec.game.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.AppConstants;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.adapter.LearnRummyLanguageAdapter;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.RSCardLayout;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.dialog.GameAlertDialogFragment;
import com.pelnetec.game.dialog.GameDialogConstants;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.fragments.viewmodels.RummySchoolViewModel;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.game.uiutils.MuteClickListener;
import com.pelnetec.game.utils.DownloadCompleteListener;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.learn.handler.LearnRummyDataHandler;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.Connectivity;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.crashlogs.AppUtils;
import com.pelnetec.game.animations.BaseTranslateAnimation;
import com.pelnetec.game.components.Position;
import com.pelnetec.game.components.ThreeLayerImageView;
import com.pelnetec.game.domain.Table;
import android.animation.Animator;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.airbnb.lottie.LottieDrawable;
import com.pelnetec.ClientApplication;
import com.pelnetec.R;
import com.pelnetec.clevertap.RummySchoolEvent;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.game.pojo.CFS;
import com.pelnetec.game.timers.CFSTimer;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.logging.RummyLogger;
import android.graphics.drawable.LayerDrawable;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.uiutils.SoundUtils;
import com.pelnetec.lobby.io.LobbyIOClient;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.RummySchoolUserDataModel;
import com.pelnetec.game.domain.PlayCardInfo;
import java.util.Collections;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import com.pelnetec.activity.GameActivity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.airbnb.lottie.LottieComposition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rensalia.models.rummySchool.RummySchoolLanguageModel;
import com.pelnetec.game.utils.DownloadTrackerClass;
import com.pelnetec.game.utils.TableUtilKt;
import com.pelnetec.game.utils.VideoDownloadUtils;
import com.pelnetec.tracking.NetworkConnectionState;
import com.pelnetec.tracking.NetworkState;
import kotlin.Pair;
import android.content.res.Resources;



public class RummySchoolFragment2 extends MultiGameViewFragment {

    /**
     * Loading dialog for a lesson video that is not on the device yet. It is created in
     * onCreateView and shown again by onNetworkStateChanged when the connection returns. Every
     * dismiss goes through LobbyUtils, and its return value is stored back here so later calls see
     * the current instance.
     */
    ProgressDialog videoNotFoundPD;
    /**
     * Context captured in onCreateView, only when getContext() is non-null there. Resources,
     * sounds and the progress dialog read it instead of calling getContext() again.
     */
    Context fragmentContext;
    /**
     * Tutorial step counter, static so every instance of this class shares it.
     * startUserInteraction2 and onLearnAgainClick set it to 0, then each step adds to it: Next
     * gives 1, the open-card pick 2, the second group 3 and then 6, the set 7, Next 8, the discard
     * 9, the opponent's turn 10, the fourth group 13, and Next 14. checkUserInteractionStatus acts
     * on 0, 1, 3, 8 and 14, the Back button acts on 13, 7 and 0, and onGameResume shows the idle
     * hint while the counter is below 14.
     */
    private static int currentUserInteractionStatus = 0;

    /**
     * Prefix added to the tutorial's log lines.
     */
    String RB_TAG = "bassics--->";

    /**
     * Demo opponent that setupDemoTable creates at seat "4" under the name "Opponent".
     * scheduleNextLessonStep hands its name to showPlayerTurn, so it must exist before the discard
     * step.
     */
    private GamePlayer opponentPlayer;

    /**
     * The only tooltip the lesson tracks. Each new tooltip is stored here after the previous one
     * is dismissed, and onResume shows it again if it is neither showing nor dismissed.
     */
    SimpleTooltip toolTip = null;
    boolean secondGroup = false;
    boolean thirdGroup = false;
    boolean fourthGroup = false;
    boolean deckcard1Drawn = false;
    boolean deckcard2Drawn = false;
    /**
     * Label that JokerHintTask sizes and places next to the joker card.
     */
    private TextView iv_joker_hint;
    /**
     * Label that OpenCardLabelTask sizes and places over the open card.
     */
    private TextView tv_openCard;
    /**
     * Application-wide container taken from the ApplicationContext singleton when the fragment
     * object is built. It supplies the logged-in player, the game activity for the table and the
     * lobby IO map.
     */
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private View fragview;
    ArrayList<Integer> selectedCardsList = new ArrayList<>();
    /**
     * Set to true by onShowSelected once the lesson's show is placed. After that, onDoneClicked
     * goes to handleShowConfirmed instead of resuming, and animateHintView hides hint views
     * instead of bouncing them.
     */
    private boolean isShowConfirmed = false;
    /**
     * Group label texts read from the game string table when the fragment is built;
     * showWrongShowGroupStatus writes them on the labels above each group. The second-sequence and
     * sequence labels both read GameStrings.SEQUENCE, so they show the same text.
     */
    protected final String GROUP_STATUS_PURE_SEQUENCE = StringManager.getInstance().getGameData().get(GameStrings.PURE_SEQ);
    protected final String GROUP_STATUS_SECOND_SEQUENCE = StringManager.getInstance().getGameData().get(GameStrings.SEQUENCE);
    protected final String GROUP_STATUS_SET = StringManager.getInstance().getGameData().get(GameStrings.SET);
    protected final String GROUP_STATUS_SEQUENCE = StringManager.getInstance().getGameData().get(GameStrings.SEQUENCE);
    /**
     * Created in onCreateView through ViewModelProvider. It holds the chosen language model, the
     * school config, the text source for screen labels, the video paths and the folder the videos
     * are read from.
     */
    private RummySchoolViewModel viewModel;
    /**
     * Adapter for the horizontal language list; setupLanguageSelection builds it and observes its
     * update live data.
     */
    private LearnRummyLanguageAdapter languageAdapter;
    private RecyclerView languageSelectionRV;
    private TextView popup_text_title_tv;
    private TextView popup_text_subtitle_TV;
    private Button lr_back_button;
    private Button lr_next_button;
    /**
     * True while the fragment is on screen. onCreateView and onResume set it, and onPause clears
     * it when a lesson sound exists. playLessonSound starts the sound muted while this is false.
     */
    private boolean isScreenActive;
    /**
     * Popup that carries each step's title and subtitle. onCreateView sizes it from the screen,
     * and showTableActionWithAudio2 shows or hides it.
     */
    private View learn_rummy_audio_view;

    VideoView rbVideoView;

    GameAlertDialogFragment networkJoinBackDialog;

    LottieAnimationView congratsLottie;
    ConstraintLayout lrCongratsScreen;
    TextView lrPracticeGamesBtn;
    TextView lrRestartBtn;

    /**
     * Counts reported by sendRummySchoolEvent. They start as one failure and no success, so any
     * report made before the congrats screen carries failCount 1. showCongratsScreen sets them to
     * 0 and 1, and completeRummySchoolStep adds one success per finished step.
     */
    private int failCount = 1;

    private int successCount = 0;

    /**
     * Step numbers that showTableActionWithAudio2 understands, one per audio and popup. Most
     * callers pass the bare numbers, which match these names: 9 is ACTION_9_OPP_TURN and 15 is
     * ACTION_15_SHOW_BTN.
     */
    private static final int ACTION_0_CUT_FOR_SEAT = 0;
    private static final int ACTION_1_PICK_OPEN_CARD = 1;
    private static final int ACTION_2_OPEN_CARD_SUCCESS = 2;
    private static final int ACTION_3_GROUP_CARDS_1 = 3;
    private static final int ACTION_4_GROUP_CARDS_PURE_SEQ = 4;
    private static final int ACTION_5_GROUP_CARDS_2ND_SEQ = 5;
    private static final int ACTION_6_SET_INFO = 6;
    private static final int ACTION_7_GROUP_2_SET = 7;
    private static final int ACTION_8_DISCARD_A_CARD = 8;
    private static final int ACTION_9_OPP_TURN = 9;
    private static final int ACTION_10_ITS_YOUR_TURN = 10;
    private static final int ACTION_11_DECK_CARD = 11;
    private static final int ACTION_12_GROUP_CARDS_3 = 12;
    private static final int ACTION_13_GROUP_4_INFO = 13;
    private static final int ACTION_14_LEFT_OVER_CARD = 14;
    private static final int ACTION_15_SHOW_BTN = 15;
    private static final int ACTION_16_SUBMIT_BTN = 16;

    /**
     * Delays in milliseconds. setupDemoTable posts its five steps at the same moment using the
     * SECTION_1 values, so they fire 1, 3, 5, 7 and 9 seconds after the call, two seconds apart.
     */
    private final int SECTION_1_STEP_1 = 1000,
            SECTION_1_STEP_2 = 3000,
            SECTION_1_STEP_3 = 5000,
            SECTION_1_STEP_4 = 7000,
            SECTION_1_STEP_5 = 9000,
            SECTION_2_STEP_1 = 4000,
            SECTION_3_STEP_1 = 6000,
            SECTION_4_STEP_1 = 4000,
            SECTION_5_STEP_1 = 4000,
            SECTION_6_STEP_1 = 6000,
            SECTION_7_STEP_1 = 4000,
            SECTION_8_STEP_1 = 4000,
            SECTION_8_STEP_2 = 4000,
            SECTION_8_STEP_3 = 4000,
            SECTION_9_STEP_1 = 4000,
            SECTION_10_STEP_1 = 6000;

    private boolean isLastAction = false;
    private final int SECONDS_2 = 2000;
    private final int SECONDS_3 = 3000;
    private final int SECONDS_4 = 4000;
    /**
     * Arrow hint views keyed by card index written as a string. ArrowHintTask looks one up and
     * passes it to animateHintView.
     */
    private HashMap<String, View> arrowList = new HashMap<>();
    /**
     * Name of the highlight step last set by showCardHighlightWithArrow2. The Group button
     * listener built in onCardSelected reads it to decide which group a tap completes: "2ndGroup",
     * "3rdGroup" or "4thGroup". With any other value the tap only sends its event and hides the
     * hint.
     */
    private String rsScreenStatus = "";
    /** The card the player was asked to discard in the current step (set before the discard). */
    private String discardedCardId;

    /**
     * True once the table part of the lesson starts. While it is set, Next advances tutorial steps
     * instead of videos, Back follows the step counter, and setNavigationButtonsVisibility may
     * show the Back button. Back at step 0 and onLearnAgainClick clear it.
     */
    private boolean isUserInteractionStarted = false;

    /**
     * Single handler behind every timed step. It is built with the no-argument constructor, so its
     * posts run on the looper of the thread that creates the fragment. onDestroy removes all its
     * callbacks, which stops a lesson that is still counting down.
     */
    private final Handler commonHandler = new Handler();
    /**
     * Index, in the language model's file list, of the video shown last; -1 before any video.
     * getAdjacentVideoFile moves it by one before each lookup. playNextVideo names the file it
     * checks with this index plus 2, so from -1 the first check is for the "_o1_" file.
     */
    private int lastPlayedVideoIndex = -1;
    /**
     * Playback position in milliseconds to resume at. pauseRbVideo keeps the larger of this value
     * and the current position. onVideoCompleted sets it to the duration minus 1, so a resume
     * lands on the last frame. Next and Back reset it to 0 before playing another video.
     */
    private int videoPosition = 0;
    ConstraintLayout videoFlow;
    /**
     * Key into onTableMessageMap and onTableAudioMap. onLanguageSelected replaces it with the
     * chosen language code, and only the codes "en" and "hi" get entries in the maps.
     */
    String currentSelectedLanguage = "hindi";
    /**
     * Last connection state seen by onNetworkStateChanged. When the next video is missing,
     * playNextVideo uses it to choose between the network-loss path and waiting for the download.
     */
    private boolean isNetworkAvailable = true;
    /**
     * Popup and tooltip texts, keyed by language code and then by text key. onLanguageSelected
     * fills it; showTableActionWithAudio2 and the tooltip steps read it.
     */
    HashMap<String, HashMap<String, String>> onTableMessageMap = new HashMap<>();
    /**
     * Raw sound resource ids, keyed by language code and then by SOUND_LR_AUDIO key. It is filled
     * together with onTableMessageMap.
     */
    HashMap<String, HashMap<String, Integer>> onTableAudioMap = new HashMap<>();
    ImageView rummyBasicsBanner;
    ConstraintLayout rummyBasicsLayout;
    ConstraintLayout rummyBasicsStartContent;
    LottieAnimationView rummyBasicsLottie;
    LottieAnimationView glowHighlightLottie;
    TextView rummyBasicsTitle;
    TextView rummyBasicsSubTitle;
    Button rummyBasicsBtn;
    /**
     * Set the first time the selection contains "c6". Only on that first time does onCardSelected
     * play the show step and light the Show button; later selections skip it until
     * onLearnAgainClick clears the flag.
     */
    private boolean showButtonShownAtEndOfRS = false;
    /**
     * Running delay for highlightGroupOfCardsWithDelay. Each call resets it to 300 and raises it
     * by 300 per highlighted card.
     */
    int cardHighlightDelay = 300;
    /**
     * Running delay for the simulated taps in autoLiftCards; each call resets it to 1000.
     */
    int delay = 300;
    LearnRummyDataHandler dataHandler;
    ImageView lr_mute_button;
    ConstraintLayout videoViewParent;
    /**
     * Mute control of the lesson sound started by playLessonSound. onMuteClicked, onPause and
     * onResume toggle the sound through it. It stays null until the first step's sound plays.
     */
    private MuteClickListener listener;
    /**
     * Called when a waited-for video download finishes; waitAndPlayVideo2 registers it through
     * DownloadTrackerClass. It dismisses the loading dialog and posts playRummyBasicsVideo(true)
     * to the main looper, so the video view is touched on the main thread whatever thread calls
     * back. It also removes the download listener from ConfigRummy, so one download starts one
     * video.
     */
    DownloadCompleteListener downloadListener =new DownloadCompleteListener() {
        @Override
        public void onDownloadComplete() {
            try{
                DisplayUtils.getInstance().logDebug("PD Flow","Playing Video");
                DisplayUtils.getInstance().logDebug("PD Flow","is PD showing: "+videoNotFoundPD.isShowing());
                videoNotFoundPD = LobbyUtils.getInstance().dismissProgressDialog(videoNotFoundPD);
                new Handler(Looper.getMainLooper()).post(this::onVideoReady);
                ConfigRummy.getInstance().setDfListener(null);
            }
            catch(Exception e){
                DisplayUtils.getInstance().logException(fragmentContext,e);
            }
        }
        // Moves to the next file through getAdjacentVideoFile and plays it.
        public final void onVideoReady() {
            playRummyBasicsVideo(true);
        }
    };


    /**
     * Static access to the step counter for code outside the instance.
     */
    public static int getCurrentUserInteractionStatus() {
        return currentUserInteractionStatus;
    }

    public static void setCurrentUserInteractionStatus(int currentUserInteractionStatus) {
        RummySchoolFragment2.currentUserInteractionStatus = currentUserInteractionStatus;
    }

    // Orders files by their name
    public static int compareFilesByName(File file, File otherFile) {
        // String.compareTo compares character codes, so "_o10_" sorts before "_o2_".
        // getAdjacentVideoFile finds files by exact name, so this order only affects the logged
        // list.
        return file.getName().compareTo(otherFile.getName());
    }

    /**
     * True when sound is muted. While it is true, toggleMuteAudio and setupMuteButtonForPlayer set
     * the video's volume to 0 and playLessonSound starts lesson sounds muted. It also drives the
     * mute button's activated state.
     */
    private boolean muteButtonActive = false;
    /**
     * Screen name sent with analytics events: the video path while videos play, the step title
     * during the table part, and fixed names for the start and continue screens.
     */
    private String rummyBasicsCurrentScreen;

    /**
     * Mute click handler while a lesson sound plays; playLessonSound installs it. The event's
     * label is the action the click performs, "Audio On" when the sound is currently muted. The
     * listener then flips the sound and returns the new mute state, which is stored and shown on
     * the button.
     */
    public final void onMuteClicked(View view){
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_audioOnOffclick",
                CTEncoder.getInstance().buildScreenActionEvent(rummyBasicsCurrentScreen,muteButtonActive?"Audio On":"Audio Off"));
        muteButtonActive = listener.onMuteToggled(muteButtonActive);
        lr_mute_button.setActivated(muteButtonActive);
    }


    /**
     * Sends only the retry-click event, with the chosen language code.
     */
    public void onRetry(){
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_showbutton_click",CTEncoder.getInstance().buildLanguageUserEvent(viewModel.getLanguageModel().getLanguageCode()));
    }

    /**
     * Prepared-listener action set by setupVideoListeners. It hides the start layout, applies the
     * mute state to the new player and hides Next while the video runs. Back shows only when an
     * earlier video exists, that is, when the index is above 0.
     */
    public final void showVideoPlayer(MediaPlayer mp){
        rummyBasicsLayout.setVisibility(View.GONE);
        setupMuteButtonForPlayer(mp);
        setNavigationButtonsVisibility(View.GONE);
        DisplayUtils.getInstance().logDebug(TAG, " video view width:" + mp.getVideoWidth() + " , height:" + mp.getVideoHeight());
        lr_back_button.setVisibility(lastPlayedVideoIndex>0?View.VISIBLE:View.GONE);
    }


    /**
     * Completion-listener action. Storing the duration minus 1 means a later resume seeks to the
     * end instead of replaying. The mute button is detached from the stopped player, and Next
     * appears so the user can move on.
     */
    public final void onVideoCompleted(MediaPlayer mp) {
        videoPosition = mp.getDuration() - 1;
        setupMuteButtonForPlayer(null);
        rbVideoView.stopPlayback();
        setNavigationButtonsVisibility(View.VISIBLE);
        lr_back_button.setVisibility(lastPlayedVideoIndex>0?View.VISIBLE:View.GONE);
    }


    /**
     * Leaves the lesson table: the game activity holding this table returns its fragment, which
     * closes the table with code 1 and a redirect to the game.
     */
    public void redirectToGame() {

        applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).closeTable(table, 1, GameConstants.Redirection.Game);

    }

    /**
     * Seats the local player at seat "1" and the opponent at seat "4", then posts five timed steps
     * on commonHandler. In order they are: the "this is you" tooltip with step 0's audio, the
     * opponent tooltip, the cut for seats, the demo deal with "s10" on the open card, and the
     * action buttons. Each runnable catches its own exceptions, so a failing step leaves the later
     * ones scheduled.
     */
    public final void setupDemoTable() {
        try {

            GamePlayer player = new GamePlayer();
            player.setPlayerName(applicationContainer.getPlayer().getUserName());
            player.setChips("10.0");
            player.setSeatPosition("1");
            player.setGender("M");
            player.setStatus(101);
            // Both demo players go into the table's player list as well as the player view group.
            // setupCfsSeats and showPlayerStatuses later walk that list.
            table.getPlayers().add(player);
            addPlayerToTable(table, player);
            final Handler handler = commonHandler;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        String toolTipMsg = onTableMessageMap.get(currentSelectedLanguage).get("this_is_you");
                        // The tooltip is anchored on the avatar inside the local player's view,
                        // found by user name.
                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.VIEW_TYPE_LOBBY_TOOLTIP, playerViewGroup.findPlayerView(applicationContainer.getPlayer().getUserName()).findViewById(com.pelnetec.R.id.playerAvatarParent), toolTipMsg, true, false, table.getTableId());
                        toolTip.setCancelable(true);
                        toolTip.show();
                        showTableActionWithAudio2(ACTION_0_CUT_FOR_SEAT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }, SECTION_1_STEP_1);

            opponentPlayer = new GamePlayer();
            opponentPlayer.setPlayerName("Opponent");
            opponentPlayer.setChips("10.0");
            opponentPlayer.setSeatPosition("4");
            opponentPlayer.setGender("M");
            opponentPlayer.setStatus(101);
            table.getPlayers().add(opponentPlayer);

            addPlayerToTable(table, opponentPlayer);
            View opponentView = playerViewGroup.findPlayerView("Opponent");
            // The opponent's view ignores taps for the whole lesson.
            opponentView.setClickable(false);
            opponentView.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (toolTip != null) {
                            toolTip.dismiss();
                        }
                        View opponentView = playerViewGroup.findPlayerView("Opponent");
                        String optText = onTableMessageMap.get(currentSelectedLanguage).get("This_is_your_Opponent");
                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.OPPONENT_TOOLTIP, opponentView.findViewById(com.pelnetec.R.id.playerAvatarParent), optText, true, false, table.getTableId());
                        toolTip.setCancelable(true);
                        toolTip.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, SECTION_1_STEP_2);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (toolTip != null) {
                            toolTip.dismiss();
                        }
                        table.getPlayers();
                        // setupCfsSeats gives each player a cut-for-seat card and a winner flag,
                        // and showPlayerStatuses then animates them. The order matters because the
                        // animation reads those cards.
                        setupCfsSeats(table);
                        showPlayerStatuses();

                        final int childCount = gameTable.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            final boolean isPlayCard = gameTable.getChildAt(childCount) instanceof PlayCard;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, SECTION_1_STEP_3);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The table is refreshed and its state reset before the decks are shown
                        // and the demo hand is dealt.
                        refreshTable(table);
                        table.resetTableState();

                        if (toolTip != null) {
                            toolTip.dismiss();
                        }


                        openCard.setVisibility(View.VISIBLE);
                        deckCard.setVisibility(View.VISIBLE);
                        jokerCard.setVisibility(View.VISIBLE);
                        // The closed deck stays untappable until the closed-deck step makes it
                        // tappable.
                        deckCard.setClickable(false);
                        dealDemoCards();

                        // The open card shows "s10", the card the first pick step names in its
                        // English text.
                        openCard.setSource("s10");

                        if (toolTip != null) {
                            toolTip.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, SECTION_1_STEP_4);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (toolTip != null) {
                            toolTip.dismiss();
                        }

                        updateActionButtons();
                        // updateActionButtons may show Sort, so it is hidden again afterwards; the
                        // lesson lays out the groups itself.
                        sortButton.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }, SECTION_1_STEP_5);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connectivity updates are observed with the view's lifecycle owner, so they stop arriving
     * once the view is destroyed. Each update goes to onNetworkStateChanged.
     */
    public final void observeConnectivity() {
        Connectivity.INSTANCE.networkStateLive().observe(getViewLifecycleOwner(), this::onNetworkStateChanged);
    }

    /**
     * Replaces the table's hand with a fixed 13-card demo hand in a single group, sets the joker
     * to "s13", and draws the hand with every card untappable. The lists returned by the table are
     * cleared and refilled in place, so the table sees the new cards without being handed new
     * lists.
     */
    public void dealDemoCards() {
        // The card layout is an RSCardLayout (see createCardLayout), which the cast below relies
        // on; touches are turned off for the deal.
        try {
            ((RSCardLayout) cardLayout).disableTouchEvents();

            final List<String> tableCardsFull = table.getUserCards();
            List<ArrayList<String>> tableCardsGrouped = table.getCardGroups();

            // The joker is set on the table before the joker card reads it back through
            // setCutJokerTable and getJokerCard.
            table.setJokerCard("s13");
            jokerCard.setCutJokerTable(table);
            jokerCard.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(this));
            jokerCard.setSource(table.getJokerCard());

            tableCardsFull.clear();
            tableCardsGrouped.clear();

            tableCardsFull.add("s12");
            tableCardsFull.add("h2");
            tableCardsFull.add("h3");
            tableCardsFull.add("s9");
            tableCardsFull.add("h13");
            tableCardsFull.add("d1");
            tableCardsFull.add("d5");
            tableCardsFull.add("c6");
            tableCardsFull.add("s11");
            tableCardsFull.add("d4");
            tableCardsFull.add("c1");
            tableCardsFull.add("jr");
            tableCardsFull.add("c10");


            // All 13 cards form one group for now; onCardsDealt lays them out again as the "sort"
            // groups.
            ArrayList<String> cardsRow1 = new ArrayList<>();
            cardsRow1.addAll(tableCardsFull);
            tableCardsGrouped.add(cardsRow1);
            cardLayout.updateCardSources();
            cardLayout.setVisibility(View.VISIBLE);

            if (toolTip != null) {
                toolTip.dismiss();
            }

            disableCards();
            // the demo hand is dealt on the device: its deal ends here (the 13-card tip, then Next)
            onCardsDealt();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reports a Next result only after at least one video has played. It names the path at
     * lastPlayedVideoIndex plus 2, the same offset playNextVideo uses for the file it looks for.
     */
    public final void trackNextClick(String label) {
        if(lastPlayedVideoIndex!=-1)
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_nextclickstatus", CTEncoder.getInstance().buildClickResultEvent(label,viewModel.getVideoPathAt(lastPlayedVideoIndex+2)));
    }


    /**
     * Simulates taps on the cards at the given indexes by calling performClick on them one at a
     * time, starting one second after the call. With dicardLift true the cards are visited from
     * the right end down, 600 ms apart; otherwise from the left, 300 ms apart. Example: "4thGroup"
     * passes [10, 11, 13] with true, so card 13 is tapped at 1000 ms, card 11 at 1600 ms and card
     * 10 at 2200 ms.
     */
    public final void autoLiftCards(final ArrayList<Integer> clickableCardindexes,boolean dicardLift) {

        DisplayUtils.getInstance().logDebug(TAG, RB_TAG+"autoLiftCardsForGroup()" );
        delay = 1000;
        if(dicardLift) {
            for (int i = cardLayout.getChildCount(); i >= 0; i--) {

                final ThreeLayerImageView mImageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                if(containsInt(clickableCardindexes,i)) {
                            commonHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mImageView.performClick();
                                }
                            }, delay);
                            delay += 600;

                }

            }
        }else {
                for (int i = 0; i < cardLayout.getChildCount(); i++) {

                    final ThreeLayerImageView mImageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                    if(containsInt(clickableCardindexes,i)) {
                        commonHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mImageView.performClick();
                            }
                        }, delay);

                        delay += 300;
                    }
                }
            }

    }

    public void doNothing() {

    }
    /**
     * True when any selected source equals "c6", ignoring case; onCardSelected uses it to start
     * the show step. containsClub6 makes the same test.
     */
    public final boolean containsSixOfClubs(final ArrayList<String> selectedcards){
        for(int k=0;k<selectedcards.size();k++){
            if("c6".equalsIgnoreCase(selectedcards.get(k))){
                return true;
            }
        }
        return false;
    }
    /**
     * Draws a status label over each group of the hand after a show. The argument picks how many
     * groups get a label and which text each gets: "firstgroup" one, "secondgroup" two,
     * "thirdgroup" three, "fourthgroup" four. The work is posted to cardLayout, so group positions
     * and card sizes are read after layout.
     */
    public void showWrongShowGroupStatus(final String remaningGroup) {
        try {
            if (cardLayout == null) {
                return;
            }
            cardLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isResumed){
                            resetWshowOnResume = true;
                        }
                        removeGroupStatusViews();
                        int[] coordinates = new int[2];  // [0]: X coordinate, [1]: Y coordinate
                        cardLayout.getLocationInWindow(coordinates);
                        int rootViewX = coordinates[0];

                        PlayCard childView = ((PlayCard) cardLayout.getChildAt(0));
                        int cardWidth = childView.getCalculatedWidth();

                        // The inset is 3% of the card width: a 200 px card trims 6 px from each
                        // side of every label.
                        cardWidth = (int) ((cardWidth * 3.0f) / 100);

                        ArrayList<Position> mLastSelectedGroupPositions = cardLayout.getGroupPositions();
                        ArrayList<Position> mLastSelectedGroupPositionsWithOCard = new ArrayList<Position>();
                        // Each group span is shifted by the hand's window x and trimmed by the
                        // inset at both ends. Example: a group from 100 to 500, with the hand at x
                        // 40 and a 6 px inset, becomes 146 to 534, a 388 px label.
                        for (Position p : mLastSelectedGroupPositions) {
                            Position mNewPositionsForA = new Position();
                            mNewPositionsForA.setBegin((p.getBegin()) + rootViewX + cardWidth);
                            mNewPositionsForA.setEnd(p.getEnd() + rootViewX - cardWidth);
                            mLastSelectedGroupPositionsWithOCard.add(mNewPositionsForA);
                        }

                        // The loop runs over the table's groups, but only the indexes the chosen
                        // case names get a label. For "fourthgroup" the texts for groups 0 to 3
                        // are pure sequence, second sequence, set and sequence.
                        for (int i = 0; i < table.getCardGroups().size(); i++) {
                            if (remaningGroup.equalsIgnoreCase("firstgroup")) {
                                if (i == 0) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    // createMessageView inserts the label at cardLayout's index in
                                    // gameTable, so the label is drawn beneath the cards.
                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_PURE_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    // The background is the tags_rounded_corners drawable set in
                                    // createMessageView; it is cast to GradientDrawable so it can
                                    // be recoloured with the theme's primary colour.
                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    // The label's y is the hand's top plus 30, plus 5% of the card
                                    // height, minus 20% of it. Example: a 300 px card gives 15 -
                                    // 60 = -45, so the label sits 15 px above the hand's top.
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                }

                            } else if (remaningGroup.equalsIgnoreCase("secondgroup")) {
                                // For "secondgroup", group 0 gets the second-sequence text and
                                // group 1 the pure-sequence text.
                                if (i == 0) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SECOND_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 1) {
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));
                                    View view = null;
                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_PURE_SEQUENCE);


                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                }
                            } else if (remaningGroup.equalsIgnoreCase("thirdgroup")) {
                                // For "thirdgroup", groups 0, 1 and 2 get the set, second-sequence
                                // and pure-sequence texts.
                                if (i == 0) {
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));
                                    View view = null;

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SET);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 1) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SECOND_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 2) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_PURE_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);


                                }
                            } else if (remaningGroup.equalsIgnoreCase("fourthgroup")) {
                                // For "fourthgroup" the order is pure sequence, second sequence,
                                // set and sequence; animateShowCard uses this case.
                                if (i == 0) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_PURE_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 1) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SECOND_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);

                                } else if (i == 2) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SET);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);


                                } else if (i == 3) {
                                    View view = null;
                                    int groupWidth = Math.abs((mLastSelectedGroupPositionsWithOCard.get(i).getBegin()) - (mLastSelectedGroupPositionsWithOCard.get(i).getEnd()));

                                    view = createMessageView(groupWidth, gameTable.indexOfChild(cardLayout), 20, i, GROUP_STATUS_SEQUENCE);

                                    wrongShowGroupStatusViews.add(view);
                                    int asIfYouNeedLeft = mLastSelectedGroupPositionsWithOCard.get(i).getBegin();
                                    int asIfYouNeedTop = coordinates[1];


                                    GradientDrawable drawable = (GradientDrawable) view.getBackground();
                                    drawable.setColor(getResources().getColor(rummyTheme.getPrimaryColor()));

                                    int childViewHeightAvg = childView.getCalculatedHeight();
                                    childViewHeightAvg = (childViewHeightAvg * 20) / 100;
                                    float avergeYCord = (childView.getCalculatedHeight() * 5) / 100.0f;
                                    avergeYCord = asIfYouNeedTop +30 + (avergeYCord - childViewHeightAvg);

                                    view.setX(asIfYouNeedLeft);
                                    view.setY(avergeYCord);


                                }
                            }
                        }

                    }catch (Exception e){
                        DisplayUtils.getInstance().logException(getContext(),e);
                    }
                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bounces a hint view up by a fifth of its height and back, 400 ms each way, without end; for
     * a 50 px view that is 10 px. Once the show is confirmed, the view is hidden instead.
     */
    public void animateHintView(final View view) {
        try {
            if (!isShowConfirmed) {
                TranslateAnimation animate = new TranslateAnimation(
                        0,                 // fromXDelta
                        0,                 // toXDelta
                        0,  // fromYDelta
                        -(view.getHeight() / 5));                // toYDelta
                animate.setDuration(400);
                animate.setRepeatCount(Animation.INFINITE);
                animate.setRepeatMode(Animation.REVERSE);
                view.startAnimation(animate);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Action of the Submit button built by addSubmitButton. Before a show is placed the tap
     * resumes the game; after onShowSelected it goes to handleShowConfirmed. onShowSelected also
     * replaces this listener with its own.
     */
    public void onDoneClicked() {
        try{
            if (isShowConfirmed) {
                handleShowConfirmed();
            } else {
                onGameResume();
            }
        }catch (Exception e){
            DisplayUtils.getInstance().logException(getContext(),e);
        }
    }

    /**
     * Returns true only when a learn-video file with this exact name is found among the known
     * learn-rummy video files (playNextVideo's check whether the next video is there).
     */
    @Override
    public boolean isCardInDeck(String fileName) {
        // The video folder is listed again on every call, and playNextVideo calls this twice per
        // attempt, once for its log line.
        return findFileByName(getLearnRummyVideoFiles(), fileName) != null;
    }

    /**
     * Plays the opponent's discard. An animation card moves from the last card of the local hand
     * to the open card in 400 ms, and 500 ms after the start executeDiscard puts the card on the
     * open pile for "Opponent". The overlay over the open card is refreshed 100 ms later, once the
     * discard has changed the open card.
     */
    public final void animateDiscard(final String discardCardSource) {

        // One animation card is created on first use and reused after that.
        if (discardAnimationCard == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            discardAnimationCard = new PlayCard(getContext(), gameTable, table, getThemeType());
            discardAnimationCard.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(this));
            discardAnimationCard.setTobeDragAndDrop(true);
            discardAnimationCard.setSource(discardCardSource);
            discardAnimationCard.setLayoutParams(params);
            discardAnimationCard.setStartGameAnimationCard(true);
            gameTable.addView(discardAnimationCard);
        } else {
            // Removing the reused card and adding it again makes it the last child of gameTable,
            // so it draws above the table.
            if (discardAnimationCard.getParent() != null || (gameTable.indexOfChild(discardAnimationCard) >= 0)) {
                gameTable.removeView(discardAnimationCard);
            }
            gameTable.addView(discardAnimationCard);
            discardAnimationCard.setVisibility(View.VISIBLE);
            discardAnimationCard.setSource(discardCardSource);
        }


        int[] locations = new int[2];

        // The start point is the window position of the hand's last card.
        cardLayout.getChildAt(cardLayout.getChildCount() - 1).getLocationInWindow(locations);
        int leftMargin = locations[0];
        int topMargin = locations[1];
        CommonMethods.log("Status after removing card " + leftMargin + " -  " + topMargin);

        Animation animate = new BaseTranslateAnimation(leftMargin, (int) openCard.getX(), topMargin, (int) openCard.getY(), table);
        animate.setDuration(400);
        animate.setFillAfter(true);
        discardAnimationCard.setAnimation(animate);
        animate.start();

        CommonMethods.log("Animating open card 1");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                executeDiscard(table, discardCardSource, "Opponent", "", 20, true);
                RummySchoolFragment2.this.commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RummySchoolFragment2.this.updateDiscardedOverlapView();
                    }
                }, 100);
            }
        }, 500);
    }

    /**
     * Animates one player's cut-for-seat card from the closed deck to that player's seat; position
     * and scale (down to 0.75) change together over 600 ms. When pureCall is true and the local
     * player won the cut, a glow card appears behind the card as the move ends. An auto-dismissing
     * tooltip then tells the player they got the higher card.
     */
    public final void animateCutForSeat(final Table table, String receivingPLayerId, String cardSource, boolean pureCall) {
        try {
            AppUtils.getInstance().logInfo("From : ", "playCutForSeatAnimation() ");
            // The table timer is hidden and cleared so it does not show over the lesson.
            if (gameTableTimertv != null) {
                DisplayUtils.getInstance().logDebug(TAG, "RS gameTableTimertv set text empty.");
                gameTableTimertv.setVisibility(View.INVISIBLE);
                gameTableTimertv.setText("");
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final PlayCard playCard = new PlayCard(getContext(), gameTable, table, getThemeType());
            playCard.setStartGameAnimationCard(true);

            playCard.setTag("card");
            playCard.setLayoutParams(params);
            playCard.setSource(cardSource);
            playCard.setX(deckCard.getX());
            playCard.setY(deckCard.getY());

            // The card is inserted at playerViewGroup's index when that view is in gameTable, then
            // brought to the front.
            if (playerViewGroup != null && gameTable.indexOfChild(playerViewGroup) != -1) {
                gameTable.addView(playCard, gameTable.indexOfChild(playerViewGroup));
            } else {
                gameTable.addView(playCard);
            }

            playCard.bringToFront();

            final int[] destinationPosition = playerViewGroup.getPlayerPositionByName(receivingPLayerId);

            // The target x is shifted left by half the measured width. For the local player,
            // y is also raised by the measured height, so the card stops above that player's
            // seat instead of over it.
            int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            playCard.measure(unspecifiedSpec, unspecifiedSpec);
            // Example: a measured width of 120 px moves the target 60 px left, so the card's
            // centre lands on the seat's x.
            destinationPosition[0] = (destinationPosition[0] - (playCard.getMeasuredWidth() / 2));
            if (receivingPLayerId.equalsIgnoreCase(getLoggedInPlayerName())) {
                destinationPosition[1] = (destinationPosition[1] - (playCard.getMeasuredHeight()));
            } else {
                destinationPosition[1] = (destinationPosition[1]);
            }


            ObjectAnimator objectAnimator = new ObjectAnimator();
            objectAnimator.setTarget(playCard);
            objectAnimator.setFloatValues(playCard.getX(), destinationPosition[0]);
            objectAnimator.setPropertyName("x");

            ObjectAnimator objectAnimatorY = new ObjectAnimator();
            objectAnimatorY.setTarget(playCard);
            objectAnimatorY.setFloatValues(playCard.getY(), destinationPosition[1]);
            objectAnimatorY.setPropertyName("y");

            ObjectAnimator objectAnimatorScaleX = new ObjectAnimator();
            objectAnimatorScaleX.setTarget(playCard);
            objectAnimatorScaleX.setFloatValues(playCard.getScaleX(), .75f);
            objectAnimatorScaleX.setPropertyName("scaleX");

            ObjectAnimator objectAnimatorScaleY = new ObjectAnimator();
            objectAnimatorScaleY.setTarget(playCard);
            objectAnimatorScaleY.setFloatValues(playCard.getScaleY(), .75f);
            objectAnimatorScaleY.setPropertyName("scaleY");

            AnimatorSet set = new AnimatorSet();

            set.playTogether(objectAnimator, objectAnimatorY, objectAnimatorScaleX, objectAnimatorScaleY);
            set.setDuration(600);

            // A one-element array lets the runnable below store the glow card while the local
            // variable itself stays final.
            final PlayCard[] glowCard = {null};

            if (pureCall) {
                // The post waits the animator set's 600 ms, so the glow takes the card's final
                // position, read when the runnable runs.
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isTossWinner()) {
                                glowCard[0] = new PlayCard(getContext(), gameTable, table, getThemeType());
                                glowCard[0].setTag("glow");
                                glowCard[0].setStartGameAnimationCard(true);
                                glowCard[0].setLayoutParams(params);
                                glowCard[0].setScaleX(.9f);
                                glowCard[0].setScaleY(.9f);
                                glowCard[0].setSource("cfs_glow");
                                glowCard[0].setX(playCard.getX());
                                glowCard[0].setY(playCard.getY());
                                // Inserted at the card's index, so the glow draws just behind it.
                                gameTable.addView(glowCard[0], gameTable.indexOfChild(playCard));

                                ObjectAnimator randomAnimator = new ObjectAnimator();
                                String message = onTableMessageMap.get(currentSelectedLanguage).get("You_got_the_higher_card");

                                toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.HIGHESTCARD, glowCard[0], message, true, false, table.getTableId());
                                toolTip.setAutoDismiss(true);
                                toolTip.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, set.getDuration());
            }

            set.start();


        } catch (Exception e) {
            CommonMethods.log("Exception while playing cut for seat animation " + e);
            e.printStackTrace();
        }

    }

    /**
     * True when any selected source equals "c10", ignoring case. In onCardSelected this turns on
     * the discard button, whose listener then discards "c10".
     */
    public final boolean containsClub10(final ArrayList<String> selectedcards){
        for(int k=0;k<selectedcards.size();k++){
            if("c10".equalsIgnoreCase(selectedcards.get(k))){
                return true;
            }
        }
        return false;
    }
    public final boolean containsClub6(final ArrayList<String> selectedcards){
        for(int k=0;k<selectedcards.size();k++){
            if("c6".equalsIgnoreCase(selectedcards.get(k))){
                return true;
            }
        }
        return false;
    }
    /**
     * Tells onCardSelected whether to light the Group button. It returns false for fewer than
     * three selected cards, otherwise true when any of them is "s9", "c1" or "d3", ignoring case.
     * Example: [d1, c1, jr] gives true through "c1"; [h2, h3, h13] gives false.
     */
    public final boolean shouldShowGroupButton(final ArrayList<String> selectedcards) {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG+"checkForGroupButtonVisibility() selectedCards:" + selectedcards.size() +" , "+selectedcards);
        if (selectedcards.size() < 3) {
            return false;
        }else{
           for(int k=0;k<selectedcards.size();k++){
               if("s9".equalsIgnoreCase(selectedcards.get(k))){
                   return true;
               }else if("c1".equalsIgnoreCase(selectedcards.get(k)) || "d3".equalsIgnoreCase(selectedcards.get(k))){
                   return true;
               }
           }
        }
        return false;
    }

    @Override
    public void showDeckHints() {
        try {
            closedDeckHintTextView.setVisibility(View.VISIBLE);
            openDeckHintTextView.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Keeps the larger of the stored and the current position, so a pause does not lower a
     * position set at completion.
     */
    public final void pauseRbVideo() {
       if(rbVideoView!=null && rbVideoView.isPlaying()){
           videoPosition = Math.max(rbVideoView.getCurrentPosition(),videoPosition);
           rbVideoView.pause();
       }
    }

    /**
     * Prepares the table for the given tutorial step.
     */
    public final void checkUserInteractionStatus(int stage) {
        DisplayUtils.getInstance().log(TAG, RB_TAG + "checkforUserInteractionStatus():" + stage);
        // Stages come from the step counter after Next or Back has changed it; values without a
        // case do nothing.
        switch (stage) {
            case 0:
                DisplayUtils.getInstance().log("File", "lastPlayedVideoIndex before: " + lastPlayedVideoIndex);
                // Stage 0 clears the table and the popup and starts the interactive part again,
                // which sets the counter back to 0.
                resetGameViews();
                refreshPlayerViews(table, 0);
                showTableActionWithAudio2(-1);
                setNavigationButtonsVisibility(View.GONE);
                clearCardLayoutFaces();
                startUserInteraction2();
                break;
            case 1:
                setNavigationButtonsVisibility(View.GONE);
                if (toolTip != null) {
                    toolTip.dismiss();
                }
                // Stage 1 lays out the "sort" hand, empties the open pile and the joker's
                // foreground, and puts "s10" on the open card. showNewGroupTip2("0") then starts
                // the open-card pick.
                setupCardLayout("Sort");
                table.getOpenCards().clear();
                jokerCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                openCard.setSource("s10");
                refreshOpenAndJokerCards();
                showNewGroupTip2("0");

                break;
            case 8:
                setNavigationButtonsVisibility(View.GONE);
                // Stage 8 lays out the hand before the discard with an empty open card, lights the
                // set cards, plays step 8 and highlights card 13.
                setupCardLayout("beforeDiscard");
                table.getOpenCards().clear();
                jokerCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                openCard.setSource("empty");
                showCardHighlightWithArrow2("Set");
                refreshOpenAndJokerCards();
                hidePickCardTip();
                showTableActionWithAudio2(stage);
                ArrayList selectedCardList = new ArrayList<>();
                selectedCardList.add(13);
                highlightGroupOfCardsWithDelay(selectedCardList);
                // After six seconds the "1stDiscard" card is highlighted and lifted, so that step
                // follows this one without any user action.
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCardHighlightWithArrow2("1stDiscard");
                    }
                }, 6000);
                break;
            case 14:
                setNavigationButtonsVisibility(View.GONE);
                // Stage 14 lays out the hand with one card left over, plays step 14 and highlights
                // card 13. Two seconds later that card alone is enabled and tappable, with a hand
                // hint, so it is the only card the user can select.
                setupCardLayout("beforeLeftOverCard");
                hidePickCardTip();
                showTableActionWithAudio2(stage);
                ArrayList cardList = new ArrayList<>();
                cardList.add(13);
                highlightSelectedCards(cardList);

                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHintForScreen("lastCard");
                        for (int i = 0; i < cardLayout.getChildCount(); i++) {

                            ThreeLayerImageView cardView = (ThreeLayerImageView) cardLayout.getChildAt(i);

                            cardView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");

                            if (containsInt(cardList, i)) {
                                cardView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null), null);
                                cardView.setEnabled(true);
                                cardView.setClickable(true);
                            } else {
                                cardView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                                cardView.setEnabled(false);
                                cardView.setClickable(false);
                            }
                        }
                    }
                }, 2000);
                break;
            case 3:
                // Stage 3 only hides the navigation buttons.
                setNavigationButtonsVisibility(View.GONE);
                break;
        }
    }
    /**
     * Plays the next lesson video, or waits for it. The file name is built from the prefix, "_o",
     * lastPlayedVideoIndex plus 2, "_", the language code and ".mp4"; from index -1 with "en" it
     * ends in "_o1_en.mp4". A file already in the folder plays at once. Otherwise, without a
     * network the network-loss path runs, and with a network the download tracker is armed so
     * downloadListener starts the video when the file arrives.
     */
    public void playNextVideo() {

        String videoFileNameToBePlayed = StringConstants.LEARN_RUMMY_VIDEO_PREFIX + "_o" + (lastPlayedVideoIndex+2) + "_" + viewModel.getLanguageModel().getLanguageCode() + ".mp4";
        DisplayUtils.getInstance().log("PD Flow", "inside playNext()");
        DisplayUtils.getInstance().log("PD Flow", "check if next file exists: " + isCardInDeck(videoFileNameToBePlayed));
        DisplayUtils.getInstance().log("PD Flow", "fileName: " + videoFileNameToBePlayed);

        if (isCardInDeck(videoFileNameToBePlayed)) {
            trackNextClick("success");
            // Any loading dialog left over from a wait is dismissed before playing.
            videoNotFoundPD = LobbyUtils.getInstance().dismissProgressDialog(videoNotFoundPD);
            // playRummyBasicsVideo moves the index up by one before picking the file from the
            // language model's list.
            playRummyBasicsVideo(true);
        } else {
            try {
                if (!isNetworkAvailable) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_discjoinback_click", CTEncoder.getInstance()
                            .buildScreenEvent(rummyBasicsCurrentScreen));
                    onNetworkUnavailable(table);
                } else {
                    waitAndPlayVideo2(videoFileNameToBePlayed);
                }
            }
            catch (final Exception e) {
                trackNextClick("fail");
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a group status label: a rounded box msg pixels wide and heightPer percent of the
     * first card's calculated height tall, with a valid icon and the text centred in it. It is
     * inserted into gameTable at index pos. Example: a 300 px card with heightPer 20 gives a 60 px
     * tall label. The layout is returned even when building it failed partway.
     */
    public View createMessageView(int msg, int pos, int heightPer, int paddingFactor, String data) {
        RelativeLayout mainLayout = new RelativeLayout(getContext());
        try {
            int cardheight = ((PlayCard) cardLayout.getChildAt(0)).getCalculatedHeight();
            int top_btn_text_per = cardheight * heightPer / 100;
            mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(msg, top_btn_text_per));
            mainLayout.setBackgroundResource(R.drawable.tags_rounded_corners);

            RelativeLayout.LayoutParams mainlayout_params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mainlayout_params.addRule(RelativeLayout.CENTER_IN_PARENT);

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);

            TextView tv = new TextView(getContext());
            tv.setText("" + data);

            ImageView iv = new ImageView(getContext());
            iv.setImageResource(R.drawable.valid);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.valid_invalid_text_font_size));

            CustomFontUtils.getInstance().setFont(getContext(), tv, 2);

            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.label_color_in_advanced_lobby));

            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tv_params.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen._3sdp));
            tv.setLayoutParams(tv_params);

            linearLayout.addView(iv);
            linearLayout.addView(tv);
            linearLayout.setLayoutParams(mainlayout_params);

            mainLayout.addView(linearLayout);

            gameTable.addView(mainLayout, pos);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return mainLayout;
    }

    public final void playRummyBasicsVideo( final Boolean isNext) {
        try {
            // The index moves before the file is looked up, so it changes even when the file is
            // missing.
            File adjacentVideoFile = getAdjacentVideoFile(isNext);
            if (adjacentVideoFile != null) {
                if (adjacentVideoFile.exists()) {
                    // The URI is parsed from the plain file path.
                    final Uri uri = Uri.parse(adjacentVideoFile.getPath());
                    DisplayUtils.getInstance().log("VideoPlayerFragment", "Uri String: " + uri);
                    // The analytics screen name is the video path at the new index plus 1.
                    rummyBasicsCurrentScreen = viewModel.getVideoPathAt(lastPlayedVideoIndex + 1);

                    try {
                        // Preparation is asynchronous; the prepared listener set by
                        // setupVideoListeners or startVideoPlayback shows the player once it is
                        // ready.
                        rbVideoView.setVideoURI(uri);
                        rbVideoView.start();
                    } catch (Exception e) {
                        DisplayUtils.getInstance().log("VideoPlayerFragment", "Error while playing: " + e);
                    }
                } else {
                    DisplayUtils.getInstance().log("VideoPlayerFragment", "File does not exist or not found");
                }
            } else {
                DisplayUtils.getInstance().log("VideoPlayerFragment", "File does not exist or not found");
            }
        }
        catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Shows the looping hand animation pointing at a screen point. The point moves left by half
     * the animation's size and up by a fifth of it, so a 70 px animation shifts 35 px left and 14
     * px up; the caller's array is changed in place. The first call creates, places and starts the
     * view and enables the open card. Later calls move it, rotate it -60 degrees for the Show and
     * Submit buttons, and restart it if hidePickCardTip stopped it.
     */
    public void showPickCardHand(int[] touchButtonCoordinates, final String screenToLoad) {
        try {
            int size = getContext().getResources().getDimensionPixelSize(R.dimen._35sdp);
            touchButtonCoordinates[0] -= size / 2;
            touchButtonCoordinates[1] -= size / 5;

            if (pickCardLottieView == null) {
                pickCardLottieView = new LottieAnimationView(getContext());

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                pickCardLottieView.setLayoutParams(params);

                pickCardLottieView.setX(touchButtonCoordinates[0]);
                pickCardLottieView.setY(touchButtonCoordinates[1]);
                gameTable.addView(pickCardLottieView);

                ((LottieAnimationView) pickCardLottieView).setAnimation(R.raw.hand_animation_skin_color);
                ((LottieAnimationView) pickCardLottieView).addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                });
                ((LottieAnimationView) pickCardLottieView).setRepeatMode(LottieDrawable.RESTART);
                ((LottieAnimationView) pickCardLottieView).setRepeatCount(LottieDrawable.INFINITE);
                ((LottieAnimationView) pickCardLottieView).playAnimation();
                openCard.setEnabled(true);
            }
            else {
                pickCardLottieView.setX(touchButtonCoordinates[0]);
                pickCardLottieView.setY(touchButtonCoordinates[1]);
                pickCardLottieView.bringToFront();

                if ("showButton".equalsIgnoreCase(screenToLoad) || "showSubmitButton".equalsIgnoreCase(screenToLoad)) {
                    pickCardLottieView.setRotation(-60);
                }
                else {
                    pickCardLottieView.setRotation(0);
                }

                if (!((LottieAnimationView) pickCardLottieView).isAnimating()) {
                    pickCardLottieView.setVisibility(View.VISIBLE);
                    ((LottieAnimationView) pickCardLottieView).setAnimation(R.raw.hand_animation_skin_color);
                    ((LottieAnimationView) pickCardLottieView).setRepeatMode(LottieDrawable.RESTART);
                    ((LottieAnimationView) pickCardLottieView).playAnimation();
                    pickCardLottieView.bringToFront();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Points the hand animation at the target of a tutorial screen. Nothing happens while
     * pickCardTipTextView is null, or for screen names not listed below.
     */
    public void showHintForScreen(String screen) {
        try {
            if (pickCardTipTextView != null) {
                if ("openDeck".equalsIgnoreCase(screen)) {
                    openCard.setClickable(true);
                    // For the open deck the hand points below the card's middle: y is the card's y
                    // plus 60% of its height, so a card at 400 that is 200 tall gives 520. The
                    // open card also becomes tappable.
                    int[] c = getOpenCardLocation();
                    c[1] = (int) ((int) openCard.getY() + openCard.getMeasuredHeight() * 0.6);
                    showPickCardHand(c, screen);
                }
                else if ("closedDeck".equalsIgnoreCase(screen)) {
                    showPickCardHand(getClosedDeckLocation(), screen);
                }
                else if ("groupButton".equalsIgnoreCase(screen)) {
                    showPickCardHand(getGroupButtonLocation(), screen);
                }
                else if ("nextButton".equalsIgnoreCase(screen)) {
                    // No hand hint is shown for the next button.
                }
                else if ("discardButton".equalsIgnoreCase(screen)) {
                    showPickCardHand(getDiscardButtonCenter(), screen);
                }
                else if ("lastCard".equalsIgnoreCase(screen)) {
                    // For the last card, the point is the centre of card index 13, from
                    // getCardCenterInWindow.
                    showPickCardHand(getCardCenterInWindow(), screen);
                }
                else if ("showButton".equalsIgnoreCase(screen)) {
                    showPickCardHand(getShowButtonLocation(), screen);
                }
                else if ("showSubmitButton".equalsIgnoreCase(screen)) {
                    showPickCardHand(getShowButtonLocation(), screen);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a fixed cut for seats, written in the "CFS#seat:card,seat:card@winner" form that it
     * then parses. The logged-in player gets "h1", "Opponent" gets "h2", and the winner is the
     * container's user name. It also marks the table as running a cut for seats, registers a
     * CFSTimer(3, 1000) under the table id plus "-cfs", and stops the table's start timer.
     */
    public void setupCfsSeats(Table table) {
        try {
            String gameData = "CFS#" + getLoggedInPlayerName() + ":h1,Opponent:h2@" + applicationContainer.getPlayer().getUserName();

            if (table != null) {
                table.setPreviousState(table.getGameState());
                table.setCfsRunning(true);
                ArrayList<String> cfsPlayersList = TableUtil.getInstance().parsePlayerNames(gameData);
                TableUtil.getInstance().setPlayerOrder(cfsPlayersList, table);

                CFSTimer cfsTimer = new CFSTimer(3, 1000);
                cfsTimer.setTable(table);
                ThreadMonitors.getInstance().addTimer(table.getTableId() + "-cfs", cfsTimer);
                AppUtils.getInstance().logInfo("Game Service1 ; ", "Obj : " + table.getTableId() + " cfsTimer : " + cfsTimer);
                ThreadMonitors.getInstance().stopTimer(table.getTableId() + "-startTimer");

                // Example: "CFS#A:h1,Opponent:h2@A" splits into the winner "A" and the seat list
                // "A:h1,Opponent:h2", and then into the seats "A:h1" and "Opponent:h2".
                String temp = gameData.split("#")[1];
                temp = temp.split("@")[1];
                String win = temp;
                temp = gameData.split("#")[1];
                temp = temp.split("@")[0];

                String allSeats[] = temp.split(",");

                for (int i = 0; i < allSeats.length; i++) {
                    CFS cfs = new CFS();
                    String info[] = allSeats[i].split(":");
                    String seat = info[0];
                    String card = info[1];
                    // Each player gets a fresh CFS holding its card; the one whose name matches
                    // the winner, ignoring case, is flagged as the winner.
                    GamePlayer p = getGamePlayer(table, seat);
                    p.setCfs(cfs);
                    p.getCfs().setCfsCard(card);
                    if (seat.equalsIgnoreCase(win)) {
                        p.getCfs().setWinner(true);
                    }
                }
            }
        }
        catch (Exception e) {
            CommonMethods.printLog("Exception while executing cut for seat " + e);
            DisplayUtils.getInstance().reportException(ClientApplication.getInstance(), e);
        }
    }

    /**
     * Rebuilds the hand from a named layout. A layout is a list of groups joined by "-", with the
     * cards in each group joined by ","; names are compared ignoring case. "sort" gives five
     * groups of 13 cards starting with a lone "jr", and "firstOpenCard" adds "s10" as a sixth
     * group for 14 cards. "3rdGroup" uses the same string as "beforeDiscard", and an unknown name
     * keeps the four-group default.
     */
    public final void setupCardLayout(String which) {
        try {
            // The layout is reset and the table marked as not drawn before the lists change.
            cardLayout.resetForNextGame();

            table.setCardsDrawn(false);

            List<String> cards = table.getUserCards();
            List<ArrayList<String>> groupsCards = table.getCardGroups();
            // The table's own lists are emptied and refilled, so every caller reading them
            // afterwards sees this layout.
            cards.clear();
            groupsCards.clear();

            String allGroups = "s9,s11,s12-d4,d5,jr-c2,c3,h13-c7,h7,h2,h10";

            if ("sort".equalsIgnoreCase(which)) {
                allGroups = "jr-s9,s11,s12-h2,h3,h13-d1,d4,d5-c1,c6,c10";
            }
            else if ("firstOpenCard".equalsIgnoreCase(which)) {
                allGroups = "jr-s9,s11,s12-h2,h3,h13-d1,d4,d5-c1,c6,c10-s10";
            }
            else if ("1stDiscard".equalsIgnoreCase(which)) {
                // After the first discard the hand has 13 cards: the spade run of four, the heart
                // group, "d1,c1,jr", "d4,d5", and "c6" on its own.
                allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d4,d5-c6";
            }
            else if (!"3rdGroup".equalsIgnoreCase(which)) {
                if ("4thGroup".equalsIgnoreCase(which)) {
                    allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d3,d4,d5-c6";
                }
                else if ("closedDeck".equalsIgnoreCase(which)) {
                    // After the closed-deck pick, "d3" is the 14th card, in a group of its own.
                    // "4thGroup" and "beforeLeftOverCard" both have it joined into "d3,d4,d5".
                    allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d4,d5-c6-d3";
                }
                else if ("beforeDiscard".equalsIgnoreCase(which)) {
                    allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d4,d5-c6,c10";
                }
                else if ("beforeLeftOverCard".equalsIgnoreCase(which)) {
                    allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d3,d4,d5-c6";
                }
            }
            else {
                allGroups = "s9,s10,s11,s12-h2,h3,h13-d1,c1,jr-d4,d5-c6,c10";
            }

            String[] arrCardGroups = allGroups.split("-");
            for (int i = 0; i < arrCardGroups.length; i++) {
                // Each card goes into its group and into the flat list in the same order, so the
                // flat list is the groups read left to right.
                String[] g = arrCardGroups[i].split(",");
                ArrayList<String> gList = new ArrayList<String>();
                for (int j = 0; j < g.length; j++) {
                    gList.add(g[j]);
                    cards.add(g[j]);
                }
                groupsCards.add(gList);
            }

            // Cards are drawn only after both lists have been rebuilt, and they are disabled right
            // away; each tutorial step then enables just the cards it needs.
            // (createInitialCards adds views: the last layout's cards go first)
            cardLayout.removeAllViews();
            cardLayout.createInitialCards();
            cardLayout.setVisibility(View.VISIBLE);
            disableCards();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes every card in the hand untappable; each step then enables only the cards it needs.
     */
    public void disableCards() {
        try {
            for (int i = 0; i < cardLayout.getChildCount(); i++) {

                ThreeLayerImageView cardView = (ThreeLayerImageView) cardLayout.getChildAt(i);
                cardView.setClickable(false);
                cardView.setEnabled(false);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used on resume. The prepared listener is replaced, taking over from the one set by
     * setupVideoListeners, so the next preparation seeks to videoPosition before starting.
     */
    public final void startVideoPlayback() {
        if (rbVideoView != null) {
            rbVideoView.setOnPreparedListener(mp -> resumeVideoPlayback(mp));
            rbVideoView.start();
        }
    }

    /**
     * Blocks the Submit button for one second, then makes it tappable again if it still exists.
     */
    public final void disableSubmitButtonBriefly() {
        if (showSubmitButton != null) {
            showSubmitButton.setClickable(false);
        }
        commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showSubmitButton != null) {
                    showSubmitButton.setClickable(true);
                }
            }
        }, 1000);
    }

    /**
     * Reports the Learn_Rummy activity with the table's game type, one deal, and the success and
     * fail counts. onDestroy and every finished step send it.
     */
    public final void sendRummySchoolEvent(){
        try {
            RummySchoolEvent rummySchoolEvent = new RummySchoolEvent();
            rummySchoolEvent.setActivityName("Learn_Rummy");
            rummySchoolEvent.setLocation(table.getGameType());
            rummySchoolEvent.setDealCount(1);
            rummySchoolEvent.setSuccessCount(successCount);
            rummySchoolEvent.setFailCount(failCount);
            CTEventSender.getInstance().sendEvent("Rummy_School", CTEncoder.getInstance().buildSchoolEvent(rummySchoolEvent));

        }catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Shows the end-of-lesson screen and counts the lesson as one success and no failure. Its
     * texts come from the view model's text source; the practice button ends up with the text
     * source's play-free-games text, which overwrites the config text set first. The table views
     * and popup are reset behind it, and its two buttons either restart the lesson or leave for
     * practice games.
     */
    public void showCongratsScreen(String message, String s) {
        failCount=0;
        successCount = 1;
        lrCongratsScreen = fragview.findViewById(R.id.learn_rummy_congrats_screen);
        congratsLottie = fragview.findViewById(R.id.lr_congrats_lottie);
        lrRestartBtn =  fragview.findViewById(R.id.lr_again_button);
        lrPracticeGamesBtn =  fragview.findViewById(R.id.lr_practice_games_button);
        lrPracticeGamesBtn.setText(viewModel.getRummySchoolConfig().getPlayGameButtonText());

        // The mute and leave buttons are hidden while the congrats screen is up; onLearnAgainClick
        // brings the leave button back.
        lr_mute_button.setVisibility(View.GONE);
        leaveTableBtn.setVisibility(View.GONE);

        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_congrats_pageview", CTEncoder.getInstance()
                .buildBasicEvent());

        lrCongratsScreen.bringToFront();
        lrCongratsScreen.setClickable(false);
        lrCongratsScreen.setVisibility(View.VISIBLE);
        lrCongratsScreen.setBackgroundResource(R.color.semi_transparent_color);
        ((TextView) fragview.findViewById(R.id.lr_congrats_tv)).setText(viewModel.getTextSource().getCongrats());
        ((TextView)fragview.findViewById(R.id.lr_congrats_subtitle_tv)).setText(viewModel.getTextSource().getSubheading());

        TextView completedMdls = (TextView) fragview.findViewById(R.id.lr_completed_modules_title);
        TextView m1 = (TextView) fragview.findViewById(R.id.lr_module_1);
        TextView m2 = (TextView) fragview.findViewById(R.id.lr_module_2);
        TextView m3 = (TextView) fragview.findViewById(R.id.lr_module_3);
        TextView m4 = (TextView) fragview.findViewById(R.id.lr_module_4);
        TextView m5 = (TextView) fragview.findViewById(R.id.lr_module_5);

        completedMdls.setText(viewModel.getTextSource().getYouHaveLearnt());
        m1.setText(viewModel.getTextSource().getHowToWin());

        completedMdls.setText(viewModel.getTextSource().getYouHaveLearnt());

        m1.setText(viewModel.getTextSource().getHowToWin());
        m2.setText(viewModel.getTextSource().getPure());
        m3.setText(viewModel.getTextSource().getImpure());
        m4.setText(viewModel.getTextSource().getSet());
        m5.setText(viewModel.getTextSource().getJoker());

        lrRestartBtn.setText(viewModel.getTextSource().getLearnAgain());
        lrPracticeGamesBtn.setText(viewModel.getTextSource().getPlayFreeGames());


        congratsLottie.setAnimation(R.raw.congratulations);
        congratsLottie.loop(true);
        congratsLottie.playAnimation();
        resetGameViews();
        refreshPlayerViews(table, 0);
        showTableActionWithAudio2(-1);

        lrRestartBtn.setOnClickListener(v -> onLearnAgainClick(v));

        lrPracticeGamesBtn.setOnClickListener(v->onPlayFreePracticeClick(v));
    }

    /**
     * Shows the keep-going screen. The animation is resized to 240 by 160 sdp with a 50 sdp top
     * margin, and the content is pulled up by 50 sdp. Its button hides the video flow, shows the
     * mute button, detaches the button from any video player and starts the table part.
     */
    public final void showContinueScreen() {
            rummyBasicsCurrentScreen = "Continue Screen";
            rummyBasicsLayout.setVisibility(View.VISIBLE);
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_continue_pageview", CTEncoder.getInstance().buildBasicEvent());
            rummyBasicsTitle.setText(viewModel.getTextSource().getKeepGoing());
            // The title size comes from a dimension resource in pixels, passed to setTextSize
            // as pixels.
            rummyBasicsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.fragmentContext.getResources().getDimension(R.dimen._7sdp));
            rummyBasicsSubTitle.setText(viewModel.getTextSource().getSubheading());
            rummyBasicsBtn.setText(viewModel.getTextSource().getCtaContinue());
            languageSelectionRV.setVisibility(View.GONE);
            rummyBasicsBanner.setVisibility(View.INVISIBLE);
            rummyBasicsTitle.setTextColor(getResources().getColor(R.color.rummy_school_learn_rummy_screen_title));
            rummyBasicsLottie.setAnimation(R.raw.learn_rummy_continue);
            rummyBasicsLottie.loop(true);
            rummyBasicsLottie.playAnimation();

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rummyBasicsLottie.getLayoutParams();
            params.width = (int) getResources().getDimension(R.dimen._240sdp);
            params.height = (int) getResources().getDimension(R.dimen._160sdp);
            params.setMargins(0, (int) getResources().getDimension(R.dimen._50sdp), 0, 0);
            rummyBasicsLottie.setLayoutParams(params);

            params = (ConstraintLayout.LayoutParams) rummyBasicsTitle.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen._minus5sdp), 0, 0);
            rummyBasicsTitle.setLayoutParams(params);

            params = (ConstraintLayout.LayoutParams) rummyBasicsSubTitle.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen._12sdp), 0, 0);
            rummyBasicsSubTitle.setLayoutParams(params);

            params = (ConstraintLayout.LayoutParams) rummyBasicsStartContent.getLayoutParams();
            params.setMargins(0, (int) getResources().getDimension(R.dimen._minus50sdp), 0, 0);
            rummyBasicsStartContent.setLayoutParams(params);


            rummyBasicsLottie.addLottieOnCompositionLoadedListener(composition -> onLottieCompositionLoaded(composition));
            rummyBasicsBtn.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View v) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_continuebutton_click", CTEncoder.getInstance().buildUsernameEvent());
                    videoFlow.setVisibility(View.GONE);
                    lr_mute_button.setVisibility(View.VISIBLE);
                    rummyBasicsLayout.setVisibility(View.GONE);
                    setupMuteButtonForPlayer(null);
                    startUserInteraction2();
                }
            });

    }

    /**
     * Finishes the lesson's show on the table: it labels all four groups, plays step 16, lights
     * the Submit button and turns off table options. With 14 cards in hand, the show card is the
     * table's first show card source, or "d2" when there is none. That card is animated in 400 ms
     * from its place in the hand to the show position, and submitShow runs 500 ms after the
     * animation ends. With any other card count the layout is reset instead.
     */
    public final void animateShowCard(){
        DisplayUtils.getInstance().logDebug(TAG, "alex_n displaySubmitConfirmationAlert()");
        try {
            if(toolTip != null){
                toolTip.dismiss();
            }
            clearSelection();
            showWrongShowGroupStatus("fourthgroup");
            for(int i = 0; i < cardLayout.getChildCount(); i++){
                ThreeLayerImageView childimg = (ThreeLayerImageView)cardLayout.getChildAt(i);
                childimg.setForegroundCompat(null,null);
            }
            showTableActionWithAudio2(16);

            Drawable drawable = showSubmitButton.getBackground();
            drawable = createLayeredBackground(drawable);
            showSubmitButton.setBackground(drawable);

            disableTableOptions();
            if (table.getUserCards().size() == 14) {
                ArrayList<String> s = table.getShowCardSources();
                String showCardSource = "d2";
                if(table.getShowCardSources().size() > 0)
                    showCardSource = s.get(0);
                DisplayUtils.getInstance().log("GSD_FIX BaseGameFragment showCardSource : " + showCardSource);
                if (showCardSource != null && showCardSource.length() > 0) {
                    DisplayUtils.getInstance().log("GSD_FIX BaseGameFragment source : " + showCardSource);
                    // The card is searched with true first and, when that finds nothing, with
                    // false.
                    ArrayList<Integer> xy = cardLayout.findCardPositions(showCardSource, true);
                    if (xy.size() == 0) {
                        xy = cardLayout.findCardPositions(showCardSource, false);
                    }

                    // An empty result plays no animation, but the table still records the card as
                    // its show and discard card.
                    if (xy.size() > 0) {
                        if (showCardAnimation == null) {
                            DisplayUtils.getInstance().logDebug(TAG, "executeShow: Creating Show Card");
                            RelativeLayout.LayoutParams params = new
                                    RelativeLayout.LayoutParams(openCard.getWidth(), openCard.getHeight());
                            showCardAnimation = new PlayCard(getContext(), gameTable, table, getThemeType());
                            showCardAnimation.setId(R.id.showCardId);
                            showCardAnimation.setSource(showCardSource);
                            showCardAnimation.setLayoutParams(params);
                            showCardAnimation.setStartGameAnimationCard(true);
                            gameTable.addView(showCardAnimation);
                            CommonMethods.printLog("Animating open card");
                        } else {
                            DisplayUtils.getInstance().logDebug(TAG, "executeShow: ReUsing Show Card");
                            gameTable.addView(showCardAnimation);
                            showCardAnimation.setVisibility(View.VISIBLE);
                            showCardAnimation.setSource(showCardSource);
                        }
                        CommonMethods.printLog("table.isShowUsingDraggedCard() : " + table.isShowUsingDraggedCard());
                        int[] locations = getShowCardPosition(true);
                        int locationX = locations[0];
                        int locationY = locations[1];
                        int currentX = xy.get(0);
                        int currentY = xy.get(1);
                        CommonMethods.printLog("Status after removing card " + currentX + " -  " + currentY);
                        Animation translateAnimation = new BaseTranslateAnimation(currentX, locationX, currentY, locationY, table);
                        translateAnimation.setDuration(400);
                        translateAnimation.setFillAfter(true);
                        showCardAnimation.setAnimation(translateAnimation);
                        translateAnimation.start();
                        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                commonHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitShow();
                                    }
                                }, 500);
                            }
                        });
                        DisplayUtils.getInstance().logDebug(TAG, "Animation - Location: Show Card: " + locationX + ", " + locationY);
                        // The dragged-card flag is cleared and the hand is redrawn without the
                        // card.
                        table.setShowUsingDraggedCard(false);
                        refreshCardLayout();
                    }
                    table.setShowCard(showCardSource);
                    table.setDiscardCard(showCardSource);
                }

                if (showPanelMessageTV_RL != null) {
                    showPanelMessageTV_RL.bringToFront();
                }

            }else {
                cardLayout.resetForNextGame();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the get-started screen with the language list; its button stays hidden until
     * onLanguageSelected shows it. A tap then follows the school config: with video interaction it
     * loads the data and plays the first video, with user interaction it starts the table part,
     * and otherwise it goes straight to the congrats screen and reports completion. Every tap
     * saves the chosen language as the preferred one.
     */
    public final void showStartScreen() {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "setAndShowStartScreen()");
        setVideoViewVisible(Boolean.FALSE);
        rummyBasicsCurrentScreen = "Get Started Screen";
        rummyBasicsLayout.setVisibility(View.VISIBLE);
        // R.string.isTablet holds "phone" on phone builds, and phones get the smaller title size.
        if("phone".equalsIgnoreCase(this.fragmentContext.getResources().getString(R.string.isTablet))) {
            rummyBasicsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.fragmentContext.getResources().getDimension(R.dimen._5sdp));
        }else {
            rummyBasicsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.fragmentContext.getResources().getDimension(R.dimen._8sdp));
        }
        rummyBasicsTitle.setText(getResources().getString(R.string.learn_rummy_start_title));
        rummyBasicsSubTitle.setText(getResources().getString(R.string.learn_rummy_start_subtitle_language));
        rummyBasicsBtn.setText(getResources().getString(R.string.learn_rummy_start_button));
        rummyBasicsBanner.setVisibility(View.VISIBLE);
        rummyBasicsTitle.setTextColor(getResources().getColor(R.color.rummy_school_learn_rummy_screen_subtitle));

        rummyBasicsLottie.setAnimation(R.raw.lr_get_started);
        rummyBasicsLottie.loop(true);
        rummyBasicsLottie.playAnimation();

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rummyBasicsLottie.getLayoutParams();
        params.width = (int) getResources().getDimension(R.dimen._200sdp);
        params.height = (int) getResources().getDimension(R.dimen._150sdp);
        params.setMargins(0, (int) getResources().getDimension(R.dimen._22sdp), 0, 0);
        rummyBasicsLottie.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) rummyBasicsTitle.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        rummyBasicsTitle.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) rummyBasicsSubTitle.getLayoutParams();
        params.setMargins(0, (int) getResources().getDimension(R.dimen._20sdp), 0, 0);
        rummyBasicsSubTitle.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) rummyBasicsStartContent.getLayoutParams();
        params.setMargins(0, (int) getResources().getDimension(R.dimen._minus35sdp), 0, 0);
        rummyBasicsStartContent.setLayoutParams(params);

        lr_mute_button.setVisibility(View.GONE);
        rummyBasicsBtn.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View v) {
                if (viewModel.getRummySchoolConfig().isVideoInteraction()) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_getstartedclick", CTEncoder.getInstance().buildLanguageUserEvent(viewModel.getLanguageModel().getLanguageLabel()));
                    viewModel.initData();
                    setVideoViewVisible(Boolean.TRUE);
                    playNextVideo();
                    setupVideoListeners();
                    rummyBasicsLayout.setVisibility(View.GONE);
                }
                else if (viewModel.getRummySchoolConfig().isUserInteraction()) {
                    setupMuteButtonForPlayer(null);
                    videoFlow.setVisibility(View.GONE);
                    lr_mute_button.setVisibility(View.VISIBLE);
                    rummyBasicsLayout.setVisibility(View.GONE);
                    startUserInteraction2();
                }
                else {
                    rummyBasicsLayout.setVisibility(View.GONE);
                    showCongratsScreen(null, null);
                    submitLessonCompletion();
                }
                viewModel.setPreferredLanguage(viewModel.getLanguageModel().getLanguageCode());
            }
        });
        rummyBasicsBtn.setVisibility(View.GONE);
        setupLanguageSelection();
    }


    /**
     * Handles the closed-deck tap; the deck's click listener passes "d3", which is drawn into the
     * hand. After 510 ms the "closedDeck" hand is laid out and step 11 plays. Seven seconds later
     * step 12 plays, 100 ms after that the "4thGroup" cards are highlighted and lifted, and 2.6 s
     * later the Group button is enabled, about 10.2 s after the tap.
     */
    public final void handleClosedDeckClick(String deckCardSource) {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "doActionOnDeckClick()"+"deckCardSource:"+deckCardSource);
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_pickcloseddeckcard_click", CTEncoder.getInstance().buildBasicEvent());
        // The deck is made untappable first, so a second tap cannot draw again.
        deckCard.setClickable(false);
        deckCard.setForegroundCompat(null,null);
        hidePickCardTip();
        drawDeckCard(table, deckCardSource);

        commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupCardLayout("closedDeck");
                disableCards();
                refreshCardLayout();
                ArrayList<Integer> keepList = new ArrayList<>();
                keepList.add(10);
                keepList.add(11);
                keepList.add(13);
                // Cards 10, 11 and 13 keep clear faces and the rest are dimmed; all stay disabled.
                highlightGroupOfCards2(keepList);
                // Posted so the redraw and button update run after the work already queued on the
                // handler.
                commonHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshCardLayout();
                        updateActionButtons();
                    }
                });
                showTableActionWithAudio2(11);
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTableActionWithAudio2(12);
                        hidePickCardTip();
                        commonHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showCardHighlightWithArrow2("4thGroup");
                                commonHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        groupButton.setEnabled(true);
                                        groupButton.setClickable(true);
                                        if(groupButton.getVisibility()  == View.VISIBLE) {
                                            showHintForScreen("groupButton");
                                        }
                                    }
                                }, 2600);
                            }
                        }, 100);

                    }
                }, 7000);
            }
        }, 510);
    }

    /**
     * Maps a hint type to its label, card and text: 1 is the joker, 2 the closed deck, 3 the open
     * deck and 4 the show card. updatePlayCardHint then sizes and places the label.
     */
    public void showHint(Table table, int hintType){
        TextView hintsTextView = null;
        String textOnHint = "";
        PlayCard playCardHintObject = null;
        if(hintType == 1){
            hintsTextView = this.jokerHintTextView;
            playCardHintObject = this.jokerCard;
            textOnHint = "Joker";
        }else if (hintType == 2){
            hintsTextView = this.closedDeckHintTextView;
            playCardHintObject = this.deckCard;
            textOnHint = "Closed";
        }else if (hintType == 3){
            hintsTextView = this.openDeckHintTextView;
            playCardHintObject = this.openCard;
            textOnHint = "Open";
        }else if (hintType == 4){
            hintsTextView = this.showCardHintTextView;
            playCardHintObject = showCardAnimation;
            textOnHint = "Show";
        }
        updatePlayCardHint(hintsTextView, playCardHintObject, textOnHint, table);
    }

    @Override
    public void updateOpenCardHitRect(){
        if (!(discardedCardsView == null || cardLayout == null || openCard == null)) {
            discardedCardsView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Rect visibleOpenCard = new Rect();
                        int xy[] = new int[2];
                        openCard.getLocationInWindow(xy);
                        visibleOpenCard.left = xy[0];
                        visibleOpenCard.top = xy[1];
                        visibleOpenCard.right = visibleOpenCard.left + openCard.getCalculatedWidth();
                        visibleOpenCard.bottom = visibleOpenCard.top + openCard.getCalculatedHeight();
                        Rect openCardHitRect = new Rect();
                        openCard.getHitRect(openCardHitRect);
                        int originalheight = openCardHitRect.height();
                        openCardHitRect.bottom -= openCard.getCalculatedHeight() * 0.15;
                        openCardHitRect.right = visibleOpenCard.right;
                        int marginWidth = 0;
                        if(!(phantomCards != null && phantomCards.getVisibility() == View.VISIBLE)) {
                            phantomCards.setVisibility(View.INVISIBLE);
                            openCardHitRect.left = visibleOpenCard.left;
                            marginWidth = (int) getResources().getDimension(R.dimen._2sdp);
                        }else {
                            phantomCards.setVisibility(View.VISIBLE);
                        }
                        discardedOverlapView.setX(openCardHitRect.left);
                        discardedOverlapView.setY(openCardHitRect.top);
                        openCardHitRect.right = openCardHitRect.right - marginWidth;
                        int adjustedwidth = openCardHitRect.width();

                        // The overlay keeps the original hit-rect height, not the trimmed one.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adjustedwidth, originalheight);
                        discardedOverlapView.setLayoutParams(layoutParams);
                        hideDeckHints();
                        cardLayout.setOpenCardHitRect(openCardHitRect);
                    } catch (Exception ex) {
                        RummyLogger.logException(ex);
                    }
                }
            });
        }

    }


    /**
     * Handles the open-card tap: an animation card with the open card's source flies to the right
     * end of the hand in 400 ms. When it lands, the hand is laid out as "firstOpenCard", cards 1,
     * 2, 3 and 13 are highlighted and step 2 plays. Three seconds later the counter goes up, step
     * 3 plays and the "2ndGroup" cards are lifted; 3.5 s after that the Group button is enabled.
     */
    public final void playOpenCardAnimation(String str) {
        DisplayUtils.getInstance().log(this.TAG, this.RB_TAG + "doActionOnOpenCardClick()openCard:" + str);
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_pickopendeckcard_click", CTEncoder.getInstance().buildBasicEvent());
        this.openCard.setClickable(false);
        this.openCard.setForegroundCompat(null, null);
        hidePickCardTip();
        // The source is read before removeLastOpenCard changes the open card.
        String source = this.openCard.getSource();
        PlayCard playCard = this.openAnimationCard;
        if (playCard == null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            PlayCard playCard2 = new PlayCard(getContext(), this.gameTable, this.table, getThemeType());
            this.openAnimationCard = playCard2;
            playCard2.setShowHighlight(TableUtil.getInstance().isHighlightEnabled(this));
            this.openAnimationCard.setSource(source);
            this.openAnimationCard.setLayoutParams(layoutParams);
            this.openAnimationCard.setStartGameAnimationCard(true);
            this.gameTable.addView(this.openAnimationCard);
            CommonMethods.debugLog("Animating open card");
        } else {
            // the table's own animation card sits on the table from the start: it is put back on top
            this.gameTable.removeView(playCard);
            this.gameTable.addView(playCard);
            this.openAnimationCard.setVisibility(View.VISIBLE);
            this.openAnimationCard.setSource(source);
        }
        this.openCard.removeLastOpenCard();
        updateCardLayout();
        int[] iArr = new int[2];
        this.cardLayout.getLocationInWindow(iArr);
        // groupWidth is one child width minus that width divided by the layout's distance divisor.
        // Example: a hand at x 100 that is 1000 px wide, with 120 px cards and a divisor of 4,
        // gives 120 - 30 = 90, so the card lands at x 1010, 30 px below the hand's top.
        int groupWidth = this.cardLayout.getChildWidth() - ((int) (this.cardLayout.getChildWidth() / this.cardLayout.getDistanceDivisor()));
        this.cardLayout.getGroups().size();
        // Move the picked card from the open deck to the right end of the hand
        BaseTranslateAnimation baseTranslateAnimation = new BaseTranslateAnimation(
                (int) this.openCard.getX(),
                (iArr[0] + this.cardLayout.getMeasuredWidth()) - groupWidth,
                (int) this.openCard.getY(),
                iArr[1] + 30,
                this.table);
        baseTranslateAnimation.setDuration(400);
        baseTranslateAnimation.setFillAfter(true);
        this.openAnimationCard.setAnimation(baseTranslateAnimation);
        baseTranslateAnimation.start();
        CommonMethods.debugLog("Animating open card 1");
        refreshTable(this.table);
        // updateOpenCardSource changes the open card only for "s10"; the tap passes an empty
        // string, so nothing changes here.
        updateOpenCardSource(str);
        this.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the 400 ms flight the animation card is removed and dropped, so the next
                // pick builds a new one.
                RummySchoolFragment2.this.setupCardLayout("firstOpenCard");
                RummySchoolFragment2.this.refreshOpenDeck();
                RummySchoolFragment2 rummySchoolFragment2 = RummySchoolFragment2.this;
                rummySchoolFragment2.gameTable.removeView(rummySchoolFragment2.openAnimationCard);
                RummySchoolFragment2 rummySchoolFragment22 = RummySchoolFragment2.this;
                rummySchoolFragment22.openAnimationCard = null;
                rummySchoolFragment22.refreshCardGroups();
                RummySchoolFragment2.this.hidePickCardTip();
                RummySchoolFragment2.this.refreshTable();
                ArrayList arrayList = new ArrayList();
                arrayList.add(1);
                arrayList.add(2);
                arrayList.add(3);
                arrayList.add(13);
                RummySchoolFragment2.this.highlightSelectedCards(arrayList);
                RummySchoolFragment2.this.showTableActionWithAudio2(2);
                RummySchoolFragment2.this.commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The counter goes from 1 to 2. The 8 passed next is View.GONE, which
                        // hides the navigation buttons.
                        RummySchoolFragment2.setCurrentUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus() + 1);
                        RummySchoolFragment2.this.setNavigationButtonsVisibility(8);
                        RummySchoolFragment2.this.showTableActionWithAudio2(3);
                        if (RummySchoolFragment2.this.toolTip != null) {
                            RummySchoolFragment2.this.toolTip.dismiss();
                        }
                        RummySchoolFragment2.this.hidePickCardTip();
                        RummySchoolFragment2.this.showPickOpenCardTipText2("group2");
                        RummySchoolFragment2.this.refreshTable();
                        RummySchoolFragment2.this.showCardHighlightWithArrow2("2ndGroup");
                        RummySchoolFragment2.this.commonHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RummySchoolFragment2.this.groupButton.setClickable(true);
                                RummySchoolFragment2.this.groupButton.setEnabled(true);
                                if (RummySchoolFragment2.this.groupButton.getVisibility() == View.VISIBLE) {
                                    RummySchoolFragment2.this.showHintForScreen("groupButton");
                                }
                            }
                        }, 3500);
                    }
                }, 3000);
            }
        }, 400);
    }


    /**
     * Shows or hides Next, and also Back during the table part when the config allows it. When
     * showing, if the glow timer is 0 or more, Next gets the glow border and arrow after that many
     * seconds (3000 ms for a timer of 3), but only if the button is still visible then. Hiding
     * removes the glow and restores the plain background.
     */
    public final void setNavigationButtonsVisibility(final int i) {
        this.lr_next_button.setVisibility(i);
        if (i == View.VISIBLE) {
            if (this.viewModel.getRummySchoolConfig().getGlowHighlightTimer() >= 0) {
                long b = ConfigRummy.getInstance().getRummySchoolConfig().getGlowHighlightTimer() * 1000L;
                // The layered background is built now from the current background and applied
                // later.
                final Drawable getBackground = createLayeredBackground(this.lr_next_button.getBackground());
                this.commonHandler.postDelayed(() -> {
                    RummySchoolFragment2.this.updateNextButtonHighlight(i, getBackground);
                }, b);
            }
        } else {
            this.glowHighlightLottie.setVisibility(i);
            this.lr_next_button.setBackgroundResource(R.drawable.next_button);
        }
        if (this.isUserInteractionStarted && this.viewModel.getRummySchoolConfig().isBackOptionFlag()) {
            this.lr_back_button.setVisibility(i);
        }
    }

    /**
     * Reports the finished lesson. Submit is blocked for a second and the tooltip is dismissed.
     * When the player has a school data model under key "0", a lobby status message with the user
     * name, session id, bonus code and user id is sent. The submit and step-completed events go
     * out either way, and failures are only printed.
     */
    public final void submitLessonCompletion() {
        try {
            disableSubmitButtonBriefly();
            if (this.toolTip != null) {
                this.toolTip.dismiss();
            }
            String D = this.applicationContainer.getPlayer().getLoginSessionID();
            RummySchoolUserDataModel rummySchoolUserDataModel = (RummySchoolUserDataModel) this.applicationContainer.getPlayer().getRummySchoolDataModelHashMap().get("0");
            LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", false);
            if (rummySchoolUserDataModel != null) {
                String buildRsActivityStatusMessage = lobbyEncoder.buildRsActivityStatusMessage(this.applicationContainer.getPlayer().getUserName(), "0", "NULL", D, rummySchoolUserDataModel.getBonusCode(), rummySchoolUserDataModel.getUserId(), "NULL");
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", buildRsActivityStatusMessage);
            }
            LobbyIOClient lobbyIOClient = (LobbyIOClient) this.applicationContainer.getIoMap().get("Lobby");
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_submit", CTEncoder.getInstance().buildActivityCountEvent("Learn_Rummy", 0, true));
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_LR_stepcompleted", CTEncoder.getInstance().buildStepEvent("Submit"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the mute state to a new video player and makes the mute button toggle that player.
     * With null, the button only flips the mute state and its icon.
     */
    public final void setupMuteButtonForPlayer(MediaPlayer mediaPlayer) {
        if (this.muteButtonActive && mediaPlayer != null) {
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
        this.lr_mute_button.setOnClickListener(view -> RummySchoolFragment2.this.toggleMuteAudio(mediaPlayer, view));
    }

    @Override
    public void onCardsDealt() {
        DisplayUtils.getInstance().log(this.TAG, "");
        super.onCardsDealt();
        this.sortButton.setVisibility(View.GONE);
        // The "sort" layout replaces the single 13-card group left by dealDemoCards.
        setupCardLayout("sort");
        this.openCard.setClickable(false);
        SimpleTooltip simpleTooltip = this.toolTip;
        if (simpleTooltip != null) {
            simpleTooltip.dismiss();
        }
        refreshTable();
        showDeckHints();
        this.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = RummySchoolFragment2.this.onTableMessageMap.get(RummySchoolFragment2.this.currentSelectedLanguage).get("These_are_your_13_cards");
                    RummySchoolFragment2 rummySchoolFragment2 = RummySchoolFragment2.this;
                    rummySchoolFragment2.toolTip = TourToolTips.getInstance().createTooltip(
                            rummySchoolFragment2.getContext(),
                            AppConstants.VIEW_TYPE_LOBBY_TOOLTIP,
                            rummySchoolFragment2.cardLayout.getChildAt(12),
                            str,
                            true,
                            false,
                            rummySchoolFragment2.table.getTableType());
                    RummySchoolFragment2.this.toolTip.setAutoDismiss(true);
                    RummySchoolFragment2.this.toolTip.setTooltipType("RS_TOOLTIP_ON_TOP_OF_VALID_INVALID");
                    RummySchoolFragment2.this.toolTip.show();
                    RummySchoolFragment2.this.commonHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (RummySchoolFragment2.this.toolTip != null) {
                                RummySchoolFragment2.this.toolTip.dismiss();
                            }
                            RummySchoolFragment2.this.setNavigationButtonsVisibility(0);
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * The lesson deals on the device: the card the step asked for goes on the open pile, the hand is
     * left as its "1stDiscard" layout holds it, and the opponent's turn follows.
     */
    @Override
    public void discardSelectedCard() {
        // discardedCardId must be set first; the discard button's listener sets it to "c10" just
        // before calling this.
        executeDiscard(table, discardedCardId, "", "", 20, true);
        openCard.setSource(discardedCardId);
        setupCardLayout("1stDiscard");
        scheduleNextLessonStep();
    }

    /** The lesson's show: its Submit button takes the drop button's place, then the show goes on. */
    @Override
    public void handleShowCard(String source) {
        setupShowSubmitButton();
        onShowSelected(source);
    }

    /**
     * Plays the opponent-turn step. Step 9's audio plays, an empty highlight list dims every card,
     * and the counter rises by one. Three seconds later the opponent's turn is shown and
     * scheduleUserInteractionCheck takes over.
     */
    public final void scheduleNextLessonStep() {
        showTableActionWithAudio2(9);
        highlightGroupOfCardsWithDelay(new ArrayList());
        currentUserInteractionStatus++;
        commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RummySchoolFragment2 rummySchoolFragment2 = RummySchoolFragment2.this;
                rummySchoolFragment2.showPlayerTurn(rummySchoolFragment2.table, rummySchoolFragment2.opponentPlayer.getPlayerName());
                RummySchoolFragment2.this.scheduleUserInteractionCheck();
            }
        }, 3000);
    }


    /**
     * Starts a lesson sound, muted when the user has muted or the screen is not active, and keeps
     * its mute listener. The mute button is switched to onMuteClicked so it acts on this sound.
     */
    public final void playLessonSound(int resourceId) {
        this.listener = SoundUtils.getInstance().playSoundWithMute(this.fragmentContext, resourceId, 0, this.muteButtonActive || !this.isScreenActive);
        this.lr_mute_button.setOnClickListener(view -> RummySchoolFragment2.this.onMuteClicked(view));
    }


    /**
     * Removes the foreground of every card, clearing both highlights and dimming.
     */
    public void clearCardLayoutFaces() {
        try {
            for (int i = 0; i < cardLayout.getChildCount(); i++) {
                ((ThreeLayerImageView) cardLayout.getChildAt(i)).setForegroundCompat(null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the texts and actions of Next and Back; onLanguageSelected calls it after each language
     * change. Next hides the buttons and then, during the table part, raises the counter and
     * prepares that stage. Before the table part it plays the next video while one remains, and
     * after the last video it starts the table part or ends the lesson.
     */
    public final void setupNavigationButtons() {
        try {
            lr_next_button.setText(viewModel.getTextSource().getCtaNext());
            lr_back_button.setText(viewModel.getTextSource().getCtaBack());

            this.lr_next_button.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View view) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_navigateclick", CTEncoder.getInstance().buildNavigateEvent("next", RummySchoolFragment2.this.rummyBasicsCurrentScreen));
                    RummySchoolFragment2.this.setNavigationButtonsVisibility(8);
                    if (RummySchoolFragment2.this.isUserInteractionStarted) {
                        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_nextclickstatus", CTEncoder.getInstance().buildClickResultEvent("success", RummySchoolFragment2.this.rummyBasicsCurrentScreen));
                        RummySchoolFragment2.setCurrentUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus() + 1);
                        RummySchoolFragment2.this.checkUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus());
                    } else if (RummySchoolFragment2.this.lastPlayedVideoIndex < RummySchoolFragment2.this.viewModel.getLanguageModel().getVideoAssetList().size() - 1) {
                        // Example: with three video assets, index 0 or 1 plays another video, and
                        // index 2 moves on past the videos.
                        RummySchoolFragment2.this.videoPosition = 0;
                        RummySchoolFragment2.this.playNextVideo();

                    } else {
                        DisplayUtils.getInstance().log(RummySchoolFragment2.this.TAG, RummySchoolFragment2.this.RB_TAG + "isUserInteraction:" + RummySchoolFragment2.this.viewModel.getRummySchoolConfig().isUserInteraction());
                        RummySchoolFragment2.this.setVideoViewVisible(false);
                        if (RummySchoolFragment2.this.viewModel.getRummySchoolConfig().isUserInteraction()) {
                            RummySchoolFragment2.this.startUserInteraction2();
                        } else {
                            RummySchoolFragment2.this.showCongratsScreen(null, null);
                            RummySchoolFragment2.this.submitLessonCompletion();
                        }

                    }
                }

            });
            this.lr_back_button.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View view) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_navigateclick", CTEncoder.getInstance().buildNavigateEvent("back", RummySchoolFragment2.this.rummyBasicsCurrentScreen));
                    // During the table part, Back acts only at counters 13, 7 and 0: 13 goes back
                    // to stage 1, 7 back to stage 0, and 0 leaves the table.
                    if (RummySchoolFragment2.this.isUserInteractionStarted) {
                        if (RummySchoolFragment2.getCurrentUserInteractionStatus() == 13) {
                            RummySchoolFragment2.setCurrentUserInteractionStatus(1);
                            RummySchoolFragment2.this.checkUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus());                        } else if (RummySchoolFragment2.getCurrentUserInteractionStatus() == 7) {
                            RummySchoolFragment2.setCurrentUserInteractionStatus(0);
                            RummySchoolFragment2.this.checkUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus());                        } else if (RummySchoolFragment2.getCurrentUserInteractionStatus() == 0) {
                            RummySchoolFragment2.this.clearTableView();
                            RummySchoolFragment2 fragment = RummySchoolFragment2.this;
                            fragment.resetPlayerViews(fragment.table, 0);
                            RummySchoolFragment2.this.showTableActionWithAudio2(-1);
                            if (RummySchoolFragment2.this.viewModel.getRummySchoolConfig().isVideoInteraction()) {
                                RummySchoolFragment2.this.videoFlow.setVisibility(View.VISIBLE);
                                RummySchoolFragment2.this.isUserInteractionStarted = false;
                                // The index drops by one and playNextVideo raises it again, so the
                                // last video played is shown again.
                                RummySchoolFragment2.this.lastPlayedVideoIndex = RummySchoolFragment2.this.lastPlayedVideoIndex - 1;
                                RummySchoolFragment2.this.setVideoViewVisible(true);
                                RummySchoolFragment2.this.videoPosition = 0;
                                RummySchoolFragment2.this.rummyBasicsLayout.setVisibility(View.GONE);

                                RummySchoolFragment2.this.playNextVideo();

                            } else {
                                RummySchoolFragment2.this.lastPlayedVideoIndex = -1;
                                RummySchoolFragment2.this.isUserInteractionStarted = false;
                                RummySchoolFragment2.this.lr_back_button.setVisibility(View.GONE);
                                RummySchoolFragment2.this.setNavigationButtonsVisibility(8);
                                RummySchoolFragment2.this.showStartScreen();
                            }
                        }
                    } else if (RummySchoolFragment2.this.lastPlayedVideoIndex > 0) {
                        // Before the table part, Back plays the previous video when one exists.
                        RummySchoolFragment2.this.videoPosition = 0;
                        RummySchoolFragment2.this.playRummyBasicsVideo(false);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ThemeType getThemeType() {
        return PlayerRepository.INSTANCE.getLoginProperties().isCarnivalThemeEnabledForGame() ? ThemeType.CARNIVAL : ThemeType.DEFAULT;
    }

    /**
     * Left empty: table updates do not redraw this fragment during the lesson.
     */
    @Override
    public void onTableUpdated(Table table, int handState, boolean refreshAll) {
    }

    /**
     * Plays the opponent's move and the closed-deck prompt. One second after the call the opponent
     * discards "d1". At 1.5 s the counter goes up, step 10 plays and cards 10, 11 and 12 stay
     * clear. The closed deck gets a green border at 3.5 s and becomes tappable with the hand hint
     * at 6.5 s.
     */
    public final void scheduleUserInteractionCheck() {
        this.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RummySchoolFragment2 fragment = RummySchoolFragment2.this;
                fragment.animateDiscard("d1");
                RummySchoolFragment2.this.commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DisplayUtils.getInstance().log(RummySchoolFragment2.this.TAG, RummySchoolFragment2.this.RB_TAG + "2316 checkforUserInteractionStatus()--->" + RummySchoolFragment2.getCurrentUserInteractionStatus());
                        RummySchoolFragment2.setCurrentUserInteractionStatus(RummySchoolFragment2.getCurrentUserInteractionStatus() + 1);
                        RummySchoolFragment2.this.setNavigationButtonsVisibility(8);
                        RummySchoolFragment2.this.showTableActionWithAudio2(10);
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(10);
                        arrayList.add(11);
                        arrayList.add(12);
                        RummySchoolFragment2.this.highlightGroupOfCards2(arrayList);
                        RummySchoolFragment2.this.commonHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RummySchoolFragment2 rummySchoolFragment2 = RummySchoolFragment2.this;
                                rummySchoolFragment2.deckCard.setForegroundCompat(ResourcesCompat.getDrawable(rummySchoolFragment2.getResources(), R.drawable.green_transparent_border_highlight, null), null);
                            }
                        }, 2000);
                        RummySchoolFragment2.this.commonHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RummySchoolFragment2.this.showPickOpenCardTipText2("closedDeck");
                            }
                        }, 5000);
                    }
                }, 500);
            }
        }, 1000);
    }

    /**
     * Only "s10", ignoring case, is written to the open card; any other source is ignored.
     */
    public final void updateOpenCardSource(String str) {
        if (str.equalsIgnoreCase("s10")) {
            openCard.setSource(str);
        }
    }

    /**
     * Returns the first file whose name equals fileName exactly, case included; null when none
     * matches or the list is empty.
     */
    public final File findFileByName(ArrayList<File> arrayList, String fileName) {
        for (File file : arrayList) {
            if (file.getName().equals(fileName)) {
                return file;
            }
        }
        return null;
    }



    /**
     * Relabels the player views. Every other player shows "Opponent" when the local player is
     * missing or either player is not part of the game, and the local player's view shows "You".
     */
    public final void labelPlayerNames() {
        try {
            ApplicationContainer applicationContainer2 = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            GamePlayer currentPlayer = TableUtil.getInstance().getGamePlayer(applicationContainer2.getPlayer().getUserName(), this.table);
            for (GamePlayer gamePlayer : this.table.getPlayers()) {

                if (currentPlayer == null || !gamePlayer.getPlayerName().equalsIgnoreCase(currentPlayer.getPlayerName())) {
                    View playerView = this.playerViewGroup.findPlayerView(gamePlayer.getPlayerName());
                    if (playerView != null) {
                        TextView textView = (TextView) playerView.findViewById(R.id.name);
                        if (currentPlayer == null || !currentPlayer.isAmIPartOfGame() || !gamePlayer.isAmIPartOfGame()) {
                            textView.setText("Opponent");
                        }
                    }
                    View ownView = this.playerViewGroup.findPlayerView(applicationContainer2.getPlayer().getUserName());
                    if (ownView != null) {
                        ((TextView) ownView.findViewById(R.id.name)).setText("You");
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centre of the discard button in its parent's coordinates: its x and y plus half its measured
     * size. Zeros when the button is missing.
     */
    public final int[] getDiscardButtonCenter() {
        if (this.discardButton != null) {
            try {
                return new int[]{((int) this.discardButton.getX()) + (this.discardButton.getMeasuredWidth() / 2), ((int) this.discardButton.getY()) + (this.discardButton.getMeasuredHeight() / 2)};
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new int[2];
    }


    /**
     * Routes video preparation to showVideoPlayer and completion to onVideoCompleted.
     */
    public final void setupVideoListeners() {
        try {
            this.rbVideoView.setOnPreparedListener(mediaPlayer -> showVideoPlayer(mediaPlayer));
            this.rbVideoView.setOnCompletionListener(mediaPlayer -> onVideoCompleted(mediaPlayer));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays the green border drawable over a button's background as a two-layer LayerDrawable. Each
     * call wraps whatever background the button has at that moment, so calling it again on the
     * same button adds another layer.
     */
    public Drawable createLayeredBackground(Drawable mainButtonDrawable) {
        Drawable[] drawableArr = new Drawable[2];
        try {
            Drawable glowBorder = ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_bg, null);
            drawableArr[0] = mainButtonDrawable;
            drawableArr[1] = glowBorder;
            return new LayerDrawable(drawableArr);
        } catch (Exception e) {
            e.printStackTrace();
            return new LayerDrawable(drawableArr);
        }
    }

	/**
	 * Finds the start and video views and starts the looping arrow animation beside Next. On
	 * tablets that animation gets extra bottom and end margins.
	 */
	public final void setupRummyBasicsViews(){
		DisplayUtils.getInstance().log(TAG, RB_TAG+ "setupRummyBasicsVideoFlow()");
		videoFlow = fragview.findViewById(R.id.layoutLearnRummy);
		videoFlow.setVisibility(View.VISIBLE);
		rummyBasicsLayout = fragview.findViewById(R.id.start_layout);
		rummyBasicsTitle = fragview.findViewById(R.id.learn_rummy_screen_title);
		rummyBasicsSubTitle = fragview.findViewById(R.id.learn_rummy_screen_subtitle);
		rummyBasicsBanner = fragview.findViewById(R.id.learn_rummy_welcome_banner);
		rummyBasicsLottie = fragview.findViewById(R.id.learn_rummy_lottie);
		rummyBasicsBtn = fragview.findViewById(R.id.learn_rummy_screen_button);
		rummyBasicsStartContent = fragview.findViewById(R.id.start_content_parent);
		languageSelectionRV = fragview.findViewById(R.id.learn_rummy_language_selection_rv);
		glowHighlightLottie = fragview.findViewById(R.id.lr_next_glow_highlight);
		glowHighlightLottie.setAnimation(R.raw.nextcta_arrow);
		glowHighlightLottie.loop(true);
		glowHighlightLottie.playAnimation();
		if (!"phone".equalsIgnoreCase(fragmentContext.getResources().getString(R.string.isTablet))) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) glowHighlightLottie.getLayoutParams();
			params.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen._18sdp));
			params.setMarginEnd((int) getResources().getDimension(R.dimen._8sdp));
			glowHighlightLottie.setLayoutParams(params);
		}
		videoViewParent = fragview.findViewById(R.id.videoView_parent);
		rbVideoView = fragview.findViewById(R.id.videoView);
	}

	/**
	 * Centre of the 14th card, at index 13, in window coordinates. Zeros when the hand has fewer
	 * cards or reading fails.
	 */
	public final int[] getCardCenterInWindow() {
		// Center of the card at index 13, in window coordinates
		try {
			View childView = cardLayout.getChildAt(13);
			if (childView != null) {

				try {
					int[] cardCenter = new int[2];
					int[] cardPosition = new int[2];

					childView.getLocationInWindow(cardPosition);
					cardCenter[0] = cardPosition[0] + childView.getMeasuredWidth() / 2;
					cardCenter[1] = cardPosition[1] + childView.getMeasuredHeight() / 2;
					return cardCenter;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new int[2];
	}

	/**
	 * Highlights a step's cards and, for most steps, lifts them. "2ndGroup" takes cards 1, 2, 3
	 * and 13, "3rdGroup" 0, 8 and 11, and "4thGroup" 10, 11 and 13, all lifted from the right.
	 * "1stDiscard" and "show" take card 13, lifted from the left. "2ndSequence" (cards 1 to 7) and
	 * "Set" (7 to 9) are only highlighted. An unknown name clears every highlight and leaves
	 * rsScreenStatus as it was.
	 */
	public final void showCardHighlightWithArrow2(String from)
	{
		DisplayUtils.getInstance().log(TAG, RB_TAG+ "showCardHighlightWithArrow()from:"+from);
		ArrayList<Integer> cardsToHighlight = new ArrayList<>();
		boolean autoliftCards = true;
		if(from.equalsIgnoreCase("2ndGroup"))
		{
			cardsToHighlight.add(1);
			cardsToHighlight.add(2);
			cardsToHighlight.add(3);
			cardsToHighlight.add(13);
			autoliftCards = true;
			rsScreenStatus = "2ndGroup";
		}
		else if(from.equalsIgnoreCase("3rdGroup"))
		{
			cardsToHighlight.add(0);
			cardsToHighlight.add(8);
			cardsToHighlight.add(11);
			rsScreenStatus = "3rdGroup";
		}
		else if(from.equalsIgnoreCase("1stDiscard"))
		{
			cardsToHighlight.add(13);
			rsScreenStatus = "1stDiscard";
			autoliftCards = false;
		}
		else if(from.equalsIgnoreCase("4thGroup"))
		{
			cardsToHighlight.add(10);
			cardsToHighlight.add(11);
			cardsToHighlight.add(13);
			rsScreenStatus = "4thGroup";
			autoliftCards = true;
		}
		else if(from.equalsIgnoreCase("show"))
		{
			cardsToHighlight.add(13);
			rsScreenStatus = "show";
			autoliftCards = false;
		}
		else if(from.equalsIgnoreCase("2ndSequence"))
		{
			cardsToHighlight.add(1);
			cardsToHighlight.add(2);
			cardsToHighlight.add(3);
			cardsToHighlight.add(4);
			cardsToHighlight.add(5);
			cardsToHighlight.add(6);
			cardsToHighlight.add(7);
			autoliftCards = false;
			rsScreenStatus = "2ndSequence";
		}
		else if(from.equalsIgnoreCase("Set"))
		{
			cardsToHighlight.add(7);
			cardsToHighlight.add(8);
			cardsToHighlight.add(9);
			rsScreenStatus = "Set";
			autoliftCards = false;
		}
		else
		{
			autoliftCards = false;
		}

		DisplayUtils.getInstance().log(TAG, "showCardHighlightWithArrow():rsScreenStatus:"+rsScreenStatus +" , from:"+ from);
		
		for(int i = 0; i < cardLayout.getChildCount(); i++)
		{
			ThreeLayerImageView card = (ThreeLayerImageView) cardLayout.getChildAt(i);
			if (containsInt(cardsToHighlight,i)){
				card.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null),null);
				card.setEnabled(false);
				card.setClickable(false);
			}
			else{
				card.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null),"empty");
				card.setEnabled(false);
				card.setClickable(false);
			}

		}

		// To avoid auto lifting of cards and sorting in case of sequence tip
		if (!"2ndSequence".equalsIgnoreCase(rsScreenStatus)
				&& !"Set".equalsIgnoreCase(rsScreenStatus)) {
			autoLiftCards(cardsToHighlight, autoliftCards);
		}
	}

	/**
	 * Drives the lesson's buttons from the current selection after the base class handles it.
	 * "c10" lights and enables Discard; "c6" without "c10" disables it; anything else hides it.
	 * The Group button glows when shouldShowGroupButton agrees and is hidden otherwise. The first
	 * selection holding "c6" plays the show step and lights Show. The Group and Discard listeners
	 * are set again on every selection.
	 */
	@Override
	public void onCardSelected(final PlayCardInfo info, final int[] cardPosition, final boolean lifted)
	{
		super.onCardSelected(info, cardPosition, lifted);

		DisplayUtils.getInstance().log(TAG, "RS onCardSelected() rsScreenStatus:"+rsScreenStatus);

		ArrayList<String> cardsSelected = info.getSelectedCards();
		// "c10" is checked first, so a selection holding both "c10" and "c6" takes the discard
		// branch.
		if (containsClub10(cardsSelected)) {
			Drawable d = createLayeredBackground(discardButton.getBackground());
			discardButton.setBackground(d);
			discardButton.setClickable(true);
			discardButton.setEnabled(true);
			showHintForScreen("discardButton");
		}
		else if(containsClub6(cardsSelected))
		{
			discardButton.setClickable(false);
			discardButton.setEnabled(false);
			resetActionButtons();
		}
		else
		{
			if (discardButton != null) {
				discardButton.setVisibility(View.INVISIBLE);
			}
			resetActionButtons();
		}

		if(shouldShowGroupButton(cardsSelected))
		{
			Drawable d = createLayeredBackground(groupButton.getBackground());
			groupButton.setBackground(d);
		}
		else
		{
			if (groupButton != null) {
				groupButton.setVisibility(View.INVISIBLE);
			}
		}

		if(containsSixOfClubs(cardsSelected) ) {

			if (!showButtonShownAtEndOfRS) {
				disableCards();
				hidePickCardTip();
				showTableActionWithAudio2(15);
				Drawable glowDrawable = createLayeredBackground(showButton.getBackground());
				showButton.setBackground(glowDrawable);
				showButton.setClickable(true);
				showButton.setEnabled(true);
				showHintForScreen("showButton");
			}
			if (pickCardLottieView != null) {
				pickCardLottieView.bringToFront();
			}
			showButtonShownAtEndOfRS = true;
		}
		else {
			if(showButton != null) {
				showButton.setVisibility(View.INVISIBLE);
			}
		}

		if(groupButton != null) {
			groupButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
				@Override
				public void fireEvent(View v) {

					CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_group_click",
							CTEncoder.getInstance().buildBasicEvent());
					hidePickCardTip();
					DisplayUtils.getInstance().log(TAG, RB_TAG + "groupButton.setOnClickListener():" + rsScreenStatus);
					if ("2ndGroup".equalsIgnoreCase(rsScreenStatus)) {
						// The second group raises the counter from 2 to 3, before
						// showNewGroupTip2("1") adds three more.
						currentUserInteractionStatus++;
						table.setGroupingEnabled(true);
						groupCards();
						hidePickCardTip();
						showNewGroupTip2("1");
					} else if ("3rdGroup".equalsIgnoreCase(rsScreenStatus)) {
						table.setGroupingEnabled(true);
						groupCards();
						hidePickCardTip();
						completeRummySchoolStep("3rdGroup");
						updateRummySchoolState();
						showNewGroupTip2("2");
					} else if ("4thGroup".equalsIgnoreCase(rsScreenStatus)) {
						table.setGroupingEnabled(true);
						groupCards();
						hidePickCardTip();
						completeRummySchoolStep("4thGroup");
						updateRummySchoolState();
						showNewGroupTip2("3");
					}
				}
			});
		}

		if(discardButton != null) {
			discardButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
				@Override
				public void fireEvent(View v) {
					CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_discard_click",
							CTEncoder.getInstance().buildBasicEvent());
					commonHandler.post(new Runnable() {
						@Override
						public void run() {
							hidePickCardTip();
						}
					});
					clearCardLayoutFaces();
					// The discard always discards "c10", the only card that enables this button.
					discardedCardId = "c10";
					completeRummySchoolStep("1stDiscard");
					discardSelectedCard();
					updateRummySchoolState();
				}
			});
		}
	}

	/**
	 * Returns the files in the view model's folder whose names start with the learn-video prefix
	 * and end in ".mp4", sorted by name. The list is empty when the folder is missing.
	 */
	public final ArrayList<File> getLearnRummyVideoFiles() {
		ArrayList<File> videoFiles = new ArrayList<>();
		if (viewModel.getFilesDir() != null && viewModel.getFilesDir().exists()) {
			File[] files = viewModel.getFilesDir().listFiles();
			if (files != null) {
				for (File file : files) {
					// Both the prefix and the extension tests are case-sensitive.
					if (file.getName().startsWith(StringConstants.LEARN_RUMMY_VIDEO_PREFIX) && file.getName().endsWith(".mp4")) {
						videoFiles.add(file);
					}
				}
			}
			Collections.sort(videoFiles, (file1, file2) -> compareFilesByName(file1, file2));
			DisplayUtils.getInstance().log("File", "Videos in folder: " + videoFiles);
		}
		return videoFiles;
	}

	/**
	 * Passes the step name on to showPickOpenCardTipText2.
	 */
	public final void showGroupTipForNewGroup2(String from)
	{
		DisplayUtils.getInstance().log(TAG, RB_TAG+ " showGroupTipForNewGroup():"+from);
		showPickOpenCardTipText2(from);
	}

	/**
	 * The Submit button keeps the base setup and gets the green border on top.
	 */
	@Override
	public void setupShowSubmitButton()
	{
		super.setupShowSubmitButton();
		if(showSubmitButton != null) {
			Drawable glowDrawable = createLayeredBackground(showSubmitButton.getBackground());
			showSubmitButton.setBackground(glowDrawable);
		}
	}

	/**
	 * Sound resources for the English steps. The 17 keys, SOUND_LR_AUDIO_1A to 1R without 1I,
	 * match steps 0 to 16 of showTableActionWithAudio2 in order.
	 */
	public final HashMap<String, Integer> getLrAudioResourceMap(String prefix) {

		HashMap<String, Integer> audioResourceMap = new HashMap<>();
		audioResourceMap.put("SOUND_LR_AUDIO_1A", R.raw.lr_aud_1a);
		audioResourceMap.put("SOUND_LR_AUDIO_1B", R.raw.lr_aud_1b);
		audioResourceMap.put("SOUND_LR_AUDIO_1C", R.raw.lr_aud_1c);
		audioResourceMap.put("SOUND_LR_AUDIO_1D", R.raw.lr_aud_1d);
		audioResourceMap.put("SOUND_LR_AUDIO_1E", R.raw.lr_aud_1e);
		audioResourceMap.put("SOUND_LR_AUDIO_1F", R.raw.lr_aud_1f);
		audioResourceMap.put("SOUND_LR_AUDIO_1G", R.raw.lr_aud_1g);
		audioResourceMap.put("SOUND_LR_AUDIO_1H", R.raw.lr_aud_1h);
		audioResourceMap.put("SOUND_LR_AUDIO_1J", R.raw.lr_aud_1j);
		audioResourceMap.put("SOUND_LR_AUDIO_1K", R.raw.lr_aud_1k);
		audioResourceMap.put("SOUND_LR_AUDIO_1L", R.raw.lr_aud_1l);
		audioResourceMap.put("SOUND_LR_AUDIO_1M", R.raw.lr_aud_1m);
		audioResourceMap.put("SOUND_LR_AUDIO_1N", R.raw.lr_aud_1n);
		audioResourceMap.put("SOUND_LR_AUDIO_1O", R.raw.lr_aud_1o);
		audioResourceMap.put("SOUND_LR_AUDIO_1P", R.raw.lr_aud_1p);
		audioResourceMap.put("SOUND_LR_AUDIO_1Q", R.raw.lr_aud_1q);
		audioResourceMap.put("SOUND_LR_AUDIO_1R", R.raw.lr_aud_1r);

		return audioResourceMap;
	}

	/**
	 * Runs the timed lesson steps after each group. "0" starts the open-card pick, and "1" follows
	 * the pure sequence through the second sequence to the set prompt. "2" follows the set and
	 * shows Next after 4 s. "3" follows the fourth group and, after 5 s, raises the counter by
	 * three and shows Next.
	 */
	public void showNewGroupTip2(String from) {
		DisplayUtils.getInstance().log(TAG, "rummy bassics showNewGroupTip():"+from);
		if("0".equalsIgnoreCase(from))
		{
			disableCards();
			// In branch "0", step 1 plays now and cards 1 to 3 are bordered one by one from 5 s.
			// The open card gets its border at 8 s and the hand hint at 11.5 s, which makes it
			// tappable.
			showTableActionWithAudio2(1);

			ArrayList<Integer> cardsToHighlight = new ArrayList<Integer>();
			cardsToHighlight.add(1);
			cardsToHighlight.add(2);
			cardsToHighlight.add(3);
			highlightGroupOfCards2(cardsToHighlight);
			jokerCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");

			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					ArrayList<Integer> cardsToHighlight = new ArrayList<Integer>();
					cardsToHighlight.add(1);
					cardsToHighlight.add(2);
					cardsToHighlight.add(3);
					highlightGroupOfCardsWithDelay(cardsToHighlight);
				}
			}, 5000);

			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					openCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null),null);
				}
			}, 8000);

			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showHintForScreen("openDeck");
				}
			}, 11500);
		}
		else if("1".equalsIgnoreCase(from))
		{
			disableCards();
			showTableActionWithAudio2(4);

			// In branch "1" the counter is incremented three times: once now, once after 4 s and
			// once after 7 s, and then the Next button is hidden.
			currentUserInteractionStatus++;

			// At 4 s, step 5 plays with the second-sequence highlight. At 7 s Next is hidden, at
			// 7.3 s step 6 plays, at 10 s the "3rdGroup" cards are lifted, and at 12.6 s the Group
			// button is enabled.
			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showTableActionWithAudio2(5);
					showCardHighlightWithArrow2("2ndSequence");
					currentUserInteractionStatus++;

					commonHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							DisplayUtils.getInstance().log(TAG, RB_TAG+ " 2581 checkforUserInteractionStatus()--->"+currentUserInteractionStatus);
							currentUserInteractionStatus++;
							setNavigationButtonsVisibility(View.GONE);

							commonHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									showTableActionWithAudio2(6);

								}
							}, 300);

							ArrayList<Integer> cards = new ArrayList<Integer>();
							cards.add(0);
							cards.add(8);
							cards.add(11);
							highlightGroupOfCards2(cards);

							commonHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									hidePickCardTip();
									showCardHighlightWithArrow2("3rdGroup");

									commonHandler.postDelayed(new Runnable() {
										@Override
										public void run() {
											groupButton.setEnabled(true);
											groupButton.setClickable(true);
											if (groupButton.getVisibility() == View.VISIBLE) {
												showHintForScreen("groupButton");
											}
										}
									}, 2600);
								}
							}, 3000);
						}
					}, 3000);
				}
			}, 4000);
		}
		else if("2".equalsIgnoreCase(from))
		{
			disableCards();
			showTableActionWithAudio2(7);
			// The counter goes from 6 to 7, the value at which Back returns to stage 0.
			currentUserInteractionStatus++;
			showCardHighlightWithArrow2("Set");
			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					setNavigationButtonsVisibility(View.VISIBLE);
				}
			}, 4000);
		}
		else if("3".equalsIgnoreCase(from))
		{
			showTableActionWithAudio2(13);
			clearCardLayoutFaces();
			jokerCard.setForegroundCompat(null, null);
			commonHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The counter goes from 10 to 13, so the following Next lands on stage 14 and
					// Back goes to stage 1.
					currentUserInteractionStatus = currentUserInteractionStatus + 3;
					setNavigationButtonsVisibility(View.VISIBLE);
				}
			}, 5000);
		}
	}


	/**
	 * Uses the same keys as getLrAudioResourceMap, mapped to the "hi" sound resources, so each
	 * step number picks the matching sound in either language.
	 */
	public final HashMap<String, Integer> getHiAudioResourceMap(String postfix) {

		HashMap<String, Integer> audioResourceMap = new HashMap<>();
		audioResourceMap.put("SOUND_LR_AUDIO_1A", R.raw.lr_hi_1);
		audioResourceMap.put("SOUND_LR_AUDIO_1B", R.raw.lr_hi_2a);
		audioResourceMap.put("SOUND_LR_AUDIO_1C", R.raw.lr_hi_2b);
		audioResourceMap.put("SOUND_LR_AUDIO_1D", R.raw.lr_hi_3a);
		audioResourceMap.put("SOUND_LR_AUDIO_1E", R.raw.lr_hi_3b);
		audioResourceMap.put("SOUND_LR_AUDIO_1F", R.raw.lr_hi_3c);
		audioResourceMap.put("SOUND_LR_AUDIO_1G", R.raw.lr_hi_4a);
		audioResourceMap.put("SOUND_LR_AUDIO_1H", R.raw.lr_hi_4b);
		audioResourceMap.put("SOUND_LR_AUDIO_1J", R.raw.lr_hi_5a);
		audioResourceMap.put("SOUND_LR_AUDIO_1K", R.raw.lr_hi_5b);
		audioResourceMap.put("SOUND_LR_AUDIO_1L", R.raw.lr_hi_6a);
		audioResourceMap.put("SOUND_LR_AUDIO_1M", R.raw.lr_hi_6b);
		audioResourceMap.put("SOUND_LR_AUDIO_1N", R.raw.lr_hi_6c);
		audioResourceMap.put("SOUND_LR_AUDIO_1O", R.raw.lr_hi_6d);
		audioResourceMap.put("SOUND_LR_AUDIO_1P", R.raw.lr_hi_7a);
		audioResourceMap.put("SOUND_LR_AUDIO_1Q", R.raw.lr_hi_7b);
		audioResourceMap.put("SOUND_LR_AUDIO_1R", R.raw.lr_hi_7c);

		return audioResourceMap;
	}

    /**
     * Makes both decks untappable and hides the tip text. Only "closedDeck" then shows the hand
     * hint and makes the closed deck tappable; every other name, listed or not, changes nothing
     * more.
     */
    public void showPickOpenCardTipText2(String pickCardType) {
        try {
            deckCard.setClickable(false);
            openCard.setClickable(false);
            DisplayUtils.getInstance().logDebug(TAG, "RS showPickOpenCardTipText():" + pickCardType);
            if (pickCardTipTextView != null) {
                pickCardTipTextView.setVisibility(View.GONE);
                if("".equalsIgnoreCase(pickCardType)
                        || "group2".equalsIgnoreCase(pickCardType)
                        || "group2button".equalsIgnoreCase(pickCardType)
                        || "group3".equalsIgnoreCase(pickCardType)
                        || "group3button".equalsIgnoreCase(pickCardType))
                {
                    //Do nothing
                }else
                if ("closedDeck".equalsIgnoreCase(pickCardType)) {
                    showHintForScreen("closedDeck");
                    deckCard.setClickable(true);
                } else if("1stDiscard".equalsIgnoreCase(pickCardType)
                        || "group4".equalsIgnoreCase(pickCardType)
                        || "group4button".equalsIgnoreCase(pickCardType)){
                    //Do nothing
                }else if("show".equalsIgnoreCase(pickCardType)){
                    //Do nothing
                }
            }
        } catch (Exception e) {
            DisplayUtils.getInstance().showError(getContext(), e);
        }
    }

    @Override
    public void showLeaveTableAlert() {
        try {
            GameAlertDialogFragment alertDialog =
                            new GameAlertDialogFragment(getContext(), table
                    , GameDialogConstants.DIALOG_RUMMY_BASICS_LEAVE_TABLE, StringManager.getInstance().getGameData().get(GameStrings.RUMMY_BASICS_LEAVE_TABLE_ALERT));
            pauseRbVideo();

            alertDialog.setOnButtonClickListener(new GameAlertDialogFragment.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_leaveoption_click", CTEncoder.getInstance().buildBasicInfoEvent());
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_leave_popup confirmation", CTEncoder.getInstance().buildActivityClickEvent("Learn_Rummy","Leave",rummyBasicsCurrentScreen ));
                }

                @Override
                public void onCancel() {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_leave_popup confirmation", CTEncoder.getInstance().buildActivityClickEvent("Learn_Rummy","Resume", rummyBasicsCurrentScreen ));
                    onGameResume();
                }
            });

            if (leaveTableBtn.isClickable()) {
                alertDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().showError(getContext(), e);
        }

    }

    /**
     * Moves lastPlayedVideoIndex one step forward or back, then returns the folder file with the
     * name at that index, or null when the folder does not have it. An index outside the language
     * model's file list makes the lookup throw after the index has already moved.
     */
    public final File getAdjacentVideoFile(Boolean isNext) {
        ArrayList<File> fileList = getLearnRummyVideoFiles();
        DisplayUtils.getInstance().logDebug("File", "lastPlayedVideoIndex before: " + lastPlayedVideoIndex);
        if (isNext) {
            lastPlayedVideoIndex = lastPlayedVideoIndex + 1;   // Go to next file
        } else {
            lastPlayedVideoIndex = lastPlayedVideoIndex - 1;   // Go to previous file
        }
        // Files are picked by the language model's list at the moved index, not by folder order.
        String fileName = viewModel.getLanguageModel().getFilesList().get(lastPlayedVideoIndex);
        File file = findFileByName(fileList, fileName);
        DisplayUtils.getInstance().logDebug("File", "FileName: " + file);
        DisplayUtils.getInstance().logDebug("File", "lastPlayedVideoIndex after: " + lastPlayedVideoIndex);


        return file;
    }

    /**
     * Plays the audio of a tutorial step and shows its popup title and message.
     *
     * @param actionToShow index of the tutorial step
     */
    public final void showTableActionWithAudio2(int actionToShow) {

        // Each step plays its sound, shows the popup with its title and subtitle, and sets the
        // screen name; any other number, such as -1, hides the popup. Both maps must hold entries
        // for currentSelectedLanguage, or the lookups throw.
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "showTableActionWithAudio2():" + actionToShow);
        switch (actionToShow) {
            case 0:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1A"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText((onTableMessageMap.get(currentSelectedLanguage)).get("How_It_Starts"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("cards_will_be_dealt_to_each_player_on_the_table"));
                rummyBasicsCurrentScreen="CFS";
                break;

            case 1:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1B"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("Pick_a_open_deck_card"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("TO_FORM_PURE_SEQUENCE"));
                rummyBasicsCurrentScreen="Pick a open deck card";
                break;

            case 2:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1C"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_SUCCESSFULLY_PICK_AN_OEN_DECK"));
                rummyBasicsCurrentScreen="Open card pick success";
                break;

            case 3:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1D"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("FORM_A_PURE_SEQUENCE"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("PURE_SEQUENCE_IS_AVAILABLE_GROUP_THE_CARD"));
                rummyBasicsCurrentScreen="Pure sequence available";
                break;

            case 4:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1E"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE_2"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_JUST_MADE_PURE_SEQUENCE"));
                rummyBasicsCurrentScreen="Pure sequence done";
                break;

            case 5:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1F"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("SECOND_SEQUENCE"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_ALSO_HAVE_AN_IMPURE_SEQUENCE"));
                rummyBasicsCurrentScreen="Sequence done";
                break;

            case 6:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1G"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("FORM_A_SET"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("SET_IS_AVAILABLE_GROUP_THE_CARDS"));
                rummyBasicsCurrentScreen="Set Info";
                break;

            case 7:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1H"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE_3"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_JUST_MADE_A_VALID_SET"));
                rummyBasicsCurrentScreen="Valid SET done";
                break;

            case 8:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1J"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("DISCARD_A_CARD"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("BEFORE_YOUR_TURN_END_YOU_NEED_TO_DISCARD_AN_CARD"));
                rummyBasicsCurrentScreen="Discard unwanted card";
                break;

            case 9:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1K"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("OPPONENT_TURN"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("ITS_YOUR_OPPONENT_TURN"));
                rummyBasicsCurrentScreen="Opponent turn";
                break;

            case 10:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1L"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("PICK_A_CLOSED_DECK_CARD"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("AS_AN_OPEN_DECK_CARD_IS_NOT_USEFUL"));
                rummyBasicsCurrentScreen="Closed deck action";
                break;

            case 11:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1M"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE_4"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_GOT_A_USEFUL_CARD_TOFORM_A_SEQUENCE"));
                rummyBasicsCurrentScreen="Useful card from closed deck";
                break;

            case 12:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1N"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("FORM_A_FINAL_SEQUENCE"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("SEQUENCE_IS_AVAILABLE_GROUP_THE_CARDS"));
                rummyBasicsCurrentScreen="Make final group";
                break;

            case 13:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1O"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("WELL_DONE_5"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("YOU_HAVE_FORMED_ALL_VALID_SEQUENCE_AND_SET"));
                rummyBasicsCurrentScreen="Valid sequences and sets";
                break;

            case 14:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1P"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("PLACE_A_SHOW"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("SELECT_THE_LEFTOVER_CARD_TO_DECLARE_SHOW"));
                rummyBasicsCurrentScreen="Tap on left over card";
                break;

            case 15:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1Q"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("PLACE_A_SHOW"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("NEXT_TAP_ON_SHOW_BUTTON"));
                rummyBasicsCurrentScreen="Tap on show";
                break;

            case 16:
                playLessonSound(onTableAudioMap.get(currentSelectedLanguage).get("SOUND_LR_AUDIO_1R"));
                learn_rummy_audio_view.setVisibility(View.VISIBLE);
                popup_text_title_tv.setText(onTableMessageMap.get(currentSelectedLanguage).get("PLACE_A_SHOW"));
                popup_text_subtitle_TV.setText(onTableMessageMap.get(currentSelectedLanguage).get("FINAL_STEP_SUBMIT_YOUR_CARDS_TO_COMPLETE_THE_GAME"));
                rummyBasicsCurrentScreen="Tap in submit";
                break;

            default:
                learn_rummy_audio_view.setVisibility(View.GONE);
                break;
        }
        // The popup scales in from 75% over 600 ms on every call, even when it has just been
        // hidden.
        ObjectAnimator scaleDownX = new ObjectAnimator();
        scaleDownX.setTarget(learn_rummy_audio_view);
        scaleDownX.setFloatValues( 0.75f, 1f);
        scaleDownX.setPropertyName("scaleX");

        ObjectAnimator scaleDownY = new ObjectAnimator();
        scaleDownY.setTarget(learn_rummy_audio_view);
        scaleDownY.setFloatValues(0.75f, 1f);
        scaleDownY.setPropertyName("scaleY");
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);
        scaleDown.setDuration(600);
        scaleDown.start();
    }

    /**
     * A point on the Show button's top edge at 80% of its width, for example x + 80 for a 100 px
     * button. Zeros when the button is missing.
     */
    public int[] getShowButtonLocation(){
        if (showButton != null) {
            try {
                int finalX = (int) showButton.getX()+ showButton.getMeasuredWidth()-showButton.getMeasuredWidth()/5;
                int finalY = (int) showButton.getY();

                return new int[]{finalX, finalY};
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return new int[2];
    }

    /**
     * Main and starting method for tutorial
     */
    public final void startBasicCardsInfo2() {

        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "startBasicCardsInfo()");

        // The lesson views are bound before the start screen uses them.
        setupRummyBasicsViews();

        showStartScreen();
    }


    /**
     * Hides the tip text and stops and hides the hand animation; showPickCardHand restarts the
     * animation when it next finds it stopped.
     */
    public void hidePickCardTip(){
        if (pickCardTipTextView != null) {
            pickCardTipTextView.setVisibility(View.GONE);
        }
        if (pickCardLottieView != null) {
            pickCardLottieView.cancelAnimation();
            pickCardLottieView.setVisibility(View.GONE);
        }
    }

    /**
     * Animates each player's cut card once the seat has a position with both coordinates above 0.
     * Otherwise it tries once more 500 ms later, without checking the position again.
     */
    public void showPlayerStatuses(){
        for (GamePlayer player : table.getPlayers()) {
            int[] targetLocation = playerViewGroup.getPlayerPosition(player);
            if (targetLocation[0]>0 && targetLocation[1]>0) {
                animateCutForSeat(table, player.getPlayerName(), player.getCfs().getCfsCard(), player.getCfs().isWinner());
            }else {
                AppUtils.getInstance().logInfo("Positions : ", " targetLocation[0] : " + targetLocation[0] + ", targetLocation[1]"+targetLocation[1]);
                // Player position not laid out yet, retry shortly
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            animateCutForSeat(table, player.getPlayerName(), player.getCfs().getCfsCard()
                                    , player.getCfs().isWinner());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                },500);

            }
        }
    }

    @Override
    public void createCardLayout() {
        cardLayout = new RSCardLayout(getActivity(), tableFooterHeight, gameTable,getThemeType());
    }

    @Override
    public void onGameResume() {
        super.onGameResume();
        if (currentUserInteractionStatus < 14) {
            showIdleHint();
        }
    }

    /**
     * Hides the signal icon if the table has one.
     */
    public final void hideSignal() {
        if (signalIv != null) {
            signalIv.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the interactive part of the tutorial on the demo table.
     */
    public void startUserInteraction2() {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "startUserInteraction()");
        // The flag is set and the counter reset before the demo table is built.
        isUserInteractionStarted = true;
        currentUserInteractionStatus = 0;

        table.getUserCards().clear();

        table_footer.setVisibility(View.VISIBLE);
        table_footer.setVisibility(View.VISIBLE);

        setupDemoTable();
        labelPlayerNames();

        // The table takes the fragment's current layout.
        table.setTableLayout(getTableLayout());

        noOp();

        if(gameTableTimertv!=null) {
            DisplayUtils.getInstance().logDebug(TAG, "RS gameTableTimertv set text empty.");
            gameTableTimertv.setVisibility(View.INVISIBLE);
            gameTableTimertv.setText("");
        }


    }

    /**
     * * Display card group one by one with a delay
     *
     * @param group1 List of Ids
     */
    public final void highlightGroupOfCardsWithDelay(final ArrayList<Integer> group1) {

        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "highlightGroupOfCards()");

        cardHighlightDelay=300;
        for (int i = 0; i < cardLayout.getChildCount(); i++) {
            ThreeLayerImageView mImageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
            if (containsInt(group1, i)) {
                commonHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mImageView.setForegroundCompat(ResourcesCompat.getDrawable(RummySchoolFragment2.this.getResources(),
                                R.drawable.green_transparent_border_highlight, null), null);
                    mImageView.setEnabled(false);
                    mImageView.setClickable(false);
                    }
                }, cardHighlightDelay);
                cardHighlightDelay +=300;
            } else {
                mImageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                mImageView.setEnabled(false);
                mImageView.setClickable(false);
            }
        }

    }

    /**
     * Shows or hides the video area and the mute button together. Hiding also hides Next and Back;
     * showing leaves them to the video listeners.
     */
    public final void setVideoViewVisible(Boolean isVideoVisible) {
        int visibility = isVideoVisible?View.VISIBLE:View.GONE;
        videoViewParent.setVisibility(visibility);
        rbVideoView.setVisibility(visibility);
        lr_mute_button.setVisibility(visibility);
        if(!isVideoVisible){
            setNavigationButtonsVisibility(visibility);
            lr_back_button.setVisibility(visibility);
        }
    }

    @Override
    public void addShowButton(int[] location) {
        if (showButton == null) {
            Button showButton = new Button(getContext());
            this.showButton = showButton;
            showButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View v) {
                    RummySchoolFragment2.this.onShowCardClick("Click");
                }
            });

            int buttonWidth = (int) getContext().getResources().getDimension(R.dimen.sortBtnWidth);
            int buttonHeight = (int) getContext().getResources().getDimension(sortButtonDimens[1]);
            showButton.setText("Show");
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel value is used as it
            // is.
            showButton.setTextSize(0, getResources().getDimension(R.dimen.sortButtonTextSize));
            showButton.setId(R.id.showButtonId);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
            (showButton).setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.paddingForSortText));
            showButton.setX(location[0]);
            showButton.setY(location[1]);
            showButton.setTextColor(Color.WHITE);
            showButton.setLayoutParams(layoutParams);
            showButton.setBackground(showButtonBackground.getBackground());
            gameTable.addView(showButton);
        }
    }

    /**
     * Clears the highlight of the given cards and dims all other cards.
     *
     * @param group2 List of Ids
     */
    public final void highlightGroupOfCards2(final ArrayList<Integer> group2) {
        DisplayUtils.getInstance().logDebug(TAG, RB_TAG + "highlightGroupOfCards()");

        for (int i = 0; i < cardLayout.getChildCount(); i++) {
            ThreeLayerImageView mImageView = (ThreeLayerImageView) cardLayout.getChildAt(i);
            if (containsInt(group2, i)) {
                mImageView.setForegroundCompat(null, null);
                mImageView.setEnabled(false);
                mImageView.setClickable(false);
            } else {
                mImageView.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
                mImageView.setEnabled(false);
                mImageView.setClickable(false);
            }
        }

    }


	/**
	 * Popup and tooltip texts for the language code "hi", under the same 36 keys as
	 * getEnglishMessageMap; onLanguageSelected stores them under "hi".
	 */
	public HashMap<String, String> buildTranslations(String languageType){
		HashMap<String,String> map = new HashMap<>();
		map.put("How_It_Starts","शुरू करें");
		map.put("cards_will_be_dealt_to_each_player_on_the_table","खिलाड़ी को टेबल पर 13 कार्ड बांटे जाएंगे।");
		map.put("Pick_a_open_deck_card","ओपन डेक से कार्ड चुनें");
		map.put("TO_FORM_PURE_SEQUENCE","प्योर सीक्वेंस बनाने के लिए, ओपन डेक से 10 का हुकुम चुनें।");
		map.put("WELL_DONE","शाबाश!");
		map.put("YOU_HAVE_SUCCESSFULLY_PICK_AN_OEN_DECK","आपने सफलतापूर्वक ओपन डेक से एक कार्ड चुना है।");
		map.put("FORM_A_PURE_SEQUENCE","प्योर सीक्वेंस बनाएं");
		map.put("PURE_SEQUENCE_IS_AVAILABLE_GROUP_THE_CARD","प्योर सीक्वेंस उपलब्ध है। कार्ड्स को ग्रुप करें।");
		map.put("WELL_DONE_2","शाबाश!");
		map.put("YOU_HAVE_JUST_MADE_PURE_SEQUENCE","आपने अभी एक प्योर सीक्वेंस बना लिया है।");
		map.put("SECOND_SEQUENCE","सीक्वेंस");
		map.put("YOU_ALSO_HAVE_AN_IMPURE_SEQUENCE","आपके कार्ड्स में एक इम्प्योर सीक्वेंस भी है।");
		map.put("FORM_A_SET","सेट बनाएं");
		map.put("SET_IS_AVAILABLE_GROUP_THE_CARDS","सेट उपलब्ध है। कार्ड्स को ग्रुप करें।");
		map.put("WELL_DONE_3","शाबाश!");
		map.put("YOU_HAVE_JUST_MADE_A_VALID_SET","आपने अभी एक मान्य सेट बना लिया है।");
		map.put("DISCARD_A_CARD","एक कार्ड डिस्कार्ड");
		map.put("BEFORE_YOUR_TURN_END_YOU_NEED_TO_DISCARD_AN_CARD","अपनी बारी खत्म करने से पहले, आपको एक अनचाहा कार्ड डिस्कार्ड करना है");
		map.put("OPPONENT_TURN","ओपोनेंट की बारी");
		map.put("ITS_YOUR_OPPONENT_TURN","अब आपके ओपोनेंट की बारी है।");
		map.put("PICK_A_CLOSED_DECK_CARD","क्लोज्ड डेक से कार्ड चुनें");
		map.put("AS_AN_OPEN_DECK_CARD_IS_NOT_USEFUL","चूंकि ओपन डेक कार्ड उपयोगी नहीं है, क्लोज्ड डेक से एक कार्ड चुनें।");
		map.put("WELL_DONE_4","शाबाश!");
		map.put("YOU_HAVE_GOT_A_USEFUL_CARD_TOFORM_A_SEQUENCE","आपको सीक्वेंस बनाने के लिए एक उपयोगी कार्ड मिला है।");
		map.put("FORM_A_FINAL_SEQUENCE","अंतिम सीक्वेंस बनाएं");
		map.put("SEQUENCE_IS_AVAILABLE_GROUP_THE_CARDS","सीक्वेंस  उपलब्ध है। कार्ड्स को ग्रुप करें।");
		map.put("WELL_DONE_5","शाबाश!");
		map.put("YOU_HAVE_FORMED_ALL_VALID_SEQUENCE_AND_SET","आपने सभी मान्य सीक्वेंस  और सेट बना लिए हैं।");
		map.put("PLACE_A_SHOW","शो करें");
		map.put("SELECT_THE_LEFTOVER_CARD_TO_DECLARE_SHOW","बचे हुए कार्ड को चुनकर शो करें।");
		map.put("NEXT_TAP_ON_SHOW_BUTTON","शो बटन पर टैप करें।");
		map.put("FINAL_STEP_SUBMIT_YOUR_CARDS_TO_COMPLETE_THE_GAME","अंतिम चरण, खेल पूरा करने के लिए अपने कार्ड्स जमा करें।");
		map.put("this_is_you", "यह आप हैं");
		map.put("This_is_your_Opponent", "यह आपका ओपोनेंट है");
		map.put("These_are_your_13_cards","ये आपके 13 कार्ड हैं");
		map.put("You_got_the_higher_card","आपको हाई कार्ड मिला, आप पहले शुरू करेंगे।");
		DisplayUtils.getInstance().log(TAG,"LR phase 2 map size:"+map.size());
		return map;
	}

	@Override
	public void onShowCardClick(String source){
		handleShowCard(source);
		CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_showcard_click", CTEncoder.getInstance().buildBasicEvent());
	}
	/**
	 * Borders the listed cards and dims all others; every card ends up disabled.
	 */
	public final void highlightSelectedCards(ArrayList<Integer> cardIDsShown) {
		for(int i=0;i<cardLayout.getChildCount();i++) {
		ThreeLayerImageView playCard = (ThreeLayerImageView)cardLayout.getChildAt(i);
		playCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
		if (containsInt(cardIDsShown, i)) {
			playCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.green_transparent_border_highlight, null), null);
			playCard.setEnabled(false);
			playCard.setClickable(false);
		} else {
			playCard.setForegroundCompat(ResourcesCompat.getDrawable(getResources(), R.drawable.empty, null), "empty");
			playCard.setEnabled(false);
			playCard.setClickable(false);
		}
	}}

	/**
	 * Sizes and places a deck hint label under or beside its card; a missing or hidden card hides
	 * the label. Sizes set now come from the card. Placing is posted so the label's own size is
	 * known: the joker label is rotated beside its card, the show label sits above the show card's
	 * position, and the open and closed labels sit on their card's bottom edge. For those last two
	 * the table fragment is then told the hint changed.
	 */
	public void updatePlayCardHint(final TextView textView, final PlayCard card, final String source,final Table table){
		DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Attempting Update");
		if(card == null || card.getVisibility() != View.VISIBLE){
			if(card == null)
			{
				DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Fail - Card Null");
			}
			else
			{
				DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Fail - Card Not Visible");
			}
			textView.setVisibility(View.INVISIBLE);
			return;
		}
		if(source.equalsIgnoreCase("Open") || source.equalsIgnoreCase("Closed")) {
			ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
			GameActivity activity = applicationContainer.getGameActivityForTable(table);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
			if("Closed".equalsIgnoreCase(source)){
				if(activity.getFragmentForTable(this.table).deckCard != null){
					PlayCard deckCard = activity.getFragmentForTable(this.table).deckCard;
					// The closed-deck label is 18% of the deck card's calculated height (54 px for
					// 300) and as wide as the card.
					int height = (18 * deckCard.getCalculatedHeight()) / 100;
					layoutParams.width = deckCard.getWidth();
					layoutParams.height = height;
					textView.setLayoutParams(layoutParams);
				}
			}
		}else if(source.equalsIgnoreCase("JOKER")){
			RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) textView.getLayoutParams();
			// The joker label is 24% of the card's height and 6.84% narrower than the card.
			int height=(24*card.getCalculatedHeight())/100;
			int offset= (int) (0.0684*card.getMeasuredWidth());
			int width=card.getWidth()-offset;
			layoutParams.width=width;
			layoutParams.height=height;
			textView.setLayoutParams(layoutParams);
			textView.setVisibility(View.VISIBLE);
			textView.setBackgroundResource(R.drawable.joker_rounded_corners);
		}else {
			textView.setVisibility(View.VISIBLE);
		}
		// Position the hint once the text view has been laid out
		textView.post(new Runnable() {
			@Override
			public void run() {
				if(source.equalsIgnoreCase("Joker")) {
					textView.setRotation(-90);
					// After the -90 degree rotation, the label's x moves left by half its width,
					// half its height and half the gap between the card's height and width, then
					// right by 10. Example: a 200 by 300 card has a gap of 100, so the offset is
					// 50.
					int diff = card.getHeight() - card.getWidth();
					diff = (diff < 0) ? (diff * -1) : diff;
					int offset = (diff / 2);
					textView.setX((card.getX()) - textView.getWidth() / 2 - textView.getHeight() / 2 - offset + (float)10);
					textView.setY(card.getY() + card.getHeight()/2 - textView.getHeight()/2);
				}else if(source.equalsIgnoreCase("Show")){
					ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
					GameActivity activity = applicationContainer.getGameActivityForTable(table);
					if(activity != null && activity.getFragmentForTable(table) != null) {
						int [] coordinates = applicationContainer.getGameActivityForTable(table).getFragmentForTable(table).getCardLocation(true);
						DisplayUtils.getInstance().log(TAG,"Location - PC: " + coordinates[0] + ", " + coordinates[1]);
						textView.setX(coordinates[0] + card.getWidth()/2 - textView.getWidth() / 2);
						textView.setY(coordinates[1] - textView.getHeight());
						DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Success");
					} else if(activity == null){
						DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Fail - Activity Null");
					} else {
						DisplayUtils.getInstance().log(TAG,"Play Card Hint - "+ source + " - Fail - Fragment Null");
					}
				}else {
					try {
						if(source.equalsIgnoreCase("Open")) {
							RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
							// For an empty open card with the overlay showing, the label takes the
							// overlay's width and x. Otherwise it takes the card width less 6.84%,
							// shifted right by half that cut: a 200 px card gives a 13 px cut, a
							// 187 px label and x + 6.5.
							int width = 0;
							if (card.getSource() != null && card.getSource().equalsIgnoreCase("empty")) {
								if (discardedOverlapView.getVisibility() == View.VISIBLE) {
									width = discardedOverlapView.getMeasuredWidth();
								} else {
									width = card.getMeasuredWidth();
									int offset = (int) (0.0684F * card.getMeasuredWidth());
									width = width - offset;
								}
							} else {
								width = card.getMeasuredWidth();
								int offset = (int) (0.0684F * card.getMeasuredWidth());
								width = width - offset;
							}
							layoutParams.width = width;
							layoutParams.height = (18 * card.getCalculatedHeight()) / 100;
							textView.setLayoutParams(layoutParams);
							if(card.getSource() != null && card.getSource().equalsIgnoreCase("empty") && discardedOverlapView.getVisibility() == View.VISIBLE) {
								textView.setX(discardedOverlapView.getX());
							} else {
								int offset = (int) (0.0684 * card.getMeasuredWidth());
								textView.setX(card.getX() + offset / 2.0F);
							}
						} else {
							textView.setX(card.getX() + card.getWidth() / 2 - textView.getWidth() / 2);
						}
						// The label's bottom is aligned with the card's calculated bottom.
						textView.setY(card.getY() + (card.getCalculatedHeight() * 1) - textView.getMeasuredHeight());
						textView.setBackgroundResource(R.drawable.open_rounded_corners);
						textView.setTextColor(getResources().getColor(R.color.grey_3D3D3D));
						textView.bringToFront();
						textView.setLongClickable(false);
						textView.setClickable(false);
						DisplayUtils.getInstance().log(TAG, "Play Card Hint - " + source + " - Success");
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
						GameActivity activity = applicationContainer.getGameActivityForTable(table);
						if (activity != null && activity.getFragmentForTable(table) != null)
							activity.getFragmentForTable(table).onHintUpdated();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void onCardDragEnd() {
		super.onCardDragEnd();
		DisplayUtils.getInstance().log(TAG,"cardDragEnd:::isShowConfirmed:" + isShowConfirmed );
	}

	@Override
	public void addSubmitButton(int[] location){
		if(showSubmitButton == null){
			showSubmitButton = new Button(getContext());
			showSubmitButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
				@Override
				public void fireEvent(View v) {
					onDoneClicked();
				}
			});

			int width = (int) getContext().getResources().getDimension(R.dimen.sortBtnWidth);
			int height = (int) getContext().getResources().getDimension(sortButtonDimens[1]);
			showSubmitButton.setText("Submit");
			showSubmitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sortButtonTextSize));
			showSubmitButton.setId(R.id.showSubmitButtonId);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
			int pdf = (int) getResources().getDimension(R.dimen.paddingForSortText);
			showSubmitButton.setPadding(0,0,0,pdf);
			showSubmitButton.setX(location[0]);
			showSubmitButton.setY(location[1]);
			showSubmitButton.setTextColor(Color.WHITE);
			showSubmitButton.setLayoutParams(layoutParams);
			showSubmitButton.setBackground(showButtonBackground.getBackground());
			gameTable.addView(showSubmitButton);
			showSubmitButton.bringToFront();
		}
	}



    /**
     * Fills the language list from the view model and preselects the model that matches the
     * current language, ignoring case. With several matches the last one wins, and -1 means none.
     * An event records whether a language was preselected, and each choice made in the list goes
     * to onLanguageSelected.
     */
    public final void setupLanguageSelection () {
        ArrayList<RummySchoolLanguageModel> modelList = viewModel.getRummySchoolLanguageModelsList();
        ArrayList<Pair<String, String>> languageList = new ArrayList<>();
        int position = -1;
        if (!modelList.isEmpty()) {
            for (int i = 0; i < modelList.size(); i++) {
                RummySchoolLanguageModel model = modelList.get(i);
                if (RummySchoolLanguageModel.Companion.getCurrentLanguage().equalsIgnoreCase(model.getLanguageCode())) {
                    position = i;
                }
                languageList.add(new Pair<>(model.getLanguageLabel(), model.getLanguageCode()));
            }
        }
        // position stays -1 when the list is empty or nothing matches, and the adapter receives
        // that value as its preselection.
        if(RummySchoolLanguageModel.Companion.getCurrentLanguage().isEmpty() || position < 0) {
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_rb_getstartedview", CTEncoder.getInstance().buildLanguagePreselectEvent(false, "No"));
        }else {
            // Reached only when a current language is set and a model matched it; position is
            // then the index of the model whose code matched it, ignoring case.
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_rb_getstartedview", CTEncoder.getInstance().buildLanguagePreselectEvent(true, modelList.get(position).getLanguageLabel()));
        }
        languageAdapter = new LearnRummyLanguageAdapter(requireContext(), languageList, position);
        languageSelectionRV.setAdapter(languageAdapter);
        languageSelectionRV.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        languageSelectionRV.setVisibility(View.VISIBLE);
        // The observer is tied to the view's lifecycle.
        languageAdapter.getUpdateLiveData().observe(getViewLifecycleOwner(), (it)-> {
            onLanguageSelected(modelList, it);
        });
    }

    /**
     * English popup and tooltip texts by key, 36 entries; onLanguageSelected stores them under
     * "en".
     */
    public final HashMap<String, String> getEnglishMessageMap(String language) {
        HashMap<String, String> englishMessageMap = new HashMap<>();
        englishMessageMap.put("How_It_Starts", "How It Starts");
        englishMessageMap.put("cards_will_be_dealt_to_each_player_on_the_table", "13 cards will be dealt to each player on the table.");
        englishMessageMap.put("Pick_a_open_deck_card", "Pick a open deck card");
        englishMessageMap.put("TO_FORM_PURE_SEQUENCE", "To form pure sequence, Pick the 10 of spades from open deck.");
        englishMessageMap.put("WELL_DONE", "Well done");
        englishMessageMap.put("YOU_HAVE_SUCCESSFULLY_PICK_AN_OEN_DECK", "You have successfully picked an open deck card");
        englishMessageMap.put("FORM_A_PURE_SEQUENCE", "Form a Pure Sequence");
        englishMessageMap.put("PURE_SEQUENCE_IS_AVAILABLE_GROUP_THE_CARD", "Pure Sequence is available. Group the cards.");
        englishMessageMap.put("WELL_DONE_2", "Well done");
        englishMessageMap.put("YOU_HAVE_JUST_MADE_PURE_SEQUENCE", "You have just made a Pure Sequence.");
        englishMessageMap.put("SECOND_SEQUENCE", "Second Sequence");
        englishMessageMap.put("YOU_ALSO_HAVE_AN_IMPURE_SEQUENCE", "You also have an impure sequence in your cards.");
        englishMessageMap.put("FORM_A_SET", "Form a set");
        englishMessageMap.put("SET_IS_AVAILABLE_GROUP_THE_CARDS", "Set is available. Group the cards.");
        englishMessageMap.put("WELL_DONE_3", "Well done");
        englishMessageMap.put("YOU_HAVE_JUST_MADE_A_VALID_SET", "You have just made a valid Set.");
        englishMessageMap.put("DISCARD_A_CARD", "Discard a card");
        englishMessageMap.put("BEFORE_YOUR_TURN_END_YOU_NEED_TO_DISCARD_AN_CARD", "Before your turn ends, you need to discard an unwanted card.");
        englishMessageMap.put("OPPONENT_TURN", "Opponent’s turn");
        englishMessageMap.put("ITS_YOUR_OPPONENT_TURN", "It is your opponent’s turn now.");
        englishMessageMap.put("PICK_A_CLOSED_DECK_CARD", "Pick a closed deck card");
        englishMessageMap.put("AS_AN_OPEN_DECK_CARD_IS_NOT_USEFUL", "As open deck card is not useful, Pick a card from the closed deck.");
        englishMessageMap.put("WELL_DONE_4", "Well done");
        englishMessageMap.put("YOU_HAVE_GOT_A_USEFUL_CARD_TOFORM_A_SEQUENCE", "You have got a useful card to form a sequence.");
        englishMessageMap.put("FORM_A_FINAL_SEQUENCE", "Form Final Sequence");
        englishMessageMap.put("SEQUENCE_IS_AVAILABLE_GROUP_THE_CARDS", "Sequence is available. Group the cards.");
        englishMessageMap.put("WELL_DONE_5", "Well done");
        englishMessageMap.put("YOU_HAVE_FORMED_ALL_VALID_SEQUENCE_AND_SET", "You have formed all valid sequences and sets.");
        englishMessageMap.put("PLACE_A_SHOW", "Place a show");
        englishMessageMap.put("SELECT_THE_LEFTOVER_CARD_TO_DECLARE_SHOW","Select the leftover card to declare show." );
        englishMessageMap.put("NEXT_TAP_ON_SHOW_BUTTON", "Next, Tap on the show button." );
        englishMessageMap.put("FINAL_STEP_SUBMIT_YOUR_CARDS_TO_COMPLETE_THE_GAME", "Final step, Submit your cards to complete the game.");
        englishMessageMap.put("this_is_you", "This is You");
        englishMessageMap.put("This_is_your_Opponent", "This is your Opponent");
        englishMessageMap.put("These_are_your_13_cards", "These are your 13 cards");
        englishMessageMap.put("You_got_the_higher_card", "You got the higher card, you will start first");

        DisplayUtils.getInstance().printLog(TAG, "LR phase 2 map size:" + englishMessageMap.size());
        return englishMessageMap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragview = super.onCreateView(inflater,container,savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RummySchoolViewModel.class);

        if(getContext()!=null){
            fragmentContext=getContext();
        }
        headerRootParent.setBackgroundResource(0);
        videoNotFoundPD=new ProgressDialog(fragmentContext);
        isScreenActive = true;
        this.applyTheme(this.getThemeType());
        dataHandler = new LearnRummyDataHandler(fragmentContext);
        // Cards on this table are drawn at 0.19 scale.
        this.table.setCardScale(0.19f);
        playerViewGroup.resetAvatarDrawables();
        learn_rummy_audio_view = fragview.findViewById(R.id.learn_rummy_audio_view);
        popup_text_title_tv = learn_rummy_audio_view.findViewById(R.id.popup_text_title);
        popup_text_subtitle_TV = learn_rummy_audio_view.findViewById(R.id.popup_text_subtitle);
        fragview.findViewById(R.id.dummyBottomMarginLayoutForButtons).setVisibility(View.VISIBLE);
        lr_back_button = fragview.findViewById(R.id.lr_back_button);
        lr_next_button = fragview.findViewById(R.id.lr_next_button);
        lr_mute_button = fragview.findViewById(R.id.mute_button);
        lr_mute_button.setVisibility(View.VISIBLE);
        leaveTableBtn.setBackgroundResource(R.drawable.icon_new_leave_table_rummy_school);

        lr_back_button.bringToFront();
        lr_next_button.bringToFront();
        communicationsIV.setVisibility(View.GONE);

        Point screenSize = DisplayUtils.getInstance().getScreenSize(getContext(),true);

        RelativeLayout.LayoutParams mTableLayoutParams =  (RelativeLayout.LayoutParams)  learn_rummy_audio_view.getLayoutParams();

        // The popup size comes from the screen: 40.5% of the width and 18% of the height, with
        // both margins at 1% of the width. Example: a 2000 by 1000 screen gives 810 by 180 with 20
        // px margins.
        mTableLayoutParams.width = (int) (((screenSize.x)*0.405));
        mTableLayoutParams.height = (int) ((screenSize.y)*0.18f);
        mTableLayoutParams.leftMargin = (int) (screenSize.x*0.01f);
        mTableLayoutParams.topMargin = (int) (screenSize.x*0.01f);

        learn_rummy_audio_view.setLayoutParams(mTableLayoutParams);

        hideSignal();

        RelativeLayout.LayoutParams scoreViewParams = (RelativeLayout.LayoutParams) parentScoreLayout.getLayoutParams();

        scoreViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        parentScoreLayout.setLayoutParams(scoreViewParams);

        deckCard.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View view) {
                // The closed deck always draws "d3", the card that joins "d4,d5" in the fourth
                // group.
                handleClosedDeckClick("d3");
            }
        });

        openCard.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View view) {
                CommonMethods.printLog("opencardClick");
                // The open card's tap passes an empty string; playOpenCardAnimation reads the
                // source from the open card itself.
                playOpenCardAnimation("");
            }
        });

        // the table's Show button places the lesson's show (as addShowButton's button does)
        showButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
            @Override
            public void fireEvent(View view) {
                onShowCardClick("Click");
            }
        });

        if(gameTableTimertv!=null){
            gameTableTimertv.setVisibility(View.INVISIBLE);
        }
        TableUtilKt.INSTANCE.dismissSettingsDialog(table);
        gameMenu.setVisibility(View.INVISIBLE);
        discardsIv.setVisibility(View.INVISIBLE);
        // The launch event carries an empty table id when there is no table.
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktablelaunch", CTEncoder.getInstance().buildActivityEvent("rummybasics", table==null?"":table.getTableId()));

        observeConnectivity();
        startBasicCardsInfo2();

        return fragview;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        sendRummySchoolEvent();
        // Clearing the queue means no timed lesson step runs after destroy.
        commonHandler.removeCallbacksAndMessages(null);
        ConfigRummy.getInstance().setDfListener(null);

        if(com.pelnetec.game.utils.VideoDownloader.Companion.getInstance().isDownloading()){
            try{
                VideoDownloadUtils.INSTANCE.getDownloadThread().interrupt();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        applicationContainer.setRummySchoolFragment(null);
    }


    @Override
    public void onPause() {
        super.onPause();
        pauseRbVideo();
        if(listener != null){
            isScreenActive = false;
            listener.onMuteToggled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startVideoPlayback();
        if(listener != null){
            isScreenActive = true;
            listener.onMuteToggled(!muteButtonActive);
        }
        commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if(toolTip!=null && !toolTip.isShowing() && !toolTip.isDismissed()){
                        toolTip.show();
                    }

                }catch (Exception e){

                }
            }
        }, 10);

    }


    @Override
    public void updateDiscardedOverlapView() {
        try {
            if (openCard.getSource().equalsIgnoreCase("empty") && openCard.getVisibility() == View.VISIBLE) {
                discardedOverlapView.setVisibility(View.VISIBLE);
                discardedOverlapView.setTextColor(Color.parseColor("#9C9D9F"));
                discardedOverlapView.setBackgroundResource(R.drawable.table_show_rect_inactive);
                discardedOverlapView.setOnClickListener(null);
            } else {
                discardedOverlapView.setVisibility(View.GONE);
                discardedOverlapView.setTextColor(Color.parseColor("#FFFFFF"));
                discardedOverlapView.setBackgroundResource(0);
                discardedOverlapView.setOnClickListener(null);

            }
            showHintForView(table, openCard, "");
        } catch (Exception e) {
            DisplayUtils.getInstance().handleException(
                    getContext(), e);
        }
    }

    public final void noOp() {

    }

    /**
     * Registers a download tracker for the file name with downloadListener, which plays the video
     * and clears the tracker when the download completes.
     */
    public final void waitAndPlayVideo2(String newPath) {
        DisplayUtils.getInstance().printLog("PD Flow", "inside waitAndPlayVideo()");
        DisplayUtils.getInstance().printLog("PD Flow", videoNotFoundPD.toString());
        ConfigRummy.getInstance().setDfListener(new DownloadTrackerClass(newPath, downloadListener));
    }

    /**
     * Each Integer is compared with the int, which unboxes it, so values match by number; an empty
     * list gives false.
     */
    public final boolean containsInt(ArrayList<Integer> list, int value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves for practice games. It marks the school as not being the last screen and closes the
     * table. The config's deep-link JSON is then turned into a HashMap with Gson and handed to
     * ConfigRummy.
     */
    public final void onPlayFreePracticeClick(View view) {
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_playfreepracticegames_click", CTEncoder.getInstance().buildBasicEvent());
        applicationContainer.getPlayer().setLastScreenRummySchool(false);
        redirectToGame();
        JsonObject f = viewModel.getRummySchoolConfig().getDeeplinkRedirection();
        HashMap retrieveDeepLinkData = new Gson().fromJson(f, HashMap.class);
        ConfigRummy.getInstance().handleDeepLink(getContext(), retrieveDeepLinkData);
    }

    @Override
    public void showNetworkJoinBackDialog(Table table) {
        GameAlertDialogFragment gameAlertDialogFragment = TableUtil.getInstance().getAlertDialog(table, GameDialogConstants.JOIN_BACK_DIALOG_PRACTICE);
        if (gameAlertDialogFragment == null) {
            gameAlertDialogFragment = new GameAlertDialogFragment(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table,
                    GameDialogConstants.JOIN_BACK_DIALOG_PRACTICE);
        }
        gameAlertDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "GameAlertDialogFragment");
        networkJoinBackDialog = gameAlertDialogFragment;
    }


    /**
     * Hides the congrats screen and brings back the leave button. It resets the counter, the video
     * index and the flags, then starts again from the start screen.
     */
    public final void onLearnAgainClick(View view) {
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_learnagain_click", CTEncoder.getInstance().buildBasicEvent());
        lrCongratsScreen.setVisibility(View.GONE);
        leaveTableBtn.setVisibility(View.VISIBLE);
        currentUserInteractionStatus = 0;
        lastPlayedVideoIndex = -1;
        isUserInteractionStarted = false;
        showButtonShownAtEndOfRS = false;
        startBasicCardsInfo2();
    }
    /**
     * Switches the lesson language. The text and audio maps are filled for "en" or "hi"; other
     * codes add no entries. The view model takes the first model whose code equals the choice
     * exactly, and the start screen's texts, the navigation buttons and the start button are
     * updated.
     */
    public final void onLanguageSelected(java.util.ArrayList languageLabels, String language) {
        DisplayUtils.getInstance().printLog(TAG, "language:"+language+",currentSelectedLanguage:"+currentSelectedLanguage);
        currentSelectedLanguage = language;

        // Codes are compared ignoring case here, but the maps are keyed by the code exactly as
        // given, which is also what currentSelectedLanguage holds.
        if(language.equalsIgnoreCase("en")) {
            HashMap<String,String> tempMessageMap = getEnglishMessageMap(language);
            onTableMessageMap.put(language, tempMessageMap);
            HashMap<String, Integer> tempAudioMap = getLrAudioResourceMap(language);
            onTableAudioMap.put(language, tempAudioMap);
        } else if(language.equalsIgnoreCase("hi")){
            HashMap<String,String> tempMessageMap = buildTranslations(language);
            onTableMessageMap.put(language, tempMessageMap);
            HashMap<String, Integer> tempAudioMap = getHiAudioResourceMap(language);
            onTableAudioMap.put(language, tempAudioMap);
        }

        // The list is cast to language models, and the match here is case-sensitive.
        for(RummySchoolLanguageModel languageModel : (ArrayList<RummySchoolLanguageModel>)languageLabels) {
            if(languageModel.getLanguageCode().equals(language)){
                viewModel.updateRummySchool(languageModel);
                break;
            }
        }
        RummySchoolLanguageModel.Companion.setCurrentLanguage(language);
        rummyBasicsTitle.setText(viewModel.getTextSource().getWelcome());
        rummyBasicsSubTitle.setText(viewModel.getTextSource().getSubheading());
        rummyBasicsBtn.setText(viewModel.getTextSource().getGetStarted());
        // Next and Back take the chosen language's words and their actions (nothing set them up)
        setupNavigationButtons();


        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rb_changelangselect", CTEncoder.getInstance().buildLanguageEvent(viewModel.getLanguageModel().getLanguageLabel()));
        rummyBasicsBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeckHints() {
        try {
            closedDeckHintTextView.setVisibility(View.GONE);
            openDeckHintTextView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Tracks the network. A disconnect clears isNetworkAvailable. Any other state sets it and,
     * when a join-back dialog is open, closes the dialog, shows the loading dialog and retries
     * playNextVideo.
     */
    public final void onNetworkStateChanged(NetworkState newState) {
        if (newState.getNetworkConnectionState() == NetworkConnectionState.DISCONNECTED) {
            isNetworkAvailable = false;
        } else {
            isNetworkAvailable = true;
            if (networkJoinBackDialog != null) {
                networkJoinBackDialog.dismiss();
                networkJoinBackDialog = null;
                videoNotFoundPD = LobbyUtils.getInstance().showProgressDialog(applicationContainer.getCurrentContext(), "Loading", videoNotFoundPD);
                playNextVideo();
            }
        }
    }

    /**
     * Seeks to the stored position and starts playback once the seek completes. It also shows the
     * video views, applies the mute state, hides Next, and shows Back when an earlier video
     * exists.
     */
    public final void resumeVideoPlayback(MediaPlayer mPlayer) {
        DisplayUtils.getInstance().printLog("Video onResume", "videoPosition: " + videoPosition);
        mPlayer.seekTo(videoPosition);
        // MediaPlayer::start as the seek-complete listener starts playback from the position
        // sought.
        mPlayer.setOnSeekCompleteListener((MediaPlayer::start));
        setVideoViewVisible(true);
        setupMuteButtonForPlayer(mPlayer);
        setNavigationButtonsVisibility(View.GONE);

        lr_back_button.setVisibility(lastPlayedVideoIndex > 0 ? View.VISIBLE : View.GONE);
    }



    @Override
    public void showHintForView(Table table, View image, String hostId) {
        int type = 0;
        if (image == null && hostId.equalsIgnoreCase("All")) {
            showHint(table,1);
            showHint(table,2);
            showHint(table,3);
            showHint(table,4);
        } else {
            if (image == jokerCard) {
                type=1;
            } else if (image == deckCard) {
                type=2;
            } else if (image == openCard) {
                type=3;
            } else if (image == showCardAnimation) {
                type=4;
            }
            if(type!=0){
                showHint(table, type);
            }
        }

    }


    /**
     * Logs the loaded animation's duration.
     */
    public final void onLottieCompositionLoaded(LottieComposition composition) {
        DisplayUtils.getInstance().printLog("Lottie Duration: ", String.valueOf(rummyBasicsLottie.getDuration()));
    }

    /**
     * Applies the delayed Next glow only if Next still has the visibility it had when the glow was
     * scheduled.
     */
    public final void updateNextButtonHighlight(int ofViewVisibility, Drawable background) {
        if (lr_next_button.getVisibility() == ofViewVisibility) {
            glowHighlightLottie.setVisibility(ofViewVisibility);
            lr_next_button.setBackground(background);
        }
    }

    @Override
    public void onShowSelected(String s) {
        clearSelection();
        isShowConfirmed = true;
        int[] location = new int[2];
        // Without a drop button, nothing else happens: no pointer, no Submit reveal and no new
        // listener.
        if (dropButton != null) {
            dropButton.getLocationInWindow(location);
            showPointerAt(location);
            onShowPlaced();
            // Reveal the highlighted submit button shortly after the show is placed
            commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (showSubmitButton != null) {
                            showSubmitButton.setVisibility(View.VISIBLE);
                            showSubmitButton.setClickable(true);
                            Drawable highlighted = createLayeredBackground(showSubmitButton.getBackground());
                            showSubmitButton.setBackground(highlighted);
                            showHintForScreen("showSubmitButton");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
            showSubmitButton.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View view) {
                    CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_submitbutton_click", CTEncoder.getInstance().buildBasicEvent());
                    showCongratsScreen(null, null);
                    submitShow();
                }
            });
        }
    }

    /**
     * Mute click handler while a video plays. The event names the current video and the action the
     * click performs. The state then flips, the icon follows, and the player's volume becomes 0 or
     * 1.
     */
    public final void toggleMuteAudio(MediaPlayer player, View view) {
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_audioOnOffclick", CTEncoder.getInstance().buildScreenActionEvent(viewModel.getVideoPathAt(lastPlayedVideoIndex + 1), muteButtonActive ? "Audio On" : "Audio Off"));
        muteButtonActive = !muteButtonActive;
        lr_mute_button.setActivated(muteButtonActive);
        if(player != null)
            player.setVolume(muteButtonActive ? 0.0f : 1.0f, muteButtonActive ? 0.0f : 1.0f);
    }

    /**
     * Matches tv_openCard to the open card's size and position; fragment must be set before it
     * runs.
     */
    static class OpenCardLabelTask implements Runnable {
        RummySchoolFragment2 fragment;

        @Override
        public void run() {
            try {
                fragment.tv_openCard.getLayoutParams().height = fragment.openCard.getCalculatedHeight();
                fragment.tv_openCard.getLayoutParams().width = fragment.openCard.getWidth();
                fragment.tv_openCard.setX(fragment.openCard.getX());
                fragment.tv_openCard.setY(fragment.openCard.getY());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes iv_joker_hint a square sized by the donotDealNewCbHeigth dimension. It is placed at
     * the joker's window position, moved left by a twentieth of the joker's width and up by half
     * its height.
     */
    static class JokerHintTask implements Runnable {

    	RummySchoolFragment2 fragment;
    	@Override
    	public void run() {
    			try {
    				ViewGroup.LayoutParams params = fragment.iv_joker_hint.getLayoutParams();
    				Resources resources = fragment.getResources();
    				params.height = (int) resources.getDimension(R.dimen.donotDealNewCbHeigth);

    				fragment.iv_joker_hint.getLayoutParams().width = (int) fragment.getResources()
    						.getDimension(R.dimen.donotDealNewCbHeigth);

    				int[] location = new int[2];
    				fragment.jokerCard.getLocationInWindow(location);

    				fragment.iv_joker_hint.setX(location[0] - fragment.jokerCard.getWidth() / 20);
    				fragment.iv_joker_hint.setY(location[1] - fragment.jokerCard.getHeight() / 2);

    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
    	}

    /**
     * Closed-deck tour step scheduled by OpenDeckTourTask, reaching the fragment through that
     * task. It replaces the tooltip and makes the closed deck tappable.
     */
    static class ClosedDeckTourTask implements Runnable {
        final OpenDeckTourTask outer;

        public ClosedDeckTourTask(OpenDeckTourTask local) {
            outer = local;

        }

        @Override
        public void run() {
            try {

                if (outer.fragment.toolTip != null)
                    outer.fragment.toolTip.dismiss();

                String text = StringManager.getInstance().getLocalString("Game", "This is Close Deck, Tap here to draw a card");
                outer.fragment.toolTip = TourToolTips.getInstance().createTooltip(outer.fragment.getContext(),
                        AppConstants.CLOSED_TOOLTIP, outer.fragment.deckCard, text, true, false,
                        outer.fragment.table.getTableId());

                outer.fragment.toolTip.setCancelable(true);
                outer.fragment.toolTip.show();


                outer.fragment.deckCard.setClickable(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Open-deck tour step: shows the open-deck tooltip and schedules ClosedDeckTourTask 4 s later
     * on the fragment's handler.
     */
    static class OpenDeckTourTask implements Runnable {
        RummySchoolFragment2 fragment;

        @Override
        public void run() {
            try {
                String text = StringManager.getInstance().getLocalString("Game", "This is Open Deck, Discarded cards go here");
                fragment.toolTip = TourToolTips.getInstance().createTooltip(fragment.getContext(),
                        AppConstants.OPEN_TOOLTIP, fragment.openCard, text, true, false,
                        fragment.table.getTableId());
                fragment.toolTip.setCancelable(true);
                fragment.toolTip.show();
                // Move on to the closed deck tooltip after a delay
                fragment.commonHandler.postDelayed(new ClosedDeckTourTask(this), 4000L);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the tooltip with the draw-a-card tooltip on the closed deck and makes the deck
     * tappable.
     */
    static class DrawCardTourTask implements Runnable {
        RummySchoolFragment2 fragment;
        @Override
        public void run() {
            try {

                if (fragment.toolTip != null)
                    fragment.toolTip.dismiss();

                String text = StringManager.getInstance().getLocalString("Game", "Tap here to draw a card");
                fragment.toolTip = TourToolTips.getInstance().createTooltip(fragment.getContext(),
                        AppConstants.CLOSED_TOOLTIP, fragment.deckCard, text, true, false,
                        fragment.table.getTableId());

                fragment.toolTip.setCancelable(true);
                fragment.toolTip.show();


                fragment.deckCard.setClickable(true);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Bounces the arrow stored under index, written as a string, through animateHintView.
     */
    static class ArrowHintTask implements Runnable {
        int index;
        RummySchoolFragment2 fragment;
        @Override
        public void run() {
            try {
                fragment.animateHintView((View) fragment.arrowList.get("" + index));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Whether the local player won the cut for seats (the toss). */
    private boolean isTossWinner() {
        GamePlayer me = getGamePlayer(table, getLoggedInPlayerName());
        // False when the player or its cut-for-seat data is missing.
        return me != null && me.getCfs() != null && me.getCfs().isWinner();
    }

    /** A tutorial step was done as asked: it counts as a success in the school event. */
    private void completeRummySchoolStep(String step) {
        DisplayUtils.getInstance().log(TAG, RB_TAG + "step completed: " + step);
        successCount++;
    }

    /** Reports the school progress (success and fail counts) after a step. */
    private void updateRummySchoolState() {
        sendRummySchoolEvent();
    }
}
