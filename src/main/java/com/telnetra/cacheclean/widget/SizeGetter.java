/*
 * Measures the cache sizes of installed packages to give a total byte count and the number of
 * packages with non-empty caches. collectCacheSize picks one of two paths using ApiLevelCheck. One
 * path calls the package manager's getPackageSizeInfo through reflection for each package and sums
 * the asynchronous CacheStatsObserver callbacks, coordinated by a CountDownLatch. The other walks
 * the external cache directories of non-system apps. Both paths add into the SizeResult passed in,
 * so a reused object would add onto earlier totals.
 */
package com.telnetra.cacheclean.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.util.Log;

import app.core.common.shared.base.support.lib.kit.module.tools.util.storage.files.ApiLevelCheck;
import app.core.common.shared.base.support.lib.kit.module.tools.util.storage.files.FileSizeCalculator;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.cache.CacheTask;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.noti.notifyAlarm;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class  SizeGetter {
    /**
     * Binder callback that receives one package's stats. The constructor keeps only the shared
     * totals, latch and result and ignores the package arguments.
     */
    public static class CacheStatsObserver extends IPackageStatsObserver.Stub {
        public notifyAlarm.CacheSizeHolder totals;
        public CountDownLatch doneLatch;
        public SizeResult result;


        public CacheStatsObserver( String packageName, PackageInfo pkgInfo, String applicationPackageName, notifyAlarm.CacheSizeHolder totals, CountDownLatch doneLatch, SizeResult result) {
            this.totals = totals;
            this.doneLatch = doneLatch;
            this.result = result;
        }

        @Override
        public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
            try {
                long size = stats.cacheSize;
                // small caches are counted as empty
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && size <= 26 * 1024) {
                    size = 0;
                }
                // The callbacks may arrive on other threads; the total and count are updated
                // while holding the totals lock.
                synchronized (totals) {
                    totals.total += size;
                    if (size > 0) {
                        result.nonEmptyCount++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                doneLatch.countDown();
            }
        }
    }


    /**
     * Result of a scan: totalSize in bytes and nonEmptyCount, the number of packages whose cache
     * counted as non-empty.
     */
    public static class SizeResult {
        public int nonEmptyCount;
        public long totalSize;
    }


    /**
     * Asks the package manager, through reflection, for each installed package's stats and waits
     * until every callback has arrived or 30 seconds pass. The latch starts at the number of
     * packages, so an empty list returns 0 at once.
     */
    public static long getLegacyCacheSize(Context context, SizeResult result)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Log.d("aaa", "begin get cache ");
        List<PackageInfo> pkgInfoList = context.getPackageManager().getInstalledPackages(0);
        final int numPackages = pkgInfoList.size();

        CountDownLatch doneLatch = new CountDownLatch(numPackages);
        // The method is looked up on the package manager's runtime class. If it does not exist,
        // the NoSuchMethodException reaches collectCacheSize, which prints it and leaves the total
        // unchanged.
        Method getPackageSizeInfoMethod = context.getPackageManager()
                .getClass()
                .getMethod("getPackageSizeInfo", new Class[] {
                        String.class, IPackageStatsObserver.class
                });

        getPackageSizeInfoMethod.setAccessible(true);

        // Shared sum for all callbacks; it is also the lock that CacheStatsObserver holds while
        // adding.
        notifyAlarm.CacheSizeHolder totals = new notifyAlarm.CacheSizeHolder();
        for (PackageInfo pkgInfo : pkgInfoList) {
            Thread packageSizeThread = new PackageSizeThread(pkgInfo, context.getPackageManager(), doneLatch, getPackageSizeInfoMethod, totals, result);
            // run() is called directly, not start(), so each reflective call happens in turn on
            // the current thread; only the callbacks may arrive on other threads.
            packageSizeThread.run();
        }
        try {
            long now = System.currentTimeMillis();
            // Waits at most 30 seconds, so a package whose callback never arrives cannot keep this
            // call waiting; an invoke that throws in PackageSizeThread counts the latch down itself.
            doneLatch.await(30, TimeUnit.SECONDS);
            long done = System.currentTimeMillis();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        pkgInfoList.clear();

        // If the wait timed out, this is the sum of the callbacks received so far.
        return totals.total;
    }


    /**
     * Holds what one request needs. On success the latch is counted down later by the observer,
     * not here.
     */
    public static class PackageSizeThread extends Thread {
        public PackageInfo packageInfo;
        public PackageManager packageManager;
        public CountDownLatch doneLatch;
        public Method sizeMethod;
        public notifyAlarm.CacheSizeHolder totals;
        public SizeResult result;

        public PackageSizeThread(PackageInfo packageInfo, PackageManager packageManager, CountDownLatch doneLatch, Method sizeMethod, notifyAlarm.CacheSizeHolder totals, SizeResult result) {
            this.packageInfo = packageInfo;
            this.packageManager = packageManager;
            this.doneLatch = doneLatch;
            this.sizeMethod = sizeMethod;
            this.totals = totals;
            this.result = result;
        }

        @Override
        public void run() {
            // The observer gets the shared totals, latch and result, so its callback adds into the
            // same scan.
            Object[] args = new Object[] {
                    packageInfo.packageName,
                    new CacheStatsObserver("", packageInfo, packageInfo.applicationInfo.packageName, totals, doneLatch, result)
            };
            try {
                sizeMethod.invoke(packageManager, args);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                doneLatch.countDown();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                doneLatch.countDown();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                doneLatch.countDown();
            }
        }
    }

    /**
     * Without READ_EXTERNAL_STORAGE it returns 0 at once. Otherwise it skips this app, system
     * apps, and packages whose context or external cache directory cannot be obtained. It sums
     * directory sizes only where CacheTask.isCacheDir accepts the path. No 26 KB floor applies
     * here, so any non-empty directory counts toward nonEmptyCount.
     */
    public final long getExternalCacheSize(Context context, SizeResult result) {
        if (!(context.getPackageManager()
                .checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED)) {
            return 0;
        }
        long totalSize = 0;
        for (PackageInfo app : context.getPackageManager().getInstalledPackages(0)) {


            if (app == null) {
                continue;
            }
            if (context.getPackageName().equals(app.packageName)) {
                continue;
            }

            if (app.applicationInfo != null && (app.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                Context packageContext = null;
                try {
                    // CONTEXT_IGNORE_SECURITY allows a context to be created for another package
                    // so its external cache path can be resolved.
                    packageContext = context.createPackageContext(app.packageName, Context.CONTEXT_IGNORE_SECURITY);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    continue;
                }

                if (packageContext == null) {
                    continue;
                }

                if (packageContext.getExternalCacheDir() == null) {
                    continue;
                }

                if (packageContext.getExternalCacheDir().getAbsolutePath() == null) {
                    continue;
                }

                if (CacheTask.isCacheDir(app.packageName, packageContext.getExternalCacheDir().getAbsolutePath())) {
                    long size = FileSizeCalculator.getDirSize(packageContext.getExternalCacheDir());
                    if (size > 0) {
                        result.nonEmptyCount++;
                    }
                    totalSize += size;
                }
            }
        }
        return totalSize;

    }


    /**
     * Adds to result.totalSize rather than replacing it. Reflection failures are only printed,
     * while any other exception is reported as the analytics event error_in_service_getcache. The
     * same result object is returned in every case and may hold a partial nonEmptyCount.
     */
    public  SizeResult collectCacheSize(Context context, SizeResult result) {
        try {
            if (!ApiLevelCheck.isPackageSizeApiBlocked()) {
                result.totalSize += getLegacyCacheSize(context, result);
            } else {
                result.totalSize += getExternalCacheSize(context, result);
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }catch (Exception e){
            FirebaseAnalytics.getInstance(context).logEvent("error_in_service_getcache", null);
        }


        return result;
    }

}
