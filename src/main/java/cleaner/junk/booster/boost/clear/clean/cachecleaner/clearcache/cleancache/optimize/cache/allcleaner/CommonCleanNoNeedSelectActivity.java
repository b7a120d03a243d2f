/*
 * Shows a list of junk files handed over through static fields, deletes all of them in one action,
 * then plays a result animation, and may show an interstitial ad on the way out. Callers must fill
 * the static fields with setCleanData, and optionally setFileType, before the activity starts;
 * onCreate sends the user to MainActivity2 instead if either field is missing. onCreate sorts the
 * list, binds it through setupList, setupAdapter and bindFileItem, sets the badge count and
 * requests three interstitials. Tapping the bottom card runs cleanSelectedFiles, whose background
 * task deletes the files and then calls showResultAnimation. The back key, the back view and the
 * OK button all leave through finishWithAd.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner;

import air.com.ace2three.mobile.cash.R;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.AdCounter;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.BannerAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.NativeAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.EmptyFolderCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.LogFilesCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.ThumbnailCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.TmpFilesCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.JunkFile;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.Logger;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.color.ExtensionColors;

import common.list.adapter.base.ViewHolder;
import common.list.adapter.base.recycler.ItemAdapter;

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
import java.util.ArrayList;
import java.util.List;

public class CommonCleanNoNeedSelectActivity extends MyActivity {
    /**
     * The three interstitials are tried in this order by finishWithAd, and only the first one that
     * has loaded is shown.
     */
    public InterstitialAd interstitialAdFirst;
    public InterstitialAd interstitialAdSecond;
    public InterstitialAd interstitialAdThird;
    /**
     * Preferences file "setting"; cleanSelectedFiles writes a "lastcleansucc" timestamp here after
     * a clean.
     */
    public SharedPreferences settings;

    @Override
    public int getLayoutId() {
        return R.layout.showcaches;
    }

    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    /**
     * Created lazily by the first updateBadge call and reused by every later call.
     */
    public BadgeBase badgeView;

    public CommonCleanNoNeedSelectActivity() {
        new Handler();
    }

    /**
     * The first call builds the badge and binds it to the badgecontainer view, so the layout must
     * already be in place. Later calls only reapply the colour and the number.
     */
    public final void updateBadge(int number) {
        int color = 0xfff4671e;
        if (badgeView == null) {
            badgeView = new BadgeView(this);

            badgeView.setExactMode(true);
            badgeView.setShowShadow(false);
            badgeView.setBadgeGravity(Gravity.START | Gravity.BOTTOM);
            badgeView.bindTarget(findViewById(R.id.badgecontainer));
        }
        badgeView.setBadgeBackgroundColor(color);
        badgeView.setBadgeNumber(number);
    }

    /**
     * Back is routed through finishWithAd instead of the default finish, so leaving by the back
     * key can also show an interstitial.
     */
    @Override
    public void onBackPressed() {
        finishWithAd();
    }

    /**
     * The data is handed over through static fields shared by all instances. If the process is
     * recreated they are back to null, and the guard in onCreate redirects the user.
     */
    public static CleanCategory cleanCategory;
    public static List<JunkFile> selectedFiles = new ArrayList<>();

    /**
     * Selects whether a clean records a timestamp ("tmp", "log", "empty" or "thumb" do).
     * finishWithAd overwrites it with "aaa", so a value set through setFileType lasts only until
     * this screen closes.
     */
    public static String fileType;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without a category or a file list there is nothing to show or delete, so the user is
        // sent to MainActivity2 and this screen finishes before any view is bound.
        if (cleanCategory == null || selectedFiles == null) {
            startActivity(new Intent(this, MainActivity2.class));
            finish();
            return;
        }

        settings = getSharedPreferences("setting", 0);

        setTextString(R.id.title, cleanCategory.title);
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

        new NativeAdLoader(this, R.id.adviewresult, "YOUR_ADMOB_NATIVE_AD_UNIT_ID", R.layout.nativeadbig, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onFinished() {
            }
        }).load();

        findViewById(R.id.bottomcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCleaning(CommonCleanNoNeedSelectActivity.this);
            }
        });

        // Sorting happens before setupList, so the adapter shows the order that JunkFile.sort
        // produces in mode 0.
        JunkFile.sort(selectedFiles, 0);
        setupList(selectedFiles);

        // The badge shows the number of queued files; for example, 12 files give a badge of 12.
        if (selectedFiles != null) {
            updateBadge(selectedFiles.size());

        }

        interstitialAdFirst = new InterstitialAd(this);
        interstitialAdFirst.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_1");

        interstitialAdFirst.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Logger.log("ad1loaded");
            }

            @Override
            public void onAdClosed() {

            }
        });
        // No ad request is made for VIP users, so their interstitials never load and finishWithAd
        // takes its plain-transition branch.
        if (!MainActivity2.vipUnlocked) {
            interstitialAdFirst.loadAd(new AdRequest.Builder().build());
        }

        interstitialAdSecond = new InterstitialAd(this);
        interstitialAdSecond.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_2");

        interstitialAdSecond.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Logger.log("ad2loaded");
            }

            @Override
            public void onAdClosed() {

            }
        });
        if (!MainActivity2.vipUnlocked) {
            interstitialAdSecond.loadAd(new AdRequest.Builder().build());
        }
        interstitialAdThird = new InterstitialAd(this);
        interstitialAdThird.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_3");

        interstitialAdThird.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Logger.log("ad2loaded");
            }

            @Override
            public void onAdClosed() {

            }
        });
        if (!MainActivity2.vipUnlocked) {
            interstitialAdThird.loadAd(new AdRequest.Builder().build());
        }

        FirebaseAnalytics.getInstance(this).logEvent("ad_load", null);

    }

    /**
     * Marks the category cleaned and keeps the Lottie view hidden until the reveal of the result
     * panel ends; then it plays at 1.7x speed.
     */
    public void showResultAnimation() {

        cleanCategory.cleaned = true;


        final LottieAnimationView lottieAnimationView = findViewById(R.id.lottieviewresult);
        lottieAnimationView.setVisibility(View.INVISIBLE);

        revealView(findViewById(R.id.bigfileresult), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // On API 22 and below the native ad container is hidden for the length of the
                // reveal and made visible again in onAnimationEnd.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    findViewById(R.id.adviewresult).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimationView lottieAnimationView = findViewById(R.id.lottieviewresult);
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setSpeed(1.7f);
                lottieAnimationView.playAnimation();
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


    }


    /**
     * fileType is reset and finish() is called before any ad is shown. The slide-out transition is
     * applied only when AdCounter is at zero or no interstitial has loaded.
     */
    public void finishWithAd() {

        fileType = "aaa";

        finish();
        if (AdCounter.getCount() > 0) {
            // Each branch calls AdCounter.onAdShown and logs "ad_show" plus "ad_show" followed by
            // the show count. This happens even for VIP users; only the show() call itself is
            // skipped for them.
            if (interstitialAdFirst != null && interstitialAdFirst.isLoaded()) {
                AdCounter.onAdShown();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                if (!MainActivity2.vipUnlocked) {
                    interstitialAdFirst.show();
                }
                FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.showCount, null);
            } else if (interstitialAdSecond != null && interstitialAdSecond.isLoaded()) {
                AdCounter.onAdShown();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                if (!MainActivity2.vipUnlocked) {
                    interstitialAdSecond.show();
                }
                FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.showCount, null);
            } else if (interstitialAdThird != null && interstitialAdThird.isLoaded()) {
                AdCounter.onAdShown();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                if (!MainActivity2.vipUnlocked) {
                    interstitialAdThird.show();
                }
                FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.showCount, null);
            } else {
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        } else {
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    /**
     * Static entry point used by the bottom card's click listener.
     */
    public static void startCleaning(CommonCleanNoNeedSelectActivity bigFileScanActivity) {
        bigFileScanActivity.cleanSelectedFiles();
    }

    /**
     * AdCounter is incremented before the work starts. fileType is copied into type now, so a
     * later reset by finishWithAd does not change which timestamp key is written.
     */
    public final void cleanSelectedFiles() {
        AdCounter.increment();
        final String type = fileType;

        new AsyncTask<Void, Void, Void>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                final LottieAnimationView lottieAnimationView = findViewById(R.id.lottieviewresult);
                lottieAnimationView.setVisibility(View.INVISIBLE);
                findViewById(R.id.deleteprogress).setVisibility(View.VISIBLE);
                findViewById(R.id.bottomcard).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPostExecute(Void aii) {
                // Only these four types record a time. For example, type "tmp" writes the current
                // epoch milliseconds under the key "lastcleansucctmp".
                if ("tmp".equals(type) || "log".equals(type) || "empty".equals(type) || "thumb".equals(type)) {
                    settings.edit().putLong("lastcleansucc" + type, System.currentTimeMillis()).apply();
                }
                cleanCategory.cleaned = true;
                // If the user left while files were being deleted, the category is still marked
                // cleaned, but the animation is skipped.
                if (!isFinishing())
                    showResultAnimation();
            }

            @Override
            public Void doInBackground(Void... params) {
                // The performance trace is named after the category's label text, or "delete" when
                // there is no category.
                Trace myTrace = FirebasePerformance.getInstance().newTrace(cleanCategory != null ? (String) getText(cleanCategory.getLabelRes()) : "delete");
                myTrace.start();
                // The loop runs over a copy, so changes made to the shared static list while it
                // runs cannot break the iteration.
                ArrayList<JunkFile> copySelectedFiles = new ArrayList<>();
                copySelectedFiles.addAll(selectedFiles);
                for (JunkFile c : copySelectedFiles) {
                    boolean success = false;
                    if (c != null) {
                        File f = new File(c.getPath());
                        try {
                            // File.delete reports failure by returning false. The result is only
                            // logged and no entry is removed from selectedFiles, so the list still
                            // holds every file afterwards.
                            success = f.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.log("delete files=" + c + " success=" + success);
                    }
                }
                myTrace.stop();
                return null;
            }


        }.execute();


    }

    /**
     * Stores the caller's list and category by reference. Call it before starting the activity,
     * because onCreate reads these fields.
     */
    public static void setCleanData(List<JunkFile> selectedFiles, CleanCategory cleanCategory) {
        CommonCleanNoNeedSelectActivity.selectedFiles = selectedFiles;
        CommonCleanNoNeedSelectActivity.cleanCategory = cleanCategory;
    }
    public static void setFileType(String fileType) {
        CommonCleanNoNeedSelectActivity.fileType = fileType;
    }


    public void setupList(List<JunkFile> infos) {

        setupAdapter(infos, ((RecyclerView) findViewById(R.id.recyclerView)));
        new BannerAdLoader(this, "YOUR_ADMOB_BANNER_AD_UNIT_ID", R.id.bbottomad, AdSize.SMART_BANNER, ((ViewGroup) findViewById(R.id.bbottomad).getParent()), true).load();
    }


    /**
     * Each view is looked up and null-checked, so this one binder serves both item layouts chosen
     * in setupAdapter, even when a layout lacks some of the views.
     */
    public void bindFileItem(ViewHolder holder, JunkFile info) {
        TextView name = (TextView) holder.findView(R.id.name);
        if (name != null) {
            name.setText(info.getName());
        }
        TextView size = (TextView) holder.findView(R.id.size);
        if (size != null) {
            size.setText("" + info.getFormattedSize(this));
        }
        TextView date = (TextView) holder.findView(R.id.date);
        if (date != null) {
            date.setText(info.getDateText());
        }
        ImageView icon = (ImageView) holder.findView(R.id.icon);
        if (icon != null) {
            // The icon follows the screen's category; any other category leaves the icon as it
            // was.
            if (cleanCategory instanceof TmpFilesCategory) {
                icon.setImageResource(R.drawable.tmp);
            } else if (cleanCategory instanceof LogFilesCategory) {
                icon.setImageResource(R.drawable.log);
            } else if (cleanCategory instanceof EmptyFolderCategory) {
                icon.setImageResource(R.drawable.emptyfolder);
            } else if (cleanCategory instanceof ThumbnailCategory) {
                icon.setImageResource(R.drawable.thumbnail);
            }
        }

        TextView path = (TextView) holder.findView(R.id.path);
        if (path != null) {
            path.setText(info.getPath());
        }

        View extContainer = holder.findView(R.id.extention);
        if (extContainer != null) {
            extContainer.setVisibility(View.VISIBLE);
        }
        TextView ext = (TextView) holder.findView(R.id.fileextension);
        if (ext != null) {
            ext.setText(info.getExtension());
            // A new rounded drawable is built on every bind, filled with the colour
            // ExtensionColors gives for the file's extension.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(ExtensionColors.forExtension(this, info.getExtension()));
            shape.setCornerRadius(10);
            ext.setBackground(shape);
        }

    }


    /**
     * There is a single view type; the row layout depends only on whether the category is an
     * EmptyFolderCategory.
     */
    public ItemAdapter setupAdapter(List<JunkFile> elements, RecyclerView recyclerView) {
        ItemAdapter adapter = new ItemAdapter<JunkFile>(this, elements) {
            @Override
            public int viewType(int position) {
                return 1;
            }

            @Override
            public int layoutRes(int viewType) {
                if (cleanCategory instanceof EmptyFolderCategory) {
                    return R.layout.emptyfolder_item;
                }
                return R.layout.bigfile_tmp_item;
            }

            @Override
            public void bindItem(int pos, ViewHolder holder, final JunkFile element) {
                bindFileItem(holder, element);
            }


        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

}
