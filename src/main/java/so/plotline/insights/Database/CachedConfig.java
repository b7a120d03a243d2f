package so.plotline.insights.Database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The last init response of the SDK, when it was saved and how long it stays valid
 * (milliseconds).
 */
@Entity(tableName = "init_data")
public class CachedConfig {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "initData")
    public String data;

    @ColumnInfo(name = "lastInitTime")
    public Long savedAt;

    @ColumnInfo(name = "ttl")
    public Long maxAge;
}
