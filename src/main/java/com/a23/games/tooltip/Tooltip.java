/*
 * TooltipBuilder collects the settings, and show() turns them into a PopupWindow. show() inflates
 * a layout or builds a plain TextView, applies the text, colours and background, then measures the
 * content. It centres the popup horizontally on the anchor, above or below it, and may schedule an
 * automatic dismiss. The Tooltip keeps the builder itself, so every show() reads the builder's
 * current values.
 */
package com.a23.games.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small popup with a text that points at an anchor view: above it for Gravity.TOP, below it
 * otherwise. Built with TooltipBuilder; it can close itself after a duration and on touches.
 */
public class Tooltip {

    private final TooltipBuilder builder;
    private PopupWindow popupWindow;
    /**
     * Bound to the main looper, so the automatic dismiss always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable instance, which lets removeCallbacks cancel exactly the pending dismiss.
     */
    private final Runnable dismissRunnable = this::dismiss;

    private Tooltip(TooltipBuilder builder) {
        this.builder = builder;
    }

    public String getTag() {
        return builder.tag;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show() {
        // Does nothing without an anchor or while already shown. After a dismiss, show() builds a
        // fresh PopupWindow.
        if (builder.anchorView == null || isShowing()) {
            return;
        }
        View content;
        TextView textView;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null, false);
            // If the id does not lead to a TextView, the layout is shown without the tooltip text.
            View found = content.findViewById(builder.textViewId);
            textView = found instanceof TextView ? (TextView) found : null;
        } else {
            textView = new TextView(builder.context);
            // The built-in TextView gets 8dp padding on every side.
            int pad = (int) ViewUtils.dpToPx(8);
            textView.setPadding(pad, pad, pad, pad);
            content = textView;
        }
        if (textView != null) {
            textView.setText(builder.text);
            if (builder.textColor != null) {
                textView.setTextColor(builder.textColor);
            }
        }
        // The resource is set first so that a colour given as well tints it instead of replacing
        // it.
        if (builder.backgroundResource != 0) {
            content.setBackgroundResource(builder.backgroundResource);
        }
        if (builder.backgroundColor != null) {
            if (content.getBackground() != null) {
                // mutate() gives this view its own copy of the drawable state, so other views
                // using the same resource are not tinted too.
                content.getBackground().mutate().setTint(builder.backgroundColor);
            } else {
                content.setBackgroundColor(builder.backgroundColor);
            }
        }
        if (builder.dismissOnInsideTouch) {
            content.setOnClickListener(v -> dismiss());
        }
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        // A transparent window background, so only the content's own background is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchable(true);
        if (!builder.animated) {
            // Animation style 0 turns off the popup's enter and exit animations.
            popupWindow.setAnimationStyle(0);
        }
        // Measured before showing because the position needs the content's width and height.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        RectF anchor = ViewUtils.getRectInWindow(builder.anchorView);
        // Example: an anchor with centre x 200 and content 120 wide give x = 140. With TOP
        // gravity, an anchor top of 500 and a height of 80 give y = 420. Any other gravity places
        // the top edge at the anchor's bottom.
        int x = (int) (anchor.centerX() - content.getMeasuredWidth() / 2f);
        int y = builder.gravity == Gravity.TOP
                ? (int) (anchor.top - content.getMeasuredHeight())
                : (int) anchor.bottom;
        // Negative positions are clamped to 0, so the popup never starts above or left of the
        // window. The right and bottom edges are not clamped.
        popupWindow.showAtLocation(builder.anchorView, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        // Duration is in milliseconds. A value of 0 or less keeps the popup until it is dismissed.
        if (builder.duration > 0) {
            handler.postDelayed(dismissRunnable, builder.duration);
        }
    }

    public void dismiss() {
        // Cancelling first keeps an old timer from closing a tooltip shown again later. The method
        // can safely be called more than once.
        handler.removeCallbacks(dismissRunnable);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Collects the tooltip's settings; both the plain and the set-prefixed names are used by
     * callers.
     */
    public static class TooltipBuilder {
        private final Context context;
        private final String tag;
        private View anchorView;
        private CharSequence text = "";
        /**
         * Only Gravity.TOP places the popup above the anchor; every other value places it below.
         */
        private int gravity = Gravity.BOTTOM;
        private boolean animated = true;
        private boolean transparentOverlay = true;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal;
        private boolean focusable;
        /**
         * A value of 0 means no custom layout, and the built-in TextView is used.
         */
        private int layoutRes;
        private int textViewId;
        private long duration;
        private int backgroundResource;
        /**
         * Null means "not set". A boxed type is needed because 0 is itself a valid colour.
         */
        private Integer backgroundColor;
        private Integer textColor;
        private int arrowColor;

        public TooltipBuilder(Context context, String tag) {
            this.context = context;
            this.tag = tag;
        }

        public TooltipBuilder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public TooltipBuilder setAnchorView(View anchorView) {
            return anchorView(anchorView);
        }

        public TooltipBuilder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public TooltipBuilder setText(CharSequence text) {
            return text(text);
        }

        public TooltipBuilder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TooltipBuilder setGravity(int gravity) {
            return gravity(gravity);
        }

        public TooltipBuilder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public TooltipBuilder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public TooltipBuilder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public TooltipBuilder setDismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            return dismissOnOutsideTouch(dismissOnOutsideTouch);
        }

        public TooltipBuilder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public TooltipBuilder setDismissOnInsideTouch(boolean dismissOnInsideTouch) {
            return dismissOnInsideTouch(dismissOnInsideTouch);
        }

        public TooltipBuilder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public TooltipBuilder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public TooltipBuilder contentView(int layoutRes, int textViewId) {
            this.layoutRes = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        public TooltipBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public TooltipBuilder backgroundResource(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }

        public TooltipBuilder setBackgroundResource(int backgroundResource) {
            return backgroundResource(backgroundResource);
        }

        public TooltipBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public TooltipBuilder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public TooltipBuilder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TooltipBuilder setTextColor(int textColor) {
            return textColor(textColor);
        }

        /**
         * The tooltip shares this builder rather than copying it, so later builder calls affect
         * the next show().
         */
        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
