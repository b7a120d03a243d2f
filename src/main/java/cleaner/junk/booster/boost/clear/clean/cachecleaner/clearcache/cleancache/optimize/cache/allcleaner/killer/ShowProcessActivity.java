/*
 * Shows a list of running apps, taken from the shared static `items` list and sorted largest size
 * first, and lets the user stop the selected ones with `ActivityManager.killBackgroundProcesses`.
 * Every item starts out selected, so tapping the bottom card cleans the whole list unless the
 * selection has been emptied. A badge shows how many items are selected, and `refreshBadge` keeps
 * it in step after each check change. After a clean, a result panel is revealed with a Lottie
 * animation. Leaving the screen goes through `finishWithAd`, which may show one of three preloaded
 * interstitials, unless `MainActivity2.vipUnlocked` is set.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.killer;

import air.com.ace2three.mobile.cash.R;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.common.shared.support.lib.tools.module.kit.main.ads.BannerAdLoader;
import app.base.core.common.shared.support.lib.tools.module.kit.main.ads.NativeAdLoader;
import app.base.core.common.shared.support.lib.tools.module.kit.main.ads.AdCounter;
import app.base.core.common.shared.support.lib.tools.module.kit.main.model.process.ClipItem;
import app.base.core.common.shared.support.lib.tools.module.kit.main.model.process.CleanState;
import app.base.core.common.shared.support.lib.tools.module.kit.main.util.Logger;
import app.base.core.common.shared.support.lib.tools.module.kit.main.util.image.IconLoader;

import recycler.adapter.common.base.ItemViewHolder;
import recycler.adapter.common.base.simple.ItemAdapter;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.MainActivity2;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile.MyActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import badge.view.widget.BadgeBase;
import badge.view.widget.BadgeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShowProcessActivity extends MyActivity {

    /**
     * Shared list of processes to show, filled through `setItems` before this activity starts.
     * `onCreate` sorts it in place and `cleanClick` removes the stopped entries, so other holders
     * of this list see those changes.
     */
    public static List<ClipItem> items = new ArrayList<>();
    /**
     * Must be non-null before `cleanClick` runs, because that method writes `cleaned` on it
     * without a null check.
     */
    public static CleanState cleanState;
    /**
     * Starts with every entry of `items` (see `setupList`) and is then changed only by the check
     * box listener in `bindItem`.
     */
    public List<ClipItem> selectedItems = new ArrayList<>();
    public ItemAdapter adapter;
    /**
     * The three interstitials are tried in order 1, 2, 3 by `finishWithAd`, which shows the first
     * one that has finished loading.
     */
    public InterstitialAd interstitialAd1;
    public InterstitialAd interstitialAd2;
    public InterstitialAd interstitialAd3;

    public BadgeBase badge;

    @Override
    public int getLayoutId() {
        return R.layout.bigfile_showapps;
    }

    @Override
    public boolean isHomeScreen() {
        return false;
    }

    /**
     * These three static helpers only forward to the instance methods, so callers can reach them
     * through an activity reference.
     */
    public static void startClean(ShowProcessActivity activity) {
        activity.cleanClick();
    }

    public static void openSearch(ShowProcessActivity activity) {
        activity.onSearch();
    }

    public static void refreshBadge(ShowProcessActivity activity) {
        activity.updateBadge();
    }

    /**
     * Creates the badge on first use and binds it to `badgecontainer`. A nonzero count shows the
     * number with a shadow. A count of zero sets empty text and removes the shadow, so nothing
     * readable stays on screen.
     */
    public final void setBadgeCount(int count) {
        if (badge == null) {
            badge = new BadgeView(ShowProcessActivity.this);
            badge.setBadgeGravity(Gravity.START | Gravity.BOTTOM);
            badge.setGravityOffset(0, 0, true);
            badge.bindTarget(findViewById(R.id.badgecontainer));
        }
        if (count != 0) {
            badge.setShowShadow(true);
            badge.setBadgeBackgroundColor(0xFFF4671E);
            badge.setBadgeNumber(count);
        } else {
            badge.setShowShadow(false);
            badge.setBadgeText("");
            badge.setBadgeBackgroundColor(0xFFFFFF);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit path as the back and OK buttons, so every exit may show
        // an interstitial.
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The completion callback does nothing, so ad requests below do not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The native ad goes into `adviewresult`, which sits in the result panel that `cleanClick`
        // reveals later.
        NativeAdLoader nativeAdLoader = new NativeAdLoader(this, R.id.adviewresult, "YOUR_NATIVE_AD_UNIT_ID", R.layout.nativeadbig, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onLoaded() {

            }
        });
        nativeAdLoader.load();


        RecyclerView recycleview = (RecyclerView) findViewById(R.id.recycleview);

        findViewById(R.id.bottomcard).setOnClickListener(view -> {

            // Cleaning starts only with at least one selected item, so a tap with an empty
            // selection does nothing.
            if (selectedItems != null) {
                if (selectedItems.size() > 0) {
                    startClean(this);
                }
            }
        });
        findViewById(R.id.searchbutton).setOnClickListener(view -> {
            openSearch(this);
        });
        findViewById(R.id.back).setOnClickListener(view -> {
            finishWithAd();
        });
        findViewById(R.id.result_ok).setOnClickListener(view -> {
            finishWithAd();
        });
        // Search, sort and the bottom info bar are hidden, so `onSearch` cannot be reached from
        // this screen.
        findViewById(R.id.bottominfo).setVisibility(View.INVISIBLE);
        findViewById(R.id.searchbutton).setVisibility(View.INVISIBLE);
        findViewById(R.id.sort).setVisibility(View.INVISIBLE);

        // Largest size first
        Collections.sort(items, new Comparator<ClipItem>() {
            @Override
            public int compare(ClipItem i1, ClipItem i2) {
                // Negating the comparison reverses the order `compareLong` gives. This must run
                // before `setupList`, because the adapter shows the list in its current order.
                return -compareLong(i1.getSize(), i2.getSize());

            }
        });
        setupList(items);
        setTitleResource(R.string.memory);

        interstitialAd1 = new InterstitialAd(this);
        interstitialAd1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");

        interstitialAd1.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad1loaded");

            }

            @Override
            public void onAdClosed() {
            }
        });
        // Interstitials are requested only for users who are not VIP. For VIP users `isLoaded()`
        // stays false, and `finishWithAd` returns early for them anyway.
        if(!MainActivity2.vipUnlocked) {
            interstitialAd1.loadAd(new AdRequest.Builder().build());
        }


        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");

        interstitialAd2.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad2loaded");

            }

            @Override
            public void onAdClosed() {
            }
        });
        if(!MainActivity2.vipUnlocked) {
            interstitialAd2.loadAd(new AdRequest.Builder().build());
        }


        interstitialAd3 = new InterstitialAd(this);
        interstitialAd3.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_3");

        interstitialAd3.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad2loaded");

            }

            @Override
            public void onAdClosed() {
            }
        });
        if(!MainActivity2.vipUnlocked) {
            interstitialAd3.loadAd(new AdRequest.Builder().build());
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ShowProcessActivity.this);
        // Logs one "ad_load" event per screen open, even when the loads were skipped for VIP
        // users.
        mFirebaseAnalytics.logEvent(("ad_load"), null);


    }

    /**
     * Finishes the activity first, then picks how to leave. VIP users always get the slide-out
     * transition. Otherwise, when `AdCounter` still allows ads, the first loaded interstitial is
     * shown, counted with `onAdShown`, and logged twice: once as "ad_show" and once with the
     * updated shown count added, for example "ad_show3".
     */
    public void finishWithAd() {

        finish();
        if(MainActivity2.vipUnlocked) {
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return;
        }

        // When the quota is used up or no interstitial has loaded, the activity leaves with the
        // slide transition instead of an ad.
        if (AdCounter.getAvailableCount() > 0) {

            if (interstitialAd1 != null && interstitialAd1.isLoaded()) {
                AdCounter.onAdShown();
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ShowProcessActivity.this);
                mFirebaseAnalytics.logEvent(("ad_show"), null);

                if(!MainActivity2.vipUnlocked) {
                    interstitialAd1.show();
                }
                mFirebaseAnalytics.logEvent(("ad_show" + AdCounter.shownCount), null);
                return;

            } else if (interstitialAd2 != null && interstitialAd2.isLoaded()) {
                AdCounter.onAdShown();
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ShowProcessActivity.this);
                mFirebaseAnalytics.logEvent(("ad_show"), null);
                if(!MainActivity2.vipUnlocked) {
                    interstitialAd2.show();
                }
                mFirebaseAnalytics.logEvent(("ad_show" + AdCounter.shownCount), null);

                return;

            } else if (interstitialAd3 != null && interstitialAd3.isLoaded()) {
                AdCounter.onAdShown();
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ShowProcessActivity.this);
                mFirebaseAnalytics.logEvent(("ad_show"), null);
                if(!MainActivity2.vipUnlocked) {
                    interstitialAd3.show();
                }
                mFirebaseAnalytics.logEvent(("ad_show" + AdCounter.shownCount), null);

                return;

            } else {

                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

            }

        } else {
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

        }


    }

    public final void onSearch() {

    }

    public void animateCleanButton() {
        // Both axes scale 1 → 1.2 → 1, a single pulse over 550 ms on the clean button each time an
        // item is checked.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f);

        ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.cleanbutton), scaleX, scaleY)
                .setDuration(550)
                .start();

    }

    /**
     * Marks the shared `cleanState` as cleaned and stores the current time under
     * "lastcleansuccmem" in the "uninstaller" preferences. It then stops each selected package and
     * removes it from the static `items` list. `selectedItems` keeps its entries afterwards.
     */
    public final void cleanClick() {

        ShowProcessActivity.cleanState.cleaned = true;
        getSharedPreferences("uninstaller", MODE_PRIVATE).edit().putLong("lastcleansuccmem", System.currentTimeMillis()).apply();

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        ArrayList<ClipItem> deleted = new ArrayList<>();

        if (selectedItems != null) {
            for (ClipItem clipItem : selectedItems) {

                // The system only stops background processes here, and only when the app holds the
                // KILL_BACKGROUND_PROCESSES permission. A foreground app keeps running even though
                // its item is still removed from the list below.
                activityManager.killBackgroundProcesses(clipItem.packageName);

                Logger.log("kill" + clipItem.packageName);
                deleted.add(clipItem);


                // `items` is the same list the adapter was built on, so the list behind the
                // adapter shrinks too.
                items.remove(clipItem);


            }
        }
        LottieAnimationView lottieviewresult = (LottieAnimationView) findViewById(R.id.lottieviewresult);
        // The result animation is hidden during the reveal and only played once the reveal has
        // finished, so it starts from its first frame on a fully shown panel.
        lottieviewresult.setVisibility(View.INVISIBLE);

        revealView(findViewById(R.id.bigfileresult), new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                // On API 22 and lower, the native ad view inside the result panel is hidden while
                // the reveal runs and shown again when it ends.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

                    findViewById(R.id.adviewresult).setVisibility(View.INVISIBLE);

                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LottieAnimationView lottieviewresult = (LottieAnimationView) findViewById(R.id.lottieviewresult);
                lottieviewresult.setVisibility(View.VISIBLE);
                // Plays at 1.7 times normal speed.
                lottieviewresult.setSpeed(1.7f);
                lottieviewresult.playAnimation();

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
     * Keeps the badge equal to the selection size. An empty selection also hides `deletetext`.
     * Nothing happens while `selectedItems` is null.
     */
    public final void updateBadge() {
        if (selectedItems != null) {
            if (selectedItems.size() > 0) {
                setBadgeCount(selectedItems.size());
            } else {
                setBadgeCount(0);
                findViewById(R.id.deletetext).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the shared list reference. It is read in `onCreate`, so calling this after creation
     * does not change the list already on screen.
     */
    public static void setItems(List<ClipItem> items) {
        ShowProcessActivity.items = items;
    }

    public void bindItem(ItemViewHolder holder, final ClipItem item, final boolean hidecheck) {
        TextView title = (TextView) holder.getView(R.id.name);
        if (title != null) {
            title.setText(item.getName());
        }

        TextView size = (TextView) holder.getView(R.id.size);
        if (size != null) {
            size.setText(item.getSizeText());
        }


        ImageView icon = (ImageView) holder.getView(R.id.icon);

        if (icon != null) {
            // The holder may be a recycled row, so its old icon is cleared first. Otherwise the
            // previous item's icon would stay visible until the new one loads.
            icon.setImageBitmap(null);
            IconLoader.load(ShowProcessActivity.this, icon, item.getIconSource());
        }


        holder.getView(R.id.newdot).setVisibility(View.INVISIBLE);

        final CheckBox checkBox = (CheckBox) holder.getView(R.id.check);
        final View cc = holder.getView(R.id.checkclick);
        if (checkBox != null) {
            if (hidecheck) {
                checkBox.setVisibility(View.VISIBLE);

                // A listener that does nothing is set before the state is restored. This stops the
                // `setChecked` call below from firing the previous item's listener on a recycled
                // row, which would wrongly add or remove that item.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    }
                });

                // The check state comes from `selectedItems`, so scrolling rows off screen and
                // back keeps each item's selection.
                checkBox.setChecked(selectedItems.contains(item));
                if (cc != null) {

                    // Tapping the larger `checkclick` area toggles the box, which then goes
                    // through the listener below.
                    cc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.setChecked(!checkBox.isChecked());
                        }
                    });
                }

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton check, boolean c) {
                        // Checking adds the item only once and pulses the clean button. Unchecking
                        // removes it. In both cases the badge is refreshed.
                        if (c) {
                            if (!selectedItems.contains(item)) {
                                selectedItems.add(item);

                            }
                            animateCleanButton();
                        } else {
                            selectedItems.remove(item);
                        }
                        refreshBadge(ShowProcessActivity.this);

                    }
                });

            } else {
                checkBox.setVisibility(View.GONE);
            }

            // The check box is always hidden in this list
            checkBox.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a single-type adapter: every row uses `app_item` and is bound through `bindItem` with
     * check handling on. The adapter is attached to `recycleview` with a vertical linear layout
     * and also kept in `adapter`.
     */
    public ItemAdapter setupAdapter(List<ClipItem> items, RecyclerView recyclerView, final int[] selectedState) {
        adapter = new ItemAdapter<ClipItem>(this, items) {
            @Override
            public int getItemLayoutId(int i) {

                return R.layout.app_item;
            }

            @Override
            public void onBind(int index, ItemViewHolder holder, ClipItem item) {
                bindItem(holder, item, true);
            }

            @Override
            public int getViewType(int index) {
                return 1;
            }
        };

        ((RecyclerView) findViewById(R.id.recycleview)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.recycleview)).setAdapter(adapter);

        return adapter;
    }

    /**
     * Preselects every process, builds the list, and sets the badge to the full count. It then
     * loads a smart banner into `subbottomad` inside the list's parent view.
     */
    public void setupList(List<ClipItem> process) {
        selectedItems.addAll(process);
        setupAdapter(process, (RecyclerView) findViewById(R.id.recycleview), new int[]{0});
        updateBadge();
        new BannerAdLoader(this, "YOUR_BANNER_AD_UNIT_ID", R.id.subbottomad, AdSize.SMART_BANNER, (ViewGroup) (findViewById(R.id.recycleview)).getParent(), true).load();

    }


}
