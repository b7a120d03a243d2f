/*
 * Shows leaderboards in a dialog placed next to the table's leaderboard icon, one ViewPager page
 * each, with a header for the selected one. The constructor calls initView, which lays out the
 * popup, wires the views, creates LeaderboardAdapter, selects the first leaderboard and shows the
 * dialog. A selection, from a page swipe or a page callback, sets leaderboardModel and the static
 * currentLBID. It then runs updateDetails, updateStartCountdown and updateEndCountdown in that
 * order to redraw the header and the countdown. The statics currentLBID and currentPosition are
 * shared with the adapter so refreshPager can return to the selected page after a reload. Each
 * dismiss path here stops the countdown first.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import com.a23.fonts.TypefaceManager;
import com.lordetia.client.context.ApplicationContext;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CustomFontUtils;
import com.pelnetec.game.dialog.GameImmersiveDialog;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.pojo.LeaderboardConfig;
import com.pelnetec.game.pojo.LeaderboardModel;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;
import com.pelnetec.startup.ConfigRummy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LeaderboardPopup extends GameImmersiveDialog implements LeaderboardItemListener {

    /**
     * Config snapshot taken at construction; updateDots counts its dots from this, not from the
     * adapter's list.
     */
    public  LeaderboardConfig leaderboardConfig;
    ConstraintLayout parent;
    DateFormat dateFormat;
    EventCountdownManager eventCountdownManager;

    /**
     * -1 means no pending page; the adapter's reloadModels sets it, and refreshPager applies it
     * once and resets it.
     */
    public  static int currentPosition = -1;
    /**
     * ID of the shown leaderboard, set on every selection and cleared in initView and after
     * refreshPager applies a position.
     */
    public  static String currentLBID;
    private TextView title;
    private TextView tvFrequency, tvStatus, tvLBEnded, tvLBYouWon;
    private ImageView ivStatus, ivLBEnded;
    public LeaderboardViewPager viewPager;
    private ImageView leaderBoardIV;
    private Table table;
    private Context mContext;
    ConstraintLayout lbbg;
    private LinearLayout dotsRL;
    private LinearLayout llLBEnded, llLBWon;
    private LinearLayout countdownLayout;
    private TextView countDownLabel;
    private TextView countdownTimer;
    LeaderboardModel leaderboardModel;
    LeaderboardAdapter lbAdapter;

    private ConstraintLayout headerPrizeWorthLayout;
    private TextView headerPrizeTextView;

    private ConstraintLayout llStatus;

    public static boolean isResponseAnimationRunning=false;


    public LeaderboardPopup(Context context, Table table, ImageView leaderBoardIV) {
        super(context, table, PopUpElementType.PopOver);
        leaderboardConfig = ConfigRummy.getInstance().getLeaderboardConfig();
        dateFormat = new SimpleDateFormat("HH:mm", Locale.US);
        this.mContext = context;
        this.leaderBoardIV = leaderBoardIV;
        this.table = table;
        initView();
    }

    /**
     * Rebuilds all dots on every call, greys them, then whitens dot selectedPos modulo the count:
     * with 3 leaderboards, selectedPos 4 highlights dot 1. The count check avoids a modulo by zero
     * when no leaderboards exist.
     */
    public void updateDots(LinearLayout dL, int selectedPos) {
        int totalCount = leaderboardConfig.getLeaderboards().size();
        ImageView[] dots = new ImageView[totalCount];
        dL.removeAllViews();
        for (int i = 0; i < totalCount; i++) {
            dots[i] = new ImageView(getContext());
            int pixels = (int) getContext().getResources().getDimension(R.dimen._5sdp);
            LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(pixels, pixels);
            // Margins are raw pixels, while the dot size comes from a dimension resource.
            params.setMargins(5, 5, 5, 5);
            dots[i].setColorFilter(getContext().getResources().getColor(R.color.grey_565656));
            dots[i].setImageResource(R.drawable.gsv_player);
            dots[i].setLayoutParams(params);
            dL.addView(dots[i]);
        }
        if(totalCount > 0) dots[selectedPos %totalCount].setColorFilter(getContext().getResources()
            .getColor(R.color.whitecolor));
    }


    /**
     * The adapter reloads and rebuilds its pages only if the list changed; a recorded position is
     * then applied and both statics are cleared so it is used once.
     */
    public void refreshPager() {
        if(viewPager != null && viewPager.getAdapter() != null){
            viewPager.getAdapter().notifyDataSetChanged();
            if(currentPosition != -1){
                viewPager.setCurrentItem(currentPosition);
                currentPosition = -1;
                currentLBID = null;
            }
            updateDots(dotsRL, viewPager.getCurrentItem());
        }
    }

    /**
     * Redraws the header from leaderboardModel. The status string is matched case-insensitively
     * against running, upcoming, completed and cancelled; any other value leaves the status views
     * as they were.
     */
    public final void updateDetails(){
        title.setText(leaderboardModel.getName());
        // Hidden first so that only the enrolled block at the end can show the prize.
        headerPrizeWorthLayout.setVisibility(View.GONE);
        applyFrequencyStyle(leaderboardModel, tvFrequency);
        // Display text is preferred; the raw reset frequency is the fallback.
        if(!TextUtils.isEmpty(leaderboardModel.getResetFrequencyText())){
            tvFrequency.setText(leaderboardModel.getResetFrequencyText());
        }else{
            tvFrequency.setText(leaderboardModel.getResetFrequency());
        }
        if(leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("Running")){
            llLBEnded.setVisibility(View.GONE);
            llLBWon.setVisibility(View.GONE);
            long serverTime = getServerTimeMillis();
            // A running leaderboard whose end time has passed on the server clock gets the
            // Completed badge: timeEnd 1000 with serverTime 1200 shows Completed.
            if(leaderboardModel.getTimeEnd()>serverTime){
                llStatus.setVisibility(View.GONE);
            }
                else{
                    llStatus.setVisibility(View.VISIBLE);
                    ivStatus.setImageResource(R.drawable.lb_completed_icon);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setAllCaps(true);
                    ivStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("Completed");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.t_n_c_text_color));
                }
        }else if(leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("upcoming")) {
            llLBEnded.setVisibility(View.GONE);
            llLBWon.setVisibility(View.GONE);
            llStatus.setVisibility(View.GONE);
        } else if(leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("completed")) {
            llStatus.setVisibility(View.GONE);
            // A null or "NA" prize counts as no win and falls through to the Completed badge.
            if (leaderboardModel.getPrizeWon()!=null && !"NA".equalsIgnoreCase(leaderboardModel.getPrizeWon())) {
                tvLBYouWon.setTextColor(mContext.getResources().getColor(R.color.winnings_color));
                CustomFontUtils fontUtils = CustomFontUtils.getInstance();
                Context context = mContext;
                fontUtils.applyFont(context, tvLBYouWon, 3);
                tvLBYouWon.setText("You Won");
                tvLBEnded.setAllCaps(true);
                llLBEnded.setVisibility(View.GONE);
                llLBWon.setVisibility(View.VISIBLE);
                tvLBYouWon.setVisibility(View.VISIBLE);
            } else{
                llLBEnded.setVisibility(View.GONE);
                llLBWon.setVisibility(View.GONE);
                llStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.drawable.lb_completed_icon);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setAllCaps(true);
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("Completed");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.t_n_c_text_color));
            }
        }else if(leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("cancelled")) {
        	llStatus.setVisibility(View.GONE);
            ivLBEnded.setImageResource(R.drawable.leaderboard_cancelled_icon_);
            tvLBEnded.setTextColor(mContext.getResources().getColor(R.color.advanced_lobby_playing_color));
            CustomFontUtils fontUtils = CustomFontUtils.getInstance();
            Context context = mContext;
            fontUtils.applyFont(context, tvLBEnded, 3);
            tvLBEnded.setText("Cancelled");
            tvLBEnded.setAllCaps(true);
            llLBEnded.setVisibility(View.VISIBLE);
            llLBWon.setVisibility(View.GONE);
            tvLBYouWon.setVisibility(View.GONE);
        }
        // Enrolment is the string "Y", case-insensitive; only enrolled users see the formatted
        // prize for running or completed leaderboards.
        if(leaderboardModel.getIsUserEnrolledToLb().equalsIgnoreCase("Y")){
            boolean completed = leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("completed");
            boolean running = leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("running");
            if(completed || running){
                headerPrizeWorthLayout.setVisibility(View.VISIBLE);
                String prizePool = TableUtil.formatAmount(leaderboardModel.getPrize());
                headerPrizeTextView.setText( prizePool);
                if(running){
                    if(leaderboardModel.getTimeEnd()>getServerTimeMillis()){
                        llStatus.setVisibility(View.GONE);
                    }
                }
            }else if(leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("upcoming")) {
                llStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the ID in the adapter's current list and does nothing if it is missing; the pager
     * page itself is not moved.
     */
    @Override
    public void onLeaderboardSelected(String leaderboardID) {
        for(LeaderboardModel model: lbAdapter.leaderboardModels){
            if(model.getId().equalsIgnoreCase(leaderboardID)){
                leaderboardModel = model;
                currentLBID = model.getId();
                updateDetails();
                updateStartCountdown();
                updateEndCountdown();
                break;
            }
        }
    }

    @Override
    public void onPagingLockChanged(boolean on) {
        // While paging is locked, swiping is disabled and the dots are hidden.
        viewPager.setPagingEnabled(!on);
        if(on) dotsRL.setVisibility(View.INVISIBLE);
        else dotsRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPopupShown() {

    }

    @Override
    public void onPopupHidden() {

    }

    @Override
    public void onPagingToggled(boolean enable) {
        // Paging is disabled when the argument is true and enabled when it is false.
        viewPager.setPagingEnabled(!enable);
    }

    @Override
    public void onDialogDismissed() {
        // Stopping the countdown before dismissing ends its updates to the popup's views.
        if(eventCountdownManager != null)
            eventCountdownManager.stopCountdown();
        dismiss();
    }

    // Server time when known, device time otherwise.
    public final long getServerTimeMillis() {
        long serverTimeMillis = ((ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer()).getServerTimeMillis();
        // -1 from the container marks server time as unknown.
        return serverTimeMillis == -1 ? System.currentTimeMillis() : serverTimeMillis;
    }

    /**
     * Requires leaderboardModel to be non-null.
     */
    public final boolean isRunning(){
        return leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("running");
    }

    /**
     * Matches the reset frequency case-insensitively with the literal on the left, so a null or
     * unknown value leaves the text styling unchanged.
     */
    public void applyFrequencyStyle(LeaderboardModel model, TextView frequency_text) {
        if ("daily".equalsIgnoreCase(model.getResetFrequency())){
            frequency_text.setTextColor(mContext.getResources().getColor(R.color.lb_daily_text));
            frequency_text.setBackgroundResource(R.drawable.ic_daily_container);
        }else if("hourly".equalsIgnoreCase(model.getResetFrequency())){
            frequency_text.setTextColor(mContext.getResources().getColor(R.color.lb_hourly_text));
            frequency_text.setBackgroundResource(R.drawable.ic_hourly_container);
        }else
            if("weekly".equalsIgnoreCase(model.getResetFrequency())){
                    frequency_text.setTextColor(mContext.getResources().getColor(R.color.lb_weekly_text));
                    frequency_text.setBackgroundResource(R.drawable.ic_weekly_container);
        }else if("monthly".equalsIgnoreCase(model.getResetFrequency())){
            frequency_text.setTextColor(mContext.getResources().getColor(R.color.lb_monthly_text));
            frequency_text.setBackgroundResource(R.drawable.ic_monthly_container);
        }
    }

    /**
     * Clears the static selection first so that state left by an earlier popup is not reused. Any
     * exception is printed, and because show() is the last step the dialog then does not appear.
     */
    public final void initView() {
        try {
            currentLBID = null;
            currentPosition = -1;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(R.layout.leaderboard_table);
            this.getWindow().setGravity(Gravity.CENTER);
            this.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            this.setCanceledOnTouchOutside(true);
            this.setCancelable(true);

            parent = (ConstraintLayout) findViewById(R.id.parent);
            ConstraintLayout cl = (ConstraintLayout) findViewById(R.id.lb_table_bg);

            ConstraintSet cs = new ConstraintSet();
            cs.clone(parent);

            // The body's top margin is 1.85 times the icon's measured height; an icon 40 px tall
            // gives 74 px. The height is 45% of the parent on large screens and 54% otherwise, and
            // the width is 52%.
            float toppingRef = 1.85f * leaderBoardIV.getMeasuredHeight();
            float percentHeightOff = DisplayUtils.getInstance().isLargeScreen() ? 0.45f : 0.54f;
            cs.constrainPercentHeight(cl.getId(), percentHeightOff);
            cs.constrainPercentWidth(cl.getId(), 0.52f);
            cs.setMargin(cl.getId(), ConstraintSet.TOP, (int) toppingRef);
            cs.applyTo(parent);

            llLBEnded = cl.findViewById(R.id.ll_lb_ended);
            llLBWon = cl.findViewById(R.id.ll_lb_won);

            llStatus = cl.findViewById(R.id.ll_status);
            tvStatus = cl.findViewById(R.id.lb_status);
            ivStatus = cl.findViewById(R.id.iv_status);

            tvLBEnded = cl.findViewById(R.id.tv_lb_ended);
            ivLBEnded = cl.findViewById(R.id.iv_lb_ended);

            tvLBYouWon = cl.findViewById(R.id.tv_lb_you_won);

            this.countdownLayout = (LinearLayout) cl.findViewById(R.id.countdown_ll);

            this.countdownTimer = (TextView) cl.findViewById(R.id.upcoming_counter);
            this.countDownLabel = (TextView) cl.findViewById(R.id.countdown_lable);

            this.countdownLayout.setVisibility(View.GONE);
            this.countDownLabel.setText("Starts in: ");

            // The manager writes into the timer view and layout and calls updateDetails through
            // the callback it is given.
            this.eventCountdownManager = new EventCountdownManager(this.countdownTimer,
                    this.countdownLayout, ()->updateDetails());

            headerPrizeWorthLayout = cl.findViewById(R.id.prize_layout);
            headerPrizeWorthLayout.setVisibility(View.GONE);
            headerPrizeTextView = headerPrizeWorthLayout.findViewById(R.id.tv_lb_header_prize);

            ImageView leaderBoardIV2 = (ImageView) this.findViewById(R.id.lb_anchor_arrow);
            title = this.findViewById(R.id.lb_table_tv);
            tvFrequency = this.findViewById(R.id.lb_frequency2);
            ImageView closeButton = this.findViewById(R.id.lb_table_close);
            viewPager = this.findViewById(R.id.lb_table_vp);
            lbbg = this.findViewById(R.id.lb_table_bg);
            dotsRL = this.findViewById(R.id.ld_table_dotsLL);
            title.setTextColor(getContext().getResources().getColor(R.color.leaderboard_header));
            CustomFontUtils fontUtils = CustomFontUtils.getInstance();
            Context context = mContext;
            fontUtils.applyFont(context, title, 3);
            CustomFontUtils.getInstance().applyFont(mContext, tvFrequency, 3);
            CustomFontUtils.getInstance().applyFont(mContext, tvStatus, 3);
            CustomFontUtils.getInstance().applyFont(mContext, countDownLabel, 2);
            CustomFontUtils.getInstance().applyFont(mContext, countdownTimer, 2);

            TypefaceManager.INSTANCE.applyTypefaceToViews(headerPrizeTextView, 3);


            // Align the arrow and the popup body with the leaderboard icon.
            int[] anchorLocation = new int[2];
            leaderBoardIV.getLocationInWindow(anchorLocation);
            // Horizontal centre of the icon in the window, minus 7/15 of _28sdp: an icon at x 300
            // with width 40 and _28sdp of 30 px gives 320 - 14 = 306.
            float anchorWidthOff = anchorLocation[0] + ((float) leaderBoardIV.getMeasuredWidth()/2f);
            float rectWidthOff = 7 * mContext.getResources().getDimension(R.dimen._28sdp) / 15f;

            leaderBoardIV2.setX(anchorWidthOff -     rectWidthOff);
            cl.setX(anchorWidthOff - rectWidthOff);



            lbAdapter = new LeaderboardAdapter(table, this);
            viewPager.setAdapter(lbAdapter);
            viewPager.setCurrentItem(0);
            int margin = (int) (getContext().getResources().getDimension(R.dimen.margin4));
            viewPager.setPageMargin(margin);
            // With no leaderboards, get(0) throws and the surrounding catch skips show().
            leaderboardModel = lbAdapter.leaderboardModels.get(0);
            currentLBID = leaderboardModel.getId();
            updateDetails();
            updateStartCountdown();
            updateEndCountdown();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Same order as onLeaderboardSelected: dots, model, ID, then the header and
                    // both countdowns.
                    updateDots(dotsRL, position);
                    leaderboardModel = lbAdapter.leaderboardModels.get(position);
                    currentLBID = leaderboardModel.getId();
                    refreshDetails(LeaderboardPopup.this);
                    refreshStartCountdown(LeaderboardPopup.this);
                    refreshEndCountdown(LeaderboardPopup.this);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The same cancel action from "Gametable" goes to CTEventSender and to the
                        // Rummy callbacks; a failure is only printed and does not stop the
                        // dismiss.
                        CTEventSender.getInstance().sendEvent(
                                "LB_c_OptIn_confirmation_action",
                                CTEncoder.getInstance().buildLeaderboardActionEvent(leaderboardModel,"Gametable","cancel", LobbyUtils.getInstance().getTimestampId(""),false)
                        );
                        ConfigRummy.getInstance().getRummyCallbacks().sendAnalyticsEvent(
                                "LB_c_OptIn_confirmation_action",
                                CTEncoder.getInstance().buildLeaderboardActionEvent(leaderboardModel,"Gametable","cancel", LobbyUtils.getInstance().getTimestampId(""),false)
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(eventCountdownManager != null)
                        eventCountdownManager.stopCountdown();
                    dismiss();
                }
            });
            // Taps on the dimmed area outside the body dismiss the popup.
            this.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(eventCountdownManager != null)
                        eventCountdownManager.stopCountdown();
                    dismiss();
                }
            });
            // Swallow clicks on the popup body so they don't reach the dismissing parent.
            lbbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            dotsRL.setOnClickListener(null);
            updateDots(dotsRL, 0);
            // Shown only after all views, the adapter and the listeners are set up.
            this.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on running leaderboards: it counts down to timeEnd while that is in the future,
     * otherwise it stops and hides. Other statuses keep what updateStartCountdown set, which is
     * why callers run that method first.
     */
    public final void updateEndCountdown() {
        try {
            if(leaderboardModel == null){
                eventCountdownManager.stopCountdown();
                countdownLayout.setVisibility(View.GONE);
            }
            if(isRunning()){
                if(leaderboardModel.getTimeEnd() > getServerTimeMillis()) {
                    countDownLabel.setText("Ends in: ");
                    eventCountdownManager.startCountdown(leaderboardModel.getTimeEnd());
                    countdownLayout.setVisibility(View.VISIBLE);
                }
                else {
                    eventCountdownManager.stopCountdown();
                    countdownLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An upcoming leaderboard counts down to timeStart; any other status, or a null model, stops
     * and hides the countdown, and so does an exception.
     */
    public final void updateStartCountdown() {
        try {
            if (leaderboardModel != null && leaderboardModel.getLeaderBoardStatus().equalsIgnoreCase("upcoming")) {
                countDownLabel.setText("Starts in: ");
                eventCountdownManager.startCountdown(leaderboardModel.getTimeStart());
                countdownLayout.setVisibility(View.VISIBLE);
            } else {
                eventCountdownManager.stopCountdown();
                countdownLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            countdownLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static helpers that pass the call to the instance method, used by the page listener in
     * initView.
     */
    public static void refreshStartCountdown(LeaderboardPopup lbPopup){
        lbPopup.updateStartCountdown();
    }

    public static void refreshEndCountdown(LeaderboardPopup lbPopup){
        lbPopup.updateEndCountdown();
    }

    public static void refreshDetails(LeaderboardPopup lbPopup){
        lbPopup.updateDetails();
    }

    /**
     * Gives callers the dots container of a popup.
     */
    public static LinearLayout getDotsLayout(LeaderboardPopup lbPopup) {
        return lbPopup.dotsRL;
    }
}
