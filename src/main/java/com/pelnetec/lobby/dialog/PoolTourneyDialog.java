/*
 * Shows the details of one pool tourney in a full-screen dialog, and uses a single status button
 * to register, unregister, join or set a reminder. The constructor calls setupDialog, which
 * inflates the layout and fills the detail rows from the timings data and the game-def status. It
 * then calls updateRegistrationButtonStatus, which turns the tourney status and the player's set
 * of registered tourneys into a button label and style. Clicks are later routed by comparing that
 * label text, so the labels written in one place and compared in the other must stay identical.
 * Registration goes through the lobby listener, the voucher helper, or sendRegisterRequest;
 * sendRegisterRequest shows a progress dialog that onSuccess, onFailure2 or a timer clears.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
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
import com.pelnetec.lobby.clickeventmanager.LobbyClickEventManager;
import com.pelnetec.lobby.domain.ActiveGame;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.handlers.EntryTypesInfo;
import com.pelnetec.lobby.listeners.CustomClickListner;
import com.pelnetec.lobby.messages.MessageSendHandler;
import com.pelnetec.lobby.pojo.lobby.TTimingsData;
import com.pelnetec.lobby.pojo.lobby.TourneyGameDefStatus;
import com.pelnetec.lobby.pojo.lobby.TourneyStartModel;
import com.pelnetec.lobby.pojo.tourney.CalendarModel;
import com.pelnetec.lobby.uidialogs.DisplayAlertDialog;
import com.pelnetec.lobby.uidialogs.ImmersiveDialog;
import com.pelnetec.lobby.uiutils.DisplayUtils;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

/**
 * The dialog is its own click listener and, through ImmersiveDialog, gets the onSuccess,
 * onFailure2 and onDialogClosed callbacks. Every view field is bound once in setupDialog, so the
 * other methods assume the constructor has run and the layout inflated without error.
 */
