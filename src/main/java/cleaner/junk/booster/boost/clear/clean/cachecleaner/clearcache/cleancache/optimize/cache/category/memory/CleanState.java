/*
 * Lists the running processes of other apps through ActivityManager, skipping this app's own
 * processes and system apps, and reports their count and total PSS memory as the card's result.
 * openDetails passes a copy of the list and a shared state object to ShowProcessActivity. Through
 * that state the activity signals that it cleaned. refresh turns that signal into this card's
 * cleaned mark before the parent refresh runs.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.text.format.Formatter;

import app.base.core.common.shared.support.lib.tools.module.kit.main.model.process.ClipItem;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.killer.ShowProcessActivity;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.CleanCategory;
import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.JunkFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * The memory card (before Android O only): the other apps' running processes and the memory they
 * use. Its detail screen (ShowProcessActivity) ends them.
 */
public class CleanState extends CleanCategory {
    public List<PackageInfo> packages;
    public List<ClipItem> processes = new ArrayList<ClipItem>();
    /**
     * The same instance is given to the activity in openDetails; its cleaned flag carries the
     * outcome back to refresh.
     */
    public app.base.core.common.shared.support.lib.tools.module.kit.main.model.process.CleanState state = new app.base.core.common.shared.support.lib.tools.module.kit.main.model.process.CleanState();

    public CleanState(Context context, int iconRes, int labelRes, List<PackageInfo> packages) {
        super(context, iconRes, labelRes);
        this.packages = packages;
    }

    @Override
    public void scan(ExecutorService executor) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = context.getPackageManager();
        List<ClipItem> found = new ArrayList<ClipItem>();
        long total = 0;
        // May be null, and then the result is zero processes and zero bytes.
        List<ActivityManager.RunningAppProcessInfo> running = am.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                // A process is named by its first package; a process with no package, or one
                // belonging to this app, is skipped.
                if (info.pkgList == null || info.pkgList.length == 0 || context.getPackageName().equals(info.pkgList[0])) {
                    continue;
                }
                String pkg = info.pkgList[0];
                String label = pkg;
                try {
                    ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
                    // System apps are skipped; a package that PackageManager does not know is
                    // skipped in the catch below.
                    if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }
                    label = String.valueOf(ai.loadLabel(pm));
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                long bytes = 0;
                Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(new int[]{info.pid});
                if (memory != null && memory.length > 0 && memory[0] != null) {
                    // getTotalPss is in kilobytes: 20480 gives 20,971,520 bytes. The long
                    // multiplier keeps the product from overflowing int.
                    bytes = memory[0].getTotalPss() * 1024L;
                }
                // The size text is formatted once here and stored with the item.
                found.add(new ClipItem(pkg, label, bytes, Formatter.formatFileSize(context, bytes)));
                total += bytes;
            }
        }
        processes = found;
        setResult(new JunkFile.SizeSummary(found.size(), total));
    }

    @Override
    public Class getDetailActivityClass() {
        return ShowProcessActivity.class;
    }

    @Override
    public void openDetails() {
        // Cleared before the activity opens, so only a clean done in this visit sets it.
        state.cleaned = false;
        ShowProcessActivity.setItems(new ArrayList<ClipItem>(processes));
        ShowProcessActivity.cleanState = state;
    }

    @Override
    public void refresh() {
        // Consumes the flag: the card is marked cleaned once, and the reset keeps later refreshes
        // from repeating it.
        if (state.cleaned) {
            cleaned = true;
            state.cleaned = false;
        }
        super.refresh();
    }
}
