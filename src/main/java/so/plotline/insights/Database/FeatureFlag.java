package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "feature_flags")
public class FeatureFlag {
    /**
     * The flag id is the primary key, so each id has at most one row.
     */
    @NonNull
    @PrimaryKey
    public String key;
    public String name;
    public Boolean enabled;
    public String valueOne;
    public String valueTwo;
    public String valueThree;
}
