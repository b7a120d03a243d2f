/*
 * Shows a full-screen scratch card for a gift voucher or a mission and drives the claim that
 * follows, branching throughout on the screen type string "missions", "GV" or "login_GV". The
 * constructor closes any active dialog registered on the shared AppDataContainer, fills the card
 * from that container's voucher or mission data, attaches the reveal listener and shows itself.
 * Scratching past 70% reveals the whole card and starts looping confetti. Reveal completion runs
 * account and access checks, then asks GiftVoucherPresenterImpl to claim. Failures are recorded in
 * errorMessage, and a later back or background tap reads it to choose between a success dialog and
 * refetching the list.
 */
package com.games.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.RawResources;
import com.example.games.StringResources2;
import com.example.games.ViewIds;
import com.a23.games.Constants.Constants;
import com.a23.games.Constants.StringConstants;
import com.a23.games.Utils.VersionUpdateHelper;
import com.a23.games.a23Missions.MissionsFragment;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.FontManager;
import com.a23.games.giftvouchers.giftvoucherpresenter.GiftVoucherPresenterImpl;
import com.a23.games.giftvouchers.models.GVScratchcardModel;
import com.a23.games.giftvouchers.models.VoucherDataModel;
import com.a23.games.analytics.clevertap.CleverTapEvents;
import com.a23.games.login.loginpresenters.LoginPresenterImpl;
import com.a23.games.preferences.PreferenceHelper;
import com.a23.games.scratchcard.ScratchCardView;
import com.a23.games.upgrade.PlatformVersionDetailsModel;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

/**
 * Every view field is assigned in bindViews, so it stays null if that method throws before
 * reaching it; handlers that touch a null view fail inside their own try blocks.
 */
public class ScratchCardDialog extends BaseDialog
{
    public ScratchCardView scratchCardView;
    public RelativeLayout parentRel;
    public ImageView backBtn;
    public ImageView lockIv;
    public TextView winAmountTv;
    public TextView expireTv;
    public TextView errorTv;
    public LottieAnimationView confettiView;
    /**
     * Kept for resource lookups, for dialogs built by the handlers and for starting the email
     * chooser in showLinkedMessage.
     */
    public Context context;
    /**
     * Last fraction reported by the scratch view's progress callback; both tap handlers compare it
     * with 0.7 to decide whether to force a full reveal.
     */
    public float revealProgress;
    /**
     * The AppDataContainer singleton, cached once in the constructor; other code in this class
     * also calls getInstance() directly, so both names reach the same shared state.
     */
    public AppDataContainer session;
    public ImageView scratchAndWinIv;
    /**
     * An empty value means no failure has been seen. showError and the failed checks in
     * onRevealComplete overwrite it, and the tap handlers pick the success path only while it
     * still equals "".
     */
    public String errorMessage = "";
    /**
     * Compared case-insensitively against "missions", "GV" and "login_GV". Any other value still
     * gets the vouchers header and the voucher layout in bindViews, but the tap handlers then run
     * none of their source branches.
     */
    public String source;
    public ImageView scratchBlastIv;

    public TextView yougotTv;

    public RelativeLayout scratchChunksBgRel;
    public TextView chunksNumberTv;
    public ProgressBar chunkProgress;
    public TextView chunksOnTheWayTv;
    public ImageView chunkBlastIv;
    public TextView headerTitleTv;
    public RelativeLayout headerRl;

    public TextView rupeeTv;

