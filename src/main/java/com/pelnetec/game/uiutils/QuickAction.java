/*
 * A popup holding one white text label per added item, stacked in a LinearLayout on a dark
 * translucent background. The item list and the label views are kept in the same order. show
 * measures the content and places it centred above the anchor. dismiss empties both the list and
 * the views only when clearOnDismiss is set. cancel empties them every time, then dismisses.
 */
package com.pelnetec.game.uiutils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnetec.game.domain.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup over a seat (dropped, disconnected, show…) listing its action items as text.
 */
public class QuickAction extends PopupWindow {

    /**
     * Adds nothing to the platform listener.
     */
    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }

    private final Context context;
    private final boolean isGameOver;
    private final boolean clearOnDismiss;
    private final String tag;
    private final Table table;
    private final LinearLayout itemsLayout;
    private final List<ActionItem> actionItems = new ArrayList<>();

    public QuickAction(Context context, int orientation, boolean isGameOver, boolean clearOnDismiss, String tag, Table table) {
        super(context);
        this.context = context;
        this.isGameOver = isGameOver;
        this.clearOnDismiss = clearOnDismiss;
        this.tag = tag;
        this.table = table;
        itemsLayout = new LinearLayout(context);
        // An orientation of 0 gives a row; any other value gives a column.
        itemsLayout.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(Color.argb(220, 0, 0, 0));
        setContentView(itemsLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches reach the popup only while the game is not over.
        setOutsideTouchable(!isGameOver);
    }

    /**
     * The label is built with the context passed here, not the one stored at construction.
     */
    public void addActionItem(ActionItem item, Context context) {
        actionItems.add(item);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // Gives the label 6 dp of padding on every side.
        int pad = (int) SimpleTooltipUtils.dpToPx(6);
        text.setPadding(pad, pad, pad, pad);
        text.setText(item.getTitle());
        itemsLayout.addView(text);
    }

    public List<ActionItem> getActionItems() {
        // Returns the live list, so changes the caller makes affect this popup.
        return actionItems;
    }

    public String getTag() {
        return tag;
    }

    public boolean isGameOver() {
        return isGameOver;
    }

    /** Shows the popup centred above the anchor. */
    public void show(View anchor, String tag) {
        // An anchor with no window token is not attached to a window, so the call returns without
        // showing anything.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // The content is measured unconstrained, so its size is known before it is placed.
        itemsLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Example: an anchor at x 300 and width 100 with content 180 wide gives x 260. An anchor
        // top of 500 with content 60 high gives y 440.
        int x = location[0] + anchor.getWidth() / 2 - itemsLayout.getMeasuredWidth() / 2;
        int y = location[1] - itemsLayout.getMeasuredHeight();
        // Near the left or top edge the position is clamped to 0 instead of going negative.
        showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    @Override
    public void dismiss() {
        // An exception from the platform dismiss is printed and swallowed, so the clearing below
        // still runs.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (clearOnDismiss) {
            actionItems.clear();
            itemsLayout.removeAllViews();
        }
    }

    /** Closes the popup and forgets its items. */
    public void cancel() {
        // Clears before dismissing, so cancel forgets the items even when clearOnDismiss is false.
        actionItems.clear();
        itemsLayout.removeAllViews();
        dismiss();
    }
}
