/*
 * Shows the clipboard texts held in the static clipTexts list as a RecyclerView and lets the user
 * wipe them, which also replaces the system primary clip and plays a reveal and Lottie result
 * animation. onCreate wires the buttons, sorts clipItems, calls showClips to build the adapter and
 * badge, then creates and requests three interstitial ads. clearClips relies on the adapter that
 * showClips creates during onCreate. The back button, the ok button and the system back press all
 * go through closeScreen, which finishes the screen and may show one interstitial.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner;

import air.com.ace2three.mobile.cash.R;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.AdCounter;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.BannerAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.NativeAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile.MyActivity;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanTask;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.scan.model.ClipItem;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.Logger;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import common.list.adapter.base.ViewHolder;
import common.list.adapter.base.wrapper.ItemAdapter;

import widget.badge.core.BadgeBase;
import widget.badge.core.BadgeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShowClipBoardActivity extends MyActivity {
    /**
     * Static and shared with other code; the comparator in onCreate reorders this list, but the
     * screen displays clipTexts, a separate list that the sort does not touch.
     */
    public static List<ClipItem> clipItems = new ArrayList();
    /**
     * Backing list of the adapter. clearClips empties it in place, so the adapter sees the change
     * through notifyDataSetChanged without being rebuilt.
     */
    public static List<CharSequence> clipTexts = new ArrayList();
    /**
     * Static task that clearClips cancels, when one is set, before it empties the list.
     */
    public static CleanTask cleanTask;
    /**
     * Created in onCreate. closeScreen checks these in the order 1, 2, 3 and shows at most one of
     * them.
     */
    public InterstitialAd interstitialAd1;
    public InterstitialAd interstitialAd2;
    public InterstitialAd interstitialAd3;
    public ItemAdapter<CharSequence> adapter;
    /**
     * Created lazily by the first updateBadge call and reused afterwards.
     */
    public BadgeBase badge;

    /**
     * Static entry point used by the clear-all click listener.
     */
    public static void clearAll(ShowClipBoardActivity showClipBoardActivity) {
        showClipBoardActivity.clearClips();
    }

    /**
     * Static entry point used by the search button listener.
     */
    public static void openSearch(ShowClipBoardActivity showClipBoardActivity) {
        showClipBoardActivity.searchClips();
    }

    // Finishes the screen and shows the first loaded interstitial when the ad counter allows it.
    public void closeScreen() {
        finish();
        // finish() runs before any show(). Each branch that shows an ad calls AdCounter.consume()
        // first, then logs a plain "ad_show" event and one whose name ends with
        // AdCounter.shownCount as read after consume.
        if (AdCounter.available() > 0) {
            if (this.interstitialAd1 != null && this.interstitialAd1.isLoaded()) {
                AdCounter.consume();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                this.interstitialAd1.show();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.shownCount, null);
            } else if (this.interstitialAd2 == null || !this.interstitialAd2.isLoaded()) {
                if (this.interstitialAd3 == null || !this.interstitialAd3.isLoaded()) {
                    // No interstitial is loaded, so the screen leaves with the slide transition
                    // instead.
                    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                } else {
                    AdCounter.consume();
                    FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                    if (!MainActivity2.vipUnlocked) {
                        this.interstitialAd3.show();
                    }
                    FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.shownCount, null);
                }
            } else {
                AdCounter.consume();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show", null);
                this.interstitialAd2.show();
                FirebaseAnalytics.getInstance(this).logEvent("ad_show" + AdCounter.shownCount, null);
            }
        } else {
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The completion callback is empty, so the ad requests below do not wait for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        (new NativeAdLoader(this, R.id.adviewresult, "YOUR_NATIVE_AD_UNIT_ID", R.layout.nativeadbig, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }
        })).load();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        // Clearing runs only when there is at least one text, so tapping on an empty list plays no
        // animation.
        findViewById(R.id.bottomcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ShowClipBoardActivity.clipTexts != null && ShowClipBoardActivity.clipTexts.size() > 0) {
                    ShowClipBoardActivity.clearAll(ShowClipBoardActivity.this);
                }
            }
        });
        findViewById(R.id.searchbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowClipBoardActivity.openSearch(ShowClipBoardActivity.this);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowClipBoardActivity.this.closeScreen();
            }
        });
        findViewById(R.id.result_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowClipBoardActivity.this.closeScreen();
            }
        });
        // INVISIBLE keeps these views' layout space while hiding them.
        findViewById(R.id.bottominfo).setVisibility(4);
        findViewById(R.id.searchbutton).setVisibility(4);
        findViewById(R.id.sort).setVisibility(4);
        // Negates compareLong on timestamps, so the list ends up in the reverse of compareLong's
        // order.
        Collections.sort(clipItems, new Comparator<ClipItem>() {
            @Override
            public int compare(ClipItem clipItem, ClipItem clipItem2) {
                return -ShowClipBoardActivity.this.compareLong(clipItem.getTimestamp(), clipItem2.getTimestamp());
            }
        });
        // Must run before any clearClips call, because it creates the adapter that clearClips
        // notifies.
        showClips(clipTexts);
        setTitleResource(R.string.clip);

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
        // Ads are requested only when vipUnlocked is false. An ad that was never requested is not
        // loaded, so closeScreen skips it.
        if (!MainActivity2.vipUnlocked) {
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
        if (!MainActivity2.vipUnlocked) {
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
        if (!MainActivity2.vipUnlocked) {
            interstitialAd3.loadAd(new AdRequest.Builder().build());
        }
        // Logged once per onCreate, whether or not any ad was requested.
        FirebaseAnalytics.getInstance(this).logEvent("ad_load", null);

    }

    /**
     * Replaces the primary clip with an empty plain-text clip. A null manager skips the step, and
     * any exception from setPrimaryClip is ignored.
     */
    public void clearPrimaryClip() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService("clipboard");
        if (clipboardManager != null) {
            try {
                ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The steps run in this order: cancel the shared task, empty the list and refresh the adapter,
     * update the badge and delete button, clear the system clip, then hide the Lottie view so it
     * appears only when the reveal finishes.
     */
    public final void clearClips() {
        if (cleanTask != null) {
            cleanTask.setCancelled(true);
        }
        clipTexts.clear();
        this.adapter.notifyDataSetChanged();
        updateEmptyState();
        clearPrimaryClip();
        ((LottieAnimationView) findViewById(R.id.lottieviewresult)).setVisibility(4);
        revealView(findViewById(R.id.bigfileresult), new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // On API 22 and below the ad container is hidden while the reveal animates and
                // shown again in onAnimationEnd.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    ShowClipBoardActivity.this.findViewById(R.id.adviewresult).setVisibility(4);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) ShowClipBoardActivity.this.findViewById(R.id.lottieviewresult);
                lottieAnimationView.setVisibility(0);
                // Plays the result animation at 1.7 times its normal speed.
                lottieAnimationView.setSpeed(1.7f);
                lottieAnimationView.playAnimation();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    ShowClipBoardActivity.this.findViewById(R.id.adviewresult).setVisibility(0);
                }
            }
        });
    }

    /**
     * A nonzero count shows the badge with that number. Zero hides it, clears its text and resets
     * its background color. For example, after clearing, updateEmptyState passes 0 and the badge
     * disappears.
     */
    public final void updateBadge(int i) {
        if (this.badge == null) {
            this.badge = new BadgeView(this);
            this.badge.setBadgeGravity(8388691);
            this.badge.setBadgeMargin(0.0f, 0.0f, true);
            this.badge.setTargetView(findViewById(R.id.badgecontainer));
        }
        if (i != 0) {
            this.badge.setBadgeVisible(true);
            this.badge.setBadgeBackgroundColor(-760034);
            this.badge.setBadgeCount(i);
        } else {
            this.badge.setBadgeVisible(false);
            this.badge.setBadgeText("");
            this.badge.setBadgeBackgroundColor(16777215);
        }
    }

    /**
     * The delete button is set to GONE only when the list is empty. Nothing here makes it visible
     * again, so once hidden it stays hidden. A null list leaves the badge unchanged.
     */
    public final void updateEmptyState() {
        if (clipTexts != null) {
            if (clipTexts.size() > 0) {
                updateBadge(clipTexts.size());
            } else {
                updateBadge(0);
                findViewById(R.id.deletetext).setVisibility(8);
            }
        }
    }

    /**
     * Builds the adapter for the given list and refreshes the badge to match it. It then loads a
     * smart banner into the parent of the recycler view.
     */
    public void showClips(List<CharSequence> list) {
        setupRecycler(list, (RecyclerView) findViewById(R.id.recycleview), new int[]{0});
        updateEmptyState();
        new BannerAdLoader(this, "YOUR_BANNER_AD_UNIT_ID", R.id.subbottomad, AdSize.SMART_BANNER, (ViewGroup) findViewById(R.id.recycleview).getParent(), true).load();
    }

    public final void searchClips() {
    }

    /**
     * Puts the clip text into the row's name view. The boolean argument is not read.
     */
    public void bindItem(ViewHolder viewHolder, CharSequence charSequence, boolean z) {
        ((TextView) viewHolder.getView(R.id.name)).setText(charSequence);
    }

    /**
     * Replaces the adapter field on each call. Every row uses item type 1 and the clip_item
     * layout, and binding is passed to bindItem. The adapter is attached, with a vertical
     * LinearLayoutManager, to the view with id recycleview found again here.
     */
    public ItemAdapter<CharSequence> setupRecycler(List<CharSequence> list, RecyclerView recyclerView, int[] iArr) {
        this.adapter = new ItemAdapter<CharSequence>(this, list) {
            @Override
            public int getItemType(int i) {
                return 1;
            }

            @Override
            public int getItemLayout(int i) {
                return R.layout.clip_item;
            }

            @Override
            public void bind(int i, ViewHolder viewHolder, CharSequence charSequence) {
                ShowClipBoardActivity.this.bindItem(viewHolder, charSequence, true);
            }
        };
        ((RecyclerView) findViewById(R.id.recycleview)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.recycleview)).setAdapter(this.adapter);

        return this.adapter;
    }

    /**
     * Layout that MyActivity inflates for this screen; the view ids used above must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.bigfile_showapps;
    }

    /**
     * Turns off MyActivity's own banner; this screen loads its own banner in showClips.
     */
    @Override
    public boolean isBannerEnabled() {
        return false;
    }

    /**
     * Routes the system back press through closeScreen so the interstitial logic also runs here.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }
}
