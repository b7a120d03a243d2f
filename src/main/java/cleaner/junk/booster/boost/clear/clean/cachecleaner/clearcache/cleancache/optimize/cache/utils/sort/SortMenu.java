/*
 * Drives a list screen's sort button. init stores the screen's settings, reads the saved choice
 * and hooks the button to show; show builds a popup with one checkable item per label; select
 * saves the pick and tells the listener. init must run first, because prefs and show use the
 * activity it stores.
 */
package cleaner.junk.booster.boost.clear.clean.cachecleaner.clearcache.cleancache.optimize.cache.utils.sort;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The sort button of a list screen: a tap opens a menu of the given labels; the pick is stored
 * under the preference key and passed to the listener.
 */
public class SortMenu {
    public Activity activity;
    public String prefKey;
    public int sortType;
    public SortListener listener;
    public int[] labels;

    public void init(final Activity activity, int viewId, String prefKey, int defaultType, SortListener listener, int... labels) {
        this.activity = activity;
        this.prefKey = prefKey;
        this.listener = listener;
        this.labels = labels;
        // All screens share the "sort" preferences file, so each screen needs its own key; when
        // nothing is saved yet, defaultType is used.
        sortType = prefs().getInt(prefKey, defaultType);
        final View button = activity.findViewById(viewId);
        // Without that view, no click opens the menu, though select can still be called directly.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(button);
                }
            });
        }
    }

    public SharedPreferences prefs() {
        return activity.getSharedPreferences("sort", Activity.MODE_PRIVATE);
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        for (int i = 0; i < labels.length; i++) {
            // Each item's id and order equal its label index, so the id that select receives is
            // the index the listener expects. The current choice is shown checked.
            menu.getMenu().add(Menu.NONE, i, i, labels[i]).setCheckable(true).setChecked(i == sortType);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                select(item.getItemId());
                return true;
            }
        });
        menu.show();
    }

    public void select(int type) {
        sortType = type;
        prefs().edit().putInt(prefKey, type).apply();
        if (listener != null) {
            listener.onSortSelected(type);
        }
    }

    public int getSortType() {
        return sortType;
    }
}
