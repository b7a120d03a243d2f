package com.pelnetec.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.common.AppDataContainer;
import com.airbnb.lottie.LottieDrawable;
import com.pelnetec.R;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.preferences.AnimUtils;
import com.pelnetec.preferences.PreferenceKeys;
import com.pelnetec.splash.CustomLottieListener;
import com.pelnetec.splash.SplashAnimationView;
import com.pelnetec.startup.ConfigRummy;
import com.pelnetec.startup.listeners.SplashCallbacks;

import java.io.FileInputStream;

/**
 * Launcher screen. It plays the splash animation (the downloaded one when cached, else the bundled
 * one) and reports its lifecycle to the host's SplashCallbacks. The version check starts on create;
 * once the animation has played, the callbacks are told the splash is done, and they hand on to
 * login or to the lobby (which connects the lobby socket). The lobby finishes this activity.
 */
public class SplashActivity extends FragmentActivity {

    private static final String TAG = "SplashActivity";
    private SplashAnimationView splashAnimationView;
    private boolean socketConnectionStarted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayUtils.getInstance().refreshDisplay(this);
        setContentView(R.layout.activity_splash);
        splashAnimationView = findViewById(R.id.splash_animation_view);
        splashAnimationView.setFailureListener(new CustomLottieListener());
        splashAnimationView.setRepeatCount(LottieDrawable.INFINITE);

        SplashCallbacks callbacks = ConfigRummy.getInstance().getSplashCallbacks();
        if (callbacks != null) {
            callbacks.onSplashCreated(this);
            callbacks.handleIntent(this, getIntent());
        }
        playSplashAnimation();
        AnimUtils.getInstance().downloadAnimations();
        if (callbacks != null) {
            callbacks.checkPermissions(this);
        }
    }

    /**
     * Plays the downloaded splash animation when one is cached; otherwise the bundled one.
     */
    private void playSplashAnimation() {
        FileInputStream cached = AnimUtils.openCachedFile(this, PreferenceKeys.key_SplashAnimationFile);
        if (cached == null) {
            playLocalAnimation();
        } else {
            DisplayUtils.getInstance().log(TAG, "Playing downloaded splash animation");
            splashAnimationView.setAnimation(cached, PreferenceKeys.key_SplashAnimationFile);
            splashAnimationView.playAnimation();
        }
    }

    /**
     * Plays the splash animation bundled in the app's raw resources.
     */
    public void playLocalAnimation() {
        if (splashAnimationView == null) {
            return;
        }
        splashAnimationView.setAnimation(AnimUtils.getSplashAnimationRes());
        splashAnimationView.playAnimation();
    }

    /**
     * Called by the animation view each time the splash repeats or ends; only the first call tells
     * the callbacks that the splash is done, which starts login or the lobby connection.
     */
    public void connectSocketOnce() {
        if (socketConnectionStarted) {
            return;
        }
        socketConnectionStarted = true;
        DisplayUtils.getInstance().log(TAG, "Splash animation played");
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().onSplashContext(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().handleIntent(this, intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().onSplashStarted(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppDataContainer.getInstance().setTopActivity(this);
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().onSplashResumed(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().onSplashPaused(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().onSplashStopped(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (splashAnimationView != null) {
            splashAnimationView.cancelAnimation();
        }
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().onSplashDestroyed(this);
            ConfigRummy.getInstance().getSplashCallbacks().onSplashFinished();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ConfigRummy.getInstance().getSplashCallbacks() != null) {
            ConfigRummy.getInstance().getSplashCallbacks().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }
}
