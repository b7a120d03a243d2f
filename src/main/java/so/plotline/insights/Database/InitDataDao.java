/*
 * Room access to init_data: read the row with the highest id, add a row, or empty the whole table.
 */
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface InitDataDao {
    @Query("SELECT * FROM init_data ORDER BY id DESC LIMIT 1")
    CachedConfig getLatest();

    @Insert
    void insert(CachedConfig config);

    @Query("DELETE FROM init_data")
    void deleteAll();
}
