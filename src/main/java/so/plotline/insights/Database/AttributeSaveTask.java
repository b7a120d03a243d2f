/*
 * Writes, on a background thread, a StoryView row holding the story id, the slide index and the
 * current time in milliseconds, through the Plotline database's story view DAO.
 */
package so.plotline.insights.Database;

import android.os.AsyncTask;

import so.plotline.insights.Plotline;

/**
 * Saves the index of the slide the user has reached in a story.
 */
public class AttributeSaveTask extends AsyncTask<Void, Void, Void> {
    private final String storyId;
    private final int slideIndex;

    public AttributeSaveTask(String storyId, int slideIndex) {
        this.storyId = storyId;
        this.slideIndex = slideIndex;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            StoryView view = new StoryView();
            view.storyId = storyId;
            view.lastViewedSlideIndex = slideIndex;
            view.lastUpdated = System.currentTimeMillis();
            Plotline.getInstance().getDatabase().getStoryViewDao().save(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
