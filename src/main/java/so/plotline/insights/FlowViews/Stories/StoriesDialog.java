/*
 * Full-screen dialog that plays a list of story groups, each group's slides paged horizontally in
 * a ViewPager2 with swiping disabled. showCurrentStory styles the title, loads the images,
 * rebuilds the pager at a resume position taken from seenIndexes, then draws the slide's overlay.
 * Progress is a row of ProgressBars, one per slide. An animator fills the current bar, and a 100
 * ms polling runnable advances once it reaches 100. Segment moves fall back to story moves, and
 * stepping past either end of the list dismisses the dialog. storyIndex, the pager's current item,
 * progressAnimator and progressRunnable are shared state that nearly every method reads, so the
 * pager item must be set before bars, tracking or overlay are built.
 */
package so.plotline.insights.FlowViews.Stories;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import so.plotline.insights.AnimationIds;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Plotline;
import so.plotline.insights.PlotlinePush;
import so.plotline.insights.PlotlineStyles;
import so.plotline.insights.Track;
import so.plotline.insights.ViewIds;
import so.plotline.insights.Database.AttributeSaveTask;
import so.plotline.insights.FlowViews.FlowViewBuilder;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.PlotlineHelpers;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.OnAction;
import so.plotline.insights.Models.Slide;
import so.plotline.insights.Models.Story;
import so.plotline.insights.Models.WidgetConfig;
import so.plotline.insights.Network.BackendApi;
import so.plotline.insights.Tasks.TaskExecutor;

public class StoriesDialog extends Dialog implements StoryNavigator {
    public List<Story> stories;
    /**
     * Index into stories of the group on screen; previousStory and nextStory keep it within bounds
     * by dismissing instead of stepping outside the list.
     */
    public int storyIndex;

    public FrameLayout storyContainer;
    public ViewPager2 pager;
    public ImageView thumbnail;
    public MaterialTextView titleView;
    public ImageView closeButton;
    public LinearLayout progressContainer;
    public View overlayView;

    /**
     * Only the most recently started animator is kept; pauseStory, onResume and dismiss act on
     * this one.
     */
    public ObjectAnimator progressAnimator;
    public Handler handler = new Handler();
    /**
     * Non-null while a polling loop is scheduled on handler; cancelTimer clears it.
     */
    public Runnable progressRunnable;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Maps story id to the last slide index seen; replaced by the constructor argument and used by
     * setupPager to pick the slide to resume at.
     */
    public Map<String, Integer> seenIndexes = new HashMap<>();
    /**
     * Slide ids for which markStarted has run, so a later rebuild of the bars for the same slide
     * restarts its fill animation at once.
     */
    public HashMap<String, Boolean> startedStories = new HashMap<>();

    public final StoryAdapter.ReloadCallback listener;
    /**
     * Leaves every page untransformed.
     */
    public final ViewPager2.PageTransformer pageTransformer = (view, position) -> {
    };
    public WidgetConfig config;

    public StoriesDialog(@NonNull Context context, List<Story> stories, int storyIndex, WidgetConfig config, Map<String, Integer> seenIndexes, StoryAdapter.ReloadCallback listener) {
        super(context, PlotlineStyles.plotline_dialog_fullscreen);
        this.stories = stories;
        this.storyIndex = storyIndex;
        this.config = config;
        this.seenIndexes = seenIndexes;
        this.listener = listener;
        // Set here and reset to false in dismiss, so it stays true only while a dialog exists and
        // has not been dismissed.
        Plotline.setSdkReady(true);
    }

    @Override
    public void previousStory() {
        // Going back from the first story closes the dialog rather than wrapping around.
        if (storyIndex > 0) {
            storyIndex--;
            showCurrentStory();
        } else {
            dismiss();
        }
    }

