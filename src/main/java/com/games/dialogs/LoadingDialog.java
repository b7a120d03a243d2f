/*
 * Shows a blocking loading animation in a dialog that builds and displays itself in the
 * constructor. Before showing, it closes any loading dialog still recorded in the shared
 * AppDataContainer and sizes the animation card for tablet or phone. It also moves the card lower
 * on any screen other than the login activity. dismiss clears that shared record only when it
 * still points to this instance.
 */
package com.games.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.RawResources;
import com.example.games.StringResources2;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;
import com.a23.games.common.BaseDialog;
import com.app.games.databinding.LottieBaseBinding;
import com.a23.games.loginredesign.A23GamesLoginActivity;

public class LoadingDialog extends BaseDialog {
    public LottieBaseBinding binding;
    public Context context;
    /**
     * Recomputed in each sizing branch from AppHelper, with true passed as the second argument on
     * tablets and false on phones.
     */
    public Point screenSize;

    public LoadingDialog(Context context, int styleParent) {
        super(context, styleParent);
        this.context = context;
        initviews();
    }

    private void initviews() {
        try {
            // Closes the previously recorded instance so two loading dialogs don't stack; this
            // instance is not recorded here.
            if (AppDataContainer.getInstance().getLoadingDialog() != null) {
                if (AppDataContainer.getInstance().getLoadingDialog().isShowing()) {
                    AppDataContainer.getInstance().getLoadingDialog().dismiss();
                }
            }
            // The title feature must be requested before setContentView; the binding is inflated
            // with the dialog's own inflater and its root becomes the content.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER);
            binding = LottieBaseBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            getWindow().setBackgroundDrawableResource(
                    ColorResources.lottie_dialog_bg);
            // Tablets keep the layout's width and use the loading_latest animation. Phones get
            // 25sdp side margins, a width of 70% of the screen width (1080 px gives 756 px) and
            // the new_loading animation.
            if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                ConstraintLayout.LayoutParams params_constraint = (ConstraintLayout.LayoutParams) binding.constraintLayout.getLayoutParams();
                binding.lottieAnimationView.setAnimation(RawResources.loading_latest);
                binding.constraintLayout.setLayoutParams(params_constraint);
            } else {
                screenSize = AppHelper.getInstance().getOrientedScreenSize(context, false);
                ConstraintLayout.LayoutParams params_constraint = (ConstraintLayout.LayoutParams) binding.constraintLayout.getLayoutParams();
                params_constraint.leftMargin = (int) context.getResources().getDimension(DimenIds._25sdp);
                params_constraint.rightMargin = (int) context.getResources().getDimension(DimenIds._25sdp);
                params_constraint.width = (int) (screenSize.x * 0.7f);
                binding.lottieAnimationView.setAnimation(RawResources.new_loading);
            }

            // Outside the login activity the card is moved down by 20% of the oriented screen
            // height; for example, 1920 px gives a 384 px top margin. The two branches differ only
            // in the tablet flag passed to getOrientedScreenSize.
            if (!(AppDataContainer.getInstance().getCurrentActivity() instanceof A23GamesLoginActivity)) {
                if (context.getResources().getString(StringResources2.isTablet).equalsIgnoreCase("tablet")) {
                    screenSize = AppHelper.getInstance().getOrientedScreenSize(context, true);
                    ConstraintLayout.LayoutParams params_constraint = (ConstraintLayout.LayoutParams) binding.constraintLayout.getLayoutParams();
                    params_constraint.topMargin = (int) (screenSize.y * 0.2f);
                    binding.constraintLayout.setLayoutParams(params_constraint);
                } else {
                    screenSize = AppHelper.getInstance().getOrientedScreenSize(context, false);
                    ConstraintLayout.LayoutParams params_constraint = (ConstraintLayout.LayoutParams) binding.constraintLayout.getLayoutParams();
                    params_constraint.topMargin = (int) (screenSize.y * 0.2f);
                    binding.constraintLayout.setLayoutParams(params_constraint);
                }
            }
            // The animation starts before show, so it is already running when the dialog appears;
            // any setup failure skips show and is only printed.
            binding.lottieAnimationView.playAnimation();
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** The layout shows only the animation, so the message is given to it as its spoken description. */
    public void updateMessage(String message) {
        if (binding != null) {
            binding.lottieAnimationView.setContentDescription(message);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();


        // The identity check means that dismissing an older instance after a newer one was
        // recorded leaves the newer record in place.
        if (AppDataContainer.getInstance().getLoadingDialog() != null &&
                AppDataContainer.getInstance().getLoadingDialog() == LoadingDialog.this) {
            AppDataContainer.getInstance().setLoadingDialog(null);
        }
    }
}
