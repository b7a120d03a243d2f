/*
 * Displays one story slide, either an image or a video, and reports playback milestones to a
 * StoryNavigator. newInstance stores the slide URL, type and background color in the arguments and
 * keeps the video listener as a field. setStory must be called before the view is created, because
 * onCreateView reads the loader settings. setStoryListener must be called before any load
 * callback, because the callbacks call the navigator. Images fade in once Glide delivers them and
 * mark the slide started. Videos first run a size task on the TaskExecutor, with this fragment as
 * the PlayerListener that receives onProgress or onError. While a video buffers, the story is
 * paused and later resumed through the status listener. Touches on the root view go to a
 * StoryTouchListener, which also reads and writes the paused flag here.
 */
package so.plotline.insights.FlowViews.Stories;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import so.plotline.insights.FlowViews.FlowVideoView;
import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.LottieCache;
import so.plotline.insights.Helpers.StoryPreloader;
import so.plotline.insights.Helpers.StudyStyleHelper;
import so.plotline.insights.LayoutIds;
import so.plotline.insights.Models.Slide;
import so.plotline.insights.Models.VideoConfig;
import so.plotline.insights.Models.WidgetConfig;
import so.plotline.insights.Tasks.TaskExecutor;
import so.plotline.insights.ViewIds;

