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

public class RummySchoolFragment2 extends MultiGameViewFragment {

    ProgressDialog videoNotFoundPD;
    Context fragmentContext;
    /**
     * Static, so every instance of this fragment shares this value and it outlives any one
     * fragment.
     */
    private static int currentUserInteractionStatus = 0;

    String RB_TAG = "bassics--->";

    private GamePlayer opponentPlayer;

    SimpleTooltip toolTip = null;
    boolean secondGroup = false;
    boolean thirdGroup = false;
    boolean fourthGroup = false;
    boolean deckcard1Drawn = false;
    boolean deckcard2Drawn = false;
    private TextView iv_joker_hint;
    private TextView tv_openCard;
    private ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    private View fragview;
    ArrayList<Integer> selectedCardsList = new ArrayList<>();
    private boolean isShowConfirmed = false;
    protected final String GROUP_STATUS_PURE_SEQUENCE = (String) StringManager.getInstance().getGameData().get(GameStrings.PURE_SEQ);
    protected final String GROUP_STATUS_SECOND_SEQUENCE = (String) StringManager.getInstance().getGameData().get(GameStrings.SEQUENCE);
    protected final String GROUP_STATUS_SET = (String) StringManager.getInstance().getGameData().get(GameStrings.SET);
    protected final String GROUP_STATUS_SEQUENCE = (String)StringManager.getInstance().getGameData().get(GameStrings.SEQUENCE);
    private RummySchoolViewModel viewModel;
    private LearnRummyLanguageAdapter languageAdapter;
    private RecyclerView languageSelectionRV;
    private TextView popup_text_title_tv;
    private TextView popup_text_subtitle_TV;
    private Button lr_back_button;
    private Button lr_next_button;
    private boolean isScreenActive;
    private View learn_rummy_audio_view;

    VideoView rbVideoView;

    GameAlertDialogFragment networkJoinBackDialog;

    LottieAnimationView congratsLottie;
    ConstraintLayout lrCongratsScreen;
    TextView lrPracticeGamesBtn;
    TextView lrRestartBtn;

    /**
     * Starts at 1 rather than 0, unlike successCount.
     */
    private int failCount = 1;

    private int successCount = 0;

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
     * Each delay in this group counts from the moment its runnable is posted, not from the end of
     * the step before. In setupDemoTable the five steps run at 1000, 3000, 5000, 7000 and 9000 ms
     * after the same call, so they stay two seconds apart. Changing one value can change their
     * order.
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
    private HashMap<String, View> arrowList = new HashMap<>();
    private String rsScreenStatus = "";

    private boolean isUserInteractionStarted = false;

    /**
     * Handler() with no arguments binds to the looper of the thread that creates the fragment. All
     * demo steps are queued here, so removing its callbacks cancels the whole scripted sequence.
     */
    private final Handler commonHandler = new Handler();
    private int lastPlayedVideoIndex = -1;
    private int videoPosition = 0;
    ConstraintLayout videoFlow;
    /**
     * Key for onTableMessageMap and onTableAudioMap. A language with no entry makes the lookup
     * return null, and the tooltip steps then throw inside their try blocks.
     */
    String currentSelectedLanguage = "hindi";
    private boolean isNetworkAvailable = true;
    HashMap<String, HashMap<String, String>> onTableMessageMap = new HashMap<>();
    HashMap<String, HashMap<String, Integer>> onTableAudioMap = new HashMap<>();
    ImageView rummyBasicsBanner;
    ConstraintLayout rummyBasicsLayout;
    ConstraintLayout rummyBasicsStartContent;
    LottieAnimationView rummyBasicsLottie;
    LottieAnimationView glowHighlightLottie;
    TextView rummyBasicsTitle;
    TextView rummyBasicsSubTitle;
    Button rummyBasicsBtn;
    private boolean showButtonShownAtEndOfRS = false;
    int cardHighlightDelay = 300;
    int delay = 300;
    LearnRummyDataHandler dataHandler;
    ImageView lr_mute_button;
    ConstraintLayout videoViewParent;
    private MuteClickListener listener;
    /**
     * Runs when the video download finishes. The progress dialog is dismissed first, and playback
     * is then posted to the main looper, because view calls must run on the UI thread and this
     * callback may arrive on another one.
     */
    DownloadCompleteListener downloadListener =new DownloadCompleteListener() {
        @Override
        public void onDownloadComplete() {
            try{
                DisplayUtils.getInstance().logDebug("PD Flow","Playing Video");
                DisplayUtils.getInstance().logDebug("PD Flow","is PD showing: "+videoNotFoundPD.isShowing());
                // The returned value is stored back, so the field holds whatever reference the
                // dismiss helper hands back.
                videoNotFoundPD = LobbyUtils.getInstance().dismissProgressDialog(videoNotFoundPD);
                new Handler(Looper.getMainLooper()).post(this::onVideoReady);
                // Clears the download listener after one completion, so a later download event
                // won't start this video again.
                ConfigRummy.getInstance().setDfListener(null);
            }
            catch(Exception e){
                DisplayUtils.getInstance().logException(fragmentContext,e);
            }
        }
        public final void onVideoReady() {
            playRummyBasicsVideo(true);
        }
    };


