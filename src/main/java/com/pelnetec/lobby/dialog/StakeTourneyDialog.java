/*
 * Shows a full-screen details dialog for one stake tourney: entry fee, starting stack, prize and
 * terms, levels, late- and re-registration levels, rebuys and leaderboard. It also shows one
 * status button whose label, style and click action follow the tourney's lobby status and whether
 * the player is registered. The constructor runs initDialog, which binds views, copies level data
 * into the model, and then builds the status label, entry text and leaderboard from the shared
 * TourneyInfoModel and the container's current TourneyGameDefStatus. Later updates arrive through
 * updateFromGameDefStatus and updateLeaderBoard, which copy values into the model and rebuild the
 * same labels. The dialog adds itself to the container's IO callback list on creation and removes
 * itself, and the container's dialog reference, on dismiss.
 */
package com.pelnetec.lobby.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.ClientApplication;
import com.pelnetec.GVHelper;
import com.pelnetec.GVModel;
import com.pelnetec.R;
import com.pelnetec.apxorutils.ApxorEventMapEncoder;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.composelobyy.presentation.TLobbyListener;
import com.pelnetec.composelobyy.utils.TourneyLobbyUtils;
import com.pelnetec.constants.LobbyStrings;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.constants.StringManager;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.encoders.EncoderLocator;
import com.pelnetec.encoders.LobbyEncoder;
import com.pelnetec.game.components.SimpleTooltip;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.tootip.TourToolTips;
import com.pelnetec.lobby.adapter.TourneyLeaderBoardRecyclerAdapter;
import com.pelnetec.lobby.adapter.TourneyLevelPrizeLeaderboardAdapter;
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.decoder.LobbyDecoder;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.handlers.EntryTypesInfo;
import com.pelnetec.lobby.handlers.PrizeStructureInfo;
import com.pelnetec.lobby.io.IOCallBack;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.model.TourneyInfoModel;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.pojo.tourney.Break;
import com.pelnetec.lobby.pojo.tourney.CalendarModel;
import com.pelnetec.lobby.pojo.tourney.LateAndReRegistrationLevel;
import com.pelnetec.lobby.pojo.tourney.Level;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.uiutils.ExpandableHeightListView;
import com.pelnetec.lobby.utils.FlavorUtils;
import com.pelnetec.lobby.utils.GameJoinRequestHandler;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.lobby.utils.TourneyReminderUtils;
import com.pelnetec.lobby.utils.TourneyUtils;
import com.pelnetec.lobby.validation.TourneyJoinValidations;
import com.pelnetec.logging.RummyLogger;
import com.pelnetec.preferences.AppDataPref;
import com.pelnetec.rummylobby.activity.RummyLobbyActivity;
import com.pelnetec.startup.ConfigRummy;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Extends ImmersiveDialog and acts as its own IO callback, getting onSuccess and onFailure2 after
 * a registration request. It is also the height listener for the level, late-registration and
 * re-registration list adapters, which report row heights through onHeightChanged.
 */
