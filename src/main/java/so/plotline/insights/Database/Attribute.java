/*
 * Room entity for the attributes table: one nullable text value per attribute name, the name being
 * the key.
 */
package so.plotline.insights.Database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "attributes")
public class Attribute {
	@PrimaryKey
	@NonNull
	public String attributeName;

	@ColumnInfo(name = "attribute_value")
	public String attributeValue;
}
