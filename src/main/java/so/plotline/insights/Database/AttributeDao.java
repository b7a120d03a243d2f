/*
 * Declares the Room access to the attributes table: finding rows by one or many names, adding a
 * row, and rewriting the stored value for a name.
 */
package so.plotline.insights.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AttributeDao {
    @Query("SELECT * FROM attributes WHERE attributeName = :attributeName LIMIT 1")
    Attribute findByName(String attributeName);

    @Query("SELECT * FROM attributes WHERE attributeName IN (:attributeNames)")
    List<Attribute> getAttributesByName(List<String> attributeNames);

    @Insert
    void insert(Attribute attribute);

    /**
     * Touches no row when the name is absent, so a new name needs insert.
     */
    @Query("UPDATE attributes SET attribute_value = :attributeValue WHERE attributeName = :attributeName")
    void updateValue(String attributeName, String attributeValue);
}
