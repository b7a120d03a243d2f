/*
 * Robolectric tests for a cleaner app's screens. They cover a scan that finds a cache file planted
 * on shared storage, the row titles, the chain of screens from the widget and a list row, and the
 * apps card's scan and list. Each test grants storage permissions and builds activities with
 * Robolectric. It then measures and lays out the RecyclerView so that rows exist, and polls the
 * main looper until a background scan reports done. Koin is stopped after each test.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.ace2three.mobile.cash.R;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanCategory;
import com.telnetra.cacheclean.main;
import com.telnetra.cacheclean.widget.CacheWidget;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Cleaner job: the main screen scans the app cache folders on this machine's storage and lists what it found. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenListsTheCacheFileFoundInAndroidData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the scan it starts can read shared storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Placed under another package's data directory on Robolectric's emulated external
        // storage.
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.other/cache");
        // mkdirs returns false when the folder already exists, so an existing directory also
        // passes.
        assertTrue(cache.mkdirs() || cache.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(cache, "junk.tmp"))) {
            // 3000 zero bytes; the row's size is later checked against this exact number.
            out.write(new byte[3000]);
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.menu);
        // A RecyclerView creates its rows only when measured and laid out; without this,
        // findViewByPosition returns null. The screen is 1080 by 1920 pixels.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        CleanCategory allFiles = activity.menuItems.get(0);
        // The scan runs off the main thread, so the test waits up to 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!allFiles.isScanDone() && System.currentTimeMillis() < deadline) {
            // Idling runs tasks posted to the main thread, and the short sleep gives the
            // background scan time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more pass flushes UI updates posted together with the done flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the scan finished", allFiles.isScanDone());

        View row = menu.getLayoutManager().findViewByPosition(0);
        // Exactly one file was planted, so the count is "1". The size is formatted with the same
        // Formatter call, so units and locale match.
        assertEquals("1", ((TextView) row.findViewById(R.id.num)).getText().toString());
        assertEquals(Formatter.formatFileSize(activity, 3000),
                ((TextView) row.findViewById(R.id.size)).getText().toString());
    }

    /** Each row of the main screen shows its own category's title. */
    @Test
    public void eachRowShowsItsCategorysTitle() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        // The first three categories, in list order.
        String[] titles = {"App files", "Thumbnails", "Empty folders"};
        for (int i = 0; i < titles.length; i++) {
            View row = menu.getLayoutManager().findViewByPosition(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
        }
    }

    /**
     * The cache widget's tap opens the cleaner's start screen (main), which hands on to the
     * cleaner's card screen; the list screen's rows open their detail screens.
     */
    @Test
    public void theWidgetAndTheRowsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The widget's RemoteViews are inflated into a real view so that its click can be
        // performed. The resulting activity start is recorded by the shadow application.
        View widget = CacheWidget.buildRemoteViews(app, 5000, 1).apply(app, new FrameLayout(app));
        widget.findViewById(R.id.widget).performClick();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(main.class.getName(), start.getComponent().getClassName());
        // Building the start screen with the recorded intent runs its setup, which is expected to
        // start the card screen next.
        main first = Robolectric.buildActivity(main.class, start).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        MainActivity2 cards = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        assertTrue("the card screen shows no cards", !cards.cards.isEmpty());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = activity.findViewById(R.id.menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        // Only the row's clickable area opens the detail screen.
        menu.getLayoutManager().findViewByPosition(0).findViewById(R.id.clickablearea).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonCleanNoNeedSelectActivity.class.getName(), detail.getComponent().getClassName());
        // Only checks that the detail screen starts with this intent without throwing.
        Robolectric.buildActivity(CommonCleanNoNeedSelectActivity.class, detail).setup();
    }

    /**
     * With usage access granted, a tap on the card screen's apps card scans the installed
     * apps; once done, a tap on it opens their list (ShowAppActivity2), which shows the app found.
     */
    @Test
    public void theAppsCardScansAndOpensTheAppList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Usage access is granted through the app-ops mode the card checks.
        shadowOf((android.app.AppOpsManager) app.getSystemService(android.content.Context.APP_OPS_SERVICE)).setMode(
                android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // another installed app with a launcher (the card lists the apps that have one)
        android.content.ComponentName other = new android.content.ComponentName("com.example.other", "com.example.other.Main");
        // A launcher intent filter is added so that the scan sees one app with a launcher.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, launcher);
        MainActivity2 cards = Robolectric.buildActivity(MainActivity2.class).setup().get();
        cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app.AppTask apps = null;
        // Picks the card whose class is exactly AppTask.
        for (CleanCategory card : cards.cards) {
            if (card.getClass() == cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app.AppTask.class) {
                apps = (cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app.AppTask) card;
            }
        }
        View tap = apps.getContainer().findViewById(R.id.clickablearea);
        // The first tap starts the scan; the second tap, after it finishes, opens the list.
        tap.performClick();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!apps.isScanDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the apps card never finished scanning", apps.isScanDone());
        tap.performClick();
        Intent list = shadowOf(cards).getNextStartedActivity();
        assertEquals(cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app.ShowAppActivity2.class.getName(),
                list.getComponent().getClassName());
        android.app.Activity shown = Robolectric.buildActivity(cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app.ShowAppActivity2.class, list).setup().get();
        RecyclerView rows = shown.findViewById(R.id.recycleview);
        // Only the one planted launcher app is expected in the list.
        assertEquals("the list shows the scanned app", 1, rows.getAdapter().getItemCount());
        assertEquals("com.example.other", apps.appList.get(0).getPackageName());
    }

    /** The Application starts Koin for every test; Robolectric keeps it between tests. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
