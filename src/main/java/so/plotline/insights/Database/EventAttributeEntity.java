package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One tracked event: how often and when it happened, and its last properties as JSON.
 */
@Entity(tableName = "events")
public class EventAttributeEntity {
    @PrimaryKey
    @NonNull
    public String eventName = "";

    public Integer count;

    @ColumnInfo(name = "first_used")
    public Long firstUsed;

    @ColumnInfo(name = "last_used")
    public Long lastUsed;

    public String timestamps;

    @ColumnInfo(name = "properties")
    public String attributesJson;
}
