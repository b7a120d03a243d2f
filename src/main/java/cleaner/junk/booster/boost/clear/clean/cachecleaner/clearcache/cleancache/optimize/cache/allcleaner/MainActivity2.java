/*
 * Drives the main cleaning screen: it builds a list of cleaning category cards, binds each one to
 * a layout container, and runs ads, subscription billing and a one-time rate prompt around them.
 * onCreate sets up the billing client and mobile ads, loads ads for non-subscribers, registers
 * eight container ids and asks the base class for storage permission. startScan then builds the
 * cards once and wires each to the shared executor, a size callback that grows a running total,
 * and a done listener that calls showInterstitial. Purchases queried in onRestart lead either to
 * onSubscribed, which sets the static vipUnlocked flag and removes ads, or to onNoPurchase, which
 * queries the subscription SKU once and shows an offer panel. The static deletedItems list is
 * filled through collectDeletedNames and handed to every card, then cleared, on each restart.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner;

import air.com.ace2three.mobile.cash.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.AdCounter;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.BannerAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.NativeAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.AllFilesCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.AppVideoCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.AudioCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.BigFilesCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.BluetoothCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanTask;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.DocumentCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.DownloadCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.EmptyFolderCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.LogFilesCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.ObsoleteApkCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.ScreenshotCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.ThumbnailCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.TmpFilesCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.UninstalledApkCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.VideoCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.ZipCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.check.ApiLevelCheck;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.memory.CleanState;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.photo.BlurPhotosCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.photo.DuplicatedPhotosCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.plugin.PluginCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.JunkFile;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.Logger;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app.AppTask;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile.MyActivity_WithREADWRITE_Permission;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements PurchasesUpdatedListener because onCreate registers this activity as the billing
 * client's listener, so purchase results from launchBillingFlow arrive in onPurchasesUpdated.
 */
@SuppressWarnings("deprecation")
public class MainActivity2 extends MyActivity_WithREADWRITE_Permission implements PurchasesUpdatedListener {
    /**
     * Set by onNoPurchase before it queries SKU details, so that query runs at most once per
     * activity instance even though queryPurchases runs on every restart.
     */
    public boolean subscriptionChecked;
    public AlertDialog loadingDialog;
    /**
     * Only read here, inside a log line in showInterstitial.
     */
    public int subState;
    public NativeAdLoader nativeAdLoader;
    public BannerAdLoader nativeBannerAd;
    public InterstitialAd interstitialAd1;
    public InterstitialAd interstitialAd2;
    public InterstitialAd interstitialAd3;
    /**
     * Order matters: attachCards hands contentContainerIds out by position, and onRestart swaps
     * app and plugin cards in place at their current index.
     */
    public List<CleanCategory> cards = new ArrayList<>();
    /**
     * Static, so the subscriber state outlives this activity instance for the life of the process.
     * In this class only onSubscribed sets it. loadAds, showInterstitial, onBackPressed and
     * onCreate all read it.
     */
    public static boolean vipUnlocked = false;
    /**
     * Filled with eight ids in onCreate. attachCards takes them in order for cards whose container
     * id is 0.
     */
    public List<Integer> contentContainerIds = new ArrayList<>();
    public BillingClient billingClient;
    /**
     * Guard for startScan, so the cards are built and attached only once.
     */
    public boolean initialized;
    /**
     * Set by startScan. showSubscriptionOffer checks it and shows nothing until the cards exist.
     */
    public boolean pageReady;
    /**
     * Static list of file names. collectDeletedNames appends to it from anywhere, and onRestart
     * applies it to every card and then clears it.
     */
    public static List<String> deletedItems = new ArrayList<>();
    /**
     * Snapshot taken once in onCreate. The plugin, app and memory cards receive it, and so do app
     * and plugin cards rebuilt in onRestart, so apps installed later are not in it.
     */
    public List<PackageInfo> installedPackages;
    /**
     * One six-thread pool shared by every card through setExecutor. onDestroy shuts it down, so
     * cards cannot submit new work after that.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(6);

    /**
     * Static bridge to openStoreListing, used from the rate dialog's OK button listener.
     */
    public static void openStore(MainActivity2 c) {
        c.openStoreListing();
    }