public class StakeTourneyDialog extends ImmersiveDialog implements View.OnClickListener, IOCallBack,
    TourneyLevelPrizeLeaderboardAdapter.ListHeightChangedHListener {
    private static final String TAG = "StakeTourneyDialog";
    private TourneyLevelPrizeLeaderboardAdapter tourneyLeaderBoardAdapter = null;
    private TextView tv_title;
    private RelativeLayout startDateLayout;
    /**
     * Looked up from the global ApplicationContext when the field initialises, and fetched again
     * in initDialog. The player, the registered tourneys, the current game def status and the
     * dialog bookkeeping are all read from it.
     */
    private ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    /**
     * Set once in initDialog. On tablets it gives a narrower, horizontally centred content width
     * instead of the full-width layout.
     */
    boolean isTab;
    private TextView tv_tourneyName, tv_winner, player_level;
    private TextView tv_tourneyDescription, tv_msg;
    private TourneyGameDefStatus tourneyGameDefStatus;
    private TextView tv_cashprize, tv_statusMsg;
    private TextView tv_entryType, tv_startDate, tv_ifAnnounced, tv_entryValue;
    private TextView tv_tourneyId, tv_winnerTitle;
    private TextView tv_cashTourneyTitle, tv_levels;
    private Button btn_tourneyStatus, btn_ok, btn_cancel;
    /**
     * Created on demand by LobbyUtils.ensureProgressDialog and replaced by whatever
     * dismissProgressDialog returns, so the same field tracks the spinner across requests.
     */
    private ProgressDialog progressDialog;
    private ImageView iv_close;


    private RelativeLayout.LayoutParams params_level;
    private TourneyInfoModel tourneyInfoModel;
    private boolean register = false;
    /**
     * Holds this same dialog, assigned in the constructor, so every window call and view lookup in
     * initDialog goes through this reference.
     */
    private Dialog tStakelobbyDialog;
    private TextView tv_tourneyTurboRules;
    private LinearLayout tnc_parent_layout;
    private RelativeLayout.LayoutParams linearParams;
    private TLobbyListener tLobbyListener;
    private LinearLayout ll_levels, ll_prize_main , ll_leaderboardParent, ll_prizeparent , ll_levelsParent;
    private ExpandableHeightListView lv_prizeList , lv_levelsList;
    private RelativeLayout rl_tourneylayout ;

    private LinearLayout ll_leaderBoard;
    private RelativeLayout rl_tourneyGVLayout, rl_tourneyEntryLayout;
    private RelativeLayout rl_ifAnnounced, rl_tourney_parent;
    private LinearLayout ll_prize;
    private TextView tv_note_for_parent_tourney;
    private ListView lv_leaderBoardList;
    private ImageView ivSyncLeaderBoard;
    private RecyclerView rvLeaderBoard;
    private TextView tvlbTitle;

    private LinearLayout llClickHere;
    private LinearLayout nsvLeaderBoard;
    private ImageView img_arrow_prize, imgPrizeDivider, iv_lb_divider,
            iv_tourneyinfo_is_turbo, iv_tourneyinfo_turboDropdown, iv_levelsDropDownSelector, iv_prizeDropDownSelector,
            iv_lBDDropDownSelector, shareImg;


    private LinearLayout ll_tourneyinfo_format, ll_tourneyinfo_turborules, cancel_remind_button_layout;
    /**
     * tourneyStatus is the label updateTourneyStatus settles on, which can differ from the raw
     * lobby status, for example "Cancel Registration" for a registered player.
     * sendTourneyRegistration compares it with "Late Register" and "Re-Register" to choose which
     * request to build. tourneyRegisterProtocol keeps the last request string that was built.
     */
    private String tourneyStatus, tourneyRegisterProtocol;
    private Button mRemindMeButton;

    private NestedScrollView sc_levels;

    /**
     * Each flag turns true the first time its section is tapped and is never reset while the
     * dialog lives. sendRegisterEvent reports all three with the register event, so the event
     * shows which sections the player opened.
     */
    private boolean isLevelsDropDownClicked = false, isPrizeDropDownClicked = false, isFormatDropDownClicked = false;

    private String shareMessage;
    /**
     * Read once when the dialog is created and put in place of the <DEEP_LINK> placeholder in
     * every share text that updateTourneyStatus builds.
     */
    private final String tourneyShareDeepLink = ConfigRummy.getInstance().getRummyCallbacks().getMyTourneysUrl();
    private TextView tv_prize_value, priseTncContent;
    private TourneyLeaderBoardRecyclerAdapter tourneyLeaderBoardRecyclerAdapter;
    private TextView entryLabel;
    private Context context;
    private RelativeLayout lateRegistrationLayout;
    private TextView lateRegistrationStatus;
    /**
     * Filled from the model by initLateRegistrationLevels. getLevelEntryFee, getLevelStartingChips
     * and getLevelTime search this list by level number, so they depend on that method having run
     * first.
     */
    private List<LateAndReRegistrationLevel> lateRegistrationLevels;
    private ExpandableHeightListView lateRegListView;
    private ImageView lateRegLevelDropDown;
    private LinearLayout lateRegParentLayout;
    /**
     * Each field keeps the most recent tooltip. Because the delayed dismiss reads the field, after
     * a second tap the first timer acts on the newer tooltip.
     */
    private SimpleTooltip lateRegInfoToolTip, reRegInfoToolTip;

    /**
     * updateTourneyRegistrationProgress posts the runnable with a timeout, so the spinner closes
     * even if no reply comes. hideProgress, onSuccess and onFailure2 remove it, so a stale timer
     * cannot fire after the spinner has already been closed.
     */
    private Handler progress_handler = new Handler();
    private Runnable progress_runnable = new Runnable() {
        @Override
        public void run() {
            hideProgress();
        }
    };

    // Re-Reg
    private TextView reRegistrationAllowedStatus;
    private RelativeLayout reRegistrationLayout;
    private ExpandableHeightListView reRegLevelsListView;
    private ImageView reRegLevelDropDown;
    /**
     * Plays the same role as lateRegistrationLevels, but for re-registration. It is filled by
     * initReRegistrationLevels and searched when the status is "Re-Register".
     */
    private List<LateAndReRegistrationLevel> reRegistrationLevels;
    private LinearLayout reRegLevelsParentLayout;
    private RelativeLayout relPrize;
    private RelativeLayout rl_no_of_price;
    private TextView futureLevelReRegTextView;
    private TextView rebuyAllowed_value, tvStartingStack;
    public TextView tv_maxAllowedcount;
    private TextView tv_startingStack;
    private ImageView reRegInfoIcon, lateRegInfoIcon;


    /**
     * All four fields must be set before initDialog runs: it reads tourneyInfoModel while binding,
     * and the status button's click handler later calls tLobbyListener.
     */
    public StakeTourneyDialog(Context context, TourneyInfoModel tourneyInfoModel, TLobbyListener tLobbyListener) {
        super(context);
        this.context = context;
        this.tStakelobbyDialog = StakeTourneyDialog.this;
        this.tourneyInfoModel = tourneyInfoModel;
        this.tLobbyListener = tLobbyListener;
        initDialog();
    }

    //*******************************************************************************************************************
    // Functions used to Initialize Stake Tourney Dialog
    //*******************************************************************************************************************

    private void initDialog() {
        // Runs once from the constructor inside a single try: window setup, view binding, status
        // and entry text, adapters, then click listeners. An exception at any step is reported and
        // the steps after it are skipped, leaving later views unbound and their listeners unset.
        try {
            // Titles, start date, prize structure and tab type come from this container-held
            // status object rather than from tourneyInfoModel. Both must therefore describe the
            // same tourney when the dialog opens.
            tourneyGameDefStatus = container.getTourneyGameDefStatus();
            tStakelobbyDialog.setOnDismissListener(this);
            // Android accepts window feature requests only before content is added, so this call
            // has to stay ahead of setContentView.
            tStakelobbyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            tStakelobbyDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
            tStakelobbyDialog.setCanceledOnTouchOutside(false);
            tStakelobbyDialog.setContentView(R.layout.new_cash_tourney_dialog);
            // The dialog window fills the screen.
            tStakelobbyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            tStakelobbyDialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideUpAndDownAnimation;

            // Registers for the IO callbacks. dismiss removes the same entry, so every dialog
            // created must be dismissed or it stays in the shared list.
            container.getIoCallBacks().add(this);

            isTab = DisplayUtils.getInstance().isTablet();
            if (isTab) {
                Point shellPoint = DisplayUtils.getInstance().getWindowSize(getContext(), true);
                int shellWidth = shellPoint.x;
                int shellHeight = shellPoint.y;
                DisplayUtils.getInstance().logDebug(TAG, "windowwidth : " + shellWidth + " | windowheight : " + shellHeight);

                // Shell heights strictly between 790 and 820 use the full height as the content
                // width; any other height is divided by 1.2. For example, a 1200 px tall window
                // gives a centred content width of 1200 / 1.2 = 1000 px, with the height wrapping
                // the content.
                float heightCompensation = (shellHeight > 790 && shellHeight < 820) ? 1f : 1.2f;
                RelativeLayout.LayoutParams rel = new RelativeLayout.LayoutParams((int)(shellHeight / heightCompensation), ViewGroup.LayoutParams.WRAP_CONTENT);
                rel.addRule(RelativeLayout.CENTER_HORIZONTAL);
                View parent_view = findViewById(R.id.rl_parent_view);
                parent_view.setLayoutParams(rel);
            }
            rl_no_of_price = (RelativeLayout) tStakelobbyDialog.findViewById(R.id.rl_no_of_price);
            rl_no_of_price.setVisibility(View.GONE);
            ll_tourneyinfo_format = (LinearLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_parent_format_main_ll);
            iv_tourneyinfo_is_turbo = (ImageView) tStakelobbyDialog.findViewById(R.id.iv_tourneyinfo_is_turbo);
            iv_tourneyinfo_turboDropdown = (ImageView) tStakelobbyDialog.findViewById(R.id.iv_tourneyinfo_turbo_dropdown);
            ll_tourneyinfo_turborules = (LinearLayout) tStakelobbyDialog.findViewById(R.id.ll_tourneyinfo_turborules);
            rl_ifAnnounced = (RelativeLayout) tStakelobbyDialog.findViewById(R.id.tourney_show_if_announced);
            tv_ifAnnounced = (TextView) tStakelobbyDialog.findViewById(R.id.tourney_show_if_announced_text);
            rl_ifAnnounced.setVisibility(View.GONE);
            player_level = (TextView) tStakelobbyDialog.findViewById(R.id.player_level);
            tv_cashTourneyTitle = (TextView) tStakelobbyDialog
                    .findViewById(R.id.cash_tourney_dialog_title_tv);
            iv_close = (ImageView) tStakelobbyDialog.findViewById(R.id.cash_tourney_dialog_close);
            shareImg = (ImageView) tStakelobbyDialog.findViewById(R.id.shareImg);


            btn_tourneyStatus = (Button) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_status_button);
            setTourneyStatusButton(btn_tourneyStatus);

            mRemindMeButton = (Button) tStakelobbyDialog.findViewById(R.id.RemindMebutton);
            // Hidden here. Only updateRemindButton makes it visible, and only for a non-Sit&Go
            // tourney whose start time is still in the future.
            mRemindMeButton.setVisibility(View.GONE);
            setRemindMeButton(mRemindMeButton);

            tv_tourneyName = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_details_tourney_id);

            tv_tourneyDescription = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_details_tourney_entry);
            tv_levels = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_levels_value);
            tv_winnerTitle = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_winners_field);
            tv_cashprize = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_cashprize_value);
            tv_maxAllowedcount = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_registered_value);
            tv_startingStack = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_startstack_value);
            tv_entryType = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_entry_value);
            tv_winner = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_winners_value);
            tv_note_for_parent_tourney = (TextView) tStakelobbyDialog.findViewById(R.id.tv_note_for_parent_tourney);
            tv_startDate = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_start_name_value);
            tvStartingStack = (TextView) tStakelobbyDialog.findViewById(R.id.tvStartingStack);

            tv_tourneyTurboRules = (TextView) tStakelobbyDialog.findViewById(R.id.tourney_turbo_rules_tv);
            relPrize = (RelativeLayout) tStakelobbyDialog.findViewById(R.id.prize_rel_lay);
            tourney_rel = (RelativeLayout) findViewById(R.id.tourney_rel);
            ll_levels = (LinearLayout) tStakelobbyDialog
                    .findViewById(R.id.cash_tourney_main_details_levels);
            iv_levelsDropDownSelector = (ImageView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_levels_selector);
            iv_prizeDropDownSelector = (ImageView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_cashprize_selector);
            sc_levels = (NestedScrollView) tStakelobbyDialog.findViewById(R.id.scroller_cash_tourney_details);
            ll_prize = (LinearLayout) tStakelobbyDialog
                    .findViewById(R.id.cash_tourney_main_details_cashprize);
            params_level = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_tourneylayout = (RelativeLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_status_layout);

            iv_lBDDropDownSelector = (ImageView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_leaderboard_selector);
            rl_tourneyEntryLayout = (RelativeLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_details_tourney_entry_rl);
            ll_levelsParent = (LinearLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_levels_layout);
            ll_prizeparent = (LinearLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_cashprize_layout);
            lv_levelsList = (ExpandableHeightListView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_levels_listview);
            lv_prizeList = (ExpandableHeightListView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_cashprize_listview);


            rebuyAllowed_value = (TextView) tStakelobbyDialog.findViewById(R.id.rebuyAllowed_value);

            ll_leaderboardParent = (LinearLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_leaderboard_layout);

            ll_leaderBoard = (LinearLayout) tStakelobbyDialog
                    .findViewById(R.id.cash_tourney_main_details_leaderboard);

            cancel_remind_button_layout = (LinearLayout) tStakelobbyDialog.findViewById(R.id.cancel_remind_button_layout);
            rvLeaderBoard = (RecyclerView) tStakelobbyDialog.findViewById(R.id.rvLeaderBoard);
            tvlbTitle = (TextView) tStakelobbyDialog.findViewById(R.id.tvlbTitle);
            ivSyncLeaderBoard = (ImageView) tStakelobbyDialog.findViewById(R.id.ivSyncLeaderBoard);
            nsvLeaderBoard = (LinearLayout) findViewById(R.id.nsvLeaderBoard);
            llClickHere = (LinearLayout) findViewById(R.id.llClickHere);
            futureLevelReRegTextView = (TextView) findViewById(R.id.re_reg_future_label);
            // A vertical layout manager must be set before updateLeaderBoard attaches an adapter,
            // or the RecyclerView lays out nothing.
            rvLeaderBoard.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            // Both leaderboard containers start hidden. updateLeaderBoard shows the header only
            // when the update model carries a non-empty leaderboard map, and the body opens only
            // when the header is tapped.
            ll_leaderBoard.setVisibility(View.GONE);
            nsvLeaderBoard.setVisibility(View.GONE);
            container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();

            DisplayUtils.getInstance().logDebug("StakeTourneyDialog", "tourneyinfostatus" + tourneyInfoModel.getTourneyStatus());
            // Order matters here. The two init calls copy the matching level's entry, chips and
            // start time into the model, and updateTourneyStatus then reads those values for the
            // Late Register and Re-Register labels. Every view updateTourneyStatus touches is
            // bound above this point.
            initLateRegistrationLevels();
            initReRegistrationLevels();
            updateTourneyStatus();
            DisplayUtils.getInstance().logDebug(TAG, "status" + tourneyInfoModel.getTourneyStatus());

            img_arrow_prize = (ImageView) findViewById(R.id.cash_tourney_main_details_prize_selector);

            tnc_parent_layout = (LinearLayout) tStakelobbyDialog.findViewById(R.id.tnc_parent_layout);
            imgPrizeDivider = (ImageView) tStakelobbyDialog.findViewById(R.id.prize_divider);
            iv_lb_divider = (ImageView) tStakelobbyDialog.findViewById(R.id.iv_lb_divider);
            iv_lb_divider.setVisibility(View.GONE);

            tv_prize_value = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_prize_value);
            priseTncContent = (TextView) tStakelobbyDialog.findViewById(R.id.prise_tnc_content);
            ll_prize_main = (LinearLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_parent_prize_main_ll);

            lateRegistrationLayout = (RelativeLayout) tStakelobbyDialog.findViewById(R.id.late_registration_layout);
            lateRegistrationStatus = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_late_reg_value);
            entryLabel = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_entry_label);
            startDateLayout = (RelativeLayout) tStakelobbyDialog.findViewById(R.id.start_date_layout);

            reRegistrationLayout = (RelativeLayout) tStakelobbyDialog.findViewById(R.id.re_registration_layout);
            reRegLevelsParentLayout = (LinearLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_re_reg_layout);
            reRegLevelsListView = (ExpandableHeightListView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_re_reg_listview);
            reRegLevelDropDown = (ImageView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_re_reg_selector);
            lateRegParentLayout = (LinearLayout) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_late_reg_layout);
            lateRegListView = (ExpandableHeightListView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_late_reg_listview);
            lateRegLevelDropDown = (ImageView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_late_reg_selector);
            reRegistrationAllowedStatus = (TextView) tStakelobbyDialog.findViewById(R.id.cash_tourney_main_details_re_reg_value);
            reRegInfoIcon = (ImageView) findViewById(R.id.re_reg_info_icon);
            lateRegInfoIcon = (ImageView) findViewById(R.id.late_reg_info_icon);


            tv_cashTourneyTitle.setText(tourneyGameDefStatus.getTourneyName());
            // Needs the prize value, terms text, divider and prize row that are bound above. It
            // picks the prize label and terms text from the tourney type and winning type.
            updatePrizeTnc();

            tv_note_for_parent_tourney.setVisibility(View.GONE);


            // Runs when the total prize contains "+ Entry", matched ignoring case. Each "^" in the
            // parent name becomes a space, the name is put into the note template, and it is shown
            // in a different typeface. If the name cannot be found in the resulting text, indexOf
            // returns -1 and setSpan throws; the catch then keeps the note hidden.
            if (tourneyInfoModel.getTotalPrize().toLowerCase().contains("+ Entry".toLowerCase())) {
                try {
                    String parentName = tourneyInfoModel.getParentDesc().replace("^", " ");
                    String noteMessage = StringManager.getInstance().getLobbyString(LobbyStrings.TOURNEY_PRIZE_STRUCTURE_NOTE);
                    noteMessage = noteMessage.replace("<Parent_Tourney_Name>",
                            parentName);

                    SpannableString spannableString = new SpannableString(noteMessage);
                    int startSpan = noteMessage.indexOf(parentName);
                    int endSpan = startSpan + parentName.length();
                    spannableString.setSpan(CustomFontUtils.getInstance().getTypefaceSpan(3), startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    tv_note_for_parent_tourney.setText(spannableString);

                    tv_note_for_parent_tourney.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    RummyLogger.logException(e);
                }
            }

            try {
                CustomFontUtils.getInstance().applyFont(context, tv_cashTourneyTitle, 2);
                CustomFontUtils.getInstance().applyFont(context, btn_tourneyStatus, 2);

                // A gift voucher held for this tourney ID switches the entry text to the
                // struck-through form below. In updateTourneyStatus it also switches the button to
                // "Register using Voucher".
                boolean isTourneyGiftVoucher = GVHelper.INSTANCE.findGV(tourneyInfoModel.getTourneyID()) != null;

                // The suffix placed after ace point amounts depends only on whether the app type
                // is OEM. updateEntryAndStack and updateLateEntryLabel repeat the same choice.
                String siteUrl = " AP";
                if (ConfigRummy.getInstance().getRummyModel().getAppType().isOEM) {
                    siteUrl = " BP";
                }

                // With a voucher, only cash entries are built. A zero or free fee reads "Free",
                // and an ace point tourney shows its raw entry followed by the suffix. Any other
                // fee X is shown as "X Free" with X struck through.
                if (isTourneyGiftVoucher) {
                    String entryFee = buildEntryTypeText(true);
                    if (entryFee.equalsIgnoreCase("0") || entryFee.equalsIgnoreCase("free")) {
                        entryFee = "Free";
                    } else if (tourneyInfoModel.getSubType().equalsIgnoreCase("acepoint")) {
                        entryFee = tourneyInfoModel.getTourneyEntry() + siteUrl;
                    }
                    if (entryFee.equalsIgnoreCase("Free")) {
                        tv_entryType.setText(entryFee);
                    } else {
                        try {
                            SpannableString spanString = new SpannableString(entryFee + " Free");
                            // The span runs from index 0 to entryFee.length(), so only the fee is
                            // struck through and the trailing " Free" stays plain.
                            spanString.setSpan(new StrikethroughSpan(), 0, entryFee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_entryType.setText(spanString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without a voucher, a cash tourney with fee text X reads "X , Tourney
                    // Voucher" for registration type "1" and "Tourney Voucher Only" for type "2".
                    // With any other type, a fee of "0" reads "Free". Freerolls with a zero fee
                    // and type "1" show "Tourney Voucher" to Regular players and "Free" to
                    // everyone else.
                    String entryFee = buildEntryTypeText(false);
                    if (tourneyInfoModel.getSubType().equalsIgnoreCase("acepoint")) {
                        tv_entryType.setText(entryFee);
                    } else if (tourneyInfoModel.getSubType().equalsIgnoreCase("freeroll")) {
                        if (entryFee.equalsIgnoreCase("0") || entryFee.equalsIgnoreCase("free")) {
                            if (tourneyInfoModel.getRegistrationType().equalsIgnoreCase("1")) {
                                if (container.getPlayer().getpType().equalsIgnoreCase("Regular")) {
                                    tv_entryType.setText("Tourney Voucher");
                                } else {
                                    tv_entryType.setText("Free");
                                }
                            } else if (tourneyInfoModel.getRegistrationType().equalsIgnoreCase("2")) {
                                tv_entryType.setText("Tourney Voucher Only");
                            } else {
                                tv_entryType.setText("Free");
                            }
                        } else {
                            if (tourneyInfoModel.getRegistrationType().equals("1")) {
                                tv_entryType.setText(entryFee + " , Tourney Voucher");
                            } else if (tourneyInfoModel.getRegistrationType().equals("2")) {
                                tv_entryType.setText("Tourney Voucher Only");
                            } else {
                                tv_entryType.setText(entryFee);
                            }
                        }
                    } else {
                        if (tourneyInfoModel.getRegistrationType().equals("1")) {
                            tv_entryType.setText(entryFee + " , Tourney Voucher");
                        } else if (tourneyInfoModel.getRegistrationType().equals("2")) {
                            tv_entryType.setText("Tourney Voucher Only");
                        } else {
                            if (entryFee.equalsIgnoreCase("0")) {
                                entryFee = "Free";
                            }
                            tv_entryType.setText(entryFee);
                        }
                    }
                }


                // Sit&Go tourneys hide the start date row here, and updateFromGameDefStatus
                // likewise skips setting their date.
                if (tourneyInfoModel.getSubType().equalsIgnoreCase("Sit&Go")) {
                    startDateLayout.setVisibility(View.GONE);
                }

                // INVISIBLE keeps the arrow's space, so the status text stays aligned when the
                // section can't expand. The row's click listener checks the same flag before
                // expanding.
                if (tourneyInfoModel.isLateRegistrationAllowed()) {
                    lateRegistrationStatus.setText(R.string.late_registration_status);
                    lateRegLevelDropDown.setVisibility(View.VISIBLE);
                } else {
                    lateRegistrationStatus.setText(R.string.late_registration_status_not);
                    lateRegLevelDropDown.setVisibility(View.INVISIBLE);
                }
                // Runs after the entry text above so that, while late registration is open for an
                // unregistered player, the late fee replaces the normal entry text.
                updateLateEntryLabel();

                if (tourneyInfoModel.isReRegistrationAllowed()) {
                    reRegistrationAllowedStatus.setText(R.string.late_registration_status);
                    reRegLevelDropDown.setVisibility(View.VISIBLE);
                } else {
                    reRegistrationAllowedStatus.setText(R.string.late_registration_status_not);
                    reRegLevelDropDown.setVisibility(View.INVISIBLE);
                }

                // The level list includes breaks, and the adapter shows them as rows. countLevels
                // skips Break entries to get the number shown in the levels field.
                ArrayList<Level> levels = tourneyInfoModel.getLevelsWithBreaks();

                List<PrizeStructureInfo> structureInfolist = tourneyGameDefStatus.getPrizeStructureInfos();
                // onHeightChanged matches the identifier strings passed here ("levels", "late
                // Registration", "Re Registration") to find which list to resize, so the two must
                // stay in step. The prize list is sized by fitPrizeListHeight instead.
                TourneyLevelPrizeLeaderboardAdapter tlpAdapter = new TourneyLevelPrizeLeaderboardAdapter(getContext(), "levels", tourneyInfoModel.getSubType(), this);
                tlpAdapter.setLevelsList(levels);
                lv_levelsList.setAdapter(tlpAdapter);
                // The runnable is queued before the prize adapter is set two statements later, but
                // it runs on a later main-thread turn. By then this method has returned and layout
                // has given the list a width, so fitPrizeListHeight measures prize rows at their
                // real width.
                lv_prizeList.post(
                        () -> {
                            fitPrizeListHeight();
                        }
                );


                TourneyLevelPrizeLeaderboardAdapter prize_adapter = new TourneyLevelPrizeLeaderboardAdapter(getContext(), "prize", "", this);
                prize_adapter.setPrizeList(structureInfolist);
                lv_prizeList.setAdapter(prize_adapter);


                TourneyLevelPrizeLeaderboardAdapter lateRegAdapter = new TourneyLevelPrizeLeaderboardAdapter(getContext(), "late Registration", tourneyInfoModel.getSubType(), this);
                // A null level list leaves the list view without an adapter, so the expanded
                // section shows nothing instead of failing.
                if (lateRegistrationLevels != null) {
                    lateRegAdapter.setLateAndReRegistrationLevelList(lateRegistrationLevels);
                    lateRegListView.setAdapter(lateRegAdapter);
                }

                TourneyLevelPrizeLeaderboardAdapter reRegAdapter = new TourneyLevelPrizeLeaderboardAdapter(getContext(), "Re Registration", tourneyInfoModel.getSubType(), this);
                if (reRegistrationLevels != null) {
                    reRegAdapter.setLateAndReRegistrationLevelList(reRegistrationLevels);
                    reRegLevelsListView.setAdapter(reRegAdapter);
                }


                // Rebuy count text: 1 gives "1 time", 3 gives "3 times", -1 gives "Unlimited
                // times" and 0 gives "NA". Any other negative number leaves the layout's text
                // unchanged.
                if (tourneyInfoModel.getRebuyAllowedCount() > 0) {
                    String timesString = "times";
                    if (tourneyInfoModel.getRebuyAllowedCount() > 1) {
                        timesString = "times";
                    } else {
                        timesString = "time";
                    }
                    rebuyAllowed_value.setText(tourneyInfoModel.getRebuyAllowedCount() + " " + timesString);
                } else if (tourneyInfoModel.getRebuyAllowedCount() == -1) {
                    rebuyAllowed_value.setText("Unlimited times");
                } else if (tourneyInfoModel.getRebuyAllowedCount() == 0) {
                    rebuyAllowed_value.setText("NA");
                }

                // The refresh icon stays hidden, but its listener sends a tourney-enter message,
                // built by the lobby encoder for the ID in the lobby update model, over the lobby
                // channel. Send errors are only logged.
                ivSyncLeaderBoard.setVisibility(View.GONE);
                ivSyncLeaderBoard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            LobbyEncoder te = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());
                            String tourneyEnterProtocol = te.buildTourneyEnterMessage(tourneyInfoModel.getTourneyLobbyUpdateModel().getTourneyId());
                            MessageSendHandler.getInstance().sendLobbyMessage("Lobby", tourneyEnterProtocol);
                            DisplayUtils.getInstance().logDebug(TAG, "tourneyEnter " + tourneyEnterProtocol);
                        } catch (Exception e) {
                            e.printStackTrace();
                            DisplayUtils.getInstance().logDebug(TAG, " " + e.getMessage());
                        }
                    }
                });


                // Tapping the prize header only closes an open prize list and flips its arrow;
                // ll_prize handles opening. The tap still records the prize dropdown as clicked
                // for the register event.
                ll_prize_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        collapseAllDropDowns();

                        if (ll_prizeparent.getVisibility() == View.VISIBLE) {
                            ll_prizeparent.setVisibility(View.GONE);
                            iv_prizeDropDownSelector.setRotation(180);
                        }

                        isPrizeDropDownClicked = true;
                    }
                });

                // Throughout this class, an arrow rotation of 0 marks an open section and 180 a
                // closed one. Opening the levels section also resets the list to its first row.
                ll_levels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        collapseAllDropDowns();

                        if (ll_levelsParent.getVisibility() == View.GONE) {
                            lv_levelsList.setSelection(0);
                            ll_levelsParent.setVisibility(View.VISIBLE);
                            iv_levelsDropDownSelector.setRotation(0);

                        } else {
                            ll_levelsParent.setVisibility(View.GONE);
                            iv_levelsDropDownSelector.setRotation(180);
                        }


                        isLevelsDropDownClicked = true;
                    }
                });

                // The scroll is posted so it runs after the newly visible prize list has been laid
                // out. If getBottom were read earlier, it would still reflect the hidden state.
                ll_prize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {


                        collapseAllDropDowns();

                        if (ll_prizeparent.getVisibility() == View.GONE) {
                            lv_prizeList.setSelection(0);
                            ll_prizeparent.setVisibility(View.VISIBLE);
                            iv_prizeDropDownSelector.setRotation(0);
                            sc_levels.post(new Runnable() {
                                @Override
                                public void run() {
                                    sc_levels.scrollTo(0, ll_prizeparent.getBottom());
                                }
                            });

                        } else {
                            ll_prizeparent.setVisibility(View.GONE);
                            iv_prizeDropDownSelector.setRotation(180);
                        }


                    }
                });

                // The action is chosen from the button's current text, matched ignoring case.
                // Every label set by updateTourneyStatus and updateRemindButton must match one of
                // these strings, or the click falls to the final branch.
                btn_tourneyStatus.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {

                    @Override
                    public void fireEvent(View v) throws Exception {

                        final String refCode = LobbyUtils.getInstance().getTourneyEventName(tourneyGameDefStatus.getTourneyTabType());
                        boolean isRegister = tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("reg") ||
                                tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Registering");

                        boolean isJoined = container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName());

                        // Only while the tourney is registering and the player is not yet in it
                        // can handleJoinCheckWithoutTable stop the click. A true result ends the
                        // handler before any action or event is sent.
                        if (isRegister && !isJoined) {
                            if (LobbyUtils.getInstance().handleJoinCheckWithoutTable(context, refCode, null)) {
                                return;
                            }
                        }

                        GVModel gvModel = GVHelper.INSTANCE.findGV(tourneyInfoModel.getTourneyID());
                        boolean isTourneyHasGv = gvModel != null;

                        // Resume and Join Back open or reuse the table through joinTourney, then
                        // close this dialog.
                        if (btn_tourneyStatus.getText().toString().equalsIgnoreCase("Resume") || btn_tourneyStatus.getText().toString().equalsIgnoreCase("Join Back")) {
                            joinTourney(tourneyInfoModel);
                            StakeTourneyDialog.this.dismiss();
                        } else if (btn_tourneyStatus.getText().toString().equalsIgnoreCase("Register") || btn_tourneyStatus.getText().toString().equalsIgnoreCase("Register using Voucher")) {
                            // A tourney with a held gift voucher registers directly with that
                            // voucher. Otherwise, the voucher-only label goes to onTourneyStatus
                            // and a plain Register goes to onTourneyRegistration with false. The
                            // register event is sent in all three cases.
                            if (isTourneyHasGv) {
                                TourneyLobbyUtils.INSTANCE.registerForTourney(container, tourneyGameDefStatus, gvModel);
                            } else {
                                if (btn_tourneyStatus.getText().toString().equalsIgnoreCase("Register using Voucher")) {
                                    tLobbyListener.onTourneyStatus(tourneyGameDefStatus);
                                } else {
                                    tLobbyListener.onTourneyRegistration(false, tourneyGameDefStatus, container.getPlayer().getSelectedTourneySubType());
                                }
                            }
                            sendRegisterEvent(tourneyGameDefStatus, "Register");
                        } else if (btn_tourneyStatus.getText().toString().equalsIgnoreCase("Late Register")) {
                            if (!container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                                if (tourneyInfoModel.isLateRegisterOpen()) {
                                    tLobbyListener.onTourneyRegistration(false, tourneyGameDefStatus, container.getPlayer().getSelectedTourneySubType());
                                }
                            }
                            sendRegisterEvent(tourneyGameDefStatus, "Late Register");
                        } else if (btn_tourneyStatus.getText().toString().equalsIgnoreCase("Re-Register")) {
                            if (tourneyInfoModel.isReRegisterOpen()) {
                                tLobbyListener.onTourneyRegistration(false, tourneyGameDefStatus, container.getPlayer().getSelectedTourneySubType());
                            }
                            sendRegisterEvent(tourneyGameDefStatus, "Re-Register");
                        } else if (btn_tourneyStatus.getText().toString().equalsIgnoreCase("Remind Me")) {
                            /**
                             *  if calender permission is available then add a calender
                             *
                             */
                            if (!container.getTourneyGameDefStatus().getTourneyTabType().equalsIgnoreCase("Sit&Go")) {
                                // With calendar permission, the reminder is added at once; without
                                // it, an info dialog is shown. Sit&Go tourneys skip both steps,
                                // and the calendar analytics event below is sent in every case.
                                if (TourneyReminderUtils.getInstance().hasCalendarPermission(context)) {
                                    TourneyReminderUtils.getInstance().addTourneyReminder(context, tourneyGameDefStatus, "");
                                } else {
                                    String infoText = StringManager.getInstance().getLobbyData().get(LobbyStrings.INVITE_CALENDAR_INFO_TEXT);
                                    new LobbyAlertDialog(context, 9010, infoText).show();

                                }
                            }
                            LobbyUtils.getInstance().sendTourneyCalendarEvent(container.getTourneyGameDefStatus(), "Add_to_my_calendar", "t_Lobby");

                        } else {
                            // Any other label, such as "Cancel Registration", reaches this branch
                            // and calls onTourneyRegistration with true instead of false.
                            tLobbyListener.onTourneyRegistration(true, tourneyGameDefStatus, container.getPlayer().getSelectedTourneySubType());
                        }

                    }
                });

                // Each registration-level section expands only when its allowed flag is set.
                // initLateRegistrationLevels and initReRegistrationLevels turn that flag on for a
                // non-empty level list.
                reRegistrationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (tourneyInfoModel.isReRegistrationAllowed()) {
                            if (reRegLevelsParentLayout.getVisibility() == View.VISIBLE) {
                                reRegLevelsParentLayout.setVisibility(View.GONE);
                                reRegLevelDropDown.setRotation(180);
                            } else {
                                reRegLevelsParentLayout.setVisibility(View.VISIBLE);
                                reRegLevelDropDown.setRotation(0);
                            }
                        }
                    }
                });

                lateRegistrationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (tourneyInfoModel.isLateRegistrationAllowed()) {
                            if (lateRegParentLayout.getVisibility() == View.VISIBLE) {
                                lateRegParentLayout.setVisibility(View.GONE);
                                lateRegLevelDropDown.setRotation(180);
                            } else {
                                lateRegParentLayout.setVisibility(View.VISIBLE);
                                lateRegLevelDropDown.setRotation(0);
                            }
                        }
                    }
                });

                ll_tourneyinfo_format.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        toggleTurboRules();
                    }
                });

                // Runs after the entry text above and calls updateEntryAndStack, so a late- or
                // re-registration entry and stack can replace the values just written.
                bindTourneyInfo(tourneyInfoModel);

                updateLeaderBoard();

                // The level and prize lists sit inside the outer NestedScrollView. These handlers
                // stop the parent from taking the drag while a finger is on a list, so the list
                // itself scrolls.
                disallowInterceptOnTouch(lv_levelsList);
                disallowInterceptOnTouch(lv_prizeList);
                disallowInterceptOnTouch(lateRegListView);
                disallowInterceptOnTouch(reRegLevelsListView);


                // Closing resets the shown flag on the game def status. When the dialog was opened
                // from the home page, the lobby activity returns to its home fragment, and the
                // origin is cleared so later closes don't repeat this.
                iv_close.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {


                    @Override
                    public void fireEvent(View v) throws Exception {

                        if (tStakelobbyDialog != null && tStakelobbyDialog.isShowing()) {

                            tourneyGameDefStatus.setDialogShown(false);
                            tStakelobbyDialog.dismiss();

                            if (!container.getTourneyDetailsFrom().equalsIgnoreCase("")) {
                                if ("homePage".equalsIgnoreCase(container.getTourneyDetailsFrom())) {
                                    if (context instanceof RummyLobbyActivity) {
                                        ((RummyLobbyActivity) context).showHomeFragment(null);
                                    }
                                    container.setTourneyDetailsFrom("");
                                }
                            }

                        }
                    }
                });

                // Shares the text that updateTourneyStatus built for the current status. The
                // Cancelled branch builds none and hides this icon instead. Errors are reported
                // rather than thrown.
                shareImg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            LobbyUtils.getInstance().shareText(context, v, shareMessage);
                            String tourneyId = "NA", tourneyName = "NA";
                            if (tourneyGameDefStatus != null) {
                                tourneyId = tourneyGameDefStatus.getTourneyName();
                                tourneyName = tourneyGameDefStatus.getTourneyName();
                            }
                            LobbyUtils.getInstance().sendTourneyShareEvent("Tourney_Lobby_Dialog", tourneyId,
                                    tourneyName);
                            ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_TourneyShareClicked", new ApxorEventMapEncoder().buildTourneyIdEvent(tourneyGameDefStatus));
                        } catch (Exception e) {
                            DisplayUtils.getInstance().reportException(ClientApplication.getAppContext(), e);
                        }
                    }
                });

                reRegInfoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A new tooltip is built on each tap and marked shown under the
                            // player's name. A delayed check after 6000 ms dismisses it if it is
                            // still visible and marks it dismissed. The late-registration icon
                            // below works the same way.
                            reRegInfoToolTip = TourToolTips.getInstance().createTooltip(
                                    StakeTourneyDialog.this.getContext(),
                                    "ReRegInfo",
                                    v,
                                    StringManager.getInstance().getLobbyData().get(LobbyStrings.RE_REG_INFO),
                                    true,
                                    true,
                                    null
                            );
                            reRegInfoToolTip.setIdentifier("ReRegInfo");
                            reRegInfoToolTip.prepare();
                            reRegInfoToolTip.markShown(container.getPlayer().getPlayerName());
                            reRegInfoToolTip.show();

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (reRegInfoToolTip.isShowing()) {
                                        reRegInfoToolTip.dismiss();
                                        reRegInfoToolTip.markDismissed(container.getPlayer().getPlayerName());
                                    }
                                }
                            }, 6000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                lateRegInfoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            lateRegInfoToolTip = TourToolTips.getInstance().createTooltip(
                                    StakeTourneyDialog.this.getContext(),
                                    "LateRegInfo",
                                    v,
                                    StringManager.getInstance().getLobbyData().get(LobbyStrings.LATE_REG_INFO),
                                    true,
                                    true,
                                    null
                            );
                            lateRegInfoToolTip.setIdentifier("LateRegInfo");
                            lateRegInfoToolTip.prepare();
                            lateRegInfoToolTip.markShown(container.getPlayer().getPlayerName());
                            lateRegInfoToolTip.show();

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (lateRegInfoToolTip.isShowing()) {
                                        lateRegInfoToolTip.dismiss();
                                        lateRegInfoToolTip.markDismissed(container.getPlayer().getPlayerName());
                                    }
                                }
                            }, 6000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Hidden unconditionally once binding is done.
                relPrize.setVisibility(View.GONE);

                // Runs the same reminder steps as the status button's "Remind Me" branch, for the
                // separate button that updateRemindButton shows next to "Cancel Registration".
                mRemindMeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**
                         *  if calender permission is available then add a calender
                         */
                        if (!container.getTourneyGameDefStatus().getTourneyTabType().equalsIgnoreCase("Sit&Go")) {
                            if (TourneyReminderUtils.getInstance().hasCalendarPermission(context)) {
                                TourneyReminderUtils.getInstance().addTourneyReminder(context, tourneyGameDefStatus, "");
                            } else {
                                String infoText = StringManager.getInstance().getLobbyData().get(LobbyStrings.INVITE_CALENDAR_INFO_TEXT);
                                new LobbyAlertDialog(context, 9010, infoText).show();

                            }
                        }
                        LobbyUtils.getInstance().sendTourneyCalendarEvent(container.getTourneyGameDefStatus(), "Add_to_my_calendar", "t_Lobby");

                    }
                });
            } catch (Exception e) {
                // Errors from binding and listener setup are reported here. Whatever came after
                // the failing step stays unset.
                e.printStackTrace();
                DisplayUtils.getInstance().reportException(context, e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().reportException(context, e);
        }
    }

    /**
     * Returns false for a null model and also when reading the subtype throws, so callers can use
     * it without their own guard.
     */
    public final boolean isSitAndGo() {
        try {
            return tourneyInfoModel != null &&
                    tourneyInfoModel.getSubType().equalsIgnoreCase("Sit&Go");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private RelativeLayout tourney_rel;

    public final void collapseAllDropDowns() {
    }

    /**
     * The container tracks one tourney dialog at a time, so any that is still showing is dismissed
     * before this full-screen status dialog takes its place. tv_statusMsg is pointed at the new
     * dialog's message view so later code can fill it in.
     */
    private void showStatusDialog() {
        Dialog statusDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        if (container.getTourneyCurrentShowingDialog() != null && container.getTourneyCurrentShowingDialog().isShowing()) {
            container.getTourneyCurrentShowingDialog().dismiss();
        }
        container.setTourneyCurrentShowingDialog(statusDialog);
        statusDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
        statusDialog.setContentView(R.layout.new_tourney_dialog);
        statusDialog.getWindow().setGravity(Gravity.CENTER);
        statusDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        statusDialog.setCanceledOnTouchOutside(false);
        TextView titleHeader = (TextView) statusDialog.findViewById(R.id.title_header);
        tv_statusMsg = (TextView) statusDialog.findViewById(R.id.statusalert);
        statusDialog.show();
    }

    /**
     * Does nothing for a blocked or self-excluded player. If a sharding server exists for the
     * tourney ID, it builds a start model: "no" parses to false because Boolean.parseBoolean is
     * true only for "true", and a lobby status of "Resume" sets the resume flag. An existing
     * tourney table with the same ID, compared ignoring case, is reopened; otherwise a new game
     * start is requested. Without a sharding server, only a diagnostic line is sent on the lobby
     * channel.
     */
    public final void joinTourney(TourneyInfoModel tourneyInfoModel) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Player playerInfo = container.getPlayer();
        boolean hasTourneyShardingAvailable = LobbyUtils.getInstance().hasShardingServer(tourneyInfoModel.getTourneyID());
        boolean isTourneystatus = false;

        // A blocked or self-excluded player is not sent to a table (as in PoolTourneyDialog).
        if (playerInfo != null && (playerInfo.isUserAccountBlocked() || playerInfo.isSelfExcluded())) {
            isTourneystatus = true;
        }

        if (!isTourneystatus) {
            if (hasTourneyShardingAvailable) {
                TourneyStartModel tourneyStartModel = new TourneyStartModel();
                String cashGameType = "no";
                String tournamentId = tourneyInfoModel.getTourneyID();
                String tourneyType = tourneyInfoModel.getTourneyType();
                String tourneySubType = tourneyInfoModel.getSubType();
                String entryFee = tourneyInfoModel.getTourneyEntry();
                String totalPrize = tourneyInfoModel.getTotalPrize();
                tourneyStartModel.setTourneyID(tournamentId);
                tourneyStartModel.setCashGame(Boolean.parseBoolean(cashGameType));
                tourneyStartModel.setType(tourneyType);
                tourneyStartModel.setTourneyTabType(tourneySubType);
                tourneyStartModel.setEntryStake(entryFee);
                tourneyStartModel.setEntryStake(entryFee);
                tourneyStartModel.setPrizeStake(totalPrize);
                if (tourneyInfoModel.getTLobbyStatus().equalsIgnoreCase("Resume")) {
                    tourneyStartModel.setResume(true);
                }
                ActiveGame activeGame = new ActiveGame();
                activeGame.setTourneyGame(true);
                activeGame.setTourneyStartModel(tourneyStartModel);

                boolean isValidTable = false;
                Table validTable = null;
                // Tourney tables hold a TourneyStartModel as their game def status, which the cast
                // relies on. The first matching table ends the search.
                for (Table table : container.getGameTablesMap().values()) {
                    if (table.isTourney()) {
                        TourneyStartModel tm = (TourneyStartModel) table.getGameDefStatus();
                        if (tm.getTourneyID().equalsIgnoreCase(tournamentId)) {
                            validTable = table;
                            isValidTable = true;
                            break;
                        }
                    }
                }
                if (isValidTable && validTable != null) {

                    TourneyUtils.openTableActivity(context, validTable);

                } else {
                    GameJoinRequestHandler.getInstance().startGame(context, tourneyStartModel, "", false, null, 6, null);
                }
            } else {
                try {
                    MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#No IP details found! Join tourney fail for " + tourneyInfoModel.getTourneyID() + ":" + playerInfo.getUserName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only turbo tourneys expand. Opening loads the rules text from the lobby strings, and any tap
     * records the format dropdown as clicked. For a non-turbo tourney a tap just keeps the section
     * hidden.
     */
    private void toggleTurboRules() {
        try {
            // Toggle the turbo rules section
            if (tourneyInfoModel.isTourneyTurbo()) {
                if (ll_tourneyinfo_turborules.getVisibility() == View.GONE) {
                    ll_tourneyinfo_turborules.setVisibility(View.VISIBLE);
                    tv_tourneyTurboRules.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_TURBO_RULES));
                    iv_tourneyinfo_turboDropdown.setRotation(0);
                } else {
                    ll_tourneyinfo_turborules.setVisibility(View.GONE);
                    iv_tourneyinfo_turboDropdown.setRotation(180);
                }
                isFormatDropDownClicked = true;
            } else {
                ll_tourneyinfo_turborules.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().reportException(context, e);
        }
    }

    public final void fitPrizeListHeight() {
        fitListHeight(lv_prizeList);
    }

    /**
     * Measures up to the first four rows at the list's exact width with unbounded height, then
     * sets the list's height to their sum plus top and bottom padding; longer lists scroll inside
     * that height. For example, ten 50 px rows with 8 px padding on each side give 4 × 50 + 16 =
     * 216 px. An empty list gets just the padding. Each row is built fresh, with no recycled view.
     */
    public final void fitListHeight(ExpandableHeightListView myList) {
        int maxItems = 4;
        int toBeMeasured = Math.min(myList.getCount(), maxItems);
        int totalHeight = 0;
        for (int i = 0; i < toBeMeasured; i++) {
            View listItem = myList.getAdapter().getView(i, null, myList);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(myList.getWidth(), View.MeasureSpec.EXACTLY), 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // Set list height.
        ViewGroup.LayoutParams params = myList.getLayoutParams();
        params.height = totalHeight + myList.getListPaddingTop() + myList.getPaddingBottom();
        myList.setLayoutParams(params);
    }

    /**
     * Marks late registration allowed when the model has at least one level; it never clears the
     * flag. While the late window is open and the player is unregistered, the level whose number
     * equals the model's late level number supplies the entry, starting chips and start time. For
     * example, level 5 with entry 200 and 3000 chips sets those values. If several rows share a
     * number, the last one wins.
     */
    public final void initLateRegistrationLevels() {
        lateRegistrationLevels = tourneyInfoModel.getLateRegistrationLevels();
        if (lateRegistrationLevels != null && lateRegistrationLevels.size() > 0) {
            tourneyInfoModel.setLateRegistrationAllowed(true);
        }
        if (tourneyInfoModel.isLateRegisterOpen() && !container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
            int status = tourneyInfoModel.getLateRegLevelNo();
            for (int i = 0; i < lateRegistrationLevels.size(); i++) {
                int level = lateRegistrationLevels.get(i).getLevelName();
                if (level == status) {
                    tourneyInfoModel.setLateRegLevelNo(level);
                    tourneyInfoModel.setLateRegisterEntryAmount(lateRegistrationLevels.get(i).getEntry());
                    tourneyInfoModel.setLateRegisterStartingStack(lateRegistrationLevels.get(i).getEntryChips());
                    tourneyInfoModel.setLateRegStartTime(lateRegistrationLevels.get(i).getStartTime());
                }
            }
        }
    }

    /**
     * Mirrors initLateRegistrationLevels for re-registration. It applies only to a player who is
     * already registered, and it also copies the level's end time.
     */
    public final void initReRegistrationLevels() {
        reRegistrationLevels = tourneyInfoModel.getReRegistrationLevels();
        if (reRegistrationLevels != null && reRegistrationLevels.size() > 0) {
            tourneyInfoModel.setReRegistrationAllowed(true);
        }
        if (tourneyInfoModel.isReRegisterOpen() && container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
            int status = tourneyInfoModel.getReRegLevelNo();
            for (int i = 0; i < reRegistrationLevels.size(); i++) {
                int level = reRegistrationLevels.get(i).getLevelName();
                if (level == status) {
                    tourneyInfoModel.setReRegLevelNo(level);
                    tourneyInfoModel.setReRegistrationEntryAmount(reRegistrationLevels.get(i).getEntry());
                    tourneyInfoModel.setReRegistrationStack(reRegistrationLevels.get(i).getEntryChips());
                    tourneyInfoModel.setReRegStartTime(reRegistrationLevels.get(i).getStartTime());
                    tourneyInfoModel.setReRegEndTime(reRegistrationLevels.get(i).getEndTime());
                }
            }
        }
    }

    /**
     * Counts the entries that are not breaks; for example, [level 1, break, level 2, level 3]
     * gives 3.
     */
    public final int countLevels() {
        int levelCount = 0;
        for (int i = 0; i < tourneyInfoModel.getLevelsWithBreaks().size(); i++) {
            if (!(tourneyInfoModel.getLevelsWithBreaks().get(i) instanceof Break))
                levelCount++;
        }
        return levelCount;
    }

    /**
     * Most text comes from the parameter, but countLevels and updateEntryAndStack read the field,
     * so callers pass the dialog's own model. "(RS)" in the prize becomes the rupee sign, so "5000
     * (RS)" turns into "5000 ₹". updateEntryAndStack may replace the starting stack written here.
     */
    public void bindTourneyInfo(TourneyInfoModel tourneyInfoModel) {
        try {
            ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            tv_cashTourneyTitle.setText(tourneyGameDefStatus.getTourneyName());
            tv_tourneyName.setText("Tourney ID : " + tourneyInfoModel.getTourneyID());
            tv_tourneyDescription.setText("" + container.getTourneyGameDefStatus().getTourneyName());
            tv_levels.setText("" + countLevels());
            DisplayUtils.getInstance().logDebug(TAG, "startingstack" + tourneyInfoModel.getStartingStack());
            tv_startingStack.setText(tourneyInfoModel.getStartingStack() + " T.Chips");
            updateEntryAndStack();
            tv_maxAllowedcount.setText(tourneyInfoModel.getRegisteredPlayerCount() + "/" + tourneyInfoModel.getMaximumAllowedCount());

            tv_winnerTitle.setText("No. of Prizes");
            DisplayUtils.getInstance().logDebug(TAG, "settingtotalprize" + tourneyInfoModel.getTotalPrize() + ".." + tourneyInfoModel.getMaxPrizes());
            String totalCashPrize = tourneyInfoModel.getTotalPrize().replace("(RS)", "₹");
            tv_cashprize.setText(totalCashPrize);
            tv_winner.setText("" + tourneyInfoModel.getMaxPrizes());

            String dateFormat = tourneyGameDefStatus.getTourneyStartDate();
            String formattedDate = LobbyUtils.getInstance().formatTourneyDate(dateFormat, true);
            tv_startDate.setText(formattedDate);

            updateTurboIcon(tourneyInfoModel);
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().reportException(context, e);
        }
    }

    /**
     * The turbo tooltip is shown when the stored counter is below 4 and the shown flag is unset.
     * Both values are updated as it shows, so later calls skip it while the flag stays true. A
     * posted check after 6000 ms dismisses it if it is still visible.
     */
    public final void updateTurboIcon(TourneyInfoModel tourneyInfoModel) {
        try {
            if (tourneyInfoModel.isTourneyTurbo()) {
                iv_tourneyinfo_is_turbo.setVisibility(View.VISIBLE);
                iv_tourneyinfo_turboDropdown.setVisibility(View.VISIBLE);

                int turboTourneyInfoTooltipCount = AppDataPref.getInstance().getTurboTourneyCounter();
                if (turboTourneyInfoTooltipCount < 4 && !AppDataPref.getInstance().isTurboTourneyToolTipShown()) {
                    AppDataPref.getInstance().setTurboTourneyCounter(turboTourneyInfoTooltipCount + 1);
                    AppDataPref.getInstance().setTurboTourneyToolTipShown(true);
                    SimpleTooltip turboTourneyTooltip = TourToolTips.getInstance().createTooltip(
                            context,
                            "TurboTourneyInfoTooltip",
                            iv_tourneyinfo_is_turbo,
                            StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_TURBO_TOOLTIP),
                            true,
                            true,
                            null
                    );
                    turboTourneyTooltip.show();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (turboTourneyTooltip.isShowing()) {
                                turboTourneyTooltip.dismiss();
                            }
                        }
                    }, 6000);
                }
            } else {
                iv_tourneyinfo_is_turbo.setVisibility(View.GONE);
                iv_tourneyinfo_turboDropdown.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().reportException(context, e);
        }
    }

    public void setRemindMeButton(Button button) {
        mRemindMeButton = button;
    }

    /*
    Update the leaderboard tab with leaderboard Models
     */
    public void updateLeaderBoard() {
        // Nothing happens without a lobby update model. The recycler adapter is created once;
        // later calls pass it the new model, so its height callback stays attached.
        if (tourneyInfoModel.getTourneyLobbyUpdateModel() != null) {

            AbstractMap lbModels = tourneyInfoModel.getTourneyLobbyUpdateModel().getTourneyLevelLeaderBoardMap();
            if (lbModels != null && lbModels.size() > 0) {

                ll_leaderBoard.setVisibility(View.VISIBLE);
                iv_lb_divider.setVisibility(View.VISIBLE);
                if (this.tourneyLeaderBoardRecyclerAdapter == null) {
                    // This callback caps the leaderboard at three rows; for example, 120 px rows
                    // with 5 entries give 360 px.
                    this.tourneyLeaderBoardRecyclerAdapter = new TourneyLeaderBoardRecyclerAdapter(context, tourneyInfoModel.getTourneyLobbyUpdateModel(), tourneyInfoModel.getTourneyLobbyUpdateModel().getLbTitle(), new TourneyLeaderBoardRecyclerAdapter.LeaderBoardHeightChangedListener() {
                        @Override
                        public void onHeightChanged(int heightOffsets, int size) {
                            setViewHeightByRows(heightOffsets, size, rvLeaderBoard, true);
                        }
                    });
                    rvLeaderBoard.setAdapter(this.tourneyLeaderBoardRecyclerAdapter);
                } else {
                    tourneyLeaderBoardRecyclerAdapter.updateLeaderBoard(tourneyInfoModel.getTourneyLobbyUpdateModel());
                }

                // Any leaderboard title other than "LeaderBoard", compared after trimming and
                // ignoring case, shows the click-here row.
                if (!tourneyInfoModel.getTourneyLobbyUpdateModel().getLbTitle().trim().equalsIgnoreCase("LeaderBoard")) {
                    llClickHere.setVisibility(View.VISIBLE);
                } else {
                    llClickHere.setVisibility(View.GONE);
                }

                // These listeners are set again on every update. Each new one replaces the
                // previous one, so repeated calls don't stack handlers.
                llClickHere.setOnClickListener(view -> {
                    showOutsideAppMessage(view);
                });

                // Opening posts two scrolls: the outer view scrolls to its bottom so the
                // leaderboard comes into view, and the leaderboard container scrolls to its top so
                // it starts at the first rank.
                ll_leaderBoard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        collapseAllDropDowns();
                        if (nsvLeaderBoard.getVisibility() == View.GONE) {
                            nsvLeaderBoard.setVisibility(View.VISIBLE);
                            ll_leaderboardParent.setVisibility(View.VISIBLE);
                            iv_lBDDropDownSelector.setRotation(0);
                            sc_levels.post(new Runnable() {
                                @Override
                                public void run() {
                                    sc_levels.scrollTo(0, sc_levels.getBottom());
                                }
                            });
                            nsvLeaderBoard.post(new Runnable() {
                                @Override
                                public void run() {
                                    nsvLeaderBoard.scrollTo(0, 0);
                                }
                            });
                        } else {
                            nsvLeaderBoard.setVisibility(View.GONE);
                            iv_lBDDropDownSelector.setRotation(180);
                        }
                    }
                });

                /* scroll inside the listView*/
                rvLeaderBoard.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike disallowInterceptOnTouch, this keeps the parent from intercepting
                        // for the whole gesture and passes every event to the recycler.
                        rvLeaderBoard.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // Disallow the touch request for parent scroll on touch of child view
                                sc_levels.requestDisallowInterceptTouchEvent(true);
                                v.onTouchEvent(event);
                                return true;
                            }
                        });
                    }
                });
            } else {
                ll_leaderBoard.setVisibility(View.GONE);
                iv_lb_divider.setVisibility(View.GONE);
            }

            // With a non-empty current rank, the row shows the starting chips for the
            // re-registration level when re-registration is open or was the player's way in.
            // Otherwise it shows the player's current chips under "Your Balance".
            if (tourneyInfoModel.getTourneyLobbyUpdateModel().getCurrentPlayerRank() != null && !tourneyInfoModel.getTourneyLobbyUpdateModel().getCurrentPlayerRank().equalsIgnoreCase("")) {
                String regStatus = this.tourneyInfoModel.getRegisteredType();
                if (tourneyInfoModel.isReRegisterOpen()) {
                    tvStartingStack.setText("Starting Stack");
                    int startingStack = getLevelStartingChips(tourneyInfoModel.getReRegAvailableLevel(), "Re-Register");
                    tv_startingStack.setText(startingStack + " T.Chips");
                } else if (container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID()) && regStatus.equalsIgnoreCase("Re-Register")) {
                    tvStartingStack.setText("Starting Stack");
                    int startingStack = getLevelStartingChips(tourneyInfoModel.getRegisteredLevelNo(), "Re-Register");
                    tv_startingStack.setText(startingStack + " T.Chips");
                } else {
                    tvStartingStack.setText("Your Balance");
                    tv_startingStack.setText(tourneyInfoModel.getTourneyLobbyUpdateModel().getCurrentPlayerChips());
                }
            } else {
                tvStartingStack.setText("Starting Stack");
            }
        }
    }

    /**
     * Shows the spinner first. For an unregistered player, it builds a late-registration message
     * when the late window is open and the label is "Late Register", and a normal registration
     * with subtype "acePoint" or "cash" otherwise. For a registered player, it builds a
     * re-registration message when that window is open and the label is "Re-Register", and an
     * unregistration otherwise. onSuccess, onFailure2 or the timeout then closes the spinner.
     */
    private void sendTourneyRegistration() {

        updateTourneyRegistrationProgress();
        LobbyEncoder le = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild());

        ApplicationContainer container =
                (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        if (!container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
            if (tourneyInfoModel.isLateRegisterOpen() && tourneyStatus.equalsIgnoreCase("Late Register")) {
                tourneyRegisterProtocol = le.buildLateRegisterMessage(tourneyInfoModel.getTourneyID(), String.valueOf(tourneyInfoModel.getLateRegLevelNo()), getPlayerId());
            } else {
                String tourneySubtype = tourneyInfoModel.getSubType().equalsIgnoreCase("acepoint") ? "acePoint" : "cash";
                tourneyRegisterProtocol = le.buildTourneyRegisterMessage("lobby_Tourney", tourneyInfoModel.getTourneyID(),
                        tourneySubtype, getPlayerId());
            }
        } else {
            if (tourneyInfoModel.isReRegisterOpen()
                    && tourneyStatus.equalsIgnoreCase("Re-Register")
                    && container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                tourneyRegisterProtocol = le.buildReRegisterMessage(
                        tourneyInfoModel.getTourneyID(),
                        String.valueOf(tourneyInfoModel.getReRegLevelNo()),
                        getPlayerId()
                );
            } else if (container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                tourneyRegisterProtocol = le.buildTourneyUnRegisterMessage(
                        tourneyInfoModel.getTourneyID()
                );
            }
        }

        DisplayUtils.getInstance().logDebug(TAG, "tourneystakeregister : " + tourneyRegisterProtocol);
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", tourneyRegisterProtocol);

        ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_TourneyRegisterClicked", new ApxorEventMapEncoder().buildTourneyTypeEvent(tourneyGameDefStatus));
    }

    /**
     * Applied when a fresh game def status arrives. Late-registration fields are copied into the
     * model first, then the status label and the entry and stack text are rebuilt from it. Any
     * exception is only printed, which leaves the views partly updated.
     */
    public void updateFromGameDefStatus(TourneyGameDefStatus gameDefStatus) {

        try {
            tourneyGameDefStatus = gameDefStatus;
            tv_tourneyName.setText("Tourney ID : " + tourneyGameDefStatus.getTourneyName());
            tv_tourneyDescription.setText("" + tourneyGameDefStatus.getTourneyName());
            // Update for Max Registrations
            String maxReg = tourneyGameDefStatus.getTourneyRegCount() + "/" + tourneyGameDefStatus.getTourneyMaxCount();
            tv_maxAllowedcount.setText("" + maxReg);

            String totalCashPrize = tourneyInfoModel.getTotalPrize().replace("(RS)", "₹");
            tv_cashprize.setText(totalCashPrize);

            // Uses the same rebuy wording as initDialog, except that -1 reads "Unlimited" here.
            if (tourneyGameDefStatus.getRebuyCount() > 0) {
                String timesStr = "times";
                if (tourneyGameDefStatus.getRebuyCount() > 1) {
                    timesStr = "times";
                } else {
                    timesStr = "time";
                }

                rebuyAllowed_value.setText(tourneyGameDefStatus.getRebuyCount() + " " + timesStr);
            } else if (tourneyGameDefStatus.getRebuyCount() == -1) {
                rebuyAllowed_value.setText("Unlimited");
            } else if (tourneyGameDefStatus.getRebuyCount() == 0) {
                rebuyAllowed_value.setText("NA");
            }

            if (!isSitAndGo()) {
                String dateString = tourneyGameDefStatus.getTourneyStartDate();
                String formattedDate = LobbyUtils.getInstance().formatTourneyDate(dateString, true);
                tv_startDate.setText(formattedDate);
            }

            applyStatusToModel(tourneyGameDefStatus);

            updateStatusFromGameDef(tourneyGameDefStatus);
            updateEntryAndStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strings that don't parse as integers leave the model's previous value in place; this
     * includes null, since Integer.parseInt throws NumberFormatException for it. So "250" sets
     * 250, while "NA" keeps the old amount. The enabled flag is stored as "LROPEN" or "LRCLOSE". A
     * parsed late level sets both the late level number and the available level.
     */
    public final void applyStatusToModel(TourneyGameDefStatus status) {
        String lateRegStartTimeStr, levelStatusStr, lateRegLevelStr;
        boolean isRegisterLevelOpen = status.isLateRegisterEnabled();
        tourneyInfoModel.setLateRegisterEnabled(isRegisterLevelOpen ? "LROPEN" : "LRCLOSE");
        // Update late registration entry fee
        String lrEntryFeeStr = status.getLateRegisterEntryAmount();
        try {
            int entryFee = Integer.parseInt(lrEntryFeeStr);
            tourneyInfoModel.setLateRegisterEntryAmount(entryFee);
        } catch (NumberFormatException nfe) {
        }

        // Update late registration starting chips
        String lrStartingChipsStr = status.getLateRegisterStartingStack();
        try {
            int startingChips = Integer.parseInt(lrStartingChipsStr);
            tourneyInfoModel.setLateRegisterStartingStack(startingChips);
        } catch (NumberFormatException nfe) {
        }
        lateRegStartTimeStr = status.getLateRegStartingTime();
        levelStatusStr = status.getCurrentLevel();
        lateRegLevelStr = status.getLateRegistrationLevel();
        if (lateRegLevelStr != null) {
            try {
                int lrLevelInt = Integer.parseInt(lateRegLevelStr);
                tourneyInfoModel.setLateRegLevelNo(lrLevelInt);
                tourneyInfoModel.setLateRegAvailableLevel(lrLevelInt);
            } catch (NumberFormatException nfe) {
            }
        }
        if (levelStatusStr != null) {
            try {
                int levelNo = Integer.parseInt(levelStatusStr);
                tourneyInfoModel.setCurrentLevel(levelNo);
            } catch (NumberFormatException nfe) {
            }
        }
        if (lateRegStartTimeStr != null) {
            tourneyInfoModel.setLateRegStartTime(lateRegStartTimeStr);
        }
    }

    /**
     * If the recorded registration type is "Late Register" or "Re-Register", the entry and stack
     * come from the level table at the player's registered level, and the label changes
     * accordingly. If the type is null, empty or "NA", the open window's amounts are used instead:
     * late entry for an unregistered player, re-entry for a registered one, so at most one of them
     * applies. Cash fees get a leading "₹", while ace point fees get the suffix instead. Only the
     * late paths write the fee back to the model.
     */
    public final void updateEntryAndStack() {
        try {
            String lateRegister = tourneyInfoModel.getRegisteredType();
            String siteUrl = " AP";
            if (ConfigRummy.getInstance().getRummyModel().getAppType().isOEM) {
                siteUrl = " BP";
            }
            if (lateRegister != null && !lateRegister.equalsIgnoreCase("") && !lateRegister.equalsIgnoreCase("NA")) {
                if (lateRegister.equalsIgnoreCase("Late Register")) {
                    int lateRegEntry = getLevelEntryFee(tourneyInfoModel.getRegisteredLevelNo(), "Late Register");
                    int lateRegStack = getLevelStartingChips(tourneyInfoModel.getRegisteredLevelNo(), "Late Register");
                    entryLabel.setText(R.string.late_entry);
                    String entryFee = context.getString(R.string.int_replace, lateRegEntry);
                    tv_entryType.setText("₹" + entryFee);
                    if (tourneyInfoModel.getSubType().equalsIgnoreCase("acepoint")) {
                        tv_entryType.setText(entryFee + siteUrl);
                    }
                    String stack = context.getString(R.string.int_replace, lateRegStack);
                    stack = stack + " T.Chips";
                    tv_startingStack.setText(stack);
                    tourneyInfoModel.setTourneyEntry(String.valueOf(lateRegEntry));

                } else if (lateRegister.equalsIgnoreCase("Re-Register")) {
                    int lateRegEntry = getLevelEntryFee(tourneyInfoModel.getRegisteredLevelNo(), "Re-Register");
                    int lateRegStack = getLevelStartingChips(tourneyInfoModel.getRegisteredLevelNo(), "Re-Register");
                    entryLabel.setText(R.string.stake_trny_re_entry_label);
                    String entryFee = context.getString(R.string.int_replace, lateRegEntry);
                    tv_entryType.setText("₹" + entryFee);
                    if (tourneyInfoModel.getSubType().equalsIgnoreCase("acepoint")) {
                        tv_entryType.setText(entryFee + siteUrl);
                    }
                    String stack = context.getString(R.string.int_replace, lateRegStack);
                    stack = stack + " T.Chips";
                    tv_startingStack.setText(stack);

                }
            } else {
                if (tourneyInfoModel.isLateRegisterOpen() && !container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                    entryLabel.setText(R.string.late_entry);
                    int lateRegEntry = tourneyInfoModel.getLateRegisterEntryAmount();
                    String entryFee = context.getString(R.string.int_replace, lateRegEntry);
                    tv_entryType.setText("₹" + entryFee);
                    if (tourneyInfoModel.getSubType().equalsIgnoreCase("acepoint")) {
                        tv_entryType.setText(entryFee + siteUrl);
                    }
                    int lateRegStack = tourneyInfoModel.getLateRegisterStartingStack();
                    String stack = context.getString(R.string.int_replace, lateRegStack);
                    stack = stack + " T.Chips";
                    tv_startingStack.setText(stack);
                    tourneyInfoModel.setTourneyEntry(String.valueOf(lateRegEntry));
                }

                if (tourneyInfoModel.isReRegisterOpen()
                        && container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                    entryLabel.setText(R.string.stake_trny_re_entry_label);
                    int lateRegEntry = tourneyInfoModel.getReRegistrationEntryAmount();
                    String entryFee = context.getString(R.string.int_replace, lateRegEntry);
                    tv_entryType.setText("₹" + entryFee);
                    if (tourneyInfoModel.getSubType().equalsIgnoreCase("acepoint")) {
                        tv_entryType.setText(entryFee + siteUrl);
                    }
                    int lateRegStack = tourneyInfoModel.getReRegistrationStack();
                    String stack = context.getString(R.string.int_replace, lateRegStack);
                    stack = stack + " T.Chips";
                    tv_startingStack.setText(stack);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A narrower version of updateEntryAndStack used during start-up. It sets only the late entry
     * label and fee, and only for an unregistered player while the late window is open; the stack
     * is left as it is.
     */
    public final void updateLateEntryLabel() {
        try {
            String siteUrl = " AP";
            if (ConfigRummy.getInstance().getRummyModel().getAppType().isOEM) {
                siteUrl = " BP";
            }
            if (tourneyInfoModel.isLateRegisterOpen() && !container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                entryLabel.setText(R.string.late_entry);
                int lateRegEntry = tourneyInfoModel.getLateRegisterEntryAmount();
                String entryFee = context.getString(R.string.int_replace, lateRegEntry);
                tv_entryType.setText("₹" + entryFee);
                if (tourneyInfoModel.getSubType().equalsIgnoreCase("acepoint")) {
                    tv_entryType.setText(entryFee + siteUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().reportException(context, e);
        }
    }

    /**
     * Returns null for any status other than the two registration kinds. The level's start time is
     * split on spaces and the second part is formatted by LobbyDecoder, so the time must follow
     * the first space. The template then gets the registered level and that time in place of
     * <LEVEL> and <LEVELTIME>.
     */
    public final String getBelowCancelText(String regStatus) {
        String lrBelowCancelText = null;
        int currentLevelNo = tourneyInfoModel.getRegisteredLevelNo();
        if (regStatus.equalsIgnoreCase("Late Register")) {
            String lrLevelTime = getLevelTime(currentLevelNo, "Late Register");
            String time[] = lrLevelTime.split(Pattern.quote(" "));
            lrLevelTime = LobbyDecoder.getInstance().formatTime(time[1]);
            lrBelowCancelText = StringManager.getInstance().getLobbyData().get(LobbyStrings.LATE_REG_TEXT_BELOW_CANCEL_BUTTON).replace("<LEVEL>", String.valueOf(currentLevelNo)).replace("<LEVELTIME>", lrLevelTime);

        } else if (regStatus.equalsIgnoreCase("Re-Register")) {
            String rrLevelTime = getLevelTime(currentLevelNo, "Re-Register");
            String time[] = rrLevelTime.split(Pattern.quote(" "));
            rrLevelTime = LobbyDecoder.getInstance().formatTime(time[1]);
            lrBelowCancelText = StringManager.getInstance().getLobbyData().get(LobbyStrings.RE_REG_TEXT_BELOW_CANCEL_BUTTON).replace("<LEVEL>", String.valueOf(currentLevelNo)).replace("<LEVELTIME>", rrLevelTime);
        }
        return lrBelowCancelText;
    }

    /**
     * Parses the input with Date.parse and prints the weekday, day, month, 12-hour time and AM/PM
     * in US English. Input that fails to parse is returned unchanged.
     */
    private String formatDateTime(String dateTime) {
        Format myformat = new SimpleDateFormat("EEE dd MMM, hh:mm a", Locale.US);
        String ret = dateTime;
        try {
            ret = myformat.format(Date.parse(dateTime));
        } catch (Exception e) {
        }
        return ret;
    }

    public final void updatePrizeValue() {
        String parentTourneyName = tourneyInfoModel.getParentDesc();
        // A parent name that is null, empty or "NA" leaves just "Cash*". Otherwise, a parent named
        // X gives "Cash* +Entry to X".
        if (parentTourneyName != null && !"NA".equalsIgnoreCase(parentTourneyName) && !"".equalsIgnoreCase(parentTourneyName)) {
            tv_prize_value.setText("Cash* +Entry to " + parentTourneyName);
        } else {
            tv_prize_value.setText("Cash*");
        }
    }

    /**
     * Maps the lobby status to the button label, enabled state, share text and helper lines. Each
     * branch also settles tourneyStatus, which sendTourneyRegistration reads later. If the player
     * already holds a registration, the label becomes "Cancel Registration" and the remind button
     * may appear. Statuses that match no branch fall through to the final one, which shows a
     * register label.
     */
    public void updateTourneyStatus() {
        ApplicationContainer container =
                (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        tourneyStatus = tourneyInfoModel.getTLobbyStatus();
        rl_ifAnnounced.setVisibility(View.GONE);
        btn_tourneyStatus.setText(tourneyStatus);
        futureLevelReRegTextView.setVisibility(View.GONE);
        String tourneyName = container.getTourneyGameDefStatus().getTourneyName();
        String tourneyPrizeMax = container.getTourneyGameDefStatus().getTourneyPrize();
        // "TBA" is kept as it is. A numeric prize of 100000 or more is reformatted by
        // formatAmount, while smaller prizes stay raw; for example, "250000" is reformatted and
        // "50000" is shown unchanged.
        if (!tourneyPrizeMax.equalsIgnoreCase("TBA")) {
            double temp = Double.parseDouble(tourneyPrizeMax);
            if (temp >= Integer.parseInt("100000")) {
                tourneyPrizeMax = LobbyUtils.getInstance().formatAmount(container.getTourneyGameDefStatus().getTourneyPrize(), false);
            }
        }

        boolean showIfAnnounced = GVHelper.INSTANCE.findGV(tourneyInfoModel.getTourneyID()) != null;
        // An announced tourney with a held voucher is treated as open for registration. It
        // therefore takes this first branch and gets a voucher label rather than "Remind Me".
        boolean isAnnouncedWithGv = showIfAnnounced && tourneyStatus.equalsIgnoreCase("Announced");

        if (tourneyStatus.equalsIgnoreCase("reg") ||
                tourneyStatus.equalsIgnoreCase("Register") || isAnnouncedWithGv) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT).replace("<TOURNEY_NAME>", tourneyName).replace("<TOURNEY_PRIZE_MAX>", tourneyPrizeMax).replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (tourneyPrizeMax.equalsIgnoreCase("TBA")) {
                shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT_WITH_TBA).replace("<TOURNEY_NAME>", tourneyName).replace("<DEEP_LINK>", tourneyShareDeepLink);
            }
            // In this branch, type "2" gets the voucher label, type "1" gets it only with a held
            // voucher, and any other type gets plain "Register".
            if (tourneyInfoModel.getRegistrationType().equalsIgnoreCase("2")) {
                tourneyStatus = "Register using Voucher";
                btn_tourneyStatus.setText("Register using Voucher");
            } else if (tourneyInfoModel.getRegistrationType().equalsIgnoreCase("1")) {
                if (showIfAnnounced) {
                    tourneyStatus = "Register using Voucher";
                    btn_tourneyStatus.setText("Register using Voucher");
                } else {
                    btn_tourneyStatus.setText("Register");
                }
            } else {
                btn_tourneyStatus.setText("Register");
            }
            styleButton(btn_tourneyStatus, true);
            // For a registered player, this overrides the label just set. The cancel styling is
            // applied directly because styleButton has already run above.
            if (container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                tourneyStatus = "Cancel Registration";
                btn_tourneyStatus.setText("Cancel Registration");
                btn_tourneyStatus.setBackgroundResource(R.drawable.show_btn_bg);
                btn_tourneyStatus.setTextColor(getContext().getResources().getColor(R.color.lb_cancelled));

                String belowCancelText = getBelowCancelText(tourneyInfoModel.getRegisteredType());
                if (belowCancelText != null && !belowCancelText.equalsIgnoreCase("")) {
                    futureLevelReRegTextView.setVisibility(View.VISIBLE);
                    futureLevelReRegTextView.setText(belowCancelText);
                } else {
                    futureLevelReRegTextView.setVisibility(View.GONE);
                }

                updateRemindButton("START_MODE");
            }
            // The registration opening time is shown only when it is present and not "NA",
            // formatted by formatDateTime.
            if (isAnnouncedWithGv) {
                String announcedTime = tourneyInfoModel.getRegOpensAt();
                if (announcedTime != null && !announcedTime.equalsIgnoreCase("") && !announcedTime.equalsIgnoreCase("NA")) {
                    rl_ifAnnounced.setVisibility(View.VISIBLE);
                    String timeText = formatDateTime(announcedTime);
                    tv_ifAnnounced.setText(timeText);
                }
            }
        } else if (tourneyStatus.equalsIgnoreCase("Completed")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            styleButton(btn_tourneyStatus, false);
        } else if (tourneyStatus.equalsIgnoreCase("Running")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            styleButton(btn_tourneyStatus, false);
        } else if (tourneyStatus.equalsIgnoreCase("Cancelled")) {
            styleButton(btn_tourneyStatus, false);
            shareImg.setVisibility(View.GONE);
        } else if (tourneyStatus.equalsIgnoreCase("Full")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                btn_tourneyStatus.setText("Cancel Registration");
                tourneyStatus = "Cancel Registration";
                styleButton(btn_tourneyStatus, true);
                String belowCancelText = getBelowCancelText(tourneyInfoModel.getRegisteredType());
                if (belowCancelText != null && !belowCancelText.equalsIgnoreCase("")) {
                    futureLevelReRegTextView.setVisibility(View.VISIBLE);
                    futureLevelReRegTextView.setText(belowCancelText);
                } else {
                    futureLevelReRegTextView.setVisibility(View.GONE);
                }
                updateRemindButton("START_MODE");
            } else {
                btn_tourneyStatus.setText("Full");
                tourneyStatus = "Full";
                styleButton(btn_tourneyStatus, false);
            }


        } else if (tourneyStatus.equalsIgnoreCase("Announced")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT).replace("<TOURNEY_NAME>", tourneyName).replace("<TOURNEY_PRIZE_MAX>", tourneyPrizeMax).replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (tourneyPrizeMax.equalsIgnoreCase("TBA")) {
                shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT_WITH_TBA).replace("<TOURNEY_NAME>", tourneyName).replace("<DEEP_LINK>", tourneyShareDeepLink);
            }
            // Announced tourneys offer a reminder, and the button stays enabled only while no
            // reminder is saved for this tourney.
            btn_tourneyStatus.setText("Remind Me");
            CalendarModel mCalendarModel = new CalendarModel();
            mCalendarModel.setTourneyID(tourneyInfoModel.getTourneyID());
            mCalendarModel.setEventMode("ANNOUNCED_MODE");
            String dateFormat = tourneyGameDefStatus.getTourneyStartDate();
            // The start date must match this pattern, including its trailing space. If parsing
            // fails, a fixed fallback time is stored and the error is printed.
            DateFormat sdf = new SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm ", Locale.US);
            Date tourneyDate = null;

            try {
                tourneyDate = sdf.parse(dateFormat);
                mCalendarModel.setEventStartTime(tourneyDate.getTime());
            } catch (Exception e) {
                e.printStackTrace();
                mCalendarModel.setEventStartTime(1000l);
            }


            styleButton(btn_tourneyStatus, !TourneyReminderUtils.getInstance().isReminderSaved(mCalendarModel));

            String announcedTime = tourneyInfoModel.getRegOpensAt();
            if (announcedTime != null && !announcedTime.equalsIgnoreCase("") && !announcedTime.equalsIgnoreCase("NA")) {
                rl_ifAnnounced.setVisibility(View.VISIBLE);
                String timeText = formatDateTime(announcedTime);
                tv_ifAnnounced.setText(timeText);
            }
        } else if (tourneyStatus.equalsIgnoreCase("Resume")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            styleButton(btn_tourneyStatus, true);
        } else if (tourneyStatus.equalsIgnoreCase("Cancel Registration")
                || tourneyStatus.equalsIgnoreCase("Cancel Reg")) {
            // A registered player in a full tourney gets the generic share text. Anyone else gets
            // the registered share text, or its TBA variant when the prize is "TBA".
            if (tourneyInfoModel.getTourneyStatus() != null
                    && container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())
                    && tourneyInfoModel.getTourneyStatus().equalsIgnoreCase("Full")) {
                shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            } else {
                shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_REGISTERED_SHARE_TEXT).replace("<TOURNEY_NAME>", tourneyName).replace("<TOURNEY_PRIZE_MAX>", tourneyPrizeMax).replace("<DEEP_LINK>", tourneyShareDeepLink);
                if (tourneyPrizeMax.equalsIgnoreCase("TBA")) {
                    shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_REGISTERED_SHARE_TEXT_TBA).replace("<TOURNEY_NAME>", tourneyName).replace("<DEEP_LINK>", tourneyShareDeepLink);
                }
            }

            styleButton(btn_tourneyStatus, true);
            String belowCancelText = getBelowCancelText(tourneyInfoModel.getRegisteredType());
            if (belowCancelText != null && !belowCancelText.equalsIgnoreCase("")) {
                futureLevelReRegTextView.setVisibility(View.VISIBLE);
                futureLevelReRegTextView.setText(belowCancelText);
            } else {
                futureLevelReRegTextView.setVisibility(View.GONE);
            }
            updateRemindButton("START_MODE");
        } else if (tourneyStatus.equalsIgnoreCase("Break")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            btn_tourneyStatus.setText("Break");
            styleButton(btn_tourneyStatus, false);
        } else if (tourneyStatus.equalsIgnoreCase("Late Register")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            // While the late window is open, the game def status is marked as late-enabled and
            // given the model's late fee.
            if (tourneyInfoModel.isLateRegisterOpen()) {
                tourneyGameDefStatus.setLateRegisterEnabled(true);
                tourneyGameDefStatus.setLateRegisterEntryAmount(String.valueOf(tourneyInfoModel.getLateRegisterEntryAmount()));
                if (tourneyInfoModel.getCurrentLevel() != tourneyInfoModel.getLateRegAvailableLevel() && tourneyInfoModel.getLateRegAvailableLevel() > 0) {
                    futureLevelReRegTextView.setVisibility(View.GONE);
                    futureLevelReRegTextView.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.LATE_REGISTRATION_FUTURE_LEVEL_TEXT).replace("<LEVEL>", String.valueOf(tourneyInfoModel.getLateRegAvailableLevel())).replace("<LEVELTIME>", tourneyInfoModel.getLateRegStartTime()));
                }
            }
            btn_tourneyStatus.setText("Late Register");
            styleButton(btn_tourneyStatus, true);

        } else if (tourneyStatus.equalsIgnoreCase("Re-Register")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            // When the available re-registration level is positive and differs from the current
            // level, the helper line names that level and its start time; when the two levels
            // match, it shows the current-level text. The time is the part after the first space,
            // formatted by LobbyDecoder. If the window is closed, the button keeps the raw status
            // text and is not restyled.
            if (tourneyInfoModel.isReRegisterOpen()) {
                tourneyGameDefStatus.setReRegistrationEnabled(true);
                tourneyGameDefStatus.setReRegistrationEntry(tourneyInfoModel.getReRegistrationEntryAmount());
                futureLevelReRegTextView.setVisibility(View.VISIBLE);
                if (tourneyInfoModel.getCurrentLevel() != tourneyInfoModel.getReRegAvailableLevel() && tourneyInfoModel.getReRegAvailableLevel() > 0) {
                    String reRegLevelTime = tourneyInfoModel.getReRegStartTime();
                    String time[] = reRegLevelTime.split(Pattern.quote(" "));
                    reRegLevelTime = LobbyDecoder.getInstance().formatTime(time[1]);
                    futureLevelReRegTextView.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.RE_REGISTRATION_FUTURE_LEVEL_TEXT).replace("<LEVEL>", String.valueOf(tourneyInfoModel.getReRegAvailableLevel())).replace("<LEVELTIME>", reRegLevelTime));
                } else if (tourneyInfoModel.getCurrentLevel() == tourneyInfoModel.getReRegAvailableLevel()) {
                    String reRegLevelTime = tourneyInfoModel.getReRegStartTime();
                    String time[] = reRegLevelTime.split(Pattern.quote(" "));
                    reRegLevelTime = LobbyDecoder.getInstance().formatTime(time[1]);
                    futureLevelReRegTextView.setText(StringManager.getInstance().getLobbyData().get(LobbyStrings.RE_REGISTRATION_CURRENT_LEVEL_TEXT).replace("<LEVELTIME>", reRegLevelTime));
                }
                btn_tourneyStatus.setText("Re-Register");
                styleButton(btn_tourneyStatus, true);
            }
        } else if (tourneyInfoModel.getTourneyStatus().equalsIgnoreCase("close")) {
            btn_tourneyStatus.setText("Completed");
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            styleButton(btn_tourneyStatus, false);
        } else if (tourneyStatus.equalsIgnoreCase("Join Back")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT).replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID())) {
                btn_tourneyStatus.setText("Join Back");
                styleButton(btn_tourneyStatus, true);
            }
        } else {

            // Fallback for any other status: the voucher label for registration type "2", plain
            // "Register" otherwise, and the button enabled.
            if (tourneyInfoModel.getRegistrationType().equalsIgnoreCase("2")) {
                btn_tourneyStatus.setText("Register using Voucher");
            } else {
                btn_tourneyStatus.setText("Register");
            }

            styleButton(btn_tourneyStatus, true);
        }
    }

    /**
     * For a registered player, only cancel or complete statuses change the label. For anyone else,
     * the server status is mapped to a display label; for example, "run" becomes "Running" and
     * "late reg" becomes "Late Register". "reg" becomes "Late Register" or "Re-Register" when that
     * window fits the player, and "Register" otherwise. A complete status keeps the default
     * "Completed", and an unknown status shows "Register" to an unjoined player and the raw status
     * otherwise.
     */
    public final void updateStatusFromGameDef(TourneyGameDefStatus status) {
        boolean isRegistered = container.getPlayer().getRegisteredTourneys().contains(status.getTourneyName());
        String displayStatus = "Completed";
        if (isRegistered) {
            String regStatus = status.getTourneyStatus();
            if (regStatus != null) {
                if (regStatus.equalsIgnoreCase("cancel") || regStatus.equalsIgnoreCase("Cancelled")) {
                    tourneyInfoModel.setTLobbyStatus("Cancelled");
                    updateTourneyStatus();
                } else if (regStatus.equalsIgnoreCase("complete") || regStatus.equalsIgnoreCase("Completed")) {
                    tourneyInfoModel.setTLobbyStatus("Completed");
                    updateTourneyStatus();
                }
            }
        } else {
            String regStatus = status.getTourneyStatus();
            boolean isJoined = container.getPlayer().getRegisteredTourneys().contains(tourneyInfoModel.getTourneyID());
            if (regStatus.equalsIgnoreCase("reg") || regStatus.equalsIgnoreCase("Register")) {
                if (tourneyInfoModel.isLateRegisterOpen() && !isJoined) {
                    displayStatus = "Late Register";
                } else if (tourneyInfoModel.isReRegisterOpen() && isJoined) {
                    displayStatus = "Re-Register";
                } else {
                    displayStatus = "Register";
                }
            } else if (!regStatus.equalsIgnoreCase("complete") && !regStatus.equalsIgnoreCase("Completed")) {
                // A completed tourney keeps the default "Completed" status
                if (regStatus.equalsIgnoreCase("run") || regStatus.equalsIgnoreCase("running")) {
                    displayStatus = "Running";
                } else if (regStatus.equalsIgnoreCase("cancel") || regStatus.equalsIgnoreCase("Cancelled")) {
                    displayStatus = "Cancelled";
                } else if (regStatus.equalsIgnoreCase("full")) {
                    displayStatus = "Full";
                } else if (regStatus.equalsIgnoreCase("late reg") || regStatus.equalsIgnoreCase("late-register")
                        || regStatus.equalsIgnoreCase("late register")) {
                    displayStatus = "Late Register";
                } else if (regStatus.equalsIgnoreCase("break")) {
                    displayStatus = "Break";
                } else if (regStatus.equalsIgnoreCase("resume")) {
                    displayStatus = "Resume";
                } else if (regStatus.equalsIgnoreCase("join back")) {
                    displayStatus = "Join Back";
                } else if (regStatus.equalsIgnoreCase("announced")) {
                    displayStatus = "Announced";
                } else if (!isJoined) {
                    displayStatus = "Register";
                } else {
                    displayStatus = regStatus;
                }
            }
            tourneyInfoModel.setTLobbyStatus(displayStatus);
            updateTourneyStatus();
        }
    }

    /**
     * For tourneys of type "JUMBOFR", the prize text follows the winning type: "GV" shows a gift
     * voucher label with its terms, "RC" or "ETP" show the cash label with their terms, and a null
     * type hides the prize row and divider. Other tourneys show the cash label, with terms chosen
     * by whether the player is a premium pseudo account.
     */
    public final void updatePrizeTnc() {
        if (tourneyInfoModel.getTourneyType().equalsIgnoreCase("JUMBOFR")) {
            if (tourneyInfoModel.getWinningType() != null) {
                imgPrizeDivider.setVisibility(View.VISIBLE);
                if (tourneyInfoModel.getWinningType().equalsIgnoreCase("GV")) {
                    String msg = "Gift Voucher*";
                    tv_prize_value.setText(msg);
                    CharSequence tncMsg = (CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.GV_TNC);
                    priseTncContent.setText(tncMsg);
                } else if (tourneyInfoModel.getWinningType().equalsIgnoreCase("RC") || tourneyInfoModel.getWinningType().equalsIgnoreCase("ETP")) {
                    updatePrizeValue();
                    CharSequence tncMsg = (CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.RC_TNC);
                    priseTncContent.setText(tncMsg);
                }

            } else {
                // Hide Prize-value view and its divider
                ll_prize.setVisibility(View.GONE);
                imgPrizeDivider.setVisibility(View.GONE);
            }
        } else {
            updatePrizeValue();
            CharSequence tncMsg;
            if (container.getPlayer().getpType().equalsIgnoreCase("premium") && container.getPlayer().ispPseudo()) {
                tncMsg = (CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.RC_TNC_PSEUDO);
            } else {
                tncMsg = (CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.RC_TNC2);
            }
            priseTncContent.setText(tncMsg);
        }
    }

    /**
     * Reuses or creates the progress dialog through LobbyUtils and schedules progress_runnable
     * after StringConstants.TOURNEY_REG_PROGRESS_TIMER, so the spinner closes even without a
     * reply. hideProgress cancels that timer.
     */
    public void updateTourneyRegistrationProgress() {
        progressDialog = LobbyUtils.getInstance().ensureProgressDialog(context, progressDialog);
        progress_handler
                .postDelayed(progress_runnable, StringConstants.TOURNEY_REG_PROGRESS_TIMER);
    }

    public void hideProgress() {
        progressDialog = LobbyUtils.getInstance().dismissProgressDialog(progressDialog);
        progress_handler.removeCallbacks(progress_runnable);
    }

    public LinearLayout getCancelRemindButtonLayout() {
        return cancel_remind_button_layout;
    }

    public Button getTourneyStatusButton() {
        return btn_tourneyStatus;
    }

    public Button getRemindMeButton() {
        return mRemindMeButton;
    }

    /**
     * Left empty; each view gets its own listener in initDialog instead.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the leaderboard URL for the tourney ID through the lobby encoder and opens it in a
     * web view dialog.
     */
    public void openLeaderBoardWebList() {
        String joinUrl = ((LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby", FlavorUtils.getInstance().isProductionBuild())).buildTourneyLeaderBoardUrl("" + getTourneyModel().getTourneyID());
        DisplayUtils.getInstance().logDebug("openLeaderBoardWebList : ", joinUrl);
        LobbyUtils.getInstance().showWebViewDialog(context, joinUrl);
    }

    @Override
    public void show() {
        // The player count goes up only when super.show() actually put the dialog on screen.
        super.show();
        if (isShowing()) {
            PlayerRepository.INSTANCE.incrementPlayerCount();
        }
    }

    @Override
    public void dismiss() {
        // Clears the container's reference to this dialog and leaves the IO callback list, undoing
        // the registration made in initDialog.
        super.dismiss();
        container.setStakeTourneyDialog(null);
        DisplayUtils.getInstance().logDebug(TAG, "closing tlobby channel");
        container.getIoCallBacks().remove(this);
    }

    /**
     * Validates the tourney and then either shows the status dialog or sends the registration request.
     */
    public void handleRegistration(String regStatus) {
        DisplayUtils.getInstance().logDebug("StakeTourneyDialog", "registerStakeTourney getting called");
        // Runs only when TourneyJoinValidations passes. The statuses "Register", "Late Reg." and
        // "Re-Register" open the status dialog; any other status sends the request straight away
        // through sendTourneyRegistration.
        if (new TourneyJoinValidations(container).validateJoin(tourneyGameDefStatus)) {
            if (regStatus.equalsIgnoreCase("Register") || regStatus.equalsIgnoreCase("Late Reg.")
                    || regStatus.equalsIgnoreCase("Re-Register")) {
                showStatusDialog();
            } else {
                sendTourneyRegistration();
            }

        }
    }

    /**
     * When enabled, labels containing "Cash" keep their current background, cancel labels get the
     * outlined background with the cancelled colour, and other labels get the generic yes-button
     * background. Disabling applies the grey gradient and the inactive text colour but leaves
     * alpha as it was.
     */
    public void styleButton(Button button, boolean isEnabled) {
        // Toggle to enabled, if enable is true
        // Toggle to show disable state if enable is false
        if (isEnabled) {
            button.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
            if (!button.getText().toString().contains("Cash")) {
                if (button.getText().toString().equalsIgnoreCase("Cancel Registration")
                        || button.getText().toString().equalsIgnoreCase("Cancel Reg")) {
                    button.setBackgroundResource(R.drawable.show_btn_bg);
                    button.setTextColor(getContext().getResources().getColor(R.color.lb_cancelled));

                } else {
                    button.setBackgroundResource(R.drawable.generic_yes_button_selector);
                }
            }
            button.setClickable(true);
            button.setEnabled(true);
            button.setAlpha(1f);

        } else {
            DisplayUtils.getInstance().logDebug(TAG,"staketourneydialog isenabled:"+isEnabled+ "..button text"+button.getText().toString());

            button.setBackgroundResource(R.drawable.disable_button_gradient);
            button.setTextColor(context.getResources().getColor(R.color.inactive_btn_text));
            button.setClickable(false);
            button.setEnabled(false);
        }
    }

    public TourneyInfoModel getTourneyModel() {
        return tourneyInfoModel;
    }

    /**
     * Switches the status button to Cancel Registration and shows the Remind Me button
     * when the tourney start time still allows it.
     *
     * @param eventMode calendar event mode for the reminder
     */
    public void updateRemindButton(String eventMode) {
        // Sit&Go tourneys are skipped entirely, and a start time that is no longer in the future
        // returns before anything changes. The remind button is enabled only while no reminder
        // exists for the start time.
        try {
            if (!tourneyInfoModel.getSubType().equalsIgnoreCase("Sit&Go")) {
                if (!TourneyReminderUtils.getInstance().isStartTimeInFuture(container.getTourneyGameDefStatus().getTourneyStartDate())) {
                    return;
                }

                tourneyStatus = "Cancel Registration";
                btn_tourneyStatus.setText("Cancel Registration");

                CalendarModel mCalendarModel = new CalendarModel();
                mCalendarModel.setTourneyID(tourneyInfoModel.getTourneyID());
                mCalendarModel.setEventMode(eventMode);
                mRemindMeButton.setVisibility(View.VISIBLE);
                styleButton(mRemindMeButton, !TourneyReminderUtils.getInstance().hasReminderForStartTime(mCalendarModel));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHeightChanged(int heightOffset, int count, String listIdentifier) {
        // Resizes the list named by the identifier, capped at four rows. An identifier outside the
        // three known ones leaves tempRef null; setViewHeightByRows catches the resulting
        // exception, so nothing changes.
        ExpandableHeightListView tempRef = null;
        if (listIdentifier.equalsIgnoreCase("levels")) {
            tempRef = lv_levelsList;
        } else if (listIdentifier.equalsIgnoreCase("late Registration")) {
            tempRef = lateRegListView;
        } else if (listIdentifier.equalsIgnoreCase("Re Registration")) {
            tempRef = reRegLevelsListView;
        }

        boolean shouldLimitItemsToThree = false;
        setViewHeightByRows(heightOffset, count, tempRef, shouldLimitItemsToThree);
    }

    /**
     * Sets the height to row height × rows, capped at four rows, or three when asked. For example,
     * a 100 px row height gives 400 px with 6 rows, 200 px with 2 rows and 0 px with 0 rows.
     * Errors, including a null view, are printed and leave the height unchanged.
     */
    public final void setViewHeightByRows(int heightOffset, int count, View view, boolean shouldResizeToThreeItems) {
        try {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int increasedItemHeight = heightOffset;

            int maxItemsTillGrowth = 4;
            if (shouldResizeToThreeItems) {
                maxItemsTillGrowth = 3;
            }
            if (count > maxItemsTillGrowth) {
                layoutParams.height = increasedItemHeight * maxItemsTillGrowth;
            } else {
                layoutParams.height = increasedItemHeight * count;
            }
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted so the listener is set after the list is attached. A press stops the parent from
     * intercepting and a lift allows it again, so the inner list scrolls while touched. Every
     * event is passed to the list and reported as handled.
     */
    public final void disallowInterceptOnTouch(final ListView view) {
        view.post(new Runnable() {
            @Override
            public void run() {

                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Disallow the touch request for parent scroll on touch of child view
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                            case MotionEvent.ACTION_UP:
                                // Allow the touch request for parent scroll on touch of child view
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        v.onTouchEvent(event);
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Closes the spinner and cancels its timeout. On failure, the status button is also rebuilt
     * from the model.
     */
    @Override
    public void onSuccess() {
        // Hide progress dialog after success
        progressDialog = LobbyUtils.getInstance().dismissProgressDialog(progressDialog);
        progress_handler.removeCallbacks(progress_runnable);
    }

    @Override
    public void onFailure2() {
        // Hide progress dialog after failure
        progressDialog = LobbyUtils.getInstance().dismissProgressDialog(progressDialog);
        progress_handler.removeCallbacks(progress_runnable);
        updateTourneyStatus();
    }

    @Override
    public void onDialogClosed() {
    }

    /**
     * Builds the same dropdown payload twice and sends it through both CTEventSender and the app's
     * event callback. Failures are only printed.
     */
    public void sendRegisterEvent(TourneyGameDefStatus gameDefStatus, String buttonName) {
        try {

            CTEventSender.getInstance().sendEvent("Rummy_c_TourneyCardRegister",
                    CTEncoder.getInstance().buildTourneyDropdownEvent(gameDefStatus, buttonName, isPrizeDropDownClicked, isLevelsDropDownClicked, isFormatDropDownClicked, container));

            ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_TourneyCardRegister",
                    CTEncoder.getInstance().buildTourneyDropdownEvent(gameDefStatus, buttonName, isPrizeDropDownClicked, isLevelsDropDownClicked, isFormatDropDownClicked, container));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to "NA" when the player lookup throws or the code is null or empty, so the
     * request builders get a non-empty string.
     */
    public String getPlayerId() {
        String playerId = "NA";
        try {
            playerId = container.getPlayer().getpUserCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(playerId)) {
            return playerId;
        } else {
            return "NA";
        }
    }

    /**
     * Returns 0 when the status is neither registration kind or no level matches; with duplicate
     * level numbers, the last match wins. getLevelStartingChips and getLevelTime search the same
     * lists the same way, returning 0 chips or an empty time when nothing matches.
     */
    public int getLevelEntryFee(int levelNo, String regStatus) {
        int entryFee = 0;
        if (regStatus.equalsIgnoreCase("Late Register")) {
            for (int i = 0; i < lateRegistrationLevels.size(); i++) {
                if (lateRegistrationLevels.get(i).getLevelName() == levelNo) {
                    entryFee = lateRegistrationLevels.get(i).getEntry();
                }
            }
        } else if (regStatus.equalsIgnoreCase("Re-Register")) {
            for (int i = 0; i < reRegistrationLevels.size(); i++) {
                if (reRegistrationLevels.get(i).getLevelName() == levelNo) {
                    entryFee = reRegistrationLevels.get(i).getEntry();
                }
            }
        }
        return entryFee;
    }

    public int getLevelStartingChips(int levelNo, String regStatus) {
        int startingChips = 0;
        if (regStatus.equalsIgnoreCase("Late Register")) {
            for (int i = 0; i < lateRegistrationLevels.size(); i++) {
                if (lateRegistrationLevels.get(i).getLevelName() == levelNo) {
                    startingChips = lateRegistrationLevels.get(i).getEntryChips();
                }
            }
        } else if (regStatus.equalsIgnoreCase("Re-Register")) {
            for (int i = 0; i < reRegistrationLevels.size(); i++) {
                if (reRegistrationLevels.get(i).getLevelName() == levelNo) {
                    startingChips = reRegistrationLevels.get(i).getEntryChips();
                }
            }
        }
        return startingChips;
    }

    public final String getLevelTime(int levelNo, String regStatus) {
        String levelTime = "";

        if (regStatus.equalsIgnoreCase("Late Register")) {
            for (int i = 0; i < lateRegistrationLevels.size(); i++) {
                if (lateRegistrationLevels.get(i).getLevelName() == levelNo) {
                    levelTime = lateRegistrationLevels.get(i).getStartTime();
                }
            }
        } else if (regStatus.equalsIgnoreCase("Re-Register")) {
            for (int i = 0; i < reRegistrationLevels.size(); i++) {
                if (reRegistrationLevels.get(i).getLevelName() == levelNo) {
                    levelTime = reRegistrationLevels.get(i).getStartTime();
                }
            }
        }
        return levelTime;
    }

    public void setTourneyStatusButton(Button btn_tourneyStatus) {
        this.btn_tourneyStatus = btn_tourneyStatus;
    }

    public final void showOutsideAppMessage(View view) {
        new LobbyAlertDialog(context, 28, StringManager.getInstance().getLobbyData().get(LobbyStrings.outSideAppMsg));
    }

    /**
     * Replaces the model without refreshing any view, so the update methods must be called
     * afterwards to show the new data.
     */
    public void setTourneyInfoModel(TourneyInfoModel tourneyInfoModel) {
        this.tourneyInfoModel = tourneyInfoModel;
    }

    public TourneyInfoModel getTourneyInfoModel() {
        return tourneyInfoModel;
    }

    /** The dialog's root layout, hidden while the registration sheet is over it. */
    public RelativeLayout getStakeLayout() {
        return tourney_rel;
    }

    /**
     * Joins the tourney's entry types into one text. Cash amounts are formatted with true and ace
     * point amounts with false. With showFreeOnly, ace point entries add nothing and no " / "
     * separators are added. A formatted "0" becomes "Free", and text that is exactly "Free / Free"
     * collapses to "Free". For example, cash "0" plus ace point 50 gives "Free / " followed by the
     * formatted 50, or just "Free" with showFreeOnly. Missing or empty entry types, or any
     * exception, give "".
     */
    public String buildEntryTypeText(boolean showFreeOnly) {
        try {
            StringBuilder entryBuilder = new StringBuilder();

            if (tourneyInfoModel == null || tourneyInfoModel.getEntryTypes() == null || tourneyInfoModel.getEntryTypes().isEmpty()) {
                return entryBuilder.toString();
            }

            ListIterator<EntryTypesInfo> entryTypeInfoListIterator = tourneyInfoModel.getEntryTypes().listIterator();
            while (entryTypeInfoListIterator.hasNext()) {
                EntryTypesInfo typesInfo = entryTypeInfoListIterator.next();
                String entryAmt = typesInfo.getAmount();
                String entryType = typesInfo.getType().toLowerCase();
                String entryFeeTxt = "";

                if (entryType.equalsIgnoreCase("cash")) {
                    entryFeeTxt = TourneyLobbyUtils.INSTANCE.formatAmount(entryAmt, true);
                } else if (entryType.equalsIgnoreCase("acepoint")) {
                    if (!showFreeOnly) {
                        entryFeeTxt = TourneyLobbyUtils.INSTANCE.formatAmount(entryAmt, false);
                    }
                }

                if (entryFeeTxt.equalsIgnoreCase("0")) {
                    entryBuilder.append("Free");
                } else {
                    entryBuilder.append(entryFeeTxt);
                }

                if (!showFreeOnly) {
                    if (entryTypeInfoListIterator.hasNext()) {
                        entryBuilder.append(" / ");
                    }
                }

                if (entryBuilder.toString().equalsIgnoreCase("free / free")) {
                    entryBuilder = new StringBuilder();
                    entryBuilder.append("Free");
                }
            }

            return entryBuilder.toString();
        } catch (Exception e) {
            RummyLogger.logException(e);
            return "";
        }
    }

    /**
     * Static accessor for the context stored at construction.
     */
    public static Context getDialogContext(StakeTourneyDialog dialog) {
        return dialog.context;
    }
}
