/*
 * Wraps a FlowVideoView in a FrameLayout and adds the controls that go over it: play, pause, mute
 * and unmute icons, an optional looping Lottie loader, and an optional overlay view. The
 * constructor stores its inputs and calls initViews, which builds every child, adds the player
 * first so later children draw over it, and registers two listeners. The status listener shows or
 * hides the loader, and a one-shot first-frame listener applies repeat, the default mute state and
 * the overlay. After that, click handlers toggle the playback and mute icons, and setState resizes
 * the mute icons for PIPVIDEO steps using the shared verticalOffset.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import so.plotline.insights.ElementViewFinder.ActionCallback;
import so.plotline.insights.FlowViews.Stories.VideoWatchedListener;
import so.plotline.insights.Helpers.DebugHelper;
import so.plotline.insights.Helpers.LottieCache;
import so.plotline.insights.Models.FlowStep;
import so.plotline.insights.Models.LayoutElement;
import so.plotline.insights.Models.VideoConfig;

public class FlowVideoView2 extends FrameLayout {
    public FlowVideoView videoPlayer;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView muteButton;
    public ImageView unmuteButton;

    public LottieAnimationView animationView;
    public Context context;
    public LayoutElement story;
    public View overlayView;
    /**
     * Records the last value passed to setState; the state is stored even when setState changes
     * nothing else.
     */
    public Boolean stateActive = false;
    public FlowStep storyTemplate;
    public VideoWatchedListener storyCallback;
    public ActionCallback eventListener;
    /**
     * Extra bottom spacing for the mute icons: half the screen height left over by the scaled
     * video, raised by setState to at least the overlay height.
     */
    public int verticalOffset = 0;

    public FlowVideoView2(@NonNull Context context, LayoutElement story, View overlayView,
                          FlowStep storyTemplate,
                          VideoWatchedListener callback, ActionCallback eventListener) {
        super(context);
        this.context = context;
        this.story = story;
        this.overlayView = overlayView;
        this.storyTemplate = storyTemplate;
        this.storyCallback = callback;
        this.eventListener = eventListener;
        initViews();
    }

    public void initViews() {
        // Create layout parameters for the player
        FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        playerParams.gravity = Gravity.CENTER;

        int iconSize = (int) FlowViewUtils.dpToPx(40.0F);

        // Vertical offset of the scaled video when its height is known
        if (story.videoSettings.endOffset != 0) {
            // Treats endOffset as the video height and startOffset as its width, both in pixels;
            // the same pair is passed to setHeightVideo and setWidthVideo. The video is scaled to
            // screen width, and this halves the unused height. For example, on a 1080x2400 screen
            // with a 1080x1920 video: 1920*1080/1080 = 1920, and (2400-1920)/2 = 240. The
            // multiplication happens before the integer division, so rounding happens only once.
            // This requires startOffset to be nonzero whenever endOffset is set.
            verticalOffset = (FlowViewUtils.getScreenHeightPixels() - story.videoSettings.endOffset * FlowViewUtils.getScreenWidthPixels() / story.videoSettings.startOffset) / 2;
        }

        // create PLAY button
        playButton = FlowViewUtils.createImageView(
                context, story.videoSettings.playButtonUrl,
                iconSize, Gravity.CENTER, 0,
                0, 0, 0);
        if (playButton != null) {
            playButton.setOnClickListener(this::onPlayClicked);
        }

        // create PAUSE button
        pauseButton = FlowViewUtils.createImageView(
                context, story.videoSettings.pauseButtonUrl,
                iconSize, Gravity.CENTER, 0,
                0, 0, 0);
        if (pauseButton != null) {
            pauseButton.setVisibility(View.GONE);
            pauseButton.setOnClickListener(this::onPauseClicked);
        }

        int defaultPipIconSize = (int) FlowViewUtils.dpToPx(iconSize);
        // For these step types the mute and unmute icons use the configured minPipIconSize. For
        // all other types they keep the default size, and in the add logic below they are never
        // attached.
        List<String> typesUsingMinPipIconSize = Arrays.asList("BOTTOMSHEET", "MODAL", "PIPVIDEO", "FULLPAGECONTENT");
        if (typesUsingMinPipIconSize.contains(this.storyTemplate.stepType))
            defaultPipIconSize = (int) FlowViewUtils.dpToPx(story.videoSettings.minPipIconSize);

        // create MUTE button
        muteButton = FlowViewUtils.createImageView(
                context, story.videoSettings.unmuteUrl,
                defaultPipIconSize, Gravity.BOTTOM | Gravity.RIGHT,
                0, (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin),
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin), 0);

        if (muteButton != null) {
            muteButton.setVisibility(View.INVISIBLE); // this button is hidden by default
            muteButton.setOnClickListener(this::onMuteClicked);
        }
        // create UNMUTE button
        unmuteButton = FlowViewUtils.createImageView(
                context, story.videoSettings.muteUrl,
                defaultPipIconSize, Gravity.BOTTOM | Gravity.RIGHT,
                0, (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin),
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin), 0);
        if (unmuteButton != null) {
            unmuteButton.setVisibility(View.INVISIBLE); // this button is hidden by default
            unmuteButton.setOnClickListener(this::onUnmuteClicked);
        }

        // create the video player instance and store its reference
        videoPlayer = new FlowVideoView(context, null, (story.width == -1 && story.height == -1), storyTemplate.stepType.equals("PIPVIDEO"), this.storyCallback);

        // The player receives the same height and width values that were used for verticalOffset
        // above.
        videoPlayer.setHeightVideo(story.videoSettings.endOffset);
        videoPlayer.setWidthVideo(story.videoSettings.startOffset);

        // set parameters
        videoPlayer.setLayoutParams(playerParams);


        String resolvedVideoUrl = VideoConfig.getVideoUrl(this.story);
        // An HLS URL is streamed directly. Any other URL is mapped to a local file path and played
        // from that file, and when the resolved URL is null no URI is set.
        if (VideoConfig.isHlsUrl(resolvedVideoUrl)) {
            videoPlayer.setVideoURI(Uri.parse(resolvedVideoUrl));
        } else {
            String filename = FlowViewUtils.getVideoFilePath(context, resolvedVideoUrl);
            if (resolvedVideoUrl != null) videoPlayer.setVideoURI(Uri.fromFile(new File(filename)));
        }

        //clip video to its outline
        videoPlayer.setClipToOutline(true);

        // With autoplay, playback starts here and the play icon is hidden. Without it, the play
        // icon stays visible until onRenderedFirstFrame hides it.
        if (story.videoSettings.autoplay) {
            videoPlayer.playVideo();
            if (playButton != null) playButton.setVisibility(View.GONE);
        } else {
            //Initially show the play button, it will be hidden on render first frame
            if (playButton != null) playButton.setVisibility(View.VISIBLE);
        }
        // Added before the loader, overlay and buttons, so all of them draw over the video.
        addView(videoPlayer);

        //initalize and add loader (lottie)
        if (!story.videoSettings.loadingLottie.isEmpty()){
            // Create and configure the LottieAnimationView
            animationView = new LottieAnimationView(getContext());
            animationView.setRepeatCount(LottieDrawable.INFINITE);//looping animation
            LottieCache.loadAnimation(context, animationView, story.videoSettings.loadingLottie);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) FlowViewUtils.dpToPx(story.videoSettings.loaderSize),
                    (int) FlowViewUtils.dpToPx(story.videoSettings.loaderSize));
            params.gravity = Gravity.CENTER;
            animationView.setLayoutParams(params);
            animationView.playAnimation();
            addView(animationView);
        }

        // A background video gets no play or pause icons and no root click handler. Its overlay
        // starts invisible and is revealed on the first frame, or by setState for PIPVIDEO steps.
        if (story.videoSettings.isBackground) {
            // add the overlay view
            if (overlayView != null) addView(overlayView);
            if (overlayView != null) overlayView.setVisibility(View.INVISIBLE);

            // In case of background video, add mute/unmute buttons only if that is enabled
            if (story.videoSettings.showMuteButton) {
                // Both icons are needed, and the step type must be in the list, so showMuteButton
                // alone does not attach them.
                if (muteButton != null && unmuteButton != null
                        && typesUsingMinPipIconSize.contains(this.storyTemplate.stepType)) {
                    addView(muteButton);
                    addView(unmuteButton);
                }
            }
        } else {
            // add the interactive buttons
            if (playButton != null && pauseButton != null) {
                // Play and pause are attached only as a pair, because onRootClicked depends on
                // both being present.
                addView(playButton);
                addView(pauseButton);
            }
            // add the Mute/Unmute buttons if that is enabled
            if (story.videoSettings.showMuteButton) {
                if (muteButton != null && unmuteButton != null
                        && typesUsingMinPipIconSize.contains(this.storyTemplate.stepType)) {
                    addView(muteButton);
                    addView(unmuteButton);
                }
            }
            // Tapping the video itself brings back the play or pause icon; see onRootClicked.
            setOnClickListener(this::onRootClicked);
        }

        videoPlayer.setVideoStatusListener(new FlowVideoView.VideoStatusListener() {
            /**
             * Hides the loader
             */
            @Override
            public void onLoadingFinished() {
                if (animationView != null) animationView.setVisibility(View.GONE);
            }

            /**
             * Shows the loader
             */
            @Override
            public void onLoadingStarted() {
                if (animationView != null) animationView.setVisibility(View.VISIBLE);
            }
        });

        videoPlayer.setOnPlayerListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                DebugHelper.log("[HLS] First Frame Rendered");
                try {
                    // The listener removes itself so the setup below runs only once.
                    videoPlayer.getExoPlayer().removeListener(this);
                    // PIPVIDEO is left out because setState controls its overlay.
                    if (overlayView != null && story.videoSettings.isBackground && !storyTemplate.stepType.equals("PIPVIDEO"))
                        overlayView.setVisibility(View.VISIBLE);

                    if (playButton != null) playButton.setVisibility(View.GONE);

                    // repeat playback
                    if (story.videoSettings.repeat) {
                        videoPlayer.getExoPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
                    }

                    // Apply the default mute state and matching button visibility
                    if (muteButton != null && unmuteButton != null) {
                        // Only one icon of the pair is shown at a time: mute while sound is on,
                        // unmute while muted. This matches the click handlers below.
                        if (story.videoSettings.defaultMute) {
                            videoPlayer.mute(); // default to mute
                            muteButton.setVisibility(View.GONE);
                            unmuteButton.setVisibility(View.VISIBLE);
                        } else {
                            videoPlayer.unmute(); // default to unmute
                            muteButton.setVisibility(View.VISIBLE);
                            unmuteButton.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any failure is printed here and not thrown back into the player callback, so
                    // the remaining setup steps are skipped but playback continues.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing if the video is already playing. Otherwise it starts playback and hides both
     * playback icons.
     */
    public final void onPlayClicked(View view) {
        if (!videoPlayer.isVideoPlaying()) {
            videoPlayer.playVideo();
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
        }
    }

    /**
     * Posted with a 2-second delay by onRootClicked so that a revealed pause icon fades out on its
     * own.
     */
    public final void hidePauseButton() {
        pauseButton.setVisibility(View.GONE);
    }

    /**
     * Does nothing if the video is already paused. Otherwise it pauses and leaves only the play
     * icon showing.
     */
    public final void onPauseClicked(View view) {
        if (videoPlayer.isVideoPlaying()) {
            videoPlayer.pauseVideo();
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Run through a post from setState when a PIPVIDEO step becomes active. It enlarges both icons
     * to maxPipIconSize and adds verticalOffset to the second pipIconMargin margin, so the icons
     * sit clear of the overlay.
     */
    public final void updateMuteButtonMargins() {
        int maxPipIconSizeInPx = (int) FlowViewUtils.dpToPx(story.videoSettings.maxPipIconSize);
        FlowViewUtils.setSquareWithMargins(muteButton, maxPipIconSizeInPx, 0,
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin),
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin) + verticalOffset,
                0);

        FlowViewUtils.setSquareWithMargins(unmuteButton, maxPipIconSizeInPx, 0,
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin),
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin) + verticalOffset,
                0);
    }

    /**
     * The MUTE action is reported before the player is muted, and only when an eventListener was
     * supplied.
     */
    public final void onMuteClicked(View view) {
        if (eventListener != null)
            eventListener.onAction(storyTemplate.stepId, "MUTE", "MUTE", null, "ANDROID", false, false);
        videoPlayer.mute();
        muteButton.setVisibility(View.INVISIBLE);
        unmuteButton.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes updateMuteButtonMargins when a PIPVIDEO step becomes inactive: minPipIconSize and the
     * plain pipIconMargin values, without verticalOffset.
     */
    public final void resetMuteButtonMargins() {
        int minPipIconSizeInPx = (int) FlowViewUtils.dpToPx(story.videoSettings.minPipIconSize);
        FlowViewUtils.setSquareWithMargins(muteButton, minPipIconSizeInPx, 0,
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin),
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin),
                0);

        FlowViewUtils.setSquareWithMargins(unmuteButton, minPipIconSizeInPx, 0,
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin),
                (int) FlowViewUtils.dpToPx(story.videoSettings.pipIconMargin),
                0);
    }

    /**
     * Mirrors onMuteClicked. It reports UNMUTE, restores sound and swaps the visible icon.
     */
    public final void onUnmuteClicked(View view) {
        if (eventListener != null)
            eventListener.onAction(storyTemplate.stepId, "UNMUTE", "UNMUTE", null, "ANDROID", false, false);
        videoPlayer.unmute();
        muteButton.setVisibility(View.VISIBLE);
        unmuteButton.setVisibility(View.GONE);
    }

    /**
     * The tap is ignored while either icon is already visible, so a second tap cannot flip an icon
     * that is still showing. A paused video brings up the play icon, which stays until tapped. A
     * playing video shows the pause icon for 2 seconds. bringToFront keeps the icon above the
     * overlay.
     */
    public final void onRootClicked(View rootView) {
        // Ignore the click while the play or pause button is showing
        if (playButton == null || pauseButton == null || playButton.getVisibility() == View.VISIBLE || pauseButton.getVisibility() == View.VISIBLE)
            return;

        if (!videoPlayer.isVideoPlaying()) {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            playButton.bringToFront();
        } else {
            pauseButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);

            pauseButton.bringToFront();
            // Hide the pause button after a 2-second delay
            this.postDelayed(this::hidePauseButton, 2000);
        }
    }

    /**
     * Has visible effect only for PIPVIDEO steps with an overlay. If the overlay is shorter than
     * the screen, verticalOffset grows to at least its height (240 and a 600px overlay give 600),
     * and nothing shrinks it back. The margin changes are posted to the mute icon so they run
     * after this call returns. invalidate and requestLayout then redraw the view with the new
     * sizes.
     */
    public void setState(boolean state) {
        stateActive = state;
        if (overlayView != null && storyTemplate.stepType.equals("PIPVIDEO")) {
            if (state) {
                overlayView.setVisibility(View.VISIBLE);
                if (overlayView.getHeight() != FlowViewUtils.getScreenHeightPixels()) {
                    verticalOffset = Math.max(verticalOffset, overlayView.getHeight());
                }
                if (muteButton != null && unmuteButton != null)
                    muteButton.post(this::updateMuteButtonMargins);
            } else {
                overlayView.setVisibility(View.INVISIBLE);
                if (muteButton != null && unmuteButton != null)
                    muteButton.post(this::resetMuteButtonMargins);
            }
            invalidate();
            requestLayout();
        }
    }
}
