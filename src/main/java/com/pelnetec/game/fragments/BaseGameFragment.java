package com.pelnetec.game.fragments;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.activity.GameActivity;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.LabelConstants;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.GameEncoderInt;
import com.pelnetec.enums.ThemeType;
import com.pelnetec.game.components.CardLayout;
import com.pelnetec.game.components.PlayCard;
import com.pelnetec.game.components.PlayerViewGroup;
import com.pelnetec.game.components.Position;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.customevents.OnCardSelectedListener;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.PlayCardInfo;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.FastestFingersFirstModel;
import com.pelnetec.game.pojo.GameCancelModel;
import com.pelnetec.game.pojo.SpinRummyPrizeModel;
import com.pelnetec.game.pojo.WrongShowTipModel;
import com.pelnetec.game.uiutils.CardvalidatorToolTip.TipData;
import com.pelnetec.game.uiutils.PageIndicatorView;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.ToolTips;
import com.pelnetec.preferences.AppDataPref;

import java.util.ArrayList;
import java.util.List;

/**
 * The game table screen of one table: the seats, the closed deck, the open card and the joker,
 * the player's hand (a {@link CardLayout}) and the footer actions. The table object is bound after
 * the views exist; services and handlers call in to show what the server sent, and the player's
 * actions go out through the table's game encoder. The cash, practice and learning screens extend
 * it and override its hooks.
 */
public abstract class BaseGameFragment extends Fragment implements OnCardSelectedListener, com.pelnetec.game.components.OwnJokerSelectionUtils.JokerCardSelection {

    protected String TAG = getClass().getSimpleName();

    protected Table table;
    protected String tableKey;
    protected View gameFragView;
    protected RelativeLayout gameTable;
    protected CardLayout cardLayout;
    protected PlayerViewGroup playerViewGroup;
    protected PlayCard deckCard;
    protected PlayCard openCard;
    protected PlayCard jokerCard;
    protected PlayCard showCardAnimation;
    protected PlayCard discardAnimationCard;
    protected PlayCard openAnimationCard;
    protected Button discardButton;
    public Button dropButton;
    protected Button groupButton;
    protected Button showButton;
    protected Button sortButton;
    protected Button showSubmitButton;
    protected View showButtonBackground;
    protected View leaveTableBtn;
    protected View gameMenu;
    protected View autodropButton;
    protected ImageView autodrop_img;
    protected TextView autodrop_tv;
    protected TextView gameTableTimertv;
    protected TextView tourneyTimeTextView;
    /** The player's tourney rank and its trophy in the header (PlayerViewGroup.updatePlayerRanks). */
    protected TextView rankTextView;
    protected ImageView rankIcon;
    protected TextView gameID;
    protected RelativeLayout showPanelMessageTV_RL;
    protected TextView showPanelMessageTV;
    protected RelativeLayout parentScoreLayout;
    protected RelativeLayout table_footer;
    protected RelativeLayout headerRootParent;
    protected RelativeLayout headerHUDRl;
    protected RelativeLayout show_practice_headerRL;
    protected TextView show_practice_headerTV;
    protected FrameLayout school_suggestion;
    protected ImageView signalIv;
    protected ImageView discardsIv;
    protected ImageView communicationsIV;
    protected View headerInfoIv;
    protected View headerDropDownIv;
    protected ImageView leaderboardIv;
    /** The leaderboard points released at the table (ScoreAni#): the leaderboard's icon and the points counting up by it. */
    protected LottieAnimationView lbPointsIcon;
    protected TextView lbPointsTv;
    /** The confetti over the table when the leaderboard's winnings tooltip shows (LeaderboardUtil.showWinningsTooltip). */
    protected LottieAnimationView lbConfetti;
    private final Handler lbPointsHandler = new Handler(Looper.getMainLooper());
    protected View rummySchoolButton;
    /** The show place: a 14th card dragged (or the selected card tapped) here is placed as the show. */
    protected View dropToShowView;
    protected TextView closedDeckHintTextView;
    protected TextView openDeckHintTextView;
    protected TextView jokerHintTextView;
    protected TextView showCardHintTextView;
    protected TextView pickCardTipTextView;
    protected TextView discardedOverlapView;
    protected View discardedCardsView;
    protected View phantomCards;
    protected View turnMissedToastRL;
    protected com.a23.feature.cric_score.presentation.ui.view.CricketScoreButtonView cricketScoreWidget;
    /** Group status labels shown for a wrong show; cleared when the hand is reset. */
    protected ArrayList<View> wrongShowGroupStatusViews = new ArrayList<>();
    protected boolean resetWshowOnResume;
    protected com.rensalia.models.RummyTheme rummyTheme = com.pelnetec.db.DataRepository.INSTANCE.getRummyTheme();
    protected LottieAnimationView pickCardLottieView;
    protected int tableFooterHeight;
    protected int[] autodropDimens = new int[2];
    protected int[] sortButtonDimens = {R.dimen.sortBtnWidth, R.dimen.sortBtnHeight};
    protected int[] autoDropBackgroundRes = new int[2];
    protected String autoDropText;
    protected double lobbyAmount;
    public boolean isResumed;
    public boolean isShowingDropDownHeader;
    public boolean isLastGameOptionClicked;
    protected boolean highlightEnabled = true;
    protected List<String> gameAssistContentList = new ArrayList<>();
    protected ViewPager2 viewPager;
    protected final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    protected final ArrayList<SimpleTooltip> openedTooltips = new ArrayList<>();
    private boolean controlsEnabled = true;
    private boolean autoDropEnabled;
    private boolean accountActive = true;
    private boolean refreshing;
    private boolean onBreak;
    private String discardSource;
    private int currentCountDown;
    /** The last signal count the server gave (3 good … 0 disconnected), as the header's signal icon shows it. */
    private int networkSignal = 3;

