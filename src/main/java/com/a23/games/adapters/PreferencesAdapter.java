/*
 * Shows a single-choice list of preference strings, with a green tick icon on the selected row and
 * a circle icon on each other row. Rows come from items, not from ArrayAdapter's own storage, and
 * selectedPosition, starting at 0, decides which row is ticked.
 */
package com.a23.games.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.games.DrawableIds;
import com.example.games.LayoutResources;
import com.example.games.ViewIds;
import com.a23.games.common.AppDataContainer;
import com.a23.games.common.AppHelper;

import java.util.List;

public class PreferencesAdapter extends ArrayAdapter<String> {
    public List<String> items;
    public Context context;
    /**
     * Defaults to 0, so the first row is ticked until setSelectedPosition is called.
     */
    public int selectedPosition = 0;
    /**
     * Overwritten on each getView call, so it holds the holder of the row drawn most recently.
     */
    public PreferencesViewHolder currentHolder;
    public AppDataContainer settings;

    public PreferencesAdapter(Context context, List<String> items) {
        // No item list is passed to ArrayAdapter, so getCount is overridden to read items.
        super(context, LayoutResources.preferences_list_item);
        this.context = context;
        this.items = items;
        this.settings = AppDataContainer.getInstance();
        AppHelper.getInstance().logDebug("TAG", "preferences adpater call" + selectedPosition);

    }

    /**
     * Only stores the index; rows show the new tick once the adapter is notified and redraws them.
     */
    public void setSelectedPosition(int mPosition) {
        this.selectedPosition = mPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    // inflate the row into final List View
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        try {
            // Rows are recycled: a new view stores its holder as its tag, and a reused view reads
            // it back without looking up its views again.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(LayoutResources.preferences_list_item, parent, false);
                this.currentHolder = new PreferencesViewHolder();
                this.currentHolder.setIconView((ImageView) view.findViewById(ViewIds.preferences_iv));
                this.currentHolder.setTextView((TextView) view.findViewById(ViewIds.preferences_tv));
                view.setTag(this.currentHolder);
            } else {
                this.currentHolder = (PreferencesViewHolder) view.getTag();
            }


            currentHolder.getTextView().setText(items.get(position));

            if (position == this.selectedPosition) {
                currentHolder.getIconView().setBackgroundResource(DrawableIds.pf_success_tick_green);
            } else {
                currentHolder.getIconView().setBackgroundResource(DrawableIds.pf_circle_shape);
            }
            return view;
        } catch (Exception ex){
            AppHelper.getInstance().logException(null, ex);
        }
        return view;
    }

    public class PreferencesViewHolder {
        public TextView textView;
        public ImageView iconView;

        public ImageView getIconView() {
            return iconView;
        }

        public void setIconView(ImageView iconView) {
            this.iconView = iconView;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }
}
