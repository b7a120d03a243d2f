/*
 * A frame layout that shows one of two prebuilt child views, depending on whether a user reward
 * has been revealed. Layout index 1 becomes the primary view, shown once the reward is revealed,
 * and index 0 the fallback shown before that. Construction and setShowVariant both defer layout to
 * the main looper. While the reward is unrevealed, the view registers with RewardCallbacks so a
 * later reveal swaps the child.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import so.plotline.insights.ElementViewFinder;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.RewardCallbacks;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.UserReward;

public class ToggleFrameLayout extends FrameLayout {
    public double heightDp, widthDp;
    public UserReward userReward;
    public FlowStep flowModel;
    public ElementViewFinder.ActionCallback listener;

    public View fallbackView, primaryView;

    public ToggleFrameLayout(Context context, LayoutElement layout, FlowStep flow, ElementViewFinder.ActionCallback listener) {
        super(context);
        userReward = layout.rewardSettings;
        heightDp = layout.height.floatValue();
        widthDp = layout.width.floatValue();
        flowModel = flow;
        this.listener = listener;

        if (layout.layouts.size() > 1) {
            primaryView = FlowViewBuilder.buildView(context, layout.layouts.get(1), flow, listener, false, false);
            fallbackView = FlowViewBuilder.buildView(context, layout.layouts.get(0), flow, listener, false, false);
        }

        scheduleLayout();
        subscribeToUpdates();
    }

    /**
     * With fewer than two layouts this returns null instead of a view with no children.
     */
    public static ToggleFrameLayout create(Context context, LayoutElement element, FlowStep flow, ElementViewFinder.ActionCallback listener) {
        if (element.layouts.size() < 2) { return null; }

        return new ToggleFrameLayout(context, element, flow, listener);
    }

    /**
     * Does nothing without reward settings. Otherwise it clears the children, sizes itself from
     * the dp dimensions when they are positive, and adds at most one child. It writes into
     * getLayoutParams(), which is null until the view has params; that is why the first run is
     * posted rather than called in the constructor.
     */
    public final void layoutChildViews() {
        if (userReward == null) { return; }

        removeAllViews();

        if (widthDp > 0) {
            getLayoutParams().width = PlotlineHelpers.convertDimension(widthDp);
        }

        if (heightDp > 0) {
            getLayoutParams().height = PlotlineHelpers.convertDimension(heightDp);
        }

        if (userReward.revealed) {
            if (primaryView != null) {
                addView(primaryView, new FrameLayout.LayoutParams(PlotlineHelpers.convertDimension(widthDp), PlotlineHelpers.convertDimension(heightDp)));
            }
        } else {
            if (fallbackView != null) {
                addView(fallbackView, new FrameLayout.LayoutParams(PlotlineHelpers.convertDimension(widthDp), PlotlineHelpers.convertDimension(heightDp)));
            }
        }
    }

    public final void setShowVariant(boolean showSurprise) {
        // Writes to the reward object shared with the layout model, so any other holder of it sees
        // the new revealed state.
        this.userReward.revealed = showSurprise;
        scheduleLayout();
    }

    public final void subscribeToUpdates() {
        if (userReward != null && !userReward.revealed) {
            RewardCallbacks.getInstance().register(userReward.userRewardId, this, isVariant -> ToggleFrameLayout.this.setShowVariant(isVariant));
        }
    }

    public final void scheduleLayout() {
        new Handler(Looper.getMainLooper()).post(() -> ToggleFrameLayout.this.layoutChildViews());
    }

}
