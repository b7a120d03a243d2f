package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * How far the user got in a story: the index of the last slide viewed.
 */
@Entity(tableName = "storyview")
public class StoryView {
    @PrimaryKey
    @NonNull
    public String storyId = "";

    @ColumnInfo(name = "last_viewed_slide_index")
    public Integer lastViewedSlideIndex;

    public Long lastUpdated;
}
