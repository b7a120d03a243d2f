/*
 * The home screen: it initialises the ads SDK, asks for storage permission, and builds a
 * two-column grid of cleaning categories when startScan runs. Each row bind hands its views to the
 * category and starts that category's load on the shared pool. Tapping a row opens its category.
 * The menuLoaded flag makes the menu build at most once, and onDestroy stops the pool.
 */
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

import common.list.adapter.base.ViewHolder;
import common.list.adapter.base.recycler.ItemAdapter;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile.MyActivity_WithREADWRITE_Permission;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends MyActivity_WithREADWRITE_Permission {

    public RecyclerView menuView;

    /**
     * Set on the first startScan, so a repeat call does not add the three categories again.
     */
    public boolean menuLoaded;

    /**
     * This pool is shared by every category's load() call, so at most six category scans run at
     * once. It is shut down when the activity is destroyed.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(6);

    @Override
    public void onDestroy() {
        // shutdownNow interrupts scans that are still running and drops queued ones, so no
        // category keeps scanning after the screen is gone.
        executor.shutdownNow();
        super.onDestroy();
    }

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
        // Guards against duplicate rows: without it, every startScan would append three more
        // categories and rebuild the adapter.
        if (menuLoaded) return;

        menuLoaded = true;
        addMenuItems();
        setupMenu();
    }

    public final void addMenuItems() {
        // The order here sets the grid positions: all files first, then thumbnails, then empty
        // folders. All three share the same icon.
        menuItems.add(new AllFilesCategory(this, R.drawable.cache_setting_black, R.string.allfiles));
        menuItems.add(new ThumbnailCategory(this, R.drawable.cache_setting_black, R.string.thumb));
        menuItems.add(new EmptyFolderCategory(this, R.drawable.cache_setting_black, R.string.emptyfolder));
    }

    public final void setupMenu() {
        menuView = findViewById(R.id.menu);
        ItemAdapter adapter = new ItemAdapter<CleanCategory>(this, menuItems) {
            @Override
            public int viewType(int position) {
                return 1;
            }

            @Override
            public int layoutRes(int viewType) {
                return R.layout.mainitem;
            }

            // Rows are rebound as they scroll, and each bind reattaches this row's views to the
            // category and calls load again. What a repeated load does is decided by
            // CleanCategory.
            @Override
            public void bindItem(int pos, ViewHolder holder, final CleanCategory category) {
                ImageView icon = (ImageView) holder.findView(R.id.typeicon);
                icon.setImageResource(category.iconRes);
                ((TextView) holder.findView(R.id.name)).setText(category.title);
                category.setProgressView((CircularProgressBar) holder.findView(R.id.progress));
                category.setSizeView(((TextView) holder.findView(R.id.size)));
                category.setCountView(((TextView) holder.findView(R.id.num)));
                category.setInfoView((ViewGroup) holder.findView(R.id.info));
                category.setSuccessView(((ImageView) holder.findView(R.id.succ)));
                category.setLoadingView(((ProgressBar) holder.findView(R.id.infiniteprogress)));

                holder.findView(R.id.clickablearea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        category.open();
                    }
                });
                category.load(executor);
            }
        };
        // With two columns, the three categories fill one full row and half of a second row.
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
