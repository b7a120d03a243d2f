package so.plotline.insights.Database;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.plotline.insights.Models.Story;
import so.plotline.insights.Plotline;

/**
 * Reads how far the user got in each story (last viewed slide index by story id) and hands the
 * map to the callback on the main thread.
 */
public class StoryViewIndexLoader extends AsyncTask<Void, Void, Map<String, Integer>> {

    /** Receives the viewed index of each story that has one. */
    public interface ViewedCountsCallback {
        void onLoaded(Map<String, Integer> viewedCounts);
    }

    private final List<Story> stories;
    private final ViewedCountsCallback callback;

    public StoryViewIndexLoader(List<Story> stories, ViewedCountsCallback callback) {
        this.stories = stories;
        this.callback = callback;
    }

    @Override
    public Map<String, Integer> doInBackground(Void... voids) {
        Map<String, Integer> viewedCounts = new HashMap<>();
        try {
            List<String> storyIds = new ArrayList<>();
            for (Story story : stories) {
                storyIds.add(story.storyId);
            }
            for (StoryView view : Plotline.getInstance().getDatabase().getStoryViewDao().findByStoryIds(storyIds)) {
                if (view.lastViewedSlideIndex != null) {
                    viewedCounts.put(view.storyId, view.lastViewedSlideIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewedCounts;
    }

    @Override
    public void onPostExecute(Map<String, Integer> viewedCounts) {
        if (callback != null) {
            callback.onLoaded(viewedCounts);
        }
    }
}
