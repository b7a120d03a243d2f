/*
 * Shows a full-screen translucent dialog that announces an applied bonus, with the given title and
 * message, a looping animation and a Done button. All the work happens in the constructor:
 * setupView closes any dialog AppDataContainer holds as active, builds the view from the data
 * binding, sizes the animation for tablet or phone, and shows the dialog at once, so callers do
 * not call show themselves. Any exception during setup is printed, and the dialog may then stay
 * hidden.
 */
package com.a23.games.gstWallet;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.RawResources;
import com.example.games.StringResources;
import com.example.games.StringResources2;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.BaseDialog;
import com.a23.games.common.ClickGuard;
import com.a23.games.common.FontManager;
import com.a23.games.common.SafeClickListener;
import com.app.games.databinding.GstBonusApplyDialogBinding;

public class BonusAppliedDialog extends BaseDialog {
    public Context context;
    public AppDataContainer appManager;
    public GstBonusApplyDialogBinding binding;
    public String title, message;

    public BonusAppliedDialog(@NonNull Context context, String message, String title) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.appManager = AppDataContainer.getInstance();
        this.message = message;
        this.title = title;
        // The fields must be assigned before this call, because setupView reads context, message
        // and title.
        setupView();
    }

    private void setupView() {
        try {
            // Only one dialog is kept on screen: the previously registered active dialog is
            // dismissed if it is still showing. This dialog does not register itself as active
            // here.
            if (AppDataContainer.getInstance().getActiveDialog() != null && AppDataContainer.getInstance().getActiveDialog().isShowing()) {
                AppDataContainer.getInstance().getActiveDialog().dismiss();
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            binding = GstBonusApplyDialogBinding.inflate((LayoutInflater.from(getContext())));
            setContentView(binding.getRoot());
            getWindow().setBackgroundDrawableResource(ColorResources.a23_dialog_bg);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            setCanceledOnTouchOutside(true);
            // setCancelable(false) comes after setCanceledOnTouchOutside(true), which on Android
            // also turns cancelable on. In this order neither back presses nor outside touches
            // cancel the dialog, and only Done closes it.
            setCancelable(false);
            // Concatenating with an empty string turns a null message or title into the visible
            // text null instead of throwing.
            binding.bonusAppiedTv.setText("" + message);
            binding.bonusTxt.setText("" + title);
            FontManager.getInstance().applyFont(context, binding.bonusAppiedTv, 2);
            FontManager.getInstance().applyFont(context, binding.bonusTxt, 3);
            FontManager.getInstance().applyFont(context, binding.doneBtn, 3);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.animView.getLayoutParams();
            // The device type comes from a string resource, not a runtime check. A value of
            // tablet, in any letter case, gives the animation an 85sdp height; any other value
            // gives 125sdp.
            if ("tablet".equalsIgnoreCase(context.getResources().getString(StringResources2.isTablet))) {
                layoutParams.height = context.getResources().getDimensionPixelSize(DimenIds._85sdp);
            } else {
                layoutParams.height = context.getResources().getDimensionPixelSize(DimenIds._125sdp);
            }
            binding.animView.setLayoutParams(layoutParams);
            binding.animView.setAnimation((RawResources.addcash_bonus_applied_anim));
            binding.animView.loop(true);
            binding.animView.playAnimation();
            binding.doneBtn.setOnClickListener(new SafeClickListener(ClickGuard.getDefaultInterval()) {
                @Override
                public void onSafeClick(View v) throws Exception {
                    try {
                        binding.animView.cancelAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Done closes whatever dialog AppDataContainer holds as active, not this
                    // dialog directly. The animation is cancelled first, and a failure there is
                    // only printed, so the dismiss still runs.
                    if (AppDataContainer.getInstance().getActiveDialog() != null && AppDataContainer.getInstance().getActiveDialog().isShowing()) {
                        AppDataContainer.getInstance().getActiveDialog().dismiss();
                    }

                }
            });
            if (context != null)
                show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