    public static ApplicationContainer getApplicationContainer(BaseGameFragment fragment) {
        return (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    }

    public static ViewPager2 getViewPager(BaseGameFragment fragment) {
        return fragment.viewPager;
    }

    public static Handler getAutoScrollHandler(BaseGameFragment fragment) {
        return fragment.autoScrollHandler;
    }

    protected ApplicationContainer container() {
        return getApplicationContainer(this);
    }

    // ---- views -------------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        gameFragView = inflater.inflate(R.layout.fragment_base_game, container, false);
        gameTable = gameFragView.findViewById(R.id.game_table);
        table_footer = gameFragView.findViewById(R.id.table_footer);
        headerRootParent = gameFragView.findViewById(R.id.header_root_parent);
        headerHUDRl = gameFragView.findViewById(R.id.header_hud_rl);
        show_practice_headerRL = gameFragView.findViewById(R.id.show_practice_header_rl);
        show_practice_headerTV = gameFragView.findViewById(R.id.show_practice_header_tv);
        school_suggestion = gameFragView.findViewById(R.id.school_suggestion);
        parentScoreLayout = gameFragView.findViewById(R.id.parent_score_layout);
        showPanelMessageTV_RL = gameFragView.findViewById(R.id.show_panel_message_rl);
        showPanelMessageTV = gameFragView.findViewById(R.id.show_panel_message_tv);
        discardButton = gameFragView.findViewById(R.id.discard_button);
        dropButton = gameFragView.findViewById(R.id.drop_button);
        groupButton = gameFragView.findViewById(R.id.group_button);
        showButton = gameFragView.findViewById(R.id.show_button);
        // the look the screens' own Show/Submit buttons copy (RummySchoolFragment2.addShowButton, addSubmitButton)
        showButtonBackground = showButton;
        sortButton = gameFragView.findViewById(R.id.sort_button);
        leaveTableBtn = gameFragView.findViewById(R.id.leave_table_btn);
        gameMenu = gameFragView.findViewById(R.id.game_menu);
        autodropButton = gameFragView.findViewById(R.id.autodrop_button);
        autodrop_img = gameFragView.findViewById(R.id.autodrop_img);
        autodrop_tv = gameFragView.findViewById(R.id.autodrop_tv);
        gameTableTimertv = gameFragView.findViewById(R.id.game_table_timer_tv);
        gameID = gameFragView.findViewById(R.id.game_id_tv);
        tourneyTimeTextView = gameFragView.findViewById(R.id.tourney_time_tv);
        rankTextView = gameFragView.findViewById(R.id.tourney_rank_tv);
        rankIcon = gameFragView.findViewById(R.id.tourney_rank_iv);
        signalIv = gameFragView.findViewById(R.id.singal);
        headerInfoIv = gameFragView.findViewById(R.id.header_info);
        headerDropDownIv = gameFragView.findViewById(R.id.header_dropdown_iv);
        leaderboardIv = gameFragView.findViewById(R.id.leaderboardIv);
        lbPointsIcon = gameFragView.findViewById(R.id.lottie_leaderboard);
        lbPointsTv = gameFragView.findViewById(R.id.lbpoints);
        lbConfetti = gameFragView.findViewById(R.id.lb_confetti);
        rummySchoolButton = gameFragView.findViewById(R.id.rummy_school_button);
        dropToShowView = gameFragView.findViewById(R.id.dropToShow_TV);
        discardsIv = gameFragView.findViewById(R.id.DiscardsIv);
        communicationsIV = gameFragView.findViewById(R.id.communications_iv);
        closedDeckHintTextView = gameFragView.findViewById(R.id.closed_deck_hint_tv);
        openDeckHintTextView = gameFragView.findViewById(R.id.open_deck_hint_tv);
        jokerHintTextView = gameFragView.findViewById(R.id.joker_hint_tv);
        showCardHintTextView = gameFragView.findViewById(R.id.show_card_hint_tv);
        pickCardTipTextView = gameFragView.findViewById(R.id.pick_card_tip_tv);
        discardedOverlapView = gameFragView.findViewById(R.id.discarded_overlap_tv);
        discardedCardsView = gameFragView.findViewById(R.id.discarded_cards_view);
        phantomCards = gameFragView.findViewById(R.id.phantom_cards);
        turnMissedToastRL = gameFragView.findViewById(R.id.turn_missed_toast_rl);
        tableFooterHeight = (int) getResources().getDimension(R.dimen.table_footer_height);

        ThemeType themeType = getThemeType();
        playerViewGroup = new PlayerViewGroup(requireContext(), tableFooterHeight, gameTable, themeType);
        gameTable.addView(playerViewGroup, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        deckCard = new PlayCard(requireContext(), gameTable, null, themeType);
        openCard = new PlayCard(requireContext(), gameTable, null, themeType);
        openCard.setOpenCard(true);
        jokerCard = new PlayCard(requireContext(), gameTable, null, themeType);
        showCardAnimation = new PlayCard(requireContext(), gameTable, null, themeType);
        discardAnimationCard = new PlayCard(requireContext(), gameTable, null, themeType);
        openAnimationCard = new PlayCard(requireContext(), gameTable, null, themeType);
        placeCentreCards();
        createCardLayout();
        if (cardLayout != null) {
            gameTable.addView(cardLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            cardLayout.setOnCardSelectedListener(this);
        }
        setupFooterButtons(table_footer);
        // a table bound before the views existed (the practice screens) is handed to them now
        if (table != null) {
            bindTable(table);
        }
        return gameFragView;
    }

    /** Deck, open card and joker side by side in the middle of the table. */
    private void placeCentreCards() {
        int[] size = TableUtil.getInstance().getCardSize("deck", getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        PlayCard[] centre = {jokerCard, deckCard, openCard};
        for (int i = 0; i < centre.length; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.leftMargin = getResources().getDisplayMetrics().widthPixels / 2 + (i - 1) * (size[0] + size[0] / 4) - size[0] / 2;
            gameTable.addView(centre[i], params);
        }
        deckCard.setOnClickListener(v -> pickDeckCard());
        openCard.setOnClickListener(v -> pickOpenCard());
        // the show card joins the table when a show is placed (the screens add it back each show)
        for (PlayCard animationCard : new PlayCard[]{discardAnimationCard, openAnimationCard}) {
            animationCard.setVisibility(View.GONE);
            gameTable.addView(animationCard, new RelativeLayout.LayoutParams(size[0], size[1]));
        }
    }

    /** Builds the hand (the caller puts it on the table); the learning screens build their own kind. */
    public void createCardLayout() {
        cardLayout = new CardLayout(requireContext(), tableFooterHeight, gameTable, getThemeType());
    }

    /** Wires the footer actions (group, sort, discard, drop and show) and the header's leave and menu buttons. */
    public void setupFooterButtons(RelativeLayout footerLayout) {
        if (groupButton != null) {
            groupButton.setOnClickListener(v -> groupCards());
        }
        if (sortButton != null) {
            sortButton.setOnClickListener(v -> sortCards());
        }
        if (discardButton != null) {
            discardButton.setOnClickListener(v -> discardCard());
        }
        if (dropButton != null) {
            dropButton.setOnClickListener(v -> dropGame());
        }
        if (showButton != null) {
            showButton.setOnClickListener(v -> submitShow());
        }
        if (leaveTableBtn != null) {
            leaveTableBtn.setOnClickListener(v -> closeTable(table, 0, GameConstants.Redirection.Lobby));
        }
        if (gameMenu != null) {
            gameMenu.setOnClickListener(v -> showGameMenu());
        }
        if (autodropButton != null) {
            autodropButton.setOnClickListener(v -> onAutoDropClicked(true));
        }
        // the header's icons (last hand, communications, signal, info, drop-down, leaderboard, rummy
        // school) go through the table's click listener
        com.pelnetec.game.listners.GameEventListner tableClicks = new com.pelnetec.game.listners.GameEventListner(
                com.pelnetec.game.gameeventmanagers.GameEventManager.getInstance(), this);
        for (View icon : new View[]{discardsIv, communicationsIV, signalIv, headerInfoIv, headerDropDownIv, leaderboardIv, lbPointsIcon, rummySchoolButton, dropToShowView}) {
            if (icon != null) {
                icon.setOnClickListener(tableClicks);
            }
        }
    }

    /**
     * A cash or practice-chip table connects once its views exist: the activity's launch arguments
     * go to {@link GameActivity#launchGame}, whose table binds to this fragment. The practice
     * screens (ShowPracticeActivity) deal their own tables.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null && table == null && !(getActivity() instanceof com.pelnetec.activity.ShowPracticeActivity)) {
            getGameActivity().launchGame((com.pelnetec.lobby.pojo.lobby.GameDefStatus) args.getSerializable(LabelConstants.GAME_DEF_STATUS),
                    args.getString(LabelConstants.TEMP_TABLE_ID), args.getString(LabelConstants.BET_AMT),
                    LabelConstants.YES.equalsIgnoreCase(args.getString(LabelConstants.IS_LACK)),
                    (com.pelnetec.lobby.domain.ActiveGame) args.getSerializable(LabelConstants.ACTIVE_GAME),
                    args.getBoolean(LabelConstants.IS_TOURNEY), getGameActivity().getJoinGameParam(),
                    (GameConstants.ConnectionType) args.getSerializable("connectionType"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        autoScrollHandler.removeCallbacksAndMessages(null);
        dismissPopups();
        super.onDestroy();
    }

    public ThemeType getThemeType() {
        return ThemeType.DEFAULT;
    }

    public ThemeType getCardTheme() {
        return getThemeType();
    }

    /** The table's carpet changes with the theme picked in the settings. */
    public void applyTheme(ThemeType themeType) {
        if (gameTable != null) {
            gameTable.setBackgroundResource(themeType == ThemeType.CARNIVAL ? R.drawable.carnival_glowdeck : R.drawable.glowdeck);
        }
        refreshTable();
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    // ---- the table ---------------------------------------------------------------------------

    public void setTableKey(String tableKey) {
        this.tableKey = tableKey;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public Table getTable() {
        return table;
    }

    public String getTableId() {
        return table == null ? null : table.getTableId();
    }

    public String getActiveTableId() {
        Table active = container().getGameActivityForTable(table) == null ? null
                : container().getGameActivityForTable(table).getCurrentActiveTable();
        return active == null ? getTableId() : active.getTableId();
    }

    /** Hands the table to the views once it exists and draws it. */
    public void bindTable(Table table) {
        this.table = table;
        // the amount taken to the table (con#'s attab) comes with the launch arguments
        if (table.getTableAmount() == null && getArguments() != null) {
            table.setTableAmount(getArguments().getString(LabelConstants.BET_AMT));
        }
        if (cardLayout != null) {
            cardLayout.setTable(table);
        }
        if (playerViewGroup != null) {
            playerViewGroup.setTable(table);
        }
        for (PlayCard card : new PlayCard[]{deckCard, openCard, jokerCard, showCardAnimation, discardAnimationCard, openAnimationCard}) {
            if (card != null) {
                card.setTable(table);
            }
        }
        showScoreWidget(table);
        refreshTable();
    }

    /**
     * The cricket-score widget shows over the table when the client config and the player's
     * experiment enable it (ScoreWidgetUtils.isWidgetEnabled); its taps are tracked for this table
     * and close the table's popovers, and the config says whether it drags and how often it polls.
     * It is made only then: a compose view composes (and takes its view model) once attached.
     */
    private void showScoreWidget(Table table) {
        if (gameFragView == null || !com.pelnetec.game.utils.ScoreWidgetUtils.isWidgetEnabled()) {
            return;
        }
        if (cricketScoreWidget == null) {
            cricketScoreWidget = new com.a23.feature.cric_score.presentation.ui.view.CricketScoreButtonView(requireContext());
            cricketScoreWidget.setId(R.id.cricket_score_widget);
            ((ViewGroup) gameFragView).addView(cricketScoreWidget, ((ViewGroup) gameFragView).indexOfChild(gameTable) + 1,
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        cricketScoreWidget.setCallbacks(com.pelnetec.game.utils.ScoreWidgetUtils.createWidgetListener(table));
        cricketScoreWidget.setDraggable(container().getClientConfigsModel().isCricketButtonDraggable());
        cricketScoreWidget.setApiPollingTime(container().getClientConfigsModel().getIplScoreApiPollingInternalTime());
        cricketScoreWidget.setVisibility(View.VISIBLE);
    }

    public GameActivity getGameActivity() {
        return (GameActivity) getActivity();
    }

    /** Redraws seats, centre cards and hand from the table. */
    public void refreshTable() {
        if (table == null || gameFragView == null) {
            return;
        }
        if (playerViewGroup != null) {
            playerViewGroup.setTable(table);
        }
        refreshLayoutState();
    }

    /**
     * What the hand's measure refreshes (CardLayout.onMeasure): the table's cards, the hand's groups
     * and drop targets and the action buttons, not the seats (a seat view group set again with no
     * players clears itself and asks for the next layout pass, without end).
     */
    public void refreshLayoutState() {
        if (table == null || gameFragView == null) {
            return;
        }
        // CardLayout calls this from its onMeasure: only what changed is redrawn, or each redraw
        // would ask for the next layout pass
        String top = table.getOpenDeckCard() == null || table.getOpenDeckCard().isEmpty() ? "empty" : table.getOpenDeckCard();
        boolean lesson = cardLayout instanceof com.pelnetec.game.components.RSCardLayout;
        // the lessons' hand (RSCardLayout): the lesson sets its open card, drop targets and buttons at each step
        if (openCard != null && !top.equals(openCard.getSource()) && !lesson) {
            openCard.setSource(top);
        }
        if (jokerCard != null && table.getJokerCard() != null && !table.getJokerCard().equals(jokerCard.getSource())) {
            jokerCard.setSource(table.getJokerCard());
        }
        if (deckCard != null && !com.pelnetec.constants.LabelConstants.DECKCARD.equals(deckCard.getSource())) {
            deckCard.setSource(com.pelnetec.constants.LabelConstants.DECKCARD);
        }
        List<List<String>> groups = new ArrayList<>();
        for (List<String> group : table.getCardGroups()) {
            groups.add(new ArrayList<>(group));
        }
        if (cardLayout != null && !groups.equals(arrangedGroups)) {
            arrangedGroups = groups;
            cardLayout.refreshCards();
        }
        if (lesson) {
            return;
        }
        // the hand's drop targets (open card, show place) once the table is laid out
        if (cardLayout != null && openCard != null && openCard.getWidth() > 0
                && (cardLayout.getOpenCardHitRect() == null || cardLayout.getOpenCardHitRect().isEmpty())) {
            placeDropTargets();
        }
        updateActionButtons();
    }

    /**
     * Where a dragged card of the hand drops: on the open card (discard) and on the show place
     * (show), in the table's coordinates, as the hand's ghost card moves in them.
     */
    private void placeDropTargets() {
        Rect openRect = new Rect();
        openCard.getHitRect(openRect);
        cardLayout.setOpenCardHitRect(openRect);
        if (dropToShowView != null) {
            int[] place = new int[2];
            int[] origin = new int[2];
            dropToShowView.getLocationInWindow(place);
            gameTable.getLocationInWindow(origin);
            int left = place[0] - origin[0];
            int top = place[1] - origin[1];
            cardLayout.setDropToPlaceShowRect(new Rect(left, top, left + dropToShowView.getWidth(), top + dropToShowView.getHeight()));
        }
    }

    /** The hand's groups as the card layout last arranged them. */
    private List<List<String>> arrangedGroups;

    public void refreshTable(Table table) {
        if (table == this.table) {
            refreshTable();
        }
    }

    // ---- player actions ----------------------------------------------------------------------

    protected GameEncoderInt encoder() {
        return (GameEncoderInt) EncoderLocator.getInstance().getEncoder(table.getGameType(), table.getGameDefStatus().isCashGame());
    }

    protected boolean send(String message) {
        return message != null && MessageSendHandler.getInstance().sendGameMessage(table, message);
    }

    public boolean isMyTurn() {
        return table != null && table.getActivePlayer() != null
                && table.getActivePlayer().equalsIgnoreCase(getLoggedInPlayerName());
    }

    public String getLoggedInPlayerName() {
        return container().getPlayer().getPlayerName();
    }

    public String getPlayerId() {
        return container().getPlayer().getpUserCode();
    }

    public GamePlayer getGamePlayer(Table table, String playerName) {
        return TableUtil.getInstance().getGamePlayer(playerName, table);
    }

    public List<GamePlayer> getPlayers(Table table) {
        return table.getPlayers();
    }

    /** Draws the top card of the closed deck when it is the player's turn and no card was drawn yet. */
    public void pickDeckCard() {
        if (!controlsEnabled || !isMyTurn() || table.isCardPicked()) {
            return;
        }
        table.setCardPicked(true);
        if (!send(encoder().buildDeckProtocol(table))) {
            table.setCardPicked(false);
        }
    }

    /** Takes the open card on the player's turn before a card was drawn. */
    public void pickOpenCard() {
        if (!controlsEnabled || !isMyTurn() || table.isCardPicked() || table.getOpenDeckCard() == null) {
            return;
        }
        table.setCardPicked(true);
        send(encoder().buildOpenProtocol(table, table.getOpenDeckCard()));
    }

    public void takeOpenCard() {
        pickOpenCard();
    }

    /** Discards the selected card of a 14-card hand. */
    public void discardCard() {
        if (!isMyTurn() || cardLayout == null || table.getUserCards().size() != 14) {
            return;
        }
        PlayCardInfo info = cardLayout.getSelectedCardInfo(false, false, true);
        if (info == null) {
            return;
        }
        table.setDiscardCard(info.getSelectedCards().get(0));
        table.setDiscardPending(true);
        send(encoder().buildDiscAProtocol(table, info.getSelectedCards().get(0), TableUtilKtFindIndex(info.getSelectedCards().get(0))));
    }

    private int TableUtilKtFindIndex(String card) {
        return com.pelnetec.game.utils.TableUtilKt.INSTANCE.findCardIndex(table, card);
    }

    public void discardSelectedCard() {
        discardCard();
    }

    /** Drops out of the hand (before or after drawing, as the game allows): the drop confirmation (type 3, with its last-game box) asks first; its Yes drops (TableUtilKt.autoDrop). */
    public void dropGame() {
        if (table == null || table.isDropped()) {
            return;
        }
        TableUtil.getInstance().showAlertDialog(3, table, TAG);
    }

    /** Declares (show) with the selected card placed as the show card. */
    public void submitShow() {
        if (!isMyTurn() || table.getUserCards().size() != 14 || cardLayout == null) {
            return;
        }
        PlayCardInfo info = cardLayout.getSelectedCardInfo(false, false, false);
        if (info == null || info.getSelectedCards().size() != 1) {
            return;
        }
        // an own-joker table: before the show the player marks his joker among the other 13 cards
        if (table.getGameDefStatus().isOwnJokerGame() && !table.isJokerSelected()) {
            openJokerSelection();
            return;
        }
        // the show card and the other 13 cards in their groups ("c,c,c-c,c,c"), as the show line carries them
        String showCard = info.getSelectedCards().get(0);
        StringBuilder groups = new StringBuilder();
        boolean showCardLeft = true;
        for (List<String> group : table.getCardGroups()) {
            List<String> rest = new ArrayList<>(group);
            if (showCardLeft && rest.remove(showCard)) {
                showCardLeft = false;
            }
            if (!rest.isEmpty()) {
                groups.append(groups.length() > 0 ? "-" : "").append(String.join(",", rest));
            }
        }
        table.setShowCard(showCard);
        table.setShowGroups(groups.toString());
        table.getShowData().clear();
        table.getShowData().add(showCard + ":" + groups);
        table.setShowPlaced(true);
        send(encoder().buildShowProtocol(table));
    }

    /** Groups the selected cards into one group and sends the groups. */
    public void groupCards() {
        if (cardLayout == null) {
            return;
        }
        // the selected cards make a group (createGroup clears the selection); sortIntoGroups is the sort by suit
        cardLayout.createGroup(-1);
        table.setCardGroups(cardLayout.getGroups());
        send(encoder().buildGroupDataProtocol(table));
        // the new groups are handed on as the card layout hands them on while grouping is enabled (the school's steps):
        // their labels and the hand's score follow them
        onPositionsChanged(cardLayout.getGroupPositions());
    }

    public void sortCards() {
        if (cardLayout == null) {
            return;
        }
        cardLayout.sortCards();
        table.setCardGroups(cardLayout.getGroups());
        send(encoder().buildGroupDataProtocol(table));
    }

    public void clearSelection() {
        if (cardLayout != null) {
            cardLayout.deselectAll(true);
        }
    }

    /** Enables the actions that the hand allows: discard and show with 14 cards, drop on the player's turn. */
    public void updateActionButtons() {
        boolean myTurn = isMyTurn();
        int cards = table == null ? 0 : table.getUserCards().size();
        // a lesson (RSCardLayout) has no turns: its steps offer its discard and show themselves
        if (!(cardLayout instanceof com.pelnetec.game.components.RSCardLayout)) {
            setEnabled(discardButton, controlsEnabled && myTurn && cards == 14);
            setEnabled(showButton, controlsEnabled && myTurn && cards == 14);
            setEnabled(dropButton, controlsEnabled && myTurn && table != null && table.isDropAllowed());
        }
        setEnabled(groupButton, controlsEnabled && cards > 0);
        setEnabled(sortButton, controlsEnabled && cards > 0);
        // the show place is offered with the 14th card in hand on the player's turn
        if (dropToShowView != null) {
            dropToShowView.setVisibility(controlsEnabled && myTurn && cards == 14 ? View.VISIBLE : View.INVISIBLE);
        }
        // auto-drop is offered while another player holds the turn
        if (autodropButton != null) {
            autodropButton.setVisibility(controlsEnabled && !myTurn && cards == 13 && table != null && !table.isDropped() ? View.VISIBLE : View.GONE);
        }
    }

    private static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            view.setClickable(enabled);
        }
    }

    public void setControlsEnabled(boolean enabled) {
        this.controlsEnabled = enabled;
        updateActionButtons();
    }

    public void disableTableOptions() {
        setControlsEnabled(false);
    }

    public void enableTableOptions(Table table) {
        setControlsEnabled(true);
    }

    public void setAutoDropEnabled(boolean enabled) {
        this.autoDropEnabled = enabled;
        table.setAutoDropEnabled(enabled);
        send(encoder().buildAutoDropProtocol(table, enabled));
        // the auto-drop mask stays over the table while auto-drop is on
        com.pelnetec.game.dialog.AutoDropDialog mask = TableUtil.getInstance().getAutoDropDialog(table);
        if (!enabled && mask != null) {
            mask.dismiss();
        }
    }

    public void setAccountActive(boolean active) {
        this.accountActive = active;
        setControlsEnabled(active);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setDiscardSource(String source) {
        this.discardSource = source;
    }

    // ---- leaving -----------------------------------------------------------------------------

    /** Leaves the table: tells the server, stops the table and goes where the redirection says. */
    public void closeTable(Table table, int from, GameConstants.Redirection redirection) {
        if (table == null) {
            return;
        }
        dismissPopups();
        send(encoder().buildTableCloseProtocol(table));
        table.stopTimers();
        table.closeGameChannel();
        TableUtil.getInstance().setRedirection(redirection);
        TableUtil.getInstance().removeTable(table);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void exitTable(Table table, GameConstants.Redirection redirection) {
        closeTable(table, 0, redirection);
    }

    public void openTermsAndConditions() {
        TableUtil.getInstance().setRedirection(GameConstants.Redirection.Lobby);
        closeTable(table, 0, GameConstants.Redirection.Lobby);
    }

    // ---- messages, popups, timers ------------------------------------------------------------

    public void showToast(String message) {
        if (getContext() != null && message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows a message for the table in the panel over the table. */
    public void showMessage(Table table, String message) {
        if (showPanelMessageTV_RL == null || showPanelMessageTV == null) {
            showToast(message);
            return;
        }
        showPanelMessageTV.setText(message);
        showPanelMessageTV_RL.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void dismissPopups() {
        for (SimpleTooltip tooltip : new ArrayList<>(openedTooltips)) {
            tooltip.dismiss();
        }
        openedTooltips.clear();
    }

    public void cancelTimers() {
        if (table != null) {
            table.stopTimers();
        }
    }

    /** Shows the seconds left of the running turn or game timer. */
    public void updateTimer(Table table, int seconds) {
        currentCountDown = seconds;
        if (gameTableTimertv != null) {
            gameTableTimertv.setVisibility(seconds >= 0 ? View.VISIBLE : View.GONE);
            gameTableTimertv.setText(String.valueOf(seconds));
        }
    }

    public TextView getTimerTextView() {
        return gameTableTimertv;
    }

    public View getSitoutButton() {
        return autodropButton;
    }

    public int measureTextWidth(String text, TextPaint paint) {
        return (int) paint.measureText(text);
    }

    public boolean isOnBreak() {
        return onBreak || table != null && table.isOnBreak();
    }

    public boolean isToolTipShown(ToolTips toolTip) {
        return SimpleTooltip.isShowingByTag(toolTip.name());
    }

    /**
     * Asked by the hand when a card is dropped on the show place, before the show is confirmed: true
     * while this hand may not declare (its controls are off, the account is inactive or the turn is
     * another player's), and then the drop only marks the show place.
     */
    public boolean isPlayAllowed() {
        return !(controlsEnabled && accountActive && isMyTurn());
    }

    public int[] getCardLocation(boolean center) {
        int[] location = new int[2];
        if (openCard != null) {
            openCard.getLocationInWindow(location);
            if (center) {
                location[0] += openCard.getWidth() / 2;
                location[1] += openCard.getHeight() / 2;
            }
        }
        return location;
    }

    public int[] getShowCardPosition(boolean center) {
        int[] location = new int[2];
        if (showCardAnimation != null) {
            showCardAnimation.getLocationInWindow(location);
            if (center) {
                location[0] += showCardAnimation.getWidth() / 2;
                location[1] += showCardAnimation.getHeight() / 2;
            }
        }
        return location;
    }

    // ---- hand callbacks (OnCardSelectedListener) ---------------------------------------------

    @Override
    public void onCardSelected(PlayCardInfo playCardInfo, int[] playCardPosition, boolean cardSelected) {
        updateActionButtons();
        // the actions that the selection allows come into view (a lesson hides the others): group for
        // two cards or more, discard and show for one
        int selected = playCardInfo == null ? 0 : playCardInfo.getSelectedCards().size();
        for (View action : selected > 1 ? new View[]{groupButton} : selected == 1 ? new View[]{discardButton, showButton} : new View[0]) {
            if (action != null) {
                action.setVisibility(View.VISIBLE);
            }
        }
        onCardSelectionChanged(playCardInfo, playCardPosition, cardSelected);
    }

    @Override
    public void onSelectionCleared() {
        updateActionButtons();
    }

    /** The hand's groups moved (grouping sent to the server): their labels follow the new groups. */
    @Override
    public void onPositionsChanged(ArrayList<Position> positions) {
        refreshTableState();
    }

    @Override
    public void onHandCleared() {
        updateActionButtons();
    }

    /** A discard went out (drop mode off): the drag's open-card and show highlights go. */
    @Override
    public void onDropModeChanged(boolean dropFeedbackEnabled) {
        if (!dropFeedbackEnabled) {
            clearOpenHighlight();
            clearDropHighlight();
        }
    }

    @Override
    public void onCardsDeselected() {
        updateActionButtons();
    }


    // ---- seats -------------------------------------------------------------------------------

    /** Seats a player: adds the player to the table's players and a seat view for them. */
    public void addPlayerToTable(Table table, GamePlayer player) {
        if (TableUtil.getInstance().getGamePlayer(player.getPlayerName(), table) == null) {
            table.getPlayers().add(player);
        }
        if (playerViewGroup != null && !playerViewGroup.containsPlayerView(player.getPlayerName())) {
            playerViewGroup.addPlayerView(player);
        }
        setDealerImage(table, player);
    }

    public void initPlayerPosition(Table table, GamePlayer player) {
        addPlayerToTable(table, player);
        if (playerViewGroup != null) {
            playerViewGroup.assignPlayerTags();
        }
    }

    /** Rebuilds the seat views from the table's players. */
    public void refreshPlayerViews(Table table, int from) {
        if (playerViewGroup == null) {
            return;
        }
        playerViewGroup.setTable(table);
        playerViewGroup.addPlayerViews(table.getPlayers());
        // a dealer named (Dlr#) before the seats were drawn gets the mark now
        for (GamePlayer player : table.getPlayers()) {
            setDealerImage(table, player);
        }
    }

    public void resetPlayerViews(Table table, int from) {
        if (playerViewGroup == null) {
            return;
        }
        playerViewGroup.resetPlayerTimers(table);
        playerViewGroup.resetAvatarDrawables();
    }

    /** Marks whose turn it is on the seats. */
    public void showPlayerTurn(Table table, String playerName) {
        table.setActivePlayer(playerName);
        if (playerViewGroup != null) {
            playerViewGroup.setActivePlayer(table);
        }
        updateActionButtons();
        // the player's turn under the auto-drop mask: its timer drops the hand (AutoDropTimer)
        com.pelnetec.game.dialog.AutoDropDialog mask = TableUtil.getInstance().getAutoDropDialog(table);
        if (mask != null && playerName != null && playerName.equalsIgnoreCase(getLoggedInPlayerName())) {
            com.pelnetec.game.timers.AutoDropTimer autoDropTimer = new com.pelnetec.game.timers.AutoDropTimer(6, 100);
            autoDropTimer.setTable(table);
            autoDropTimer.setTimerType(mask.getType());
            com.lordetia.clinet.threads.ThreadMonitors.getInstance().addTimer(table.getTableId() + "-AutoDropTimer", autoDropTimer);
        }
    }

    public void setCardsInteractive(Table table, GamePlayer player) {
        setControlsEnabled(player != null && player.getPlayerName().equalsIgnoreCase(getLoggedInPlayerName()));
    }

    public void bindTableLayout(Table table) {
        bindTable(table);
    }

    public void onNetworkUnavailable(Table table) {
        showMessage(table, getString(R.string.game_network_unavailable));
        setControlsEnabled(false);
    }

    public void showTotalAmountPopup(String amount) {
        showToast(amount);
    }


    // ---- overlays the table closes before another one opens ---------------------------------

    public void dismissBonusView() {
        dismissPopups();
    }

    public void dismissDrawers() {
        dismissPopups();
    }

    public void dismissMiscStrips() {
        dismissPopups();
    }

    public void dismissNavigationView() {
        dismissPopups();
    }

    public void dismissNotificationStrips() {
        dismissPopups();
    }

    public void dismissOpenDialogs() {
        dismissPopups();
    }

    public void dismissPopOverViews() {
        dismissPopups();
    }

    public void dismissPromoDialog() {
        dismissPopups();
    }

    public void dismissRankDialog() {
        dismissPopups();
    }

    public void dismissRewardDialog() {
        dismissPopups();
    }

    public void dismissScheduleDialog() {
        dismissPopups();
    }

    public void dismissSettingsView() {
        dismissPopups();
    }

    public void dismissTableDialogs() {
        dismissPopups();
    }

    public void dismissTournamentDialogs() {
        dismissPopups();
    }

    public void dismissWohooStrips() {
        dismissPopups();
    }

    public void hideChatView() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.setVisibility(View.GONE);
        }
    }

    public void hideDiscardsView() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.setVisibility(View.GONE);
        }
    }

    public void hideLastHandView() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.setVisibility(View.GONE);
        }
    }

    public void hideLeaderboardView() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.setVisibility(View.GONE);
        }
    }

    public void hideReferralView() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.setVisibility(View.GONE);
        }
    }

