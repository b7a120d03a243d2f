/*
 * Chooses and refreshes Lottie animations from three sources: bundled raw resources as the
 * fallback, files cached in the app's internal storage, and JSON files fetched in the background
 * from a URL built from the app type. The download methods hand a key and a URL to
 * DownloadTaskForJSONs. loadResultAnimation later reads the cached file named
 * key_ResultAnimationFile and falls back to the raw resource when that file is missing or empty.
 * Last-modified timestamps for the splash and result animations are kept in this class's own
 * SharedPreferences file. The statics and the singleton read ConfigRummy and DisplayUtils, so both
 * must be ready before the class is first used.
 */
package com.pelnetec.preferences;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnetec.R;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.splash.DownloadTaskForJSONs;
import com.pelnetec.startup.ConfigRummy;

import java.io.File;
import java.io.FileInputStream;

public class AnimUtils {

    /**
     * Lazily created singleton, shared through getInstance.
     */
    private static AnimUtils instance;
    private String PREF_NAME = "AnimUtils";
    private final SharedPreferences.Editor editor;
    private final SharedPreferences sharedpreferences;
    /**
     * Evaluated once, when the class loads, and reused by getSplashAnimationRes and
     * getSplashAnimationUrl.
     */
    static boolean isTablet = DisplayUtils.getInstance().isTablet();

    {
        // Runs as each instance is built. It uses the ConfigRummy context directly, so that
        // context must already be set when getInstance is first called.
        sharedpreferences = ConfigRummy.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
    }

    /**
     * Returns an open stream, or null when the file is absent, has zero length, reports nothing
     * available, or any step throws. The caller owns any stream it receives.
     */
    public static FileInputStream openCachedFile(Context context, String animFile) {

        try {
            File file = new File(context.getFilesDir(), animFile);
            if (!file.exists() || file.length() <= 0)
                return null;
            FileInputStream inputStream = new FileInputStream(file);
            if(inputStream.available() != 0)
            return inputStream;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // This is public method for getting instance of this class.
    public static AnimUtils getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, under the
        // class lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AnimUtils.class) {
                if (instance == null) instance = new AnimUtils();
            }
        }
        return instance;
    }

    /**
     * The raw resource is picked by device class. For non-platform app types that have splash
     * callbacks set, the callbacks supply the resource instead: getPlayerCount() on tablets and
     * getRequestCode() on phones.
     */
    public static int getSplashAnimationRes() {
        int splashAnimationRes = isTablet ? R.raw.splash_tablet : R.raw.splash_mobile;

        if (!ConfigRummy.getInstance().getRummyModel().getAppType().isPlatform
                && ConfigRummy.getInstance().getSplashCallbacks() != null)
            splashAnimationRes = isTablet ?
                    ConfigRummy.getInstance().getSplashCallbacks().getPlayerCount() :
                    ConfigRummy.getInstance().getSplashCallbacks().getRequestCode();

        return splashAnimationRes;
    }

    /**
     * Replays the animation so that each cycle starts repeatInMillis after the previous one
     * started. The delay lives in a one-element array because the anonymous listener cannot
     * reassign a captured local.
     */
    public Animator.AnimatorListener createRepeatDelayListener(final LottieAnimationView lottieAnimationView, final int repeatInMillis) {
        final int[] delays = new int[1];
        return new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation)
            {
                // Example: repeatInMillis 5000 and a duration of 1200 ms give a 3800 ms pause
                // after the end. If the duration exceeds repeatInMillis, the result is negative
                // and postDelayed treats it as no delay.
                delays[0] = (int) (repeatInMillis - lottieAnimationView.getDuration());
                DisplayUtils.getInstance().logDebug("AnimUtils", "AnimDelay: "+repeatInMillis+" - "+lottieAnimationView.getDuration()+" = "+delays[0]);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The Handler binds to the Looper of the thread that delivers onAnimationEnd. The
                // replay fires onAnimationStart again, which recomputes the delay and keeps the
                // cycle going.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lottieAnimationView.playAnimation();
                    }
                }, delays[0]);
            }


            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
    }

    public final int getResultAnimationRes() {
        return R.raw.result_animation;
    }

    /**
     * The upper-cased app type fills the placeholder, so each app type fetches from its own path.
     */
    public String getResultAnimationUrl() {
        return "https://upgrades.cardgames.example/games/anims/<APP_TYPE>/PROD/result_animation.json"
                .replace("<APP_TYPE>", ConfigRummy.getInstance().getRummyModel().getAppType().toString().toUpperCase());
    }

    /**
     * -1 means no timestamp has been stored yet.
     */
    public  long getResultModified() {
        return sharedpreferences.getLong(PreferenceKeys.key_ResultModified, -1);
    }

    /**
     * Same URL scheme as the result animation; the file name depends on isTablet.
     */
    public String getSplashAnimationUrl() {
        return "https://upgrades.cardgames.example/games/anims/<APP_TYPE>/PROD/".concat(
                (isTablet) ? "splash_tablet.json" : "splash_mobile.json")
                .replace("<APP_TYPE>", ConfigRummy.getInstance().getRummyModel().getAppType().toString().toUpperCase());
    }

    public long getSplashModified() {
        return sharedpreferences.getLong(PreferenceKeys.key_SplashModified, -1);
    }

    public  void setNewGroupAnimation(LottieAnimationView animImageView){
        animImageView.setAnimation(R.raw.newgroup);
    }

    public  void setGaugeMeterAnimation(LottieAnimationView animImageView){
        animImageView.setAnimation(R.raw.gauge_meter_animation);
    }

    /**
     * A cached download takes priority over the bundled resource. The null cache key keeps Lottie
     * from caching the parsed composition under a name, and each call opens and parses a fresh
     * stream.
     */
    public void loadResultAnimation(LottieAnimationView animResultView, Context context){
        FileInputStream resultAnimationStream = AnimUtils.openCachedFile(context, PreferenceKeys.key_ResultAnimationFile);

        if (resultAnimationStream == null) {
            animResultView.setAnimation(getResultAnimationRes());
        } else {
            animResultView.setAnimation(resultAnimationStream, null);
        }
    }


    public void setResultModified(long lastModified) {
        // The editor is shared by both setters. apply() writes to disk asynchronously, while later
        // reads through sharedpreferences see the value at once.
        editor.putLong(PreferenceKeys.key_ResultModified, lastModified);
        editor.apply();
    }

    public  void setScratchCardAnimation(LottieAnimationView animImageView){
        animImageView.setAnimation(R.raw.scratch_card);
    }

    public void setSplashModified(long lastModified) {
        editor.putLong(PreferenceKeys.key_SplashModified, lastModified);
        editor.apply();
    }

    public  void setTargetAnimation(LottieAnimationView animImageView){
        animImageView.setAnimation(R.raw.target_animation);
    }

    /**
     * Both tasks are queued on THREAD_POOL_EXECUTOR, so they can run in parallel and finish in
     * either order.
     */
    public void downloadAnimations(){

        downloadSplashAnimation();

        downloadResultAnimation();
    }

    public void downloadResultAnimation(){

        String resultAnimationUrl = getResultAnimationUrl();
        // DownloadTaskForJSONs receives the preference key first and the URL second.
        String[] params = new String[]{PreferenceKeys.key_ResultAnimation, resultAnimationUrl};
        new DownloadTaskForJSONs().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    public void downloadSplashAnimation(){

        String splashAnimationUrl = getSplashAnimationUrl();
        String[] params = new String[]{PreferenceKeys.key_SplashAnimation, splashAnimationUrl};
        new DownloadTaskForJSONs().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
