/*
 * Shows a full-screen popup over the resumed activity, with a loader image centred on a background
 * colour taken from the config, fading in over 200 ms. The constructor resolves the activity and
 * builds the content; show attaches the popup to that activity's decor view and then schedules the
 * timed close. Every dismiss is posted to the main looper and ends in dismissSafely, which calls
 * the base dismiss and prints and drops any exception. If no activity resolves, no content is
 * built and show returns without doing anything.
 */
package so.plotline.insights.Modal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Models.LoaderConfig;
import so.plotline.insights.Plotline;
import so.plotline.insights.Track;

public class ModalPopup extends PopupWindow {

    public final LoaderConfig config;
    public Context context;
    public Handler handler;
    public View content;


    /**
     * The window is created from the SDK's current activity, while the content and show use the
     * activity that Track resolves. initContent must run before show so that the popup has a
     * content view.
     */
    public ModalPopup(LoaderConfig conf) {
        super(Plotline.getInstance().getCurrentActivity());
        this.config = conf;
        this.handler = new Handler(Looper.getMainLooper());
        context = Track.resolveResumedActivity(null);
        initContent(context);
    }

    /**
     * Calls the base dismiss directly. Going through the overridden dismiss would only post
     * another task.
     */
    public final void dismissSafely() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initContent(Context context) {
        // A null context leaves content null, and show also returns early on the same null.
        if (context == null) return;
        try {
            content = new FrameLayout(context);

            // Color.parseColor throws IllegalArgumentException on a malformed colour string. The
            // catch below then skips the rest of the setup, including setContentView.
            content.setBackgroundColor(Color.parseColor(config.loaderBackgroundColor));

            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(content);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // MATCH_PARENT in both dimensions plus a focusable window that ignores outside touches
            // keeps input on the loader while it is shown.
            setFocusable(true);
            setOutsideTouchable(false);

            // With clipping off, PopupWindow may place the window beyond the screen bounds, so the
            // background can cover the whole display.
            setClippingEnabled(false);

            ImageView loaderImage = new ImageView(context);
            // loaderWidth is in dp and is converted to pixels. The height follows the image, and
            // Gravity.CENTER centres it in the frame.
            loaderImage.setLayoutParams(new FrameLayout.LayoutParams((int) FlowViewUtils.dpToPx(config.loaderWidth), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            FlowViewUtils.loadImage(config.loaderUrl, context, loaderImage);
            ((FrameLayout) content).addView(loaderImage);
            // Content starts fully transparent and animates to opaque over 200 ms.
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(200).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting makes dismiss callable from any thread. The window is removed later, on the main
     * thread, not before this method returns.
     */
    @Override
    public void dismiss() {
        ModalPopup self = this;
        new Handler(Looper.getMainLooper()).post(() -> self.dismissSafely());
    }



    public final void closeNow() {
            dismiss();
    }



    /**
     * loaderMaxDuration is passed to postDelayed as milliseconds. Zero or a negative value
     * schedules nothing, and the popup then stays until dismissed elsewhere.
     */
    public final void scheduleAutoDismiss() {
        try {
            if (config.loaderMaxDuration > 0) {
                ModalPopup self = ModalPopup.this;
                handler.postDelayed(() -> self.closeNow(), config.loaderMaxDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        try {
            if(context == null)
                return;
            // The cast requires the resolved context to be an Activity. If the cast or
            // showAtLocation throws, the catch skips scheduleAutoDismiss.
            showAtLocation(((Activity) context).getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);

            // Runs only after showAtLocation succeeds. For example, a loaderMaxDuration of 3000
            // closes the popup three seconds after it is shown.
            scheduleAutoDismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
