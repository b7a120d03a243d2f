/*
 * Builds and drives one leaderboard card shown over a game table, choosing between two faces. bind
 * stores the model and listener and looks up the shared layouts. It then shows the rank list, with
 * a details face it can flip to, when the user is enrolled and the leaderboard is running or
 * completed. Otherwise it shows the enrollment card, whose enroll and proceed buttons lead to
 * confirmOptIn, which hands this instance to updateLeaderBoard. The result arrives as
 * showOptInSuccess or showOptInError, which lock paging for three seconds while a message shows.
 * Nearly all methods read view fields that bind fills, so bind must run first.
 */
package com.pelnetec.game.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.a23.fonts.TypefaceManager;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.constants.GameStrings;
import com.pelnetec.constants.StringManager;
import com.pelnetec.game.adapter.LeaderBoardRankListAdapter;
import com.pelnetec.game.adapter.LeaderBoardRankListAdapterKt;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.LeaderboardGametype;
import com.pelnetec.game.pojo.LeaderboardModel;
import com.pelnetec.game.uimodel.LbRankDetailsModel;
import com.pelnetec.game.uiutils.LeaderboardItemListener;
import com.pelnetec.game.uiutils.LeaderboardPopup;
import com.pelnetec.game.utils.LeaderboardUtil;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.ConfigRummy;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class LeaderBoardView {
    private static final String TAG = "LeaderBoardView";
    public Context mContext;
    private LeaderboardModel leaderboardModel;
    private LeaderboardItemListener leaderboardItemListener;
    /**
     * Always refers to this same instance; confirmOptIn passes it to updateLeaderBoard so the
     * opt-in result can come back to this card.
     */
    LeaderBoardView leaderBoardView = this;
    Button enrollButton, btn_proceed, footerAddTableButton;
    RelativeLayout confirmationLayout, successErrorMsgLayout;
    ConstraintLayout timingLayout, rankListLayout, flipDetailsLayout,
            contentLayout, instructionsLayout, lbFooterMessageLayout, lbFooterAddTableLayout;
    TextView instructionsText, instructionsFooter, instructionsBottom,
            enrolledTextView, currentPlayerRank, currentPlayerPrize,
            currentPlayerName, currentPlayerPoints, responseTextView,
            flipLayoutRakeDetails, footerMessageTextView, footerProTipTextView, autoOptinText;
    Group enrolledGroup, runningLBContent;
    ImageView currentPlayerTrophy, iv_lb_ended, errorImageView, autoOptinCheckBox;
    ProgressBar loading_on_proceed_button, loading_on_proceed_button_content_layout;
    RecyclerView recyclerView;
    LinearLayout llInstruction, instructionsScrollLayout, gameTypeContainer;
    ScrollView svInstructions;
    GridLayout gridLayout;
    LottieAnimationView successAnimationView;
    private HorizontalScrollView test;
    LeaderBoardRankListAdapter leaderBoardRankListAdapter;
    /**
     * Starts true and changes only through toggleAutoOptin, whose checkbox is clickable only when
     * the rake fee is positive. With no rake fee the value stays whatever it already was (true
     * unless toggled earlier). It is sent with both the analytics event and the updateLeaderBoard
     * call.
     */
    private boolean autoOptinStatus = true;
    private Table table;
    private boolean isGameEligibleForCurrentLB;

    /**
     * Resolved once, when the instance is created; it supplies the player name, the server clock
     * and the table's game activity.
     */
    private final ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
    /**
     * Read once, when the instance is created. getOtherPlayerRanks uses it to drop the user's own
     * row, and confirmOptIn sends it with the opt-in.
     */
    private final String playerName = applicationContainer.getPlayer().getUserName();

    /**
     * Stores every argument before anything else, because the later steps read these fields.
     * bindLayoutViews has to run before either branch, since both use the layouts it finds. The
     * enrollment flag is compared ignoring case, so "y" with status "Completed" also leads to the
     * rank list. Any other mix, such as "Y" with "upcoming", leads to the enrollment card.
     */
    public void bind(Context context, Table table, LeaderboardModel leaderboardModel, View view,
                     boolean isGameEligibleForCurrentLB, LeaderboardItemListener leaderboardItemListener) {
        this.mContext = context;
        this.leaderboardModel = leaderboardModel;
        this.leaderboardItemListener = leaderboardItemListener;
        this.isGameEligibleForCurrentLB = isGameEligibleForCurrentLB;
        this.table = table;

        bindLayoutViews(view);

        if ((leaderboardModel.getIsUserEnrolledToLb()).equalsIgnoreCase("Y") && isRunningOrCompleted()) {
            setupRankList();
            setupFlipDetails(view);
        } else bindLeaderboardItem(view);
    }

    /**
     * Success path for an opt-in. It asks for a fresh rank, swaps the confirmation panel for the
     * success animation and message, and locks paging. After three seconds it hides the message
     * and its spinner, unlocks paging, and marks the popup as not visible. It then refreshes the
     * leaderboard and selects this leaderboard's id through the listener.
     */
    public void showOptInSuccess() {
        LeaderboardUtil.requestRank(leaderboardModel.getId());
        confirmationLayout.setVisibility(View.GONE);
        errorImageView.setVisibility(View.GONE);
        successAnimationView.setVisibility(View.VISIBLE);
        successErrorMsgLayout.setVisibility(View.VISIBLE);
        // This flag and currentLBID are static on LeaderboardPopup, so every card and the popup
        // see the same values. The delayed task below clears the flag again.
        LeaderboardPopup.isResponseAnimationRunning = true;

        LeaderboardPopup.currentLBID = leaderboardModel.getId();
        playOptInSuccessAnimation();
        responseTextView.setText(StringManager.getInstance().getGameData().get(GameStrings.LB_OPT_IN_SUCCESS_MESSAGE));
        leaderboardItemListener.onPagingLockChanged(true);

        // The no-argument Handler posts to the looper of the calling thread, so this has to be
        // called on a thread that has one, such as the UI thread. The runnable keeps this card and
        // its views referenced until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                successErrorMsgLayout.setVisibility(View.GONE);
                loading_on_proceed_button_content_layout.setVisibility(View.GONE);
                LeaderboardPopup.isResponseAnimationRunning = false;
                leaderboardItemListener.onPagingLockChanged(false);
                TableUtil.getInstance().setLeaderboardPopupVisible(false);
                TableUtil.getInstance().refreshLeaderboard();
                leaderboardItemListener.onLeaderboardSelected(leaderboardModel.getId());
            }
        }, 3000);
    }

    public void playOptInSuccessAnimation() {
        successAnimationView.setAnimation(R.raw.opt_in_success_animation);
        successAnimationView.loop(false);
        successAnimationView.playAnimation();
    }

    /**
     * Failure path for an opt-in. It hides both the confirmation and content panels, shows the
     * error icon and message, and locks paging. After three seconds it restores the content panel.
     * It also re-enables the enroll button and turns its text white again, undoing the disable and
     * transparent text set by the enroll click.
     */
    public void showOptInError() {
        confirmationLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        successAnimationView.setVisibility(View.GONE);
        errorImageView.setVisibility(View.VISIBLE);
        successErrorMsgLayout.setVisibility(View.VISIBLE);
        LeaderboardPopup.isResponseAnimationRunning = true;

        responseTextView.setText(StringManager.getInstance().getGameData().get(GameStrings.LB_OPT_IN_ERROR_MESSAGE));
        leaderboardItemListener.onPagingLockChanged(true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                successErrorMsgLayout.setVisibility(View.GONE);
                // The enroll click listener disabled this button, and only this path turns it back
                // on. Tapping it again after an error runs showOptInConfirmation, which also
                // resets the proceed button.
                enrollButton.setEnabled(true);
                enrollButton.setTextColor(Color.WHITE);
                loading_on_proceed_button_content_layout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                LeaderboardPopup.isResponseAnimationRunning = false;
                leaderboardItemListener.onPagingLockChanged(false);
            }
        }, 3000);
    }

    /**
     * Runs when enroll is tapped and the rake fee is positive. It resets the proceed button's
     * spinner, text colour and enabled state, because an earlier proceed tap may have left it
     * disabled and showing a spinner.
     */
    public final void showOptInConfirmation() {
        contentLayout.setVisibility(View.GONE);
        instructionsLayout.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);

        loading_on_proceed_button.setVisibility(View.GONE);
        btn_proceed.setTextColor(Color.WHITE);
        btn_proceed.setEnabled(true);

        TextView tvConfirmationTextAfterOptIn = confirmationLayout.findViewById(R.id.tv_confirmation_text_after_opt_in);
        String confirmationText = StringManager.getInstance().getGameData().get(GameStrings.LB_OPT_IN_MESSAGE);
        // The confirmation text uses the placeholder "<LB NAME>" with a space, while the auto
        // opt-in text below replaces "<LB_NAME>" with an underscore. Each replace changes only its
        // exact token.
        confirmationText = confirmationText.replace("<LB NAME>", leaderboardModel.getName());
        tvConfirmationTextAfterOptIn.setText(confirmationText);

        // Looked up again inside the confirmation panel, which replaces the references
        // bindLeaderboardItem found by searching the whole card.
        autoOptinText = confirmationLayout.findViewById(R.id.auto_optin_text);
        autoOptinCheckBox = confirmationLayout.findViewById(R.id.auto_optin_checkbox);
        TextView tvTextAfterOptIn = confirmationLayout.findViewById(R.id.tv_text_after_opt_in);
        tvTextAfterOptIn.setVisibility(View.VISIBLE);
        autoOptinText.setText(StringManager.getInstance().getGameData().get(GameStrings.LB_AUTO_OPTIN_MESSAGE).replace("<LB_NAME>", leaderboardModel.getName()));
        // Draws the checkbox from the current autoOptinStatus, so a choice made earlier on this
        // card is still shown when the panel is reopened.
        if (autoOptinStatus) {
            autoOptinCheckBox.setImageResource(R.drawable.lb_auto_optin_checked);
        } else {
            autoOptinCheckBox.setImageResource(R.drawable.lb_auto_optin_unchecked);
        }

        autoOptinCheckBox.setOnClickListener(this::toggleAutoOptin);

        // Prints the fee without a trailing ".0" when it is whole: 5.0f becomes "5", while 2.5f
        // stays "2.5". The checkbox can be toggled only in this branch; with no fee it ignores
        // taps and keeps its current state.
        if (leaderboardModel.getRakeFee() > 0) {
            float currentValue = leaderboardModel.getRakeFee();
            String formattedValue = Float.toString(currentValue);
            int roundedValue = (int) currentValue;
            if (currentValue == roundedValue) {
                formattedValue = Integer.toString(roundedValue);
            }
            tvTextAfterOptIn.setText(StringManager.getInstance().getGameData().get(GameStrings.LB_RAKE_FEE_MESSAGE_CONFIRMATION).replace("<RAKE VALUE>", formattedValue));
            autoOptinCheckBox.setClickable(true);
        } else {
            autoOptinCheckBox.setClickable(false);
            tvTextAfterOptIn.setText(StringManager.getInstance().getGameData().get(GameStrings.LB_NO_RAKE_FEE_MESSAGE_CONFIRMATION));

        }
        // On the rake-fee path the enroll event is sent here, when the confirmation opens. The
        // no-fee path sends it from the enroll click listener.
        trackEnrollClick();

    }

    /**
     * The view argument is ignored. It exists only so the method fits View.OnClickListener as the
     * method reference above.
     */
    public final void toggleAutoOptin(View view) {
        if (autoOptinStatus) {
            autoOptinCheckBox.setImageResource(R.drawable.lb_auto_optin_unchecked);
            autoOptinStatus = false;
        } else {
            autoOptinCheckBox.setImageResource(R.drawable.lb_auto_optin_checked);
            autoOptinStatus = true;
        }
    }

    /**
     * Each sink gets its own payload from buildLeaderboardActionEvent, so the timestamp id is
     * computed twice. Only the two analytics sends are inside the try, so an analytics failure
     * cannot stop updateLeaderBoard. Any exception from updateLeaderBoard itself still propagates.
     */
    public final void confirmOptIn() {
        try {
            CTEventSender.getInstance().sendEvent("LB_c_OptIn_confirmation_action",
                    CTEncoder.getInstance().buildLeaderboardActionEvent(leaderboardModel, "Gametable", "Proceed", LobbyUtils.getInstance().getTimestampId(""), autoOptinStatus));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("LB_c_OptIn_confirmation_action",
                    CTEncoder.getInstance().buildLeaderboardActionEvent(leaderboardModel, "Gametable", "Proceed", LobbyUtils.getInstance().getTimestampId(""), autoOptinStatus));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConfigRummy.getInstance().getRummyCallbacks().updateLeaderBoard(leaderBoardView, leaderboardModel.getId(), autoOptinStatus, playerName, "Gametable");
    }

    /**
     * Flips only between the rank list and the details face. It does nothing while the
     * confirmation, content or success/error panel is visible. onPagingToggled gets the direction
     * before the animation begins.
     */
    public final void flipCard(View view, boolean showInstructions) {
        if (confirmationLayout.getVisibility() == View.VISIBLE ||
                contentLayout.getVisibility() == View.VISIBLE ||
                successErrorMsgLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        leaderboardItemListener.onPagingToggled(showInstructions);
        // Two-step flip lasting about 600 ms. The card turns to edge-on (90° toward details, -90°
        // back), the panels are swapped while it is invisible edge-on, and it then restarts from
        // the opposite edge and rotates to 0. For example, showInstructions true goes 0 → 90,
        // swap, -90 → 0.
        view.animate().withLayer().rotationX(showInstructions ? 90f : -90f).setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (showInstructions) {
                            rankListLayout.setVisibility(View.GONE);
                            flipDetailsLayout.setVisibility(View.VISIBLE);
                            confirmationLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            instructionsLayout.setVisibility(View.GONE);

                            // The card-click event is sent only when flipping to the details face,
                            // after the swap, and to both analytics sinks.
                            CTEventSender.getInstance().sendEvent("LB_c_CardClick", CTEncoder.getInstance().buildLeaderboardOptinEvent(leaderboardModel, "Gametable"));
                            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("LB_c_CardClick", CTEncoder.getInstance().buildLeaderboardOptinEvent(leaderboardModel, "Gametable"));


                        } else {
                            rankListLayout.setVisibility(View.VISIBLE);
                            flipDetailsLayout.setVisibility(View.GONE);
                            confirmationLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            instructionsLayout.setVisibility(View.GONE);

                        }
                        // Reset rotation for the new layout
                        view.setRotationX(showInstructions ? -90f : 90f);
                        view.animate().withLayer().rotationX(0f).setDuration(300).start();
                    }
                }).start();

    }

    /**
     * Any exception from building the text is printed and leaves the TextView's existing text in
     * place.
     */
    public void setEntryRangeText(double minBetAmount, double maxBetAmount, TextView textView, double gameMaxBetAmount, boolean isPoints) {
        try {
            String entryRange = buildRangeText(minBetAmount, maxBetAmount, gameMaxBetAmount, isPoints);
            textView.setText(entryRange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When maxBetAmount exactly equals the game's highest bet, the range is open-ended. With
     * isPoints the raw double text is used, so 0.5 shows as "0.5" and 10 shows as "10.0".
     * Otherwise amounts are cut to whole rupees. For example, min 10, max 500 and highest 1000
     * give "Entry ₹10 to ₹500", while max 1000 gives "Entry ₹10 & above". The comparison is exact
     * double equality.
     */
    public final String buildRangeText(double minBetAmount, double maxBetAmount, double gameMaxBetAmount, boolean isPoints) {
        try {
            String minBetAmountString = String.valueOf(minBetAmount);
            String maxBetAmountString = String.valueOf(maxBetAmount);
            boolean isLimitLess = maxBetAmount == gameMaxBetAmount;
            if (isLimitLess) {
                if (isPoints) {
                    return "Pt.vl " + minBetAmountString + " & above";
                } else {
                    return "Entry " + "\u20B9" + formatWholeAmount(minBetAmount) + " & above";
                }
            }
            return isPoints ? "Pt.vl " + minBetAmountString + " to " + maxBetAmountString
                    : "Entry " + "\u20B9" + formatWholeAmount(minBetAmount) + " to " + "\u20B9" + formatWholeAmount(maxBetAmount);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Drops the fraction by an int cast, which truncates toward zero: 99.9 gives "99" and -1.5
     * gives "-1". Amounts above Integer.MAX_VALUE become Integer.MAX_VALUE, as Java's narrowing
     * conversion requires. The initial String.valueOf(amount) is always replaced.
     */
    public final String formatWholeAmount(double amount) {
        String formatted = String.valueOf(amount);
        int intValue = (int) amount;
        try {
            formatted = String.valueOf(intValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatted;
    }


    /**
     * Builds the enroll payload separately for each of the two sinks. Any failure is printed and
     * does not stop the enroll flow.
     */
    public final void trackEnrollClick() {
        try {
            CTEventSender.getInstance().sendEvent("LB_c_ClickEnroll", CTEncoder.getInstance().buildLeaderboardEnrollEvent(leaderboardModel, "Gametable"));
            ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent("LB_c_ClickEnroll", CTEncoder.getInstance().buildLeaderboardEnrollEvent(leaderboardModel, "Gametable"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the rank-list face and fills its details face. Tapping the rank list flips to details,
     * and taps on the list's own view are forwarded to that same handler. Tapping the details
     * panel or its scrolling content flips back. Game-type rows are appended with addView and the
     * container is not cleared here, so each call adds another full set.
     */
    public final void setupFlipDetails(View view) {

        rankListLayout.setOnClickListener(v -> {
            flipCard(view, true);
        });
        recyclerView.setOnClickListener(v -> {
            rankListLayout.performClick();
        });
        //rake details
        flipDetailsLayout.setOnClickListener(v -> {
            flipCard(view, false);
        });
        //scroll view for others games
        instructionsScrollLayout.setOnClickListener(v -> {
            flipCard(view, false);
        });

        // Uses the same fee formatting as the confirmation panel, so 3.0f shows as "3". The rake
        // value replaces "<RAKE VALUE>" in the message.
        if (leaderboardModel.getRakeFee() > 0) {
            float currentValue = leaderboardModel.getRakeFee();
            String formattedValue = Float.toString(currentValue);
            int roundedValue = (int) currentValue;
            if (currentValue == roundedValue) {
                formattedValue = Integer.toString(roundedValue);
            }

            String tempString = StringManager.getInstance().getGameData().get(GameStrings.LB_RAKE_FEE_MESSAGE);
            tempString = (tempString.replace("<RAKE VALUE>", formattedValue));
            flipLayoutRakeDetails.setText(mContext.getString(R.string.bullet_icon) + "    " + tempString);
        } else {
            flipLayoutRakeDetails.setText(mContext.getString(R.string.bullet_icon) + "    " + StringManager.getInstance().getGameData().get(GameStrings.LB_NO_RAKE_FEE_MESSAGE));
        }
        TextView referTextView = flipDetailsLayout.findViewById(R.id.tv_refer_details);
        referTextView.setText(mContext.getString(R.string.bullet_icon) + "    " + StringManager.getInstance().getGameData().get(GameStrings.REFER_LB_SECTION));
        String bullet = mContext.getString(R.string.bullet_icon) + "    ";

        LinearLayout activeChallengeScoreLayout = flipDetailsLayout.findViewById(R.id.layout_active_challenge_score);
        // Elite leaderboards hide the active-challenge score line; every other leaderboard shows
        // it with a bullet and its message.
        if (leaderboardModel.isEliteLb()) {
            activeChallengeScoreLayout.setVisibility(View.GONE);
        } else {
            activeChallengeScoreLayout.setVisibility(View.VISIBLE);
            TextView activeChallengeScoreBulletTextView = flipDetailsLayout.findViewById(R.id.tv_bullet_Score);
            activeChallengeScoreBulletTextView.setText(bullet);
            TextView activeChallengeScoreTextView = flipDetailsLayout.findViewById(R.id.tv_active_challenge_score);
            activeChallengeScoreTextView.setText(StringManager.getInstance().getGameData().get(GameStrings.LB_ACTIVE_CHALLENGE_SCORE_MSG));
            TypefaceManager.INSTANCE.applyTypefaceToViews(activeChallengeScoreTextView, 3);
        }


        TextView physicalGiftsInfo = flipDetailsLayout.findViewById(R.id.tv_physical_gifts_split);
        physicalGiftsInfo.setText(StringManager.getInstance().getGameData().get(GameStrings.PHYSICAL_GIFTS_SPLIT_TEXT));


        TextView physicalGiftbullet = flipDetailsLayout.findViewById(R.id.tv_bullet);
        physicalGiftbullet.setText(bullet);


        // A failure while reading the game-type list is printed and skips the remaining rows. Each
        // row also catches its own errors in addGameTypeRow.
        try {
            List<LeaderboardGametype> allowedGametypes = leaderboardModel.getAllowedGametypes();
            int listSize = allowedGametypes.size();

            for (int i = 0; i < listSize; i++) {
                LeaderboardGametype gameType = allowedGametypes.get(i);
                addGameTypeRow(gameType, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks run in order and the first match wins, all on the upper-cased name with contains.
     * "REALSTAKE-RUNRUMMY" gives "RunRummy" because that check comes before JOKER and plain
     * REALSTAKE. "REALSTAKE-JOKER" gives "PR-NJ" because JOKER is checked before REALSTAKE. A name
     * that matches nothing, such as "Spin Rummy", is returned unchanged.
     */
    public String getGameTypeLabel(String gameTypeName) {
        if (gameTypeName.toUpperCase().contains("GUNSHOT")) {
            return "Bo1";
        }
        if (gameTypeName.toUpperCase().contains("REALSTAKE") && (gameTypeName.toUpperCase().contains("RUNRUMMY"))) {
            return "RunRummy";
        }
        if (gameTypeName.toUpperCase().contains("JOKER")) {
            return "PR-NJ";
        }
        if (gameTypeName.toUpperCase().contains("REALSTAKE")) {
            return "PR";
        }
        if (gameTypeName.toUpperCase().contains("BESTOF2")) {
            return "Bo2";
        }
        if (gameTypeName.toUpperCase().contains("BESTOF3")) {
            return "Bo3";
        }
        return gameTypeName;
    }

    /**
     * Finds the layouts that both faces use, so it has to run before setupRankList,
     * setupFlipDetails or bindLeaderboardItem. The message footer and the details face start GONE.
     * The add-table footer starts INVISIBLE, so it keeps its space until updateFooter reveals one
     * footer.
     */
    public final void bindLayoutViews(View view) {
        timingLayout = view.findViewById(R.id.timings_layout);
        confirmationLayout = view.findViewById(R.id.confirmation_layout);
        contentLayout = view.findViewById(R.id.content_layout);
        instructionsLayout = view.findViewById(R.id.instructions_layout);
        successErrorMsgLayout = view.findViewById(R.id.layout_opt_in_success_error);
        rankListLayout = view.findViewById(R.id.rankList);
        flipDetailsLayout = view.findViewById(R.id.layout_flip_details);
        // These lookups run inside rankListLayout, so the rank-list layout has to be present in
        // every card's view even when the enrollment face is shown.
        recyclerView = rankListLayout.findViewById(R.id.recyclerview_list);
        lbFooterAddTableLayout = rankListLayout.findViewById(R.id.footer_addTable);
        lbFooterMessageLayout = rankListLayout.findViewById(R.id.footer_message);
        footerAddTableButton = lbFooterAddTableLayout.findViewById(R.id.btn_footer_add_table);
        footerProTipTextView = lbFooterAddTableLayout.findViewById(R.id.tv_footer_pro_tip);
        footerMessageTextView = lbFooterMessageLayout.findViewById(R.id.tv_footer_message);


        lbFooterMessageLayout.setVisibility(View.GONE);
        lbFooterAddTableLayout.setVisibility(View.INVISIBLE);
        flipDetailsLayout.setVisibility(View.GONE);
        flipLayoutRakeDetails = flipDetailsLayout.findViewById(R.id.tv_rake_details);
        instructionsScrollLayout = flipDetailsLayout.findViewById(R.id.layout_scroll_view);
        // The game-type container found inside the details face. bindLeaderboardItem points the
        // field at another match later, so the container that rows go into depends on which face
        // bind chose.
        gameTypeContainer = flipDetailsLayout.findViewById(R.id.gametypes_ll);
    }

    /**
     * Compares ignoring case, so "Running" and "COMPLETED" both count. Every other status gives
     * false.
     */
    public final boolean isRunningOrCompleted() {
        String status = leaderboardModel.getLeaderBoardStatus();
        return (status.equalsIgnoreCase("running") || status.equalsIgnoreCase("completed"));
    }

    /**
     * Fills the enrollment face: fee line, dates and times, prize, rank and score, a status
     * message, the button listeners, the instructions and the game-type rows. Everything runs
     * inside one try, so an exception skips the steps that follow, including the click listeners.
     */
    public void bindLeaderboardItem(View view) {


        TextView rulesText = view.findViewById(R.id.lb_item_rules_tv), textViewPrize = view.findViewById(R.id.lb_item_prize), textViewRank = view.findViewById(R.id.lb_item_rank), textViewScore = view.findViewById(R.id.lb_item_score_1);
        TextView prizeWorthText = view.findViewById(R.id.prize_worth), textView = view.findViewById(R.id.textView), textView2 = view.findViewById(R.id.textView2);
        TextView instructionTextView = view.findViewById(R.id.instructions_label);
        enrollButton = view.findViewById(R.id.enroll_now_btn);
        instructionsText = view.findViewById(R.id.instructions_text);
        runningLBContent = view.findViewById(R.id.running_group);
        btn_proceed = confirmationLayout.findViewById(R.id.btn_proceed);
        enrolledTextView = view.findViewById(R.id.enrolled_text);
        enrolledGroup = view.findViewById(R.id.upcoming_enrolled_group);
        TextView textViewLBID = instructionsLayout.findViewById(R.id.lb_id);
        instructionsFooter = instructionsLayout.findViewById(R.id.instructions_text_second);
        instructionsBottom = instructionsLayout.findViewById(R.id.instructions_text_third);
        llInstruction = instructionsLayout.findViewById(R.id.instruction_ll);
        svInstructions = instructionsLayout.findViewById(R.id.scrollview);
        // Searches the whole card, so this replaces the details-face container set in
        // bindLayoutViews with the first view that has this id.
        gameTypeContainer = view.findViewById(R.id.gametypes_ll);

        loading_on_proceed_button = confirmationLayout.findViewById(R.id.btn_proceed_loading);
        // This spinner comes from the content panel, while loading_on_proceed_button has the same
        // id inside the confirmation panel. The no-fee enroll path shows the first and the proceed
        // button shows the second.
        loading_on_proceed_button_content_layout = contentLayout.findViewById(R.id.btn_proceed_loading);
        errorImageView = successErrorMsgLayout.findViewById(R.id.iv_opt_in_failed);
        successAnimationView = successErrorMsgLayout.findViewById(R.id.success_animation_view);
        responseTextView = successErrorMsgLayout.findViewById(R.id.tv_response_opt_in);

        TextView dateTextView = timingLayout.findViewById(R.id.tvDates), timeTextView = timingLayout.findViewById(R.id.tv_times);

        autoOptinCheckBox = view.findViewById(R.id.auto_optin_checkbox);
        autoOptinText = view.findViewById(R.id.auto_optin_text);


        // The enrollment face always opens on the content panel, with the instructions and
        // confirmation panels hidden.
        contentLayout.setVisibility(View.VISIBLE);
        instructionsLayout.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.GONE);


        try {

            CustomFontUtils.getInstance().setFont(mContext, textViewPrize, 3);
            CustomFontUtils.getInstance().setFont(mContext, textViewRank, 3);
            CustomFontUtils.getInstance().setFont(mContext, textViewScore, 3);
            CustomFontUtils.getInstance().setFont(mContext, instructionTextView, 3);
            CustomFontUtils.getInstance().setFont(mContext, enrolledTextView, 3);
            CustomFontUtils.getInstance().setFont(mContext, textViewLBID, 3);
            TypefaceManager.INSTANCE.applyTypefaceToViews(enrollButton, 3);
            TypefaceManager.INSTANCE.applyTypefaceToViews(autoOptinText, 1);

            //1 rake fee message
            TextView feeText = view.findViewById(R.id.lb_item_fee_rules_tv);
            feeText.setVisibility(View.VISIBLE);
            // Formats the fee the same way as the confirmation panel, dropping ".0" for whole
            // values. A fee of zero or less shows the no-fee message.
            if (leaderboardModel.getRakeFee() > 0) {
                float currentValue = leaderboardModel.getRakeFee();
                String formattedValue = Float.toString(currentValue);
                int roundedValue = (int) currentValue;
                if (currentValue == roundedValue) {
                    formattedValue = Integer.toString(roundedValue);
                }
                String tempString2 = StringManager.getInstance().getGameData().get(GameStrings.LB_RAKE_FEE_MESSAGE);
                tempString2 = tempString2.replace("<RAKE VALUE>", formattedValue);
                feeText.setText(mContext.getString(R.string.bullet_icon) + "    " + tempString2);
            } else {
                feeText.setText(mContext.getString(R.string.bullet_icon) + "    " + StringManager.getInstance().getGameData().get(GameStrings.LB_NO_RAKE_FEE_MESSAGE));
            }

            Date startDate = new Date();
            startDate.setTime(leaderboardModel.getTimeStart());

            Date endDate = new Date();
            endDate.setTime(leaderboardModel.getTimeEnd());

            //2 lb dates
            Calendar startCal = Calendar.getInstance(), endCal = Calendar.getInstance();
            startCal.setTime(startDate);
            endCal.setTime(endDate);

            String date, dateTime = "";

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
            // The ordinal suffix is placed in quotes, so it prints as literal text after a
            // two-digit day. Day 1 prints as "01st" and day 22 as "22nd". The start and end
            // patterns each work out their own suffix.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd'" + getDayOrdinalSuffix(startDate) + "' MMM yyyy", Locale.US);

            SimpleDateFormat startDateFormat = new SimpleDateFormat("dd'" + getDayOrdinalSuffix(startDate) + "' MMM", Locale.US);
            SimpleDateFormat endDateFormat = new SimpleDateFormat("dd'" + getDayOrdinalSuffix(endDate) + "' MMM", Locale.US);
            // A single date with the year is shown only when start and end fall on the same
            // calendar day, with the same year and day-of-year in the device time zone. Otherwise
            // it shows "start to end" without the year.
            date = (startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) && (startCal.get(Calendar.DAY_OF_YEAR)) == (endCal.get(Calendar.DAY_OF_YEAR)))
                    ? dateFormat.format(startDate) : startDateFormat.format(startDate) + " to " + endDateFormat.format(endDate);
            dateTime = date;
            dateTextView.setText(dateTime);

            //3 lb times
            Date slotStartTime = new Date();
            Date slotEndTime = new Date();
            slotStartTime.setTime(leaderboardModel.getTimeSlotStart());
            slotEndTime.setTime(leaderboardModel.getTimeSlotEnd());

            // For daily or hourly resets the times come from the leaderboard's start and end. Any
            // other frequency, including a null one, shows the daily slot start and end with
            // "Everyday".
            if ("daily".equalsIgnoreCase(leaderboardModel.getResetFrequency()) || "hourly".equalsIgnoreCase(leaderboardModel.getResetFrequency())) {
                timeTextView.setText(timeFormat.format(startDate) + " to " + timeFormat.format(endDate));
            } else {
                timeTextView.setText("Everyday " + timeFormat.format(slotStartTime) + " to " + timeFormat.format(slotEndTime));

            }
            Date newEndDate = new Date();
            // The winner declaration time is the end time plus the buffer in minutes. A 30-minute
            // buffer adds 30 × 60,000 = 1,800,000 ms.
            newEndDate.setTime(leaderboardModel.getTimeEnd() + TimeUnit.MINUTES.toMillis(leaderboardModel.getBufferTime()));
            SimpleDateFormat winnerDeclarationFormat = new SimpleDateFormat("dd-MMM, HH:mm", Locale.US);
            String winnerDeclaration = winnerDeclarationFormat.format(newEndDate);

            // The pattern has no fraction digits, so the prize is rounded to a whole number before
            // it is shown.
            DecimalFormat numberFormat = new DecimalFormat("##,##,##,##,###");
            double minBetAmount = leaderboardModel.getMinBetAmount();
            double maxBetAmount = leaderboardModel.getMaxBetAmount();
            String prizeAmount = numberFormat.format(leaderboardModel.getPrize());

            textViewPrize.setText(mContext.getString(R.string.rupeeSymbol) + " " + prizeAmount);
            // A rank is shown only when both rank and score are positive; otherwise it shows "--".
            // The rank list face uses "-" instead.
            if ((leaderboardModel.getRank() > 0) && (leaderboardModel.getScore() > 0)) {
                textViewRank.setText(String.format(mContext.getString(R.string.integer_container), leaderboardModel.getRank()));
            } else {
                textViewRank.setText("--");
            }
            textViewScore.setText(String.format(mContext.getString(R.string.float_container_one), leaderboardModel.getScore()));
            rulesText.setText(mContext.getString(R.string.bullet_icon) + "    " + StringManager.getInstance().getGameData().get(GameStrings.LB_MORE));

            // Screen density, used below to scale the camera distance for the flip's perspective.
            final float scale = mContext.getResources().getDisplayMetrics().density;
            enrolledGroup.setVisibility(View.GONE);
            String messageText = "";
            boolean isEliteEnabled = leaderboardModel.isEliteLbEnable();
            textViewLBID.setText("ID: " + leaderboardModel.getId());
            // Statuses are compared ignoring case. A status other than running, upcoming,
            // completed or cancelled leaves messageText empty and the views as they were set
            // above.
            if (leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("Running")) {
                if (leaderboardModel.getIsUserEnrolledToLb().equalsIgnoreCase("N")) {
                    enrollButton.setVisibility(View.VISIBLE);
                    runningLBContent.setVisibility(View.GONE);

                    //Elite leaderboard with elite enabled shows the exclusion message, otherwise the enroll end time message
                    messageText = (leaderboardModel.isEliteLb() && isEliteEnabled) ? StringManager.getInstance().getGameData().get(GameStrings.ELITE_LB_EXCLUDE_MSG) :
                            StringManager.getInstance().getGameData().get(GameStrings.TEXT_LB_NOT_ELIGIBLE_LB_ENROLL).replace("<ENROLL_END_TIME>",
                                    new SimpleDateFormat("HH:mm", Locale.US).format(leaderboardModel.getEnrollEndTime()));
                } else if (leaderboardModel.getIsUserEnrolledToLb().equalsIgnoreCase("Y")) {
                    enrollButton.setVisibility(View.GONE);
                    runningLBContent.setVisibility(View.VISIBLE);
                    String enrolledLiPrize = StringManager.getInstance().getGameData().get(GameStrings.TEXT_LB_ENROLLED_LIVE_LB_ELIGIBLE);

                    String time_start = new SimpleDateFormat("HH:mm", Locale.US).format(leaderboardModel.getTimeSlotStart());
                    String time_end = new SimpleDateFormat("HH:mm", Locale.US).format(leaderboardModel.getTimeSlotEnd());
                    enrolledLiPrize = enrolledLiPrize.replace("<LB_START>", time_start).replace("<LB_END>", time_end);
                    messageText = enrolledLiPrize;

                }
                long currentTime = getServerTimeMillis();
                long lbEndTime = leaderboardModel.getTimeEnd();

                // Once the end time has passed by server time, the winner-declaration message
                // replaces whatever the enrollment branch chose.
                if (  lbEndTime <= currentTime) {
                    messageText = getWinnerDeclarationMessage();
                }
            } else if (leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("upcoming")) {

                if (leaderboardModel.getIsUserEnrolledToLb().equalsIgnoreCase("Y")) {
                    enrolledGroup.setVisibility(View.VISIBLE);
                    runningLBContent.setVisibility(View.GONE);
                    enrollButton.setVisibility(View.GONE);
                    messageText = StringManager.getInstance().getGameData().get(GameStrings.TEXT_LB_ENROLLED_UPCOMING_LB)
                            .replace("<LB_START>", formatStartDateTime(leaderboardModel.getTimeStart()));
                } else {
                    runningLBContent.setVisibility(View.GONE);
                    enrollButton.setVisibility(View.VISIBLE);
                    messageText = leaderboardModel.isEliteLb() && isEliteEnabled ? StringManager.getInstance().getGameData().get(GameStrings.ELITE_LB_EXCLUDE_MSG) :
                            StringManager.getInstance().getGameData().get(GameStrings.TEXT_LB_NOT_ENROLLED_UPCOMING_LB);
                }

            } else if (leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("completed")) {
                enrollButton.setVisibility(View.GONE);
                runningLBContent.setVisibility(View.VISIBLE);
                messageText = getWinningsMessage();
            } else if (leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("cancelled")) {
                enrollButton.setVisibility(View.GONE);
                runningLBContent.setVisibility(View.GONE);
                textViewPrize.setVisibility(View.VISIBLE);
                prizeWorthText.setVisibility(View.VISIBLE);
                messageText = StringManager.getInstance().getGameData().get(GameStrings.LB_CANCELLED_TEXT);
            }

            rulesText.setText(mContext.getString(R.string.bullet_icon) + "    " + messageText);
            // Multiplies the current distance by density × 4/3; at density 3 it grows fourfold. It
            // builds on the existing value, so each call to this method enlarges it again.
            view.setCameraDistance(view.getCameraDistance() * (scale + scale / 3));

            // The button is disabled first so repeated taps cannot start a second opt-in. With a
            // rake fee the user must confirm through the proceed button. Without one the button's
            // text turns transparent behind the spinner, and the enroll event and opt-in go out at
            // once. Only showOptInError re-enables the button.
            enrollButton.setOnClickListener(v -> {
                enrollButton.setEnabled(false);

                if (leaderboardModel.getRakeFee() > 0) {
                    showOptInConfirmation();
                } else {

                    enrollButton.setTextColor(Color.TRANSPARENT);
                    loading_on_proceed_button_content_layout.setVisibility(View.VISIBLE);
                    trackEnrollClick();
                    confirmOptIn();
                }
            });
            // Like the enroll button, it disables itself and shows its spinner before
            // confirmOptIn. showOptInConfirmation resets it the next time the panel opens.
            btn_proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btn_proceed.setEnabled(false);
                    btn_proceed.setTextColor(Color.TRANSPARENT);
                    loading_on_proceed_button.setVisibility(View.VISIBLE);
                    confirmOptIn();
                }
            });

            // The instruction strings are parsed as HTML. The first one gets the day-month-time
            // winner declaration, which includes the buffer.
            String tempString1 = StringManager.getInstance().getGameData().get(GameStrings.LB_INSTRUCTIONS_ONE);
            tempString1 = tempString1.replace("<WINNER_DECLARATION>", winnerDeclaration);
            instructionsText.setText(Html.fromHtml(tempString1));

            String tempString3 = StringManager.getInstance().getGameData().get(GameStrings.LB_INSTRUCTIONS_THREE);
            instructionsFooter.setText(Html.fromHtml(tempString3));

            String tempString2 = StringManager.getInstance().getGameData().get(GameStrings.LB_INSTRUCTIONS_TWO);
            instructionsBottom.setText(Html.fromHtml(tempString2));

            // The enrollment face always starts with paging toggled off, the same value flipCard
            // sends when flipping back to the rank list.
            leaderboardItemListener.onPagingToggled(false);

            // Add GameType , Bet Range and Allowed Players
            try {
                List<LeaderboardGametype> allowedGametypes = leaderboardModel.getAllowedGametypes();
                int listSize = allowedGametypes.size();

                for (int i = 0; i < listSize; i++) {
                    LeaderboardGametype gameType = allowedGametypes.get(i);
                    addGameTypeRow(gameType, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A prize that is null or "NA" in any case gives the better-luck message. Any other value
     * replaces "<PRIZE_DESCRIPTION>" in the generic winnings text.
     */
    public final String getWinningsMessage() {
        String prizeString = leaderboardModel.getPrizeWon();
        if (prizeString != null && !prizeString.equalsIgnoreCase("NA")) {
            return StringManager.getInstance().getGameData().get(GameStrings.LB_WINNINGS_GENERIC).replace("<PRIZE_DESCRIPTION>", prizeString);
        } else {
            return StringManager.getInstance().getGameData().get(GameStrings.LB_WINNINGS_BETTER_LUCK);
        }
    }

    /**
     * Runs only when bind chose the rank-list face. initRankListViews has to run first, because
     * the rank, points, prize and trophy fields below are assigned there. It also sets the footer
     * and hides every enrollment-face panel.
     */
    public final void setupRankList() {
        initRankListViews();
        updateFooter();
        contentLayout.setVisibility(View.GONE);
        instructionsLayout.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.GONE);
        successErrorMsgLayout.setVisibility(View.GONE);

        rankListLayout.setVisibility(View.VISIBLE);

        if (leaderboardModel.getRank() > 0) {
            currentPlayerRank.setText(String.format(mContext.getString(R.string.integer_container), leaderboardModel.getRank()));
        } else {
            currentPlayerRank.setText("-");
        }

        // The score prints as Java's double text, so 12 shows as "12.0". A score of zero or less
        // shows "-".
        if (leaderboardModel.getScore() > 0) {
            String points = Double.toString(leaderboardModel.getScore());
            currentPlayerPoints.setText(points);
        } else {
            currentPlayerPoints.setText("-");
        }

        String prizeName = leaderboardModel.getExpectedPrize();
        // null is checked first, so the calls that follow never run on null. A blank prize
        // (isBlank also covers an empty one) or "NA" in any case hides both the prize text and the
        // trophy.
        if (prizeName == null || prizeName.isBlank() || prizeName.isEmpty() || prizeName.equalsIgnoreCase("NA")) {
            currentPlayerPrize.setVisibility(View.INVISIBLE);
            currentPlayerTrophy.setVisibility(View.INVISIBLE);

        } else {

            String wrappedPrizeName = LeaderBoardRankListAdapterKt.wrapPrizeText(prizeName);
            currentPlayerPrize.setText(wrappedPrizeName);
            currentPlayerPrize.setVisibility(View.VISIBLE);
            currentPlayerTrophy.setVisibility(View.VISIBLE);
        }

        // Holds only other players' rows. When it is empty the list is hidden with INVISIBLE,
        // which keeps its space, and no adapter is set.
        List<LbRankDetailsModel> rankInfoList = getOtherPlayerRanks();
        if (!rankInfoList.isEmpty()) {

            // A row tap performs the rank-list click, which flips to the details face. The
            // callback returns null because the adapter expects a function with a return value.
            leaderBoardRankListAdapter = new LeaderBoardRankListAdapter(mContext, rankInfoList, () -> {
                rankListLayout.performClick();
                return null;
            });
            recyclerView.setAdapter(leaderBoardRankListAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    recyclerView.getContext(),
                    layoutManager.getOrientation()
            );
            // Adds a divider in the list's orientation. Decorations are added, not replaced, so
            // another call adds another divider.
            recyclerView.addItemDecoration(dividerItemDecoration);


        } else {
            recyclerView.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Binds the user's own summary row, labelled "You", and the header fonts. The prize and trophy
     * start hidden, and setupRankList shows them only when a prize is expected.
     */
    public final void initRankListViews() {
        TextView expectedPrizeHeader = rankListLayout.findViewById(R.id.tv_header_rank_expected_prize);
        TextView playerHeader = rankListLayout.findViewById(R.id.tv_headers_players);
        TextView pointsHeader = rankListLayout.findViewById(R.id.tv_header_points);
        currentPlayerRank = rankListLayout.findViewById(R.id.tv_player_rank);
        currentPlayerPrize = rankListLayout.findViewById(R.id.tv_prize);
        currentPlayerName = rankListLayout.findViewById(R.id.tv_player_name);
        currentPlayerPoints = rankListLayout.findViewById(R.id.tv_player_points);
        currentPlayerTrophy = rankListLayout.findViewById(R.id.iv_trophy_image);
        currentPlayerName.setText("You");
        currentPlayerPrize.setVisibility(View.INVISIBLE);
        currentPlayerTrophy.setVisibility(View.INVISIBLE);
        TextView instructionTitle = flipDetailsLayout.findViewById(R.id.tv_instructions);
        instructionTitle.setText("Important Note");


        TypefaceManager.INSTANCE.applyTypefaceToViews(expectedPrizeHeader, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(playerHeader, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(pointsHeader, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(currentPlayerRank, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(currentPlayerPrize, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(currentPlayerName, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(currentPlayerPoints, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(footerMessageTextView, 2);

        TypefaceManager.INSTANCE.applyTypefaceToViews(footerProTipTextView, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(footerAddTableButton, 2);
        TypefaceManager.INSTANCE.applyTypefaceToViews(instructionTitle, 3);

    }

    /**
     * Shows exactly one footer, chosen in order. A completed leaderboard shows its winnings. If
     * the end time has passed by server time, it shows the winner declaration. If this table's
     * game is part of the leaderboard, it shows the opted-in note. Otherwise it shows the
     * add-table tip and button.
     */
    public final void updateFooter() {
        if (leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("completed")) {
            lbFooterMessageLayout.setVisibility(View.VISIBLE);
            String winningsMessage = mContext.getString(R.string.bullet_icon) + "    " + getWinningsMessage();
            footerMessageTextView.setText(winningsMessage);

        } else if (leaderboardModel.getTimeEnd() <= getServerTimeMillis()) {
            lbFooterMessageLayout.setVisibility(View.VISIBLE);
            String winnerDeclarationMessage = getWinnerDeclarationMessage();
            winnerDeclarationMessage = mContext.getString(R.string.bullet_icon) + "    " + winnerDeclarationMessage;
            footerMessageTextView.setText(winnerDeclarationMessage);
        } else if (isTableInLeaderboard()) {
            lbFooterMessageLayout.setVisibility(View.VISIBLE);
            String footerMessage = mContext.getString(R.string.bullet_icon) + "    " + StringManager.getInstance().getGameData().get(GameStrings.LB_OPTED_FOOTER_MESSAGE);
            footerMessageTextView.setText(footerMessage);
        } else {
            lbFooterAddTableLayout.setVisibility(View.VISIBLE);
            String footerAddTableText = StringManager.getInstance().getGameData().get(GameStrings.LB_OPTED_FOOTER_ADD_TABLE_MESSAGE);
            footerAddTableButton.setText(StringManager.getInstance().getGameData().get(GameStrings.ADD_TABLE));
            footerProTipTextView.setText(footerAddTableText);
            // Tells the table's game fragment first, when there is a table and a fragment. It then
            // turns the leaderboard's game ids into strings and sends the click event. Finally it
            // closes this table's leaderboard popup, if one exists, and opens add-table with those
            // ids.
            footerAddTableButton.setOnClickListener(v -> {
                if (table != null) {
                    BaseGameFragment baseGameFragment = applicationContainer.getGameActivityForTable(table)
                            .getFragmentForTable(table);
                    if (baseGameFragment != null) {
                        baseGameFragment.onAddTableFromLeaderboard();
                    }
                }
                List<String> gameDefIds = new ArrayList<>();
                // Each id is converted with String.valueOf, so 101 becomes "101" and the order of
                // the list is kept.
                for (Integer id : leaderboardModel.getGameDefIDs()) {
                    gameDefIds.add(String.valueOf(id));
                }
                CTEventSender.getInstance().sendEvent("Rummy_c_Addtable_Click", CTEncoder.getInstance().buildGamepassEvent(table, "Lb_card"));
                if (TableUtil.getInstance().getLeaderboardPopup(table) != null) {
                    TableUtil.getInstance().getLeaderboardPopup(table).dismiss();
                }
                TableUtil.getInstance().showAddTable(table, gameDefIds, null, true);
            });

        }


    }

    /**
     * True when the leaderboard's game id list contains the id of the game this table is playing.
     */
    public boolean isTableInLeaderboard() {
        return leaderboardModel.getGameDefIDs().contains(table.getGameDefStatus().getGameDefID());
    }

    /**
     * Gives only the hour and minute (HH:mm) of the end time plus the buffer, written into the
     * "<WINNER_DECLARATION>" placeholder.
     */
    public final String getWinnerDeclarationMessage() {
        SimpleDateFormat winnerDeclarationFormat = new SimpleDateFormat("HH:mm", Locale.US);
        Date newEndDate = new Date();
        newEndDate.setTime(leaderboardModel.getTimeEnd() + TimeUnit.MINUTES.toMillis(leaderboardModel.getBufferTime()));
        String winnerDeclaration = winnerDeclarationFormat.format(newEndDate);
        return StringManager.getInstance().getGameData().get(GameStrings.TEXT_LB_BUFFER)
                .replace("<WINNER_DECLARATION>", winnerDeclaration);

    }

    /**
     * Uses the device's default locale, unlike the other formatters, which use Locale.US, so the
     * AM/PM marker follows the device language. The quoted "%s" prints literally and is then
     * replaced with the suffix for the day of month. For example, day 22 gives "22nd".
     */
    public String formatStartDateTime(long millis) {
        Date dateTime = new Date(millis);
        // Define the format - handles am/pm and day ordinals
        SimpleDateFormat formatter = new SimpleDateFormat("h:mm a, d'%s' MMM.", Locale.getDefault());
        String formattedDateTime = formatter.format(dateTime);
        return formattedDateTime.replace("%s", getOrdinalSuffix(dateTime.getDate()));

    }

    /**
     * The container reports -1 when it has no server time; the device clock is used then.
     */
    public final long getServerTimeMillis() {
        long t = applicationContainer.getServerTimeMillis();
        return t == -1 ? System.currentTimeMillis() : t;
    }


    /**
     * Reads the day of month by formatting with "d" and parsing it back. 11, 12 and 13 always take
     * "th". Other days follow the last digit, so 21 gives "st", 22 gives "nd", 23 gives "rd" and
     * 24 gives "th".
     */
    public final String getDayOrdinalSuffix(Date date) {
        // Get the day of the month from the Date object
        SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.US);
        int day = Integer.parseInt(sdf.format(date));


        // Determine the suffix based on the day value
        if (day >= 11 && day <= 13) {
            return "th";
        }

        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Same rules as getDayOrdinalSuffix, applied to a day number given directly.
     */
    public final String getOrdinalSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }


    /**
     * Inflates the details-face row or the enrollment-face row without attaching it, fills it, and
     * then adds it to the current gameTypeContainer. "SpinDeal1" is renamed before both the label
     * lookup and the monetary check, so both see "Spin Rummy". The player count gets a "P" suffix,
     * so "6" shows as "6P". Errors are caught per row, so a bad row does not stop the rest.
     */
    public final void addGameTypeRow(LeaderboardGametype gameType, boolean isFlipView) {
        try {
            View gameTypeRow;
            if (isFlipView) {
                gameTypeRow = LayoutInflater.from(mContext).inflate(
                        R.layout.lb_game_type_info_for_flip_layout, gameTypeContainer, false
                );
            } else {
                gameTypeRow = LayoutInflater.from(mContext).inflate(
                        R.layout.lb_game_type_info, gameTypeContainer, false
                );
            }
            TextView tvGameType = gameTypeRow.findViewById(R.id.tvGameType);
            TextView tvBetRange = gameTypeRow.findViewById(R.id.tvBetRange);
            TextView tvAllowedPlayers = gameTypeRow.findViewById(R.id.tvAllowedPlayers);
            CustomFontUtils.getInstance().setFont(mContext, tvGameType, 1);
            CustomFontUtils.getInstance().setFont(mContext, tvBetRange, 1);
            CustomFontUtils.getInstance().setFont(mContext, tvAllowedPlayers, 1);
            String gameTypeName = gameType.getGameType();
            if (gameTypeName.equalsIgnoreCase("SpinDeal1")) {
                gameTypeName = "Spin Rummy";
            }
            double min = gameType.getMinBet();
            double max = gameType.getMaxBet();
            String allowedPlayers = gameType.getAllowedPlayers();
            double currencyLimit = gameType.getHighestBet();

            String gameTypeLabel = getGameTypeLabel(gameTypeName);

            if (isFlipView) {
                // Only the details face puts a bullet before the label.
                gameTypeLabel = mContext.getString(R.string.bullet_icon) + "    " + gameTypeLabel;
            }

            tvGameType.setText(gameTypeLabel);
            setEntryRangeText(min, max, tvBetRange, currencyLimit, isMonetaryGameType(gameTypeName));
            tvAllowedPlayers.setText(allowedPlayers + "P");
            gameTypeContainer.addView(gameTypeRow);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches "POINTS" ignoring case, or an exact upper-cased match with one of the three listed
     * names. Unlike getGameTypeLabel, there is no contains check, so "realstake-joker" matches but
     * any longer name holding "REALSTAKE" does not.
     */
    public final boolean isMonetaryGameType(String gameType) {
        if (gameType.equalsIgnoreCase("POINTS")) {
            return true;
        }
        List<String> monetaryRummy = new ArrayList<>();
        monetaryRummy.add("REALSTAKE");
        monetaryRummy.add("REALSTAKE-RUNRUMMY");
        monetaryRummy.add("REALSTAKE-JOKER");
        return monetaryRummy.contains(gameType.toUpperCase());
    }


    /**
     * Keeps every row whose user name differs from the player's, ignoring case. A row whose name
     * is null throws inside the try, so that row is left out and the loop carries on. The order of
     * the model's list is kept.
     */
    public final List<LbRankDetailsModel> getOtherPlayerRanks() {
        List<LbRankDetailsModel> playerRankDetailsList = new ArrayList<>();
        for (LbRankDetailsModel playerRankModel : leaderboardModel.getRankInfoList()) {
            try {
                if (!playerRankModel.getUserName().equalsIgnoreCase(playerName)) {
                    playerRankDetailsList.add(playerRankModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return playerRankDetailsList;
    }
}