    @Override
    public void previousSegment() {
        int currentIndex = pager.getCurrentItem();
        if (currentIndex > 0) {
            // The page is changed first because trackStoryShown, buildProgressBars and showOverlay
            // all read the pager's current item.
            pager.setCurrentItem(currentIndex - 1, false);
            trackStoryShown();
            buildProgressBars();
            showOverlay();
        } else {
            previousStory();
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then the animator is paused, the reload listener is told, and
        // polling stops; any exception is printed and swallowed.
        try {
            super.dismiss();
            if (progressAnimator != null) {
                progressAnimator.pause();
            }
            if (listener != null)
                listener.onReload();
            Plotline.setSdkReady(false);
            cancelTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void nextStory() {
        // Advancing past the last story closes the dialog.
        if (storyIndex < stories.size() - 1) {
            storyIndex++;
            showCurrentStory();
        } else {
            dismiss();
        }
    }

    @Override
    public void nextSegment() {
        int currentIndex = pager.getCurrentItem();
        // With no adapter, or on the last slide, control falls through to nextStory.
        if (pager.getAdapter() != null && currentIndex < pager.getAdapter().getItemCount() - 1) {
            pager.setCurrentItem(currentIndex + 1, false);
            trackStoryShown();
            buildProgressBars();
            showOverlay();
        } else {
            nextStory();
        }
    }

    public final void startProgressAnimation(ProgressBar progressBar,  Slide currentSegment) {
        // Fills the bar from 0 to 100 over the slide's duration in milliseconds; a 5000 ms slide
        // reaches 100 after 5 s, and the polling runnable notices within about 100 ms.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100);
        progressAnimator.setDuration(currentSegment.duration); // total snap duration
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    @Override
    public void pauseStory() {
        // Hides the chrome by fading alpha and stops the timer so the slide cannot advance while
        // paused; onResume reverses each step.
        fadeOut(titleView);
        fadeOut(thumbnail);
        fadeOut(progressContainer);
        fadeOut(closeButton);
        fadeOut(overlayView);
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.pause();
        }
        cancelTimer();
    }

    public final void fadeOut(View view) {
        if(view == null) return;
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(300);
        fadeOut.start();
    }

    public final void onCloseClicked(View view) {
        dismiss();
    }

    public final ProgressBar currentProgressBar() {
        // Bars are added in page order, so the pager index selects the matching bar; null if bars
        // are not built yet or the index is past them.
        int currentIndex = pager.getCurrentItem(); // match with snap page index
        if (progressContainer != null && currentIndex < progressContainer.getChildCount()) {
            return (ProgressBar) progressContainer.getChildAt(currentIndex);
        }
        return null;
    }

    public final Slide currentSegment() {
        // Throws if the pager item is not a valid slide index for the current group.
        return currentStoryGroup().slides.get(pager.getCurrentItem());
    }

    public final Story currentStoryGroup() {
        return stories.get(storyIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views are bound before showCurrentStory because it styles the title, loads images
        // into thumbnail and closeButton, and fills progressContainer.
        setContentView(LayoutIds.plotline_dialog_stories);
        storyContainer = findViewById(ViewIds.plotline_fl_story);
        pager = findViewById(ViewIds.view_pager_stories);
        pager.setPageTransformer(pageTransformer);
        pager.setUserInputEnabled(false);
        thumbnail = findViewById(ViewIds.story_thumbnail);
        titleView = findViewById(ViewIds.tv_story_title);
        closeButton = findViewById(ViewIds.iv_close_button);
        progressContainer = findViewById(ViewIds.progress_container);

        try {
            // A failure while building the first story is printed, and the dialog still finishes
            // its setup.
            showCurrentStory();
        } catch (Exception e) {
            e.printStackTrace();
        }


        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        // The whole window slides in from the bottom when the dialog is created.
        Animation slideInBottom = AnimationUtils.loadAnimation(getContext(), AnimationIds.plotline_story_slide_in_bottom);
        getWindow().getDecorView().startAnimation(slideInBottom);

        closeButton.setOnClickListener(this::onCloseClicked);
    }

    public final void trackStoryShown() {
        String storyId = currentStoryGroup().storyId;
        // The last flag is true only on the final slide: with 4 slides, item 3 gives 3 + 1 == 4.
        BackendApi.trackStory(storyId, currentSegment().slideId, "show", "",
                currentStoryGroup().slides.size() == (pager.getCurrentItem() + 1));

        // Update the seen index in attributes
        AttributeSaveTask task = new AttributeSaveTask(storyId, pager.getCurrentItem());
        // The seen index is saved as a background task, so the next open can resume after this
        // slide.
        TaskExecutor.execute(task);
    }

    public void loadThumbnails() {
        try {
            Story group = stories.get(storyIndex);

            LayoutElement element = new LayoutElement();
            // The title is styled from config.slideTitleStyle using an empty layout element.
            FlowViewBuilder.styleTextView(titleView.getContext(), element, config.slideTitleStyle, titleView, group.storyTitle, true);

            String thumbnailUrl = group.thumbnailImg;

            // Loads are bound to the application context rather than the dialog's views' context.
            Glide.with(closeButton.getContext().getApplicationContext())
                    .load(config.closeButtonUrl)
                    .into(closeButton);

            ((RequestBuilder) Glide.with(thumbnail.getContext().getApplicationContext())
                    .load(thumbnailUrl)
                    .transform(new CircleCrop()))
                    .into(thumbnail);
        } catch (Exception e) {
            // Image or styling failures are printed and do not stop the story from being shown.
            e.printStackTrace();
        }
    }

    public final void setupPager() {
        Story story = currentStoryGroup();
        // -1 means no slide of this story has been seen yet.
        int startIndex = -1;
        if(seenIndexes.containsKey(story.storyId)){
            startIndex = seenIndexes.get(story.storyId);
        }

        // Resumes one past the last seen slide. With 5 slides, seen 2 gives 3 and unseen (-1)
        // gives 0. Seen 4, the last slide, wraps to 0 because 4 > 4 is false.
        if(story.slides.size() - 1 > startIndex){
            startIndex++;
        }else{
            startIndex = 0;
        }

        // FragmentStateAdapter needs the host activity as a FragmentActivity; the cast assumes the
        // dialog's context resolves to one.
        Activity activity = Track.findActivity(getContext());
        StoriesAdapter adapter = new StoriesAdapter((FragmentActivity) activity, stories.get(storyIndex).slides, config, this, story);
        pager.setAdapter(adapter);
        // The callback from the previous story is removed before the new one is registered.
        if (pageChangeCallback != null) {
            pager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // On each page selection the adapter is asked to refresh that position.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                adapter.notifyItemChanged(position);
            }
        };
        pager.registerOnPageChangeCallback(pageChangeCallback);
        // The position is set before the bars and tracking, since both depend on the current item.
        pager.setCurrentItem(startIndex);
        buildProgressBars();
        trackStoryShown();
    }

    public final void startTimer() {
        // Polls every 100 ms until the current bar is full. nextSegment then rebuilds the bars,
        // which cancels this loop and starts a new one, so the runnable does not repost itself
        // after advancing. A null bar keeps it polling.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                ProgressBar progressBar = currentProgressBar();
                if (progressBar != null && progressBar.getProgress() >= 100) {
                    nextSegment();
                } else {
                    handler.postDelayed(this, 100);
                }
            }
        };
        // Each call creates a new runnable and replaces the field.
        handler.post(progressRunnable);
    }

    public final void cancelTimer() {
        if(progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    public final void buildProgressBars() {
        // Old bars are cleared and the old polling loop is stopped before new ones are made.
        progressContainer.removeAllViews();
        cancelTimer();
        int total = stories.get(storyIndex).slides.size();

        // Each bar's width comes from a 3 dp gap, and the margin applied between bars is 3 dp.
        double dpWidth = computeBarWidth(total);

        // Right margin applied between bars, the same gap computeBarWidth subtracts.
        double sizeInPx = FlowViewUtils.dpToPx(3f);
        for (int i = 0; i < total; i++) {
            ProgressBar progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);

            int completedColor = Color.parseColor("#ffffff");
            int remainingColor = Color.parseColor("#898989");

            StudyStyleHelper.setProgressTint(progressBar, completedColor);
            StudyStyleHelper.setProgressBackgroundColor(progressBar, remainingColor);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) dpWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The last bar gets no margin, so bar widths plus gaps add up to the window width.
            if (i < total - 1) {
                params.setMargins(0, 0, (int) sizeInPx, 0);
            }
            progressBar.setLayoutParams(params);
            progressContainer.addView(progressBar);

            // Preserve visual progress for already viewed slides
            if (i < pager.getCurrentItem()) {
                progressBar.setProgress(100);
            } else {
                progressBar.setProgress(0);
            }
        }
        // Polling restarts for the current slide, but the bar only begins filling once markStarted
        // runs; a slide already in startedStories has its animation started here.
        startTimer();
        if (startedStories.containsKey(currentSegment().slideId)) {
            markStarted();
        }
    }

    public final void showCurrentStory() {
        // setupPager must run before showOverlay because the overlay is built from currentSegment,
        // which depends on the pager position set there.
        loadThumbnails();
        setupPager();
        showOverlay();
    }

    @Override
    public void onResume() {
        fadeIn(titleView);
        fadeIn(thumbnail);
        fadeIn(progressContainer);
        fadeIn(closeButton);
        fadeIn(overlayView);
        // Only an animator paused by pauseStory is resumed; a finished one is left alone.
        if (progressAnimator != null && progressAnimator.isPaused()) {
            progressAnimator.resume();
        }
        startTimer();
    }

    @Override
    public void handleAction(){
        // Takes the first button found depth-first in the slide's overlay; with no action the
        // method returns without tracking or dismissing.
        OnAction action = findButtonAction(currentSegment().overlayLayout);
        if(action == null) return;

        String effect = action.effect;
        // target carries the effect's payload: a URI for REDIRECT, a JSON object for COPY_TEXT and
        // CALLBACK.
        String copyAction = action.target;
        String clickLabel = action.action;
        String platform = action.platform;

        Activity activity = Track.findActivity(getContext());
        if (effect != null) {
            switch (effect) {
                case "REDIRECT":
                    // Redirects only for the ANDROID platform, opening the target as an
                    // ACTION_VIEW URI from the host activity if one is found.
                    if (copyAction != null && "ANDROID".equals(platform)) {
                        try {
                            Plotline.getInstance().getPushListener();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(copyAction));
                            if (activity != null) {
                                activity.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "COPY_TEXT":
                    if (copyAction != null) {
                        try {
                            // The target must be JSON with copyText and copyToast keys; a missing
                            // key throws and is caught, so nothing is copied or shown.
                            JSONObject jsonData = new JSONObject(copyAction);
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Plotline", jsonData.getString("copyText"));
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(activity, jsonData.getString("copyToast"), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "REQUEST_PUSH_PERMISSION":
                    if (copyAction != null) {
                        try {
                            // Requires a non-null target even though the target itself is not
                            // passed on.
                            PlotlinePush.requestPushPermission(Track.findActivity(getContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "CALLBACK":
                    // Each key of the JSON target is passed to the flow listener as a string
                    // attribute; with no listener registered nothing is sent.
                    if (copyAction != null && platform.equals("ANDROID")) {
                        try {
                            JSONObject jsonData = new JSONObject(copyAction);
                            if(Plotline.getInstance().getFlowListener() != null) {
                                HashMap<String, String> attributes = new HashMap<>();
                                Iterator<String> iterator = jsonData.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    attributes.put(key, jsonData.getString(key));
                                }
                                Plotline.getInstance().getFlowListener().onProperties(attributes);
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case "REDIRECT_TO_SETTINGS":
                    if (copyAction != null) {
                        try {
                            // Also requires a non-null target before opening notification
                            // settings.
                            PlotlinePush.openNotificationSettings(Track.findActivity(getContext()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            }
        }
        // After any effect, including an unknown or null one, the click is tracked with the action
        // label and the dialog closes.
        BackendApi.trackStory(currentStoryGroup().storyId, currentSegment().slideId, "click", clickLabel, false);
        dismiss();
    }

    @Override
    public void markStarted() {
        // Recording the slide first lets a later rebuild of the bars for it restart the animation
        // without another markStarted call.
        startedStories.put(currentSegment().slideId, true);
        startProgressAnimation(currentProgressBar(), currentSegment()); // total snap duration
    }

    @Override
    public void onClose() {
        dismiss();
    }

    public final double computeBarWidth(int count) {
        double gap = FlowViewUtils.dpToPx(3f);
        double screenWidth = FlowViewUtils.getWindowWidth(getContext(), 0);
        // Subtracts the gaps between bars and divides the rest evenly: a 1080 px window, 5 bars
        // and a 9 px gap give (1080 - 4 × 9) / 5 = 208.8, cast to 208 px per bar.
        return (screenWidth - (gap * (count - 1))) / count;
    }

    public final void fadeIn(View view) {
        if(view == null) return;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.start();
    }

    public OnAction findButtonAction(LayoutElement element) {
        // A BUTTON with a null onAction returns null, so the search goes on to later siblings.
        if (element.layoutType.equals("BUTTON")) {
            return element.onAction;
        }

        // Non-button elements are expected to have a non-null layouts list.
        for (LayoutElement child : element.layouts) {
            OnAction result = findButtonAction(child);
            if (result != null) return result;
        }

        return null;
    }

    public final void showOverlay(){
        Slide slide = currentSegment();
        // The overlay is rendered as a modal from a FlowStep built from the slide id and overlay
        // layout; its action callback goes to handleAction.
        FlowStep flowStep = new FlowStep();
        flowStep.stepId = slide.slideId;
        flowStep.layout = slide.overlayLayout;
        Activity activity = Track.findActivity(getContext());
        // Without a host activity the previous overlay is left in place.
        if(activity == null) return;
        // The previous slide's overlay is removed so only one is attached at a time.
        storyContainer.removeView(overlayView);
        overlayView = FlowViewBuilder.createModalView(activity, flowStep, (msgName, stepUser, stepSession, stepStart, stepLast, hasEntryAction, flowCase) -> handleAction());
        if(overlayView != null) {
            // The new overlay is sized to its content and anchored at the bottom centre of the
            // story container.
            overlayView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

            storyContainer.addView(overlayView);
            PlotlineHelpers.startBounceAnimation(overlayView);
        }
    }

}
