/*
 * Room entity for the feature_flags table whose Java field names differ from their columns: key
 * maps to featureFlagId, the primary key, and name maps to the key column.
 */
package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "feature_flags")
public class FeatureFlag {
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "featureFlagId")
    public String key;
    @ColumnInfo(name = "key")
    public String name;
    @ColumnInfo(name = "inTargetGroup")
    public Boolean enabled;
    @ColumnInfo(name = "experimentType")
    public String valueOne;
    @ColumnInfo(name = "variantId")
    public String valueTwo;
    @ColumnInfo(name = "payload")
    public String valueThree;
}
