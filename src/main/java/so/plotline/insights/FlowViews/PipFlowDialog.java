/*
 * Shows a flow step as a small floating window over the activity that can be dragged, expanded to
 * fill the screen and collapsed again. The constructor takes the collapsed size and icon settings
 * from the step's video element, builds the content through FlowViewBuilder, and places expand,
 * collapse and close icons over it. A tap, fling or icon click calls toggleExpanded, which
 * animates the window's size and position and then applies the full layout for the new state.
 * Touches reach the decor view, where they feed both the gesture detector and the drag logic.
 * Expand, collapse, close and tap actions are reported to the ActionCallback.
 */
package so.plotline.insights.FlowViews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import so.plotline.insights.ElementViewFinder.ActionCallback;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.PlotlineStyles;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.OnAction;
import so.plotline.insights.Models.VideoConfig;

public class PipFlowDialog extends Dialog implements View.OnTouchListener {
    /**
     * Step being shown; the constructor changes its border radius and margins in place.
     */
    public FlowStep model;

    public int screenWidth;
    public int screenHeight;
    /**
     * Corner radius in dp taken from the model; applyCollapsedLayout converts it to pixels for the
     * window background.
     */
    public int cornerRadius;
    /**
     * The four margins are in pixels, converted from the model's dp values in top, right, bottom,
     * left order.
     */
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    public int leftMargin;

    /**
     * Collapsed window size in pixels; applyVideoInfo replaces the 300 defaults when it finds a
     * VIDEO element with nonzero offsets.
     */
    public float baseWidth = 300f;
    public float baseHeight = 300f;
    /**
     * Current state. toggleExpanded flips it as soon as the animation starts, so code that runs
     * later sees the new state.
     */
    public Boolean expanded = false;

    public FrameLayout container;
    public GradientDrawable background;

    public ActionCallback listener;

    /**
     * Space above or below the full-width video when expanded; it is added to the collapse and
     * close icon placement.
     */
    public int verticalOffset = 0;
    /**
     * Last raw touch position, used to turn each ACTION_MOVE into a window offset delta.
     */
    public int lastTouchX;
    public int lastTouchY;
    public int expandIconOffsetX;
    public int expandIconOffsetY;
    public int iconSize;
    public ImageView expandIcon;
    public ImageView closeIcon;
    public ImageView collapseIcon;
    public GestureDetector gestureDetector;
    public View contentView;
    public FlowVideoView2 contentHolder;
    /**
     * Press feedback scale: 1.05 while a finger is down on the collapsed window, otherwise 1.
     */
    public float scale = 1f;
    /**
     * Default config until applyVideoInfo finds a matching video element; the icon URLs and sizes
     * are read from it.
     */
    public VideoConfig videoModel = new VideoConfig();
    /**
     * False when the first child carries a complete click action; then the expand and collapse
     * icons are never added and a tap fires that action instead.
     */
    public boolean controlsEnabled = true;
    public OnAction clickTarget = null;

