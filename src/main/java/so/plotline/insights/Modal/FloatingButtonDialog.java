/*
 * Builds a small transparent, non-focusable dialog window around an inflated floating button
 * layout and places it on screen. Touches on that layout go to onTouch, which shifts the window's
 * x and y attributes as the finger moves and turns a press that barely moved into a click on the
 * container. The drag position and measured size are static fields, so every instance reads and
 * writes the same saved spot that resetPosition and restorePosition use. showFor replaces any
 * previous instance but does not show the new dialog, so the caller must call show. The cancel
 * link unsubscribes the user and closes the dialog.
 */
package so.plotline.insights.Modal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.ListenerHub;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Plotline;
import so.plotline.insights.PlotlineStyles;
import so.plotline.insights.ViewIds;

/**
 * A draggable floating window whose drag also doubles as a tap target; only one instance is kept
 * at a time through the static field, weakly, so the activity it was made for can go once closed.
 */
public class FloatingButtonDialog extends Dialog implements View.OnTouchListener {
    public static WeakReference<FloatingButtonDialog> instance = new WeakReference<>(null);

    public LinearLayout captureButton;
    public FrameLayout container;
    public Activity activity;
    /**
     * Static, so all instances share this drag tracking point; it holds the last raw screen
     * position seen and is the base for each move delta.
     */
    public static float lastRawX;
    /**
     * Raw position at ACTION_DOWN, kept per instance and compared with the lift position to tell a
     * tap from a drag.
     */
    public float downX, downY;
    public int screenWidth;
    public static int viewWidth;
    public static float lastRawY;
    /**
     * Last dragged or reset window offset, static so a later instance can restorePosition to the
     * spot the previous one was left at.
     */
    public static float savedX;
    public static float savedY;
    public static int viewHeight;
    public int screenHeight;

    /**
     * The window is made transparent and not focusable before the layout is built, so key input
     * stays with the activity beneath it.
     */
    public FloatingButtonDialog(Context context) {
        super(context, PlotlineStyles.plotline_pip_transparent);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The context must be an Activity or this cast throws ClassCastException; buildLayout
        // needs the activity to read the screen size.
        activity = (Activity) context;
        initialize();
    }

    /**
     * Dismisses a still-visible previous dialog and drops the weak reference before making the new
     * one, so at most one instance is tracked; the returned dialog is built and positioned but not
     * yet shown.
     */
    public static FloatingButtonDialog showFor(Context context) {
        FloatingButtonDialog previous = instance.get();
        if (previous != null) {
            if (previous.isShowing()) {
                previous.dismiss();
            }
            instance.clear();
        }

        FloatingButtonDialog dialog = new FloatingButtonDialog(context);
        instance = new WeakReference<>(dialog);
        return dialog;
    }

    /**
     * False when no dialog was made or the last one has been garbage collected, since only a weak
     * reference is held; a dismissed dialog that is still referenced still counts.
     */
    public static boolean hasInstance() {
        return instance.get() != null;
    }

    public final void initialize() {
        buildLayout();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for the handled actions keeps the gesture's later MOVE and UP events
        // coming to this listener.
        int eventAction = event.getAction();
        switch (eventAction) {

            case MotionEvent.ACTION_DOWN: {
                // save the X,Y coordinates
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                downX = lastRawX;
                downY = lastRawY;
                break;
            }

            case MotionEvent.ACTION_MOVE:

                // Raw coordinates are truncated to int before the delta is taken, e.g. a last
                // value of 100.0 and a raw value of 107.6 give a move of 7.
                int x = (int) ((int) event.getRawX() - lastRawX);
                int y = (int) ((int) event.getRawY() - lastRawY);

                if (Math.abs(x) > 0 || Math.abs(y)>0) {
                    // calculate the new window params
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // The window offsets are shifted by the finger delta, then the last point is
                    // reset to the truncated raw value so the next delta counts only new movement.
                    params.x += x;
                    params.y += y;

                    getWindow().setAttributes(params);

                    // save the X,Y coordinates
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();

                    // The new offsets are kept so that restorePosition can put a later window at
                    // the same spot.
                    savedX = params.x;
                    savedY = params.y;
                }

                break;

            case MotionEvent.ACTION_UP:
                float xDiff = event.getRawX() - downX;
                float yDiff = event.getRawY() - downY;

                // was there no movement between DOWN and UP?
                if (Math.abs(xDiff) < 10 && Math.abs(yDiff) < 10) {
                    // A tap is a lift under 10 px from the down point on both axes, e.g. down
                    // (200,300) and up (205,308) clicks, while up (215,300) is a drag; the click
                    // result is returned.
                    return container.performClick();
                }
                break;

            default: {
                // Other actions, such as cancel, go to the dialog's own touch handling, and its
                // result is returned.
                return super.onTouchEvent(event);
            }

        }

        return true;
    }

    public void moveWindowTo(int x, int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        params.y = y;
        getWindow().setAttributes(params);
    }
    
    /**
     * Parks the window at the left edge, vertically centred and then raised 250 px, e.g. screen
     * 2000 and view 200 give y = 1800 / 2 - 250 = 650.
     */
    public void resetPosition() {
        int x = 0;
        savedX = x;
        savedY = ((screenHeight - viewHeight) / (float) 2) - 250;
        moveWindowTo((int) x, (int) savedY);
    }

    /**
     * Re-applies the static saved offsets, which are zero until a drag or reset sets them.
     */
    public void restorePosition() {
        moveWindowTo((int) savedX, (int) savedY);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return container.findViewById(id);
    }

    public final void buildLayout() {
        // Get the screen dimensions
        screenHeight = FlowViewUtils.getWindowHeight(activity, 0);
        screenWidth = FlowViewUtils.getWindowWidth(activity, 0);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Not cancelable, so neither a back press nor an outside tap closes the dialog; only
        // dismiss does, as the cancel link calls it.
        setCancelable(false);

        View popupLayout = inflater.inflate(LayoutIds.plotline_floating_button_layout, null);
        // set layout params
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);


        // Create a container to host the floating button view
        container = new FrameLayout(getContext());
        container.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        // Set the layout params to adjust to the content
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Gravity is cleared before the window's x and y offsets are set below.
        layoutParams.gravity = Gravity.NO_GRAVITY;
        getWindow().setAttributes(layoutParams);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Add the inflated view to the container
        popupLayout.setOnTouchListener(this);
        container.addView(popupLayout);
        // Measuring with unspecified specs gives the layout's natural size before it is shown; the
        // static height and width then drive the starting y and resetPosition.
        container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        viewHeight = container.getMeasuredHeight();
        viewWidth = container.getMeasuredWidth();

        // Set the container as the content view for the dialog
        setContentView(container);

        // Starts at the left edge, vertically centred, e.g. screen 2000 and view 201 give 1000 -
        // 100 = 900 with integer division.
        moveWindowTo(0, (screenHeight/2) - (viewHeight/2));
        
        captureButton = popupLayout.findViewById(ViewIds.plotlinefloatingbutton_capture_button);
        TextView cancelButton = popupLayout.findViewById(ViewIds.plotlinefloatingbutton_cancel_button);
        // Adds the underline flag while keeping the existing paint flags.
        cancelButton.setPaintFlags(cancelButton.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel removes the capture user on the backend, marks Plotline as not
                // subscribed, notifies the registered listeners, then closes this dialog.
                BackendApi.removePageCaptureUser();
                Plotline.getInstance().setSubscribed(false);
                ListenerHub.getInstance().notifyListeners();
                dismiss();

            }
        });
    }
}