    public static int getCurrentUserInteractionStatus() {
        return currentUserInteractionStatus;
    }

    public static void setCurrentUserInteractionStatus(int currentUserInteractionStatus) {
        RummySchoolFragment2.currentUserInteractionStatus = currentUserInteractionStatus;
    }

    // Orders files by their name
    public static int compareFilesByName(File file, File otherFile) {
        // Compares names as plain Strings, so the order is case-sensitive and goes by character
        // code ("B" sorts before "a"). Its signature fits a Comparator<File> method reference.
        return file.getName().compareTo(otherFile.getName());
    }

    private boolean muteButtonActive = false;
    private String rummyBasicsCurrentScreen;

    public final void onMuteClicked(View view){
        // The event is sent before the toggle, so its label reflects the state before this click.
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_audioOnOffclick",
                CTEncoder.getInstance().buildScreenActionEvent(rummyBasicsCurrentScreen,muteButtonActive?"Audio On":"Audio Off"));
        muteButtonActive = listener.toggle(muteButtonActive);
        lr_mute_button.setActivated(muteButtonActive);
    }


    @Override
    public void onRetry(){
        CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_showbutton_click",CTEncoder.getInstance().buildLanguageUserEvent(viewModel.getLanguageModel().getRummySchoolConfig()));
    }

    public final void showVideoPlayer(MediaPlayer mp){
        rummyBasicsLayout.setVisibility(View.GONE);
        setupMuteButtonForPlayer(mp);
        setNavigationButtonsVisibility(View.GONE);
        DisplayUtils.getInstance().logDebug(TAG, " video view width:" + mp.getVideoWidth() + " , height:" + mp.getVideoHeight());
        // The back button shows only when the video index is above 0, so there is nothing to go
        // back to from the first video.
        lr_back_button.setVisibility(lastPlayedVideoIndex>0?View.VISIBLE:View.GONE);
    }


    public final void onVideoCompleted(MediaPlayer mp) {
        // Setting the position one millisecond before the end keeps a resumed view on the last
        // frame instead of restarting from 0.
        videoPosition = mp.getDuration() - 1;
        setupMuteButtonForPlayer(null);
        rbVideoView.stopPlayback();
        setNavigationButtonsVisibility(View.VISIBLE);
        lr_back_button.setVisibility(lastPlayedVideoIndex>0?View.VISIBLE:View.GONE);
    }


    public void redirectToGame() {

        applicationContainer.getGameActivityForTable(table).getGameFragment(table).redirectTo(table, 1, GameConstants.Redirection.Game);

    }

    /**
     * Builds a scripted two-player table. Every step is posted on commonHandler with a fixed
     * delay, and each step's own try/catch keeps one failing step from stopping the later ones.
     */
    public final void setupDemoTable() {
        try {

            GamePlayer player = new GamePlayer();
            player.setPlayerName(applicationContainer.getPlayer().getStatus());
            player.setChips("10.0");
            player.setSeatPosition("1");
            player.setGender("M");
            player.setStatus(101);
            // The player is added to the table's list before addPlayerToTable, so the table
            // already holds the player when the view is created.
            table.getPlayers().add(player);
            addPlayerToTable(table, player);
            final Handler handler = commonHandler;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Both lookups can return null for a missing language or key. The catch
                        // block below then skips this tooltip and the audio action.
                        String toolTipMsg = onTableMessageMap.get(currentSelectedLanguage).get("this_is_you");
                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.VIEW_TYPE_LOBBY_TOOLTIP, playerAvatar, toolTipMsg, true, false, table.getTooltipMode());
                        toolTip.Q(true);
                        toolTip.h0();
                        showTableActionWithAudio(ACTION_0_CUT_FOR_SEAT);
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
            // The opponent view is looked up by the name set above, so the two strings must match.
            // Its clicks are disabled so the user cannot act on it during the demo.
            View opponentView = playerViewGroup.getPlayerView("Opponent");
            opponentView.setClickable(false);
            opponentView.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each step hides the tooltip left by the step before, so only one tooltip
                        // is on screen at a time.
                        if (toolTip != null) {
                            toolTip.P();
                        }
                        View opponentView = playerViewGroup.getPlayerView("Opponent");
                        String optText = onTableMessageMap.get(currentSelectedLanguage).get("This_is_your_Opponent");
                        toolTip = TourToolTips.getInstance().createTooltip(getContext(), AppConstants.OPPONENT_TOOLTIP, opponentView.findViewById(com.pelnetec.R.id.playerAvatarParent), optText, true, false, table.getTooltipMode());
                        toolTip.Q(true);
                        toolTip.h0();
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
                            toolTip.P();
                        }
                        table.getPlayers();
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
                        // The layout is refreshed and reset before the cards are shown, so the
                        // dealt hand starts from a clean table.
                        refreshTableLayout(table);
                        resetTableState();

                        if (toolTip != null) {
                            toolTip.P();
                        }


                        openCard.setVisibility(View.VISIBLE);
                        deckCard.setVisibility(View.VISIBLE);
                        jokerCard.setVisibility(View.VISIBLE);
                        // The deck stays visible but cannot be clicked, so the user can't draw
                        // until the script allows it.
                        deckCard.setClickable(false);
                        dealDemoCards();

                        openCard.setSource("s10");

                        if (toolTip != null) {
                            toolTip.P();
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
                            toolTip.P();
                        }

                        showCardActionButtons();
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

    public final void observeConnectivity() {
        Connectivity.INSTANCE.getNetworkStateLive().observe(getViewLifecycleOwner(), this::onNetworkStateChanged);
    }

    public void dealDemoCards() {
        try {
            // Tutorial mode is turned on and touch is disabled before cards are dealt. The cast
            // means cardLayout must be an RSCardLayout here, or the ClassCastException is caught
            // and no cards are dealt.
            cardLayout.setTutorialMode(true);
            ((RSCardLayout) cardLayout).disableTouchEvents();

            final List<String> tableCardsFull = table.getCardsList();
            List<ArrayList<String>> tableCardsGrouped = table.getCardGroups();

            // The joker is set on the table before setCutJokerTable and setSource read it.
            table.setJokerCard("s13");
            jokerCard.setCutJokerTable(table);
            jokerCard.setShowHighlight(TableUtil.getInstance().isJokerHighlightEnabled(this));
            jokerCard.setSource(table.getJokerCard());

            // Both lists are the table's own references, so they are cleared in place rather than
            // replaced.
            tableCardsFull.clear();
            tableCardsGrouped.clear();

            // Thirteen cards in fixed order, so every run of the demo deals the same hand.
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


            // All thirteen cards go into one group, copied from the full list, so later edits to
            // either list don't affect the other.
            ArrayList<String> cardsRow1 = new ArrayList<>();
            cardsRow1.addAll(tableCardsFull);
            tableCardsGrouped.add(cardsRow1);
            // Card sources are updated only after the lists are filled, so the layout draws the
            // new hand.
            cardLayout.updateCardSources();
            cardLayout.setVisibility(View.VISIBLE);

            if (toolTip != null) {
                toolTip.P();
            }

            disableCards();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void trackNextClick(String label) {
        // -1 means no video has played yet, so no event is sent. Otherwise the path is read two
        // entries ahead: after index 3 it uses the path at 5.
        if(lastPlayedVideoIndex!=-1)
            CTEventSender.getInstance().sendEvent("Rummy_c_RS_rummybasics_nextclickstatus", CTEncoder.getInstance().buildClickResultEvent(label,viewModel.getVideoPathAt(lastPlayedVideoIndex+2)));
    }
}
