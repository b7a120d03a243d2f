/*
 * Scans installed non-system apps, measures each one's storage footprint and shows the largest on
 * a six-slot card, as one clean category. scan runs loadAppSizes, which reuses sizes persisted in
 * shared preferences for apps whose version code is unchanged and measures the rest, through the
 * reflected getPackageSizeInfo when DateFormatter.isAtLeastO is false and through
 * StorageStatsManager otherwise. A CountDownLatch sized to the filtered package count makes
 * loadAppSizes wait until every package has been counted down once, whether from the cache or from
 * a size query. persist writes appList back so the next scan can reuse it and flag apps not seen
 * before. When usage access is missing, scanning is replaced by a dialog that sends the user to
 * settings, and a polling thread reopens MainActivity2 once access is granted.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app;

import air.com.ace2three.mobile.cash.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.model.AppInfo;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.permission.ApiLevelCheck;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.DateFormatter;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.JunkFile;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.Logger;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.image.IconLoader;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.MainActivity2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Clean category that scans the installed apps and their storage sizes.
 */
public class AppTask extends CleanCategory {

    /**
     * Filled by loadAppSizes from several paths, so additions are made under
     * synchronized(appList); after a scan it is sorted largest first and feeds the cards, the
     * detail screen and persist.
     */
    public ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
    /**
     * Created per scan with one count per package left after filtering; each package counts down
     * once, so await returns only after all are accounted for.
     */
    public CountDownLatch sizeLatch;
    /**
     * Package names read from the persisted list; it is never cleared, so it grows across scans. A
     * freshly measured app is flagged isNew only when this set is non-empty and lacks its name, so
     * a scan with no saved list flags nothing.
     */
    public HashSet<String> cachedPackages = new HashSet<String>();
    /**
     * Holds the reflected getPackageSizeInfo lookup; it is invoked only when
     * DateFormatter.isAtLeastO is false.
     */
    public Method sizeInfoMethod;

    /**
     * Counts freshly measured apps only; cache hits do not add to it. It drives the progress
     * percentage.
     */
    public int loadedCount;
    /**
     * Divisor for progress; it ends up equal to the number of packages that passed filterPackages.
     */
    public int pendingCount;

    /**
     * Preferences file "uninstaller", where the serialized app list is stored under this class's
     * name.
     */
    public SharedPreferences prefs;
    public List<PackageInfo> packages;
    /**
     * Set in onScanStarted from needsUsagePermission, so true means usage access is still missing.
     */
    public boolean usageGranted;
    /**
     * 自上次扫描，未有更新的应用缓存
     */
    public List<AppInfo> cachedApps = new ArrayList<AppInfo>();
    public boolean getUsageGranted(){
        return  usageGranted;
    }
    /**
     * The mode and age arguments go to CleanCategory unchanged; the package list is kept for every
     * later scan.
     */
    public AppTask(Context context, int mode, int age, List<PackageInfo> packages) {
        super(context, mode, age);
        prefs = context.getSharedPreferences("uninstaller", Context.MODE_PRIVATE);
        this.packages = packages;
    }

    /**
     * True only when DateFormatter.isAtLeastO holds and ApiLevelCheck reports no usage permission;
     * the same isAtLeastO check picks the StorageStatsManager path in SizeQueryThread.
     */
    public static boolean needsUsagePermission(Context context) {
        return DateFormatter.isAtLeastO() && !ApiLevelCheck.hasUsagePermission(context);
    }

    @Override
    public  Class getDetailActivityClass() {
        return ShowAppActivity2.class;
    }

    /**
     * Recomputes the total from appList after the list changed. After a clean, the drop against
     * the previous result is credited as cleaned: previous 500 MB and now 350 MB add 150 MB, while
     * a zero or negative difference adds nothing. Either way the new summary becomes the result
     * and the cards are redrawn.
     */
    @Override
    public void onAppsChanged(boolean afterClean) {
        long totalsize = 0;
        for (AppInfo app : appList) {
            totalsize += app.size;
        }
        JunkFile.SizeSummary summary = new JunkFile.SizeSummary(appList.size(), totalsize);
        if (afterClean) {
            long cleaned = getLastResult().getSize() - totalsize;
            if (cleaned > 0) {
                addCleanedSize(cleaned);
            }
            animateResult(getLastResult(), summary);
            setResult(summary);
        } else {
            showResult(summary);
            setResult(summary);
        }
        refreshAppCards();
    }

