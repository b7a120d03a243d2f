/*
 * Lists the cache junk items held in the static junkItems list, lets the user clear them, then
 * plays a result animation and returns to MainActivity2, possibly behind an interstitial ad.
 * onCreate binds the list to a RecyclerView and a count badge and loads three interstitials plus
 * native and banner ads. Tapping the bottom card runs startClean, which picks a path by API level:
 * direct file deletion on O and later, the accessibility service plus the storage settings screen
 * on M through N_MR1, and a reflective freeStorageAndNotify call before M. showResult sets
 * cleaned, which finishWithAd passes on as the "cachecleaned" extra.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.cache;

import air.com.ace2three.mobile.cash.R;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.AdCounter;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.BannerAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.NativeAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.DateFormatter;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.Logger;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.files.junk.ApiLevelCheck;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.files.junk.FileSizeCalculator;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.files.junk.JunkItem;

import common.list.adapter.base.ViewHolder;
import common.list.adapter.base.recycler.ItemAdapter;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.MainActivity2;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile.MyActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import badge.view.widget.BadgeBase;
import badge.view.widget.BadgeView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CleanCacheActivity extends MyActivity {
    /**
     * Static, so it is filled outside this screen; onCreate treats null as no data, and the
     * adapter and deleteCacheFiles both read this same list.
     */
    public static List<JunkItem> junkItems = new ArrayList<>();
    /**
     * finishWithAd tries these three in order and shows only the first one that has loaded.
     */
    public InterstitialAd firstAd;
    public InterstitialAd secondAd;
    public InterstitialAd thirdAd;
    /**
     * Polling thread started by openAccessibilitySettings; onDestroy and any newer watcher stop it
     * through its stopped flag.
     */
    public AccessibilityWatcher accessibilityWatcher;

    @Override
    public int getLayoutId() {
        return R.layout.showcaches;
    }

    /**
     * Set by showResult and sent to MainActivity2 as the "cachecleaned" extra on every exit path
     * of finishWithAd.
     */
    public boolean cleaned;

    /**
     * The badge is created and bound to badgecontainer on the first call only; later calls just
     * reset the colour and number, e.g. a list of 5 items shows 5.
     */
    public final void updateBadge(int size) {
        if (badgeView == null) {
            badgeView = new BadgeView(this);
            badgeView.setExactMode(true);
            badgeView.setShowShadow(false);
            badgeView.setBadgeGravity(Gravity.BOTTOM | Gravity.START);
            badgeView.bindTarget(findViewById(R.id.badgecontainer));

        }
        badgeView.setBadgeBackgroundColor(0xfff4671e);
        badgeView.setBadgeNumber(size);
    }

    public BadgeBase badgeView;
    public SharedPreferences prefs;

    public CleanCacheActivity() {
        // The handler is created on construction but not kept.
        new Handler();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the ad logic instead of super, so the activity is finished only when
        // an interstitial branch is taken.
        finishWithAd();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Private store "cache_setting"; onNewIntent writes the "autosucc" flag into it.
        prefs = getSharedPreferences("cache_setting", MODE_PRIVATE);
        // Without a list there is nothing to show, so control goes to the main screen and returns
        // before any view is bound.
        if (junkItems == null) {
            startActivity(new Intent(this, MainActivity2.class));
            finish();
            return;
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAd();
            }
        });
        findViewById(R.id.result_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAd();
            }
        });
        // Fills adviewresult with a native ad using the nativeadbig layout; its loaded callback
        // does nothing.
        new NativeAdLoader(this, R.id.adviewresult, "YOUR_NATIVE_AD_UNIT_ID", R.layout.nativeadbig, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }
        }).load();

        findViewById(R.id.bottomcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerClean(CleanCacheActivity.this);
            }
        });
        // junkItems is known to be non-null here because of the early return above, so the badge
        // is always set.
        int size = 0;
        if (junkItems != null) {
            size = junkItems.size();
            updateBadge(size);
        }
        setupListAndBanner(junkItems);
        setTitleResource(R.string.cache);
        // Each interstitial is requested only when MainActivity2.vipUnlocked is false; with none
        // loaded, finishWithAd falls through to plain navigation.
        firstAd = new InterstitialAd(this);
        firstAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        firstAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad1loaded");

            }

            @Override
            public void onAdClosed() {

            }
        });
        if (!MainActivity2.vipUnlocked)
            firstAd.loadAd(new AdRequest.Builder().build());
        secondAd = new InterstitialAd(this);
        secondAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        secondAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad2loaded");
            }

            @Override
            public void onAdClosed() {
            }
        });
        if (!MainActivity2.vipUnlocked)
            secondAd.loadAd(new AdRequest.Builder().build());
        thirdAd = new InterstitialAd(this);
        thirdAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_3");
        thirdAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad2loaded");
            }

            @Override
            public void onAdClosed() {
            }
        });
        if (!MainActivity2.vipUnlocked)
            thirdAd.loadAd(new AdRequest.Builder().build());
        // Logged on every create, whether or not any ad request was made.
        FirebaseAnalytics.getInstance(this).logEvent("ad_load", null);

    }

    @Override
    public boolean shouldShowAds() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag ends the watcher loop on its next check, so it will not open settings
        // for a screen that is gone.
        if (accessibilityWatcher != null)
            accessibilityWatcher.stopped = true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Arrives when this activity gets a new intent carrying "cleaned"; the result is shown
        // through the posted reveal path and "autosucc" is stored.
        if (intent.getBooleanExtra("cleaned", false)) {

            showResult(true);
            prefs.edit().putBoolean("autosucc",true).apply();
        }
    }

    /**
     * Ads are tried only after at least one clean; startClean increments AdCounter and each ad
     * branch resets it, so one clean yields at most one interstitial on exit. The final two
     * branches start MainActivity2 with a slide transition but do not finish this activity.
     */
    public void finishWithAd() {
        if (AdCounter.getCount() > 0) {
            if (firstAd != null && firstAd.isLoaded()) {
                AdCounter.reset();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                // MainActivity2 is started before show, so the interstitial appears above it and
                // this screen finishes behind.
                startActivity(new Intent(CleanCacheActivity.this, MainActivity2.class).putExtra("cachecleaned", cleaned));
                if (!MainActivity2.vipUnlocked)
                    firstAd.show();
                finish();
                // A second event named with AdCounter.counterSuffix is logged after finish; the
                // same pattern repeats in the other two branches.
                FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.counterSuffix, null);

            } else if (secondAd != null && secondAd.isLoaded()) {
                AdCounter.reset();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                startActivity(new Intent(CleanCacheActivity.this, MainActivity2.class).putExtra("cachecleaned", cleaned));
                if (!MainActivity2.vipUnlocked)
                    secondAd.show();
                finish();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.counterSuffix, null);
            } else if (thirdAd != null && thirdAd.isLoaded()) {
                AdCounter.reset();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                startActivity(new Intent(CleanCacheActivity.this, MainActivity2.class).putExtra("cachecleaned", cleaned));
                if (!MainActivity2.vipUnlocked)
                    thirdAd.show();
                finish();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.counterSuffix, null);
            } else {
                startActivity(new Intent(CleanCacheActivity.this, MainActivity2.class).putExtra("cachecleaned", cleaned));
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        } else {
            startActivity(new Intent(CleanCacheActivity.this, MainActivity2.class).putExtra("cachecleaned", cleaned));
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    /**
     * Static entry point used by the bottom card's click listener.
     */
    public static void triggerClean(CleanCacheActivity activity) {
        activity.startClean();
    }


    /**
     * Callback object required by freeStorageAndNotify; its completion callback ignores the
     * package name and outcome.
     */
    public class dataListener extends IPackageDataObserver.Stub {
        public dataListener() {
        }

        @Override
        public void onRemoveCompleted(String packageName, boolean succeeded) {
        }
    }

    /**
     * Counts the clean for finishWithAd, then branches on SDK level; only the O and pre-M paths
     * call showResult themselves.
     */
    public final void startClean() {
        AdCounter.increment();
        // From O on, each item's file is deleted on the AsyncTask background thread and the result
        // is shown in onPostExecute on the UI thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new AsyncTask<Void, Void, Void>() {

                @Override
                public void onPostExecute(Void aVoid) {
                    showResult(false);

                }

                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    // Swaps the screen to the progress state and hides the clean button so it
                    // cannot be tapped twice during the run.
                    findViewById(R.id.lottieviewresult).setVisibility(View.INVISIBLE);
                    findViewById(R.id.deleteprogresscontainer).setVisibility(View.VISIBLE);
                    findViewById(R.id.bottomcard).setVisibility(View.INVISIBLE);
                }

                @Override
                public Void doInBackground(Void... params) {
                    // Wraps the whole deletion in a performance trace named "cacheoreodelete".
                    Trace metric = FirebasePerformance.getInstance()
                            .newTrace("cacheoreodelete");
                    metric.start();
                    performClean(CleanCacheActivity.this);
                    metric.stop();
                    return null;
                }
            }.execute();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M through N_MR1 cleaning goes through the storage settings screen; without the
            // accessibility service the teach dialog leads the user to enable it first.
            if (isAccessibilityServiceEnabled(this, Service.class)) {

                openInternalStorageSettings(false);
            } else {
                showAccessibilityTeachDialog();
            }
        } else {
            // Below M the reflective call runs on a plain thread and the result is shown at once,
            // without waiting for it to finish.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    freeStorage(CleanCacheActivity.this);
                }
            }).start();
            showResult(false);
        }


    }


    public static void performClean(CleanCacheActivity activity) {
        activity.deleteCacheFiles();

    }

    /**
     * Runs on the AsyncTask background thread; null items and items with a null path are skipped,
     * and every other path goes to FileSizeCalculator.delete with false.
     */
    public final void deleteCacheFiles() {
        final TextView text = (TextView) findViewById(R.id.deleteprogresstext);
        if (junkItems != null) {

            for (JunkItem item : junkItems) {
                if (item != null && item.getPath() != null)
                    FileSizeCalculator.delete(item.getPath(), false);


            }

        }
    }

    /**
     * Any earlier watcher is stopped before the new one starts, so only one thread polls at a
     * time.
     */
    public void openAccessibilitySettings() {
        startActivity(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS));
        if (accessibilityWatcher != null)
            accessibilityWatcher.stopped = true;

        accessibilityWatcher = new AccessibilityWatcher();
        accessibilityWatcher.start();
    }

    /**
     * Polls every 300 ms for up to five minutes (5 * 60000 = 300000 ms, about 1000 checks); once
     * the service shows as enabled it stops itself and opens the storage settings from this
     * thread.
     */
    public class AccessibilityWatcher extends Thread {
        public long startTime = System.currentTimeMillis();
        public volatile boolean stopped;

        @Override
        public void run() {
            super.run();
            while (!stopped && System.currentTimeMillis() - startTime <= 5 * 60000) {
                if (isAccessibilityServiceEnabled(CleanCacheActivity.this, Service.class)) {
                    stopped = true;
                    openInternalStorageSettings(false);
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public Dialog teachDialog;

    /**
     * A full-screen dialog explaining how to turn on the accessibility service; its OK button
     * opens accessibility settings and starts the watcher.
     */
    public void showAccessibilityTeachDialog() {
        teachDialog = new Dialog(this, R.style.myBackgroundStyle);
        // Feature id 1 is the platform's no-title window feature; it must be requested before
        // setContentView.
        teachDialog.requestWindowFeature(1);
        String off = ApiLevelCheck.getLocalizedString(this, "accessibility_feature_state_off");
        String on = ApiLevelCheck.getLocalizedString(this, "accessibility_feature_state_on");

        teachDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.cache_teach_permission, null));
        TextView offTv = (TextView) teachDialog.findViewById(R.id.cache_off);
        // The localized on/off labels replace the layout's text only when they are non-empty,
        // otherwise the layout defaults stay.
        if (!TextUtils.isEmpty(off)) {
            offTv.setText(off);
        }
        TextView onTv = (TextView) teachDialog.findViewById(R.id.cache_on);
        if (!TextUtils.isEmpty(on)) {
            onTv.setText(on);
        }
        teachDialog.findViewById(R.id.cache_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAccessibilitySettings();
                teachDialog.dismiss();
            }
        });
        // isDestroyed exists only from JELLY_BEAN_MR1, hence the version guard; any exception from
        // show is swallowed so the dialog is simply not displayed.
        if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed()))
            try {
                teachDialog.show();
            } catch (Exception e) {
            }
    }

    /**
     * Calls PackageManager.freeStorageAndNotify by reflection, holding this activity's lock;
     * failures at any step are printed and ignored.
     */
    public void freeStorage(Context context) {
        synchronized (this) {
            try {
                Class<?> localClass = Class.forName("android.content.pm.PackageManager");
                Method localMethod = localClass.getMethod("freeStorageAndNotify", new Class[]{Long.TYPE, IPackageDataObserver.class});
                long l = 214748364800L;
                File localFile = Environment.getDataDirectory();
                if (null != localFile) {
                    String dir = localFile.getPath();
                    StatFs localStatFs = new StatFs(dir);
                    // The requested byte count is the larger of the constant and the data
                    // partition's total size, e.g. 1,000,000 blocks of 4096 bytes give
                    // 4,096,000,000, which is smaller, so the constant is passed.
                    l = Math.max(l, (long) localStatFs.getBlockCount() * localStatFs.getBlockSize());
                }
                PackageManager pm = context.getPackageManager();
                localMethod.invoke(pm, new Object[]{l, new dataListener()});

            } catch (Exception localException) {
                localException.printStackTrace();
            }
        }
    }

    /**
     * Nothing happens when no activity resolves the storage settings intent; with needResult it
     * starts for result with request code 1, otherwise Service.startRun is called before the plain
     * launch. Every caller shown passes false.
     */
    public void openInternalStorageSettings(boolean needResult) {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
        ResolveInfo info = pm.resolveActivity(intent, 0);
        if (info != null) {
            if (needResult) {
                startActivityForResult(intent, 1);
            } else {
                Service.startRun();
                this.startActivity(intent);

            }
        }
    }


    public static boolean isAccessibilityServiceEnabled(Context context, Class accessibilityService) {
        // Builds "package/canonical class name", the same form used in the
        // ENABLED_ACCESSIBILITY_SERVICES setting.
        String componentName = context.getPackageName() + "/" + accessibilityService.getCanonicalName();
        int accessibilityEnabled = 0;
        try {
            // A missing setting leaves accessibilityEnabled at 0, which makes the method return
            // false.
            accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        // The list is read only when accessibility is on as a whole (value 1); entries are split
        // on ':' and compared case-insensitively, e.g. "a/b.Svc:c/d.Other" yields "a/b.Svc" and
        // then "c/d.Other".
        if (accessibilityEnabled == 1) {
            String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                while (mStringColonSplitter.hasNext()) {
                    String enabledService = mStringColonSplitter.next();

                    if (enabledService.equalsIgnoreCase(componentName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Marks the clean as done and reveals the bigfileresult panel; with onStart false the reveal
     * runs immediately, otherwise it is posted to the panel so it runs after the view has been
     * laid out. On LOLLIPOP_MR1 and older the ad view is hidden for the length of the animation.
     */
    public void showResult(final boolean onStart) {
        cleaned = true;
        ((LottieAnimationView) findViewById(R.id.lottieviewresult)).setVisibility(View.INVISIBLE);

        if (!onStart)
            revealView(findViewById(R.id.bigfileresult), new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        findViewById(R.id.adviewresult).setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LottieAnimationView view = (LottieAnimationView) findViewById(R.id.lottieviewresult);
                    view.setVisibility(View.VISIBLE);
                    // The result animation plays at 1.7 times normal speed once the reveal ends.
                    view.setSpeed(1.7f);
                    view.playAnimation();
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        findViewById(R.id.adviewresult).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        else
            findViewById(R.id.bigfileresult).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        revealView(findViewById(R.id.bigfileresult), new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    findViewById(R.id.adviewresult).setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                LottieAnimationView view = (LottieAnimationView) findViewById(R.id.lottieviewresult);
                                view.setVisibility(View.VISIBLE);
                                view.setSpeed(1.7f);

                                view.playAnimation();
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    findViewById(R.id.adviewresult).setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                    } catch (Exception e) {
                        // If the posted reveal throws, the event is logged and the panel, its
                        // parent and the animation are made visible directly, so the result is
                        // still shown.
                        FirebaseAnalytics.getInstance(CleanCacheActivity.this).logEvent("revealerror", null);
                        findViewById(R.id.bigfileresult).setVisibility(View.VISIBLE);
                        findViewById(R.id.bigfileresult).setClickable(true);
                        ((ViewGroup) findViewById(R.id.bigfileresult).getParent()).setVisibility(View.VISIBLE);
                        LottieAnimationView view = (LottieAnimationView) findViewById(R.id.lottieviewresult);
                        view.setVisibility(View.VISIBLE);
                        view.setSpeed(1.7f);

                        view.playAnimation();
                    }
                }
            });

    }


    /**
     * Binds the items first, then loads a smart banner into bbottomad inside the RecyclerView's
     * parent layout.
     */
    public void setupListAndBanner(final List<JunkItem> junkItems) {

        setupAdapter(junkItems, (RecyclerView) findViewById(R.id.recyclerView));

        new BannerAdLoader(this, "YOUR_BANNER_AD_UNIT_ID", R.id.bbottomad, AdSize.SMART_BANNER, (ViewGroup) ((RecyclerView) findViewById(R.id.recyclerView)).getParent(), true).load();


    }


    /**
     * Every row uses the cache_item layout with a single view type and shows the item's icon, name
     * and size formatted through DateFormatter.format.
     */
    public ItemAdapter setupAdapter(List<JunkItem> items, RecyclerView recyclerView) {

        ItemAdapter adapter = new ItemAdapter<JunkItem>(this, items) {
            @Override
            public void bindItem(int pos, ViewHolder holder, JunkItem obj) {
                holder.setImageDrawable(R.id.icon, obj.icon);
                holder.setText(R.id.name, obj.getName());
                holder.setText(R.id.size, "" + DateFormatter.format(CleanCacheActivity.this, obj.getSize()));
            }

            @Override
            public int layoutRes(int pos) {
                return R.layout.cache_item;
            }

            @Override
            public int viewType(int pos) {
                return 1;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

}
