/*
 * Room access to storyview: read the rows for a list of story ids, and save one row that replaces
 * any existing row with the same storyId.
 */
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StoryViewDao {
    @Query("SELECT * FROM storyview WHERE storyId IN (:storyIds)")
    List<StoryView> findByStoryIds(List<String> storyIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(StoryView storyView);
}
