/*
 * Concrete Room database that creates seven tables on first open, checks after a migration that
 * each existing table has exactly the expected columns, and empties every table on request.
 * createOpenHelper wires these steps into an SQLite open helper built from the given
 * configuration, and the identity hash kept in room_master_table lets Room tell whether the stored
 * schema matches this one. Each DAO getter creates its object lazily and only once, using
 * double-checked locking on this instance with volatile fields, so every thread sees a fully built
 * object. The invalidation tracker watches the same seven table names so that observers of queries
 * on them are told when rows change.
 */
package so.plotline.insights.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class UserDatabase_Impl extends UserDatabase {
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The tracker gets no shadow tables and no views, only the seven names; a table left out of
    // this list would not raise change notifications for queries that read it.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "events","attributes","widget_data","init_data","storyview","stored_events","feature_flags");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database was built to allow main-thread
    // queries, since a full wipe followed by VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so on failure partway through none of them is
      // kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `attributes`");
      _db.execSQL("DELETE FROM `widget_data`");
      _db.execSQL("DELETE FROM `init_data`");
      _db.execSQL("DELETE FROM `storyview`");
      _db.execSQL("DELETE FROM `stored_events`");
      _db.execSQL("DELETE FROM `feature_flags`");
      // Without this mark, endTransaction in the finally block would roll every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main
      // database file; VACUUM then runs only when no outer transaction is still open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to the delegate must match the version in the @Database annotation; the
    // two hash strings passed at the end of this constructor are the identity hash and the legacy
    // hash Room compares with room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already holds some tables without
        // failing; the types, NOT NULL flags and primary keys here must agree with what
        // validateMigration expects below, or every later migration check fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventName` TEXT NOT NULL, `count` INTEGER, `first_used` INTEGER, `last_used` INTEGER, `timestamps` TEXT, `properties` TEXT, PRIMARY KEY(`eventName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attributes` (`attributeName` TEXT NOT NULL, `attribute_value` TEXT, PRIMARY KEY(`attributeName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_data` (`clientElementId` TEXT NOT NULL, `widgetData` TEXT, `lastUpdated` INTEGER, PRIMARY KEY(`clientElementId`))");
        // init_data and stored_events use autoincrementing integer keys, so SQLite assigns the id
        // on insert; the other five tables are keyed by a non-null text column supplied by the
        // caller.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `init_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `initData` TEXT, `lastInitTime` INTEGER, `ttl` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storyview` (`storyId` TEXT NOT NULL, `last_viewed_slide_index` INTEGER, `lastUpdated` INTEGER, PRIMARY KEY(`storyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stored_events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT, `eventProperties` TEXT, `timestamp` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feature_flags` (`featureFlagId` TEXT NOT NULL, `key` TEXT, `inTargetGroup` INTEGER, `experimentType` TEXT, `variantId` TEXT, `payload` TEXT, PRIMARY KEY(`featureFlagId`))");
        // room_master_table holds a single fixed-id row, and INSERT OR REPLACE keeps it to that
        // one row while writing the identity hash that later opens are checked against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e8b89b433cdfb1bc449f4a61e4770de')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all seven tables and their data; Room calls this when it rebuilds the schema
        // destructively instead of migrating it.
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `attributes`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_data`");
        _db.execSQL("DROP TABLE IF EXISTS `init_data`");
        _db.execSQL("DROP TABLE IF EXISTS `storyview`");
        _db.execSQL("DROP TABLE IF EXISTS `stored_events`");
        _db.execSQL("DROP TABLE IF EXISTS `feature_flags`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added on the database builder and is null when none were
        // added, hence the check before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is recorded and the invalidation tracker set up on it before any user
        // onOpen callback runs, so those callbacks already work against a fully prepared database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any full-text-search sync triggers are removed before migration steps run, so a
        // migration can alter tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // For each table this builds the expected columns as name, SQL type, a not-null flag and a
        // primary-key position (1 for the key column, 0 for an ordinary one), reads the real table
        // with TableInfo.read, and throws IllegalStateException showing both forms when they
        // differ.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(6);
        // Example: eventName is TEXT, not null and key position 1, while the other five events
        // columns are nullable with position 0, exactly as in the CREATE statement for events.
        _columnsEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 1));
        _columnsEvents.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        _columnsEvents.put("first_used", new TableInfo.Column("first_used", "INTEGER", false, 0));
        _columnsEvents.put("last_used", new TableInfo.Column("last_used", "INTEGER", false, 0));
        _columnsEvents.put("timestamps", new TableInfo.Column("timestamps", "TEXT", false, 0));
        _columnsEvents.put("properties", new TableInfo.Column("properties", "TEXT", false, 0));
        // The foreign-key and index sets are empty, so an index or foreign key added to the real
        // table by a migration would also make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        // A mismatch, such as a column dropped by a hand-written migration or a changed type,
        // stops the open with this exception instead of letting queries run against a wrong
        // schema.
        if (! _infoEvents.equals(_existingEvents)) {
          throw new IllegalStateException("Migration didn't properly handle events(so.plotline.insights.Database.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsAttributes = new HashMap<String, TableInfo.Column>(2);
        _columnsAttributes.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 1));
        _columnsAttributes.put("attribute_value", new TableInfo.Column("attribute_value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributes = new TableInfo("attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes);
        final TableInfo _existingAttributes = TableInfo.read(_db, "attributes");
        if (! _infoAttributes.equals(_existingAttributes)) {
          throw new IllegalStateException("Migration didn't properly handle attributes(so.plotline.insights.Database.Attribute).\n"
                  + " Expected:\n" + _infoAttributes + "\n"
                  + " Found:\n" + _existingAttributes);
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetData = new HashMap<String, TableInfo.Column>(3);
        _columnsWidgetData.put("clientElementId", new TableInfo.Column("clientElementId", "TEXT", true, 1));
        _columnsWidgetData.put("widgetData", new TableInfo.Column("widgetData", "TEXT", false, 0));
        _columnsWidgetData.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetData = new TableInfo("widget_data", _columnsWidgetData, _foreignKeysWidgetData, _indicesWidgetData);
        final TableInfo _existingWidgetData = TableInfo.read(_db, "widget_data");
        if (! _infoWidgetData.equals(_existingWidgetData)) {
          throw new IllegalStateException("Migration didn't properly handle widget_data(so.plotline.insights.Database.WidgetData).\n"
                  + " Expected:\n" + _infoWidgetData + "\n"
                  + " Found:\n" + _existingWidgetData);
        }
        final HashMap<String, TableInfo.Column> _columnsInitData = new HashMap<String, TableInfo.Column>(4);
        // The id column must read back as INTEGER, not null and key position 1, which is how the
        // INTEGER PRIMARY KEY AUTOINCREMENT column created above is reported.
        _columnsInitData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsInitData.put("initData", new TableInfo.Column("initData", "TEXT", false, 0));
        _columnsInitData.put("lastInitTime", new TableInfo.Column("lastInitTime", "INTEGER", false, 0));
        _columnsInitData.put("ttl", new TableInfo.Column("ttl", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInitData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInitData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInitData = new TableInfo("init_data", _columnsInitData, _foreignKeysInitData, _indicesInitData);
        final TableInfo _existingInitData = TableInfo.read(_db, "init_data");
        if (! _infoInitData.equals(_existingInitData)) {
          throw new IllegalStateException("Migration didn't properly handle init_data(so.plotline.insights.Database.InitData).\n"
                  + " Expected:\n" + _infoInitData + "\n"
                  + " Found:\n" + _existingInitData);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryView = new HashMap<String, TableInfo.Column>(3);
        _columnsStoryView.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1));
        _columnsStoryView.put("last_viewed_slide_index", new TableInfo.Column("last_viewed_slide_index", "INTEGER", false, 0));
        _columnsStoryView.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryView = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryView = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryView = new TableInfo("storyview", _columnsStoryView, _foreignKeysStoryView, _indicesStoryView);
        final TableInfo _existingStoryView = TableInfo.read(_db, "storyview");
        if (! _infoStoryView.equals(_existingStoryView)) {
          throw new IllegalStateException("Migration didn't properly handle storyview(so.plotline.insights.Database.StoryView).\n"
                  + " Expected:\n" + _infoStoryView + "\n"
                  + " Found:\n" + _existingStoryView);
        }
        final HashMap<String, TableInfo.Column> _columnsStoredEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsStoredEvents.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 1));
        _columnsStoredEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0));
        _columnsStoredEvents.put("eventProperties", new TableInfo.Column("eventProperties", "TEXT", false, 0));
        _columnsStoredEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoredEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoredEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoredEvents = new TableInfo("stored_events", _columnsStoredEvents, _foreignKeysStoredEvents, _indicesStoredEvents);
        final TableInfo _existingStoredEvents = TableInfo.read(_db, "stored_events");
        if (! _infoStoredEvents.equals(_existingStoredEvents)) {
          throw new IllegalStateException("Migration didn't properly handle stored_events(so.plotline.insights.Database.StoredEvent).\n"
                  + " Expected:\n" + _infoStoredEvents + "\n"
                  + " Found:\n" + _existingStoredEvents);
        }
        // Each map's initial capacity equals the column count of its table: six here, as for
        // events, and two, three or four for the others.
        final HashMap<String, TableInfo.Column> _columnsFeatureFlags = new HashMap<String, TableInfo.Column>(6);
        _columnsFeatureFlags.put("featureFlagId", new TableInfo.Column("featureFlagId", "TEXT", true, 1));
        _columnsFeatureFlags.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsFeatureFlags.put("inTargetGroup", new TableInfo.Column("inTargetGroup", "INTEGER", false, 0));
        _columnsFeatureFlags.put("experimentType", new TableInfo.Column("experimentType", "TEXT", false, 0));
        _columnsFeatureFlags.put("variantId", new TableInfo.Column("variantId", "TEXT", false, 0));
        _columnsFeatureFlags.put("payload", new TableInfo.Column("payload", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureFlags = new TableInfo("feature_flags", _columnsFeatureFlags, _foreignKeysFeatureFlags, _indicesFeatureFlags);
        final TableInfo _existingFeatureFlags = TableInfo.read(_db, "feature_flags");
        if (! _infoFeatureFlags.equals(_existingFeatureFlags)) {
          throw new IllegalStateException("Migration didn't properly handle feature_flags(so.plotline.insights.Database.FeatureFlagData).\n"
                  + " Expected:\n" + _infoFeatureFlags + "\n"
                  + " Found:\n" + _existingFeatureFlags);
        }
      }
    }, "0e8b89b433cdfb1bc449f4a61e4770de", "328bd77ee22fa5690cf57b4e1bd4d6b9");
    // The helper configuration takes the caller's context and database name together with the
    // callback above, so every create, open and migrate step passes through RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the concrete SQLite helper is chosen when the
    // database is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Each DAO field is volatile so a thread reading it outside the lock sees either null or a fully
   * constructed object, never a partly built one.
   */
  public volatile EventDao eventDao;

  public volatile AttributeDao attributeDao;

  public volatile FeatureFlagDao featureFlagDao;

  @Override
  public EventDao getEventDao() {
    // Double-checked locking: once the DAO exists, the unlocked read returns it without locking;
    // inside the lock the field is checked again, so two threads racing here still create a single
    // EventDaoImpl.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  @Override
  public AttributeDao getAttributeDao() {
    if (attributeDao != null) {
      return attributeDao;
    } else {
      synchronized(this) {
        if(attributeDao == null) {
          attributeDao = new AttributeDaoImpl(this);
        }
        return attributeDao;
      }
    }
  }

  @Override
  public FeatureFlagDao getFeatureFlagDao() {
    if (featureFlagDao != null) {
      return featureFlagDao;
    } else {
      synchronized(this) {
        if(featureFlagDao == null) {
          featureFlagDao = new FeatureFlagDaoImpl(this);
        }
        return featureFlagDao;
      }
    }
  }

  public volatile InitDataDao initDataDao;

  @Override
  public InitDataDao getInitDataDao() {
    if (initDataDao != null) {
      return initDataDao;
    } else {
      synchronized(this) {
        if(initDataDao == null) {
          initDataDao = new InitDataDaoImpl(this);
        }
        return initDataDao;
      }
    }
  }

  public volatile StoryViewDao storyViewDao;

  public volatile WidgetDataDao widgetDataDao;

  @Override
  public StoryViewDao getStoryViewDao() {
    if (this.storyViewDao != null) {
      return this.storyViewDao;
    } else {
      synchronized(this) {
        if(this.storyViewDao == null) {
          this.storyViewDao = new StoryViewDaoImpl(this);
        }
        return this.storyViewDao;
      }
    }
  }

  @Override
  public WidgetDataDao getWidgetDataDao() {
    if (this.widgetDataDao != null) {
      return this.widgetDataDao;
    } else {
      synchronized(this) {
        if(this.widgetDataDao == null) {
          this.widgetDataDao = new WidgetDataDao_Impl(this);
        }
        return this.widgetDataDao;
      }
    }
  }

  public volatile StoredEventDao storedEventDao;

  @Override
  public StoredEventDao getStoredEventDao() {
    if (this.storedEventDao != null) {
      return this.storedEventDao;
    } else {
      synchronized(this) {
        if(this.storedEventDao == null) {
          this.storedEventDao = new StoredEventDaoImpl(this);
        }
        return this.storedEventDao;
      }
    }
  }
}
