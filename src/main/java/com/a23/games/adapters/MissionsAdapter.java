/*
 * Shows a list of mission vouchers in a RecyclerView and turns each voucher's status into a row's
 * look and its click behaviour. onBindViewHolder chooses a styling branch from the voucher status
 * (expired, Start, started, Claimed, Claim Now). Each branch sets the label on the status button,
 * and that label later decides which click branch runs. Clicks start a mission through the
 * gift-voucher presenter, hand the voucher to the registered VoucherItemClickListener, or open
 * claim dialogs through the shared AppDataContainer. A start click records its row in position2 so
 * that showErrorTooltip can later anchor an error tooltip to that row's button.
 */
package com.a23.games.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.StringResources2;
import com.a23.games.Utils.CoilImageLoader;
import com.a23.games.Utils.VersionUpdateHelper;
import com.example.games.ViewIds;
import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.communication.CommunicationHandler;
import com.a23.games.a23Missions.torneyticketalert.VoucherItemClickListener;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.a23.games.giftvouchers.models.ActivityVoucherModel;
import com.a23.games.tooltip.Tooltip;
import com.games.dialogs.GiftVoucherDialog;
import com.games.dialogs.GuidelinesDialog;
import com.games.dialogs.MessageDialog;
import com.games.dialogs.ScratchCardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * RecyclerView adapter over a caller-supplied voucher list; the list is stored as given, and the
 * adapter adds or removes nothing from it.
 */
public class MissionsAdapter extends RecyclerView.Adapter<MissionsAdapter.MissionViewHolder>
{

    /**
     * Used to inflate rows, resolve resources and colours, and build every dialog and tooltip, so
     * it must be a context that can show dialogs.
     */
    private Context context;
    /**
     * Either "Rummy" or "platform", fixed in the constructor; a gamepass claim reads it to choose
     * the screen location it opens.
     */
    private String source;
    /**
     * Backing list read by position in onBindViewHolder; its size is the item count.
     */
    private ArrayList<ActivityVoucherModel> vouchers = new ArrayList<>();
    private AppDataContainer sessionManager;
    private Drawable missionsIcon;

    /**
     * Receives kyc, addCash and some claim clicks; it stays null until setAlertListener is called.
     */
    private VoucherItemClickListener voucherItemClickListener;
    private Point screenSize;
    /**
     * Adapter position of the most recent Start or Started click, read later by showErrorTooltip
     * to find the button to anchor to; it is 0 until the first such click.
     */
    int position2;


