/*
 * Backs a row of story thumbnails and opens the full-screen story dialog on tap. Construction
 * starts a background load of stored view positions. When the load returns, sortStories replaces
 * viewedCounts, reorders the shared stories list into favourites, then unviewed, then viewed, and
 * refreshes the whole list. Each bound item picks its border from whether slides remain past the
 * stored index, drawing it from an image, a color or a gray default. The config's thumbnail type
 * selects a round or a rectangular layout for every item, and the same check decides which extra
 * views the holder looks up. openStory passes the list, the counts and reload to StoriesDialog, so
 * the dialog can trigger another load and re-sort.
 */
package so.plotline.insights.FlowViews.Stories;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.plotline.insights.Database.StoryViewIndexLoader;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.Slide;
import so.plotline.insights.Models.Story;
import so.plotline.insights.Models.StoryBundle;
import so.plotline.insights.Models.WidgetConfig;
import so.plotline.insights.Tasks.TaskExecutor;
import so.plotline.insights.Track;
import so.plotline.insights.ViewIds;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {
    /**
     * Maps storyId to a stored slide index. The map is empty until the first load completes, so at
     * first every story with slides counts as unviewed (index -1).
     */
    public Map<String, Integer> viewedCounts = new HashMap<>();
    /**
     * The same list object the bundle holds. sortStories reorders it in place, and StoriesDialog
     * receives it too.
     */
    public List<Story> stories;
    /**
     * Held weakly so the adapter does not keep a closed dialog alive. It is used only to dismiss a
     * still-showing dialog before another is opened.
     */
    public WeakReference<StoriesDialog> dialogRef;
    public WidgetConfig style;

    public interface ReloadCallback {
        void onReload();
    }

    /**
     * loadStories runs asynchronously, so the first binding uses the bundle's order until
     * sortStories reorders it.
     */
    public StoryAdapter(StoryBundle bundle) {
        this.stories = bundle.stories;
        this.style = bundle.settings;
        loadStories();
    }

    @Override
    public StoryViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        StoryViewHolder holder;

        // Any value other than "THUMBNAIL_TYPE_RECT" falls back to the round layout.
        if (this.style.thumbnailType.equals("THUMBNAIL_TYPE_RECT")) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.plotline_story_thumbnail_item_rect,
                            parent,
                            false);
            holder = new StoryViewHolder(view, this.style);
            // Rect items size the background image, title width and card corner radius from config
            // values in dp, converted to pixels. backgroundImage and card are looked up only for
            // this type.
            holder.backgroundImage.getLayoutParams().height = (int) FlowViewUtils.dpToPx(style.backgroundImageHeight);
            holder.backgroundImage.getLayoutParams().width = (int) FlowViewUtils.dpToPx(style.backgroundImageWidth);
            holder.title.getLayoutParams().width = (int) FlowViewUtils.dpToPx(style.backgroundImageWidth);
            holder.card.setRadius((int) FlowViewUtils.dpToPx(style.backgroundImageBorderRadius));

        } else {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.plotline_story_thumbnail_item,
                                    parent,
                                    false);
            holder = new StoryViewHolder(view, this.style);
            // In the round layout the title is 4dp wider than the border ring. For example, a
            // borderSize of 72 gives a 76dp title.
            holder.title.getLayoutParams().width = (int) FlowViewUtils.dpToPx(style.borderSize + 4);
        }

        // Apply inter-story spacing
        int minPadding = (int) FlowViewUtils.dpToPx(style.interStorySpacing);
        // Half the spacing on each side adds up to the full spacing between neighbours. For
        // example, interStorySpacing 16 gives 8dp left and right, and 16dp between two items.
        holder.itemView.setPadding(
                minPadding / 2,
                0,
                minPadding / 2,
                0);

        // Sizes are set once per created holder, not on each bind, so every item shares the same
        // config-driven dimensions.
        holder.thumbnail.getLayoutParams().width = (int) FlowViewUtils.dpToPx(style.thumbnailSize);
        holder.thumbnail.getLayoutParams().height = (int) FlowViewUtils.dpToPx(style.thumbnailSize);

        holder.border.getLayoutParams().width = (int) FlowViewUtils.dpToPx(style.borderSize);
        holder.border.getLayoutParams().height = (int) FlowViewUtils.dpToPx(style.borderSize);

        return holder;
    }

    /**
     * The loader reads stored view positions for these stories and hands the resulting map to
     * sortStories.
     */
    public void loadStories() {
        TaskExecutor.execute(
                new StoryViewIndexLoader(
                        stories,
                        this::sortStories));
    }

    /**
     * Only a FragmentActivity host opens the dialog; otherwise a debug message is logged and
     * nothing is shown. A dialog still showing from an earlier tap is dismissed first, so a new
     * tap replaces it.
     */
    public final void openStory(int position, View view) {
        Activity activity = Track.findActivity(view.getContext());
        if (activity instanceof FragmentActivity) {
            try {
                StoriesDialog existingDialog = null;
                if (this.dialogRef != null) {
                    existingDialog = dialogRef.get();
                }

                if (existingDialog != null && existingDialog.isShowing()) {
                    existingDialog.dismiss();
                }

                // Create and store new dialog
                StoriesDialog dialog = new StoriesDialog(
                        activity,
                        stories,
                        position,
                        this.style,
                        this.viewedCounts,
                        this::reload);

                // The weak reference is stored before show so a later openStory can find and
                // dismiss this dialog.
                this.dialogRef = new WeakReference<>(dialog);
                dialog.show();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            DebugHelper.log("Story Dialog is not shown since the parent is not a FragmentActivity; Refer to docs.");
        }
    }

    /**
     * A story is unviewed when its last slide index is beyond the stored index. With 3 slides
     * (last index 2), a stored 1 gives 2 > 1 and counts as unviewed, while a stored 2 counts as
     * viewed. A missing entry is -1, so any story with slides is unviewed. Favourites go first
     * whatever their state, and each group keeps the previous relative order.
     */
    public final void sortStories(Map<String, Integer> viewedCounts) {
        this.viewedCounts = viewedCounts;

        List<Story> favourites = new ArrayList<>();
        List<Story> viewed = new ArrayList<>();
        List<Story> unviewed = new ArrayList<>();

        for (Story story : this.stories) {
            int index;

            if (viewedCounts.containsKey(story.storyId)) {
                index = viewedCounts.get(story.storyId);

            } else {
                index = -1;
            }

            if (story.isFavourite) {
                favourites.add(story);

            } else if (story.slides.size() - 1 > index) {
                unviewed.add(story);

            } else {
                viewed.add(story);
            }
        }

        // Clearing and refilling keeps the same list object, which StoriesDialog instances also
        // reference, instead of swapping in a new one.
        this.stories.clear();

        this.stories.addAll(favourites);
        this.stories.addAll(unviewed);
        this.stories.addAll(viewed);

        // The whole data set is reported changed because any position may have moved.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        Story current = stories.get(position);
        List<Slide> slides = current.slides;
        int index;

        // Same rule as in sortStories: a missing entry counts as -1.
        if (this.viewedCounts.containsKey(current.storyId)) {
            index = this.viewedCounts.get(current.storyId);

        } else {
            index = -1;
        }

        // true here means slides remain past the stored index, and updateBorder then uses the
        // unseen border settings.
        updateBorder(holder, slides.size() - 1 > index);

        Glide.with(holder.thumbnail.getContext())
                .load(current.thumbnailImg)
                .transform(new CircleCrop())
                .into(holder.thumbnail);

        // Style the Title
        LayoutElement dummy = new LayoutElement();
        // A throwaway element that only supplies centered alignment for the title styling.
        dummy.alignX = "CENTER";
        FlowViewBuilder.styleTextView(
                holder.title.getContext(),
                dummy,
                style.storyTitleStyle,
                holder.title,
                current.storyTitle,
                true);

        // backgroundImage exists only on rect holders, so the image is loaded into it only for
        // that type.
        boolean isRect = style.thumbnailType.equals("THUMBNAIL_TYPE_RECT");

        if (isRect) {
            Glide.with(holder.backgroundImage.getContext())
                    .load(current.backgroundImg)
                    .transform(new CenterCrop())
                    .into(holder.backgroundImage);
        }

        if (current.isFavourite) {
            holder.favouriteIcon.setVisibility(View.VISIBLE);
            Glide.with(holder.favouriteIcon.getContext())
                    .load(style.favouriteIconUrl)
                    .into(holder.favouriteIcon);

            // The favourite icon is pinned to the bottom-end corner. Rect cards add fixed margins
            // given in raw pixels, not converted from dp.
            int size = (int) FlowViewUtils.dpToPx(this.style.favouriteIconSize);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.BOTTOM | Gravity.END;

            if (isRect) {
                params.bottomMargin = 16;
                params.rightMargin = 12;
            }

            holder.favouriteIcon.setLayoutParams(params);

        } else {
            holder.favouriteIcon.setVisibility(View.GONE);
        }

        // Clicks open the dialog at this bound position, using the list in its current sorted
        // order.
        holder.itemView.setOnClickListener((view) -> openStory(position, view));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }


    /**
     * Holds an item's views. backgroundImage and card stay null unless the thumbnail type is rect,
     * which matches the layout chosen in onCreateViewHolder.
     */
    public static class StoryViewHolder
            extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ShapeableImageView backgroundImage;
        public MaterialTextView title;
        public ImageView border;
        public ImageView favouriteIcon;
        public CardView card;

        public StoryViewHolder(View itemView, WidgetConfig style) {
            super(itemView);
            thumbnail = itemView.findViewById(ViewIds.story_thumbnail);
            border = itemView.findViewById(ViewIds.story_border);
            title = itemView.findViewById(ViewIds.story_title);
            favouriteIcon = itemView.findViewById(ViewIds.favourite_icon);

            if (style.thumbnailType.equals("THUMBNAIL_TYPE_RECT")) {
                backgroundImage = itemView.findViewById(ViewIds.background_image);
                card = itemView.findViewById(ViewIds.cardView);
            }
        }
    }

    /**
     * Draws an oval ring of the configured thickness and color, then resizes the border view to
     * borderSize. An invalid color string makes Color.parseColor throw IllegalArgumentException.
     * In that case the fallback draws a 4dp light gray ring and leaves the size unchanged.
     */
    public final void applyBorderColor(StoryViewHolder holder, String hexColor) {
        try {
            int color = Color.parseColor(hexColor);
            int borderThickness = (int) FlowViewUtils.dpToPx(style.borderThickness);
            int borderSize = (int) FlowViewUtils.dpToPx(style.borderSize);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setStroke(borderThickness, color);

            holder.border.setBackground(drawable);

            // Update dimensions after setting drawable
            ViewGroup.LayoutParams params = holder.border.getLayoutParams();
            params.width = borderSize;
            params.height = borderSize;
            holder.border.setLayoutParams(params);

        } catch (IllegalArgumentException e) {
            // Fallback for invalid hex color
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setStroke((int) FlowViewUtils.dpToPx(4), Color.LTGRAY);
            holder.border.setBackground(drawable);
        }
    }

    /**
     * Holders are recycled, so any pending Glide load, image and background are cleared first;
     * otherwise a previous story's border could show. When the flag is true the unseen URL and
     * color are chosen, otherwise the seen ones. An image is loaded only if the URL is usable and
     * unseenBorderThroughImageUrl is set, a flag that gates both cases. Failing that, a non-blank
     * color is drawn; otherwise the default gray ring is used.
     */
    public final void updateBorder(StoryViewHolder bundle, boolean isViewed) {
        String url;
        if (isViewed) {
            url = this.style.unseenBorderUrl;
        } else {
            url = this.style.seenBorderUrl;
        }

        String color;
        if (isViewed) {
            color = this.style.unseenBorderColor;
        } else {
            color = this.style.seenBorderColor;
        }

        Glide.with(bundle.border.getContext()).clear(bundle.border);
        bundle.border.setImageDrawable(null);
        bundle.border.setBackground(null);

        if (WidgetConfig.isUsableString(url)
                && style.unseenBorderThroughImageUrl) {

            Glide.with(bundle.border.getContext())
                    .load(url)
                    .placeholder(defaultBorder())
                    .into(bundle.border);

        } else if (color != null && !color.trim().isEmpty()) {
            applyBorderColor(bundle, color);

        } else {
            bundle.border.setBackground(defaultBorder());
        }
    }

    /**
     * A new drawable is built on each call, so holders never share one mutable instance.
     */
    public final GradientDrawable defaultBorder() {
        // Default fallback border
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke((int) FlowViewUtils.dpToPx(4), Color.LTGRAY);
        return drawable;
    }

    /**
     * Passed to StoriesDialog as its reload callback. It re-reads view positions and re-sorts
     * through loadStories.
     */
    public final void reload() {
        // Reload sorted stories
        this.loadStories();
    }
}
