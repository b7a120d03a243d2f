package so.plotline.insights.Database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An event waiting to be uploaded in the next batch.
 */
@Entity(tableName = "stored_events")
public class EventRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "eventId")
    public int id;

    public String eventName;

    @ColumnInfo(name = "eventProperties")
    public String properties;

    public Long timestamp;
}
