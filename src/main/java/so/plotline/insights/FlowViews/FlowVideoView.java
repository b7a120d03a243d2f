/*
 * Wraps an ExoPlayer that draws into a centred TextureView child and exposes play, pause, mute and
 * loading controls. A single player listener turns buffering and ready states into the status
 * listener's loading calls. It also counts a watch when playback ends or a repeat starts the item
 * again, and passes the running count to the watched listener. The size setters store dp values
 * and recompute the texture view's layout. The player is released when the view is detached, so
 * the view cannot play again after that.
 */
package so.plotline.insights.FlowViews;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import so.plotline.insights.FlowViews.Stories.VideoWatchedListener;

/**
 * Plays one video (file, progressive or HLS URL) in a texture view: reports loading to its status
 * listener and each time the video has been watched to the end to its watched listener.
 */
public class FlowVideoView extends FrameLayout {

    /** Told when the video starts and stops loading (buffering). */
    public interface VideoStatusListener {
        void onLoadingStarted();

        void onLoadingFinished();
    }

    private final ExoPlayer player;
    private final TextureView textureView;
    private final boolean fillParent;
    private final boolean isPip;
    private final VideoWatchedListener watchedListener;
    private VideoStatusListener statusListener;
    /**
     * -1 means no size was set; any value of 0 or less keeps the texture matching its parent.
     */
    private int videoWidth = -1;
    private int videoHeight = -1;
    /**
     * Counts completed watches over the view's lifetime and is never reset.
     */
    private int watchedCount = 0;

    public FlowVideoView(Context context, AttributeSet attrs, boolean fillParent, boolean isPip, VideoWatchedListener watchedListener) {
        super(context, attrs);
        this.fillParent = fillParent;
        this.isPip = isPip;
        this.watchedListener = watchedListener;
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player = new ExoPlayer.Builder(context).build();
        player.setVideoTextureView(textureView);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Loading states that occur before setVideoStatusListener is called are not
                // delivered later.
                if (statusListener != null) {
                    if (state == Player.STATE_BUFFERING) {
                        statusListener.onLoadingStarted();
                    } else if (state == Player.STATE_READY) {
                        statusListener.onLoadingFinished();
                    }
                }
                // Reported whether or not a status listener is set.
                if (state == Player.STATE_ENDED) {
                    onWatched();
                }
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                // With a repeat mode set, a loop starts the item again instead of reaching
                // STATE_ENDED, so each repeat counts as one watch here.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                    onWatched();
                }
            }
        });
    }

    private void onWatched() {
        watchedCount++;
        if (watchedListener != null) {
            // The count is sent as text, so the second watch reports "2".
            watchedListener.onVideoWatched(String.valueOf(watchedCount));
        }
    }

    /** Height of the video in dp; -1 keeps the view's own height. */
    public void setHeightVideo(int height) {
        this.videoHeight = height;
        applySize();
    }

    /** Width of the video in dp; -1 keeps the view's own width. */
    public void setWidthVideo(int width) {
        this.videoWidth = width;
        applySize();
    }

    private void applySize() {
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        // Full-parent and picture-in-picture views ignore the set sizes. For example, width 200 on
        // another view becomes dpToPx(200) pixels.
        boolean ownSize = fillParent || isPip;
        params.width = ownSize || videoWidth <= 0 ? LayoutParams.MATCH_PARENT : (int) FlowViewUtils.dpToPx(videoWidth);
        params.height = ownSize || videoHeight <= 0 ? LayoutParams.MATCH_PARENT : (int) FlowViewUtils.dpToPx(videoHeight);
        textureView.setLayoutParams(params);
    }

    public void setVideoURI(Uri uri) {
        player.setMediaItem(MediaItem.fromUri(uri));
        // Prepare starts loading the media, but playback begins only when playVideo is called.
        player.prepare();
    }

    public void playVideo() {
        player.play();
    }

    public void pauseVideo() {
        player.pause();
    }

    public boolean isVideoPlaying() {
        return player.isPlaying();
    }

    public void mute() {
        player.setVolume(0f);
    }

    public void unmute() {
        player.setVolume(1f);
    }

    public void setVideoStatusListener(VideoStatusListener listener) {
        this.statusListener = listener;
    }

    public void setOnPlayerListener(Player.Listener listener) {
        // Adds a listener beside the internal one rather than replacing it.
        player.addListener(listener);
    }

    public ExoPlayer getExoPlayer() {
        return player;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A released ExoPlayer cannot be used again, so later play or set calls on this view will
        // not restart playback.
        player.release();
        super.onDetachedFromWindow();
    }
}