    /**
     * Static accessor used by the subscribe panel's click listener to launch the billing flow.
     */
    public static BillingClient getBillingClient(MainActivity2 c) {
        return c.billingClient;
    }

    /**
     * Both flags are set before any work, so a repeat call returns at once. buildCards must run
     * before attachCards because attachCards walks the list buildCards fills.
     */
    @Override
    public void startScan() {
        if (initialized) {
            return;
        }
        pageReady = true;
        initialized = true;
        buildCards();
        attachCards();
    }

    /**
     * Binds each card to a view container. A card with container id 0 takes the next id from
     * contentContainerIds, so more than eight such cards would make get(i) throw
     * IndexOutOfBoundsException. A card with its own id is looked up directly. Both kinds get a
     * listener that calls showInterstitial when the card reports it is done.
     */
    public final void attachCards() {
        int i = 0;
        for (CleanCategory card : cards) {
            if (card.getContainerId() == 0) {
                card.setContainer((ViewGroup) findViewById(contentContainerIds.get(i)));
                i++;
                card.setDoneListener(new DoneListener() {
                    @Override
                    public void onDone() {
                        showInterstitial();
                    }
                });
            } else {
                // Showing the cache card section on every pass is harmless because the visibility
                // is the same each time.
                findViewById(R.id.cachecard).setVisibility(View.VISIBLE);
                card.setContainer((ViewGroup) findViewById(card.getContainerId()));
                card.setDoneListener(new DoneListener() {
                    @Override
                    public void onDone() {
                        showInterstitial();
                    }
                });
            }
            // Only positive deltas count. The animator gets the old total before it is increased.
            // Example: cacheTotal 1000 and delta 500 animate the text from 1000 to 1500 with a "+
            // " prefix, and cacheTotal then becomes 1500. Zero or negative deltas leave both the
            // bar and the total unchanged.
            card.setSizeCallback(new CleanCategory.SizeCallback() {
                @Override
                public void onSizeChanged(long deltaSize) {
                    if(deltaSize>0) {
                        findViewById(R.id.increasebar).setVisibility(View.VISIBLE);
                        CleanCategory.CountAnimator anim = new CleanCategory.CountAnimator(MainActivity2.this,(TextView)findViewById(R.id.increasetext),cacheTotal,cacheTotal+deltaSize,"+ ");
                        anim.start();
                        cacheTotal+=deltaSize;

                    }

                }
            });
            // Every card shares the same pool instead of creating threads of its own.
            card.setExecutor(executor);
        }
    }

    /**
     * Running sum of every positive size delta reported by any card. It starts at 0 and never
     * decreases.
     */
    public long cacheTotal;

