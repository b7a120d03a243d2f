/*
 * Room data-access interface for the events table: finds one row by event name or all rows for a
 * list of names, inserts rows, and overwrites count, last_used, timestamps and properties for rows
 * matching an event name.
 */
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface EventDao {
    @Query("SELECT * FROM events where eventName = :eventName LIMIT 1")
    EventAttributeEntity findByEventName(String eventName);

    @Query("SELECT * FROM events where eventName IN (:eventNameValues)")
    List<EventAttributeEntity> findByEventNames(List<String> eventNameValues);

    @Insert
    void insertEvents(EventAttributeEntity... attributes);

    @Query("UPDATE events SET count = :count, last_used = :lastUpdated, timestamps = :timestamps, properties = :properties WHERE eventName = :eventName")
    void updateEvent(String eventName, Integer count, Long lastUpdated, String timestamps, String properties);
}
