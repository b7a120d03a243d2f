package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category;

import air.com.ace2three.mobile.cash.R;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.CommonCleanNoNeedSelectActivity;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.MainActivity2;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.bigfile.MyActivity_WithREADWRITE_Permission;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.JunkFile;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.Logger;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * One kind of junk the cleaner looks for. load() scans on the given executor: by default it walks
 * the scan roots on the shared storage and keeps the files (or, for categories that want them, the
 * folders) that accept() takes. The result (how many, how big) is shown on the category's row of
 * MainActivity or on its card in MainActivity2; open() shows what was found on the detail screen.
 */
public abstract class CleanCategory {
    public static final int MAX_DEPTH = 16;

    public Context context;
    public int iconRes;
    public int labelRes;
    public String title;
    /** Set by the detail screen once it has cleaned what this category found. */
    public boolean cleaned;
    /** Set when the detail screen was opened; MainActivity2 then refreshes this card. */
    public boolean needsRefresh;
    public View cardView;
    public ViewGroup container;
    public int containerId;
    public ExecutorService executor;
    public MainActivity2.DoneListener doneListener;
    public SizeCallback sizeCallback;
    public List<JunkFile> files = Collections.synchronizedList(new ArrayList<JunkFile>());
    public JunkFile.SizeSummary lastResult = new JunkFile.SizeSummary(0, 0);
    /** The size last reported through the size callback, so each report carries only the change. */
    public long reportedSize;
    public long cleanedSize;
    public volatile boolean scanDone;
    public volatile boolean busy;
    public boolean done;

    public CircularProgressBar progressView;
    public TextView sizeView;
    public TextView countView;
    public ViewGroup infoView;
    public ImageView successView;
    public ProgressBar loadingView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface SizeCallback {
        void onSizeChanged(long deltaSize);
    }

    public CleanCategory(Context context, int iconRes, int labelRes) {
        this.context = context;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.title = context.getString(labelRes);
    }

    public int getLabelRes() {
        return labelRes;
    }

    // ---- views of the row (MainActivity) or of the card (MainActivity2)

    public void setProgressView(CircularProgressBar view) {
        progressView = view;
    }

    public void setSizeView(TextView view) {
        sizeView = view;
        if (scanDone) {
            showResult(lastResult);
        }
    }

    public void setCountView(TextView view) {
        countView = view;
    }

    public void setInfoView(ViewGroup view) {
        infoView = view;
    }

    public void setSuccessView(ImageView view) {
        successView = view;
    }

