/*
 * Shows a FlowStep's modal view in a transparent dialog and lets an embedded WebView receive
 * touches directly. create sets the model and listener before setContent, because setContent reads
 * the model's layout styles for the background and dismisses the dialog when no model is set.
 * After the content is attached, the first WebView inside it is found and its on-screen rectangle
 * is captured in a posted callback. dispatchTouchEvent then sends any touch inside that rectangle
 * to the WebView in the WebView's own coordinates. Cancelling the dialog reports the step to the
 * listener.
 */
package so.plotline.insights.FlowViews.ModalView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import so.plotline.insights.ElementViewFinder;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.PlotlineStyles;
import so.plotline.insights.ViewIds;

public class ModalDialog extends Dialog {
    /**
     * The first WebView found inside the content, or null when the content has none; set by
     * setContent.
     */
    public WebView webView;
    public FlowStep model;
    public ElementViewFinder.ActionCallback listener;
    /**
     * Screen-space rectangle of webView, filled in by updateBounds once the view has been laid
     * out.
     */
    public RectF bounds;

    public ModalDialog(@NonNull Context context) {
        super(context, PlotlineStyles.plotline_dialog_transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutIds.plotline_dialog_layout, null);
        setContentView(view);

        // Runs on cancellation only, not on a plain dismiss() or dismissSafely() call.
        setOnCancelListener(this::onDialogCancel);
    }

    /**
     * Depth-first, pre-order search. A view that is itself a WebView is returned at once;
     * otherwise children are searched in index order and the first match in any subtree wins.
     * Returns null when none is found.
     */
    public static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView result = findWebView(group.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the builder produces no view, and the dialog created here is then never
     * shown. The model is set before setContent because setContent reads it.
     */
    public static ModalDialog create(Activity activity, FlowStep model, ElementViewFinder.ActionCallback listener) {
        ModalDialog dialog = new ModalDialog(activity);
        dialog.setModel(model);
        dialog.setListener(listener);
        View view = FlowViewBuilder.createModalView(activity, model, listener);

        if (view == null) {
            return null;
        }

        dialog.setContent(view);

        return dialog;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Until updateBounds has run, bounds is null and this check throws. The catch lets the
        // event fall through to normal dialog dispatch instead.
        try {
            // Forward touches inside the web view's on-screen bounds directly to it
            if (this.webView != null
                    && bounds.contains(ev.getRawX(), ev.getRawY())) {

                // The copy is moved from raw screen coordinates into the WebView's own space. A
                // touch at raw (300, 900) with bounds starting at (100, 400) arrives at (200,
                // 500). Recycling returns the copy to the MotionEvent pool, and the original event
                // is left untouched.
                MotionEvent local = MotionEvent.obtain(ev);
                local.setLocation(ev.getRawX() - bounds.left, ev.getRawY() - bounds.top);
                boolean handled = webView.dispatchTouchEvent(local);
                local.recycle();
                return handled;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Calls dismiss() and logs any exception it throws instead of propagating it.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onDialogCancel(DialogInterface dialog) {
        if (this.listener != null) {
            // Reports the cancelled step by its stepId, with the remaining values null and the
            // final flag true. model must be set whenever a listener is.
            listener.onAction(this.model.stepId, null, null, null, null, false, true);
        }
    }

    public void setModel(FlowStep model) {
        this.model = model;
    }

    public void setListener(ElementViewFinder.ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Posted from setContent so it runs after layout, when getLocationOnScreen, width and height
     * reflect the real position. For example, a 600x400 view at (100, 400) gives bounds (100, 400,
     * 700, 800).
     */
    public final void updateBounds() {
        try {
            int[] location = new int[2];
            webView.getLocationOnScreen(location);
            bounds = new RectF(
                    location[0],
                    location[1],
                    location[0] + webView.getWidth(),
                    location[1] + webView.getHeight()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContent(View contentView) {
        // The content view is appended to this root layout, which also carries the background.
        LinearLayout root = findViewById(ViewIds.ll_dialog_layout);

        if (this.model != null) {
            if (StudyStyleHelper.isValidHexColor(this.model.layout.styles.bgColor)) {
                root.setBackgroundColor(Color.parseColor(this.model.layout.styles.bgColor));
            }

            // The rounded drawable replaces the plain color set above. Corners are rounded only
            // when bgColor is also a valid hex value.
            if (this.model.layout.styles.borderRadius != 0
                    && StudyStyleHelper.isValidHexColor(this.model.layout.styles.bgColor)) {
                // RoundRectShape takes an x and a y radius for each of the four corners, so all
                // eight entries get the same pixel value. For example, borderRadius 12 puts
                // dpToPx(12) on every corner.
                float[] radius = new float[8];
                float val = FlowViewUtils.dpToPx(this.model.layout.styles.borderRadius);
                for (int j = 0; j < 8; j++) {
                    radius[j] = val;
                }
                // Create rounded background
                ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radius, null, null));
                // Set color
                drawable.getPaint().setColor(Color.parseColor(this.model.layout.styles.bgColor));

                root.setBackground(drawable);
            }

            root.addView(contentView);

            this.webView = findWebView(contentView);
            if (this.webView != null) {
                // Posting defers measurement until the WebView has been laid out; measuring now
                // would give a zero size.
                webView.post(this::updateBounds);
            }
        } else {
            // Without a model there are no styles to apply, so the dialog is closed instead of
            // showing bare content.
            dismissSafely();
        }
    }
}
