/*
 * Adapts a list of strings for a Spinner. getView styles the text shown in the closed spinner, and
 * getDropDownView builds a new TextView for each popup row and styles the popup ListView. The item
 * at hiddenPosition stays selectable in the closed spinner but is collapsed in the popup, so it
 * cannot be picked there; when hiddenPosition is -1, no row is hidden and the popup gets its own
 * background drawable.
 */
package com.a23.games.hambergermenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.example.games.DrawableIds;
import com.a23.games.common.AppHelper;
import com.a23.games.common.FontManager;

import java.util.List;

public class SpinnerItemAdapter extends ArrayAdapter<String> {
    public Context context;
    /**
     * Same list passed to the superclass; the popup reads text from it and uses its size to find
     * the last row.
     */
    public List<String> items;
    /**
     * Index of the row collapsed in the popup, or -1 to hide none.
     */
    public int hiddenPosition;

    public SpinnerItemAdapter(Context context, int resource, List<String> items, int hiddenPosition) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        this.hiddenPosition = hiddenPosition;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The cast below requires the layout resource's root view to be a TextView.
        View view = super.getView(position, convertView, parent);

        // Customize the text of the selected item (like "Select" text)
        TextView textView = (TextView) view;
        FontManager.getInstance().applyFont(context, textView, 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._11sdp));  // Set text size
        textView.setTextColor(context.getResources().getColor(ColorResources.preferences_spinner_text_color));  // Set text color
        int padding = context.getResources().getDimensionPixelOffset(DimenIds._6sdp);  // Get padding size in pixels
        textView.setPadding(padding, padding, padding, padding);  // Set padding on the TextView

        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View dropdownView = null;
        try {
            // Check if the position matches hiddenPosition and hide the view
            if (position == hiddenPosition) {
                TextView hiddenView = new TextView(context);  // Empty view for hiding
                dropdownView = hiddenView;
                hiddenView.setHeight(0);
                dropdownView.setVisibility(View.GONE);
                dropdownView.setVisibility(View.GONE);
            } else
            {
                try {
                    dropdownView = super.getDropDownView(position, null, parent);
                    // A new TextView is built for each row and convertView is never reused, so
                    // popup rows are not recycled.
                    TextView textView = new TextView(context);

                    // Add separator for all items except the last
                    if (position != (items.size() - 1)) {
                        textView.setBackground(context.getDrawable(DrawableIds.drop_down_divider));
                    }

                    textView.setTextColor(context.getResources().getColor(ColorResources.preferences_spinner_item_text_color));
                    textView.setText(items.get(position) + "");

                    dropdownView = textView;

                    FontManager.getInstance().applyFont(context, textView, 2);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(DimenIds._11sdp));  // Set text size

                    int padding = context.getResources().getDimensionPixelOffset(DimenIds._8sdp);
                    textView.setPadding(padding, padding, padding, padding);
                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }
            }

            // Clears the popup list's selector, background and divider every time a row is bound,
            // so the rows' own backgrounds are the only visual separators.
            if (parent != null && parent instanceof ListView) {
                ListView listView = null;
                try {
                    listView = (ListView) parent;
                    listView.setSelector(ColorResources.transparent_color);
                    listView.setBackgroundResource(0);
                    listView.setDivider(null);
                } catch (Exception e) {
                    AppHelper.getInstance().logException(context, e);
                }
                if (listView != null) {
                    listView.setDivider(null);
                }
            }

            try {
                parent.setVerticalScrollBarEnabled(false);  // Disable scrollbar

                // Set dropdown background drawable if hiddenPosition is not set
                if (hiddenPosition == -1) {
                    parent.setBackground(context.getDrawable(DrawableIds.pf_preference_dropdown_bg));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dropdownView;
    }
}
