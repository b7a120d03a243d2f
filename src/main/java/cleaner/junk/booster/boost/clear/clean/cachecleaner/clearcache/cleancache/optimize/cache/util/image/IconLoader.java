/*
 * Sets an image view's picture from a Drawable when given one, and otherwise from the icon of the
 * package named by the source's text.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Puts an app's icon into an image view; the source is the app's package name.
 */
public class IconLoader {

    public static void load(Context context, ImageView view, Object source) {
        if (view == null || source == null) {
            return;
        }
        if (source instanceof Drawable) {
            view.setImageDrawable((Drawable) source);
            return;
        }
        try {
            view.setImageDrawable(context.getPackageManager().getApplicationIcon(source.toString()));
        } catch (Exception e) {
            // An unknown or uninstalled package name makes getApplicationIcon throw, and the view
            // then gets the platform's default activity icon.
            view.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
        }
    }
}