    public void hideReportView() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.setVisibility(View.GONE);
        }
    }

    public void hideScoreboardView() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.setVisibility(View.GONE);
        }
    }

    public void hideTableInfoView() {
        if (showPanelMessageTV_RL != null) {
            showPanelMessageTV_RL.setVisibility(View.GONE);
        }
    }

    /** Puts the table into the given game state and redraws it. */
    public void updateTableState(Table table, int gameState, boolean refreshAll) {
        table.setGameState(gameState);
        refreshTable();
    }

    // ---- hooks the table screens override ------------------------------------------------

    /** The best-grouping window's Auto Group: the hand takes the window's groups and they go to the server. */
    public void applyBestGrouping(WrongShowTipModel wrongShowTipModel) {
        if (table == null || wrongShowTipModel == null || wrongShowTipModel.getCards() == null) {
            return;
        }
        clearSelection();
        // the card layout holds the table's own group list: it is refilled, not replaced
        table.getCardGroups().clear();
        for (com.pelnetec.game.pojo.Cards group : wrongShowTipModel.getCards()) {
            table.getCardGroups().add(new ArrayList<>(group.getGroup()));
        }
        if (cardLayout != null) {
            cardLayout.refreshCards();
        }
        refreshTable();
        send(encoder().buildGroupDataProtocol(table));
    }

    public boolean canShowLbPoints() {
        return isAdded() && lbPointsIcon != null && lbPointsTv != null;
    }

    /** A tourney player may sit out while the server's sit-out details (sitoutDetails#) leave sit-outs. */
    public boolean canSitOut() {
        return table != null && table.getSitoutDetails() != null && table.getSitoutDetails().getRemainingCount() > 0;
    }

    /** A show the player backed out of: the show card is no longer placed. */
    public void cancelShow(Table table) {
        if (table != null) {
            table.setShowPlaced(false);
        }
        clearSelection();
    }

    public void cleanupTable() {
        // the result's footer leaves the table: its timers, popups and hand go before the close
        cancelTimers();
        clearTableView();
    }

    /** A dragged card left the show place: its highlight goes. */
    public void clearDropHighlight() {
        setDropHighlight(dropToShowView, false);
    }

    /** A dragged card left the open card: its highlight goes. */
    public void clearOpenHighlight() {
        setDropHighlight(openCard, false);
    }

    /** The green border that marks where a dragged card would drop. */
    private void setDropHighlight(View target, boolean on) {
        if (target != null && getContext() != null && (target.getForeground() != null) != on) {
            target.setForeground(on ? androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.green_transparent_border_highlight) : null);
        }
    }

    public void clearPendingActions() {
        // a pending discard or show is not sent any more
        if (table != null) {
            table.setDiscardPending(false);
            table.setShowPlaced(false);
        }
        clearSelection();
    }

    public void clearPlayerCards() {
        clearSelection();
        if (table != null) {
            table.getUserCards().clear();
        }
        refreshTable();
    }

    /** Clears what lies over the hand: popups and the card selection. */
    public void clearTableView() {
        dismissPopups();
        clearSelection();
    }

    /** The own-joker selection's close button: the selection ends and its layout leaves the table. */
    public void closeJokerSelection() {
        if (table != null) {
            table.closeOwnJokerSelection();
        }
        View selection = gameFragView == null ? null : gameFragView.findViewById(R.id.own_joker_layout);
        View root = selection == null ? null : (View) selection.getParent();
        if (root != null && root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        // the selection hid the hand while it showed its copy
        if (cardLayout != null) {
            cardLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The own-joker selection over the hand: a card of it tapped offers Mark Joker (OwnJokerSelectionUtils). */
    public void openJokerSelection() {
        // the groups' labels, which the selection's strips show
        refreshTableState();
        com.pelnetec.game.components.OwnJokerSelectionUtils selection = new com.pelnetec.game.components.OwnJokerSelectionUtils(
                requireContext(), this, gameTable, tableFooterHeight, getThemeType());
        selection.setTable(table);
        table.setJokerSelectionEnabled(true);
        selection.showOwnJokerSelection(cardLayout);
    }

    /** Mark Joker: the selection's cards settle; the hand's groups are counted with the marked joker. */
    @Override
    public void onSelectionReset() {
        refreshTableState();
    }

    @Override
    public void onSelectionClosed() {
        closeJokerSelection();
    }

    /** The joker is marked: the selection closes, the table shows the joker and the show goes out. */
    @Override
    public void onJokerSelected() {
        closeJokerSelection();
        refreshOpenAndJokerCards();
        submitShow();
    }

    public void createSubmitButton(int[] value0) {
        addSubmitButton(value0);
    }

    public void disableLeaveTable(Table table) {
        if (leaveTableBtn != null) {
            leaveTableBtn.setEnabled(false);
        }
    }

    public void displayPrize(SpinRummyPrizeModel spinRummyPrizeModel) {
        // the spin table's prize pool shows over the table
        if (spinRummyPrizeModel != null && spinRummyPrizeModel.totalPrize != null) {
            showMessage(table, getString(R.string.table_spin_prize, spinRummyPrizeModel.totalPrize));
        }
    }

    public void enableLeaveTable(Table table) {
        if (leaveTableBtn != null) {
            leaveTableBtn.setEnabled(true);
        }
    }

    /** Shows a discard: the card goes on the open pile and the hand is redrawn; returns the pile size. */
    public int executeDiscard(Table table0, String text1, String text2, String text3, int value4, boolean flag5) {
        // the player's own discard leaves the hand and ends the turn's draw; this answer also ends a discard by drag
        // (CardLayout.handleDroppedCard marks the table dropped and turns the hand's touch off until it): a drop sent stays
        if (cardLayout != null && text2 != null && text2.equalsIgnoreCase(getLoggedInPlayerName())) {
            cardLayout.removeCard(text1, false);
            table0.setCardPicked(false);
            cardLayout.updateTouchEnabled();
            table0.setDropped(table0.isDropSent());
        }
        table0.setOpenDeckCard(text1);
        table0.getOpenCardHistory().add(text1);
        refreshTable();
        return table0.getOpenCardHistory().size();
    }

    public void executeOppDeck(Table table, String text1) {
        refreshTable();
    }

    public void executeStringPair(String text0, String text1) {
        refreshTable();
    }

    /** The discard's ack went out (DiscardTimer, on its own thread): the turn's actions end, on the main thread. */
    public void finishDiscardView() {
        new Handler(Looper.getMainLooper()).post(this::updateActionButtons);
    }

    public List<Table> getActiveTables(Table table) {
        return getOtherTables(table);
    }

    /** The auto-drop button's width, height and offset, as the auto-drop mask copies it. */
    public int[] getAutoDropDimensions() {
        View anchor = autodropButton != null && autodropButton.getWidth() > 0 ? autodropButton : dropButton;
        return new int[]{anchor == null ? 0 : anchor.getWidth(), anchor == null ? 0 : anchor.getHeight(), 0};
    }

    /** The auto-drop button's images: checked, unchecked. */
    public int[] getAutoDropImages() {
        return getCheckboxImages();
    }

    public String getAutoDropLabel() {
        return autoDropText != null ? autoDropText : getString(R.string.table_auto_drop);
    }

    /** The player's game number that the table's events carry (the count of games started). */
    public String getCardGroupInfo() {
        return String.valueOf(container().getAppPreferences().getRummyGameStartCfsCount());
    }

    /** The table's check box images: checked, unchecked. */
    public int[] getCheckboxImages() {
        return new int[]{R.drawable.age_checkbox_fill, R.drawable.age_checkbox_empty};
    }

    public int[] getClosedDeckLocation() {
        return new int[2];
    }

    /** The result's communication icon shows as the table header's does. */
    public int getCommunicationIconVisibility(Table table) {
        return communicationsIV != null ? communicationsIV.getVisibility() : View.GONE;
    }

    public LottieAnimationView getConfettiAnimationView() {
        return lbConfetti;
    }

    public int[] getGroupButtonLocation() {
        return new int[2];
    }

    public View getGroupHighlightView() {
        return null;
    }

    public int[] getHeaderBackgrounds() {
        return new int[2];
    }

    /** The drop alert's last-game box: [checked, unchecked], the table's check box images. */
    public int[] getLastGameCheckIcons() {
        return getCheckboxImages();
    }

    /** The leaderboard's tooltips point at the header's leaderboard icon, the table's one leaderboard view. */
    public View getLeaderboardAnchorView() {
        return leaderboardIv;
    }

    public View getLeaderboardBannerView() {
        return leaderboardIv;
    }

    public int[] getOpenCardLocation() {
        return new int[2];
    }

    /** The player's other tables, which the game container holds. */
    public List<Table> getOtherTables(Table table) {
        List<Table> others = new ArrayList<>();
        for (Table t : container().getGameTablesMap().values()) {
            if (t != table) {
                others.add(t);
            }
        }
        return others;
    }

    public View getOverlayView() {
        return null;
    }

    public int[] getPopupBackgrounds() {
        return new int[2];
    }

    public ImageView getRankIcon() {
        return rankIcon;
    }

    public TextView getRankTextView() {
        return rankTextView;
    }

    public View getSitoutHelpView() {
        return null;
    }

    public void getTableFooterView() {
    }

    public String getTableLayout() {
        return null;
    }

    public String getTotalAmount() {
        return null;
    }

    public void getViewHelper() {
    }

    /** The hand is about to be animated: what lies over it closes. */
    public void handleCloseAction() {
        dismissPopups();
    }

    public void handleGameStart(Table table) {
        onGameStart(table);
    }

    /** A discard that can't be made (no single card selected, or the deck tapped with 14 cards): the table's alert says to discard one. */
    public void handleInvalidDiscard() {
        if (getActivity() != null && table != null) {
            new com.pelnetec.game.dialog.GameAlertDialogFragment(getContext(), table, 24).show(getActivity().getSupportFragmentManager(), "GameAlertDialogFragment");
        }
    }

    public void handleShowCard(String source) {
    }

    /** The show confirmed (the lesson's Submit): it goes as the show button sends it. */
    public void handleShowConfirmed() {
        submitShow();
    }

    public void handleTableData(Table table, Object object1) {
        refreshTable(table);
    }

    public void hd(String text0, String text1) {
        // an analytics hook (event, source): nothing shows at the table
    }

    /** The show is made: the hand's actions go from the table (as the show practice hides them). */
    public void hideActionButtons() {
        for (View button : new View[]{dropButton, groupButton, discardButton, showButton}) {
            if (button != null) {
                button.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void hideDeckView() {
        if (deckCard != null) {
            deckCard.setVisibility(View.GONE);
        }
    }

    public void hideDiscardView() {
        if (openCard != null) {
            openCard.setVisibility(View.GONE);
        }
    }

    public void hideDropDownHeader() {
        isShowingDropDownHeader = false;
    }

    /** A tap on the FTUE's dimmed background closes the guide's tooltips. */
    public void hideFtue() {
        dismissPopups();
    }

    public void hideJokerView() {
        if (jokerCard != null) {
            jokerCard.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {
        setRefreshing(false);
    }

    /** A tap on the pop-over mask closes the pop-overs it lies under. */
    public void hidePopOverMask() {
        dismissPopOverViews();
    }

    public void hideTableOverlays(Table table0) {
        // the result window covers the table: its hints go
        for (View hint : new View[]{closedDeckHintTextView, openDeckHintTextView, jokerHintTextView, showCardHintTextView, pickCardTipTextView}) {
            if (hint != null) {
                hint.setVisibility(View.GONE);
            }
        }
    }

    /** Hides the table's countdown. */
    public void hideTimers() {
        if (gameTableTimertv != null) {
            gameTableTimertv.setVisibility(View.GONE);
        }
    }

    public boolean isCardInDeck(String fileName) {
        return false;
    }

    /** The table's cut-for-seat timer ("-cfs", GameService.handleCutForSeat) still runs. */
    public boolean isCardsFlowActive() {
        com.lordetia.clinet.threads.BaseTimerThread cfs = com.lordetia.clinet.threads.ThreadMonitors.getInstance().getTimer(table.getTableId() + "-cfs");
        return cfs != null && cfs.isRun();
    }

    /** The leaderboard pop-over of the header's icon is open on this table. */
    public boolean isLeaderboardShown() {
        com.pelnetec.game.uiutils.LeaderboardPopup popup = TableUtil.getInstance().getLeaderboardPopup(table);
        return popup != null && popup.isShowing();
    }

    public boolean isStartTimerActive() {
        return false;
    }

    public boolean isWrongShowPossible() {
        return false;
    }

    /** The leave button: the table closes and the lobby opens. */
    public void leaveTable() {
        leaveTable(table);
    }

    public void leaveTable(Table table) {
        closeTable(table, 0, GameConstants.Redirection.Lobby);
    }

    public void logDeclarePopupAction(String text0) {
    }

    public void logLayoutSource(String text0) {
    }

    public void notifyDealCards(Table table0) {
        // the dealt hand gets its card views: the hand stays hidden and empty until its table is set again
        if (cardLayout != null && table0 == table) {
            cardLayout.setTable(table0);
        }
        refreshTable();
    }

    /** The quick lobby picked another game for this table (4): what lies over the table closes. */
    public void notifyTableAction(Table table, int value1) {
        dismissPopups();
        clearSelection();
    }

    public void notifyWaitingPlayer(Table table) {
        refreshPlayerViews(table, 0);
    }

    public void onActionRequested() {
    }

    /** The leaderboard's Add Table: the leaderboard closes (its button opens the quick lobby). */
    public void onAddTableFromLeaderboard() {
        com.pelnetec.game.uiutils.LeaderboardPopup popup = TableUtil.getInstance().getLeaderboardPopup(table);
        if (popup != null) {
            popup.dismiss();
        }
    }

    public void onAlertDialogDismissed() {
        // the rematch alerts (8, 60, 104) closed: the table's actions come back
        updateActionButtons();
    }

    /** The auto-drop button: auto-drop goes on and its mask (type 67) opens over the table; tapped again it goes off. */
    public void onAutoDropClicked(boolean flag0) {
        if (table == null || getContext() == null) {
            return;
        }
        if (autoDropEnabled) {
            setAutoDropEnabled(false);
            return;
        }
        setAutoDropEnabled(true);
        float textY = autodropButton == null ? 0 : autodropButton.getY();
        new com.pelnetec.game.dialog.AutoDropDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, textY, 67).show();
    }

    public void onAutoPlayStarted(Table table0) {
        // the server plays the player's turns: the table says so and the hand's actions wait
        showMessage(table0, getString(R.string.table_auto_play));
        updateActionButtons();
    }

    public void onCardDragEnd() {
    }

    public void onChallengeSent() {
        refreshRematchState();
    }

    public void onDropAndGo() {
        // dropped and gone to the next game: the hand's actions end
        showDropped(table);
        setControlsEnabled(false);
    }

    /** The "drop here to show" place tapped: the selected card is placed as the show. */
    public void onDropToShowClicked() {
        requestShow("Click");
    }

    public void onGameStart(Table table) {
        setControlsEnabled(true);
        refreshTable();
    }

    public void onGameStartTimerFinished(String text0) {
        // the start countdown is over: the hand is dealt next
        hideTimers();
    }

    public void onHintUpdated() {
    }

    public void onInsufficientBalanceClosed(Table table0) {
        // seated out for too few chips: the table's actions end (the result window offers the leave)
        setControlsEnabled(false);
    }

    /** After the hand's animation the cards are laid out again where their groups stand. */
    public void onRefreshRequested() {
        if (cardLayout != null) {
            cardLayout.refreshCards();
        }
        refreshTable();
    }

    public void onResultDialogDismissed() {
        refreshTable();
    }

    public void onResultPopulated() {
        // a logging hook: the result window's rows are filled
    }

    public void onResultShown() {
        hideTableOverlays(table);
    }

    public void onResultWindowShown(Table table) {
        // the result is on: the hand's actions end until the next deal
        setControlsEnabled(false);
    }

    /** The show button with a direct show: declares with the selected card. */
    public void onShow(boolean flag0) {
        submitShow();
    }

    public void onShowCancelled() {
        cancelShow(table);
    }

    /** The show card left the hand for the show place: the hand is laid out again without it. */
    public void onShowCardPlaced() {
        refreshCardLayout();
    }

    public void onShowPlaced() {
    }

    /** The sit-out button: the player asks to sit out of the table's next games. */
    public void onSitOutClicked() {
        requestSitOut(table);
    }

    public void onTableStopped(Table table) {
        setControlsEnabled(false);
        cancelTimers();
    }

    public void onTableViewClicked() {
    }

    public void onToastShown() {
        // a logging hook: the alert's toast is on screen
    }

    public void onWrongShowWarningClosed(Table table) {
        // the wrong-show warning (83) closed: the show is not placed
        cancelShow(table);
    }

    /** View Lobby: the lobby comes to the front; the table stays open behind it. */
    public void openLobby() {
        if (getActivity() == null) {
            return;
        }
        android.content.Intent lobby = new android.content.Intent(getActivity(), com.pelnetec.rummylobby.activity.RummyLobbyActivity.class);
        lobby.addFlags(android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(lobby);
    }

    /** A tap on an opponent's seat before the game: the message given ("Details will be visible after the game starts"). */
    public void openOpponentsDialog(Table table, String text1) {
        showToast(text1);
    }

    /** The table's rummy school button opens the show-validator practice, as the card validator's tip does. */
    public void openRummySchool() {
        if (getContext() != null) {
            TableUtil.getInstance().openTableScreen(getContext(), "Game_table", table, "SHOW_VALIDATOR", "Game_table");
        }
    }

    /** The card goes straight onto the open pile (as a posted discard does). */
    public void placeOpenCard(String text0) {
        if (openCard != null && text0 != null) {
            openCard.setSource(text0);
        }
        if (table != null) {
            table.setOpenDeckCard(text0);
        }
    }

    public void prepareAlertToast() {
        dismissPopups();
    }

    /** A dragged card goes to the discard's warning: what lies over the table closes first. */
    public void prepareDiscard() {
        dismissPopups();
    }

    /** The best-grouping guide opens: the table's tooltips close first. */
    public void prepareForFtue() {
        dismissPopups();
    }

    /** A seat's info opens: the table's tooltips close first. */
    public void prepareForInfo() {
        dismissPopups();
    }

    public void prepareForNewGame(Table table) {
        resetGameViews();
    }

    public void prepareLeaveTable() {
        // leaving: no action goes out while the table closes
        dismissPopups();
        setControlsEnabled(false);
    }

    public void prepareReshuffle() {
        // the open pile keeps only its top card; the closed deck is there again
        if (deckCard != null) {
            deckCard.setVisibility(View.VISIBLE);
        }
        refreshTable();
    }

    /** Before the show card flies to the show place: the drop highlights of a dragged card go. */
    public void prepareShow() {
        clearDropHighlight();
        clearOpenHighlight();
    }

    public void reShowJokerCard(Table table) {
        if (jokerCard != null && table.getJokerCard() != null) {
            jokerCard.setSource(table.getJokerCard());
            jokerCard.setVisibility(View.VISIBLE);
        }
    }

    /** The hand's cards are arranged in the table's groups. */
    public void refreshCardGroups() {
        if (cardLayout != null) {
            cardLayout.refreshCards();
        }
    }

    /** The hand's card views follow the table's cards (a new deal changes them, or adds the views) and its groups; the groups' old labels go. */
    public void refreshGroups() {
        removeGroupStatusViews();
        if (cardLayout != null && table != null) {
            cardLayout.updateCardSources();
        }
    }

    /** The hand is laid out again where its groups stand. */
    public void refreshCardLayout() {
        if (cardLayout != null) {
            cardLayout.refreshCards();
            cardLayout.requestLayout();
        }
    }

    /** Called from the discard timer's thread: the hand and table are redrawn on the main thread. */
    public void refreshDiscardView() {
        new Handler(Looper.getMainLooper()).post(() -> {
            clearSelection();
            refreshTable();
        });
    }

    /** The open and joker cards redraw what was set on them. */
    public void refreshOpenAndJokerCards() {
        for (PlayCard card : new PlayCard[]{openCard, jokerCard}) {
            if (card != null) {
                card.invalidate();
            }
        }
    }

    /** The open pile shows the table's top open card (after one was taken). */
    public void refreshOpenDeck() {
        if (openCard != null && table != null) {
            openCard.setSource(table.getOpenDeckCard() == null || table.getOpenDeckCard().isEmpty() ? "empty" : table.getOpenDeckCard());
        }
    }

    public void refreshPlayers(Table table) {
        refreshPlayerViews(table, 0);
        // the seats' tourney ranks and chips (TLB#)
        if (playerViewGroup != null) {
            playerViewGroup.updatePlayerChips();
            playerViewGroup.updatePlayerRanks(table.getPlayers());
        }
    }

    /** A seat shows the player's rank: the seats are redrawn. */
    public void refreshRankUi() {
        if (playerViewGroup != null) {
            playerViewGroup.invalidate();
        }
    }

    public void refreshRematchState() {
        refreshPlayerViews(table, 0);
        updateActionButtons();
    }

    /** The score panel redraws. */
    public void refreshScoreView() {
        if (parentScoreLayout != null) {
            parentScoreLayout.invalidate();
        }
    }

    public void refreshTimerView(Table table, int value1, String text2) {
        updateTimer(table, value1);
    }

    public void releaseTable() {
        // the table's timers stop and its actions end before it is closed
        cancelTimers();
        setControlsEnabled(false);
    }

    /** The show button (text0 says from where): declares with the selected card. */
    public void requestShow(String text0) {
        submitShow();
    }

    public void requestSitOut(Table table) {
        requestSitOut(0);
    }

    public void requestSitOut(int value0) {
        sitOut(value0);
    }

    /** The action buttons lose the glow a lesson put over them (a LayerDrawable over their own background). */
    public void resetActionButtons() {
        for (View button : new View[]{groupButton, discardButton, showButton}) {
            if (button != null && button.getBackground() instanceof android.graphics.drawable.LayerDrawable
                    && ((android.graphics.drawable.LayerDrawable) button.getBackground()).getNumberOfLayers() == 2) {
                button.setBackground(((android.graphics.drawable.LayerDrawable) button.getBackground()).getDrawable(0));
            }
        }
    }

    public void resetActions() {
        updateActionButtons();
    }

    /** A new deal: the closed deck is back on the table. */
    public void resetDeckState() {
        if (deckCard != null) {
            deckCard.setSource(com.pelnetec.constants.LabelConstants.DECKCARD);
            deckCard.setVisibility(View.VISIBLE);
        }
    }

    /** A new game: the last hand's popups, selection, wrong-show labels and panel message go, the table redraws. */
    public void resetGameViews() {
        dismissPopups();
        clearSelection();
        for (View label : wrongShowGroupStatusViews) {
            if (label.getParent() instanceof ViewGroup) {
                ((ViewGroup) label.getParent()).removeView(label);
            }
        }
        wrongShowGroupStatusViews.clear();
        showMessage(table, null);
        refreshTable();
    }

    public void resetLbPointsView() {
        lbPointsHandler.removeCallbacksAndMessages(null);
        lbPointsIcon.cancelAnimation();
        lbPointsIcon.setVisibility(View.GONE);
        lbPointsTv.animate().cancel();
        lbPointsTv.setAlpha(1.0f);
        lbPointsTv.setText("");
        lbPointsTv.setVisibility(View.GONE);
    }

    public void resetOpenCards(Table table) {
        if (openCard != null) {
            openCard.setSource("empty");
        }
    }

    public void resetPlayerSeats(Table table, int value1) {
        resetPlayerViews(table, value1);
    }

    public void sendGameSwitchEvent(String text0, String text1) {
        // an analytics hook (event, source): nothing shows at the table
    }

    /** A dragged card that needs a warning first (84 joker discard, 96 show possible…) opens the table's warning popup of that type. */
    public void sendTableAction(Table table, Context context, int value2) {
        if (context == null || table == null) {
            return;
        }
        new com.pelnetec.game.dialog.GameWarningsPopup(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, table, value2, getThemeType()).show();
    }

    public void setDealerImage(Table table0, GamePlayer gamePlayer) {
        // Dlr#: the dealer's seat shows the dealer mark, the others hide it
        if (playerViewGroup != null && table0 == table && table0.getDealerName() != null) {
            playerViewGroup.setDealerImageOnPlayer(gamePlayer);
        }
    }

    public void setDiscardEnabled(boolean flag0) {
        setEnabled(discardButton, flag0);
    }

    /** The hand takes touches or not (off while a discard is under way). */
    public void setHandEnabled(boolean flag0) {
        if (cardLayout != null) {
            if (flag0) {
                cardLayout.updateTouchEnabled();
            } else {
                cardLayout.disableTouch();
            }
        }
    }

    public void setShowButtonEnabled(boolean flag0) {
        setEnabled(showButton, flag0);
    }

    public void setTableLoading(Table table, boolean flag1) {
        setControlsEnabled(!flag1);
    }

    public void setTableState(Table table, int value1) {
        updateTableState(table, value1, true);
    }

    public boolean shouldConfirmShow() {
        return false;
    }

    public boolean shouldDiscardDirectly() {
        return false;
    }

    public boolean shouldShowCards() {
        return false;
    }

    public void showAccessRestrictedMessage(Table table0, GameConstants.Redirection redirection1) {
        // the player may not play on here: the table says so and closes toward the redirection
        showToast(getString(R.string.table_access_restricted));
        closeTable(table0, 100, redirection1);
    }

    public void showAddCashScreen(Table table) {
        // the host's add-cash screen (its payment stays the host's)
        if (getActivity() != null) {
            com.pelnetec.startup.ConfigRummy.getInstance().getRummyCallbacks().openAddCash(getActivity(), 0, "Rummy Table");
        }
    }

    /** Opens the join confirmation sheet (with its play-pass choice) for the given game over this table. */
    public void showPlayPassDialog(com.pelnetec.db.GameDef gameDef, int requestCode, String source,
                                   com.pelnetec.redirection.DeepLinkModel.GameJoinParams gameJoinParams,
                                   com.pelnetec.rummylobby.fragment.SelectedPlayPass selectedPlayPass,
                                   com.pelnetec.rummylobby.fragment.GameConfirmationDismissListener listener) {
        androidx.fragment.app.DialogFragment fragment = new com.pelnetec.lobby.dialog.GameStartUtils().createConfirmationFragment(
                requireContext(), gameDef, requestCode, gameJoinParams, getTable(), selectedPlayPass, listener, null, source, null, null, null);
        if (fragment != null && isAdded()) {
            fragment.show(getChildFragmentManager(), "GameConfirmationBottomSheetFragment");
        }
    }

    /** The show button when a show is to be confirmed: the show goes out with the selected card. */
    public void showConfirmationDialog() {
        requestShow("Click");
    }

    /** A show placed by dragging the card to the show place (text0 "Drag"). */
    public void showConfirmed(String text0) {
        requestShow(text0);
    }

    /** The cut joker tapped: the joker card is shown on the table. */
    public void showCutJoker() {
        if (table != null) {
            reShowJokerCard(table);
        }
    }

    /** The last hand, scorecard and history drawer (its last-hand tab asks the server, LH#). */
    public void showDiscards() {
        if (table == null || getContext() == null || TableUtil.getInstance().getLastHandScorecardDialog(table) != null) {
            return;
        }
        new com.pelnetec.game.dialog.LastHandScorecardDialog(getContext(), table, discardsIv).show();
    }

    public void showDropDownHeader() {
        isShowingDropDownHeader = true;
    }

    /** A dragged 14th card over the show place: the place lights up. */
    public void showDropShowHighlight() {
        setDropHighlight(dropToShowView, true);
    }

    public void showDropped(Table table) {
        refreshPlayerViews(table, 0);
        updateActionButtons();
    }

    public void showDroppedPlayers(Table table, ArrayList<GamePlayer> arrayList) {
        refreshPlayerViews(table, 0);
    }

    public void showGameCancelled(GameCancelModel gameCancelModel) {
        showToast(getString(R.string.game_cancelled));
        setControlsEnabled(false);
    }

    public void showGameEndBanner(Table table0) {
        // GEB#: the banner is kept on the table; the result window shows it
        com.pelnetec.game.dialog.ResultDialogFragment result = TableUtil.getInstance().getResultDialogFragment(table0);
        if (result == null) {
            refreshTable(table0);
        }
    }

    /** The table's menu: its settings (sound, vibration, theme, drop turns, report a problem), once. */
    public void showGameMenu() {
        if (getActivity() == null || table == null || TableUtil.getInstance().getSettingsDialog(table) != null) {
            return;
        }
        new com.pelnetec.GameSettingsDialogFragment(getActivity(), table).show(getActivity().getSupportFragmentManager(), "GameSettingsDialogFragment");
    }

    /** The header's info icon: the table's game info dialog, once. */
    public void showHeaderInfo() {
        if (getActivity() == null || table == null || TableUtil.getInstance().getInfoDialog(table) != null) {
            return;
        }
        new GameInfoDialogFragment(getActivity(), table).show(getActivity().getSupportFragmentManager(), "GameInfoDialogFragment");
    }

    /** Back on the table: the pointing hand's hint plays again if it is shown. */
    public void showIdleHint() {
        if (pickCardLottieView != null && pickCardLottieView.getVisibility() == View.VISIBLE && !pickCardLottieView.isAnimating()) {
            pickCardLottieView.resumeAnimation();
        }
    }

    /** A show dragged to the show place at a practice table. */
    public void showInitialShowOptions() {
        requestShow("Drag");
    }

    /** The header's leaderboard icon: the leaderboard pop-over under it, once. */
    public void showLeaderboard() {
        if (getContext() == null || table == null || TableUtil.getInstance().getLeaderboardPopup(table) != null) {
            return;
        }
        new com.pelnetec.game.uiutils.LeaderboardPopup(getContext(), table, leaderboardIv).show();
    }

    public void showNetworkSignal(Table table, int value1) {
        networkSignal = value1;
        if (signalIv != null) {
            signalIv.setVisibility(View.VISIBLE);
            signalIv.setImageLevel(value1);
        }
    }

    /** The header's signal icon: the table's network status (the server's last signal count). */
    public void showNetworkSignalInfo() {
        String key = networkSignal <= 0 ? com.pelnetec.constants.GameStrings.NETWORK_STATUS_DISCONNECTED
                : networkSignal == 1 ? com.pelnetec.constants.GameStrings.NETWORK_STATUS_WEAK
                : networkSignal == 2 ? com.pelnetec.constants.GameStrings.NETWORK_STATUS_NORMAL
                : com.pelnetec.constants.GameStrings.NETWORK_STATUS_GOOD;
        showToast((String) com.pelnetec.constants.StringManager.getInstance().getGameData().get(key));
    }

    /** A dragged 14th card over the open card: the open card lights up (drop to discard). */
    public void showOpenCardHighlight() {
        setDropHighlight(openCard, true);
    }

    /** The pointing hand moves to the place (in the window) and plays there. */
    public void showPointerAt(int[] value0) {
        if (pickCardLottieView != null && value0 != null) {
            pickCardLottieView.setX(value0[0]);
            pickCardLottieView.setY(value0[1]);
            pickCardLottieView.setVisibility(View.VISIBLE);
            pickCardLottieView.bringToFront();
            pickCardLottieView.playAnimation();
        }
    }

    /** Shows the practice win with the chips won. */
    public void showPracticeWinning(String chipsWon) {
        if (getActivity() == null || table == null) {
            return;
        }
        new com.pelnetec.game.dialog.PracticeGameWinDialog(requireContext(), table, chipsWon, "", getString(android.R.string.ok))
                .show(getActivity().getSupportFragmentManager(), "PracticeGameWinDialog");
    }

    public void showRebuyOptions() {
        // too few chips for the optional rejoin: the table says so
        showMessage(table, getString(R.string.table_rebuy_options));
    }

    public void showRematchBanner(Table table0) {
        // the rematch offer's countdown on the table
        if (table0.getChallengeRequest() != null) {
            updateTimer(table0, table0.getChallengeRequest().getChallengeTime());
        }
    }

    public void showReshuffleAnimation() {
        // the closed deck turns once as the open pile goes into it
        if (deckCard != null) {
            deckCard.animate().rotationBy(360f).setDuration(500).start();
        }
    }

    /**
     * Opens the result window of the table unless one is already shown; a footer result (type
     * other than 0, e.g. 9 the rejoin offer) goes to the open window's footer, else (no window, or
     * one whose views are not bound yet) it is kept on the table for the window to show once
     * shown (runPostResultActions -> clearTableResult).
     */
    public void showResultDialog(int resultType, String from, Table table) {
        com.pelnetec.game.dialog.ResultDialogFragment open = TableUtil.getInstance().getResultDialogFragment(table);
        if (resultType != 0 && open != null && open.getFooterViewManager() != null) {
            open.showFooterStatus(resultType, from);
        } else if (resultType != 0) {
            table.setFooterResultId(resultType);
            table.setFooterResultMessage(from);
            table.setResultFooterPending(true);
        }
        if (getActivity() == null || open != null) {
            return;
        }
        // stake tables (RealStake, PlayStake, StakeTourney) get the stake result window
        (table.getGameType().contains("Stake") ? new com.pelnetec.game.dialog.StakeResultDialogFragment(getActivity(), table)
                : new com.pelnetec.game.dialog.ResultDialogFragment(getActivity(), table, from))
                .show(getActivity().getSupportFragmentManager(), "ResultDialogFragment");
    }

    public void showSitoutInfo(ImageView imageView) {
        showToast(getString(R.string.table_sitout_info));
    }

    public void showStartTimer(Table table0) {
        // a table not yet running shows its start countdown
        updateTimer(table0, table0.getStartTimerRemaining());
    }

    public void showSubmitButtonAt(int[] value0) {
        addSubmitButton(value0);
    }

    public void showWaitingForTourneyPlayers() {
        showMessage(table, getString(R.string.table_waiting_tourney_players));
    }

    public void showWaitingPlayer(Table table, String text1, String text2) {
        showMessage(table, text2 != null ? text2 : text1);
    }

    // ---- table updates carried out for GameViewUpdateService and the game services ----------

    public void executeGSPrize(Table table) { refreshTable(table); }
    public void executeGameWithValue(Table table, int cardValue) { refreshTable(table); }
    public void executeIPBlock(Table table, String message) { showMessage(table, message); }
    public void executeKnock(Table table, String userName, int seatIndex, boolean is5Panda, String cardValue, boolean withJoker) { showPlayerTurn(table, userName); }
    public void executePJoinBack(Table table) { refreshTable(table); }
    public void updateTableBoolean(Table table, boolean forceShow) { refreshPlayerViews(table, 0); }
    public void executeSeatCancel(Table table, String userName) { refreshPlayerViews(table, 0); }
    public void executeShow(Table table, String cards) { handleShowCard(cards); }
    public void executeTableState(Table table) { refreshTable(table); }
    public void resetStakeStatus(Table table) { refreshTable(table); }
    public void executeSeatCancelWithCode(Table table, String userName, int scenario) { refreshPlayerViews(table, 0); }
    public void executeTOpen(Table table) { refreshTable(table); }
    public void executeTourneyFraudRemove(Table table) { refreshPlayerViews(table, 0); }
    public void executePlayerAction(Table table, GamePlayer player) { addPlayerToTable(table, player); }
    public void addWaitingPlayerOnTable(Table table, GamePlayer player) { addPlayerToTable(table, player); }
    public void updatePlayers(java.util.ArrayList<GamePlayer> players, Table table, boolean active) { refreshPlayerViews(table, 0); }
    public void updateTablePlayers(Table table, java.util.ArrayList<GamePlayer> players) { refreshPlayerViews(table, 0); }
    public void updateWrongShowPlayer(Table table, GamePlayer player) { refreshPlayerViews(table, 0); }
    public void updateTableRows(Table table, java.util.ArrayList<String[]> rows) { refreshPlayerViews(table, 0); }
    public void processTableEvent(Table table) { refreshTable(table); }
    public void handleTableFd(Table table) { refreshTable(table); }
    public void showBonusTooltip(Table table, String message) { showToast(message); }
    public void showMessageBanner(Table table, String message) { showMessage(table, message); }
    public void updateTableStatus(Table table, String reason) { showMessage(table, reason); }
    public void setTableMessage(Table table, android.text.SpannableString message) { showMessage(table, String.valueOf(message)); }
    public void executeEndWrongShow(Table table, String message, GamePlayer player, boolean iAmTheSFPlayer, android.text.SpannableString spannableMessage) { showMessage(table, message); }
    public void displayRefailedDialog(Table table0, com.pelnetec.game.uimodel.RefailedModel data) {
        // the refused or failed table: the "Game Unavailable" alert (type 36), whose OK ends the table
        new com.pelnetec.game.dialog.GameAlertDialogFragment(requireContext(), table0, com.pelnetec.game.dialog.GameDialogConstants.REFAILED_DIALOG)
                .show(requireActivity().getSupportFragmentManager(), "GameAlertDialogFragment");
    }
    public void refreshDealCards() { refreshCardLayout(); }
    public void refreshBoardCards() { refreshOpenAndJokerCards(); }
    public void updateScoreBoard(String[] rounds, java.util.ArrayList<com.pelnetec.game.pojo.HistoryScoreBoard> historyScoreBoardList, Table table) { refreshScoreView(); }
    /** Result#/ResultEnd# for a table whose result window is open: the window takes the table's rows (with their rejoin statuses and ranks). */
    public void updateResultData(Table table, boolean isFrFreeTable) {
        com.pelnetec.game.dialog.ResultDialogFragment open = TableUtil.getInstance().getResultDialogFragment(table);
        if (open != null && open.getView() != null) {
            open.populateResultData(table, isFrFreeTable);
        }
        refreshTable(table);
    }
    public void displayResult(Table table, boolean switchTable, boolean isFrFreeTable) { showResultDialog(0, TAG, table); }
    /** The released points count up by the leaderboard icon in ten steps, as the result window's do, then fade out. */
    public void showLbPoints(double points) {
        lbPointsIcon.setVisibility(View.VISIBLE);
        lbPointsTv.setVisibility(View.VISIBLE);
        lbPointsIcon.setAnimation(R.raw.lb_icon_anim);
        lbPointsIcon.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        lbPointsIcon.playAnimation();
        double increment = points / 10.0;
        int[] counter = {0};
        lbPointsHandler.post(new Runnable() {
            @Override
            public void run() {
                if (counter[0] < 10) {
                    lbPointsTv.setText(String.format("+%.2f", increment * (counter[0] + 1)));
                    counter[0]++;
                    lbPointsHandler.postDelayed(this, 200);
                } else {
                    lbPointsTv.setText(String.format("+%.2f Points", points));
                    lbPointsHandler.postDelayed(() -> lbPointsTv.animate().alpha(0.0f).setDuration(1000).withEndAction(() -> {
                        lbPointsIcon.cancelAnimation();
                        lbPointsIcon.setVisibility(View.GONE);
                        lbPointsTv.setVisibility(View.GONE);
                        lbPointsTv.setAlpha(1.0f);
                    }), 200);
                }
            }
        });
    }
    /** Power saving on: the table's moving hints stop (the pick-card animation); off, they may play again. */
    public void setPowerSaving(boolean enabled) {
        if (pickCardLottieView != null) {
            if (enabled) {
                pickCardLottieView.pauseAnimation();
            } else {
                pickCardLottieView.resumeAnimation();
            }
        }
    }
    public void setTimerValue(String playerName, int seconds) { showPlayerTurn(table, playerName); }
    public void setThreeCardSet(String threeCardSet) { refreshCardGroups(); }
    public void onConnected(String tableId) { refreshTable(); }
    public void sendTooltipEvent(String source, String tooltip) { }
    public void showDeclarationTip() {
        // the declaration tip: how a valid show is grouped
        showMessage(table, getString(R.string.table_declaration_tip));
    }
    public void showTable() { refreshTable(); }
    public View getTableView(Table table) { return gameTable; }
    public View getTurnMissedToastView() { return turnMissedToastRL; }

    /** Puts the drawn card into the player's hand (the practice screens deal locally) and redraws the hand. */
    public void drawDeckCard(Table table, String card) {
        if (cardLayout != null) {
            cardLayout.addCard(card);
        } else {
            table.getUserCards().add(card);
        }
        refreshCardLayout();
    }

    /** Takes the wrong-show group labels off the table. */
    public void removeGroupStatusViews() {
        for (View view : wrongShowGroupStatusViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        wrongShowGroupStatusViews.clear();
    }

    /** CFS#: each player's cut card (GamePlayer.getCfs) on their seat, tagged "card" till the deal. */
    public void placeCutCards(Table table0) {
        if (table0 != table || gameTable == null || playerViewGroup == null) {
            return;
        }
        removeAllCutCards();
        for (GamePlayer player : table0.getPlayers()) {
            if (player.getCfs() == null) {
                continue;
            }
            PlayCard cutCard = new PlayCard(getContext(), gameTable, table0, getThemeType());
            cutCard.setStartGameAnimationCard(true);
            cutCard.setTag("card");
            cutCard.setSource(player.getCfs().getCfsCard());
            int[] position = playerViewGroup.getPlayerPositionByName(player.getPlayerName());
            cutCard.setX(position[0]);
            cutCard.setY(position[1]);
            gameTable.addView(cutCard);
        }
    }

    /** The cut-for-seat cards (tagged "card" on the table) come off before the deal. */
    public void removeAllCutCards() {
        if (gameTable == null) {
            return;
        }
        for (int i = gameTable.getChildCount() - 1; i >= 0; i--) {
            if ("card".equals(gameTable.getChildAt(i).getTag())) {
                gameTable.removeViewAt(i);
            }
        }
    }

    /**
     * Builds a rounded "valid" badge fromx wide. Its height is heightDivisor percent of the first
     * card's height, for example 20 of 150 gives 30. It is inserted at viewLayoutPosition so it
     * draws under the cards. On error the empty layout is still returned. Shared by the practice
     * and rummy school tables.
     */
    public View createGroupStatusView(int fromx, int viewLayoutPosition, int heightDivisor, int groupIndex, String message) {

        RelativeLayout parentRLayout = new RelativeLayout(getContext());
        try {
            PlayCard firstCard = (PlayCard) cardLayout.getChildAt(0);
            int cardHeight = firstCard.getCalculatedHeight();
            int messageViewHeight = (cardHeight * heightDivisor) / 100;
            RelativeLayout.LayoutParams parentRLayoutParams = new RelativeLayout.LayoutParams(fromx, messageViewHeight);
            parentRLayout.setLayoutParams(parentRLayoutParams);
            parentRLayout.setBackgroundResource(R.drawable.tags_rounded_corners);
            RelativeLayout.LayoutParams childlayparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            childlayparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            android.widget.LinearLayout childLayout = new android.widget.LinearLayout(getContext());
            childLayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            childLayout.setGravity(android.view.Gravity.CENTER);
            TextView tv = new TextView(getContext());
            tv.setText("" + message);
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.valid);
            float statusTextFontSize = getResources().getDimension(R.dimen.valid_invalid_text_font_size);
            tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, statusTextFontSize);
            com.pelnetec.common.CustomFontUtils.getInstance().applyFont(getContext(), tv, 2);
            tv.setGravity(android.view.Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.label_color_in_advanced_lobby));

            android.widget.LinearLayout.LayoutParams innerLayoutParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            innerLayoutParams.setMarginStart(getContext().getResources().getDimensionPixelSize(R.dimen._3sdp));
            tv.setLayoutParams(innerLayoutParams);
            childLayout.addView(imageView);
            childLayout.addView(tv);
            childLayout.setLayoutParams(childlayparams);
            parentRLayout.addView(childLayout);
            gameTable.addView(parentRLayout, viewLayoutPosition);
        }catch (Exception e){
            e.printStackTrace();
        }
        return  parentRLayout;
    }

    /** A discard at a locally dealt table: the card goes on the open pile. */
    public void discardCard(Table table, String from, String to, String card, int discardType, boolean is5Panda) {
        executeDiscard(table, card, from, to, discardType, is5Panda);
    }

    /** At a locally dealt table the named player takes the top open card; the card under it comes back on top. */
    public void pickOpenCard(Table table, String playerName) {
        String card = table.getOpenDeckCard();
        if (card == null) {
            return;
        }
        java.util.List<String> history = table.getOpenCardHistory();
        if (!history.isEmpty()) {
            history.remove(history.size() - 1);
        }
        table.setOpenDeckCard(history.isEmpty() ? null : history.get(history.size() - 1));
        if (playerName != null && playerName.equalsIgnoreCase(getLoggedInPlayerName())) {
            takeDeckCard(table, card);
        }
        refreshTable();
    }

    /** A card the server gave the player (Deck#, or the open card taken) goes into the hand and its last group. */
    public void takeDeckCard(Table table, String card) {
        if (cardLayout != null) {
            cardLayout.addCard(card);
        } else {
            table.getUserCards().add(card);
        }
        refreshTable();
    }
    public void showDropMessage(String message) { showToast(message); }
    public void showMissedTurnWarning(String message) { showToast(message); }
    public void applyStateConfig(boolean autoDrop) { setAutoDropEnabled(autoDrop); }

    /** The own-joker selection's "show without joker": the selection closes and the show goes out. */
    public void showWithoutJoker() {
        closeJokerSelection();
        requestShow("Click");
    }

    /** A discard that would break a sequence (a wrong show is possible): the wrong-show warning (97). */
    public void showWrongShowTip(boolean flag0, TipData tipData) {
        sendTableAction(table, getContext(), 97);
    }

    public void shuffleDeck(String text0, Table table) {
        refreshTable();
    }

    public void sitOut(int value0) {
        // the sit-out confirmation (66) says how many sit-outs remain; its Yes leaves the table
        if (table != null && table.getSitoutDetails() != null) {
            TableUtil.getInstance().showAlertDialog(com.pelnetec.game.dialog.GameDialogConstants.SIT_OUT, table, TAG);
        }
    }

    public void startGameAnimation(Table table) {
        removeAllCutCards();
        refreshTable();
    }

    /** The discards drawer: the last-hand drawer opens, or closes when open. */
    public void toggleDiscardDrawer() {
        com.pelnetec.game.dialog.LastHandScorecardDialog drawer = TableUtil.getInstance().getLastHandScorecardDialog(table);
        if (drawer != null) {
            drawer.dismiss();
        } else {
            showDiscards();
        }
    }

    public void trackBestGroupingAction(String text0, String text1) {
    }

    public void trackEvent(Table table, String text1) {
        TableUtil.getInstance().logEvent(table, text1);
    }

    /** The hand is laid out again (the open card was taken into it). */
    public void updateCardLayout() {
        refreshCardLayout();
    }

    public void updateCountDown(Table table, int value1, boolean flag2) {
        updateTimer(table, value1);
    }

    public void updateCountDownOther(Table table, int value1, boolean flag2) {
        updateTimer(table, value1);
    }

    public void updateCurrentPlayer() {
    }

    /** The header's drop-down opened: it shows the table's game id and bet. */
    public void updateDropDownHeader() {
        if (gameID == null || table == null) {
            return;
        }
        gameID.setText(((table.getGameId() == null ? "" : "#" + table.getGameId()) + (table.getTableAmount() == null ? "" : "  " + table.getTableAmount())).trim());
        gameID.setVisibility(View.VISIBLE);
    }

    public void updateFastestFingers(Table table0, FastestFingersFirstModel fastestFingersFirstModel) {
        // the fastest-fingers deal: its joker and open card go on the table
        if (fastestFingersFirstModel != null) {
            if (fastestFingersFirstModel.getJokerCard() != null) {
                table0.setJokerCard(fastestFingersFirstModel.getJokerCard());
            }
            if (fastestFingersFirstModel.getOpenCard() != null) {
                table0.setOpenDeckCard(fastestFingersFirstModel.getOpenCard());
            }
        }
        refreshTable(table0);
    }

    public void updateGameStartTimer(int value0, Table table1, boolean flag2) {
        // after a hand the open result window's timer counts to the next game on the table
        // (updateNextGameTimer): the game-start countdown (countDown#) shows once it is closed
        if (TableUtil.getInstance().getResultDialogFragment(table1) == null) {
            updateTimer(table1, value0);
        }
    }

    public void updateLastGame(Table table0) {
        // the drop alert's last-game box: the table says the player leaves after this game
        showMessage(table0, table0.isLastGame() ? getString(R.string.table_last_game) : null);
    }

    public void updateLevelTimer(String text0, Table table) {
        updateTourneyTime(table, text0);
    }

    public void updateNextGameTimer(int value0, Table table, boolean flag2) {
        updateTimer(table, value0);
    }

    public void updatePair(android.util.Pair<String, Integer> turnInfo) {
        // the auto-submit countdown: the seconds left
        if (turnInfo != null && turnInfo.second != null) {
            updateTimer(table, turnInfo.second);
        }
    }

    public void updatePlayerAction(Table table0, GamePlayer gamePlayer) {
        // UP#: the seat shows the player's new chips
        if (playerViewGroup != null && table0 == table) {
            playerViewGroup.updatePlayerChips();
        }
    }

    public void updateRematchPlayer(Table table, GamePlayer gamePlayer) {
        refreshPlayerViews(table, 0);
    }

    public void updateSeatWithString(Table table, String text1) {
        refreshPlayerViews(table, 0);
    }

    public void updateStakeStatus(Table table) {
        refreshTable(table);
    }

    public void updateStringTableFlag(String text0, Table table1, boolean flag2) {
        // the tourney's rebuy countdown (rejoin, optionalRejoin) started: the table says so
        showMessage(table1, getString(R.string.table_rebuy_countdown));
    }

    public void updateTableCards(Table table) {
        refreshTable(table);
    }

    /** The header's texts follow the table: its game id and bet, as the drop-down shows them. */
    public void updateTableHeader() {
        if (gameID != null && table != null) {
            gameID.setText(((table.getGameId() == null ? "" : "#" + table.getGameId()) + (table.getTableAmount() == null ? "" : "  " + table.getTableAmount())).trim());
        }
    }

    public void updateTableStrings(Table table, String text1, String text2) {
        // the pool's winner
        if (text1 != null) {
            showMessage(table, getString(R.string.table_pool_winner, text1));
        }
    }

    public void updateTableWithFlag(Table table, String text1, boolean flag2) {
        // the rebuy's result
        showMessage(table, text1);
    }

    public void updateTableWithIndex(Table table, int value1) {
        refreshPlayerViews(table, value1);
    }

    public void updateTimerTick(Table table, int value1, String text2) {
        updateTimer(table, value1);
    }

    public void updateTourneyTime(Table table0, String text1) {
        // TTime#: the tourney level's time left shows in the header
        if (tourneyTimeTextView != null && table0 == table && text1 != null) {
            tourneyTimeTextView.setText(text1);
            tourneyTimeTextView.setVisibility(View.VISIBLE);
        }
    }

    public void onTableChanged(Table table) {
    }

    public void onCardsChanged(Table table, int groupingType, boolean autoDrop) {
    }

    public void onGameStateUpdated(Table table, String data, boolean flag) {
    }

    public void onTurnStarted() {
    }

    public void refreshAfterAction() {
    }

    /** Labels the hand's groups (pure life, second life, set) and marks which are valid; the score and hints read them. */
    public void refreshTableState() {
        if (table != null && !table.getCardGroups().isEmpty()) {
            com.pelnetec.game.utils.ScoreCalculator.getInstance().updateGroupStatus(table, false);
        }
    }

    public void updateScore(GamePlayer currentPlayer) {
    }

    public int onCardPlayed(Table table, String prevPlayer, String nextPlayer, String card, int type, boolean discard) {
        return 0;
    }

    public void onCardDropped(PlayCardInfo source, int[] dest, boolean isReplace) {
    }

    public void onDiscardPosted(Table table, String card, String nextPlayer, int type, boolean closedDeck) {
    }

    public void onRefreshTurn() {
    }

    public void onLeaveTableRequested() {
    }

    public void onDropPositionsChanged(int[] locArray) {
    }

    public void onFastestFingersModel(Table table, FastestFingersFirstModel fastestFingersFirstModel) {
    }

    public void onTableUpdated(Table table, int handState, boolean refreshAll) {
    }

    public void showLeaveTableDialog() {
    }

    /** A lesson's dealt hand is sorted into its suits as its first objective opens (sortIntoGroups keeps a lesson's jokers last). */
    public void onShowObjectiveDialogRequested() {
        sortCards();
    }

    public void onCardSelectionChanged(PlayCardInfo playCardInfo, int[] groupLength, boolean leaveEmptySpace) {
    }

    public void onShowPlaced(String playerName) {
    }

    public void onShowConfirmed(String playerName) {
    }

    public void showDeckHints() {
    }

    public void hideDeckHints() {
    }

    /** The open card moved: the hand's drop targets follow it. */
    public void updateOpenCardHitRect() {
        if (cardLayout != null && openCard != null) {
            placeDropTargets();
        }
    }

    public void onCardsDealt() {
    }

    /** The Submit button of a show placed at a locally dealt table takes the drop button's place. */
    public void setupShowSubmitButton() {
        if (dropButton != null) {
            int[] location = new int[2];
            dropButton.getLocationInWindow(location);
            addSubmitButton(location);
        }
    }

    public void showLeaveTableAlert() {
    }

    public void onGameResume() {
    }

    public void addShowButton(int[] location) {
    }

    public void onShowCardClick(String source) {
    }

    /** The Submit button takes the drop button's place on the table; the screen sets its action. */
    public void addSubmitButton(int[] location) {
        if (showSubmitButton == null) {
            showSubmitButton = new Button(getContext());
            showSubmitButton.setText("Submit");
            showSubmitButton.setX(location[0]);
            showSubmitButton.setY(location[1]);
            gameTable.addView(showSubmitButton, new RelativeLayout.LayoutParams(
                    (int) getResources().getDimension(sortButtonDimens[0]), (int) getResources().getDimension(sortButtonDimens[1])));
            showSubmitButton.bringToFront();
        }
    }

    public void updateDiscardedOverlapView() {
    }

    public void showNetworkJoinBackDialog(Table table) {
    }

    public void showHintForView(Table table, View view1, String text2) {
    }

    public void onShowSelected(String text0) {
    }

    public void showAlertDialog(Table table, String message) {
    }

    public void showAlertDialog(int alertReason, String message, Table table) {
    }

    public void loadLobbyAmount() {
    }

    public void onShowPossibleAction(String text0) {
    }

    public void onWrongShowAction(String text0) {
    }

    public void onBestGroupingAction(String text0) {
    }

    public void onBreakingAction(String cards, String text1) {
    }

    /** The warning's keep button: the dragged card goes back into the hand. */
    public void onPopupClosed() {
        if (cardLayout != null) {
            cardLayout.removeDraggedCard(false);
            cardLayout.deselectAll(true);
        }
        refreshTable();
    }

    /** The wrong-show warning's cancel: the show is not placed. */
    public void onWrongShowCancel(Table table) {
        cancelShow(table);
    }

    /** The warning's Auto Group: the best-grouping window opens over the table with the tip's groups. */
    public void submitBestGrouping(WrongShowTipModel wrongShowTipModel) {
        if (getActivity() == null || table == null) {
            return;
        }
        table.setWrongShowTipModel(wrongShowTipModel);
        new com.pelnetec.game.popupwindows.BestGroupingPopUpWindow(getActivity(), table, gameTable, 0.5f, 0).show();
    }

    /** The warning's discard anyway: the card (the one dragged when the hand no longer holds the given one) is discarded. */
    public void onDiscardCardAction(String text0) {
        if (table == null) {
            return;
        }
        String card = text0 != null && table.getUserCards().contains(text0) ? text0 : table.getDiscardCard();
        if (card == null) {
            return;
        }
        table.setDiscardCard(card);
        table.setDiscardPending(true);
        send(encoder().buildDiscAProtocol(table, card, TableUtilKtFindIndex(card)));
    }

    /** The settings closed: the table's menu button is free again and what it left open closes. */
    public void onSettingsDismissed() {
        dismissPopups();
    }

    /** The settings closed: the table redraws with the sound, theme and assist chosen. */
    public void onSettingsClosed() {
        refreshTable();
    }

    /** Report a problem: the player's text goes to the server (Abuse#), whose AbuseA# answers. */
    public void sendReportText(String text0) {
        if (table == null || text0 == null || text0.isEmpty()) {
            return;
        }
        if (send(encoder().buildAbuseProtocol(table, text0))) {
            table.setReportaProblemText("");
        }
    }

    public void finishTable() {
    }

    public void exitGame() {
        leaveTable(table);
    }

    public void resetTableViews() {
        resetGameViews();
    }

    public void setTableFrom(Table table0, int value1) {
        // the table is taken off the screen (IOChannelUtils.resetTableFragment): its actions end
        setControlsEnabled(false);
    }

    public void hideTableViews(Table table) {
        hideTimers();
        hideTableOverlays(table);
    }

    public void hideLastGameView() {
        showMessage(table, null);
    }

    public void updateTableView() {
        refreshTable();
    }


    static class SpinHeaderTooltipTask implements Runnable {

        BaseGameFragment this$0;
        SimpleTooltip val$spinHeaderToolTip;

        /**
         * Dismisses the spin header tooltip only if it is still on screen when this runs.
         */
        @Override
        public void run() {
            if(val$spinHeaderToolTip.isShowing()){
                val$spinHeaderToolTip.dismiss();
            }
        }
    }

    static class LeaderBoardTooltipTask implements Runnable {
        final BaseGameFragment this$0;

        final SimpleTooltip val$leaderBoardGameToolTip;


        public LeaderBoardTooltipTask(BaseGameFragment baseGameFragment, SimpleTooltip simpleTooltip) {
            this.this$0 = baseGameFragment;
            this.val$leaderBoardGameToolTip = simpleTooltip;
        }

        /**
         * The tooltip's text is reset to the player's current chips only after it is dismissed, so the
         * next time it is shown it carries the latest value.
         */
        @Override
        public void run() {
            if (this.val$leaderBoardGameToolTip.isShowing()) {
                this.val$leaderBoardGameToolTip.dismiss();
                // getChips returns "0" when chips were never set, so the text is never null.
                this.val$leaderBoardGameToolTip.setText(BaseGameFragment.getApplicationContainer(this.this$0).getPlayer().getPlayerBalance());
            }
        }
    }

    static class ChipsTooltipTask implements Runnable{
        BaseGameFragment this$0;
        SimpleTooltip val$toolTip;


        /**
         * As with the leader board tooltip, this refreshes the text to the current chips only when the
         * tooltip was showing.
         */
        @Override
        public void run() {
            if (val$toolTip.isShowing()) {
                val$toolTip.dismiss();
                val$toolTip.setText(BaseGameFragment.getApplicationContainer(this.this$0).getPlayer().getPlayerBalance());
            }
        }
    }

    static class GameAssistPageCallback extends ViewPager2.OnPageChangeCallback
        {
               BaseGameFragment this$0;
               PageIndicatorView  val$pageIndicatorView;
               TextView val$gameAssistContentTv;

                /**
                 * The indicator and the text follow the selected page. pos must be within
                 * gameAssistContentList, or get throws.
                 */
                @Override
                public void onPageSelected(int pos)
                {
                    this.val$pageIndicatorView.setCurrentPosition(pos);
                    this.val$gameAssistContentTv.setText(this$0.gameAssistContentList.get(pos));


                }

        }

    static class GameAssistAutoScrollTask implements Runnable{
        BaseGameFragment this$0;

        @Override
        public void run() {
            try
            {
                // Advances one page and wraps back to the first page after the last one.
                if (BaseGameFragment.getViewPager(this$0) != null && BaseGameFragment.getViewPager(this$0).getCurrentItem() < BaseGameFragment.getViewPager(this$0).getAdapter().getItemCount() - 1)
                {
                    BaseGameFragment.getViewPager(this$0).setCurrentItem(BaseGameFragment.getViewPager(this$0).getCurrentItem() + 1);
                }
                else
                {
                    // When the view pager is null this line throws, and the catch stops the auto
                    // scroll because no new post is made.
                    BaseGameFragment.getViewPager(this$0).setCurrentItem(0);
                }
                // Reposts itself every 10 seconds, so the carousel keeps going until the handler's
                // callbacks are removed.
                BaseGameFragment.getAutoScrollHandler(this$0).postDelayed(this, 10000L);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }
}
