/*
 * Builds a horizontally scrolling list of story thumbnails that is full width and as tall as its
 * content. It attaches a StoryAdapter built from the widget's story bundle, which starts loading
 * stored view positions as soon as it is constructed.
 */
package so.plotline.insights.FlowViews.Stories;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import so.plotline.insights.Models.Widget;

public class StoryRecyclerView extends RecyclerView {

    public StoryRecyclerView(@NonNull Context context, Widget widget) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        setLayoutManager(new LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false));

        // Set Adapter
        StoryAdapter adapter = new StoryAdapter(widget.storyBundle);
        setAdapter(adapter);
    }
}
