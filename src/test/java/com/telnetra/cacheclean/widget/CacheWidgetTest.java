/*
 * Installs a second package under Robolectric, writes 5000 bytes into its external cache and
 * checks that SizeGetter counts one non-empty cache of that size. It then sends the widget
 * broadcast carrying that size and count, checks the size the receiver stores in the "widgetsp"
 * preferences, and renders the widget's remote views from the stored values to read the count and
 * the size as "5KB". A second test checks that CacheTask.isCacheDir rejects a data folder whose
 * package name only starts with the given one.
 */
package com.telnetra.cacheclean.widget;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.ace2three.mobile.cash.R;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cleaner job: the cache widget measures the other apps' caches and updates its size. */
@RunWith(RobolectricTestRunner.class)
public class CacheWidgetTest {

    @Test
    public void widgetShowsTheCacheSizeItMeasured() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // The package must be installed, or createPackageContext below fails for its name.
        shadowOf(app.getPackageManager()).installPackage(other);
        File cache = app.createPackageContext(other.packageName, 0).getExternalCacheDir();
        // mkdirs returns false when the folder already exists, so isDirectory covers a rerun.
        assertTrue(cache.mkdirs() || cache.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "junk.tmp"))) {
            out.write(new byte[5000]);
        }

        SizeGetter.SizeResult result = new SizeGetter().collectCacheSize(app, new SizeGetter.SizeResult());
        assertEquals(5000, result.totalSize);
        assertEquals(1, result.nonEmptyCount);

        new CacheWidget().onReceive(app, new Intent("notify.widget.action")
                .putExtra("size", result.totalSize).putExtra("num", result.nonEmptyCount));
        // Runs any work the receiver posted to the main looper before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = app.getSharedPreferences("widgetsp", 0);
        assertEquals(5000, prefs.getLong("widgetsize", 0));

        // Applying the RemoteViews builds a real view tree, so the shown texts can be read back.
        View widget = CacheWidget.buildRemoteViews(app, prefs.getLong("widgetsize", 0), prefs.getInt("widgetnum", 0))
                .apply(app, new FrameLayout(app));
        assertEquals("1", ((TextView) widget.findViewById(R.id.num)).getText().toString());
        assertEquals("5KB",
                ((TextView) widget.findViewById(R.id.word_title)).getText().toString());
    }

    @Test
    public void anotherAppsCacheFolderIsNotCountedForAPackageNamedAsItsPrefix() {
        // "com.foo" is a prefix of "com.foobar", so a plain prefix match would wrongly count this
        // folder.
        assertFalse(cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.cache.CacheTask
                .isCacheDir("com.foo", "/sdcard/Android/data/com.foobar/cache"));
    }

    /** The Application starts Koin for every test; Robolectric keeps it between tests. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