    /**
     * Construction alone puts the dialog on screen, because setupDialog ends by calling show();
     * callers do not call show() themselves.
     */
    public ScratchCardDialog(@NonNull Context context, String gvScreenType)
    {
        super(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        session = AppDataContainer.getInstance();
        // Assigned before setupDialog because bindViews and setDialogSource read it during that
        // call.
        source = gvScreenType;
        setupDialog();
    }

    /**
     * The order matters: the content view must be set before bindViews can find views, and
     * bindViews must assign scratchCardView before setupRevealListener attaches to it.
     */
    private void setupDialog()
    {
        //Close other active dialogue.
        if (AppDataContainer.getInstance().getActiveDialog() != null)
        {
            // A registered dialog is dismissed and unregistered only if it is still showing; a
            // hidden one keeps its reference in the container.
            if(AppDataContainer.getInstance().getActiveDialog().isShowing())
            {
                AppDataContainer.getInstance().getActiveDialog().dismiss();
                AppDataContainer.getInstance().setActiveDialog(null);
            }
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.pf_gv_scratch_main);
        // The translucent fullscreen theme from the super call, together with this background and
        // the match-parent layout, makes the dialog cover the whole screen.
        getWindow().setBackgroundDrawableResource(ColorResources.pf_gv_parent_bg_color);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // Neither the system back key nor an outside touch closes the dialog; only the handlers in
        // this class dismiss anything.
        setCancelable(false);
        bindViews();
        // Publishes the screen type on the shared container for code that reads it elsewhere.
        AppDataContainer.getInstance().setDialogSource(source);
        // If bindViews failed before assigning scratchCardView, the listener call throws inside
        // setupRevealListener and is only printed there.
        setupRevealListener();
        show();
    }

    /**
     * Everything runs in one try. On any exception it logs twice, dismisses and unregisters a
     * showing active dialog, and refetches the voucher or mission list so the calling screen can
     * refresh.
     */
    private void bindViews()
    {
        try
        {
            scratchCardView = findViewById(ViewIds.scratch_card_gv);
            scratchCardView.setStrokeWidth(10);
            // With attachToRoot true, inflate returns the root, so overlayView is scratchCardView
            // itself and the popup layout becomes its child; this is why the later findViewById
            // calls also reach views inside the popup.
            View overlayView = getLayoutInflater().inflate(LayoutResources.pf_gv_scratch_popup, scratchCardView, true);
            scratchCardView.attachOverlay(overlayView, scratchCardView);
            parentRel = findViewById(ViewIds.parent_rel);
            parentRel.setBackgroundResource(ColorResources.transparent_color);
            scratchBlastIv = findViewById(ViewIds.scratch_blast_iv);
            scratchBlastIv.setVisibility(View.GONE);
            winAmountTv = findViewById(ViewIds.win_amount_tv);
            expireTv = findViewById(ViewIds.scartch_expire_tv);
            backBtn = findViewById(ViewIds.a23_arrow_back_btn);
            scratchAndWinIv = findViewById(ViewIds.pf_scratch_and_win_iv);
            confettiView = findViewById(ViewIds.pf_gv_scratch_confetti);
            rupeeTv = findViewById(ViewIds.tv_rupee);
            // Amount and rupee texts are cleared first so that a branch finding no voucher or
            // mission leaves them blank rather than showing layout placeholder text.
            winAmountTv.setText("");
            rupeeTv.setText("");

            yougotTv = findViewById(ViewIds.yougot_TV);

            scratchChunksBgRel = findViewById(ViewIds.gv_scratchcard_chunks_bg_rel);
            chunksNumberTv = findViewById(ViewIds.gv_surprise_chunks_number_tv);
            chunkProgress = findViewById(ViewIds.pf_surprise_chunck_progress);
            chunksOnTheWayTv = findViewById(ViewIds.gv_surprise_chunks_ontheway_tv);
            chunkBlastIv =   findViewById(ViewIds.pf_chunk_scratch_blast_iv);
            lockIv = findViewById(ViewIds.gv_grid_chunks_lock_iv);
            headerTitleTv = findViewById(ViewIds.a23_header_title_tv);
            headerRl = findViewById(ViewIds.gv_header_rl);


            // Default single-voucher layout: the chunk panel is hidden and the scratch-and-win
            // image is shown. The chunked-voucher branch below reverses both.
            scratchChunksBgRel.setVisibility(View.GONE);
            scratchAndWinIv.setVisibility(View.VISIBLE);
            expireTv.setVisibility(View.VISIBLE);

            errorTv = findViewById(ViewIds.gv_scratch_error_tv);
            errorTv.setText("");

            // The login flow shows the card without the header bar. Its title is still set below,
            // to the vouchers text, because only "missions" selects the missions title.
            if("login_GV".equalsIgnoreCase(source))
            {
                headerRl.setVisibility(View.GONE);
            }

            if ("missions".equalsIgnoreCase(source))
            {
                headerTitleTv.setText(String.format("%s", context.getResources().getString(StringResources2.pf_missions_tv)));
            }
            else
            {
                headerTitleTv.setText(String.format("%s", context.getResources().getString(StringResources2.pf_vouchers)));
            }

            FontManager.getInstance().applyFont(context,winAmountTv,3);

            RelativeLayout scratchPopupMainRel = findViewById(ViewIds.scratch_popup_main_rel);

            // Locked background by default; only the chunked-voucher branch swaps it for the
            // unlocked one.
            scratchPopupMainRel.setBackgroundResource(DrawableIds.pf_gv_scratch_locked);

            // Mission cards put the mission title in the amount view and take their expiry from
            // the active mission, not from the voucher model.
            if ("missions".equalsIgnoreCase(source))
            {
                if (session.getActiveMission() != null)
                {
                    winAmountTv.setText(session.getActiveMission().getMissionTitle());
                    expireTv.setText("Expires: "+ AppHelper.getInstance().formatVoucherDate(session.getActiveMission().getExpiryDate()));
                    rupeeTv.setText(context.getResources().getString(StringResources2.pf_rupeeSymbol));
                }
                else
                {
                    winAmountTv.setText("");
                    rupeeTv.setText("");
                }
            }
            else

            {
                // The amount is shown as the raw string here; updateAmount later replaces it with
                // a whole-number value.
                if (session.getVoucherModel() != null)
                {
                    winAmountTv.setText(session.getVoucherModel().getVoucherAmount());
                    rupeeTv.setText(context.getResources().getString(StringResources2.pf_rupeeSymbol));
                }
                else
                {
                    winAmountTv.setText("");
                    rupeeTv.setText("");
                }

                VoucherDataModel voucherDataModel = AppDataContainer.getInstance().getVoucherModel();
                if(voucherDataModel != null)
                {
                    expireTv.setText("Expires: " + AppHelper.getInstance().formatVoucherDate(voucherDataModel.getVoucherExpiryDate()));
                }

                //Font color
                rupeeTv.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                winAmountTv.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));
                yougotTv.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));

