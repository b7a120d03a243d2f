/*
 * Room database at schema version 7 over the listed entity classes; UserDatabase_Impl implements
 * each abstract getter, which returns the data access object for one group of tables.
 */
package so.plotline.insights.Database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {EventAttributeEntity.class, Attribute.class, WidgetData.class, CachedConfig.class, StoryView.class, EventRecord.class, FeatureFlag.class}, version = 7)
public abstract class UserDatabase extends RoomDatabase {
	public abstract EventDao getEventDao();

	public abstract AttributeDao getAttributeDao();

	public abstract FeatureFlagDao getFeatureFlagDao();

	public abstract StoredEventDao getStoredEventDao();

	public abstract InitDataDao getInitDataDao();

	public abstract StoryViewDao getStoryViewDao();

	public abstract WidgetDataDao getWidgetDataDao();
}
