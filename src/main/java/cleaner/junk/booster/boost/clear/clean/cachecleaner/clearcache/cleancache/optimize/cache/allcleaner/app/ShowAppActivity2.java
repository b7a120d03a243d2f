/*
 * Lists installed apps, lets the user sort, search and check them, and uninstalls the checked ones
 * one after another through the system uninstall screen. The app list and a task to notify come in
 * through the static setAppData, which must run before the activity starts, because onCreate
 * builds the main adapter on allApps and sorts it at once. Checked apps live in selectedApps,
 * which the main and search lists share, and refreshBadge shows its size on a badge. Each
 * uninstall result comes back to onActivityResult, which drops apps that are gone from every list
 * and moves on through deleteQueue. Tapping a row slides up a details panel over a dimmed layer,
 * and back closes the panel first, then the search, then finishes the screen, maybe showing one of
 * three preloaded interstitials.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app;

import air.com.ace2three.mobile.cash.R;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.Logger;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.DateFormatter;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.utils.sort.SortMenu;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.utils.sort.SortListener;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.image.IconLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.model.AppInfo;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.BannerAdLoader;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.ads.AdCounter;

import common.list.adapter.base.ViewHolder;
import common.list.adapter.base.recycler.ItemAdapter;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.MainActivity2;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile.MyActivity;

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

public class ShowAppActivity2 extends MyActivity {
    /**
     * The list that the main adapter shows, sorted in place by sortAllApps and shrunk by
     * removeUninstalledApp, so each change must be followed by appAdapter.notifyDataSetChanged.
     */
    public static List<AppInfo> allApps;
    /**
     * Told through notifyChanged(true) each time an app is removed from the lists.
     */
    public static AppTask cleanTask;

    /**
     * Static, so it must be set before a row is tapped; it decides whether the details panel shows
     * the open button.
     */
    public static boolean showOpenButton;
    public SortMenu sortMenu;
    public BadgeBase badgeView;
    public ItemAdapter searchAdapter;
    public ItemAdapter appAdapter;
    /**
     * Refilled in place by filterSearchResults, and replaced by a new list in openSearch, which
     * gives the new list to the new search adapter.
     */
    public List<AppInfo> searchResults = new ArrayList<>();
    /**
     * Holds each checked app once, because the checkbox listener checks contains before add;
     * contains and remove match entries through AppInfo.equals.
     */
    public List<AppInfo> selectedApps = new ArrayList<>();
    /**
     * Apps still waiting to be uninstalled, taken from the front one per result, so they go in the
     * order they were checked.
     */
    public List<AppInfo> deleteQueue = new ArrayList<>();
    public InterstitialAd firstInterstitialAd;
    public InterstitialAd secondInterstitialAd;
    public InterstitialAd thirdInterstitialAd;
    /**
     * The app whose uninstall screen is open; onActivityResult reads it to know which entry to
     * check and remove.
     */
    public AppInfo pendingApp;

    /**
     * These two flags choose what onBackPressed does, and freedBytes adds up the sizes of apps
     * removed after uninstall.
     */
    public boolean searchMode;
    public boolean bottomInfoShown;
    public long freedBytes;

    public ShowAppActivity2() {
        new Handler();
    }

    /**
     * onCreate sorts and shows whatever list is stored here, and the same object is later changed
     * in place, so the caller's list changes with it.
     */
    public static void setAppData(List<AppInfo> appList, AppTask cleaner){
        allApps=appList;
        cleanTask =cleaner;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        // The completion callback is empty, so the interstitial loads below start without waiting
        // for initialization to finish.
        MobileAds.initialize(ShowAppActivity2.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        findViewById(R.id.bottomcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom card starts an uninstall run only when at least one app is checked,
                // so deleteSelected always finds something to queue.
                if(selectedApps!=null&&selectedApps.size()>0){
                    deleteSelected();
                }
            }
        });
        findViewById(R.id.searchbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.cancelsearchbutton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                closeSearch();
            }
        });
        EditText editText = (EditText) findViewById(R.id.searchedittext);
        // Filtering runs on every text change; afterTextChanged only calls the empty
        // onSearchStateChanged hook.
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s != null) {
                    onSearchStateChanged(true);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterSearchResults(s);
            }
        });
        findViewById(R.id.result_ok).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The result overlay is hidden and made non-clickable, so it stops taking touches
                // meant for the views under it.
                findViewById(R.id.result).setVisibility(View.INVISIBLE);
                findViewById(R.id.result).setClickable(false);
            }
        });
        // The details panel starts hidden; showAppDetails makes it visible when its slide-in
        // animation starts.
        findViewById(R.id.bottominfo).setVisibility(View.INVISIBLE);
        sortMenu = new SortMenu();
        // The listener gets a sort type that refreshMainList passes to sortAllApps, where types 0
        // to 5 are handled and any other keeps the order.
        sortMenu.init(this, R.id.sort, "apps_sort", 0, new SortListener() {

            @Override
            public void onSortSelected(int sortType) {
                onSearchStateChanged(true);
                refreshMainList(sortType);
            }
        }, R.string.sortbysizedown2, R.string.sortbysizeup2, R.string.sortbydatedown2, R.string.sortbydateup2, R.string.sortbynamedown2, R.string.sortbynameup2);
        showListAndBanner(allApps);
        // Sort type 2 puts the newest lastModified first: apps stamped 300 and 100 show as 300,
        // then 100.
        refreshMainList(2);
        // Three interstitials with their own unit ids are loaded only for non-VIP users;
        // onBackPressed shows the first one that has loaded, in this order.
        firstInterstitialAd = new InterstitialAd(ShowAppActivity2.this);
        firstInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        firstInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad1loaded");
            }

            @Override
            public void onAdClosed() {

            }
        });
        if (MainActivity2.vipUnlocked) {

        } else {
            firstInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        secondInterstitialAd = new InterstitialAd(ShowAppActivity2.this);
        secondInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        secondInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad2loaded");
            }

            @Override
            public void onAdClosed() {

            }
        });
        if (MainActivity2.vipUnlocked) {

        } else {
            secondInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        thirdInterstitialAd = new InterstitialAd(ShowAppActivity2.this);
        thirdInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        thirdInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.log("ad2loaded");
            }

            @Override
            public void onAdClosed() {
            }
        });
        if (MainActivity2.vipUnlocked) {

        } else {
            thirdInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        // Logged once per onCreate, even when the VIP flag skipped every load.
        FirebaseAnalytics.getInstance(ShowAppActivity2.this).logEvent("ad_load", null);
    }

    /**
     * Sorts the shared allApps in place and rebinds the main list from the top.
     */
    public void refreshMainList(int sortType) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        sortAndShow(allApps, recyclerView, sortType);
    }

    @Override
    public boolean isAdsDisabled() {
        return false;
    }

    /**
     * Fills and slides up the details panel for one app and sets bottomInfoShown, so back and a
     * tap on the dim layer close it through hideBottomInfo.
     */
    public void showAppDetails(final AppInfo appInfo) {
        bottomInfoShown = true;
        findViewById(R.id.openfile).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                try {
                    // getLaunchIntentForPackage returns null for a package with no launch
                    // activity, so startActivity can throw; the catch makes the button do nothing
                    // then.
                    Intent intent = getPackageManager().getLaunchIntentForPackage(appInfo.packageName());
                    startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
        findViewById(R.id.openfile).setVisibility(showOpenButton ? View.VISIBLE : View.INVISIBLE);
        ImageView imageView = (ImageView) findViewById(R.id.bottomicon);
        if (imageView != null) {
            IconLoader.load(this, imageView, appInfo.iconKey());
        }
        final View blackLayer = findViewById(R.id.blacklayer);
        // Dims the layer to 0.2 alpha over 300 ms; hideBottomInfo plays the reverse, 0.2 to 0.
        ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.blacklayer), new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("alpha", new float[]{0.0f, 0.2f})}).setDuration(300).start();

        blackLayer.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   hideBottomInfo();
               }
           }
        );

        final View bottomInfo = findViewById(R.id.bottominfo);
        setTextString(R.id.bottomname, appInfo.label());
        setTextString(R.id.bottomdate, DateFormatter.format(appInfo.lastModified));
        setTextString(R.id.bottompath, appInfo.packageName());
        setTextString(R.id.bottomsize, appInfo.sizeText());
        setTextString(R.id.bottomversion, "Ver " + appInfo.versionName());
        // Slides the panel up from one panel height below to its resting place in 500 ms, and the
        // overshoot of 1.5 carries it a little past before it settles.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.bottominfo),
                new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("translationY", new float[]{(float) bottomInfo.getHeight(), 0.0f})}).setDuration(500);
        objectAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        objectAnimator.addListener(new Animator.AnimatorListener() {

            public void onAnimationStart(Animator animator) {
                // Both views become visible on the first frame, so the panel appears already
                // pushed down and never flashes at its final place.
                bottomInfo.setVisibility(View.VISIBLE);
                blackLayer.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animator animator) {
            }

            public void onAnimationEnd(Animator animator) {
            }

            public void onAnimationCancel(Animator animator) {
            }
        });
        objectAnimator.start();
        // Twelve keyframes give eleven steps of about 73 ms over 800 ms: the card fades out in the
        // first step, stays hidden, and fades back in during the last.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.bottomcard),
                PropertyValuesHolder.ofFloat("alpha", new float[]{1.0f, 0.0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 1f})
        ).setDuration(800);
        animator.addListener(new Animator.AnimatorListener() {

            public void onAnimationRepeat(Animator animator) {

            }

            public void onAnimationStart(Animator animator) {

            }

            public void onAnimationEnd(Animator animator) {
            }

            public void onAnimationCancel(Animator animator) {

            }
        });
        animator.start();
    }

    /**
     * Matches app labels against the typed text, ignoring case, and orders hits by where the match
     * starts, then by label. For "cal", Calculator and Calendar (index 0) come before Local Files
     * (index 2), and the first two are ordered by label. Empty text leaves searchResults empty.
     * searchIndex is written on every app in allApps, not only on hits.
     */
    public final void filterSearchResults(final CharSequence charSequence) {
        searchResults.clear();
        if (!TextUtils.isEmpty(charSequence)) {
            if (allApps != null) {
                for (AppInfo appInfo : allApps) {
                    appInfo.searchIndex = appInfo.label().toLowerCase().indexOf(charSequence.toString().toLowerCase());
                    if (appInfo.searchIndex >= 0) {
                        searchResults.add(appInfo);
                    }
                }
                Collections.sort(searchResults, new Comparator<AppInfo>() {

                    public int compare(AppInfo appInfo, AppInfo appInfo2) {
                        int i = appInfo.searchIndex - appInfo2.searchIndex;
                        if (i == 0) {
                            // Equal match positions fall back to String.compareTo, which is
                            // case-sensitive, so uppercase labels sort before lowercase ones.
                            return appInfo.label().compareTo(appInfo2.label());
                        }
                        return i;
                    }
                });
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.searchrecycle);
        if (recyclerView != null) {
            try {
                // The list jumps back to the top, so a shorter new result list is not shown
                // scrolled past its end.
                recyclerView.scrollToPosition(0);
            } catch (Exception unused) {
            }
        }
        if (((RecyclerView) findViewById(R.id.searchrecycle)).getAdapter() != null) {
            ((RecyclerView) findViewById(R.id.searchrecycle)).getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Sorting goes through sortAllApps on the shared allApps; the given RecyclerView is then
     * scrolled to the top and rebound so it shows the new order.
     */
    public void sortAndShow(List<AppInfo> allApps, RecyclerView nextAnim, int sortType) {
        sortAllApps(sortType);
        if (nextAnim != null) {
            try {
                nextAnim.scrollToPosition(0);
            } catch (Exception unused) {
            }
            if (nextAnim.getAdapter() != null) {
                nextAnim.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * A negated compareLong gives the descending cases 0 and 2. Names use case-sensitive
     * String.compareTo. The default returns 0, and Collections.sort is stable, so an unknown type
     * leaves the order unchanged.
     */
    public void sortAllApps(final int sortType) {
        if (allApps != null) {
            Collections.sort(allApps, new Comparator<AppInfo>() {

                public int compare(AppInfo appInfo, AppInfo appInfo2) {
                    switch (sortType) {
                        case 0:
                            return -compareLong(appInfo.size, appInfo2.size);
                        case 1:
                            return compareLong(appInfo.size, appInfo2.size);
                        case 2:
                            return -compareLong(appInfo.lastModified, appInfo2.lastModified);
                        case 3:
                            return compareLong(appInfo.lastModified, appInfo2.lastModified);
                        case 4:
                            return appInfo.name.compareTo(appInfo2.name);
                        case 5:
                            return -appInfo.name.compareTo(appInfo2.name);
                        default:
                            return 0;
                    }
                }
            });
        }
    }

    /**
     * Builds the main adapter over allApps and loads a banner that is attached to the recycler
     * view's parent container.
     */
    public void showListAndBanner(List<AppInfo> list) {
        setupMainAdapter(allApps, (RecyclerView) findViewById(R.id.recycleview), new int[]{0});
         new BannerAdLoader( this, "ca-app-pub-0000000000000000/0000000004", R.id.subbottomad, AdSize.SMART_BANNER, (ViewGroup) findViewById(R.id.recycleview).getParent(), true).load();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bigfile_showapps;
    }

    /**
     * Fills one app row. listScene shows the checkbox. refreshMain and refreshSearch choose which
     * adapter is refreshed after a toggle: main rows pass (false, true) to refresh the search
     * list, and search rows pass (true, false) to refresh the main list, so each list keeps the
     * other's checkboxes current.
     */
    public void bindAppItem(ViewHolder viewHolder, final AppInfo info, boolean listScene, final boolean refreshMain, final boolean refreshSearch) {
        TextView textView = (TextView) viewHolder.findView(R.id.name);
        if (textView != null) {
            textView.setText(info.label());
        }
        TextView textView2 = (TextView) viewHolder.findView(R.id.size);
        if (textView2 != null) {
            textView2.setText(info.sizeText());
        }
        TextView textView3 = (TextView) viewHolder.findView(R.id.date);
        if (textView3 != null) {
            textView3.setText(info.dateText);
        }
        ImageView imageView = (ImageView) viewHolder.findView(R.id.icon);
        if (imageView != null) {
            // Clearing first keeps a recycled row from showing the previous app's icon while the
            // new one loads.
            imageView.setImageBitmap(null);
            IconLoader.load(this, imageView, info.iconKey());
        }

        ImageView imageView2 = (ImageView) viewHolder.findView(R.id.newdot);
        if (imageView2 != null) {
            imageView2.setVisibility(info.isNew ? View.VISIBLE : View.INVISIBLE);
        }

        final CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.check);
        View findView = viewHolder.findView(R.id.checkclick);
        if (checkBox != null) {
            if (listScene) {
                checkBox.setVisibility(0);
                // A no-op listener goes in before setChecked, so restoring the checked state of a
                // recycled row does not fire the old row's listener and add or remove the wrong
                // app.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    }
                });
                checkBox.setChecked(selectedApps.contains(info));
                if (findView != null) {
                    findView.setOnClickListener(new View.OnClickListener() {

                        public void onClick(View view) {
                            // The wider tap area flips the box, and the change then goes through
                            // the selection listener below.
                            checkBox.setChecked(!checkBox.isChecked());
                        }
                    });
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            if (!selectedApps.contains(info)) {
                                selectedApps.add(info);
                            }
                            // The clean button pulses only when an app is checked, not when it is
                            // unchecked.
                            pulseCleanButton();
                        } else {
                            selectedApps.remove(info);
                        }
                        refreshBadge();
                        if (refreshMain) {
                            appAdapter.notifyDataSetChanged();
                        }
                        if (refreshSearch && ((RecyclerView) findViewById(R.id.searchrecycle)).getAdapter() != null) {
                            ((RecyclerView) findViewById(R.id.searchrecycle)).getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // Outside the list scene the checkbox takes no space and no selection listener is
                // attached.
                checkBox.setVisibility(View.GONE);
            }
        }
        View findViewById = viewHolder.findView(R.id.clickablearea);
        if (findViewById != null) {
            findViewById.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    showAppDetails(info);
                }
            });
        }
    }

    /**
     * Every row uses the app_item layout with one view type. The adapter is stored in appAdapter,
     * which checkbox toggles and removeUninstalledApp refresh.
     */
    public ItemAdapter setupMainAdapter(List<AppInfo> allApps, RecyclerView nextAnim, int[] scene) {
        appAdapter = new ItemAdapter<AppInfo>(this, allApps) {

            @Override
            public void bindItem(int i, ViewHolder viewHolder, AppInfo appInfo) {
                bindAppItem(viewHolder, appInfo, true, false, true);
            }

            @Override
            public int layoutRes(int i) {
                return R.layout.app_item;
            }

            @Override
            public int viewType(int i) {
                return 1;
            }
        };
        ((RecyclerView) findViewById(R.id.recycleview)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.recycleview)).setAdapter(appAdapter);
        return appAdapter;
    }

    @Override
    public void onBackPressed() {
        if (bottomInfoShown) {
            hideBottomInfo();
        } else if (searchMode) {
            closeSearch();
        } else {
            finish();
            // Ads are tried only when AdCounter.getCount() is above zero. The counter is
            // incremented and both ad_show events are logged even for VIP users, for whom show()
            // is skipped. When no ad is shown, the slide-out transition runs instead.
            if (AdCounter.getCount() > 0) {
                if (firstInterstitialAd != null && firstInterstitialAd.isLoaded()) {
                    AdCounter.increment();
                    FirebaseAnalytics.getInstance(ShowAppActivity2.this).logEvent("ad_show", null);
                    if (MainActivity2.vipUnlocked) {
                    } else {
                        firstInterstitialAd.show();
                    }
                    FirebaseAnalytics.getInstance(ShowAppActivity2.this).logEvent("ad_show" + AdCounter.eventSuffix, null);


                } else if (secondInterstitialAd != null && secondInterstitialAd.isLoaded()) {
                    AdCounter.increment();
                    FirebaseAnalytics.getInstance(ShowAppActivity2.this).logEvent("ad_show", null);
                    if (MainActivity2.vipUnlocked) {


                    } else {
                        secondInterstitialAd.show();
                    }
                    FirebaseAnalytics.getInstance(ShowAppActivity2.this).logEvent("ad_show" + AdCounter.eventSuffix, null);
                } else if (thirdInterstitialAd != null && thirdInterstitialAd.isLoaded()) {
                    AdCounter.increment();
                    FirebaseAnalytics.getInstance(ShowAppActivity2.this).logEvent("ad_show", null);
                    if (MainActivity2.vipUnlocked) {
                    } else {
                        thirdInterstitialAd.show();
                    }
                    FirebaseAnalytics.getInstance(ShowAppActivity2.this).logEvent("ad_show" + AdCounter.eventSuffix, null);
                } else {
                    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

                }
            } else {
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        }
    }

    /**
     * Swaps the main list for the search list, focuses the field and shows the keyboard. A fresh,
     * empty searchResults list and a new adapter are built each time, so results appear only after
     * typing.
     */
    public final void openSearch() {
        searchMode = true;
        findViewById(R.id.recyclecontainer).setVisibility(View.GONE);
        findViewById(R.id.searchrecycle).setVisibility(View.VISIBLE);
        findViewById(R.id.titlebar).setVisibility(View.INVISIBLE);
        findViewById(R.id.searchbar).setVisibility(View.VISIBLE);
        EditText editText = (EditText) findViewById(R.id.searchedittext);
        editText.setFocusable(true);
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
        searchResults = new ArrayList<>();
        searchAdapter = new ItemAdapter<AppInfo>(this, searchResults) {

            @Override
            public void bindItem(int i, ViewHolder viewHolder, AppInfo appInfo) {
                bindAppItem(viewHolder, appInfo, true, true, false);
            }

            @Override
            public int layoutRes(int i) {
                return R.layout.app_item;
            }

            @Override
            public int viewType(int i) {
                return 1;
            }
        };
        ((RecyclerView) findViewById(R.id.searchrecycle)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.searchrecycle)).setAdapter(searchAdapter);
    }

    public final void closeSearch() {
        findViewById(R.id.recyclecontainer).setVisibility(View.VISIBLE);
        findViewById(R.id.searchrecycle).setVisibility(View.GONE);
        searchMode = false;
        EditText editText = (EditText) findViewById(R.id.searchedittext);
        // Setting empty text fires the watcher, which runs filterSearchResults with empty text and
        // clears searchResults before the field is disabled.
        editText.setText("");
        editText.setEnabled(false);
        findViewById(R.id.searchbar).setVisibility(View.INVISIBLE);
        findViewById(R.id.titlebar).setVisibility(View.VISIBLE);
    }

    /**
     * Copies every checked app into the queue and starts the first uninstall. selectedApps is not
     * cleared here; each app leaves it in removeUninstalledApp once it is really gone.
     */
    public void deleteSelected() {
        deleteQueue.addAll(selectedApps);
        deleteNextApp();
    }

    public void deleteNextApp() {
        // Takes the queue's head, so apps are uninstalled in the order they were queued.
        pendingApp = deleteQueue.remove(0);
        requestUninstall(pendingApp, 2);
    }

    public void requestUninstall(AppInfo info, int code) {
        try {
            pendingApp = info;
            // ACTION_DELETE with a package: URI opens the system uninstall prompt, and its result
            // comes back to onActivityResult under the given request code.
            Intent intent = new Intent("android.intent.action.DELETE", Uri.parse("package:" + info.packageName()));
            startActivityForResult(intent, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 only logs whether the result was RESULT_OK (-1) or RESULT_CANCELED (0) before
        // checking the pending app. Code 2 comes from deleteNextApp and also refreshes the badge
        // and starts the next queued uninstall. In both cases removal depends on the package
        // manager check in removeUninstalledApp, not on the result code, so a cancelled prompt
        // leaves the app listed.
        if (requestCode == 1) {
            if (resultCode == -1) {
                Log.d("p", "ok");
            } else if (resultCode == 0) {
                Log.d("p", "cancel");
            }

            if (pendingApp != null) {
                removeUninstalledApp(pendingApp);
            }
        } else if (requestCode == 2) {
            if (pendingApp != null) {
                removeUninstalledApp(pendingApp);
            }
            refreshBadge();
            if (deleteQueue.size() > 0) {
                deleteNextApp();
            }
        }

    }

    /**
     * Shows the badge count and the delete text only while something is checked, and clears both
     * at zero.
     */
    public final void refreshBadge() {
        if (selectedApps != null) {
            if (selectedApps.size() > 0) {
                updateBadge(selectedApps.size());
                findViewById(R.id.deletetext).setVisibility(View.VISIBLE);
            } else {
                updateBadge(0);
                findViewById(R.id.deletetext).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drops an app from every list only when it is no longer installed. getPackageInfo throws
     * NameNotFoundException for a missing package, and the catch falls through to the removal. Two
     * removed apps of 40 and 60 bytes leave freedBytes at 100.
     */
    public final void removeUninstalledApp(AppInfo appInfo) {
        try {
            if (getPackageManager().getPackageInfo(appInfo.packageName(), 0) != null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onSearchStateChanged(true);
        freedBytes += appInfo.size;
        if (searchResults != null) {
            searchResults.remove(appInfo);
        }
        allApps.remove(appInfo);
        selectedApps.remove(appInfo);
        appAdapter.notifyDataSetChanged();
        cleanTask.notifyChanged(true);
        if (((RecyclerView) findViewById(R.id.searchrecycle)).getAdapter() != null) {
            ((RecyclerView) findViewById(R.id.searchrecycle)).getAdapter().notifyDataSetChanged();
        }
    }

    public void pulseCleanButton() {
        // Scales the clean button to 1.2 and back on both axes over 550 ms.
        ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.cleanbutton),
                new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f, 1.2f, 1.0f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f, 1.2f, 1.0f})}).setDuration(550).start();
    }

    public final void updateBadge(int num) {
        // The badge is created and bound to badgecontainer on first use only, then reused by later
        // calls.
        if (badgeView == null) {
            badgeView = new BadgeView(this);
            badgeView.setExactMode(true);
            badgeView.setShowShadow(false);
            badgeView.setBadgeGravity(8388691);
            badgeView.setGravityOffset(0.0f, 0.0f, true);
            badgeView.bindTarget(findViewById(R.id.badgecontainer));
        }
        // A non-zero count shows the number with a shadow; zero clears the text and removes the
        // shadow.
        if (num != 0) {
            badgeView.setShowShadow(true);
            badgeView.setBadgeBackgroundColor(-760034);
            badgeView.setBadgeNumber(num);
            return;
        }
        badgeView.setShowShadow(false);
        badgeView.setBadgeText("");
        badgeView.setBadgeBackgroundColor(16777215);
    }

    /**
     * Reverses showAppDetails in 300 ms. The views are hidden only when the slide ends, but the
     * flag is cleared at once, so the next back press moves on to the search or finish step.
     */
    public void hideBottomInfo() {
        final View blackLayer;
        final View bottomInfo;
        if (bottomInfoShown) {
            blackLayer = findViewById(R.id.blacklayer);
            ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.blacklayer),
                    new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("alpha", new float[]{0.2f, 0.0f})}).setDuration(300).start();
            bottomInfo = findViewById(R.id.bottominfo);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.bottominfo),
                    new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("translationY", new float[]{0.0f, (float) bottomInfo.getHeight()})}).setDuration(300);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.addListener(new Animator.AnimatorListener() {

                public void onAnimationStart(Animator animator) {
                }

                public void onAnimationRepeat(Animator animator) {
                }

                public void onAnimationEnd(Animator animator) {
                    bottomInfo.setVisibility(View.INVISIBLE);
                    blackLayer.setVisibility(View.INVISIBLE);
                }

                public void onAnimationCancel(Animator animator) {
                }
            });
            objectAnimator.start();
        }
        bottomInfoShown = false;
    }

    // Intentionally empty in this screen.
    public void onSearchStateChanged(boolean vipEnabled) {
    }
}
