/*
 * Shows a popup tooltip beside an anchor view. The Builder collects options, and the constructor
 * builds a LinearLayout holding the content (an inflated layout or a plain white TextView) plus an
 * arrow ImageView. prepare() creates the PopupWindow lazily. show() measures the container,
 * computes a screen position from gravity and margin, and registers the tooltip in a static tag
 * map shared by all instances and in an optional caller-owned list. dismiss() marks the tooltip
 * dismissed and closes the window. The window's dismiss callback, onDismiss, then removes it from
 * the map and the list and notifies the listener.
 */
package com.pelnetec.game.components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnetec.game.uiutils.SimpleTooltipUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A tooltip next to an anchor view: a popup window holding the tooltip layout (or a plain text
 * view) and an arrow pointing at the anchor. Shown tooltips are kept by tag so that screens can
 * find and close them; tooltips that were dismissed by the caller can be shown again from a list.
 */
public class SimpleTooltip implements PopupWindow.OnDismissListener {

    /**
     * Called from onDismiss after the tag map and list have been updated, however the window was
     * closed.
     */
    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    /**
     * Maps a tag to the tooltip most recently shown with it; a later show() under the same tag
     * replaces the entry. Entries are removed only while they still point to the closing instance,
     * so an older tooltip closing does not drop a newer one.
     */
    private static final Map<String, SimpleTooltip> SHOWN_BY_TAG = new HashMap<>();

    private final Context context;
    private final View anchorView;
    /**
     * The same list object the Builder filled, since Builder.anchorView appends each anchor to it.
     * Tooltips built from one Builder share it.
     */
    private final ArrayList<View> anchorViews;
    private final int gravity;
    private final boolean showArrow;
    private final boolean transparentOverlay;
    /**
     * Gap in pixels between the anchor and the container, from a dimension resource; 0 when not
     * set.
     */
    private final float margin;
    private final float padding;
    private final String tooltipId;
    private final String tableId;
    private final View contentView;
    private final ImageView arrowView;
    private final LinearLayout container;
    private final TextView textView;
    /**
     * Null until prepare(). isShowing and dismiss check for null, so both work on a tooltip that
     * was never shown.
     */
    private PopupWindow popupWindow;
    private OnDismissListener onDismissListener;
    private boolean dismissOnInsideTouch;
    private boolean dismissOnOutsideTouch;
    /**
     * Outside touches close the tooltip only while both this and dismissOnOutsideTouch are true.
     */
    private boolean cancelable = true;
    private boolean autoDismiss;
    /**
     * Set by dismiss() and cleared by show(). If the window closes without going through
     * dismiss(), this stays false, so the tooltip stays in tooltipList and showAgain shows it
     * again.
     */
    private boolean dismissed;
    private String tag;
    private String tooltipTag;
    private String tooltipType;
    private String tooltipName;
    private String tooltipKey;
    private String identifier;
    /**
     * Caller-owned list. show() adds this tooltip once, and onDismiss removes it only after an
     * explicit dismiss().
     */
    private List<SimpleTooltip> tooltipList;

