/*
 * Supplies a ViewPager2 with one StoryFragment per slide of a single story group. Each fragment
 * gets the slide, the shared widget config, the navigator that moves between segments and stories,
 * and a callback. That callback reports a videoWatched event for its slide to the backend under
 * the group's story id.
 */
package so.plotline.insights.FlowViews.Stories;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import so.plotline.insights.Models.Slide;
import so.plotline.insights.Models.Story;
import so.plotline.insights.Models.WidgetConfig;
import so.plotline.insights.Network.BackendApi;

public class StoriesAdapter extends FragmentStateAdapter {
    public final WidgetConfig config;
    public List<Slide> items;
    public StoryNavigator navigator;
    public Story group;

    public StoriesAdapter(@NonNull FragmentActivity fragmentActivity, List<Slide> items, WidgetConfig config, StoryNavigator navigator, Story group) {
        super(fragmentActivity);
        this.items = items;
        this.navigator = navigator;
        this.config = config;
        this.group = group;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        StoryFragment fragment = StoryFragment.newInstance(items.get(position), new VideoWatchedListener() {
            @Override
            public void onVideoWatched(String source) {
                // The position captured when the fragment was created is looked up in items again
                // when the callback fires. The check skips tracking if the group, the list or that
                // slide is null at that moment.
                if(group != null && items != null && items.get(position) != null) {
                    BackendApi.trackStory(group.storyId, items.get(position).slideId,
                            "videoWatched", source, false);
                }
            }
        });
        fragment.setStoryListener(navigator);
        fragment.setStory(config);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
