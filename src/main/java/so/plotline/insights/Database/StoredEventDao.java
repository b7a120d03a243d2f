/*
 * Room access to stored_events for batching: insert one event, read up to a limit in eventId
 * order, and delete rows by their ids.
 */
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface StoredEventDao {
    @Insert
    void insert(EventRecord event);

    @Query("SELECT * FROM stored_events ORDER BY eventId LIMIT :limit")
    List<EventRecord> getEventBatch(int limit);

    @Query("DELETE FROM stored_events WHERE eventId IN (:ids)")
    void deleteByIds(List<Integer> ids);
}