    /**
     * Keeps a package only when it has an ApplicationInfo, is not a system app, is not this app,
     * and its name appears in DateFormatter.getPackageList; when that list is null the result is
     * empty.
     */
    public List<PackageInfo> filterPackages(List<PackageInfo> packages) {
        final List<String> whiteApps = DateFormatter.getPackageList(context);
        List<PackageInfo> applicationPackageS = new ArrayList<PackageInfo>();
        for (PackageInfo packageInfo : packages) {
            ApplicationInfo fl = packageInfo.applicationInfo;
            if (fl != null &&
                    (!((fl.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM))) {
                if (!context.getPackageName().equals(packageInfo.packageName)) {
                    if (whiteApps != null) {

                        boolean doclean = whiteApps.contains(packageInfo.packageName);

                        // checkFlag returns its argument, so packages absent from the list are
                        // skipped here.
                        if (!checkFlag(doclean)) {
                            continue;
                        }
                        applicationPackageS.add(packageInfo);
                    }
                }
            }
        }
        return applicationPackageS;
    }
    public boolean checkFlag(boolean flag) {
        return flag;
    }
    /**
     * Blocks the calling thread until every package is measured or taken from the cache, then
     * computes each app's cache and sorts by total size, largest first.
     */
    public void loadAppSizes(List<PackageInfo> packages) {
        appList.clear();
        // Must run before the loop so cachedApps and cachedPackages are ready for findCachedApp
        // and the isNew checks in the observers.
        loadCachedApps();
        Class packageManagerClass = context.getPackageManager().getClass();
        //  getPackageSizeInfo is a hidden method to get use. So use reflection to get the information.
        java.lang.reflect.Method getPackageSizeInfoMethod;
        Class[] getPackSizeInfoType = new Class[2];
        getPackSizeInfoType[0] = String.class;
        getPackSizeInfoType[1] = IPackageStatsObserver.class;
        try {
            // If the lookup throws, the field keeps its previous value; the method is only invoked
            // on the older-platform path.
            getPackageSizeInfoMethod = packageManagerClass.getMethod("getPackageSizeInfo", getPackSizeInfoType);
            sizeInfoMethod = getPackageSizeInfoMethod;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        long start = System.currentTimeMillis();
        // After filtering no system packages remain, so the decrement loop below leaves
        // pendingCount equal to the list size: 12 packages give a latch count of 12.
        packages = filterPackages(packages);
        pendingCount = packages.size();
        for (PackageInfo packageInfo : packages) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                pendingCount--;
            }
        }
        sizeLatch = new CountDownLatch(pendingCount);
        for (PackageInfo packageInfo : packages) {
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                continue;
            }

            // A hit needs the same package name and version code; its persisted size is reused,
            // the latch is counted down here and the package is not queried again.
            AppInfo app = findCachedApp(packageInfo.packageName, packageInfo.versionCode);
            if (app != null) {
                sizeLatch.countDown();
                synchronized (appList) {
                    appList.add(app);
                }
                continue;
            }

            // run executes the size query on the current thread; on the reflection path the
            // count-down happens later in onGetStatsCompleted.
            new SizeQueryThread(packageInfo).run();
        }
        try {
            // Waits for the counts still owed by size callbacks.
            sizeLatch.await();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // 计算cache
        long end = System.currentTimeMillis();
        // computeCache runs per app only after all sizes are in, under the same lock the observers
        // use.
        synchronized (appList) {
            for (AppInfo app : appList) {
                app.computeCache(context);
            }
        }
        // Negating compareSize reverses its order, so larger total sizes come first and
        // refreshAppCards shows the six largest.
        Collections.sort(appList, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo arg0, AppInfo arg1) {
                return -compareSize(arg0.getTotalSize(), arg1.getTotalSize());
            }
        });

        long end2 = System.currentTimeMillis();

        // The first timing covers the whole load from start; the second covers only cache
        // computation and sorting.
        Log.d("p", "getapplist t=" + (end2 - start));
        Log.d("p", "computer size t=" + (end2 - end));
    }

    /**
     * Receives sizes for one package: on the older path the system calls onGetStatsCompleted
     * through the binder stub, otherwise SizeQueryThread calls queryStorageStats directly. Both
     * build an AppInfo from the label and PackageInfo fields captured here, add it to appList and
     * count the latch down in finally, so a failure still releases loadAppSizes.
     */
    public class SizeStatsObserver extends IPackageStatsObserver.Stub {
        public String label;
        public String packageName;
        public PackageInfo info;
        public int versionCode;
        public long installTime;
        public String versionName;

        /**
         * Version code, version name and first-install time are read from info now and copied into
         * every AppInfo this observer builds.
         */
        public SizeStatsObserver(String label, PackageInfo info, String packageName) {
            this.label = label;
            this.info = info;
            this.packageName = packageName;
            versionCode = info.versionCode;
            versionName = info.versionName;
            installTime = info.firstInstallTime;
        }

        @Override
        public void onGetStatsCompleted(final PackageStats pStats, boolean succeeded) {
            Log.d("p", pStats.cacheSize + "");
            try {
                // Built with size 0; setStats then fills the sizes from pStats.
                AppInfo app = new AppInfo(label, 0, "", null, packageName, installTime, info.applicationInfo, versionName);
                app.versionCode = versionCode;
                app.setStats(pStats);
                if (cachedPackages.size() > 0) {
                    if (!cachedPackages.contains(app.packageName)) {
                        app.isNew = true;
                    }

                }

                synchronized (appList) {
                    appList.add(app);
                    loadedCount++;
                }
                updateProgress(loadedCount);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when building the AppInfo throws, so the latch still reaches zero.
                sizeLatch.countDown();
            }
        }

        public void queryStorageStats() {
            try {
                AppInfo app = new AppInfo(label, 0, "", null, packageName, installTime, info.applicationInfo, versionName);
                if (cachedPackages.size() > 0) {
                    if (!cachedPackages.contains(app.packageName)) {
                        app.isNew = true;
                    }
                }
                app.versionCode = versionCode;
                StorageStatsManager stm = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                StorageStatsManager ssm = stm;
                ApplicationInfo ai = info.applicationInfo;
                UserHandle uh = android.os.Process.myUserHandle();
                try {
                    StorageStats ss = ssm.queryStatsForPackage(ai.storageUuid, packageName, uh);
                    // Footprint is app code plus cache plus data: 40 MB + 5 MB + 15 MB gives 60
                    // MB.
                    long size = ss.getAppBytes() + ss.getCacheBytes() + ss.getDataBytes();
                    app.setSize(context, size);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                }
                // Added and counted whether or not the size query succeeded.
                synchronized (appList) {
                    appList.add(app);
                    loadedCount++;
                }
                updateProgress(loadedCount);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                sizeLatch.countDown();
            }
        }
    }

    /**
     * Queries the storage size of one package.
     */
    public class SizeQueryThread extends Thread {
        public PackageInfo info;

        public SizeQueryThread(final PackageInfo pInfo) {
            info = pInfo;
        }

        @Override
        public void run() {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = info.applicationInfo;
                // The label is loaded here because the observer keeps it for the AppInfo it
                // builds.
                String appName = String.valueOf(ai.loadLabel(context.getPackageManager()));
                Object[] args = new Object[2];
                args[0] = ai.packageName;
                args[1] = new SizeStatsObserver(appName, info, ai.packageName);
                try {
                    // On this path the hidden method is invoked with the package name and
                    // observer; sizes arrive through onGetStatsCompleted, not through the returned
                    // value.
                    if (!DateFormatter.isAtLeastO()) {
                        Long size = (Long) sizeInfoMethod.invoke(pm, args);
                    } else {
                        ((SizeStatsObserver) args[1]).queryStorageStats();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Integer division happens before the float cast: 3 of 8 packages gives 300 / 8 = 37, so
     * progress moves in whole percents.
     */
    public void updateProgress(int count) {
        setProgress((float) (count * 100 / pendingCount));
    }

    @Override
    public void onInflate(ViewGroup inflate) {

    }

    /**
     * Only the icon is loaded into the card; the size text view is hidden.
     */
    public void bindAppCard(View card, AppInfo info, TextView size, boolean sep, long cacheSize) {
        ImageView icon = (ImageView) card.findViewById(R.id.appicon);
        size.setVisibility(View.GONE);
        IconLoader.load(context, icon, info.getIconSource());
    }

    /**
     * load the apps cleaned last time, which not updated now.
     */
    public final void loadCachedApps() {
        cachedApps.clear();
        // Entries are separated by ";;;;", the same separator saveCachedApps appends after every
        // entry.
        String apkPaths = prefs.getString(getClass().getName(), "");
        String[] paths = apkPaths.split(";;;;");
        for (String path : paths) {
            try {
                // Each entry is parsed on its own; an Exception or Error from one entry is
                // swallowed so the rest still load, and a null result is skipped.
                AppInfo app = AppInfo.fromString(context, context.getPackageManager(),
                        path);

                if (app != null) {
                    // Every parsed package counts as known for the isNew check, but only entries
                    // with a positive size can be reused by findCachedApp.
                    cachedPackages.add(app.packageName);
                    if (app.size > 0) {
                        cachedApps.add(app);
                    }
                }
            } catch (Exception e) {
            } catch (Error e) {
            }
        }
    }

    /**
     * Serializes each app followed by the separator and commits synchronously under the class-name
     * key, replacing the previous list.
     */
    public final void saveCachedApps(ArrayList<AppInfo> installedApps) {
        StringBuffer b = new StringBuffer();
        for (AppInfo app : installedApps) {
            b.append(app.serialize() + ";;;;");
        }
        prefs.edit().putString(getClass().getName(), b.toString()).commit();
    }

    /**
     * Only the first entry with a matching package name decides: the same version code returns it,
     * a different one returns null at once so the app is measured again. Unknown packages also
     * return null.
     */
    public AppInfo findCachedApp(String packageName, int verCode) {
        Logger.log("find from cache pack=" + packageName + " , ver=" + verCode);
        try {
            for (AppInfo appinfo : cachedApps) {
                if (appinfo.getPackageName().equals(packageName)) {

                    if (appinfo.versionCode ==verCode) {
                        AppInfo cachedapp = appinfo;
                        Logger.log("version equal return=" + cachedapp);
                        return cachedapp;
                    } else {
                        AppInfo cachedapp = null;
                        Logger.log("version not equal return=" + cachedapp);
                        return cachedapp;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * cache appinfo.
     */
    @Override
    public void persist() {
        // Saves the current app list so the next loadAppSizes can reuse apps whose version has not
        // changed.
        saveCachedApps(appList);
        super.persist();
    }

    @Override
    public void onIdsLoaded(List<String> wxIds) {

    }

    /**
     * Measures on the calling thread, then publishes the app count and the summed size of all apps
     * as the result.
     */
    @Override
    public void scan(ExecutorService executor) {
        loadAppSizes(packages);
        long totalsize = 0;
        for (AppInfo app : appList) {
            totalsize += app.size;
        }
        JunkFile.SizeSummary jj = new JunkFile.SizeSummary(appList.size(), totalsize);
        setResult(jj);
    }

    /**
     * Collects the six fixed slots of the card in display order.
     */
    public void refreshAppCards() {
        List<View> appCards = new ArrayList<View>();
        appCards.add(cardView.findViewById(R.id.app1));
        appCards.add(cardView.findViewById(R.id.app2));
        appCards.add(cardView.findViewById(R.id.app3));
        appCards.add(cardView.findViewById(R.id.app4));
        appCards.add(cardView.findViewById(R.id.app5));
        appCards.add(cardView.findViewById(R.id.app6));
        if (appList != null) {
            List<AppInfo> displayList = new ArrayList<AppInfo>();

            // Takes at most the first six apps, which after sorting are the largest.
            for (AppInfo app : appList) {
                displayList.add(app);
                if (displayList.size() >= 6)
                    break;
            }
            for (int i = 0; i < 6; i++) {
                if (i < displayList.size()) {
                    appCards.get(i).setVisibility(View.VISIBLE);
                    displayList.get(i).getCacheSize();
                    // The fourth argument is true for slots 0 to 4 only.
                    bindAppCard(appCards.get(i), displayList.get(i), (TextView) (appCards.get(i).findViewById(R.id.appsize)), i < 5, displayList.get(i).getCacheSize());

                } else {
                    appCards.get(i).setVisibility(View.INVISIBLE);
                }
            }
            // The preview shows when at least one app exists; the counter shows only from seven
            // apps, with N = size - 5, so ten apps show "+5".
            cardView.findViewById(R.id.screenshotpreviewcard).setVisibility((appList.size() >= 1) ? View.VISIBLE : View.INVISIBLE);
            cardView.findViewById(R.id.screenshotnum).setVisibility((appList.size() < 7) ? View.INVISIBLE : View.VISIBLE);
            if (appList.size() >= 7) {
                ((TextView) cardView.findViewById(R.id.screenshotnum)).setText("+" + (appList.size() - 5));
            }


        }
    }

    @Override
    public boolean isDefaultChecked() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appcard;
    }

    @Override
    public boolean usesAppCards() {
        return true;
    }

    /**
     * After the base handling, hides the progress, redraws the cards, hides the tool layout when
     * usage access is missing, and shows the new badge if any app was flagged isNew, stopping at
     * the first such app.
     */
    @Override
    public void onScanFinished() {
        super.onScanFinished();
        hideProgress();
        refreshAppCards();
        if (needsUsagePermission(context)) {

            getToolLayout().setVisibility(View.GONE);
        }
        if (appList != null) {
            for (AppInfo appInfo : appList) {
                if (appInfo.isNew) {
                    if (getNewBadge() != null) {
                        getNewBadge().setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }

    }

    /**
     * Passes appList and this category to ShowAppActivity2 through its static members, with the
     * open button enabled.
     */
    @Override
    public void openDetails() {
        ShowAppActivity2.setAppData(appList, this);
        ShowAppActivity2.showOpenButton = true;
    }

    /**
     * Hides the badge left from the previous scan and records whether usage access is missing,
     * hiding the tool layout in that case.
     */
    @Override
    public void onScanStarted() {
        super.onScanStarted();
        if (getNewBadge() != null) {
            getNewBadge().setVisibility(View.INVISIBLE);
        }
        usageGranted = needsUsagePermission(context);
        getStatusView().setVisibility(View.INVISIBLE);
        if (usageGranted) {
            getToolLayout().setVisibility(View.GONE);
        }
    }

    // asks for usage access before loading app info when it is missing.
    @Override
    public void onScanClicked() {
        // With usage access missing, the dialog replaces the scan; the scan only starts through
        // the base class once access exists.
        if (needsUsagePermission(context)) {
            showTeachDialog();
        } else {
            super.onScanClicked();
        }
    }

    public Dialog teachDialog;

    /**
     * Builds a title-less dialog; its labels are replaced with strings from the system settings
     * app when those are non-empty, and OK opens usage-access settings before dismissing.
     */
    public void showTeachDialog() {
        teachDialog = new Dialog(context, R.style.myBackgroundStyle);
        teachDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View teachView = inflater.inflate(R.layout.cache_teach_usagepermission, null);
        teachDialog.setContentView(teachView);
        CharSequence openUsageName = DateFormatter.getSettingsString(context, "accessibility_feature_state_off");
        CharSequence pName = DateFormatter.getSettingsString(context, "accessibility_feature_state_on");
        CharSequence toggleName = DateFormatter.getSettingsString(context, "permit_usage_access");
        if (!TextUtils.isEmpty(openUsageName)) {
            ((TextView) teachView.findViewById(R.id.cache_off)).setText(openUsageName);
        }

        if (!TextUtils.isEmpty(toggleName)) {
            ((TextView) teachView.findViewById(R.id.cache_on)).setText(toggleName);
        }
        teachView.findViewById(R.id.cache_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUsageSettings();
                teachDialog.dismiss();
            }
        });
        teachDialog.setCanceledOnTouchOutside(true);
        // Shows only for an Activity that is neither finishing nor destroyed; isDestroyed exists
        // from JELLY_BEAN_MR1, hence the version check, and a failing show is ignored.
        if (context instanceof Activity && !((Activity) context).isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity) context).isDestroyed())) {
            try {
                teachDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the system usage-access screen, stops any previous watcher by setting its flag, then
     * starts a new one, so one watcher keeps polling.
     */
    public void openUsageSettings() {
        final String ACTION_USAGE_ACCESS_SETTINGS = "android.settings.USAGE_ACCESS_SETTINGS";
        Intent accessIntent = new Intent(ACTION_USAGE_ACCESS_SETTINGS);
        context.startActivity(accessIntent);
        if (permissionWatcher != null)
            permissionWatcher.done = true;
        permissionWatcher = new UsagePermissionWatcher();
        permissionWatcher.start();
    }

    public UsagePermissionWatcher permissionWatcher;

    /**
     * Polls every 300 ms for up to five minutes (5 * 60 * 1000 = 300000 ms); when access appears
     * it sets done and starts MainActivity2 from the stored context, so the loop ends after that
     * sleep.
     */
    public class UsagePermissionWatcher extends Thread {
        /**
         * The flag is written from other threads, so it is volatile and a stop request is seen
         * promptly.
         */
        public volatile boolean done;
        /**
         * Set when the watcher is created, so the five minutes count from openUsageSettings.
         */
        public long startTime = System.currentTimeMillis();

        @Override
        public void run() {
            super.run();
            while (!done) {
                if (System.currentTimeMillis() - startTime > 5 * 60 * 1000)
                    break;
                if (ApiLevelCheck.hasUsagePermission(context)) {
                    done = true;
                    context.startActivity(new Intent(context, MainActivity2.class));
                }
                try {
                    sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