    /**
     * Derives source from origin: "A23Achievements" in any letter case gives "Rummy", and null,
     * empty or any other value gives "platform".
     */
    public MissionsAdapter(Context context, ArrayList<ActivityVoucherModel> vouchers, String origin)
    {
        this.context = context;
        this.vouchers = vouchers;
        sessionManager = AppDataContainer.getInstance();
        missionsIcon = context.getResources().getDrawable(DrawableIds.missions);
        this.screenSize = AppHelper.getInstance().getOrientedScreenSize(context, false);
        if (origin!=null && !"".equalsIgnoreCase(origin) && origin.equalsIgnoreCase("A23Achievements")){
            this.source = "Rummy";

        }else{
            this.source = "platform";
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    /**
     * Stable ids are just positions, so an id follows a slot in the list, not a particular
     * voucher.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView recycles a holder
     * only into rows of the same type, so each row's holder can be reused for that position only.
     */
    @Override
    public int getItemViewType(int position) {
        return position;

    }

    /**
     * Builds one flat parameter map from the voucher's mission fields, the app channel and the
     * current click time. It sends the map to CleverTap and also to the app's event tracker when
     * one is registered.
     */
    private void sendAnalyticsEvent(String event, ActivityVoucherModel voucher)
    {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Mission name", voucher.getMissionName());
        params.put("Gametype", voucher.getGameType());
        params.put("Game subtype", voucher.getGameSubType());
        params.put("Bet amount", voucher.getBetAmount());
        params.put("Target_Timestamp", voucher.getTargetTimestamp());
        params.put("channel", AppDataContainer.getInstance().getAppConfig().channel);
        params.put("Opt-In", voucher.getOptInFlag());
        params.put("Rewards", voucher.getReward());
        params.put("No of players", voucher.getNoOfPlayers());
        params.put("Click_timestamp", VersionUpdateHelper.getInstance().getCurrentDateTime());
        params.put("Mission_Type", voucher.getMissionType());
        params.put("User ID",voucher.getUserId());
        params.put("Mission ID",voucher.getMissionId());
        params.put("Mission_status",voucher.getMissionStatus());
        params.put("No_of_games_completed",voucher.getUserGameCount());
        // Only the start click carries a Location of Missions_Page; the more-details event is sent
        // without it.
        if ("Mission_c_start_click".equalsIgnoreCase(event)) {
            params.put("Location", "Missions_Page");
        }

        // CleverTap always receives the event, while the second tracker gets it only when
        // AppDataContainer has one.
        CleverTapEvents.getInstance().sendCustomEvent(event, params);
        if (AppDataContainer.getInstance().getEventTracker() != null)
            AppDataContainer.getInstance().getEventTracker().trackEvent(event, params);
    }

    /**
     * Shows a modal error tooltip under the status button of the row stored in position2, so a
     * start click has to come first. The text is fixed and shows for 3000 ms; it closes on an
     * outside touch but not on a touch inside it.
     */
    public void showErrorTooltip(String message, RecyclerView rv) {
        try
        {
            // findViewByPosition returns null when that row is not laid out, for example after it
            // scrolls away. The call on null then throws, the catch below logs it, and no tooltip
            // appears.
            Button statusButton = ((Button) rv.getLayoutManager().findViewByPosition(position2).findViewById(ViewIds.missions_status_btn));

            new Tooltip.TooltipBuilder(context, "")
                    .anchorView(statusButton)
                    .text("Sorry. There seem to be an error.\nPlease try later!")
                    .gravity(Gravity.BOTTOM)
                    .animated(false)
                    .transparentOverlay(true)
                    .dismissOnOutsideTouch(true)
                    .dismissOnInsideTouch(false)
                    .modal(true)
                    .focusable(true)
                    .contentView(LayoutResources.pf_tool_tip_layout, ViewIds.tooltipTv)
                    .duration(3000)
                    .backgroundResource(DrawableIds.pf_toast_bg)
                    .arrowColor(Color.parseColor("#EABF69"))
                    .textColor(context.getResources().getColor(ColorResources.black))
                    .build()
                    .show();
        }
        catch (Exception e)
        {
            AppHelper.getInstance().logException(null, e);
        }
    }
    /**
     * Converts a server timestamp in seconds to a "yyyy-MM-dd HH:mm:ss aa" string in the device's
     * default time zone. A null or non-numeric input makes parseLong throw, so the method prints
     * the stack trace and returns null.
     */
    public String formatTimestamp(String timestamp){

        try {
            long serverTimestamp= Long.parseLong(timestamp);

            Date date = new Date(serverTimestamp*1000L ); // *1000 is to convert seconds to milliseconds
            // English locale keeps the AM/PM marker and the digits in a fixed form whatever the
            // device language; HH is a 24-hour field, so the marker is added to a 24-hour time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa", Locale.ENGLISH); // the format of your date
            return sdf.format(date);


        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Sets every view of a row from its voucher in three steps: shared description and progress,
     * then the status-button click handler, then one styling branch picked by voucher status. The
     * whole body sits in one try block, so any exception stops binding at that point, prints the
     * stack trace, and leaves the row partly styled.
     */
    @Override
    public void onBindViewHolder(@NonNull MissionViewHolder holder, final int position)
    {
        try
        {
            // The voucher is captured in final locals so the click listeners created below act on
            // this row's voucher when tapped later.
            final ActivityVoucherModel voucher = vouchers.get(position);
            holder.descriptionText.setText(voucher.getDescription());
            FontManager.getInstance().applyFont(context, holder.descriptionText, 2);

            // The progress bar needs the flag and both counts, and the counts set max and progress
            // directly. For example, gameCount 5 and userGameCount 2 gives a bar two fifths full.
            // If any of the three is missing, the divider takes the bar's place.
            if (voucher.getShowProgressBar() && voucher.getGameCount() != null && voucher.getUserGameCount() != null)
            {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setMax(voucher.getGameCount());
                holder.progressBar.setProgress(voucher.getUserGameCount());

                holder.divider.setVisibility(View.GONE);
            }
            else
            {
                holder.progressBar.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            }
            holder.statusHintText.setVisibility(View.VISIBLE);
            holder.statusHintText.setText(voucher.getProgressDescription());

            // The click handler is rebuilt on every bind and keys its decision off the button
            // label and the voucher fields at the moment of the tap. Branch order matters, because
            // several branches can match the same label.
            holder.statusButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // A restricted access config stops every action from this button and shows
                        // the access-restricted message instead. A null access config lets the
                        // click through.
                        if (AppDataContainer.getInstance().getAccessConfig() != null && !AppDataContainer.getInstance().getAccessConfig().isAccessAllowed())
                        {
                            String message = Constants.getFeatureUnavailableMessage();
                            AppDataContainer.getInstance().setMessageDialog(new MessageDialog(
                                    context,
                                    context.getResources().getString(StringResources2.pf_access_restricted),
                                    message,
                                    context.getResources().getString(StringResources2.pf_pl_okay)));
                            return;
                        }

                        // Label "Start" (Start status) or "Started" (the default label for other
                        // started mission types) triggers the mission start call with a loading
                        // dialog. The mission id and bonus code come from the voucher.
                        if (holder.statusButton.getText().toString().equalsIgnoreCase("start") || holder.statusButton.getText().toString().equalsIgnoreCase("started"))
                        {
                            VersionUpdateHelper.getInstance().showProgressDialog(context,StringConstants.loadingMessage);
                            GiftVoucherPresenterImpl.getInstance().startMission(voucher.getBonusCode(),voucher.getMissionId(),null);
                            // Remembers this row so that showErrorTooltip, called from outside,
                            // can find its button if the start request fails.
                            position2=position;

                            sendAnalyticsEvent("Mission_c_start_click", voucher);
                        }
                        else if(voucher.getVoucherStatus().equalsIgnoreCase("Started") && voucher.getMissionType().equalsIgnoreCase("kyc"))
                        {
                            // Started kyc and addCash missions are handed to the listener with the
                            // row position; setAlertListener must have been called, or the
                            // resulting exception is only logged.
                            voucherItemClickListener.onItemClick(view, position, voucher);
                        }
                        else if(voucher.getVoucherStatus().equalsIgnoreCase("Started") && voucher.getMissionType().equalsIgnoreCase("addCash"))
                        {
                            voucherItemClickListener.onItemClick(view, position, voucher);
                        }
                        else if (holder.statusButton.getText().toString().equalsIgnoreCase("claim") && (voucher.getRewardType().equalsIgnoreCase("tourneyTicket") || voucher.getVoucherVisibility().equalsIgnoreCase("VISIBLE")))
                        {
                            // Claim rows with a tourneyTicket reward or VISIBLE visibility go to
                            // the listener, so the local claim handling below only sees the other
                            // claim rows.
                            voucherItemClickListener.onItemClick(view, position, voucher);
                        }
                        else if (holder.statusButton.getText().toString().equalsIgnoreCase("claim"))
                        {
                            // Any dialog already open is closed before the claim flow opens its
                            // own dialog or screen.
                            if (AppDataContainer.getInstance().getCurrentDialog() != null && AppDataContainer.getInstance().getCurrentDialog().isShowing())
                                AppDataContainer.getInstance().getCurrentDialog().dismiss();

                            // Claiming needs a user profile whose mobileVerified is "true" in any
                            // case. A missing profile or any other value shows the verify-mobile
                            // message instead.
                            if (AppDataContainer.getInstance().getUserProfile() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserProfile().getMobileVerified()))
                            {
                                if (voucher.getRewardType().equalsIgnoreCase("gamepass"))
                                {
                                    String location = "GamePass";
                                    // The gamepass screen location depends on where the adapter
                                    // was opened: "RummyGamePass" for the Rummy source, "GamePass"
                                    // otherwise. The voucher code goes along in the same map.
                                    if ("Rummy".equalsIgnoreCase(source))
                                    {
                                        location = "RummyGamePass";
                                    }
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("Location", location);
                                    hashMap.put("voucherCode", voucher.getVoucherCode());
                                    CommunicationHandler.getInstance().openSelectedScreenOnAction(context, hashMap, "Missions");
                                }
                                else
                                {
                                    // The voucher is stored as the selected one before either
                                    // dialog is created, so the shared container already holds it
                                    // when the dialog is built.
                                    AppDataContainer.getInstance().setSelectedVoucher(voucher);
                                    // Visibility picks the dialog, SCRATCH for a scratch card and
                                    // VISIBLE for a gift voucher; any other value leaves only the
                                    // selected voucher set.
                                    if (voucher.getVoucherVisibility().equalsIgnoreCase("SCRATCH"))
                                    {
                                        AppDataContainer.getInstance().setScratchCardDialog(new ScratchCardDialog(context, "missions"));
                                    }
                                    if (voucher.getVoucherVisibility().equalsIgnoreCase("VISIBLE"))
                                    {
                                        AppDataContainer.getInstance().setGiftVoucherDialog(new GiftVoucherDialog(context, "missions"));
                                    }
                                }
                            }
                            else
                            {
                                AppDataContainer.getInstance().setMessageDialog(new MessageDialog(
                                        context,
                                        context.getResources().getString(StringResources2.pf_verify),
                                        context.getResources().getString(StringResources2.pf_gv_mobile_verify),
                                        context.getResources().getString(StringResources2.pf_verify)));
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // Any failure in the click flow, including a null listener or a null
                        // voucher field, is logged instead of crashing the tap.
                        AppHelper.getInstance().logException(null, ex);
                    }
                }
            });


            AppHelper.getInstance().logMessage("Mission status:;" + voucher.getVoucherStatus() + ", position::" + position);
            FontManager.getInstance().applyFont(context, holder.expiryDetailsText, 2);

            // The expired status is matched against the localized pf_expired string, not a
            // literal, so the server value must agree with the app's current language text.
            if (voucher.getVoucherStatus().equalsIgnoreCase(context.getResources().getString(StringResources2.pf_expired)))
            {
                holder.statusButton.setBackgroundResource(0);
                holder.statusButton.setText(context.getResources().getString(StringResources2.pf_gv_expires));
                holder.statusButton.setTextColor(context.getResources().getColor(ColorResources.pf_camera_txt_color));

                holder.expiredImage.setVisibility(View.VISIBLE);
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusButton.setVisibility(View.GONE);
                // Expired rows hide the button and show the status layout with a grey cross and
                // greyed text in its place.
                holder.statusIcon.setBackground(ContextCompat.getDrawable(context, DrawableIds.grey_cross));
                holder.statusText.setText(context.getResources().getString(StringResources2.pf_expired));
                holder.descriptionText.setTextColor(Color.parseColor("#691E3964"));
                holder.expiryDetailsText.setTextColor(Color.parseColor("#82002A57"));
                holder.statusText.setTextColor(Color.parseColor("#9C9C9C"));
                FontManager.getInstance().applyFont(context, holder.statusText, 3);
                holder.moreDetailsText.setVisibility(View.GONE);
                try
                {
                    CoilImageLoader.loadImage(holder.bonusAmountImage, voucher.getRewardIcon());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                holder.bonusAmountImage.setAlpha((float) 0.5);
                holder.timerIcon.setBackgroundResource(DrawableIds.missions_expiry_timer);

                // A saturation of 0 turns the reward icon greyscale, and together with the 0.5
                // alpha it marks the reward as no longer available; resetToActiveState undoes both
                // for active rows.
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                holder.bonusAmountImage.setColorFilter(filter);
                String timeStamp=null;
                // A voucher code of "NA" means the elapsed time is taken from the activity expiry;
                // any other code uses the voucher's own expiry date.
                if(voucher.getVoucherCode().equalsIgnoreCase("NA")){

                    timeStamp = AppHelper.getInstance().getTimeDifferenceText(formatTimestamp(voucher.getActivityExpiry()));
                }else{
                    timeStamp = AppHelper.getInstance().getTimeDifferenceText(formatTimestamp(voucher.getExpiryDate()));
                }

                AppHelper.getInstance().logDebug("MissionDataAdapter","Expired timeStamp:" +timeStamp);
                // parts are days:hours:mins:secs
                String[] splitStr = timeStamp.split(":");
                AppHelper.getInstance().logMessage("Date::"+splitStr[0]+"::"+splitStr[1]+"::"+splitStr[2]);
                // Example: "2:0:15:30" has 2 days and 0 hours, so it shows "Expired 2d 15 mins
                // ago"; "2:4:10:0" has nonzero hours and shows "Expired 2d 4 hrs ago". With 0
                // days, "0:3:20:5" uses the localized expired and hrs strings with 3, and
                // "0:0:20:5" shows "Expired Just Now".
                if(Integer.parseInt(splitStr[0])>0){
                    if(Integer.parseInt(splitStr[1])==0 && Integer.parseInt(splitStr[2])>=0){
                        holder.expiryDetailsText.setText("Expired "+splitStr[0]+"d "+ splitStr[2]+" mins ago");
                    }else if(Integer.parseInt(splitStr[1])==0 && Integer.parseInt(splitStr[2])==0 && Integer.parseInt(splitStr[3])>=0){
                        holder.expiryDetailsText.setText("Expired "+splitStr[0]+"d");
                    }
                    else{
                        holder.expiryDetailsText.setText("Expired "+splitStr[0]+"d "+ splitStr[1]+" hrs ago");
                    }
                }
               else{
                    // With less than a day, the whole hours decide between a localized "expired N
                    // hrs" text and "Expired Just Now"; minutes and seconds are not shown.
                    if(Integer.parseInt(splitStr[1])>=1){
                        holder.expiryDetailsText.setText(context.getResources().getString(StringResources2.pf_expired)+" "+splitStr[1]+" "+context.getResources().getString(StringResources2.pf_hrs));
                    }
                    else
                    {
                        holder.expiryDetailsText.setText("Expired Just Now");
                    }
                }
                // The disabled progress drawable and muted hint colour finish the greyed look.
                // More-details appears only when the voucher has non-empty info text.
                Drawable customDrawable = context.getResources().getDrawable(DrawableIds.pf_mission_p_bar_progress_disable_drawable);
                holder.progressBar.setProgressDrawable(customDrawable);
                holder.statusHintText.setTextColor(Color.parseColor("#691E3964"));
                if ( voucher.getVoucherInfo()!=null &&voucher.getVoucherInfo().length()>0) {
                    holder.moreDetailsText.setVisibility(View.VISIBLE);
                }else{
                    holder.moreDetailsText.setVisibility(View.GONE);
                }


            }
            else if (voucher.getVoucherStatus().equalsIgnoreCase("Start"))
            {
                // The literal label "Start" is what the click handler matches to start the
                // mission.
                holder.statusButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                holder.statusButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                holder.statusButton.setText("Start");
                FontManager.getInstance().applyFont(context, holder.statusButton, 3);

                // The remaining time until the activity expiry feeds the same days:hours:mins:secs
                // split used in every branch.
                String timeStamp= AppHelper.getInstance().getTimeDifferenceText(formatTimestamp(voucher.getActivityExpiry()));
                AppHelper.getInstance().logDebug("MissionDataAdapter","start timeStamp:" +timeStamp);
                String[] splitStr = timeStamp.split(":");
                // Example: "1:0:45:0" shows "Expires in 1d 45 mins", and "1:6:0:0" shows "Expires
                // in 1d 6 hrs".
                if(Integer.parseInt(splitStr[0])>0){
                    if(Integer.parseInt(splitStr[1])==0 && Integer.parseInt(splitStr[2])>=0){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[0]+"d "+ splitStr[2]+" mins");
                    }else if(Integer.parseInt(splitStr[1])==0 && Integer.parseInt(splitStr[2])==0 && Integer.parseInt(splitStr[3])>=0){
                        holder.expiryDetailsText.setText("Expires in  "+splitStr[0]+"d");
                    }
                    else{
                        holder.expiryDetailsText.setText("Expires in "+splitStr[0]+"d "+ splitStr[1]+" hrs");
                    }
                }else{
                    // Under a day, "0:5:10:0" shows "Expires in 5 hrs", "0:0:10:0" shows "Expires
                    // in 10 mins", and "0:0:0:40" shows "Expires in 40 sec".
                    if(Integer.parseInt(splitStr[1])>=1){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[1]+" hrs");
                    }
                    else if(Integer.parseInt(splitStr[1])==0 && Integer.parseInt(splitStr[2])>0){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[2]+" mins");
                    }
                    else if(Integer.parseInt(splitStr[2])==0){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[3]+" sec");
                    }
                    else {
                        holder.expiryDetailsText.setText("Expires in "+splitStr[1]+" hrs");
                    }
                }



                try
                {
                    CoilImageLoader.loadImage(holder.bonusAmountImage, voucher.getRewardIcon());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                holder.expiredImage.setVisibility(View.GONE);
                holder.statusButton.setVisibility(View.VISIBLE);

                // Clears any greyed styling the holder may still carry, then re-enables the button
                // so a Start tap reaches the handler.
                resetToActiveState(holder, voucher);
                holder.statusButton.setClickable(true);
                holder.statusButton.setEnabled(true);
            }
            else if (voucher.getVoucherStatus().equalsIgnoreCase("started"))
            {
                // Started rows start with the green enabled look; only mission types without their
                // own action are switched to a disabled grey button below.
                holder.statusButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                holder.statusButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));
                holder.statusButton.setVisibility(View.VISIBLE);
                // kyc and addCash use the server label or a default one, and those labels are what
                // the click handler routes to the listener; login uses the server label with no
                // default.
                if(voucher.getMissionType().equalsIgnoreCase("kyc")){
                    holder.statusButton.setText(voucher.getButtonText() == null ? "Start KYC" :voucher.getButtonText());
                }else if(voucher.getMissionType().equalsIgnoreCase("addCash")){
                    holder.statusButton.setText(voucher.getButtonText() == null ?  "Add Cash":voucher.getButtonText());
                }else if(voucher.getMissionType().equalsIgnoreCase("login")){
                    holder.statusButton.setText(voucher.getButtonText());
                }else{
                    // Other started missions need no tap, so the button is disabled with a grey
                    // background and, by default, reads "Started".
                    holder.statusButton.setBackgroundResource(DrawableIds.kyc_acc_btn_bg);
                    holder.statusButton.setClickable(false);
                    holder.statusButton.setEnabled(false);
                    holder.statusButton.setText( voucher.getButtonText() == null ? "Started" :voucher.getButtonText());
                    holder.statusButton.setTextColor(context.getResources().getColor(ColorResources.pf_kyc_bnt_txt_color));
                }