    public PipFlowDialog(@NonNull Activity context, ActionCallback listener, FlowStep model) {
        super(context, PlotlineStyles.plotline_pip_transparent);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        this.listener = listener;
        this.model = model;

        screenHeight = FlowViewUtils.getScreenHeightPixels();
        screenWidth = FlowViewUtils.getScreenWidthPixels();

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Only the first top-level child is checked; both action and effect must be non-empty to
        // turn the controls off.
        if (model.layout.layouts.size() > 0) {
            this.clickTarget = model.layout.layouts.get(0).onAction;
            if (!clickTarget.action.isEmpty() && !clickTarget.effect.isEmpty()) {
                controlsEnabled = false;
            }
        }

        // The radius and margins are copied into fields and zeroed in the model, so the model
        // passed to createModalView carries none of them. Positioning and rounding are then done
        // on the window itself.
        cornerRadius = model.layout.styles.borderRadius;
        model.layout.styles.borderRadius = 0;

        topMargin = (int) FlowViewUtils.dpToPx(model.layout.margin[0]);
        rightMargin = (int) FlowViewUtils.dpToPx(model.layout.margin[1]);
        bottomMargin = (int) FlowViewUtils.dpToPx(model.layout.margin[2]);
        leftMargin = (int) FlowViewUtils.dpToPx(model.layout.margin[3]);

        model.layout.margin[0] = 0f;
        model.layout.margin[1] = 0f;
        model.layout.margin[2] = 0f;
        model.layout.margin[3] = 0f;

        // Cancelling, for example with back, reports the step with the last two flags false, true.
        setOnCancelListener((DialogInterface dialogInterface) -> {
            if (listener != null) {
                listener.onAction(model.stepId, null, null, null, null, false, true);
            }
        });

        // Must run after screenWidth and screenHeight are set, because verticalOffset is derived
        // from them.
        applyVideoInfo(model.layout);

        container = new FrameLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        container.setLayoutParams(layoutParams);

        // Starts at the collapsed size, which applyVideoInfo may already have changed.
        getWindow().setLayout((int) baseWidth, (int) baseHeight);

        background = new GradientDrawable();
        background.setColor(Color.TRANSPARENT);

        // These three values come from videoModel and are used as given in the createImageView and
        // setSquareWithMargins calls below.
        expandIconOffsetX = (int) FlowViewUtils.dpToPx(videoModel.minPipIconSize);
        expandIconOffsetY = (int) FlowViewUtils.dpToPx(videoModel.maxPipIconSize);

        iconSize = (int) FlowViewUtils.dpToPx(videoModel.pipIconMargin);

        expandIcon = FlowViewUtils.createImageView(
                context,
                videoModel.expandUrl,
                expandIconOffsetX,
                Gravity.TOP | Gravity.RIGHT,
                iconSize,
                iconSize,
                0,
                0
        );

        // The collapse icon is placed lower by verticalOffset, to suit the expanded layout where
        // it is shown.
        collapseIcon = FlowViewUtils.createImageView(
                context,
                videoModel.minimizeUrl,
                expandIconOffsetY,
                Gravity.TOP | Gravity.RIGHT,
                iconSize + verticalOffset,
                iconSize,
                0,
                0
        );

        closeIcon = FlowViewUtils.createImageView(
                context,
                videoModel.closeButtonUrl,
                expandIconOffsetX,
                Gravity.TOP | Gravity.LEFT,
                iconSize,
                0,
                0,
                iconSize
        );

        contentView = FlowViewBuilder.createModalView(context, model, listener);
        contentHolder = FlowViewBuilder.findVideoView(contentView);
        // Without a content view the constructor returns here, leaving the container empty and no
        // icons, content, animations or gesture detector set.
        if (contentView == null) {
            return;
        }

        container.addView(contentView);
        if (expandIcon != null && controlsEnabled) {
            container.addView(expandIcon);
            expandIcon.setOnClickListener(this::onExpandIconClick);
        }

        if (collapseIcon != null && controlsEnabled) {
            container.addView(collapseIcon);
            collapseIcon.setOnClickListener(this::onCollapseIconClick);
        }

        if (closeIcon != null) {
            container.addView(closeIcon);
            // The close icon is added even when controlsEnabled is false and reports the step with
            // flags true, true.
            closeIcon.setOnClickListener(view -> listener.onAction(model.stepId, null, null, null, null, true, true));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setElevation(10.0f);
        }
        // The container must be attached before applyCollapsedLayout, which reads contentView's
        // layout params that addView assigned.
        this.setContentView(container);
        applyCollapsedLayout();

        // The enter and exit animation slides from the side the window is anchored to.
        if (model.layout.alignX.equals("START")) {
            getWindow().getAttributes().windowAnimations = PlotlineStyles.plotline_dialog_animation_left_to_right;
        } else {
            getWindow().getAttributes().windowAnimations = PlotlineStyles.plotline_dialog_animation_right_to_left;
        }

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling only collapses the window; on a collapsed window it does nothing.
                if (expanded) {
                    toggleExpanded();
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // On a collapsed window a tap either expands it or, when the controls are off,
                // sends clickTarget's action. Taps on an expanded window are ignored.
                if (!expanded && controlsEnabled) {
                    toggleExpanded();
                } else if (!expanded && clickTarget != null) {
                    listener.onAction(model.stepId, clickTarget.action, clickTarget.effect, clickTarget.target, clickTarget.platform, true, false);
                }
                return true;
            }
        });
    }

    /**
     * Searches the layout tree depth-first and is true if any VIDEO element has showControls set.
     * Only VIDEO elements have their videoSettings read here.
     */
    public static Boolean hasPlayableVideo(LayoutElement e) {
        if (e.layoutType.equals("VIDEO")) {
            if (e.videoSettings.showControls == true) {
                return true;
            }
        }
        for (LayoutElement le : e.layouts) {
            Boolean res = hasPlayableVideo(le);
            if (res) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null, creating no dialog, when the layout contains a video with controls shown;
     * callers must handle null.
     */
    public static PipFlowDialog create(Activity context, ActionCallback listener, FlowStep model) {
        if (hasPlayableVideo(model.layout)) {
            return null;
        }
        return new PipFlowDialog(context, listener, model);
    }

    /**
     * Invalidates both views and asks for a new layout so the final size and state take effect
     * after an animation.
     */
    public final void refreshViews() {
        contentView.invalidate();
        container.invalidate();
        contentView.requestLayout();
        container.requestLayout();
    }

    public void setWindowY(int y) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.y = y;
        getWindow().setAttributes(params);
    }

    public void setWindowX(int x) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = x;
        getWindow().setAttributes(params);
    }

    /**
     * Resizes the content view along with the window so the content keeps matching the window
     * while it animates.
     */
    public void setWindowWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);

        ViewGroup.LayoutParams cvlp = contentView.getLayoutParams();
        cvlp.width = width;
        contentView.setLayoutParams(cvlp);
    }
    public void setHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);

        ViewGroup.LayoutParams cvlp = contentView.getLayoutParams();
        cvlp.height = height;
        contentView.setLayoutParams(cvlp);
    }

    /**
     * The four update handlers turn each animated integer into a window attribute through the
     * setters above.
     */
    public final void onXAnimationUpdate(ValueAnimator animation) {
        int x = (Integer) animation.getAnimatedValue();
        setWindowX(x);
    }

    public final void onYAnimationUpdate(ValueAnimator animation) {
        int y = (Integer) animation.getAnimatedValue();
        setWindowY(y);
    }

    public final void onWidthAnimationUpdate(ValueAnimator animation) {
        int width = (Integer) animation.getAnimatedValue();
        setWindowWidth(width);
    }
    public final void onHeightAnimationUpdate(ValueAnimator animation) {
        int height = (Integer) animation.getAnimatedValue();
        setHeight(height);
    }

    /**
     * Restores the small corner window. Because gravity is NO_GRAVITY, x and y are offsets from
     * the screen centre. For example, with a screen width of 1080, a base width of 300 and a right
     * margin of 24, x = (1080 - 300) / 2 - 24 = 366, which pushes the window to the right edge.
     */
    public final void applyCollapsedLayout() {
        getWindow().setLayout((int) baseWidth, (int) baseHeight);

        background.setCornerRadius(FlowViewUtils.dpToPx(cornerRadius));
        // Stays transparent, so only the rounded shape applies while the window is collapsed.
        background.setColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(background);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.NO_GRAVITY;
        if (model.layout.alignX.equals("START")) {
            params.x = -(int) ((float) (screenWidth - baseWidth) / 2f) + leftMargin;
        } else {
            params.x = (int) ((float) (screenWidth - baseWidth) / 2f) - rightMargin;
        }
        if (model.layout.alignY.equals("BOTTOM")) {
            params.y = (int) ((float) (screenHeight - baseHeight) / 2f) - bottomMargin;
        } else {
            params.y = -(int) ((float) (screenHeight - baseHeight) / 2f) + topMargin;
        }
        getWindow().setAttributes(params);

        // Adjust the content view dimensions
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (int) baseWidth;
        layoutParams.height = (int) baseHeight;
        contentView.setLayoutParams(layoutParams);

        if (expandIcon != null && controlsEnabled) {
            expandIcon.setVisibility(View.VISIBLE);
        }

        if (collapseIcon != null && controlsEnabled) {
            collapseIcon.setVisibility(View.GONE);
        }

        if (closeIcon != null) {
            // Uses the same arguments the close icon was created with, undoing the expanded
            // placement.
            FlowViewUtils.setSquareWithMargins(
                    closeIcon,
                    expandIconOffsetX,
                    iconSize,
                    0,
                    0,
                    iconSize
            );
        }

        // Passes the current state on to the video view so it can adjust its own UI.
        if (contentHolder != null) {
            contentHolder.setState(expanded);
        }
    }

    /**
     * Fills the screen at the centre with no corner radius, swaps which of the expand and collapse
     * icons is visible, and moves the close icon to the collapse icon's position.
     */
    public final void applyExpandedLayout() {
        getWindow().setLayout(screenWidth, screenHeight);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.NO_GRAVITY;
        getWindow().setAttributes(params);

        background.setCornerRadius(0f);
        background.setColor(android.graphics.Color.BLACK);
        // The background is black unless bgColor is a valid hex colour with nonzero alpha, in
        // which case that colour is used.
        if (StudyStyleHelper.isValidHexColor(model.layout.styles.bgColor) && StudyStyleHelper.getHexAlpha(model.layout.styles.bgColor) != 0) {
            background.setColor(Color.parseColor(model.layout.styles.bgColor));
        }
        getWindow().setBackgroundDrawable(background);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;

        if (expandIcon != null && controlsEnabled) {
            expandIcon.setVisibility(View.GONE);
        }

        if (collapseIcon != null && controlsEnabled) {
            collapseIcon.setVisibility(View.VISIBLE);
        }


        if (closeIcon != null) {
            FlowViewUtils.setSquareWithMargins(
                    closeIcon,
                    expandIconOffsetY,
                    iconSize + verticalOffset,
                    0,
                    0,
                    iconSize
            );
        }

        contentView.setLayoutParams(layoutParams);

        if (contentHolder != null) {
            contentHolder.setState(expanded);
        }
    }

    /**
     * Target values are computed from the state before the flip. When expanded, the window returns
     * to the base size and the same corner offsets as applyCollapsedLayout; otherwise it goes to
     * full screen at offset 0, 0.
     */
    public final void toggleExpanded() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int currentWidth = params.width;
        int currentHeight = params.height;
        int currentX = params.x;
        int currentY = params.y;
        int finalWidth = expanded ? (int) baseWidth : screenWidth;
        int finalHeight = expanded ? (int) baseHeight : screenHeight;
        int finalX =  expanded ? (model.layout.alignX.equals("START") ? -(int) ((float) (screenWidth - baseWidth) / 2f) + leftMargin : (int) ((float) (screenWidth - baseWidth) / 2f) - rightMargin) : 0;
        int finalY =  expanded ? (model.layout.alignY.equals("BOTTOM") ? (int) ((float) (screenHeight - baseHeight) / 2f) - bottomMargin : -(int) ((float) (screenHeight - baseHeight) / 2f) + topMargin) : 0;
        String presentation = expanded ? "COLLAPSE" : "EXPAND";
        // Reports EXPAND or COLLAPSE as both action and effect before the animation runs.
        listener.onAction(model.stepId, presentation, presentation, null, "ANDROID", false, false);

        // The property names have no effect here; each value is applied through its update
        // listener.
        ValueAnimator animationX = ObjectAnimator.ofInt(this, "dialogWidth", currentWidth, finalWidth);
        animationX.addUpdateListener(this::onWidthAnimationUpdate);

        ValueAnimator animationHeight = ObjectAnimator.ofInt(this, "dialogHeight", currentHeight, finalHeight);
        animationHeight.addUpdateListener(this::onHeightAnimationUpdate);

        ValueAnimator animationX2 = ObjectAnimator.ofInt(this, "dialogX", currentX, finalX);
        animationX2.addUpdateListener(this::onXAnimationUpdate);

        ValueAnimator animationY = ObjectAnimator.ofInt(this, "dialogY", currentY, finalY);
        animationY.addUpdateListener(this::onYAnimationUpdate);

        AnimatorSet set = new AnimatorSet();
        // All four properties animate together over 50 ms.
        set.setDuration(50);
        set.playTogether(animationX, animationHeight, animationX2, animationY);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (expanded) {
                    applyExpandedLayout();
                } else {
                    applyCollapsedLayout();
                }

                refreshViews();
            }
        });

        set.start();

        expanded = !expanded;
    }

    @Override
    public void onBackPressed() {
        // Calls the listener with the same arguments as the cancel listener.
        super.onBackPressed();
        if (listener != null) {
            listener.onAction(model.stepId,null, null, null, null, false, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches are handled on the decor view; NOT_TOUCH_MODAL lets touches outside the window
        // pass to the activity behind it.
        getWindow().getDecorView().setOnTouchListener(this);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
            {
                // Volume up unmutes the video, if it has an unmute button
                if (contentHolder != null && contentHolder.unmuteButton != null) {
                    // The event still goes to super afterwards, so the key's normal handling also
                    // happens.
                    contentHolder.unmuteButton.callOnClick();
                }
                break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the gesture detector first, so taps and flings are seen even while
        // the window is being dragged.
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!expanded) {
                    scale = 1.05f;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                }

                lastTouchX = (int) event.getRawX();
                lastTouchY = (int) event.getRawY();
                // When collapsed, each press resets the window to its base size. When expanded, no
                // drag is tracked and the stored position is cleared.
                if (!expanded) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.width = (int) baseWidth;
                    params.height = (int) baseHeight;
                    getWindow().setAttributes(params);
                } else {
                    lastTouchX = lastTouchY = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!expanded) {
                    // Moves the window by the finger's raw movement since the last event. For
                    // example, going from x 500 to 530 adds 30 to params.x.
                    int deltaX = (int) event.getRawX() - lastTouchX;
                    int deltaY = (int) event.getRawY() - lastTouchY;

                    if (Math.abs(deltaX) > 0 || Math.abs(deltaY) > 0) {
                        WindowManager.LayoutParams params = getWindow().getAttributes();

                        params.x += deltaX;
                        params.y += deltaY;
                        getWindow().setAttributes(params);
                    }

                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!expanded) {
                    scale = 1f;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                }
                break;
        }
        // Always consumes the event, so the views underneath do not get these touches.
        return true;
    }




    public final void onCollapseIconClick(View view) {
        toggleExpanded();
    }

    public final void onExpandIconClick(View view) {
        toggleExpanded();
    }

    /**
     * Walks the layout tree and takes sizing from VIDEO elements whose offsets are both nonzero. A
     * match stops only its own branch, so a later match in depth-first order overwrites an earlier
     * one. videoSettings is read on every visited element, so each one needs it.
     */
    public final void applyVideoInfo(LayoutElement e) {
        if (e == null) {
            return;
        }
        int pipWidth = (int) FlowViewUtils.dpToPx(e.videoSettings.pipWidth);
        if (e.layoutType.equals("VIDEO") && e.videoSettings.endOffset != 0 && e.videoSettings.startOffset != 0) {
            this.baseWidth = pipWidth;
            // The division is integer division. For example, with a pipWidth of 600 px, endOffset
            // 16 and startOffset 9, the height is 600 * 16 / 9 = 1066.
            this.baseHeight = pipWidth * e.videoSettings.endOffset / e.videoSettings.startOffset;

            // Height of the video at full screen width. With a screen of 1080 by 2340 that gives
            // 1920, so verticalOffset = (2340 - 1920) / 2 = 210.
            int fullHeight = e.videoSettings.endOffset * screenWidth / e.videoSettings.startOffset;

            verticalOffset = (screenHeight - fullHeight) / 2;
            videoModel = e.videoSettings;
            return;
        }
        for (LayoutElement l: e.layouts) {
            applyVideoInfo(l);
        }
    }
}
