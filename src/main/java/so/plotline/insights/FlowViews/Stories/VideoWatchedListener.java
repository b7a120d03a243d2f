/*
 * Callback taking a source string; StoriesAdapter reports it as videoWatched.
 */
package so.plotline.insights.FlowViews.Stories;

public interface VideoWatchedListener {
    void onVideoWatched(String source);
}