public class StoryFragment
        extends Fragment
        implements PlayerListener {
    /**
     * Receives navigation and timing calls. It must be set before any load callback fires, since
     * those callbacks use it without a null check.
     */
    public StoryNavigator storyListener;
    public ImageView imageView;
    public VideoWatchedListener videoListener;
    /**
     * Loading animation shown until the image or video is ready.
     */
    public LottieAnimationView loaderView;
    /**
     * Created only for VIDEO slides; null for IMAGE slides.
     */
    public FlowVideoView videoView;
    /**
     * Parent that receives videoView once onProgress has a source; set only for VIDEO slides.
     */
    public FrameLayout mediaContainer;
    /**
     * Set by a long press and cleared on the following ACTION_UP by StoryTouchListener.
     */
    public Boolean paused = false;
    /**
     * An empty config until setStory replaces it. onCreateView reads loadingLottie and loaderSize
     * from it.
     */
    public WidgetConfig story = new WidgetConfig();

    /**
     * Only strings go into the arguments; the listener is kept as a plain field.
     */
    public static StoryFragment newInstance(
            Slide media,
            VideoWatchedListener listener) {

        StoryFragment fragment = new StoryFragment();
        Bundle args = new Bundle();
        args.putString("story_url", media.getPlaybackUrl());
        args.putString("slide_type", media.slideType);
        args.putString("slide_background_color", media.slideBackgroundColor);
        fragment.setArguments(args);
        fragment.videoListener = listener;

        return fragment;
    }

    public static Boolean isPaused(StoryFragment fragment) {
        return fragment.paused;
    }

    public static Boolean setPaused(StoryFragment fragment, Boolean paused) {
        fragment.paused = paused;
        return paused;
    }

    public static StoryNavigator getStoryListener(StoryFragment fragment) {
        return fragment.storyListener;
    }

    public void setStoryListener(StoryNavigator listener) {
        this.storyListener = listener;
    }

    public void setStory(WidgetConfig config) {
        story = config;
    }

    @Override
    public void onError(Exception ex) {
        // A failed video setup skips to the next segment so the slide does not stay on screen.
        storyListener.nextSegment();
        DebugHelper.log(ex.getMessage());
    }

    /**
     * Uses v as the playback source and h and w as the video height and width. HLS URLs are used
     * as network URIs, and anything else is treated as a local file path. Even with an empty
     * source, the video view is still attached and asked to play.
     */
    @Override
    public void onProgress(String v, int h, int w) {
        try {
            if (v != null && !v.isEmpty()) {
                loaderView.setVisibility(View.GONE);
                videoView.setHeightVideo(h);
                videoView.setWidthVideo(w);
                storyListener.markStarted();

                if (VideoConfig.isHlsUrl(v)) {
                    videoView.setVideoURI(Uri.parse(v));

                } else {
                    videoView.setVideoURI(Uri.fromFile(new File(v)));
                }
            }

            mediaContainer.addView(videoView);
            videoView.playVideo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        String url = getArguments().getString("story_url");
        String type = getArguments().getString("slide_type");
        String color = getArguments().getString("slide_background_color");

        View view;

        // Any type other than IMAGE, including VIDEO or null, inflates the video layout.
        if (type != null && type.equals("IMAGE")) {
            view = inflater.inflate(
                    LayoutIds.plotline_story_fragment_layout,
                    container,
                    false);
        } else {
            view = inflater.inflate(
                    LayoutIds.plotline_story_video_fragment_layout,
                    container,
                    false);
        }

        // An invalid or missing color leaves the layout's own background.
        if (StudyStyleHelper.isValidHexColor(color)) {
            view.setBackgroundColor(Color.parseColor(color));
        }

        loaderView = view.findViewById(ViewIds.story_loader);
        // With an empty loadingLottie, the loader is neither configured nor started here.
        if (!story.loadingLottie.isEmpty()) {
            loaderView.setRepeatCount(LottieDrawable.INFINITE);
            LottieCache.loadAnimation(
                    getContext(),
                    loaderView,
                    story.loadingLottie);
            // The loader is a square of loaderSize dp, centered in its frame.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) FlowViewUtils.dpToPx(story.loaderSize),
                    (int) FlowViewUtils.dpToPx(story.loaderSize));
            params.gravity = Gravity.CENTER;
            loaderView.setLayoutParams(params);
            loaderView.playAnimation();
        }

        if (type != null && type.equals("IMAGE")) {
            imageView = view.findViewById(ViewIds.story_image);
            // Starts transparent and is faded in once the image arrives. dontAnimate disables
            // Glide's own transition, so only that manual fade runs.
            imageView.setAlpha(0f);

            // Load the image
            Glide.with(this)
                    .load(url)
                    .dontAnimate()
                    .listener(
                            new RequestListener<Drawable>() {

                                // Returning false lets Glide still set the drawable on the
                                // ImageView. This callback only adds markStarted, hides the loader
                                // and runs a 300ms fade.
                                @Override
                                public boolean onResourceReady(
                                        Drawable resource,
                                        Object model,
                                        Target<Drawable> target,
                                        DataSource dataSource,
                                        boolean isFirstResource) {

                                    try {
                                        // Image has loaded
                                        getStoryListener(StoryFragment.this).markStarted();
                                        loaderView.setVisibility(View.GONE);

                                        imageView.animate()
                                                .alpha(1f)   // Fade to fully opaque
                                                .setDuration(300)  // Animation duration
                                                .start();


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    return false;
                                }

                                // Returning false leaves the failure to Glide's default handling.
                                // The loader stays visible and the slide is not marked started.
                                @Override
                                public boolean onLoadFailed(
                                        @Nullable GlideException e,
                                        Object model,
                                        Target<Drawable> target,
                                        boolean isFirstResource) {

                                    return false;
                                }

                            }).into(imageView);

        } else if (type != null && type.equals("VIDEO")) {
            // The video view is added to this container later, in onProgress.
            mediaContainer = view.findViewById(ViewIds.media_container);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;

            // videoListener from newInstance is handed on to the video view.
            videoView = new FlowVideoView(
                    getContext(),
                    null,
                    false,
                    false,
                    videoListener);

            videoView.setLayoutParams(params);

            // Buffering pauses the story and shows the loader; when loading finishes, the story
            // resumes and the loader is hidden.
            videoView.setVideoStatusListener(new FlowVideoView.VideoStatusListener() {
                @Override
                public void onLoadingFinished() {
                    try {
                        getStoryListener(StoryFragment.this).onResume();
                        loaderView.setVisibility(View.GONE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoadingStarted() {
                    try {
                        getStoryListener(StoryFragment.this).pauseStory();
                        loaderView.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            try {
                // Runs in the background. This fragment, as PlayerListener, receives onProgress or
                // onError from the task.
                TaskExecutor.execute(
                        new StoryPreloader.VideoSizeTask(
                                getContext(),
                                url,
                                this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every slide type gets the touch listener, which reads the type to decide whose width
        // splits taps.
        view.setOnTouchListener(new StoryTouchListener(this, type));
        return view;
    }
}