    public void setLoadingView(ProgressBar view) {
        loadingView = view;
    }

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** Puts this category's card (getLayoutId) into the container and binds its views. */
    public void setContainer(ViewGroup container) {
        this.container = container;
        if (container == null) {
            return;
        }
        container.removeAllViews();
        cardView = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        container.addView(cardView);
        container.setVisibility(View.VISIBLE);
        ImageView icon = (ImageView) cardView.findViewById(R.id.typeicon);
        if (icon != null) {
            icon.setImageResource(iconRes);
        }
        TextView name = (TextView) cardView.findViewById(R.id.name);
        if (name != null) {
            name.setText(title);
        }
        setProgressView((CircularProgressBar) cardView.findViewById(R.id.progress));
        setSizeView((TextView) cardView.findViewById(R.id.size));
        setCountView((TextView) cardView.findViewById(R.id.num));
        setInfoView((ViewGroup) cardView.findViewById(R.id.info));
        setSuccessView((ImageView) cardView.findViewById(R.id.succ));
        setLoadingView((ProgressBar) cardView.findViewById(R.id.infiniteprogress));
        View preview = cardView.findViewById(R.id.screenshotpreviewcard);
        if (preview != null && !usesAppCards()) {
            preview.setVisibility(View.GONE);
        }
        View clickable = cardView.findViewById(R.id.clickablearea);
        if (clickable != null) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scanDone) {
                        open();
                    } else if (!busy) {
                        onScanClicked();
                    }
                }
            });
        }
        onInflate(container);
    }

    public void setDoneListener(MainActivity2.DoneListener doneListener) {
        this.doneListener = doneListener;
    }

    public void setSizeCallback(SizeCallback sizeCallback) {
        this.sizeCallback = sizeCallback;
    }

    /** The executor the card scans on; a card checked by default starts its scan now. */
    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
        if (isDefaultChecked() && !busy && !scanDone) {
            load(executor);
        }
    }

    // ---- hooks of the subclasses

    /** Card layout in MainActivity2; it holds the same views as a MainActivity row. */
    public int getLayoutId() {
        return R.layout.mainitem;
    }

    /** Whether the card shows app previews (the app categories do). */
    public boolean usesAppCards() {
        return false;
    }

    /** Whether the card scans as soon as it is shown; otherwise a tap on it starts the scan. */
    public boolean isDefaultChecked() {
        return true;
    }

    public void onInflate(ViewGroup container) {
    }

    /** Ids of the items that an earlier scan left, for categories that keep them. */
    public void onIdsLoaded(List<String> ids) {
    }

    public Class getDetailActivityClass() {
        return CommonCleanNoNeedSelectActivity.class;
    }

    /** The key under which the detail screen records the last clean of this kind, or null. */
    public String getFileType() {
        return null;
    }

    /** Hands what was found to the detail screen. */
    public void openDetails() {
        CommonCleanNoNeedSelectActivity.setCleanData(new ArrayList<JunkFile>(files), this);
        CommonCleanNoNeedSelectActivity.setFileType(getFileType());
    }

    /** Where the file walk starts. */
    public List<File> getScanRoots() {
        List<File> roots = new ArrayList<File>();
        roots.add(Environment.getExternalStorageDirectory());
        return roots;
    }

    /** Whether the walk keeps this file. */
    public boolean accept(File file) {
        return false;
    }

    /** Whether the walk keeps this folder itself (the walk goes into it either way). */
    public boolean acceptDir(File dir) {
        return false;
    }

    /** Whatever the walk kept, before it is counted; a category may narrow it down here. */
    public List<JunkFile> filterFound(List<JunkFile> found) {
        return found;
    }

    // ---- scanning

    public void load(final ExecutorService executor) {
        this.executor = executor;
        busy = true;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                onScanStarted();
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    scan(executor);
                } catch (Exception e) {
                    Logger.log("scan failed " + getClass().getSimpleName(), e);
                } finally {
                    scanDone = true;
                    busy = false;
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            onScanFinished();
                        }
                    });
                }
            }
        });
    }

    /** Runs on the executor: finds this category's items and stores the result. */
    public void scan(ExecutorService executor) {
        List<JunkFile> found = new ArrayList<JunkFile>();
        List<File> roots = getScanRoots();
        for (int i = 0; i < roots.size(); i++) {
            File root = roots.get(i);
            File[] children = root == null ? null : root.listFiles();
            if (children == null) {
                continue;
            }
            for (int j = 0; j < children.length; j++) {
                walk(children[j], 0, found);
                setProgress((float) ((i * children.length + j + 1) * 100 / (roots.size() * children.length)));
            }
        }
        found = filterFound(found);
        long size = 0;
        for (JunkFile file : found) {
            size += file.getSize();
        }
        synchronized (files) {
            files.clear();
            files.addAll(found);
        }
        setResult(new JunkFile.SizeSummary(found.size(), size));
    }

    public void walk(File file, int depth, List<JunkFile> found) {
        if (file.isDirectory()) {
            if (acceptDir(file)) {
                found.add(new JunkFile(file));
            }
            File[] children = depth < MAX_DEPTH ? file.listFiles() : null;
            if (children != null) {
                for (File child : children) {
                    walk(child, depth + 1, found);
                }
            }
        } else if (accept(file)) {
            found.add(new JunkFile(file));
        }
    }

    public void onScanStarted() {
        setBusy(true);
        setDone(false);
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setProgress(0f);
        }
    }

    public void onScanFinished() {
        hideProgress();
        setBusy(false);
        setDone(true);
        showResult(lastResult);
        persist();
        long delta = lastResult.getSize() - reportedSize;
        reportedSize = lastResult.getSize();
        if (sizeCallback != null && delta != 0) {
            sizeCallback.onSizeChanged(delta);
        }
        if (context instanceof MyActivity_WithREADWRITE_Permission) {
            ((MyActivity_WithREADWRITE_Permission) context).onScanCompleted();
        }
    }

    public void onScanClicked() {
        if (executor != null) {
            load(executor);
        }
    }

    public boolean isScanDone() {
        return scanDone;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        if (loadingView != null) {
            loadingView.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
    }

    public void setDone(boolean done) {
        this.done = done;
        if (successView != null) {
            successView.setVisibility(done ? View.VISIBLE : View.GONE);
        }
    }

    // ---- results

    public void setResult(JunkFile.SizeSummary summary) {
        lastResult = summary;
    }

    public JunkFile.SizeSummary getLastResult() {
        return lastResult;
    }

    public void showResult(JunkFile.SizeSummary summary) {
        if (sizeView != null) {
            sizeView.setText(Formatter.formatFileSize(context, summary.getSize()));
        }
        if (countView != null) {
            countView.setText(String.valueOf(summary.getCount()));
        }
        if (infoView != null) {
            infoView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the new result, counting the size from the old one to it. */
    public void animateResult(JunkFile.SizeSummary from, JunkFile.SizeSummary to) {
        showResult(to);
        if (sizeView != null) {
            new CountAnimator(context, sizeView, from.getSize(), to.getSize(), "").start();
        }
    }

    public void addCleanedSize(long size) {
        cleanedSize += size;
    }

    public void setProgress(final float progress) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setProgress(progress);
                }
            }
        });
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Recounts what is left after items were cleaned elsewhere (afterClean) or changed. */
    public void onAppsChanged(boolean afterClean) {
        long size = 0;
        synchronized (files) {
            for (JunkFile file : files) {
                size += file.getSize();
            }
        }
        JunkFile.SizeSummary summary = new JunkFile.SizeSummary(files.size(), size);
        if (afterClean) {
            long freed = getLastResult().getSize() - size;
            if (freed > 0) {
                addCleanedSize(freed);
            }
            animateResult(getLastResult(), summary);
        } else {
            showResult(summary);
        }
        setResult(summary);
    }

    public void notifyChanged(final boolean afterClean) {
        runOnUi(new Runnable() {
            @Override
            public void run() {
                onAppsChanged(afterClean);
            }
        });
    }

    /** Drops the found items whose names are in the list (deleted on a detail screen). */
    public void applyDeleted(List<String> deletedNames) {
        if (deletedNames == null || deletedNames.isEmpty()) {
            return;
        }
        boolean changed = false;
        synchronized (files) {
            for (int i = files.size() - 1; i >= 0; i--) {
                if (deletedNames.contains(files.get(i).getName())) {
                    files.remove(i);
                    changed = true;
                }
            }
        }
        if (changed) {
            onAppsChanged(true);
        }
    }

    /** Called when the screen comes back from this category's detail screen: rescans after a clean. */
    public void refresh() {
        if (cleaned) {
            cleaned = false;
            if (doneListener != null) {
                doneListener.onDone();
            }
        }
        if (executor != null && !busy) {
            scanDone = false;
            load(executor);
        }
    }

    /** Saves this category's last result for the next start. */
    public void persist() {
        context.getSharedPreferences("categories", Context.MODE_PRIVATE).edit()
                .putInt(getClass().getName() + ".count", lastResult.getCount())
                .putLong(getClass().getName() + ".size", lastResult.getSize())
                .putLong(getClass().getName() + ".time", System.currentTimeMillis())
                .apply();
    }

    public View getToolLayout() {
        return cardView == null ? null : cardView.findViewById(R.id.toollayout);
    }

    public View getStatusView() {
        return cardView == null ? null : cardView.findViewById(R.id.statusview);
    }

    public View getNewBadge() {
        return cardView == null ? null : cardView.findViewById(R.id.newdot);
    }

    public int compareSize(long a, long b) {
        return Long.compare(a, b);
    }

    // ---- opening

    /** Shows what this category found on its detail screen. */
    public void open() {
        needsRefresh = true;
        openDetails();
        Intent intent = new Intent(context, getDetailActivityClass());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void runOnUi(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    /** Counts a size shown in a text view from one value to another, with a prefix (e.g. "+ "). */
    public static class CountAnimator {
        public Context context;
        public TextView view;
        public long from;
        public long to;
        public String prefix;

        public CountAnimator(Context context, TextView view, long from, long to, String prefix) {
            this.context = context;
            this.view = view;
            this.from = from;
            this.to = to;
            this.prefix = prefix;
        }

        public void start() {
            if (view == null) {
                return;
            }
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(800);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    long value = from + (long) ((to - from) * (float) animation.getAnimatedValue());
                    view.setText(prefix + Formatter.formatFileSize(context, value));
                }
            });
            view.setText(prefix + Formatter.formatFileSize(context, to));
            animator.start();
        }
    }
}
