package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.files.junk;

import android.graphics.drawable.Drawable;

/**
 * One cache to clean on CleanCacheActivity: the app's icon and name, the cache folder and its size.
 */
public class JunkItem {
    public Drawable icon;
    public String name;
    public String path;
    public long size;

    public JunkItem(Drawable icon, String name, String path, long size) {
        this.icon = icon;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
