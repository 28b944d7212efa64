/*
 * Room database over three cache tables at schema version 4. createOpenHelper wires a delegate
 * that creates, drops and validates the tables and records the schema identity hash; Room calls it
 * when the database is first opened. clearAllTables empties all three tables in one transaction
 * and then compacts the file. The invalidation tracker watches the same three tables, and the
 * three DAO getters each lazily build one shared instance per database using double-checked
 * locking on a volatile field.
 */
package com.weldatra.advodroid.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.assistant2.BaseFeedDao;
import app.assistant2.FeedDao2;

import app.cache2.AssistantCacheDaoImpl;
import app.cache2.AssistantCommandsCacheDaoImpl;
import app.cache2.AssistantMessageSyncer;
import app.cache2.ButtonCache;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheApplicationDataBase_Impl extends CacheApplicationDataBase {
  // Created on first getTypeCache call; volatile so the unlocked null check in the getter never
  // sees a partly constructed instance.
  public volatile AssistantMessageSyncer cacheDao;

  // Lazily filled by getPrimaryDao, under the same locking scheme as cacheDao.
  public volatile ButtonCache commandsDao;

  // Lazily filled by getJobDao, under the same locking scheme as cacheDao.
  public volatile BaseFeedDao feedDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4; the first string after it must match the hash stored
    // in room_master_table, and Room compares them on open to detect a changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Every statement uses IF NOT EXISTS, so running it against a partly created database does
      // not fail.
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_cache` (`_id` TEXT NOT NULL, `list_type` TEXT NOT NULL, `cached_data` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assistant_cache__id` ON `assistant_cache` (`_id`)");
        // The primary key is id, while _id only has a non-unique index, so several rows may share
        // one _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_commands_cache` (`id` TEXT NOT NULL, `_id` TEXT NOT NULL, `cached_commands_data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assistant_commands_cache__id` ON `assistant_commands_cache` (`_id`)");
        // Only _id, featured and cached_feed are NOT NULL; the other columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `filter_type` TEXT, `featured` INTEGER NOT NULL, `program_id` TEXT, `published_at` TEXT, `content_chanel` TEXT, `cached_feed` INTEGER NOT NULL, `type` TEXT, `attributes` TEXT, `feed_item_id` TEXT, `viewedImagesSet` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feed__id_filter_type_content_chanel_program_id` ON `feed` (`_id`, `filter_type`, `content_chanel`, `program_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; it must equal the first hash given to RoomOpenHelper, or
        // the next open treats the stored schema as different.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a57b0131f4bce4e0d870ea8d5fe5cd87')");
      }

      // Drops the three data tables but keeps room_master_table, then notifies each registered
      // callback of the destructive migration.
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `assistant_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_commands_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables exist, passing the new database to each registered callback.
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before callbacks run, so both
        // are ready when a callback first uses the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Clears any FTS sync triggers before migrating, although this schema declares no FTS
      // tables.
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table builds the expected TableInfo, reads the real one with TableInfo.read and
      // compares them; the first mismatch returns a failed result whose message shows expected and
      // found, and only when all three match is the result valid. Column arguments are name, type,
      // notNull, primary key position and default, so _id with true and 1 is a non-null
      // single-column primary key.
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAssistantCache = new HashMap<String, TableInfo.Column>(3);
        _columnsAssistantCache.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsAssistantCache.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, 1));
        _columnsAssistantCache.put("cached_data", new TableInfo.Column("cached_data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantCache = new HashSet<TableInfo.Index>(1);
        _indicesAssistantCache.add(new TableInfo.Index("index_assistant_cache__id", false, Arrays.asList("_id"), Arrays.asList("ASC")));
        final TableInfo _infoAssistantCache = new TableInfo("assistant_cache", _columnsAssistantCache, _foreignKeysAssistantCache, _indicesAssistantCache);
        final TableInfo _existingAssistantCache = TableInfo.read(_db, "assistant_cache");
        if (!_infoAssistantCache.equals(_existingAssistantCache)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_cache(com.weldatra.advodroid.cache.AssistantMessageApiModelCached).\n"
                  + " Expected:\n" + _infoAssistantCache + "\n"
                  + " Found:\n" + _existingAssistantCache);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantCommandsCache = new HashMap<String, TableInfo.Column>(3);
        _columnsAssistantCommandsCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAssistantCommandsCache.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
        _columnsAssistantCommandsCache.put("cached_commands_data", new TableInfo.Column("cached_commands_data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantCommandsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantCommandsCache = new HashSet<TableInfo.Index>(1);
        _indicesAssistantCommandsCache.add(new TableInfo.Index("index_assistant_commands_cache__id", false, Arrays.asList("_id"), Arrays.asList("ASC")));
        final TableInfo _infoAssistantCommandsCache = new TableInfo("assistant_commands_cache", _columnsAssistantCommandsCache, _foreignKeysAssistantCommandsCache, _indicesAssistantCommandsCache);
        final TableInfo _existingAssistantCommandsCache = TableInfo.read(_db, "assistant_commands_cache");
        if (!_infoAssistantCommandsCache.equals(_existingAssistantCommandsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_commands_cache(com.weldatra.advodroid.cache.AssistantAllCommandsCached).\n"
                  + " Expected:\n" + _infoAssistantCommandsCache + "\n"
                  + " Found:\n" + _existingAssistantCommandsCache);
        }
        // Eleven columns; nullable ones pass false for notNull, and only _id has a nonzero primary
        // key position.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsFeed.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsFeed.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0, null, 1));
        _columnsFeed.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, 1));
        _columnsFeed.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, 1));
        _columnsFeed.put("published_at", new TableInfo.Column("published_at", "TEXT", false, 0, null, 1));
        _columnsFeed.put("content_chanel", new TableInfo.Column("content_chanel", "TEXT", false, 0, null, 1));
        _columnsFeed.put("cached_feed", new TableInfo.Column("cached_feed", "INTEGER", true, 0, null, 1));
        _columnsFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFeed.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, 1));
        _columnsFeed.put("feed_item_id", new TableInfo.Column("feed_item_id", "TEXT", false, 0, null, 1));
        _columnsFeed.put("viewedImagesSet", new TableInfo.Column("viewedImagesSet", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(1);
        // Index columns and sort orders are lists, so their order must match the CREATE INDEX
        // statement for validation to pass.
        _indicesFeed.add(new TableInfo.Index("index_feed__id_filter_type_content_chanel_program_id", false, Arrays.asList("_id", "filter_type", "content_chanel", "program_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (!_infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(com.weldatra.advodroid.api.model.feed.Feed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a57b0131f4bce4e0d870ea8d5fe5cd87", "507e5a9283964f83b3eb491ac3ee6ce3");
    // Only describes the database name and callback; the factory builds the helper, and the
    // database itself is not opened yet.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so setTransactionSuccessful is reached only if
      // each succeeds; otherwise endTransaction rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `assistant_cache`");
      _db.execSQL("DELETE FROM `assistant_commands_cache`");
      _db.execSQL("DELETE FROM `feed`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves pending changes into the main file before VACUUM compacts it;
      // VACUUM runs only outside a transaction, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps stay empty and the tracker watches
    // just the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assistant_cache","assistant_commands_cache","feed");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the type converters its implementation reports it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AssistantMessageSyncer.class, AssistantCacheDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ButtonCache.class, AssistantCommandsCacheDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BaseFeedDao.class, FeedDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public ButtonCache getPrimaryDao() {
    // Fast path reads the volatile field without locking; the second null check under the lock
    // means two threads racing on first use create only one AssistantCommandsCacheDaoImpl and both
    // get it.
    if (commandsDao != null) {
      return commandsDao;
    } else {
      synchronized(this) {
        if(commandsDao == null) {
          commandsDao = new AssistantCommandsCacheDaoImpl(this);
        }
        return commandsDao;
      }
    }
  }

  @Override
  public AssistantMessageSyncer getTypeCache() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new AssistantCacheDaoImpl(this);
        }
        return cacheDao;
      }
    }
  }

  @Override
  public BaseFeedDao getJobDao() {
    if (feedDao != null) {
      return feedDao;
    } else {
      synchronized(this) {
        if(feedDao == null) {
          feedDao = new FeedDao2(this);
        }
        return feedDao;
      }
    }
  }
}
