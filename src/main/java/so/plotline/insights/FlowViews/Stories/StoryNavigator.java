package so.plotline.insights.FlowViews.Stories;

/**
 * Moves through a story group: between slides (segments) and stories, pausing, resuming,
 * running the slide's action and closing.
 */
public interface StoryNavigator {
    void previousStory();

    void previousSegment();

    void nextStory();

    void nextSegment();

    void pauseStory();

    void onResume();

    void handleAction();

    void markStarted();

    void onClose();
}