                FontManager.getInstance().applyFont(context, holder.statusButton, 3);

                // The same remaining-time split as the Start branch, taken from the activity
                // expiry.
                String timeStamp= AppHelper.getInstance().getTimeDifferenceText(formatTimestamp(voucher.getActivityExpiry()));
                AppHelper.getInstance().logDebug("MissionDataAdapter","Started timeStamp:" +timeStamp);
                String[] splitStr = timeStamp.split(":");
                // Example: "3:0:20:0" shows "Expires in 3d 20 mins", "3:2:0:0" shows "Expires in
                // 3d 2 hrs", and "3:0:0:10" shows "Expires in  3day".
                if(Integer.parseInt(splitStr[0])>0){
                    if(Integer.parseInt(splitStr[1])==0 && Integer.parseInt(splitStr[2])>=1){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[0]+"d "+ splitStr[2]+" mins");
                    }else if(Integer.parseInt(splitStr[2])==0 && Integer.parseInt(splitStr[3])>=1){
                        holder.expiryDetailsText.setText("Expires in  "+splitStr[0]+"day");
                    }
                    else{
                        holder.expiryDetailsText.setText("Expires in "+splitStr[0]+"d "+ splitStr[1]+" hrs");
                    }
                }else{
                    // Under a day, any positive hours show hours and zero hours always show
                    // minutes, so "0:0:0:40" reads "Expires in 0 mins".
                    if(Integer.parseInt(splitStr[1])>=1){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[1]+" hrs");
                    }
                    else if(Integer.parseInt(splitStr[1])==0){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[2]+" mins");
                    }
                    else if(Integer.parseInt(splitStr[2])==0){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[3]+" sec");
                    }
                    else {
                        holder.expiryDetailsText.setText("Expires in "+splitStr[1]+" hrs");
                    }
                }

                holder.expiredImage.setVisibility(View.GONE);
                try
                {
                    CoilImageLoader.loadImage(holder.bonusAmountImage, voucher.getRewardIcon());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Active styling is restored after the label and expiry text are set. It also
                // decides whether more-details is visible, because this branch does not set it
                // itself.
                resetToActiveState(holder, voucher);
            }
            else if (voucher.getVoucherStatus().equalsIgnoreCase("Claimed"))
            {
                // Claimed rows hide the button and show the status layout with a tick and the
                // localized claimed text, so the label set here is never seen or tapped.
                holder.statusButton.setBackgroundResource(0);
                holder.statusButton.setText("Claimed");
                FontManager.getInstance().applyFont(context, holder.statusText, 3);
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusText.setTextColor(context.getResources().getColor(ColorResources.pf_kyc_bnt_txt_color));
                holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.pf_success_tick));
                holder.statusText.setText(context.getResources().getString(StringResources2.pf_gv_claimed));
                holder.statusButton.setVisibility(View.GONE);
                // Elapsed time is measured from the claim date, not the expiry.
                String timeStamp= AppHelper.getInstance().getTimeDifferenceText(formatTimestamp(voucher.getClaimedDate()));
                AppHelper.getInstance().logDebug("MissionDataAdapter","Claimed timeStamp:" +timeStamp);
                String[] splitStr = timeStamp.split(":");
                    // Example: "1:0:30:0" shows "Claimed 1d 30 mins ago" and "1:5:0:0" shows
                    // "Claimed 1d 5 hrs ago". Under a day, "0:2:0:0" shows "Claimed 2 hrs ago" and
                    // anything under an hour shows "Claimed Just Now".
                    if(Integer.parseInt(splitStr[0])>0){
                        if(Integer.parseInt(splitStr[1])==0 && Integer.parseInt(splitStr[2])>=1){
                            holder.expiryDetailsText.setText("Claimed "+splitStr[0]+"d "+ splitStr[2]+" mins ago");
                        }else if(Integer.parseInt(splitStr[2])==0 && Integer.parseInt(splitStr[3])>=1){
                            holder.expiryDetailsText.setText("Claimed "+splitStr[0]+"d");
                        }
                        else{
                            holder.expiryDetailsText.setText("Claimed "+splitStr[0]+"d "+ splitStr[1]+" hrs ago");
                        }
                    }else{
                        if(Integer.parseInt(splitStr[1])>=1){
                            holder.expiryDetailsText.setText("Claimed "+splitStr[1]+" hrs ago");
                        }else
                        {
                            holder.expiryDetailsText.setText("Claimed Just Now");
                        }
                        }

                try
                {
                    CoilImageLoader.loadImage(holder.bonusAmountImage, voucher.getRewardIcon());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                holder.expiredImage.setVisibility(View.GONE);
                if ( voucher.getVoucherInfo()!=null && voucher.getVoucherInfo().length()>0) {
                    holder.moreDetailsText.setVisibility(View.VISIBLE);
                }else{
                    holder.moreDetailsText.setVisibility(View.GONE);
                }

            }
            else if (voucher.getVoucherStatus().equalsIgnoreCase("Claim Now"))
            {
                // The "Claim" label is what the click handler matches for both the listener claim
                // path and the local claim path.
                holder.statusButton.setBackgroundResource(DrawableIds.pf_confirm_green_button_selector);
                holder.statusButton.setText("Claim");
                holder.statusButton.setTextColor(context.getResources().getColor(ColorResources.pf_common_button_text_color));

                // Claimable rows count down to the voucher's expiry date rather than the activity
                // expiry.
                String timeStamp= AppHelper.getInstance().getTimeDifferenceText(formatTimestamp(voucher.getExpiryDate()));
                AppHelper.getInstance().logDebug("MissionDataAdapter","Claim now timeStamp:" +timeStamp);
                String[] splitStr = timeStamp.split(":");
                // Example: "2:0:5:0" shows "Expires in  2d 5 mins", "2:0:0:30" shows "Expires in
                // 2d", and "0:0:12:0" shows "Expires in 12 mins".
                if(Integer.parseInt(splitStr[0])>0){
                    if(Integer.parseInt(splitStr[1])==0 && Integer.parseInt(splitStr[2])>=1){
                        holder.expiryDetailsText.setText("Expires in  "+splitStr[0]+"d "+ splitStr[2]+" mins");
                    }else if(Integer.parseInt(splitStr[2])==0 && Integer.parseInt(splitStr[3])>=1){
                        holder.expiryDetailsText.setText("Expires in  "+splitStr[0]+"d");
                    }
                    else{
                        holder.expiryDetailsText.setText("Expires in "+splitStr[0]+"d "+ splitStr[1]+" hrs");
                    }
                }else{
                    if(Integer.parseInt(splitStr[1])>=1){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[1]+" hrs");
                    }
                    else if(Integer.parseInt(splitStr[1])==0){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[2]+" mins");
                    }
                    else if(Integer.parseInt(splitStr[2])==0){
                        holder.expiryDetailsText.setText("Expires in "+splitStr[3]+" sec");
                    }
                    else {
                        holder.expiryDetailsText.setText("Expires in "+splitStr[1]+" hrs");
                    }
                }
                try
                {
                    CoilImageLoader.loadImage(holder.bonusAmountImage, voucher.getRewardIcon());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                holder.expiredImage.setVisibility(View.GONE);
                // Active styling is restored before the button is shown and enabled, so a Claim
                // tap reaches the handler.
                resetToActiveState(holder, voucher);
                holder.statusButton.setVisibility(View.VISIBLE);
                holder.statusButton.setClickable(true);
                holder.statusButton.setEnabled(true);

            }
            // More-details is wired for every status. It only matters when a branch or
            // resetToActiveState has made the link visible.
            final ActivityVoucherModel voucher1 = voucher;
            holder.moreDetailsText.setOnClickListener(new SafeClickListener(ClickGuard.getDefault())
            {
                @Override
                public void onSafeClick(View v) throws Exception
                {
                    // The info text goes into a shared static field before the guidelines dialog
                    // is created and registered. The field keeps the last tapped row's text until
                    // another tap replaces it.
                    StringConstants.emptyText = voucher1.getVoucherInfo();
                    AppDataContainer.getInstance().setGuidelinesDialog(new GuidelinesDialog(
                            context,
                            "Missions"));
                    sendAnalyticsEvent("Mission_more_details", voucher1);
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Holds the row's views, looked up once per inflated item. It is an inner class because it
     * reads the adapter's context for the more-details text.
     */
    public class MissionViewHolder extends RecyclerView.ViewHolder
    {
        public TextView descriptionText;
        public TextView expiryDetailsText;
        public TextView moreDetailsText;
        public ImageView bonusAmountImage;
        public Button statusButton;
        public LinearLayout itemParent;
        private ImageView expiredImage;
        private RelativeLayout statusLayout;
        private TextView statusText;
        private ImageView statusIcon;
        private final ProgressBar progressBar;
        private final TextView statusHintText;
        private final View divider;
        private final ImageView timerIcon;

        /**
         * Looks up every child by id from the inflated item; a missing id leaves a null field and
         * makes the first call on it throw.
         */
        public MissionViewHolder(View itemView)
        {
            super(itemView);
            descriptionText = itemView.findViewById(ViewIds.mission_desc_tv);
            // Single-line mode keeps long mission descriptions from changing the row height.
            descriptionText.setSingleLine(true);
            expiredImage = itemView.findViewById(ViewIds.rl_expired);
            progressBar = itemView.findViewById(ViewIds.mission_progress_bar);
            statusHintText = itemView.findViewById(ViewIds.mission_status_hint_tv);
            divider = itemView.findViewById(ViewIds.divider_view);

            moreDetailsText = itemView.findViewById(ViewIds.more_details_tv);
            // The more-details label is fixed here, once per holder, and only its visibility
            // changes during binding.
            moreDetailsText.setText(context.getResources().getString(StringResources2.pf_mission_more_details));
            // OR-ing in the underline flag keeps the paint flags already set and adds the
            // link-style underline.
            moreDetailsText.setPaintFlags(moreDetailsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            expiryDetailsText = itemView.findViewById(ViewIds.expiry_details_tv);
            statusButton = itemView.findViewById(ViewIds.missions_status_btn);
            // Turning off all-caps keeps labels exactly as set, such as "Start" or "Claim". The
            // click handler compares them ignoring case, so the displayed case does not affect
            // which branch runs.
            statusButton.setAllCaps(false);
            bonusAmountImage = itemView.findViewById(ViewIds.bonus_amount_iv);
            expiredImage.setVisibility(View.GONE);
            itemParent = itemView.findViewById(ViewIds.missions_list_item_parent);
            statusLayout = itemView.findViewById(ViewIds.mission_status_rel);
            statusText = itemView.findViewById(ViewIds.mission_status_tv);
            statusIcon = itemView.findViewById(ViewIds.missions_status_iv);
            timerIcon = itemView.findViewById(ViewIds.missions_timer_iv);
        }
    }

    @NonNull
    @Override
    public MissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with a null root means the item's own layout_ attributes are not applied to
        // its root view, and RecyclerView attaches the row later.
        View view = LayoutInflater.from(context).inflate(LayoutResources.missions_list_item, null);
        MissionsAdapter.MissionViewHolder viewHolder = new MissionViewHolder(view);
        return viewHolder;
    }

    /**
     * Registers the listener used for kyc, addCash and some claim taps; it should be set before
     * any row can be clicked.
     */
    public void setAlertListener(VoucherItemClickListener listener)
    {
        voucherItemClickListener = listener;
    }

    /**
     * Undoes the greyed styling that the expired branch applies to a holder: full alpha, full
     * colour and active text colours. It also hides the status layout and shows more-details only
     * for non-empty voucher info.
     */
    public void resetToActiveState(MissionViewHolder holder, ActivityVoucherModel voucher)
    {
        try
        {
            holder.bonusAmountImage.setAlpha((float) 1.0);
            ColorMatrix matrix = new ColorMatrix();
            // A saturation of 1 gives an identity colour matrix, so the icon's original colours
            // come back after an earlier greyscale filter.
            matrix.setSaturation(1);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.bonusAmountImage.setColorFilter(filter);
            holder.expiryDetailsText.setTextColor(context.getResources().getColor(ColorResources.expiry_active_text));
            holder.timerIcon.setAlpha((float) 1.0);
            if ( voucher.getVoucherInfo()!=null &&voucher.getVoucherInfo().length()>0) {
                holder.moreDetailsText.setVisibility(View.VISIBLE);
            }else{
                holder.moreDetailsText.setVisibility(View.GONE);
            }
            holder.descriptionText.setTextColor(context.getResources().getColor(ColorResources.expiry_active_text));
            // Hiding the status layout removes the cross or tick from a past expired or claimed
            // styling, so the status button is the only status control shown.
            holder.statusLayout.setVisibility(View.GONE) ;
        }
        catch (Exception e)
        {
            // A failure here is logged with the context and binding goes on, so the row may keep
            // part of its earlier styling.
            AppHelper.getInstance().logException(context, e);
        }
    }
}
