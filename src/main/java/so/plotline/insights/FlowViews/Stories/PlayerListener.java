/*
 * Callback contract for playback progress reports and playback errors.
 */
package so.plotline.insights.FlowViews.Stories;

public interface PlayerListener {
    void onProgress(String progress, int totalDuration, int seenDuration);
    void onError(Exception e);
}
