/*
 * A Lottie animation view that registers itself as its own animator listener in both constructors.
 * Each repeat and each end of the animation asks the tracked context, cast to SplashActivity, to
 * run connectSocketOnce, so that call can come many times while the animation loops. Any
 * exception, including a failed cast, is printed and ignored.
 */
package com.pelnetec.splash;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import com.pelnetec.activity.SplashActivity;
import com.pelnetec.startup.ConfigRummy;

public class SplashAnimationView extends com.airbnb.lottie.LottieAnimationView implements Animator.AnimatorListener {

    public SplashAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addAnimatorListener(this);
    }

    public SplashAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.addAnimatorListener(this);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        try {
            if (ConfigRummy.getInstance().getTrackedContext() != null) {
                ((SplashActivity)ConfigRummy.getInstance().getTrackedContext()).connectSocketOnce();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) { }

    /**
     * Lottie's own no-argument end hook, passed straight through; the Animator end event below is
     * what triggers the socket call.
     */
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            if (ConfigRummy.getInstance().getTrackedContext() != null) {
                ((SplashActivity)ConfigRummy.getInstance().getTrackedContext()).connectSocketOnce();
            }
       } catch (Exception e) {
            e.printStackTrace();
       }
    }

    @Override
    public void onAnimationCancel(Animator animation) { }
}