public class PoolTourneyDialog extends ImmersiveDialog implements
        View.OnClickListener {
    private static final String TAG = "PoolTourneyDialog";
    private TextView tv_msg, tv_statusMsg;
    private ImageView shareImgPool;
    private Button btn_ok, btn_cancel;
    private Button btn_registration;
    private RelativeLayout rl_tourney_parent;
    /**
     * Looked up once when the dialog is built. It supplies the player, the player's registered
     * tourney names, the active tables, the origin marker and the confirm dialog currently
     * tracked.
     */
    private ApplicationContainer container = ((ApplicationContainer) ApplicationContext
            .getInstance().getAbstractContainer());
    /**
     * Encoder chosen for a production or non-production build; sendRegisterRequest looks up its
     * own local encoder the same way instead of reading this field.
     */
    LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator
            .getInstance().getEncoder("Lobby",
                    FlavorUtils.getInstance().isProductionBuild());
    /**
     * Share text set by updateRegistrationButtonStatus for the current status. A cancelled tourney
     * or an unmatched status leaves it unchanged, and the share button sends whatever value it
     * holds at that moment.
     */
    private String shareMessage;
    /**
     * Last register or unregister message built by sendRegisterRequest, kept so it can be logged
     * and then sent.
     */
    private String tourneyRegisterProtocol;
    /**
     * Substituted for the <DEEP_LINK> placeholder in every share text.
     */
    private final String tourneyShareDeepLink = ConfigRummy.getInstance().getRummyCallbacks().getMyTourneysUrl();
    /**
     * Becomes true the first time the format row is toggled on a turbo tourney and is never reset;
     * sendRegisterEvent passes it into the register analytics payload.
     */
    private boolean isFormatDropDownClicked=false;

    private TextView tv_ifAnnounced;
    private RelativeLayout rl_tourneylayout;

    /**
     * cancel_remind_button_layout is bound in setupDialog and handed out through
     * getCancelRemindLayout.
     */
    private LinearLayout ll_tourneyinfo_format, ll_tourneyinfo_turborules, cancel_remind_button_layout;
    private ImageView iv_tourneyinfo_is_turbo, iv_tourneyinfo_turboDropdown, closeQaulifier;
    private TextView poolTourneyTurboRulesTv;
    private LinearLayout.LayoutParams params_level;
    private RelativeLayout tourney_show_if_announced_rel;
    private RelativeLayout tourneyGVLayout, tourney_rel;
    private ProgressDialog progressDialog;
    /**
     * Handler bound to the looper of the thread that builds the dialog. It runs progress_runnable
     * after the registration timeout, so the spinner is removed even if no reply arrives.
     */
    private Handler progress_handler = new Handler();
    private Runnable progress_runnable = new Runnable() {
        @Override
        public void run() {
            hideProgressDialog();
        }
    };

    private TLobbyListener tLobbyListener;
    private Button mRemindMeButton;
    /**
     * Final, so refreshTourney cannot replace it. The format, rejoin, prize, winners and entry
     * rows keep the values they had at construction.
     */
    private final TTimingsData tTimingsData;
    /**
     * Replaced by refreshTourney, and read by every status, register and join path.
     */
    private TourneyGameDefStatus tourneyGameDefStatus;
    private Context context;
    /**
     * Alias of this, used by setupDialog and the anonymous listeners to reach the dialog.
     */
    private final PoolTourneyDialog poolTourneyDialog = this;

    /**
     * The fields are assigned before setupDialog because it reads tTimingsData,
     * tourneyGameDefStatus, context and the listener while binding views.
     */
    public PoolTourneyDialog(Context context, TTimingsData tTimingsData, TourneyGameDefStatus tourneyGameDefStatus, TLobbyListener tLobbyListener) {
        super(context);
        this.tTimingsData = tTimingsData;
        this.tourneyGameDefStatus = tourneyGameDefStatus;
        this.context = context;
        this.tLobbyListener = tLobbyListener;
        setupDialog();
    }

    /**
     * Returns the player's selected tourney sub type, not a name. It falls back to "NA" when the
     * lookup throws (for example with no player) or the value is null or empty.
     * sendRegisterRequest puts this value into the register message.
     */
    public String getPlayerName() {
        String playername = "NA";
        String tempPlayerName = "NA";
        try {
            tempPlayerName = container.getPlayer()
                    .getSelectedTourneySubType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(tempPlayerName)) {
            playername = tempPlayerName;
        }

        return playername;
    }

    /**
     * Hidden in setupDialog. updateRegistrationButtonStatus shows it only for a registered player
     * in a registering or full tourney.
     */
    public Button getRemindMeButton() {
        return mRemindMeButton;
    }

    public TTimingsData getTourneyTimings() {
        return tTimingsData;
    }

    /**
     * Dismisses through LobbyUtils and keeps the returned reference, then cancels the pending
     * timeout so the next showProgressDialog starts a fresh timer.
     */
    public void hideProgressDialog() {
       progressDialog = LobbyUtils.getInstance().dismissProgressDialog(progressDialog);
        progress_handler.removeCallbacks(progress_runnable);
    }

    /**
     * Joins a running tourney. It reopens the player's existing table for this tourney if one is
     * open; otherwise it asks GameJoinRequestHandler to start the game. A blocked or self-excluded
     * player returns here with nothing shown.
     */
    public final void joinTourney(TTimingsData pTimings) {
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        Player player = container.getPlayer();
        if (player != null && (player.isUserAccountBlocked() || player.isSelfExcluded())) {
            return;
        }

        // Without a sharding server for this tourney the join is dropped, and only a diagnostic
        // lobby message is sent.
        if (LobbyUtils.getInstance().hasShardingServer(pTimings.getTourneyName())) {
            TourneyStartModel mTourneyStartModel = new TourneyStartModel();
            String tourneyId = pTimings.getTourneyName();
            String type = tourneyGameDefStatus.getTourneyType();
            String tourneyTabType = pTimings.getPoolSubType();
            String rejoinPool = pTimings.getRejoinAmount();
            mTourneyStartModel.setTourneyID(tourneyId);
            // The "no" table id, together with the tourney id, type, pool sub type and rejoin
            // amount, forms the start request used when no table exists yet.
            mTourneyStartModel.setTableId("no");
            mTourneyStartModel.setType(type);
            mTourneyStartModel.setTourneyTabType(tourneyTabType);
            mTourneyStartModel.setRejoinPool(rejoinPool);
            ActiveGame activeGame = new ActiveGame();
            activeGame.setTourneyGame(true);
            activeGame.setTourneyStartModel(mTourneyStartModel);

            Table activeTable = null;
            boolean hasActiveTable = false;
            Map<String, Table> gameTablesMap = container.getGameTablesMap();
            // Only tourney tables are checked. Each one's game-def status is cast to
            // TourneyStartModel and matched on tourney id ignoring case; the first match ends the
            // search.
            for (Table _activeTable : gameTablesMap.values()) {
                if (_activeTable.isTourney()) {
                    TourneyStartModel _pLyrTSModel = (TourneyStartModel) _activeTable.getGameDefStatus();
                    if (_pLyrTSModel.getTourneyID().equalsIgnoreCase(tourneyId)) {
                        hasActiveTable = true;
                        activeTable = _activeTable;
                        break;
                    }
                }
            }

            if (hasActiveTable && activeTable != null) {
                TourneyUtils.openTableActivity(context, activeTable);
            } else {
                GameJoinRequestHandler.getInstance().startGame(context, mTourneyStartModel, "", false, null, 6, null);
            }
        } else {
            try {
                // With a null player the string concatenation throws, and the catch only prints
                // the trace, so nothing is sent.
                MessageSendHandler.getInstance().sendLobbyMessage("Lobby", "DB#No IP details found! Join tourney fail for " + pTimings.getTourneyName() +   ":" + player.getPlayerName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed join validation stops here. Otherwise the tag "Register" (any case) asks for
     * confirmation first, and any other tag sends the register or unregister request at once.
     */
    public void handleRegisterClick(String tag) {
        TourneyJoinValidations validations = new TourneyJoinValidations(container);
        boolean isValidJoin = validations.validateJoin(this.tourneyGameDefStatus);
        if (!isValidJoin)
            return;

        if (tag.equalsIgnoreCase("Register")) {
            showRegisterConfirmDialog();
        } else {
            sendRegisterRequest();
        }
    }

    /**
     * Toggles the player's registration and shows the progress dialog first; onSuccess, onFailure2
     * or the timeout clears it.
     */
    public final void sendRegisterRequest() {
        showProgressDialog();
        LobbyEncoder lobbyEncoder = (LobbyEncoder) EncoderLocator.getInstance().getEncoder("Lobby",
                FlavorUtils.getInstance().isProductionBuild());
        ApplicationContainer container = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
        // The two conditions are exact opposites, so a register or unregister message is always
        // built before the send. For example, a tourney already in the registered set produces an
        // unregister message.
        if (!container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName())) {
            tourneyRegisterProtocol = lobbyEncoder.buildTourneyRegisterAtMessage(
                    tourneyGameDefStatus.getTourneyName(), getPlayerName(), "lobby_Tourney", "cash");
        } else if (container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName())) {
            tourneyRegisterProtocol = lobbyEncoder.buildTourneyUnRegisterMessage(
                    tourneyGameDefStatus.getTourneyName());
        }
        DisplayUtils.getInstance().logDebug(TAG, "tourneypoolregister" + tourneyRegisterProtocol);
        MessageSendHandler.getInstance().sendLobbyMessage("Lobby", tourneyRegisterProtocol);

        // The analytics event is logged after the send, whichever message went out.
        ConfigRummy.getInstance().getApxorCallbacks().logEvent(
                "Rummy_TourneyRegisterClicked", new ApxorEventMapEncoder().buildTourneyTypeEvent(tourneyGameDefStatus));
    }

    /**
     * Sends the same event name and payload to two analytics sinks. A failure while building or
     * sending either one is printed and swallowed, so registration is not affected.
     */
    public void sendRegisterEvent(TourneyGameDefStatus _tourneyGameDefStatus, String commonLocation) {
        try {
            CTEventSender.getInstance().sendEvent(
                    "Rummy_c_TourneyCardRegister",
                    CTEncoder.getInstance().buildTourneyDropdownEvent(_tourneyGameDefStatus, commonLocation, false, false, isFormatDropDownClicked, container));
            ConfigRummy.getInstance().getRummyCallbacks().logAppEvent(
                    "Rummy_c_TourneyCardRegister",
                    CTEncoder.getInstance().buildTourneyDropdownEvent(_tourneyGameDefStatus, commonLocation, false, false, isFormatDropDownClicked, container));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRegistrationButton(Button btn_registration) {
        this.btn_registration = btn_registration;
    }

    /**
     * Enabling picks the background from the current label. A label containing "Cash" keeps its
     * background, "Cancel Registration" or "Cancel Reg" gets the no-style selector, and anything
     * else gets the yes-style selector; text colour, clickability and full alpha follow. Disabling
     * sets the disabled gradient and colours but leaves alpha as it was. Set the label before
     * calling this.
     */
    public void setButtonActiveStyle(Button btn, boolean isEnable) {
        if (isEnable) {
            if (!btn.getText().toString().contains("Cash")) {
                if (btn.getText().toString().equalsIgnoreCase("Cancel Registration") || btn.getText().toString().equalsIgnoreCase("Cancel Reg"))
                    btn.setBackgroundResource(R.drawable.generic_no_button_selector);
                else
                    btn.setBackgroundResource(R.drawable.generic_yes_button_selector);
            }
            btn.setTextColor(context.getResources().getColor(R.color.generic_yes_button_txt_color));
            btn.setClickable(true);
            btn.setEnabled(true);
            btn.setAlpha(1.0f);
        } else {
            btn.setBackgroundResource(R.drawable.disable_button_gradient);
            btn.setTextColor(context.getResources().getColor(R.color.inactive_btn_text));
            btn.setClickable(false);
            btn.setEnabled(false);
        }
    }

    /**
     * Called from the constructor. It binds every view, fills the detail rows, sets the status
     * button and wires all listeners. Any exception stops the remaining setup and goes to
     * handleException, which leaves later views unbound and their listeners unset.
     */
    public void setupDialog() {
        try {
             poolTourneyDialog.setOnDismissListener(this);
             // Android requires requestWindowFeature before setContentView, so these two calls
             // must stay in this order.
             poolTourneyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
             poolTourneyDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
             poolTourneyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
             poolTourneyDialog.setContentView(R.layout.new_tourney_qualifier_dialog);
             poolTourneyDialog.setCanceledOnTouchOutside(false);
             poolTourneyDialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideUpAndDownAnimation;

            // On tablets the panel width comes from the window height. A height of 800 is inside
            // the 790–820 band, so the factor is 1.0 and the width 800. A height of 1200 gives
            // 1200 / 1.2 = 1000. Height wraps its content and the panel is centred horizontally.
            if (DisplayUtils.getInstance().isTablet()) {
                Point windowSize = DisplayUtils.getInstance().getWindowSize(getContext(), true);
                int windowwidth = windowSize.x;
                int windowheight = windowSize.y;
                DisplayUtils.getInstance().logDebug(TAG, "windowwidth : " + windowwidth + " | windowheight : " + windowheight);
                float factor = 1.2f;
                if (windowheight > 790 && windowheight < 820) {
                    factor = 1.0f;
                }

                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((int) (windowheight / factor), RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                this.findViewById(R.id.tourneypool_dialog_parent).setLayoutParams(param);
            }

            closeQaulifier = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_dialog_close);
            btn_registration = poolTourneyDialog.findViewById(R.id.cash_tourney_main_details_status_button);
            this.setRegistrationButton(btn_registration);
            tourney_rel = findViewById(R.id.tourney_rel);
            rl_tourneylayout = findViewById(R.id.cash_tourney_main_details_status_layout);
            params_level = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ll_tourneyinfo_format = poolTourneyDialog.findViewById(R.id.cash_tourney_main_details_parent_start_main_ll);
            cancel_remind_button_layout = poolTourneyDialog.findViewById(R.id.cancel_remind_button_layout);
            // Initializing views for turbo
            iv_tourneyinfo_is_turbo = poolTourneyDialog.findViewById(R.id.iv_tourneyinfo_qualifier_is_turbo);
            iv_tourneyinfo_turboDropdown = poolTourneyDialog.findViewById(R.id.iv_tourneyinfo_qualifier_turbo_dropdown);
            ll_tourneyinfo_turborules = poolTourneyDialog.findViewById(R.id.ll_tourneyinfo_qualifier_turborules);
            poolTourneyTurboRulesTv = poolTourneyDialog.findViewById(R.id.pool_tourney_turbo_rules_tv);

            tourney_show_if_announced_rel = poolTourneyDialog.findViewById(R.id.tourney_show_if_announced_rel);
            // Starts hidden; updateRegistrationButtonStatus shows it only when an announced date
            // is present.
            tourney_show_if_announced_rel.setVisibility(View.GONE);

            shareImgPool = poolTourneyDialog.findViewById(R.id.shareImgPool);

            tv_ifAnnounced = poolTourneyDialog.findViewById(R.id.tourney_show_if_announced_text);
            TextView tourneyName = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_dialog_title_tv);
            tourneyName.setText(tourneyGameDefStatus.getTourneyDesc());
            TextView tourneyId = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_details_tourney_id);
            tourneyId.setText("Tourney ID : " + tourneyGameDefStatus.getTourneyName());
            TextView tourney_qaulifier_main_details_format_field_value = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_main_details_format_field_value);
            tourney_qaulifier_main_details_format_field_value.setText(tTimingsData.getPoolSubType());
            TextView tourney_qaulifier_main_details_description_value = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_main_details_description_value);
            tourney_qaulifier_main_details_description_value.setText("" + tourneyGameDefStatus.getTourneyDesc());
            TextView tourney_qaulifier_main_details_players_value = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_main_details_start_name_value);
            // The start date is expected as year-weekday-day-month, a space, then the time, the
            // same layout parsed in updateRegistrationButtonStatus. It is reordered to
            // day-month-two-digit year, time, then weekday in brackets. Fewer than four
            // dash-separated parts, or no space, throws and ends setupDialog.
            String[] date = tourneyGameDefStatus.getTourneyStartDate().trim().split(" ");
            String day[] = date[0].split("-");
            tourney_qaulifier_main_details_players_value.setText(day[2] + "-" + day[3] + "-" + day[0].substring(2) + " " + date[1] + "(" + day[1] + ")");
            TextView tourney_qaulifier_main_details_entry_value = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_main_details_entry_value);

            closeQaulifier.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {
                @Override
                public void fireEvent(View view) throws Exception {
                    if (poolTourneyDialog != null && poolTourneyDialog.isShowing()) {
                        poolTourneyDialog.dismiss();
                        // When the dialog was opened from the home page, closing it also restores
                        // the home fragment in the lobby activity. The origin marker is then
                        // cleared so later closes skip this step.
                        if (!container.getTourneyDetailsFrom().equalsIgnoreCase("") && "homePage".equalsIgnoreCase(container.getTourneyDetailsFrom())) {
                            if (context instanceof RummyLobbyActivity) {
                                RummyLobbyActivity lobbyActivity = (RummyLobbyActivity) context;
                                lobbyActivity.showHomeFragment(null);
                            }
                            container.setTourneyDetailsFrom("");
                        }
                    }
                }
            });
            shareImgPool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the current shareMessage, then sends share analytics using "NA" for
                    // id and description when no status is held.
                    LobbyUtils.getInstance().shareText(context, v, shareMessage);
                    String tourneyId = "NA", tourneyDesc = "NA";
                    if (tourneyGameDefStatus != null) {
                        tourneyId = tourneyGameDefStatus.getTourneyName();
                        tourneyDesc = tourneyGameDefStatus.getTourneyDesc();
                    }
                    LobbyUtils.getInstance().sendTourneyShareEvent("Tourney_Lobby_Dialog", tourneyId, tourneyDesc);
                    ConfigRummy.getInstance().getApxorCallbacks().logEvent("Rummy_TourneyShareClicked", new ApxorEventMapEncoder().buildTourneyIdEvent(tourneyGameDefStatus));
                }
            });

            CustomFontUtils.getInstance().applyFont(context, tourneyName, 2);
            CustomFontUtils.getInstance().applyFont(context, btn_registration, 2);

            mRemindMeButton = findViewById(R.id.remindMeButton);
            // Hidden until updateRegistrationButtonStatus finds a registered player.
            mRemindMeButton.setVisibility(View.GONE);

            DisplayUtils.getInstance().logDebug(getClass().getSimpleName(), "The Tourney Voucher Value is " + tTimingsData.getGiftVoucherEnabled());
            // Must run after the views and remind button are bound, and before the click listener
            // below reads the label it sets.
            updateRegistrationButtonStatus();

            // Only the first "^" is replaced by a space, so "100^Cash" becomes "100 Cash"; any
            // later carets stay.
            String entryFee = tTimingsData.getEntryDesc();
            if (entryFee.contains("^")) {
                StringBuilder entryStr = new StringBuilder(entryFee);
                entryStr.setCharAt(entryFee.indexOf("^"), ' ');
                entryFee = entryStr.toString();
            }
            // Gift-voucher tourneys show the fee built from the entry types. "0" or "free" shows
            // "Free". Otherwise the game-def entry, with a rupee sign, is struck through and
            // followed by "Free": an entry of 500 gives "₹500 Free", with the strike over its
            // first four characters.
            if (GVHelper.INSTANCE.findGV(tourneyGameDefStatus.getTourneyName()) != null) {
                entryFee = getEntryFeeText(tTimingsData);
                if (entryFee.equalsIgnoreCase("0") || entryFee.equalsIgnoreCase("free"))
                    entryFee = "Free";
                else
                    entryFee = "\u20b9" + tourneyGameDefStatus.getTourneyEntry();
                if (entryFee.equalsIgnoreCase("Free")) {
                    tourney_qaulifier_main_details_entry_value.setText(entryFee);
                } else
                    try {
                        SpannableString mSpanableString = new SpannableString(entryFee + " " + "Free");
                        StrikethroughSpan mStrikethroughSpan = new StrikethroughSpan();
                        // EXCLUSIVE_EXCLUSIVE keeps the strike from spreading to text inserted at
                        // either edge of the span.
                        mSpanableString.setSpan(mStrikethroughSpan, 0, entryFee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tourney_qaulifier_main_details_entry_value.setText(mSpanableString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            } else {
                // For other tourneys, freeroll tabs use the fee built from the entry types to
                // detect a free entry, while non-free texts show the caret-cleaned entry
                // description.
                String refinedEntryFee = getEntryFeeText(tTimingsData);
                if (tourneyGameDefStatus.getTourneyTabType().equalsIgnoreCase("freeroll")) {
                    if (refinedEntryFee.equalsIgnoreCase("0") || refinedEntryFee.equalsIgnoreCase("free")) {
                        // On a free freeroll, voucher flag "1" shows "Tourney Voucher" only to
                        // players whose type is "Regular"; everyone else sees "Free". Flag "2"
                        // always shows "Tourney Voucher Only", and any other flag shows "Free".
                        if (tourneyGameDefStatus.getGiftVoucherEnabled().equalsIgnoreCase("1")) {
                            if (container.getPlayer().getpType().equalsIgnoreCase("Regular")) {
                                tourney_qaulifier_main_details_entry_value.setText("Tourney Voucher");
                            } else {
                                tourney_qaulifier_main_details_entry_value.setText("Free");
                            }
                        } else if (tourneyGameDefStatus.getGiftVoucherEnabled().equalsIgnoreCase("2"))
                            tourney_qaulifier_main_details_entry_value.setText("Tourney Voucher Only");
                        else
                            tourney_qaulifier_main_details_entry_value.setText("Free");
                    } else {
                        // Paid freerolls and non-freeroll tabs share this rule: flag "1" appends
                        // ", Tourney Voucher" to the fee, "2" replaces it with "Tourney Voucher
                        // Only", and anything else shows the fee alone.
                        if (tourneyGameDefStatus.getGiftVoucherEnabled().equals("1"))
                            tourney_qaulifier_main_details_entry_value.setText(entryFee + " , Tourney Voucher");
                        else if (tourneyGameDefStatus.getGiftVoucherEnabled().equals("2"))
                            tourney_qaulifier_main_details_entry_value.setText("Tourney Voucher Only");
                        else
                            tourney_qaulifier_main_details_entry_value.setText(entryFee);
                    }

                } else {

                    if (tourneyGameDefStatus.getGiftVoucherEnabled().equals("1"))
                        tourney_qaulifier_main_details_entry_value.setText(entryFee + " , Tourney Voucher");
                    else if (tourneyGameDefStatus.getGiftVoucherEnabled().equals("2"))
                        tourney_qaulifier_main_details_entry_value.setText("Tourney Voucher Only");
                    else
                        tourney_qaulifier_main_details_entry_value.setText(entryFee);
                }
            }

            TextView tourney_qaulifier_main_details_rejoin_value = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_main_details_rejoin_value);
            tourney_qaulifier_main_details_rejoin_value.setText("" + tTimingsData.getRejoinAmount());

            String tourney_qaulifier_banner_image_url = tTimingsData.getTargetTourney();
            TextView tourney_qaulifier_main_details_winner_prize_value = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_main_details_winner_prize_value);
            String prizeText = "";
            // "(RS)" marks become a rupee sign. A null or blank prize leaves the text empty.
            if (tTimingsData.getEachPlayerPrize() != null && !tTimingsData.getEachPlayerPrize().isBlank())
                prizeText = (tTimingsData.getEachPlayerPrize().replace("(RS)", "\u20b9"));

            // With no target tourney ("NA" or empty) only the prize shows. Otherwise the entry to
            // the target is added: prize "(RS)200" with target "Final" gives "₹200 + Entry to
            // Final", and an empty prize gives just "Entry to Final".
            if ("NA".equalsIgnoreCase(tourney_qaulifier_banner_image_url) || "".equalsIgnoreCase(tourney_qaulifier_banner_image_url)) {
                tourney_qaulifier_main_details_winner_prize_value.setText(prizeText);
            } else {
                String bannerText = ("Entry to " + tourney_qaulifier_banner_image_url);
                if (!prizeText.isEmpty())
                    bannerText = prizeText + " + " + bannerText;

                tourney_qaulifier_main_details_winner_prize_value.setText(bannerText);
            }

            TextView tourney_qaulifier_main_details_winners_value = poolTourneyDialog.findViewById(R.id.tourney_qaulifier_main_details_winners_value);
            tourney_qaulifier_main_details_winners_value.setText("" + tTimingsData.getTotalWinners());
            // The label set by updateRegistrationButtonStatus decides the action. Every label
            // compared here, ignoring case, must match the text written there.
            btn_registration.setOnClickListener(new CustomClickListner(LobbyClickEventManager.getInstance()) {

                @Override
                public void fireEvent(View view) throws Exception {
                    String eventName = LobbyUtils.getInstance().getTourneyEventName(tourneyGameDefStatus.getTourneyTabType());
                    boolean isRegistering = tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("reg") || tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Registering");
                    boolean isRegistered = container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName());
                    // For a registering tourney the player has not joined, LobbyUtils may take
                    // over the click by returning true, and then nothing else runs.
                    if (isRegistering && !isRegistered) {
                        if (LobbyUtils.getInstance().handleJoinCheckWithoutTable(context, eventName, null)) {
                            return;
                        }
                    }

                    // "Join" joins, or reopens the table, and closes this dialog.
                    if (btn_registration.getText().toString().equalsIgnoreCase("Join")) {
                        joinTourney(tTimingsData);
                        PoolTourneyDialog.this.dismiss();
                    } else {
                        // Ace-point tourneys compare the player's points with the entry before any
                        // register path runs. Both values are parsed as integers, so non-numeric
                        // text throws out of fireEvent.
                        if (tourneyGameDefStatus.getTourneyTabType().equalsIgnoreCase("Acepoint".toUpperCase()) &&
                                Integer.parseInt(container.getPlayer().getAceLevel().getAcePoints()) < Integer.parseInt(tourneyGameDefStatus.getTourneyEntry())) {
                            new DisplayAlertDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, "AcePointsTourney", 1)
                                    .showAlert("Sorry, you do not have enough ace points to register to the tournament.");
                            return;
                        } else if (btn_registration.getText().toString().equalsIgnoreCase("Register") || btn_registration.getText().toString().equalsIgnoreCase("Register using Voucher")) {
                            GVModel mGvModel = GVHelper.INSTANCE.findGV(tourneyGameDefStatus.getTourneyName());
                            // Gift-voucher tourneys register directly through TourneyLobbyUtils.
                            // Others go to the lobby listener: "Register using Voucher" starts the
                            // status flow, and plain "Register" starts a registration with false
                            // as the first argument. The register analytics event follows in every
                            // case.
                            if (mGvModel != null) {
                                TourneyLobbyUtils.INSTANCE.registerForTourney(container, tourneyGameDefStatus, mGvModel);
                            }else{
                                if (btn_registration.getText().toString().equalsIgnoreCase("Register using Voucher"))
                                    tLobbyListener.onTourneyStatus(tourneyGameDefStatus);
                                else
                                    tLobbyListener.onTourneyRegistration(false, tourneyGameDefStatus, container.getPlayer().getSelectedTourneySubType());
                            }
                            sendRegisterEvent(tourneyGameDefStatus, "Register");

                        } else if (btn_registration.getText().toString().equalsIgnoreCase("Remind Me")) {
                            // Sit&Go tabs, read from the container's status rather than this
                            // dialog's field, get no reminder, but the calendar analytics event is
                            // still sent.
                            if (!container.getTourneyGameDefStatus().getTourneyTabType().equalsIgnoreCase("Sit&Go")) {
                                if (TourneyReminderUtils.getInstance().hasCalendarPermission(context))
                                    TourneyReminderUtils.getInstance().addTourneyReminder(context, tourneyGameDefStatus, "");
                                else
                                    new LobbyAlertDialog(context, 9010, StringManager.getInstance().getLobbyData().get(LobbyStrings.INVITE_CALENDAR_INFO_TEXT)).show();
                            }
                            LobbyUtils.getInstance().sendTourneyCalendarEvent(container.getTourneyGameDefStatus(), "Add_to_my_calendar", "t_Lobby");
                        } else {
                            // Any remaining label, such as "Cancel Registration" or "Cancel Reg",
                            // calls the listener with true.
                            tLobbyListener.onTourneyRegistration(true, tourneyGameDefStatus, container.getPlayer().getSelectedTourneySubType());
                        }
                    }

                }
            });

            // Tapping the format row toggles the turbo rules panel; for non-turbo timings it only
            // keeps the panel hidden.
            ll_tourneyinfo_format.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    toggleTurboRules();
                }
            });

            // Same reminder flow as the "Remind Me" label but without the Sit&Go check. Without
            // calendar permission an alert with the calendar info text is shown instead.
            mRemindMeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (TourneyReminderUtils.getInstance().hasCalendarPermission(context))
                        TourneyReminderUtils.getInstance().addTourneyReminder(context, tourneyGameDefStatus, "");
                    else
                        new LobbyAlertDialog(context, 9010, StringManager.getInstance().getLobbyData().get(LobbyStrings.INVITE_CALENDAR_INFO_TEXT)).show();
                    LobbyUtils.getInstance().sendTourneyCalendarEvent(container.getTourneyGameDefStatus(), "Add_to_my_calendar", "t_Lobby");
                }
            });

            // Runs last because it needs the turbo views bound; it may also show the one-time
            // turbo tooltip.
            updateTurboIndicator(tTimingsData);
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().handleException(context, e);
        }
    }

    /**
     * Reuses or creates the progress dialog through LobbyUtils, then schedules progress_runnable
     * after TOURNEY_REG_PROGRESS_TIMER. Each call posts another timeout, and removeCallbacks in
     * hideProgressDialog clears all of them.
     */
    public void showProgressDialog() {
       progressDialog = LobbyUtils.getInstance().ensureProgressDialog(context, progressDialog);
        progress_handler.postDelayed(progress_runnable, StringConstants.TOURNEY_REG_PROGRESS_TIMER);
    }

    /**
     * Shows the register confirmation dialog.
     */
    public final void showRegisterConfirmDialog() {
        // The container tracks one confirm dialog at a time: any tracked one still showing is
        // dismissed, and this one takes its place.
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        if (container.getTourneyCurrentShowingDialog() != null && container.getTourneyCurrentShowingDialog().isShowing()) {
            container.getTourneyCurrentShowingDialog().dismiss();
        }
        container.setTourneyCurrentShowingDialog(dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_trans_bg);
        dialog.setContentView(R.layout.new_tourney_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        TextView tourneyName = (TextView) dialog.findViewById(R.id.title_header);
        tv_statusMsg = (TextView) dialog.findViewById(R.id.statusalert);
        btn_ok = (Button) dialog.findViewById(R.id.yes);
        btn_cancel = (Button) dialog.findViewById(R.id.no);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.closeIV);
        iv_close.setVisibility(View.GONE);
        btn_ok.setText("Yes");
        btn_cancel.setText("No");
        // "Yes" closes the prompt and sends the register or unregister request; "No" only closes
        // it.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendRegisterRequest();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // rl_tourney_parent is assigned only here, so getPoolLayout returns null until this prompt
        // has been built once.
        rl_tourney_parent = (RelativeLayout) dialog.findViewById(R.id.rl_toourney_parent);
        if (DisplayUtils.getInstance().isTablet()) {
            Point windowsize = DisplayUtils.getInstance().getWindowSize(getContext(), true);
            int windowwidth = windowsize.x;
            ViewGroup.LayoutParams param = rl_tourney_parent.getLayoutParams();
            // On tablets the width is half the window width, so 1600 gives 800. The layout params
            // object is changed in place before show.
            param.width = (int) (0.50f * windowwidth);
        }

        CustomFontUtils.getInstance().applyFont(context, tourneyName, 2);
        CustomFontUtils.getInstance().applyFont(context, btn_ok, 2);
        CustomFontUtils.getInstance().applyFont(context, btn_cancel, 2);
        dialog.show();

    }
    /**
     * Acts only for turbo timings. Opening fills the rules text and switches to the open icon;
     * closing hides the panel and restores the closed icon. isFormatDropDownClicked is set on both
     * directions.
     */
    public final void toggleTurboRules() {
        try {
            if (tTimingsData.isTourneyTurboEnabled()) {

                if (ll_tourneyinfo_turborules.getVisibility() == View.GONE) {
                    ll_tourneyinfo_turborules.setVisibility(View.VISIBLE);
                    poolTourneyTurboRulesTv.setText((CharSequence) StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_TURBO_RULES));
                    iv_tourneyinfo_turboDropdown.setImageResource(R.drawable.menuopenicon);
                } else {
                    ll_tourneyinfo_turborules.setVisibility(View.GONE);
                    iv_tourneyinfo_turboDropdown.setImageResource(R.drawable.menucloseicon);
                }
                isFormatDropDownClicked= true;
            } else {
                ll_tourneyinfo_turborules.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().handleException(context, e);
        }
    }

    /**
     * Swaps in the new game-def status and refreshes only the turbo indicator from the given
     * timings. The button label and detail rows stay as they were until
     * updateRegistrationButtonStatus runs, for example from onFailure2.
     */
    public void refreshTourney(TTimingsData timings, TourneyGameDefStatus tourneyGameDefStatus) {
        try {
            this.tourneyGameDefStatus = tourneyGameDefStatus;
            updateTurboIndicator(timings);
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().handleException(context, e);
        }
    }

    /**
     * Maps the tourney status, compared ignoring case, and whether the player is registered to the
     * button label, enabled style, share text, remind button and announced-time row. A status that
     * matches no branch leaves the button unchanged and only hides the announced row.
     */
    public void updateRegistrationButtonStatus() {
        DisplayUtils.getInstance().logDebug(TAG, "Tourney Checking Flow has come to updateTLobbyButtonStatus status is " + tourneyGameDefStatus.getTourneyStatus());
        DisplayUtils.getInstance().logDebug(TAG, "Tourney Checking Flow has come to updateTLobbyButtonStatus contains tourney  " + container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName()));
        // The name and prize used in share texts come from the container's current status, not
        // from this dialog's field.
        String tourneyDesc = container.getTourneyGameDefStatus().getTourneyDesc();
        String tourneyPrizeMax = container.getTourneyGameDefStatus().getTourneyPrize();
        // Shorten the prize only from 1 lakh upward
        if (!tourneyPrizeMax.equalsIgnoreCase("TBA") && Double.parseDouble(tourneyPrizeMax) >= 1e5) {
            tourneyPrizeMax = LobbyUtils.getInstance().formatAmount(container.getTourneyGameDefStatus().getTourneyPrize(), false);
        }
        boolean isGvTourney, isAnnouncedTourney;
        tourney_show_if_announced_rel.setVisibility(View.GONE);

        isGvTourney = GVHelper.INSTANCE.findGV(tourneyGameDefStatus.getTourneyName()) != null;
        // Gift-voucher tourneys in "Announced" state are treated as registering, so they get a
        // register button rather than "Remind Me".
        isAnnouncedTourney = isGvTourney && tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Announced");
        if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("close")) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT)
                    .replace("<DEEP_LINK>", tourneyShareDeepLink);
            btn_registration.setText("Completed");
            setButtonActiveStyle(btn_registration, false);
        } else if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("reg")
                || tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Registering") || tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Register") || isAnnouncedTourney) {
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT).replace("<TOURNEY_NAME>", tourneyDesc).replace("<TOURNEY_PRIZE_MAX>", tourneyPrizeMax)
                    .replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (tourneyPrizeMax.equalsIgnoreCase("TBA"))
                shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT_WITH_TBA).replace("<TOURNEY_NAME>", tourneyDesc)
                        .replace("<DEEP_LINK>", tourneyShareDeepLink);

            String voucherEnable = tTimingsData.getGiftVoucherEnabled();
            // Voucher flag "2" always shows "Register using Voucher". Flag "1" shows it only for
            // gift-voucher tourneys. Anything else shows "Register".
            if (voucherEnable.equalsIgnoreCase("2"))// for Voucher Only
                btn_registration.setText("Register using Voucher");
            else {
                if (voucherEnable.equalsIgnoreCase("1")) {
                    if (isGvTourney) {
                        btn_registration.setText("Register using Voucher");
                    } else {
                        btn_registration.setText("Register");
                    }
                } else
                    btn_registration.setText("Register");
            }
            setButtonActiveStyle(btn_registration, true);
            // A registered player sees "Cancel Registration". Its background and colour are set
            // explicitly here, overriding the yes-style selector that setButtonActiveStyle applied
            // for the earlier label. The remind button is enabled only while no reminder exists
            // for the start time.
            if (container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName())) {
                shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_REGISTERED_SHARE_TEXT).replace("<TOURNEY_NAME>", tourneyDesc).replace("<TOURNEY_PRIZE_MAX>", tourneyPrizeMax)
                        .replace("<DEEP_LINK>", tourneyShareDeepLink);
                if (tourneyPrizeMax.equalsIgnoreCase("TBA"))
                    shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_REGISTERED_SHARE_TEXT_TBA).replace("<TOURNEY_NAME>", tourneyDesc)
                            .replace("<DEEP_LINK>", tourneyShareDeepLink);
                btn_registration.setText("Cancel Registration");
                btn_registration.setBackgroundResource(R.drawable.show_btn_bg);
                btn_registration.setTextColor(getContext().getResources().getColor(R.color.lb_cancelled));
                CalendarModel mCalendarModel = new CalendarModel();
                mCalendarModel.setTourneyID(tourneyGameDefStatus.getTourneyName());
                mCalendarModel.setEventMode("START_MODE");
                mRemindMeButton.setVisibility(View.VISIBLE);

                setButtonActiveStyle(mRemindMeButton, !TourneyReminderUtils.getInstance().hasReminderForStartTime(mCalendarModel));
            }
            // The announced time shows only when the date is neither empty nor "NA".
            if (isAnnouncedTourney) {
                String announced_time = tourneyGameDefStatus.getAnnouncedToRegDate();
                if (!announced_time.equalsIgnoreCase("") && !announced_time.equalsIgnoreCase("NA")) {
                    tourney_show_if_announced_rel.setVisibility(View.VISIBLE);

                    announced_time = formatAnnouncedTime(announced_time);
                    tv_ifAnnounced.setText(announced_time);

                }

            }
        } else if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("run") || tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Running")) {
            // Running state: a registered player gets an enabled "Join"; anyone else gets a
            // disabled "Running".
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT)
                    .replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName())) {
                btn_registration.setText("Join");
                setButtonActiveStyle(btn_registration, true);

            } else {
                btn_registration.setText("Running");
                setButtonActiveStyle(btn_registration, false);
            }
        } else if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("break")) {
            // Break state follows the same rule: an enabled "Join" if registered, otherwise a
            // disabled "Break".
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT)
                    .replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName())) {
                btn_registration.setText("Join");
                setButtonActiveStyle(btn_registration, true);
            } else {
                btn_registration.setText("Break");
                setButtonActiveStyle(btn_registration, false);
            }

        } else if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("cancel") || tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("Cancelled")) {
            // Cancelled tourneys hide the share button and keep the previous share text.
            btn_registration.setText("Cancelled");
            shareImgPool.setVisibility(View.GONE);
            setButtonActiveStyle(btn_registration, false);
        } else if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("announced")) {

            // Reached only by announced tourneys without a gift voucher, because gift-voucher ones
            // were taken by the registering branch.
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT).replace("<TOURNEY_NAME>", tourneyDesc).replace("<TOURNEY_PRIZE_MAX>", tourneyPrizeMax)
                    .replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (tourneyPrizeMax.equalsIgnoreCase("TBA"))
                shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.REGISTER_TOURNEY_SHARE_TEXT_WITH_TBA).replace("<TOURNEY_NAME>", tourneyDesc)
                        .replace("<DEEP_LINK>", tourneyShareDeepLink);
            btn_registration.setText("Remind Me");
            setButtonActiveStyle(btn_registration, true);
            String announced_time = tourneyGameDefStatus.getAnnouncedToRegDate();
            if (!announced_time.equalsIgnoreCase("") && !announced_time.equalsIgnoreCase("NA")) {
                tourney_show_if_announced_rel.setVisibility(View.VISIBLE);

                announced_time = formatAnnouncedTime(announced_time);
                tv_ifAnnounced.setText(announced_time);

            }
            CalendarModel mCalendarModel = new CalendarModel();
            mCalendarModel.setTourneyID(tourneyGameDefStatus.getTourneyName());
            mCalendarModel.setEventMode("ANNOUNCED_MODE");
            String startDate = tourneyGameDefStatus.getTourneyStartDate();
            // The pattern is year-weekday-day-month, a space, the time and a trailing space. The
            // saved reminder is looked up by tourney id, announced mode and the parsed start time
            // in milliseconds.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-EEE-dd-MMM HH:mm ", Locale.US);
            try {
                Date date = dateFormat.parse(startDate);
                mCalendarModel.setTourneyStartTime(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure a start time of 1000 ms is stored, so the reminder lookup
                // still runs.
                mCalendarModel.setTourneyStartTime(1000l);
            }

            // "Remind Me" is disabled once a reminder has been saved for this tourney.
            setButtonActiveStyle(btn_registration, !TourneyReminderUtils.getInstance().isReminderSaved(mCalendarModel));
        } else if (tourneyGameDefStatus.getTourneyStatus().equalsIgnoreCase("full")) {
            // Full state: a registered player can still cancel with "Cancel Reg" and gets the
            // remind button; others see a disabled "Full".
            shareMessage = StringManager.getInstance().getLobbyData().get(LobbyStrings.COMPLETED_FULL_LATE_REGISTERED_RUNNING_TEXT)
                    .replace("<DEEP_LINK>", tourneyShareDeepLink);
            if (container.getPlayer().getRegisteredTourneys().contains(tourneyGameDefStatus.getTourneyName())) {
                btn_registration.setText("Cancel Reg");
                setButtonActiveStyle(btn_registration, true);
                CalendarModel mCalendarModel = new CalendarModel();
                mCalendarModel.setTourneyID(tourneyGameDefStatus.getTourneyName());
                mCalendarModel.setEventMode("START_MODE");
                mRemindMeButton.setVisibility(View.VISIBLE);

                setButtonActiveStyle(mRemindMeButton, !TourneyReminderUtils.getInstance().hasReminderForStartTime(mCalendarModel));

            } else {
                btn_registration.setText("Full");
                setButtonActiveStyle(btn_registration, false);
            }
        }
    }

    /**
     * For turbo timings, shows the turbo badge and dropdown. Otherwise the badge is removed and
     * the dropdown made invisible while keeping its space in the layout. Errors go to
     * handleException.
     */
    public final void updateTurboIndicator(TTimingsData timings) {
        try {
            if (timings.isTourneyTurboEnabled()) {
                iv_tourneyinfo_is_turbo.setVisibility(View.VISIBLE);
                iv_tourneyinfo_turboDropdown.setVisibility(View.VISIBLE);
                int counter;
                /** Execute Turbo Tooltip */
                int counterf = AppDataPref.getInstance().getTurboTourneyCounter();

                // The tooltip shows only while the shown flag is false and the counter is below 4.
                // Showing it sets the flag, so no later call shows it again, whatever the counter.
                // For example, counter 0 with the flag false gives counter 1, flag true, and the
                // tooltip shown.
                if (counterf < 4 && !AppDataPref.getInstance().isTurboTourneyToolTipShown()) {
                    counter = counterf + 1;
                    AppDataPref.getInstance().setTurboTourneyCounter(counter);
                    AppDataPref.getInstance().setTurboTourneyToolTipShown(true);

                    final SimpleTooltip turboTourneyTooltip = TourToolTips.getInstance().createTooltip(
                            context,
                            "TurboTourneyInfoTooltip",
                            iv_tourneyinfo_is_turbo,
                            StringManager.getInstance().getLobbyData().get(LobbyStrings.TOURNEY_TURBO_TOOLTIP),
                            true, true, null);

                    turboTourneyTooltip.show();
                    /** Make Interval to dismiss Tooltip after few seconds. */
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (turboTourneyTooltip.isShowing()) {
                                turboTourneyTooltip.dismiss();
                            }
                        }
                    }, 6000L);
                }
            } else {
                iv_tourneyinfo_is_turbo.setVisibility(View.GONE);
                iv_tourneyinfo_turboDropdown.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DisplayUtils.getInstance().handleException(context, e);
        }
    }

    /**
     * The registration reply succeeded: clears the spinner and its timeout without refreshing the
     * button label.
     */
    @Override
    public void onSuccess() {
        progressDialog = LobbyUtils.getInstance().dismissProgressDialog(progressDialog);
        progress_handler.removeCallbacks(progress_runnable);
    }

    /**
     * On failure, clears the spinner and its timeout, then rebuilds the button from the current
     * status and registered set.
     */
    @Override
    public void onFailure2() {
        progressDialog = LobbyUtils.getInstance().dismissProgressDialog(progressDialog);
        progress_handler.removeCallbacks(progress_runnable);
        updateRegistrationButtonStatus();

    }


    /**
     * Clears the container's reference to this dialog when it closes.
     */
    @Override
    public void onDialogClosed() {
        container.setPoolTourneyDialog(null);
    }

    /**
     * Routes by view id. Each branch acts on the button label only while this dialog is showing:
     * "Register" goes through validation and confirmation, "Join" joins, and any other label opens
     * the confirm prompt.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tourney_qaulifier_dialog_close) {
            if (poolTourneyDialog != null && poolTourneyDialog.isShowing())
                poolTourneyDialog.dismiss();

            if (poolTourneyDialog != null && poolTourneyDialog.isShowing())
                if (btn_registration.getText().toString().equalsIgnoreCase("Register")) {
                    handleRegisterClick("Register");
                } else if (btn_registration.getText().toString().equalsIgnoreCase("Join")) {
                    joinTourney(tTimingsData);
                } else {
                    showRegisterConfirmDialog();
                }
        } else if (id == R.id.cash_tourney_main_details_status_button) {

            if (poolTourneyDialog != null && poolTourneyDialog.isShowing())
                if (btn_registration.getText().toString().equalsIgnoreCase("Register")) {
                    handleRegisterClick("Register");
                } else if (btn_registration.getText().toString().equalsIgnoreCase("Join")) {
                    joinTourney(tTimingsData);
                } else {
                    showRegisterConfirmDialog();
                }
        }
    }

    /**
     * Counts the player only when super.show() has actually made the dialog visible.
     */
    @Override
    public void show() {
        super.show();
        if (this.isShowing()){
            PlayerRepository.INSTANCE.incrementPlayerCount();
        }
    }

    /**
     * Parses loosely with Date.parse and reformats as day-month-two-digit year, two spaces, the
     * time, and the weekday in brackets. Text it cannot parse is returned unchanged.
     */
    public final String formatAnnouncedTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy  HH:mm(EEE)", Locale.US);
        try {
            long millis = Date.parse(time);

            return sdf.format(millis);
        } catch (Exception e) {
            return time;
        }
    }

    public Button getRegistrationButton() {
        return btn_registration;
    }

    public LinearLayout getCancelRemindLayout(){
        return cancel_remind_button_layout;
    }

    public TTimingsData getTTimingsData() {
        return tTimingsData;
    }

    /** The dialog's root layout, hidden while the registration sheet is over it. */
    public RelativeLayout getPoolLayout() {
        return rl_tourney_parent;
    }

    /**
     * Joins one amount per entry type with " / ". Cash amounts are formatted with true as the
     * flag, ace points with false, and other types become empty text. A formatted amount of "0"
     * becomes "Free". Any exception is logged and returns "".
     */
    public final String buildEntryFeeText(List<EntryTypesInfo> entryTypesInfos) {
        try {
            StringBuilder feeStr = new StringBuilder();
            String amountType;
            String amount;
            ListIterator<EntryTypesInfo> lstIter = entryTypesInfos.listIterator();
            while (lstIter.hasNext()) {
                EntryTypesInfo entryInfo = lstIter.next();
                amount = entryInfo.getAmount();
                amountType = entryInfo.getAmountType();
                amountType = amountType.toLowerCase();
                switch (amountType) {
                    case "cash":
                        amount = TourneyLobbyUtils.INSTANCE.formatAmount(amount, true);
                        break;
                    case "acepoint":
                        amount = TourneyLobbyUtils.INSTANCE.formatAmount(amount, false);
                        break;
                    default:
                        amount = "";
                }
                if (amount.equals("0"))
                    feeStr.append("Free");
                else
                    feeStr.append(amount);
                // Adds the separator only between entries, never after the last one.
                if (lstIter.hasNext())
                    feeStr.append(" / ");
                // This check runs after every entry, so only text that is exactly "Free / Free"
                // collapses to "Free". For example, cash 0 and ace points 0 give "Free", while
                // cash 0 and ace points 50 give "Free / " followed by the formatted 50.
                if (feeStr.toString().equalsIgnoreCase("free / free"))
                    feeStr = new StringBuilder().append("Free");
            }
            return feeStr.toString();
        } catch (Exception e) {
            RummyLogger.logException(e);
            return "";
        }
    }

    public TourneyGameDefStatus getTourneyGameDefStatus() {
        return tourneyGameDefStatus;
    }
    /**
     * Returns "" for null timings or an empty entry-type list, and also when building the text
     * throws.
     */
    public String getEntryFeeText(TTimingsData tTimingsData) {
        String entryFeeText = "";
        try {
            if (tTimingsData != null && !tTimingsData.getEntryTypes().isEmpty())
                entryFeeText = buildEntryFeeText(tTimingsData.getEntryTypes()).toString();
        } catch (Exception e) {
            RummyLogger.logException(e);
        }
        return entryFeeText;
    }

}
