package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The cached widget JSON of one client element and when it was saved.
 */
@Entity(tableName = "widget_data")
public class WidgetData {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "clientElementId")
    public String key = "";

    @ColumnInfo(name = "widgetData")
    public String value;

    @ColumnInfo(name = "lastUpdated")
    public Long timestamp;
}
