/*
 * Shows a list of prebuilt child views as horizontally swiped pages, with a row of dots below them
 * and optional timed paging. The constructor wires a ViewPager2 adapter that moves each child into
 * an empty page frame when it is bound. A page-change callback redraws the dots for the selected
 * page. Auto-scroll is a self-reposting Runnable on a main-looper handler. It is posted when the
 * view is attached and removed when it is detached, so it only runs while the carousel is on
 * screen.
 */
package so.plotline.insights.FlowViews.Carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.Models.IndicatorConfig;
import so.plotline.insights.Models.LayoutElement;

/**
 * Shows the built child views one page at a time, swiped horizontally, with page indicators and
 * optional auto-scroll as the element's carousel settings say.
 */
public class CarouselView extends LinearLayout {
    private final ViewPager2 pager;
    private final LinearLayout indicators;
    private final IndicatorConfig settings;
    private final int pageCount;
    /**
     * Bound to the main looper so that autoScroll changes the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run moves one page forward and wraps around at the end: with 3 pages, item 2 goes to (2
     * + 1) % 3 = 0. It then schedules itself again after autoScrollDelay.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // With zero or one page it neither moves nor reposts, so the loop stops by itself.
            if (pageCount > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount, true);
                handler.postDelayed(this, settings.autoScrollDelay);
            }
        }
    };

    public CarouselView(Context context, LayoutElement node, final List<View> childViews) {
        super(context);
        setOrientation(VERTICAL);
        // A missing carousel block falls back to a default IndicatorConfig, so settings is never
        // null after this line.
        this.settings = node.carouselSettings != null ? node.carouselSettings : new IndicatorConfig();
        // Captured once for the dots and auto-scroll, while getItemCount below reads the list size
        // on each call.
        this.pageCount = childViews.size();

        pager = new ViewPager2(context);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Frames start empty; the real page content is attached only in onBindViewHolder.
                FrameLayout page = new FrameLayout(parent.getContext());
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FrameLayout page = (FrameLayout) holder.itemView;
                // A recycled holder may still hold the child of another position, so it is emptied
                // first.
                page.removeAllViews();
                View child = childViews.get(position);
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise. The child is taken from whatever page held it before.
                if (child.getParent() instanceof ViewGroup) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                page.addView(child);
            }

            @Override
            public int getItemCount() {
                return childViews.size();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        indicators = new LinearLayout(context);
        indicators.setOrientation(HORIZONTAL);
        indicators.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.topMargin = (int) FlowViewUtils.dpToPx(settings.indicatorTopMargin);
        indicatorParams.bottomMargin = (int) FlowViewUtils.dpToPx(settings.indicatorBottomMargin);
        // The dot row is added only when showIndicators is exactly TRUE and there are at least two
        // pages; otherwise its dots are still built but never shown.
        if (Boolean.TRUE.equals(settings.showIndicators) && pageCount > 1) {
            addView(indicators, indicatorParams);
        }

        // Keeps the dots in step with swipes and with the automatic page changes.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An out-of-range selectedIndex, such as 5 or -1 with 3 pages, starts at page 0.
        int start = settings.selectedIndex >= 0 && settings.selectedIndex < pageCount ? settings.selectedIndex : 0;
        // Jumps without animation. The dots are also drawn directly on the next line, so the right
        // one is active from the start.
        pager.setCurrentItem(start, false);
        showIndicator(start);
    }

    private void showIndicator(int selected) {
        // Every dot is rebuilt on each selection rather than recoloured.
        indicators.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            boolean active = i == selected;
            int size = (int) FlowViewUtils.dpToPx(active ? settings.activeSize : settings.inactiveSize);
            String color = active ? settings.activeColor : settings.inactiveColor;
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Color.parseColor throws IllegalArgumentException on a malformed string, so null or
            // invalid colours become gray.
            dot.setColor(StudyStyleHelper.isValidHexColor(color) ? Color.parseColor(color) : Color.GRAY);
            View indicator = new View(getContext());
            indicator.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            // The cast binds before the division, so the pixel spacing is halved and put on each
            // side. For example, 16 px gives 8 px left and 8 px right, which leaves 16 px between
            // neighbouring dots.
            params.leftMargin = params.rightMargin = (int) FlowViewUtils.dpToPx(settings.indicatorSpacing) / 2;
            indicators.addView(indicator, params);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first advance comes one full delay after attach, not at once.
        if (Boolean.TRUE.equals(settings.autoScroll)) {
            handler.postDelayed(autoScroll, settings.autoScrollDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the runnable would keep reposting itself after the view left the window.
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
