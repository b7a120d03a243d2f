/*
 * Room access to the feature_flags table: find one flag by featureFlagId, insert a new flag, or
 * overwrite the fields of an existing one in place.
 */
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface FeatureFlagDao {
    @Query("SELECT * FROM feature_flags WHERE featureFlagId = :featureFlagId LIMIT 1")
    FeatureFlag findByKey(String featureFlagId);

    @Insert
    void insert(FeatureFlag flag);

    /**
     * Only featureFlagId selects the row, so a call for an id that has no row changes nothing and
     * inserts nothing.
     */
    @Query("UPDATE feature_flags SET `key` = :key, inTargetGroup = :inTargetGroup, experimentType = :experimentType, variantId = :variantId, payload = :payload WHERE featureFlagId = :featureFlagId")
    void updateFlag(String featureFlagId, String key, Boolean inTargetGroup, String experimentType, String variantId, String payload);
}
