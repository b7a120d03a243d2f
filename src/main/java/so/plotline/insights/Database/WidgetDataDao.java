/*
 * Room data-access interface for the widget_data table: lookup by clientElementId, a read grouped
 * to one row per clientElementId, bulk insert and delete-all.
 */
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WidgetDataDao {
    @Query("SELECT * FROM widget_data where clientElementId = :clientElementId LIMIT 1")
    WidgetData findByClientElementId(String clientElementId);

    @Query("SELECT * FROM widget_data GROUP BY clientElementId")
    List<WidgetData> getAll();

    @Insert
    void insertAll(WidgetData... attributes);

    @Query("DELETE FROM widget_data")
    void deleteAll();
}