    private SimpleTooltip(Builder builder) {
        this.context = builder.context;
        this.anchorView = builder.anchorView;
        this.anchorViews = builder.anchorViews;
        this.gravity = builder.gravity;
        this.showArrow = builder.showArrow;
        this.transparentOverlay = builder.transparentOverlay;
        this.dismissOnInsideTouch = builder.dismissOnInsideTouch;
        this.dismissOnOutsideTouch = builder.dismissOnOutsideTouch;
        this.margin = builder.margin;
        this.padding = builder.padding;
        this.tooltipId = builder.tooltipId;
        this.tableId = builder.tableId;
        this.onDismissListener = builder.onDismissListener;

        // A non-zero layout is inflated with no parent, so layout_ attributes on its root are not
        // applied. If textViewId is 0 or names a view that is not a TextView, textView stays null
        // and every text setter is ignored.
        if (builder.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(builder.layoutRes, null, false);
            View text = builder.textViewId != 0 ? contentView.findViewById(builder.textViewId) : null;
            textView = text instanceof TextView ? (TextView) text : null;
        } else {
            // The fallback text view uses backgroundColor, which arrowColor also sets (black by
            // default), so its background matches the drawn arrow.
            textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(builder.backgroundColor);
            contentView = textView;
        }
        // A null builder text leaves whatever text the inflated layout already has.
        if (textView != null && builder.text != null) {
            textView.setText(builder.text);
        }
        // Truncated to whole pixels, e.g. 10.7 becomes 10, and applied equally to all four sides
        // of the content only, not to the arrow.
        int pad = (int) padding;
        contentView.setPadding(pad, pad, pad, pad);

        arrowView = new ImageView(context);
        // A supplied drawable replaces the triangle entirely. Otherwise the triangle points
        // opposite the placement, e.g. gravity BOTTOM draws it pointing up toward the anchor.
        arrowView.setImageDrawable(builder.arrowDrawable != null ? builder.arrowDrawable
                : new ArrowDrawable(builder.arrowColor, arrowDirection(gravity)));
        // The arrow is a fixed square: 12 passed through SimpleTooltipUtils.dpToPx and truncated
        // to int.
        int arrowSize = (int) SimpleTooltipUtils.dpToPx(12);
        container = new LinearLayout(context);
        // Stacked vertically for TOP, BOTTOM and CENTER. For START, END, LEFT, RIGHT and any other
        // value, the container lays out side by side.
        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM || gravity == Gravity.CENTER;
        container.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowSize, arrowSize);
        // A hidden arrow is still added, but as GONE it takes no space, so the child order stays
        // the same either way.
        arrowView.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        // The arrow sits on the side that faces the anchor.
        if (gravity == Gravity.BOTTOM || gravity == Gravity.END || gravity == Gravity.RIGHT) {
            // For BOTTOM the arrow sits above the content pointing up. For END or RIGHT it sits
            // left of the content pointing left.
            container.addView(arrowView, arrowParams);
            container.addView(contentView);
        } else {
            container.addView(contentView);
            container.addView(arrowView, arrowParams);
        }
        // dismissOnInsideTouch is read at click time, so setDismissOnTouch after build still takes
        // effect.
        container.setOnClickListener(v -> {
            if (dismissOnInsideTouch) {
                dismiss();
            }
        });
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears the map when the container leaves its window, even if onDismiss never
                // ran, but only if the entry is still this instance.
                if (tag != null && SHOWN_BY_TAG.get(tag) == SimpleTooltip.this) {
                    SHOWN_BY_TAG.remove(tag);
                }
            }
        });
    }

    /**
     * Turns placement into arrow direction. For example, START or LEFT gives END, so a tooltip
     * left of the anchor points right. TOP, CENTER and any unlisted value give BOTTOM. LEFT and
     * START are different constants, hence both cases.
     */
    private static int arrowDirection(int gravity) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return Gravity.TOP;
            case Gravity.START:
            case Gravity.LEFT:
                return Gravity.END;
            case Gravity.END:
            case Gravity.RIGHT:
                return Gravity.START;
            default:
                return Gravity.BOTTOM;
        }
    }

    /** Builds the window on first use; show() calls it too. */
    public void prepare() {
        // Runs once; later changes to cancelable or outside touch reach the window through their
        // setters.
        if (popupWindow != null) {
            return;
        }
        // Not focusable, so the popup does not take key focus from the screen behind it.
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With clipping off, the window may extend past the screen. Only the left and top edges
        // are kept on screen, by the clamp in show().
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(dismissOnOutsideTouch && cancelable);
        popupWindow.setTouchInterceptor((v, event) -> {
            // ACTION_OUTSIDE arrives only when the window is outside-touchable, and both fields
            // are read again at event time. It is consumed after dismissing. Every other event
            // returns false, so the container's click handling still runs.
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE && dismissOnOutsideTouch && cancelable) {
                dismiss();
                return true;
            }
            return false;
        });
        // Every close of the window, through dismiss() or otherwise, ends in onDismiss below.
        popupWindow.setOnDismissListener(this);
    }

    public void show() {
        // showAtLocation needs the anchor's window token. Without an anchor, or with one not yet
        // attached, show() returns early and nothing is added to the map or list.
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        prepare();
        // Cleared so that an explicit show() after dismiss() counts as shown again, including for
        // showAgain and list removal.
        dismissed = false;
        // Measured with no size limits so that the measured width and height reflect the content
        // before the window exists, which the placement below needs.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        RectF anchor = SimpleTooltipUtils.getViewRectOnScreen(anchorView);
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        float x;
        float y;
        // Example: BOTTOM with an anchor spanning x 100 to 300, bottom 500, width 120 and margin 8
        // gives x = 200 - 60 = 140 and y = 508. The default case places the tooltip above: anchor
        // top 400 and height 50 give y = 342.
        switch (gravity) {
            case Gravity.BOTTOM:
                x = anchor.centerX() - width / 2f;
                y = anchor.bottom + margin;
                break;
            case Gravity.START:
            case Gravity.LEFT:
                x = anchor.left - width - margin;
                y = anchor.centerY() - height / 2f;
                break;
            case Gravity.END:
            case Gravity.RIGHT:
                x = anchor.right + margin;
                y = anchor.centerY() - height / 2f;
                break;
            case Gravity.CENTER:
                x = anchor.centerX() - width / 2f;
                y = anchor.centerY() - height / 2f;
                break;
            default:
                x = anchor.centerX() - width / 2f;
                y = anchor.top - height - margin;
                break;
        }
        // With NO_GRAVITY, x and y are offsets from the screen's top-left. Values are truncated,
        // and negatives become 0 (e.g. -30 becomes 0); the right and bottom edges are not limited.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, Math.max(0, (int) x), Math.max(0, (int) y));
        if (tag != null) {
            // Uses the tag held now. Set it before show(), because onDismiss and the detach
            // listener remove using the tag held when they run.
            SHOWN_BY_TAG.put(tag, this);
        }
        if (tooltipList != null && !tooltipList.contains(this)) {
            tooltipList.add(this);
        }
    }

    public void dismiss() {
        // Set before closing so that onDismiss, triggered by the window closing, sees it and
        // removes the tooltip from tooltipList. Calling this on a tooltip that is not showing
        // still marks it, so showAgain skips it.
        dismissed = true;
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss() {
        if (tag != null && SHOWN_BY_TAG.get(tag) == this) {
            SHOWN_BY_TAG.remove(tag);
        }
        // Only an explicit dismiss() takes the tooltip out of the list. Any other close keeps it
        // there for showAgain.
        if (tooltipList != null && dismissed) {
            tooltipList.remove(this);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    /** Shows again the tooltips of the list that are no longer on screen and were not closed by the user. */
    public void showAgain(ArrayList<SimpleTooltip> tooltips) {
        if (tooltips == null) {
            return;
        }
        // Iterates a copy because show() may add to tooltipList, which can be this same list.
        // Instance state is not used, so any tooltip can call it for a whole list.
        for (SimpleTooltip tooltip : new ArrayList<>(tooltips)) {
            // Showing tooltips and dismissed ones are skipped. show() still does nothing when an
            // anchor has no window token.
            if (!tooltip.isShowing() && !tooltip.isDismissed()) {
                tooltip.show();
            }
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public static SimpleTooltip findByTag(String tag) {
        return SHOWN_BY_TAG.get(tag);
    }

    public static boolean isShowingByTag(String tag) {
        SimpleTooltip tooltip = SHOWN_BY_TAG.get(tag);
        return tooltip != null && tooltip.isShowing();
    }

    /** Closes every shown tooltip whose tag starts with the prefix. */
    public static void dismissByTagPrefix(String prefix) {
        // Iterates a copy because each dismiss() triggers onDismiss, which removes entries from
        // SHOWN_BY_TAG during the loop. An empty prefix matches every tag, and a null prefix
        // throws NullPointerException from startsWith.
        Iterator<Map.Entry<String, SimpleTooltip>> it = new HashMap<>(SHOWN_BY_TAG).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, SimpleTooltip> entry = it.next();
            if (entry.getKey().startsWith(prefix)) {
                entry.getValue().dismiss();
            }
        }
    }

    public View findViewById(int id) {
        // Searches only the content view, not the arrow or the container.
        return contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    public View getAnchorView() {
        return anchorView;
    }

    public ArrayList<View> getAnchorViews() {
        return anchorViews;
    }

    /** The activity the tooltip is shown in. */
    public Activity getActivity() {
        // Unwraps ContextWrapper layers until an Activity appears. Returns null for a context
        // chain without one, such as an application context.
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public String getTooltipId() {
        return tooltipId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setCancelable(boolean cancelable) {
        // Both the live window and the touch interceptor, which reads the field at event time,
        // pick up the change.
        this.cancelable = cancelable;
        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(dismissOnOutsideTouch && cancelable);
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnInsideTouch = dismissOnTouch;
    }

    public void setDismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
        this.dismissOnOutsideTouch = dismissOnOutsideTouch;
        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(dismissOnOutsideTouch && cancelable);
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTooltipTag(String tooltipTag) {
        this.tooltipTag = tooltipTag;
    }

    public String getTooltipTag() {
        return tooltipTag;
    }

    public void setTooltipType(String tooltipType) {
        this.tooltipType = tooltipType;
    }

    public String getTooltipType() {
        // Falls back to the id given in Builder.contentView when no type was set; both may be
        // null.
        return tooltipType != null ? tooltipType : tooltipId;
    }

    public void setTooltipName(String tooltipName) {
        this.tooltipName = tooltipName;
    }

    public String getTooltipName() {
        return tooltipName;
    }

    public void setTooltipKey(String tooltipKey) {
        this.tooltipKey = tooltipKey;
    }

    public String getTooltipKey() {
        return tooltipKey;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The list that keeps this tooltip while it is shown (for showAgain). */
    public void setTooltipList(List<SimpleTooltip> tooltipList) {
        this.tooltipList = tooltipList;
    }

    /** The player this tooltip was last shown to (markShown); markDismissed clears it for that player. */
    private String shownToPlayer;

    public void markShown(String playerName) {
        this.shownToPlayer = playerName;
    }

    public void markDismissed(String playerName) {
        // A null name, or a name other than the recorded one, leaves the record unchanged.
        if (playerName != null && playerName.equals(shownToPlayer)) {
            this.shownToPlayer = null;
        }
    }

    public String getShownToPlayer() {
        return shownToPlayer;
    }

    /**
     * Defaults: placed below the anchor, arrow shown, closing on inside and outside touch, and a
     * black arrow and text background. Only the values the tooltip constructor reads affect the
     * result.
     */
    public static class Builder {
        private final Context context;
        private final ArrayList<View> anchorViews;
        private View anchorView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private boolean showArrow = true;
        private boolean overlayMatchParent;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        private boolean modal;
        private boolean animated;
        private long animationDuration;
        private boolean transparentOverlay = true;
        private float animationPadding;
        private float padding;
        private float margin;
        private int layoutRes;
        private int textViewId;
        private String tooltipId;
        private String tableId;
        private int arrowColor = Color.BLACK;
        private int backgroundColor = Color.BLACK;
        private Drawable arrowDrawable;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            // Uses a fresh list, so anchors added through this Builder are not shared with any
            // caller.
            this(context, new ArrayList<>());
        }

        public Builder(Context context, ArrayList<View> anchorViews) {
            this.context = context;
            this.anchorViews = anchorViews;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            // Each call appends to the list, so calling twice leaves both views listed while only
            // the last becomes the anchor. Null is not added.
            if (anchorViews != null && anchorView != null) {
                anchorViews.add(anchorView);
            }
            return this;
        }

        /** The text; a null text keeps the one set before. */
        public Builder text(CharSequence text) {
            if (text != null) {
                this.text = text;
            }
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder showArrow(boolean showArrow) {
            this.showArrow = showArrow;
            return this;
        }

        public Builder overlayMatchParent(boolean overlayMatchParent) {
            this.overlayMatchParent = overlayMatchParent;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder animationDuration(long animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder animationPadding(float animationPadding) {
            this.animationPadding = animationPadding;
            return this;
        }

        public Builder padding(int dimenRes) {
            // Takes a dimension resource id, not pixels. getDimension converts it to pixels and
            // throws Resources.NotFoundException for an unknown id.
            this.padding = context.getResources().getDimension(dimenRes);
            return this;
        }

        public Builder margin(int dimenRes) {
            this.margin = context.getResources().getDimension(dimenRes);
            return this;
        }

        /** The tooltip layout, the id of its text view, and the tooltip's id. */
        public Builder contentView(int layoutRes, int textViewId, String tooltipId) {
            // A layoutRes of 0 selects the plain TextView. A textViewId of 0 means the inflated
            // layout has no text view the tooltip controls.
            this.layoutRes = layoutRes;
            this.textViewId = textViewId;
            this.tooltipId = tooltipId;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            // Also sets the fallback text view's background, so the arrow and content share one
            // colour.
            this.backgroundColor = arrowColor;
            return this;
        }

        public Builder arrowDrawable(Drawable arrowDrawable) {
            this.arrowDrawable = arrowDrawable;
            return this;
        }

        public Builder tableId(String tableId) {
            this.tableId = tableId;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public SimpleTooltip build() {
            // Each call inflates a new content view and creates a new tooltip. Tooltips built from
            // the same Builder share its anchorViews list.
            return new SimpleTooltip(this);
        }
    }

    /** A filled triangle pointing in the given direction. */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int direction;

        ArrowDrawable(int color, int direction) {
            paint.setColor(color);
            this.direction = direction;
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws from the origin at the full bounds size. The ImageView gives it the square
            // arrow size, e.g. a 36px square for TOP gives the points (0,36), (18,0), (36,36),
            // with the tip at the top middle.
            float w = getBounds().width();
            float h = getBounds().height();
            Path path = new Path();
            switch (direction) {
                case Gravity.TOP:
                    path.moveTo(0, h);
                    path.lineTo(w / 2, 0);
                    path.lineTo(w, h);
                    break;
                case Gravity.START:
                    path.moveTo(w, 0);
                    path.lineTo(0, h / 2);
                    path.lineTo(w, h);
                    break;
                case Gravity.END:
                    path.moveTo(0, 0);
                    path.lineTo(w, h / 2);
                    path.lineTo(0, h);
                    break;
                default:
                    path.moveTo(0, 0);
                    path.lineTo(w / 2, h);
                    path.lineTo(w, 0);
                    break;
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the triangle leaves the corners of its square transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