    /**
     * Returns at once for subscribers. The banner is created only inside the native ad's
     * onAdLoaded, so if the native ad fails the banner never loads. Each of the three
     * interstitials is loaded once here; showInterstitial reloads them after a show.
     */
    public void loadAds() {
        if (vipUnlocked) {
            return;
        }

        // The native ad fills nativeadcontainer. Its success callback then places a smart banner
        // in nativeadcontainer2, passing that container's parent along with it.
        nativeAdLoader = new NativeAdLoader(this, R.id.nativeadcontainer, "YOUR_NATIVE_AD_UNIT_ID", R.layout.nativeadbig, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                nativeBannerAd = new BannerAdLoader(MainActivity2.this, "YOUR_BANNER_AD_UNIT_ID", R.id.nativeadcontainer2, AdSize.SMART_BANNER,(ViewGroup) findViewById(R.id.nativeadcontainer2).getParent(), true);
                nativeBannerAd.load();
            }
        });
        nativeAdLoader.load();

        // The three interstitials are independent, so showInterstitial can fall back to the next
        // one when an earlier one has not finished loading.
        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad1loaded");
            }

            @Override
            public void onAdClosed() {

            }
        });
        if (!vipUnlocked) {
            interstitialAd1.loadAd(new AdRequest.Builder().build());
        }

        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad2loaded");
            }

            @Override
            public void onAdClosed() {

            }
        });
        if (!vipUnlocked) {
            interstitialAd2.loadAd(new AdRequest.Builder().build());
        }
        interstitialAd3 = new InterstitialAd(this);
        interstitialAd3.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_3");
        interstitialAd3.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad2loaded");
            }

            @Override
            public void onAdClosed() {

            }
        });
        if (!vipUnlocked) {
            interstitialAd3.loadAd(new AdRequest.Builder().build());
        }
        // Logged once per loadAds call. onCreate calls loadAds only for non-subscribers.
        FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("maincreate", null);
    }

    /**
     * Suffix of the reload analytics event name. This class only reads it.
     */
    public int reloadCount;
    /**
     * Set after each show attempt, including the case where no ad was ready. The next
     * showInterstitial call then reloads all three interstitials before choosing one.
     */
    public boolean adShown;

    /**
     * Stores false under "rrrrrr" and hides the VIP badge on every call. Only the first call per
     * instance goes on to query SKU details.
     */
    public final void onNoPurchase() {
        getSharedPreferences("setting", 0).edit().putBoolean("rrrrrr", false).apply();
        findViewById(R.id.vip).setVisibility(View.GONE);
        if (subscriptionChecked) {
            return;
        }
        subscriptionChecked = true;
        querySkuDetails();
    }

    /**
     * Called whenever a card finishes. It always advances AdCounter, reloads every ad if the
     * previous call set adShown, and shows an ad only when AdCounter.getState() is positive. In
     * that case it tries interstitial 1, then 2, then 3, and shows the first one that is loaded.
     * markShown is recorded before show(), so the counter changes even when vipUnlocked blocks the
     * show.
     */
    public void showInterstitial() {
        AdCounter.advance();
        if (adShown) {
            adShown = false;
            if (interstitialAd1 != null && !vipUnlocked) interstitialAd1.loadAd(new AdRequest.Builder().build());
            if (interstitialAd2 != null && !vipUnlocked) interstitialAd2.loadAd(new AdRequest.Builder().build());
            if (interstitialAd3 != null && !vipUnlocked) interstitialAd3.loadAd(new AdRequest.Builder().build());
            FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("reload" + reloadCount, null);
        }
        Logger.log("sub" + subState);
        // Whether this is positive depends on the arithmetic inside AdCounter.advance and
        // markShown. onCreate starts the state at -2.
        if (AdCounter.getState() > 0) {
            if (interstitialAd1 != null && interstitialAd1.isLoaded()) {
                AdCounter.markShown();
                FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("ad_show", null);
                adShown = true;
                if (!vipUnlocked) interstitialAd1.show();
                FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("ad_show" + AdCounter.showIndex, null);
            } else if (interstitialAd2 != null && interstitialAd2.isLoaded()) {
                AdCounter.markShown();
                FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("ad_show", null);
                adShown = true;
                if (!vipUnlocked) interstitialAd2.show();
                FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("ad_show" + AdCounter.showIndex, null);
            } else if (interstitialAd3 != null && interstitialAd3.isLoaded()) {
                    AdCounter.markShown();
                    FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("ad_show", null);
                    adShown = true;
                    if (!vipUnlocked) interstitialAd3.show();
                    FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("ad_show" + AdCounter.showIndex, null);
            } else {
                // No interstitial was ready. The flag is still set so the next call first triggers
                // a reload of all three.
                adShown = true;
            }
        }
    }

    /**
     * Synchronous check of cached subscriptions. A null list returns without calling either
     * outcome, so the UI stays as it was. Purchases with SKU "testmonth2" are skipped. The first
     * purchase in PURCHASED state calls onSubscribed and stops the loop. Pending or other states
     * fall through, and if nothing qualifies, onNoPurchase runs. In this class only onRestart
     * calls it.
     */
    public final void queryPurchases() {
        Logger.log("query purchase");
        // Needs the billingClient built in onCreate. onRestart always follows onCreate, so the
        // field is set by then.
        List<Purchase> list = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
        if (list == null) {
            return;
        }
        for (final Purchase purchase : list) {
            if ("testmonth2".equals(purchase.getSku())) {
                continue;
            }
            Logger.log(purchase.getSku());
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                Logger.log("bought");
                Logger.log("" + purchase.getPurchaseTime());
                // Milliseconds since the purchase was made.
                Logger.log("" + (System.currentTimeMillis() - purchase.getPurchaseTime()));
                Logger.log("autorenew" + purchase.isAutoRenewing());

                onSubscribed();
                return;
            }
        }
        onNoPurchase();
    }

    /**
     * Asks Play Billing for the details of the single subscription SKU "3monthswithtrial". The
     * callback runs asynchronously, and a null details list is ignored, so no offer appears in
     * that case.
     */
    public final void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add("3monthswithtrial");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList);
        params.setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (skuDetailsList != null) {
                    handlePurchaseResult(MainActivity2.this, billingResult, skuDetailsList);
                }
            }
        });
    }

    /**
     * Static bridge that passes the raw list straight on to showSubscriptionOffer.
     */
    public static void handlePurchaseResult(MainActivity2 c, BillingResult r, List skuDetailsList) {
        c.showSubscriptionOffer(r, skuDetailsList);
    }



    /**
     * Persists true under "rrrrrr" and sets the static flag, so later loadAds and showInterstitial
     * calls skip ads. It destroys whichever native and banner loaders exist, shows the VIP badge
     * and hides the offer container. The interstitial objects are kept, but every show() here is
     * gated on vipUnlocked.
     */
    public final void onSubscribed() {
        getSharedPreferences("setting", 0).edit().putBoolean("rrrrrr", true).apply();
        vipUnlocked = true;
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        ((ImageView) findViewById(R.id.vip)).setVisibility(View.VISIBLE);
        findViewById(R.id.vipcontainer).setVisibility(View.GONE);
        // The VIP badge gets a click listener that does nothing.
        findViewById(R.id.vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Creates a new non-cancelable dialog on each call and overwrites the field, so dismissLoading
     * can only close the latest one. The layout is set after show() because an AlertDialog
     * installs its own layout when it is first shown, which would replace content set earlier.
     */
    public void showLoading() {
        loadingDialog = new AlertDialog.Builder(this).create();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.loading_alert);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Safe to call repeatedly or before any dialog exists, because both null and already-dismissed
     * states are checked.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Counts calls in "succcount"; onCreate calls it once per creation. The dialog appears only
     * when the new count is above 10 and "rateshowed" is unset. Example: the 11th call stores 11,
     * and 11 > 10 shows the dialog. The flag is saved before the dialog is built, so the prompt is
     * offered at most once, even if showing it later fails.
     */
    public void showRateDialogIfNeeded() {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices check only
        // isFinishing.
        if (isFinishing() ||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
            return;
        }
        SharedPreferences sp = getSharedPreferences("setting", 0);
        int succ = sp.getInt("succcount", 0);
        // Pre-increment makes the stored value and the compared value the same new count.
        sp.edit().putInt("succcount", ++succ).apply();
        if (succ > 10 && !sp.getBoolean("rateshowed", false)) {
            sp.edit().putBoolean("rateshowed", true).apply();

        } else {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.myBackgroundStyle2);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(this).inflate(R.layout.cache_rate_us_dialog, null);
        dialog.setContentView(v);

        // Five stars in whole steps, so a rating of exactly 5 can be compared reliably.
        RatingBar ratingBar = (RatingBar) v.findViewById(R.id.ratingBar);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setMax(5);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Five stars leads to a two-part thank-you whose OK button opens the store
                // listing. Any other rating leads to a plain thanks with an OK button that does
                // nothing.
                if (v == 5) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this);
                    builder.setMessage(getText(R.string.thanksfor5stars) + "\n\n" + getText(R.string.thanksfor5stars2));
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openStore(MainActivity2.this);
                        }
                    });
                    // The two paths differ only in whether isDestroyed can be checked. The
                    // follow-up dialog is shown before the rating dialog is dismissed, and
                    // exceptions from showing a window are swallowed so they cannot crash the
                    // activity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!isFinishing() && !isDestroyed()) {
                            try {
                                builder.show();
                                dialog.dismiss();
                            } catch (Exception e) {

                            }
                        }
                        return;
                    }
                    if (!isFinishing()) {
                        try {
                            builder.show();
                            dialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                    return;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity2.this);
                    builder.setMessage(R.string.thanksrate);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
                        try {
                            builder.show();
                            dialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                }

            }
        });
        // Same lifecycle guard as above, applied to the rating dialog itself.
        if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {
            try {
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Never calls super. Every path ends in killProcess rather than finish. Subscribers are killed
     * at once. A state below -1 (onCreate sets -2) exits without an ad. Otherwise the first loaded
     * interstitial is shown behind a loading dialog, and closing it shows the thanks view and
     * kills the process 1500 ms later. If no ad is loaded, the process is killed immediately.
     */
    @Override
    public void onBackPressed() {
        if (MainActivity2.vipUnlocked) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        // Final local copies so the anonymous runnables and listeners below can refer to them.
        final InterstitialAd ad1 = interstitialAd1;
        final InterstitialAd ad2 = interstitialAd2;
        final InterstitialAd ad3 = interstitialAd3;
        if (AdCounter.getState() < -1) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }

        if (ad1 != null && ad1.isLoaded()) {
            AdCounter.markShown();
            showLoading();
            // Replaces the logging listener set in loadAds, so closing this ad leads to the exit
            // sequence.
            ad1.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    dismissLoading();
                    findViewById(R.id.thanks).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }, 1500);
                }
            });
            // The 400 ms delay lets the loading dialog appear before the ad opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ad1.show();
                }
            }, 400);
        } else if (ad2 != null && ad2.isLoaded()) {
            AdCounter.markShown();
            showLoading();
            ad2.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    dismissLoading();
                    findViewById(R.id.thanks).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }, 1500);
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ad2.show();
                }
            }, 400);
        } else if (ad3 != null && ad3.isLoaded()) {
            AdCounter.markShown();
            showLoading();
            ad3.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    dismissLoading();
                    findViewById(R.id.thanks).setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }, 1500);
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ad3.show();
                }
            }, 400);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * The order of setup matters here. Billing and ads are created first, then the eight container
     * ids are registered before the permission check that leads to startScan, which needs them
     * through attachCards.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log("create");
        // Flags 0 returns basic package info only. The list is stored for the memory, plugin and
        // app cards.
        installedPackages = getPackageManager().getInstalledPackages(0);
        getSharedPreferences("setting", 0);

        // Play Billing requires enablePendingPurchases before build(), and this activity is set as
        // the purchases listener.
        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.setListener(this);
        builder.enablePendingPurchases();
        billingClient = builder.build();

        // The connection is asynchronous. Success is only logged, and disconnection has an empty
        // handler.
        billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Logger.log("setupfinished");
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {

                    }
                });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Sets ad audio to 1% of the device volume.
        MobileAds.setAppVolume(0.01f);
        if (!vipUnlocked) {
            loadAds();
        }
        // Stays hidden until a card reports its first positive size delta.
        findViewById(R.id.increasebar).setVisibility(View.GONE);

        // Order defines which card with container id 0 gets which container in attachCards.
        contentContainerIds.add(R.id.contenttainer1);
        contentContainerIds.add(R.id.contenttainer2);
        contentContainerIds.add(R.id.contenttainer3);
        contentContainerIds.add(R.id.contenttainer4);
        contentContainerIds.add(R.id.contenttainer5);
        contentContainerIds.add(R.id.contenttainer6);
        contentContainerIds.add(R.id.contenttainer7);
        contentContainerIds.add(R.id.contenttainer8);

        // the scan itself starts from startScan() once the base activity allows it
        checkStoragePermission();

        // Called on every creation, which is what makes "succcount" count launches.
        showRateDialogIfNeeded();
        // Writes the static counter directly. onBackPressed treats any value below -1 as "exit
        // without an ad", so that holds until AdCounter raises the state.
        AdCounter.state = -2;
        // The "noti" extra separates launches from a notification from ordinary opens in
        // analytics.
        if(getIntent() != null && getIntent().getBooleanExtra("noti", false)) {
            FirebaseAnalytics.getInstance(this).logEvent("openfromnoti", null);
        }else{
            FirebaseAnalytics.getInstance(this).logEvent("open", null);
        }
        FirebaseAnalytics.getInstance(this).logEvent("ad_load", null);
        // Only a subscriber state already set in this process, through the static flag, shows the
        // badge at creation. onSubscribed can show it later.
        if (!vipUnlocked) {
            findViewById(R.id.vip).setVisibility(View.GONE);
        } else {
            ImageView vip = (ImageView) findViewById(R.id.vip);
            findViewById(R.id.vip).setVisibility(View.VISIBLE);
            findViewById(R.id.vip).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * Tries the store app's market scheme first. If that fails, for example with no handler
     * installed, it opens the web listing instead. A second failure is only logged.
     */
    public final void openStoreListing() {

        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            try {
                e.printStackTrace();

                Uri uri = Uri.parse("https://play.google.com/store/allapps/details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    /**
     * An index of -1 appends the card; any other index inserts it there and shifts later cards
     * right. The container id is fixed. The return cast compiles because PluginCategory is an
     * AppTask.
     */
    public AppTask addPluginCard(int index, List<PackageInfo> installedPackageList) {
        CleanCategory c;
        c = new PluginCategory(MainActivity2.this, R.drawable.plugin, R.string.plugins, installedPackageList);
        c.setContainerId(R.id.plugincontainer);
        if (index != -1) {
            cards.add(index, c);
        } else {
            cards.add(c);
        }
        return (PluginCategory) c;
    }

    /**
     * Same insert-or-append rule as addPluginCard, with the app container. onRestart uses the
     * index form to put a rebuilt card back in its old slot.
     */
    public AppTask addAppCard(int index, List<PackageInfo> installedPackageList) {
        CleanCategory c;
        c = new AppTask(MainActivity2.this, R.drawable.app, R.string.apps, installedPackageList);
        c.setContainerId(R.id.appcontainer);
        if (index != -1) {
            cards.add(index, c);
        } else {
            cards.add(c);
        }

        return (AppTask) c;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("cachecleaned", false)) {
            for (CleanCategory card : cards) {
            }
        }
    }

    /**
     * Re-checks purchases, then rebuilds any app or plugin card whose getUsageGranted() is true
     * while AppTask.needsUsagePermission reports false. Remove followed by insert at i keeps the
     * list size and the positions of other cards. Example: an app card at index 21 has its views
     * cleared and is replaced by a new AppTask at 21, bound to appcontainer.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        queryPurchases();
        if(cards == null){
            return;
        }
        for (int i = 0; i < cards.size(); i++) {
            CleanCategory card = cards.get(i);
            // PluginCategory is a subtype of AppTask, so it is excluded here and handled by its
            // own branch below.
            if (card instanceof AppTask && !(card instanceof PluginCategory)) {
                if (((AppTask) card).getUsageGranted() && !AppTask.needsUsagePermission(MainActivity2.this)) {
                    card.getContainer().removeAllViews();
                    cards.remove(card);
                    CleanCategory appTask = addAppCard(i, installedPackages);
                    appTask.setContainer((ViewGroup) findViewById(appTask.getContainerId()));
                    appTask.setDoneListener(new DoneListener() {
                        @Override
                        public void onDone() {
                            showInterstitial();
                        }
                    });
                    appTask.setExecutor(executor);
                }
            }
            if (card instanceof PluginCategory) {
                if (((PluginCategory) card).getUsageGranted() && !AppTask.needsUsagePermission(MainActivity2.this)) {
                    card.getContainer().removeAllViews();
                    cards.remove(card);
                    CleanCategory appTask = addPluginCard(i, installedPackages);
                    appTask.setContainer((ViewGroup) findViewById(appTask.getContainerId()));
                    appTask.setDoneListener(new DoneListener() {
                        @Override
                        public void onDone() {
                            showInterstitial();
                        }
                    });
                    appTask.setExecutor(executor);
                }
            }

        }

        // The flag is cleared before refresh(), so a refresh that sets it again is kept for the
        // next restart. Cards whose scan finished are marked not busy and done.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).needsRefresh) {
                cards.get(i).needsRefresh = false;
                cards.get(i).refresh();
            }
            if (cards.get(i).isScanDone()) {
                cards.get(i).setBusy(false);
                cards.get(i).setDone(true);
            }
        }
        Logger.log("deleted", deletedItems);
        // Every card sees the full list of names deleted while this screen was stopped. Clearing
        // afterwards means each name is applied only once.
        for (int i = 0; i < cards.size(); i++) {
            cards.get(i).applyDeleted(deletedItems);
        }
        deletedItems.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        System.currentTimeMillis();

    }

    /**
     * shutdown() lets queued card tasks finish but rejects new submissions.
     */
    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * The order of additions is the order of the cards list. The memory card exists only when
     * ApiLevelCheck.isSupported() is false, and then it comes first. Every card here gets an
     * explicit container id, the plugin card goes between audio and blur photos, and the app card
     * is always last.
     */
    public final void buildCards() {
        boolean oldVersion = !ApiLevelCheck.isSupported();
        if (oldVersion) {
            CleanCategory memCard = new CleanState(MainActivity2.this, R.drawable.mem, R.string.memory, installedPackages);
            memCard.setContainerId(R.id.memorycard);
            cards.add(memCard);
        }

        CleanCategory frameStyleStartCard = new TmpFilesCategory(MainActivity2.this, R.drawable.cache_setting_black, R.string.tmp);
        frameStyleStartCard.setContainerId(R.id.contenttainer1);
        cards.add(frameStyleStartCard);

        CleanCategory fileCounterCard = new LogFilesCategory(MainActivity2.this, R.drawable.cache_setting_black, R.string.log);
        fileCounterCard.setContainerId(R.id.contenttainer2);
        cards.add(fileCounterCard);

        CleanCategory screenshotCard = new ScreenshotCategory(MainActivity2.this, R.drawable.screenshot, R.string.screenshots);
        screenshotCard.setContainerId(R.id.screenshotcontainer);
        cards.add(screenshotCard);

        CleanCategory progressCard = new EmptyFolderCategory(MainActivity2.this, R.drawable.cache_setting_black, R.string.emptyfolder);
        progressCard.setContainerId(R.id.contenttainer3);
        cards.add(progressCard);

        CleanCategory thumbnailCategory = new ThumbnailCategory(MainActivity2.this, R.drawable.cache_setting_black, R.string.thumb);
        thumbnailCategory.setContainerId(R.id.contenttainer4);
        cards.add(thumbnailCategory);

        CleanCategory apkCard2 = new UninstalledApkCategory(MainActivity2.this, R.drawable.android, R.string.apk2);
        apkCard2.setContainerId(R.id.apknotinstalledcontainer);
        cards.add(apkCard2);

        CleanCategory clipboardCase = new CleanTask(MainActivity2.this, R.drawable.doc, R.string.clip);
        clipboardCase.setContainerId(R.id.containerclipboard);
        cards.add(clipboardCase);

        CleanCategory zipCategory = new ZipCategory(MainActivity2.this, R.drawable.zip, R.string.zip_archive);
        zipCategory.setContainerId(R.id.contenttainer5);
        cards.add(zipCategory);

        CleanCategory documentCategory = new DocumentCategory(MainActivity2.this, R.drawable.doc, R.string.doc);
        documentCategory.setContainerId(R.id.contenttainer6);
        cards.add(documentCategory);

        CleanCategory videoCategory = new VideoCategory(MainActivity2.this, R.drawable.video, R.string.videosystem);
        videoCategory.setContainerId(R.id.cameravideocontainer);
        cards.add(videoCategory);

        CleanCategory systemApk = new ObsoleteApkCategory(MainActivity2.this, R.drawable.android, R.string.obsoleteapk);
        systemApk.setContainerId(R.id.apkcontainer);
        cards.add(systemApk);

        CleanCategory appvideoCategory = new AppVideoCategory(MainActivity2.this, R.drawable.video, R.string.videoapp);
        appvideoCategory.setContainerId(R.id.appvideocontainer);
        cards.add(appvideoCategory);

        CleanCategory duplicatedPhotoCategory = new DuplicatedPhotosCategory(MainActivity2.this, R.drawable.dup, R.string.dupphotos);
        duplicatedPhotoCategory.setContainerId(R.id.simcontainer);
        cards.add(duplicatedPhotoCategory);

        CleanCategory appDownloadCategory = new AllFilesCategory(MainActivity2.this, R.drawable.downl, R.string.downloadsapp);
        appDownloadCategory.setContainerId(R.id.appdownloadcontainer);
        cards.add(appDownloadCategory);

        CleanCategory bigFilesCategory = new BigFilesCategory(MainActivity2.this, R.drawable.file, R.string.bigfiles);
        bigFilesCategory.setContainerId(R.id.bigfilecontainer);
        cards.add(bigFilesCategory);

        CleanCategory sysDownloadCategory = new DownloadCategory(MainActivity2.this, R.drawable.downl, R.string.downloadsystem);
        sysDownloadCategory.setContainerId(R.id.downloadcontainer);
        cards.add(sysDownloadCategory);

        CleanCategory bluetoothDownloadCategory = new BluetoothCategory(MainActivity2.this, R.drawable.round_bluetooth_black_24, R.string.bluetooth);
        bluetoothDownloadCategory.setContainerId(R.id.bluetoothcontainer);
        cards.add(bluetoothDownloadCategory);

        CleanCategory audioCagetory = new AudioCategory(MainActivity2.this, R.drawable.music, R.string.audio);
        audioCagetory.setContainerId(R.id.audiocontainer);
        cards.add(audioCagetory);

        addPluginCard(-1, installedPackages);

        CleanCategory blurPhotosCategory = new BlurPhotosCategory(MainActivity2.this, R.drawable.round_gradient_black_362, R.string.blurphotos);
        blurPhotosCategory.setContainerId(R.id.blurcontainer);
        cards.add(blurPhotosCategory);
        addAppCard(-1, installedPackages);
    }

    /**
     * Static, so any caller can record deletions without holding this activity. Duplicate names
     * are kept; onRestart consumes and clears the list.
     */
    public static void collectDeletedNames(List<JunkFile> items) {
        for (JunkFile item : items) {
            deletedItems.add(item.getName());
        }
    }

    /**
     * Callback fired by a card when it finishes. Every listener registered in this class calls
     * showInterstitial.
     */
    public interface DoneListener {
        void onDone();
    }

    /**
     * Scan completion and cancellation from the base class need no extra handling here.
     */
    @Override
    public void onScanCompleted() {
    }

    @Override
    public void onScanCancelled() {

    }

    /**
     * Layout resource supplied to the base activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    public boolean showsToolbar() {
        return false;
    }



    @Override
    public boolean usesAppTheme() {
        return true;
    }

    /**
     * On OK with a non-null list, each purchase goes to handlePurchase. Cancellation and errors
     * take the else branch, which does nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Logger.log("onPurchasesUpdated");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    /**
     * Acts only on "3monthswithtrial". If the page is not ready it returns without showing
     * anything, and because onNoPurchase set subscriptionChecked before querying, this instance
     * will not query again. Clicking the panel starts the billing flow for that SKU.
     */
    public final void showSubscriptionOffer(BillingResult billingResult,
                                       List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null) {
            for (final SkuDetails detail : skuDetailsList) {
                String sku = detail.getSku();
                String price = detail.getPrice();
                Logger.log("" + sku);
                boolean validSub = "3monthswithtrial".equals(sku);
                if (validSub) {

                    if (!pageReady) {
                        return;
                    }

                    ViewGroup c = (ViewGroup) findViewById(R.id.vipcontainer);
                    c.setVisibility(View.VISIBLE);
                    // Clearing first means repeated calls still leave a single offer panel.
                    c.removeAllViews();
                    LayoutInflater inflater = (LayoutInflater) getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE);
                    View v = inflater.inflate(R.layout.subscribe, null);

                    TextView priceText = ((TextView) v.findViewById(R.id.price));
                    // Shows the store-formatted price followed by " / " and the three-month label
                    // string.
                    priceText.setText(price + " / " + getText(R.string.threemonth));
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("subcribedialog", null);

                            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                            flowBuilder.setSkuDetails(detail);
                            BillingFlowParams flowParams = flowBuilder.build();

                            // The outcome of the billing flow arrives in onPurchasesUpdated, not
                            // here.
                            getBillingClient(MainActivity2.this).launchBillingFlow(MainActivity2.this, flowParams);
                        }

                    });
                    c.addView(v);
                }
            }
        }
    }

    /**
     * A PURCHASED purchase unlocks VIP at once, before acknowledgement. Pending purchases do
     * nothing until a later update arrives. Purchases not yet acknowledged are acknowledged here,
     * because Google Play refunds subscriptions that are left unacknowledged for three days. The
     * acknowledgement response is ignored.
     */
    public void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            Logger.log("sell");
            onSubscribed();
            if (purchase.isAcknowledged()) {
            } else {
                FirebaseAnalytics.getInstance(MainActivity2.this).logEvent("PURCHASED", null);
                AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                builder.setPurchaseToken(purchase.getPurchaseToken());

                AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();

                billingClient.acknowledgePurchase(
                        acknowledgePurchaseParams,
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            }
                        });

            }
        }
    }

}
