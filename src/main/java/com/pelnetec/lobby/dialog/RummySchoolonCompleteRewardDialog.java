/*
 * Shows the end-of-demo reward popup for the rummy school flow. The constructor calls showReward,
 * which registers this dialog as the one instance held by ApplicationContainer, inflates the
 * layout and sizes it from the screen size, and picks one of two variants from scapplicable and
 * scvoucherID. In the voucher variant a Lottie scratch-card animation plays and the claim button
 * later opens the scratch cards screen in the lobby; otherwise the button reads "Go to Lobby". In
 * both variants, pressing the button dismisses the dialog and notifies the rummy school fragment.
 */
package com.pelnetec.lobby.dialog;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordetia.client.context.ApplicationContext;
import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.constants.StringConstants;
import com.pelnetec.game.dialog.GameImmersiveDialog;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.uiutils.PopUpElementType;
import com.pelnetec.game.uiutils.SoundUtils;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.preferences.AnimUtils;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.tracking.ActivityListener;

public class RummySchoolonCompleteRewardDialog extends GameImmersiveDialog {
    ImageView closeBtn;
    ApplicationContainer applicationContainer;
    private RelativeLayout rl_verify_success,rl_container,banner,rl_heading,rl_header;
    private ImageView iv_gift_voucher,iv_header;
    private TextView tv_complete_demo_msg1,tv_complete_demo_msg2;
    private Button bt_claim;
    Context context;
    LottieAnimationView lottieAnimation_scratch_View;
    /**
     * The table goes to the superclass and is read back through the static getters below; both
     * strings go straight to showReward, so the layout is built and configured by the time
     * construction returns.
     */
    public RummySchoolonCompleteRewardDialog(Context context, Table table, String scapplicable, String scvoucherID) {
        super(context, table,PopUpElementType.PopUps);
        applicationContainer=(ApplicationContainer)ApplicationContext.getInstance().getAbstractContainer();
        this.context=context;
        showReward(scapplicable, scvoucherID);

    }


