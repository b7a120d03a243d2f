package app.base.core.common.shared.support.lib.tools.module.kit.main.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Puts an app's icon into an image view; the source is the app's package name (or the icon).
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
            view.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
        }
    }
}