                // Skipped when voucherDataModel is null. "NA" marks a single voucher
                // with no chunk layout.
                if(voucherDataModel != null && !voucherDataModel.getTotalChunks().equalsIgnoreCase("NA"))
                {
                    // Chunked voucher: the unlocked background, chunk panel, lock icon and
                    // progress bar are shown, and the scratch-and-win image is hidden.
                    scratchPopupMainRel.setBackgroundResource(DrawableIds.pf_gv_chunk_unlocked);
                    scratchPopupMainRel.setVisibility(View.VISIBLE);
                    scratchChunksBgRel.setVisibility(View.VISIBLE);
                    expireTv.setVisibility(View.VISIBLE);
                    scratchAndWinIv.setVisibility(View.GONE);
                    lockIv.setVisibility(View.VISIBLE);
                    lockIv.setImageResource(DrawableIds.pf_gv_unlock);
                    // Raised to the top of its parent's drawing order so that sibling views do not
                    // cover the lock.
                    lockIv.bringToFront();

                    chunkProgress.setVisibility(View.VISIBLE);
                    chunkBlastIv.setVisibility(View.VISIBLE);

                    expireTv.setTextColor(context.getResources().getColor(ColorResources.pf_tourney_color));

                    expireTv.setText("Expires: "+AppHelper.getInstance().formatVoucherDate(voucherDataModel.getVoucherExpiryDate()));
                    // When chunks remain, the count is followed by the "more" text and an
                    // on-the-way line. A remaining value of "0" clears both lines, but the
                    // progress bar below still shows a full bar.
                    if(!voucherDataModel.getRemainingChunks().equals("0"))
                    {
                        chunksNumberTv.setText(voucherDataModel.getRemainingChunks()+" "+context.getResources().getString(StringResources2.pf_gv_chunk_more));
                        chunksOnTheWayTv.setText(""+context.getResources().getString(StringResources2.pf_gv_onway));
                    }
                    else
                    {
                        chunksNumberTv.setText("");
                        chunksOnTheWayTv.setText("");
                    }

                    chunksOnTheWayTv.setTextColor(context.getResources().getColor(ColorResources.pf_coming_way_color_tv));
                    // Example: totalChunks "5" and remainingChunks "2" give a maximum of 5 and a
                    // progress of 3. A non-numeric value makes parseInt throw, which sends control
                    // to the outer catch and its refetch.
                    chunkProgress.setMax(Integer.parseInt(voucherDataModel.totalChunks));
                    int coveredChunks = Integer.parseInt(voucherDataModel.totalChunks) - Integer.parseInt(voucherDataModel.remainingChunks);
                    chunkProgress.setProgress(coveredChunks);

                }
            }

            // The back arrow is the only in-dialog way out apart from background taps. It can
            // force a full reveal and, on a revealed card, run the per-source follow-up before
            // closing the active dialog.
            backBtn.setOnClickListener(new View.OnClickListener ()
            {
                @Override
                public void onClick(View v)
                {
                try
                {
                    //Reveal the whole card once 70% or more is scratched
                    if (revealProgress >= 0.7)
                    {
                        if(!scratchCardView.isRevealComplete())
                        {
                            scratchCardView.revealAll();
                        }
                    }

                    //Remove scratch card when scrathing completes
                    if(scratchCardView.isRevealComplete()) {
                        AppHelper.getInstance().logMessage("parent_rel cancel out side");
                        if ("missions".equalsIgnoreCase(source))
                        {
                            if(scratchCardView.isRevealComplete())
                            {
                                // Only the missions path marks its source handled on the shared
                                // container, and it does so before checking for an error.
                                AppDataContainer.getInstance().markSourceHandled(source);
                                //show the success dialog if there is no error message
                                if(errorMessage.equalsIgnoreCase(""))
                                {
                                    AppDataContainer.getInstance().setActionState("Apply");
                                    // The success dialog shows the amount of the selected mission,
                                    // which is read from the container separately from the active
                                    // mission that was claimed.
                                    MissionsFragment.getInstance().showSuccessDialog(AppDataContainer.getInstance().getSelectedMission().getAmount());
                                }
                                //refresh the missions when an error was reported.
                                else {
                                    VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                                    GiftVoucherPresenterImpl.getInstance().fetchMissions();
                                }
                            }
                        }

                        else if("GV".equalsIgnoreCase(source))
                        {
                            if (scratchCardView.isRevealComplete())
                            {
                                AppDataContainer.getInstance().setActionState("Apply");

                                if(errorMessage.equalsIgnoreCase(""))
                                {
                                    AppDataContainer.getInstance().getTicketDialogHost().showTicketDialog(AppDataContainer.getInstance().getVoucherModel().getVoucherAmount());
                                }
                                //refresh the vouchers when an error was reported.
                                else
                                {
                                    // Without a user model there is no document id, so no refetch
                                    // is started and no progress dialog is shown.
                                    if(AppDataContainer.getInstance().getUserModel() != null)
                                    {
                                        VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                                        GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserModel().getDocumentId());
                                    }
                                }
                            }
                        }
                        else if ("login_GV".equalsIgnoreCase(source))
                        {
                            if (scratchCardView.isRevealComplete())
                            {
                                AppDataContainer.getInstance().setActionState("Apply");
                                //show the success message if there is no error message
                                if(errorMessage.equalsIgnoreCase(""))
                                {
                                    // On a successful login voucher, the stored token is sent to
                                    // updatePassword tagged "login_GV", and then a success message
                                    // is shown.
                                    LoginPresenterImpl.getInstance().updatePassword(PreferenceHelper.getInstance().getToken(), "login_GV");
                                    // The amount is truncated to an integer; for example "100.75"
                                    // parses to 100.75 and casts to 100, giving the rupee symbol,
                                    // "100", a space and the success text.
                                    String message = context.getResources().getString(StringResources2.rupeeSymbol) + (int)Double.parseDouble(AppDataContainer.getInstance().getVoucherModel().getVoucherAmount())+ " "+context.getResources().getString(StringResources2.pf_gv_success_msg);

                                    AppDataContainer.getInstance().showDialog(new MessageDialog(context, context.getResources().getString(StringResources2.sucess_txt),  message, context.getResources().getString(StringResources2.ok_txt)));

                                }
                            }
                            else
                            {
                                AppHelper.getInstance().showToast(context.getResources().getString(StringResources2.pf_login_gv_toast));
                            }
                        }

                        //Stop confetti
                        if(confettiView.isAnimating())
                        {
                            confettiView.cancelAnimation();
                        }
                        confettiView.setVisibility(View.GONE);

                        // The active dialog is dismissed and unregistered here, once the
                        // revealed-card follow-up has run.
                        if (AppDataContainer.getInstance().getActiveDialog() != null)
                        {
                            if(AppDataContainer.getInstance().getActiveDialog().isShowing())
                            {
                                AppDataContainer.getInstance().getActiveDialog().dismiss();
                                AppDataContainer.getInstance().setActiveDialog(null);
                            }
                        }
                    }

                    // This runs on every back tap, revealed or not, so the back arrow always
                    // closes a showing active dialog; this step leaves the container's reference
                    // in place.
                    if (AppDataContainer.getInstance().getActiveDialog() != null)
                    {
                        if(AppDataContainer.getInstance().getActiveDialog().isShowing())
                        {
                            AppDataContainer.getInstance().getActiveDialog().dismiss();
                        }
                    }
                }
                catch (Exception e)
                {e.printStackTrace();}
                }
            });

            // Always passes true, so background taps can run the close-and-follow-up path once no
            // forced reveal is pending.
            setupOutsideClick(true);
        }
        catch (Exception exception)
        {
            AppHelper.getInstance().logException(context, exception);
            AppHelper.getInstance().logException(null, exception);

            if (AppDataContainer.getInstance().getActiveDialog() != null)
            {
                if(AppDataContainer.getInstance().getActiveDialog().isShowing())
                {
                    AppDataContainer.getInstance().getActiveDialog().dismiss();
                    AppDataContainer.getInstance().setActiveDialog(null);
                }
            }

            if ("GV".equalsIgnoreCase(source))
            {
                GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserModel().getDocumentId());
            }
            else if ("missions".equalsIgnoreCase(source))
            {
                GiftVoucherPresenterImpl.getInstance().fetchMissions();
            }
        }
    }

    /**
     * Background tap handler on parent_rel. Unlike the back arrow, a tap that forces a reveal does
     * nothing else, so a second tap is needed to run the follow-up. With enabled false, taps can
     * only force a reveal.
     */
    public final void setupOutsideClick(final boolean enabled)
    {
        parentRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    //Reveal the whole card once 70% or more is scratched
                    if (revealProgress >= 0.7 && !scratchCardView.isRevealComplete())
                    {
                        scratchCardView.revealAll();
                    }
                    //Remove scratch card when scrathing completes
                    else if(enabled)
                    {
                        AppHelper.getInstance().logMessage("parent_rel cancel out side");
                        if ("missions".equalsIgnoreCase(source))
                        {
                            if(scratchCardView.isRevealComplete())
                            {
                                // As with the back arrow, the missions source is marked handled
                                // even when errorMessage holds an error.
                                AppDataContainer.getInstance().markSourceHandled(source);
                                //show the success dialog if there is no error message
                                if(errorMessage.equalsIgnoreCase(""))
                                {
                                    AppDataContainer.getInstance().setActionState("Apply");
                                    MissionsFragment.getInstance().showSuccessDialog(AppDataContainer.getInstance().getSelectedMission().getAmount());
                                }
                                //refresh the missions when an error was reported.
                                else {

                                    VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);

                                    GiftVoucherPresenterImpl.getInstance().fetchMissions();
                                }

                            }
                        }

                        else if("GV".equalsIgnoreCase(source))
                        {
                            if (scratchCardView.isRevealComplete())
                            {
                                AppDataContainer.getInstance().setActionState("Apply");
                                if(errorMessage.equalsIgnoreCase(""))
                                {
                                    AppDataContainer.getInstance().getTicketDialogHost().showTicketDialog(AppDataContainer.getInstance().getVoucherModel().getVoucherAmount());
                                }
                                //refresh the vouchers when an error was reported.
                                else {
                                    if(AppDataContainer.getInstance().getUserModel() != null)
                                    {
                                        VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                                        GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserModel().getDocumentId());
                                    }
                                }
                            }
                        }
                        else if ("login_GV".equalsIgnoreCase(source))
                        {
                            if (scratchCardView.isRevealComplete())
                            {
                                AppDataContainer.getInstance().setActionState("Apply");
                                //show the success message if there is no error message
                                if(errorMessage.equalsIgnoreCase(""))
                                {
                                    LoginPresenterImpl.getInstance().updatePassword(PreferenceHelper.getInstance().getToken(), "login_GV");
                                    // Same truncation as the back-arrow path, so "100.75" is shown
                                    // as 100; a non-numeric amount throws and lands in the catch
                                    // below, which refetches by source.
                                    String message = context.getResources().getString(StringResources2.rupeeSymbol) + (int)Double.parseDouble(AppDataContainer.getInstance().getVoucherModel().getVoucherAmount())+ " "+context.getResources().getString(StringResources2.pf_gv_success_msg);

                                    AppDataContainer.getInstance().showDialog(new MessageDialog(context, context.getResources().getString(StringResources2.sucess_txt),  message, context.getResources().getString(StringResources2.ok_txt)));
                                }
                            }
                            else
                            {
                                AppHelper.getInstance().showToast(context.getResources().getString(StringResources2.pf_login_gv_toast));
                            }
                        }

                        //Stop confetti
                        if(confettiView.isAnimating())
                        {
                            confettiView.cancelAnimation();
                        }
                        confettiView.setVisibility(View.GONE);

                        if (AppDataContainer.getInstance().getActiveDialog() != null)
                        {
                            if(AppDataContainer.getInstance().getActiveDialog().isShowing())
                            {
                                AppDataContainer.getInstance().getActiveDialog().dismiss();
                                AppDataContainer.getInstance().setActiveDialog(null);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Recovery matches bindViews: log, close and unregister a showing active
                    // dialog, and refetch the GV or missions list; login_GV refetches nothing
                    // here.
                    AppHelper.getInstance().logException(null, e);

                    if (AppDataContainer.getInstance().getActiveDialog() != null)
                    {
                        if(AppDataContainer.getInstance().getActiveDialog().isShowing())
                        {
                            AppDataContainer.getInstance().getActiveDialog().dismiss();
                            AppDataContainer.getInstance().setActiveDialog(null);
                        }
                    }

                    if ("GV".equalsIgnoreCase(source))
                    {
                        GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserModel().getDocumentId());
                    }
                    else if ("missions".equalsIgnoreCase(source))
                    {
                        GiftVoucherPresenterImpl.getInstance().fetchMissions();
                    }
                }
            }
        });
    }

    /**
     * Every handled message sets errorMessage, so a later tap takes the refetch path instead of
     * the success path. Only the already-used text, matched case-insensitively in full, gets a
     * tappable support address; "Invalid Bonus Code" also goes through showLinkedMessage, but it
     * contains no address and so stays plain text.
     */
    public void showError(String message)
    {
        try
        {
            if(message.equalsIgnoreCase("Voucher code already used. If you think this is incorrect please contact us at <STRING_EMAIL> with voucher details."))
            {
                // The address placeholder is filled with the default support address before
                // linking; showLinkedMessage may swap it for a platform-supplied one.
                String updateInfotxt = "Voucher code already used. If you think this is incorrect please contact us at <STRING_EMAIL> with voucher details."
                        .replace("<STRING_EMAIL>", "info@vendor.example");

                errorMessage = message;
                showLinkedMessage(updateInfotxt,errorTv);
            }
            else if(message.equalsIgnoreCase("Invalid Bonus Code"))
            {
                String updateInfotxt = "Invalid Bonus Code";
                errorMessage = message;
                showLinkedMessage(updateInfotxt,errorTv);
            }
            else
            {
                errorMessage = message;
                // Any other message is shown as plain text; a null message throws inside the try
                // and is logged, and errorMessage stays unchanged.
                errorTv.setText(""+message);
            }
        }
        catch (Exception e)
        {AppHelper.getInstance().logException(context, e);}

    }

    /**
     * Wires the scratch view's two callbacks: progress drives the forced reveal and confetti, and
     * completion runs the claim checks. It must run after bindViews has assigned scratchCardView
     * and confettiView.
     */
    public final void setupRevealListener()
    {
        try
        {
            scratchCardView.setRevealListener(new ScratchCardView.RevealListener()
            {
                @Override
                public void onRevealProgress(ScratchCardView cardView, float progress)
                {
                    try
                    {
                        // Stored on every callback so that the tap handlers can apply the same 0.7
                        // threshold later.
                        revealProgress = progress;
                        if(progress >= 0.7)
                        {
                            // Crossing 0.7 reveals the rest of the card without further scratching
                            // and starts the reward animation from a raw resource, looping until a
                            // tap handler cancels it.
                            scratchCardView.revealAll();
                            //Show confetti.
                            confettiView.setVisibility(View.VISIBLE);
                            confettiView.setAnimation(RawResources.pf_rewards);
                            confettiView.loop(true);
                            confettiView.playAnimation();
                        }
                    }
                    catch (Exception e)
                    {AppHelper.getInstance().logException(context, e);}
                }

                /**
                 * After reveal completes, will call claim voucher API.
                 * @param scratchCardView
                 */
                @Override
                public void onRevealComplete(ScratchCardView scratchCardView)
                {
                    try {

                        // Only users whose mobile is verified may claim; everyone else gets the
                        // mobile verification dialog instead.
                        if(AppDataContainer.getInstance().getUserModel() != null && "true".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getMobileVerified()))
                        {
                            if(context != null && AppDataContainer.getInstance().getUserModel() != null )
                            {
                                // A player status of "deleted" or "toBeDeleted", compared
                                // case-insensitively, blocks the claim and shows the
                                // account-disabled dialog.
                                if("deleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus()) || "toBeDeleted".equalsIgnoreCase(AppDataContainer.getInstance().getUserModel().getPlayerStatus()))
                                {
                                    AppDataContainer.getInstance().showDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_fb_restrict), Constants.getAccountDisabledMessage(), context.getResources().getString(StringResources2.ok_txt)));
                                    errorMessage = "error";
                                    return;
                                }
                            }

                            // When platform details are absent, this check is skipped and the
                            // claim goes ahead. The empty branch below is the pass case: access
                            // and compliance must both be allowed.
                            if (AppDataContainer.getInstance().getPlatformDetails() != null)
                            {
                                if (AppDataContainer.getInstance().getPlatformDetails().isAccessAllowed() && AppDataContainer.getInstance().getPlatformDetails().isComplianceAllowed())
                                {
                                }
                                else
                                {
                                    String message = Constants.getFeatureUnavailableMessage();
                                    AppDataContainer.getInstance().showDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_access_restricted), message, context.getResources().getString(StringResources2.pf_pl_okay)));

                                    errorMessage = "error";
                                    return;
                                }
                            }

                            // Voucher cards need a voucher model to supply the code. This failure
                            // shows no dialog and only sets errorMessage. Mission cards skip this
                            // check.
                            if (!"missions".equalsIgnoreCase(source) && session.getVoucherModel() == null)
                            {
                                errorMessage = "error";
                                return;
                            }

                            // The progress dialog is shown before the claim request is started.
                            VersionUpdateHelper.getInstance().showProgressDialog(context, StringConstants.loadingMessage);
                            //Call claim voucher API
                            if ("missions".equalsIgnoreCase(source))
                            {
                                // Missions claim with the active mission's code and the user's
                                // document id; the third argument is null on both claim paths.
                                GiftVoucherPresenterImpl.getInstance().claimVoucher(session.getActiveMission().getMissionCode(), session.getUserModel().getDocumentId(), null);
                            }
                            else
                            {

                                // The analytics event labels the claim "multiple" for chunked
                                // vouchers and "Single" when totalChunks is null or "NA".
                                if(session.getVoucherModel() != null && session.getVoucherModel().getTotalChunks() != null
                                        && !session.getVoucherModel().getTotalChunks().equalsIgnoreCase("NA"))
                                {
                                    CleverTapEvents.getInstance().sendVoucherClaimEvent("OTC", "multiple");
                                }
                                else
                                {
                                    CleverTapEvents.getInstance().sendVoucherClaimEvent("OTC", "Single");
                                }
                                GiftVoucherPresenterImpl.getInstance().claimVoucher(session.getVoucherModel().getVoucherCode(),session.getUserModel().getDocumentId(),null);
                            }
                        }
                        else
                        {
                            // Users who are not verified, or who have no user model, get the
                            // verification dialog and an error mark, so a later tap refetches
                            // rather than showing success.
                            AppDataContainer.getInstance().showDialog(new MessageDialog(context, context.getResources().getString(StringResources2.pf_verify), context.getResources().getString(StringResources2.pf_gv_mobile_verify), context.getResources().getString(StringResources2.pf_verify)));
                            errorMessage = "error";
                        }
                    }
                    catch (Exception exception)
                    {
                        AppHelper.getInstance().logException(context, exception);
                    }
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Refetches the list that matches the source and closes any showing active dialog; for
     * login_GV it then shows a toast. GV and login_GV both refetch vouchers. A null user model
     * throws there, which skips the dismissal and the toast.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            AppHelper.getInstance().logMessage("cancel out side"+source);
            AppHelper.getInstance().logMessage("calling from....");
            if ("missions".equalsIgnoreCase(source))
            {
                GiftVoucherPresenterImpl.getInstance().fetchMissions();
            }
            else
            {
                GiftVoucherPresenterImpl.getInstance().fetchGiftVoucher(AppDataContainer.getInstance().getUserModel().getDocumentId());
            }

            if (AppDataContainer.getInstance().getActiveDialog() != null)
            {
                if(AppDataContainer.getInstance().getActiveDialog().isShowing())
                {
                    AppDataContainer.getInstance().getActiveDialog().dismiss();
                    AppDataContainer.getInstance().setActiveDialog(null);
                }
            }

            if ("login_GV".equalsIgnoreCase(source))
            {
                AppHelper.getInstance().showToast(context.getResources().getString(StringResources2.pf_login_gv_toast));
            }
       } catch (Exception e)
        {AppHelper.getInstance().logException(context,e);}
    }


    /**
     * Renders a message with its support address as a tappable, underlined, colored link. If the
     * address is not found, the text is set unstyled, but the movement method is still installed.
     */
    public void showLinkedMessage(String message, final TextView errorTv)
    {
        try
        {
            String writeUsEmailId = "info@vendor.example";
            //Use the support address from the platform details when available.
            if(AppHelper.getInstance().isOemAps1())
            {
                String platformVersionDetails = AppDataContainer.getInstance().getPlatformVersionJson();

                PlatformVersionDetailsModel platformVersionDetailsModel = new Gson().fromJson(platformVersionDetails, PlatformVersionDetailsModel.class);
                AppHelper.getInstance().logMessage("hyperlink check in message updateInfotxt::"+message+"...platformVersionDetailsModel.."+platformVersionDetailsModel);


                if(platformVersionDetailsModel != null)
                {
                    if(message != null)
                    {
                        if(message.contains("info@vendor.example"))
                        {
                            message = message.replace("info@vendor.example", platformVersionDetailsModel.getWriteUsEmailId());
                            writeUsEmailId = platformVersionDetailsModel.getWriteUsEmailId();
                        }
                    }
                }
            }

            int startIndex;
            int endIndex;

            // The link covers the first occurrence of the address; for a 20-character address
            // found at index 50, the spans cover indices 50 to 70, end excluded.
            startIndex = message.indexOf(writeUsEmailId);
            endIndex = startIndex + writeUsEmailId.length();

            Spannable spannable = new SpannableString(message);

            // Captured in a final local so the anonymous span can read the address that was in
            // effect when the message was built.
            final String email = writeUsEmailId;
            ClickableSpan clickableSpan = new ClickableSpan()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        // Builds a send intent addressed to the support address and opens a
                        // chooser with an empty title; any failure to start an activity is printed
                        // and the tap does nothing else.
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.setType("plain/text");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                        context.startActivity(Intent.createChooser(emailIntent, ""));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds)
                {
                    // Delegates to the default link drawing; the underline and color spans set
                    // below also style the address.
                    super.updateDrawState(ds);
                }
            };

            if (startIndex != -1)
            {
                // set clickable span then underline on the text
                spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ColorResources.pf_footer_login_txt_bg)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            errorTv.setText(spannable);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and
            // the email chooser never opens.
            errorTv.setMovementMethod(LinkMovementMethod.getInstance());

        }
        catch (Exception e)
        {AppHelper.getInstance().logException(context, e);}
    }

    /**
     * Public entry point for replacing the shown amount once scratch card data arrives; a null
     * model is ignored.
     */
    public void updateAmount(GVScratchcardModel gvScratchcardModel)
    {
        if(gvScratchcardModel != null)
        {
            try
            {
                // The amount is truncated to a whole number, so "250.75" becomes "250". A
                // non-numeric or null amount throws before either view changes, and the exception
                // is logged.
                winAmountTv.setText(""+ (int) Double.parseDouble(gvScratchcardModel.getVoucherAmount()));
                rupeeTv.setText(context.getResources().getString(StringResources2.pf_rupeeSymbol));
            }
            catch (Exception e)
            {AppHelper.getInstance().logException(context, e);}
        }
    }
}