    @Override
    public void onReconnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then the container slot is cleared; showReward relies on this
        // slot to find an earlier dialog that is still showing.
        super.dismiss();
        applicationContainer.setRummySchoolonCompleteRewardDialog(null);
    }

    @Override
    public void onDialogDismissed() {

    }

    public void showReward(String scapplicable, String scvoucherID) {
        try {
            applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer();
            // Only one reward dialog is kept: an earlier one that is still showing is dismissed,
            // which clears the slot through dismiss, and then this instance is stored.
            if (applicationContainer.getRummySchoolonCompleteRewardDialog() != null && applicationContainer.getRummySchoolonCompleteRewardDialog().isShowing()) {
                applicationContainer.getRummySchoolonCompleteRewardDialog().dismiss();
            }
            applicationContainer.setRummySchoolonCompleteRewardDialog(this);
            // requestWindowFeature has to come before setContentView, because Android rejects
            // feature requests once content has been added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            this.setContentView(R.layout.complete_demobonus);
            this.setCancelable(false);
            getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            // The window background is made transparent and dimmed at 0.7, and FLAG_DIM_BEHIND
            // makes the dim apply to the screen behind the popup.
            this.getWindow().setDimAmount(0.7f);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            rl_verify_success = (RelativeLayout) this.findViewById(R.id.rl_verify_success);
            rl_container = (RelativeLayout) this.findViewById(R.id.rl_container);
            iv_gift_voucher = (ImageView) this.findViewById(R.id.iv_gift_voucher);
            tv_complete_demo_msg1 = (TextView) this.findViewById(R.id.tv_complete_demo_msg1);
            tv_complete_demo_msg2 = (TextView) this.findViewById(R.id.tv_complete_demo_msg2);
            bt_claim = (Button) this.findViewById(R.id.bt_claim);
            iv_header = (ImageView) this.findViewById(R.id.iv_header);
            rl_header = (RelativeLayout) this.findViewById(R.id.rl_header);
            banner = (RelativeLayout) this.findViewById(R.id.banner);
            rl_heading = (RelativeLayout) this.findViewById(R.id.rl_heading);
            lottieAnimation_scratch_View=this.findViewById(R.id.scratch_card);
            closeBtn=(ImageView)this.findViewById(R.id.closeBtn);
            SoundUtils.getInstance().queueSound(getContext(), StringConstants.SOUND_WINNER, 0);
            DisplayUtils.getInstance().log("RS Comp Dialog","SCapplicable:"+scapplicable+".."+scvoucherID);

            // The voucher variant needs scapplicable equal to "SUCCESS" in any case and
            // scvoucherID not equal to the text "null". A Java null scvoucherID also passes, since
            // equalsIgnoreCase(null) returns false. For example, ("success", "V12") gives the
            // scratch card, while ("SUCCESS", "null") and ("FAILED", "V12") give the lobby
            // variant.
            if(("SUCCESS".equalsIgnoreCase(scapplicable) && !"null".equalsIgnoreCase(scvoucherID))) {
                tv_complete_demo_msg2.setTextColor(getContext().getResources().getColor(R.color.rs_complete_reward_msg2_text_color));
                this.tv_complete_demo_msg1.setText(""+context.getResources().getString(R.string.hey_you_emptied_your_hand_txt));
                // msg2 is given text and colour but is then hidden, so this variant shows only
                // msg1, the scratch animation and the "Claim Now" button.
                this.tv_complete_demo_msg2.setText("You earned a Scratch Card");
                iv_gift_voucher.setVisibility(View.GONE);
                playScratchAnimation(lottieAnimation_scratch_View,0);
                bt_claim.setText("Claim Now");
                tv_complete_demo_msg2.setVisibility(View.GONE);
            } else {
                tv_complete_demo_msg2.setVisibility(View.VISIBLE);
                tv_complete_demo_msg2.setTextColor(getContext().getResources().getColor(R.color.check_list_tooptip_header_text_color));
                this.tv_complete_demo_msg1.setText(""+context.getResources().getString(R.string.hey_you_emptied_your_hand_txt));
                this.tv_complete_demo_msg2.setText("Now play with online players");
                bt_claim.setText("Go to Lobby");
                iv_gift_voucher.setVisibility(View.GONE);
                lottieAnimation_scratch_View.setVisibility(View.GONE);
            }
            try {
                // Every size is a fraction of the screen size. On a 1920x1080 screen the card is
                // 844 px wide (0.44 of width), the banner sits 97 px down (0.09 of height) and the
                // header image is 441 px wide (0.23 of width).
                Drawable drawable = context.getResources().getDrawable(R.drawable.congrats_ribbon);
                Point point = DisplayUtils.getInstance().getScreenSize(getContext(), true);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_verify_success.getLayoutParams();
                layoutParams.width = (int) (point.x * 0.44f);
                rl_verify_success.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParamsBanner = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                layoutParamsBanner.topMargin = (int) (point.y * 0.09f);
                banner.setLayoutParams(layoutParamsBanner);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) iv_header.getLayoutParams();
                params1.width = (int) (point.x * 0.23f);
                // The height keeps the ribbon drawable's aspect ratio and rounds up; a 400x100
                // drawable at 441 px wide gives ceil(110.25) = 111 px.
                params1.height = (int) Math.ceil(((float) params1.width * drawable.getIntrinsicHeight()) / ((float) drawable.getIntrinsicWidth()));
                iv_header.setLayoutParams(params1);
                iv_header.setBackgroundDrawable(drawable);
                rl_header.bringToFront();
                RelativeLayout.LayoutParams layoutParamsRlHeader = (RelativeLayout.LayoutParams) rl_header.getLayoutParams();
                // The negative top margin, -32 px on a 1080 px tall screen, pulls the header up
                // over the card edge. bringToFront here and on rl_heading keeps both drawn above
                // the siblings they overlap.
                layoutParamsRlHeader.topMargin = -(int) (point.y * 0.03f);
                rl_header.setLayoutParams(layoutParamsRlHeader);

                rl_heading.bringToFront();

                LinearLayout.LayoutParams layoutParamsScratchView = (LinearLayout.LayoutParams) lottieAnimation_scratch_View.getLayoutParams();
                // The scratch view is square, each side 0.20 of screen width (384 px at 1920
                // wide). The claim button gets the same width, and its top and bottom margins are
                // 0.02 of width, about 38 px.
                layoutParamsScratchView.width = (int) (point.x * 0.20f);

                layoutParamsScratchView.height = (int) (point.x * 0.20f);

                lottieAnimation_scratch_View.setLayoutParams(layoutParamsScratchView);


                LinearLayout.LayoutParams layoutParamsClaim = (LinearLayout.LayoutParams) bt_claim.getLayoutParams();
                layoutParamsClaim.width = (int) (point.x * 0.20f);

                layoutParamsClaim.topMargin = (int) (point.x * 0.02f);
                layoutParamsClaim.bottomMargin = (int) (point.x * 0.02f);
                bt_claim.setLayoutParams(layoutParamsClaim);
                bt_claim.setBackgroundResource(R.drawable.generic_yes_button_selector);
                // The close button is hidden but still gets a dismiss listener. Both listeners are
                // set inside this try, so an exception in any sizing step above leaves the buttons
                // without click handlers.
                closeBtn.setVisibility(View.GONE);
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                bt_claim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The button label decides the extra event: only the lobby variant,
                            // labelled "Go to Lobby", sends the go-to-lobby event, through both
                            // CTEventSender and the app callbacks.
                            if(getBtClaim(RummySchoolonCompleteRewardDialog.this).getText().toString().equalsIgnoreCase("Go to Lobby")) {
                                CTEventSender.getInstance().sendEvent("Rummy_c_RS_mocktable_gotolobby_click", CTEncoder.getInstance().buildWalletInfoEvent());
                                ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_RS_mocktable_gotolobby_click", CTEncoder.getInstance().buildWalletInfoEvent());
                            }
                            // The dialog is dismissed and the rummy school fragment is notified
                            // before any scratch-card handling, so the fragment callback runs in
                            // both variants.
                            dismiss();
                            applicationContainer.getRummySchoolFragment().onCompleteRewardDialogClosed();
                            // This repeats the voucher test from showReward on the captured
                            // parameters. It sends the claim event, then after 100 ms opens the
                            // scratch cards with the lobby context from ActivityListener, and does
                            // nothing if no lobby is available.
                            if(("SUCCESS".equalsIgnoreCase(scapplicable) && !"null".equalsIgnoreCase(scvoucherID))) {
                                CTEventSender.getInstance().sendEvent("Rummy_c_RS_LR_GVclaimnowclick", CTEncoder.getInstance().buildWalletBasicEvent());
                                ConfigRummy.getInstance().getRummyCallbacks().logAppEvent("Rummy_c_RS_LR_GVclaimnowclick", CTEncoder.getInstance().buildWalletBasicEvent());

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Context context = ActivityListener.getLobby() == null ? null : (Context) ActivityListener.getLobby().get();
                                        if (context != null) {
                                            ConfigRummy.getInstance().getRummyCallbacks().openScratchCards(context);

                                        }
                                    }
                                }, 100);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception layoutException) {
                layoutException.printStackTrace();
            }

            // Without a voucher, move on from the dialog to the game after 10 seconds
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    try {
                        // This fires 10000 ms after showReward, and only for ("SUCCESS", "null").
                        // It acts only while the container's registered dialog is showing, so
                        // dismissing first, which clears the slot, skips it. It then has the
                        // table's game fragment close the table with 0 and Redirection.Game.
                        if(("SUCCESS".equalsIgnoreCase(scapplicable) && "null".equalsIgnoreCase(scvoucherID))) {
                            if (applicationContainer.getRummySchoolonCompleteRewardDialog() != null && applicationContainer.getRummySchoolonCompleteRewardDialog().isShowing()) {
                                applicationContainer.getGameActivityForTable(getTableForFragment(RummySchoolonCompleteRewardDialog.this)).getFragmentForTable(getTable(RummySchoolonCompleteRewardDialog.this)).closeTable(getTableForRedirect(RummySchoolonCompleteRewardDialog.this), 0, GameConstants.Redirection.Game);
                            }
                        }
                    } catch (Exception redirectException) {
                        redirectException.printStackTrace();
                    }
                }
            }, 10000L);
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Plays two Lottie animations in sequence on lottieAnimation_scratch_View. AnimUtils loads the
     * first; when it ends, the listener switches to the scratch-card animation, restarts playback
     * and pauses it after 900 ms so the view rests on that frame.
     */
    public final void playScratchAnimation(ImageView scratchView,int index) {
        try {


            AnimUtils.getInstance().setTargetAnimation(lottieAnimation_scratch_View);
            lottieAnimation_scratch_View.setScaleType(ImageView.ScaleType.CENTER_CROP);
            lottieAnimation_scratch_View.playAnimation();
            lottieAnimation_scratch_View.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    AnimUtils.getInstance().setScratchCardAnimation(lottieAnimation_scratch_View);
                    lottieAnimation_scratch_View.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    lottieAnimation_scratch_View.playAnimation();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            lottieAnimation_scratch_View.pauseAnimation();
                        }
                    }, 900);

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            DisplayUtils.getInstance().log("LOBBY RS", "devuser playMeterAnimation after create");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * These static accessors are used by the anonymous listeners and runnables above. The three
     * table getters all return the same table field inherited from the superclass.
     */
    public static Button getBtClaim(RummySchoolonCompleteRewardDialog obj) {
        return obj.bt_claim;
    }

    public static Table getTableForFragment(RummySchoolonCompleteRewardDialog obj) {
        return obj.table;
    }

    public static Table getTable(RummySchoolonCompleteRewardDialog obj) {
        return obj.table;
    }

    public static Table getTableForRedirect(RummySchoolonCompleteRewardDialog obj) {
        return obj.table;
    }
}
