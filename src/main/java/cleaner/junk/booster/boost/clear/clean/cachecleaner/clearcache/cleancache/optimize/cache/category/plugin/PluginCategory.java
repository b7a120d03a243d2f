package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.category.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;

import cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.allcleaner.app.AppTask;

import java.util.List;

/**
 * Plug-in apps: installed apps without a launcher entry, which the user cannot open by themselves
 * (the app card lists the others).
 */
public class PluginCategory extends AppTask {

    public PluginCategory(Context context, int iconRes, int labelRes, List<PackageInfo> packages) {
        super(context, iconRes, labelRes, packages);
    }

    /** Takes the packages that are not on the launcher list. */
    @Override
    public boolean checkFlag(boolean onLauncherList) {
        return !onLauncherList;
    }
}
