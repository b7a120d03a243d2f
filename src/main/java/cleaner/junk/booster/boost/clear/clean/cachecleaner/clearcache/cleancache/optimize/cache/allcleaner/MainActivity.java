package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner;

import air.com.ace2three.mobile.cash.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.AllFilesCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.EmptyFolderCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.ThumbnailCategory;

import c.f.a.a.g_2;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile.MyActivity_WithREADWRITE_Permission;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Home screen listing the clean categories. The list is only built after storage permission leads
 * to startScan.
 */
public class MainActivity extends MyActivity_WithREADWRITE_Permission {

    public RecyclerView menuView;

    public boolean menuLoaded;

    /**
     * This pool is shared by every category's load() call, so at most six category scans run at
     * once. It is never shut down here.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(6);

    public List<CleanCategory> menuItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, (InitializationStatus initializationStatus) -> {
        });
        requestReadWritePermission();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("cachecleaned", false)) {
            // The loop body is empty, so the "cachecleaned" extra currently changes nothing.
            for (CleanCategory menuItem : menuItems) {
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public void startScan() {
        // Guards against a second permission callback adding the categories again and duplicating
        // menu rows.
        if (menuLoaded) return;

        menuLoaded = true;
        addMenuItems();
        setupMenu();
    }

    public final void addMenuItems() {
        menuItems.add(new AllFilesCategory(this, R.drawable.cache_setting_black, R.string.allfiles));
        menuItems.add(new ThumbnailCategory(this, R.drawable.cache_setting_black, R.string.allfiles));
        menuItems.add(new EmptyFolderCategory(this, R.drawable.cache_setting_black, R.string.allfiles));
    }

    public final void setupMenu() {
        menuView = findViewById(R.id.menu);
        c.f.a.a.h.a_2 adapter = new c.f.a.a.h.a_2<CleanCategory>(this, menuItems) {
            @Override
            public int d(int position) {
                return 1;
            }

            @Override
            public int c(int viewType) {
                return R.layout.mainitem;
            }

            @Override
            public void a(int pos, g_2 holder, final CleanCategory category) {
                ImageView icon = (ImageView) holder.a(R.id.typeicon);
                icon.setImageResource(category.iconRes);
                ((TextView) holder.a(R.id.name)).setText(category.title);
                // Each bind rebinds the category to the views of the row being recycled, so
                // progress updates follow the visible row.
                category.setProgressView((CircularProgressBar) holder.a(R.id.progress));
                category.setSizeView(((TextView) holder.a(R.id.size)));
                category.setCountView(((TextView) holder.a(R.id.num)));
                category.setInfoView((ViewGroup) holder.a(R.id.info));
                category.setSuccessView(((ImageView) holder.a(R.id.succ)));
                category.setLoadingView(((ProgressBar) holder.a(R.id.infiniteprogress)));

                holder.a(R.id.clickablearea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        category.open();
                    }
                });
                // load runs on every bind, so scrolling a row back into view starts another scan
                // on the shared executor.
                category.load(executor);
            }
        };
        menuView.setLayoutManager(new GridLayoutManager(this, 2));
        menuView.setAdapter(adapter);
    }

    @Override
    public void onScanCompleted() {

    }

    @Override
    public void onScanCancelled() {

    }

}
