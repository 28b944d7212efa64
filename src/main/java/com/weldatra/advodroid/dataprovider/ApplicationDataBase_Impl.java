/*
 * Implements the database declared by ApplicationDataBase on top of Room: it describes fourteen
 * tables, creates them on a new file, checks them on open, can empty them, and hands out one DAO
 * per interface. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks run through
 * Room's open sequence: createAllTables and onCreate on a new file, dropAllTables on destructive
 * migration, onValidateSchema to compare the disk schema with the expected one, and onOpen to
 * store the database and start invalidation tracking. The same fourteen table names appear in five
 * places (create, drop, validate, invalidation tracking, clear), so adding or renaming a table
 * means editing all five together. The DAO getters share the instance lock and the volatile
 * fields, and each builds its DAO at most once.
 */
package com.weldatra.advodroid.dataprovider;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.assistant2.AssetButtonCache;
import app.assistant2.AssistantActionCache;
import app.assistant2.AssistantActionsDao;
import app.assistant2.AssistantBootstrapDao;
import app.assistant2.AssistantDatabaseConverters;
import app.assistant2.AssistantDeeplinkDao;
import app.assistant2.AssistantEmptyInboxDao;
import app.assistant2.AssistantTlcDao;
import app.assistant2.BaseDao;
import app.assistant2.BootStrapCache;
import app.assistant2.SolsaRelDao;
import app.assistant2.SolsaRelDao2;
import app.assistant2.DeeplinkRouteCache;
import app.assistant2.EmptyInboxCache;
import app.assistant2.FeatureFlagCache;
import app.assistant2.FeatureFlagDaoImpl;
import app.assistant2.BaseFeedDao;
import app.assistant2.FeedDaoImpl;
import app.assistant2.ItemCache;
import app.assistant2.PollButtonAssetDao;
import app.assistant2.ProfileDao;
import app.assistant2.ProgramCache;
import app.assistant2.ProgramDaoImpl;
import app.assistant2.StickerCache;
import app.assistant2.StickerDao;
import app.assistant2.TlcCache;
import app.assistant2.UploadJobDao;
import app.assistant2.UploadJobDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database whose inherited mDatabase and mCallbacks are filled or read by the
 * open-helper delegate below, and whose volatile fields cache one DAO object per getter.
 */
@SuppressWarnings("unchecked")
public final class ApplicationDataBase_Impl extends ApplicationDataBase {
  /**
   * Cached FeedDaoImpl returned by getEntryDao. It stays null until the first call, and is
   * volatile so that a thread reading it outside the lock sees a fully built object.
   */
  public volatile BaseFeedDao feedDao;

  /**
   * Cached SolsaRelDao2 returned by getMediaDao, filled on first use under the instance lock.
   */
  public volatile SolsaRelDao solsaRelDao;

  /**
   * Cached UploadJobDaoImpl returned by getAssistantActionDao. The field name, type and getter
   * name differ, so follow the getter when tracing uses.
   */
  public volatile UploadJobDao jobDao;

  /**
   * Cached AssistantBootstrapDao returned by getMetaDao, built on first use.
   */
  public volatile BootStrapCache bootstrapDao;

  /**
   * Cached AssistantActionsDao, typed as AssistantActionCache, returned by getBootstrapReduxDao.
   */
  public volatile AssistantActionCache bootstrapReduxDao;

  /**
   * Cached AssistantDeeplinkDao, typed as DeeplinkRouteCache, returned by getDeepLinkReduxDao
   * despite the field's name.
   */
  public volatile DeeplinkRouteCache assistantActionDao;

  /**
   * Cached AssistantEmptyInboxDao, typed as EmptyInboxCache, returned by
   * getEmptyInboxReduxInterface.
   */
  public volatile EmptyInboxCache assistantDeeplinkDao;

  /**
   * Cached PollButtonAssetDao returned by getPollButtonAssistantDao.
   */
  public volatile AssetButtonCache pollButtonAssetDao;

  /**
   * Cached StickerDao returned by getStickerDao.
   */
  public volatile StickerCache stickerDao;

  /**
   * Cached ProfileDao, typed as ItemCache, returned by getProfileDao.
   */
  public volatile ItemCache profileDao;

  /**
   * Cached ProgramDaoImpl returned by getProgramDao.
   */
  public volatile ProgramCache programDao;

  /**
   * Cached AssistantTlcDao returned by getAssistantTLCDAO.
   */
  public volatile TlcCache assistantTlcDao;

  /**
   * Cached FeatureFlagDaoImpl returned by getFeatureFlagDao.
   */
  public volatile FeatureFlagCache featureFlagDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. The returned helper drives
   * creation, migration and validation through the delegate defined inline, and it opens the file
   * named in config through the factory config supplies.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with version 22, and the first hash string passed after it is the same
    // literal that createAllTables writes into room_master_table, so a file this code creates
    // passes Room's identity check on later opens. Changing any table definition here without
    // changing both copies of that literal together leaves them out of step.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(22) {
      // Runs only when the file has no schema yet. Every statement uses IF NOT EXISTS, so running
      // it against a file that already has some of these tables leaves those tables and their rows
      // as they are.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Profile rows are keyed by a non-null text id. All prof_-prefixed columns are nullable,
        // including the two INTEGER ones, and onValidateSchema expects exactly these fourteen
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profileNew` (`id` TEXT NOT NULL, `groups` TEXT, `action` TEXT, `prof_id` TEXT, `prof_userAvatarInfo` TEXT, `prof_name` TEXT, `prof_pronouns` TEXT, `prof_statusMessage` TEXT, `prof_privateProfile` INTEGER, `prof_publishingConfiguration` TEXT, `prof_profileFields` TEXT, `prof_role` TEXT, `prof_federatedIdentifier` TEXT, `prof_hasFallbackNameValue` INTEGER, PRIMARY KEY(`id`))");
        // Feed rows use `_id` as the text key. featured and cached_feed are the only NOT NULL
        // columns besides the key, so inserts must always supply integers for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `filter_type` TEXT, `featured` INTEGER NOT NULL, `program_id` TEXT, `published_at` TEXT, `content_chanel` TEXT, `cached_feed` INTEGER NOT NULL, `type` TEXT, `attributes` TEXT, `feed_item_id` TEXT, `viewedImagesSet` TEXT, PRIMARY KEY(`_id`))");
        // Composite non-unique index that leads with `_id` and then filter_type, content_chanel
        // and program_id. onValidateSchema expects this exact name and column order with all
        // columns ascending.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feed__id_filter_type_content_chanel_program_id` ON `feed` (`_id`, `filter_type`, `content_chanel`, `program_id`)");
        // solsaRel holds seventeen columns keyed by `_id`. The six INTEGER columns declared NOT
        // NULL must be set on every insert, while text columns such as sort_index and
        // last_published_at may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `solsaRel` (`_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `background_image_url` TEXT, `background_color` TEXT, `newContent` INTEGER NOT NULL, `following_status` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `last_viewed_feed_item_id` TEXT, `sort_index` TEXT, `last_published_at` TEXT, `last_content_published_at` TEXT, `canSubmit` INTEGER NOT NULL, `canPublishAsOwner` INTEGER NOT NULL, `autoPublish` INTEGER NOT NULL, `cropped_background_image` TEXT, `programIdentifier` TEXT, PRIMARY KEY(`_id`))");
        // Non-unique index over `_id` and name. Its name and column list must match the entry
        // built in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_solsaRel__id_name` ON `solsaRel` (`_id`, `name`)");
        // Jobs are keyed by tag, so a second job with the same tag collides with the first unless
        // the DAO resolves the conflict. Every other column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jobs` (`tag` TEXT NOT NULL, `jobType` TEXT, `linkUri` TEXT, `contentUri` TEXT, `submitContentModel` TEXT, PRIMARY KEY(`tag`))");
        // Non-unique index on tag, the same column as the primary key. It is still part of the
        // expected schema, and validation fails if it is missing.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_jobs_tag` ON `jobs` (`tag`)");
        // assistant_bootstrap keeps at most one row per bootstrap_type, because that column is the
        // primary key, and stores the payload in bootstrap_data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_bootstrap` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, PRIMARY KEY(`bootstrap_type`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assistant_bootstrap_bootstrap_type` ON `assistant_bootstrap` (`bootstrap_type`)");
        // Unlike assistant_bootstrap, this table is keyed by `_id`, so several rows may share a
        // bootstrap_type. position is a non-null integer, and programId is an optional text
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_bootstrap_redux` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, `position` INTEGER NOT NULL, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Non-unique index on bootstrap_type for this table, which is not the key here.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assistant_bootstrap_redux_bootstrap_type` ON `assistant_bootstrap_redux` (`bootstrap_type`)");
        // Action rows are keyed by `_id`. assistant_action may not be null, while endpoint, method
        // and programId are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_actions_redux` (`assistant_action` TEXT NOT NULL, `endpoint` TEXT, `method` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Deeplink rows are keyed by `_id` with a required route. This table has no secondary
        // index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_deeplinks_redux` (`route` TEXT NOT NULL, `endpoint` TEXT, `type` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Poll button assets are keyed by `_id` and need an assetKey. size is a nullable INTEGER,
        // so a missing size is stored as NULL rather than zero.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pollButtonAsset` (`assetKey` TEXT NOT NULL, `url` TEXT, `type` TEXT, `size` INTEGER, `updatedAt` TEXT, `programIdentifier` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Stickers are keyed by id. type and program_id are also NOT NULL, and only attributes may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `program_id` TEXT NOT NULL, `attributes` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sticker_id` ON `sticker` (`id`)");
        // Programs are keyed by idSlug. id and slug are separate NOT NULL columns outside the key,
        // so two rows can share an id when their idSlug values differ. logged and currentProgram
        // are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`idSlug` TEXT NOT NULL, `id` TEXT NOT NULL, `slug` TEXT NOT NULL, `program` TEXT NOT NULL, `logged` INTEGER NOT NULL, `currentProgram` INTEGER NOT NULL, PRIMARY KEY(`idSlug`))");
        // Empty-inbox rows are keyed by `_id`, and every content column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_empty_inbox` (`title` TEXT, `description` TEXT, `icon` TEXT, `action` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // TLC rows are keyed by `_id`. Every other column, including the INTEGER linkToAssistant,
        // is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_tlc` (`_id` TEXT NOT NULL, `program_identifier` TEXT, `type` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `buttons` TEXT, `actionButton` TEXT, `channels` TEXT, `linkToAssistant` INTEGER, PRIMARY KEY(`_id`))");
        // Feature flags are keyed by primaryKey. id, type and programIdentifier are separately
        // required, while key, value and programId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `featureFlags` (`primaryKey` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `programIdentifier` TEXT NOT NULL, `key` TEXT, `value` TEXT, `programId` TEXT, PRIMARY KEY(`primaryKey`))");
        // Room's bookkeeping table. Its id column is the primary key, so the fixed id used on the
        // next line keeps it to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the same fixed id overwrites the previous row instead of adding
        // one, so the table always holds one identity hash. This literal must equal the first hash
        // string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '670ee6ebb4b418dbf0b62d176a18eced')");
      }

      // Removes all fourteen tables and then tells each registered callback about the destructive
      // migration. Room calls this when it rebuilds the file instead of migrating it, and every
      // cached row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `profileNew`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `solsaRel`");
        _db.execSQL("DROP TABLE IF EXISTS `jobs`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_bootstrap`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_bootstrap_redux`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_actions_redux`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_deeplinks_redux`");
        _db.execSQL("DROP TABLE IF EXISTS `pollButtonAsset`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker`");
        _db.execSQL("DROP TABLE IF EXISTS `programs`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_empty_inbox`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_tlc`");
        _db.execSQL("DROP TABLE IF EXISTS `featureFlags`");
        // mCallbacks is inherited and stays null when no callbacks were registered, so the loop is
        // skipped in that case.
        if (mCallbacks != null) {
          // The list size is read once before iterating, so the loop visits exactly the callbacks
          // present when it starts, in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by RoomOpenHelper after createAllTables has built a new file. It only forwards the
      // event to the registered callbacks and does no schema work of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration. The order of the three steps below
      // matters to code that reacts to the open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the inherited field before anything else, so the
        // invalidation tracker and the callbacks that follow find the database already set.
        mDatabase = _db;
        // Starts change tracking for the tables listed in createInvalidationTracker on this
        // connection. Observers of those tables get notifications only after this step.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so a callback that queries or writes the database sees a fully
        // initialised instance.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It drops any full-text-search sync triggers so that migration
      // statements do not fire them. None of the tables created here is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table with what TableInfo.read finds on disk, table by table in the
      // same order as createAllTables. It returns a failure at the first mismatch, naming the
      // table and its entity class and printing both the expected and the found description, and
      // returns success only when all fourteen match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, 14 here, just as 11, 17 and so on do
        // for the tables below.
        final HashMap<String, TableInfo.Column> _columnsProfileNew = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 for the
        // single key column, 0 otherwise), default value, and origin. For example, "id" is TEXT,
        // non-null and key column 1, which matches `id` TEXT NOT NULL with PRIMARY KEY(`id`) in
        // createAllTables.
        _columnsProfileNew.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_id", new TableInfo.Column("prof_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_userAvatarInfo", new TableInfo.Column("prof_userAvatarInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_name", new TableInfo.Column("prof_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_pronouns", new TableInfo.Column("prof_pronouns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_statusMessage", new TableInfo.Column("prof_statusMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A nullable INTEGER column is described with the not-null flag false, matching the
        // missing NOT NULL in the CREATE statement.
        _columnsProfileNew.put("prof_privateProfile", new TableInfo.Column("prof_privateProfile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_publishingConfiguration", new TableInfo.Column("prof_publishingConfiguration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_profileFields", new TableInfo.Column("prof_profileFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_role", new TableInfo.Column("prof_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_federatedIdentifier", new TableInfo.Column("prof_federatedIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_hasFallbackNameValue", new TableInfo.Column("prof_hasFallbackNameValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // profileNew declares no foreign keys and no indices, so both expected sets are empty, and
        // an extra index added on disk would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileNew = new TableInfo("profileNew", _columnsProfileNew, _foreignKeysProfileNew, _indicesProfileNew);
        // Reads the table's actual columns, foreign keys and indices from the open database.
        final TableInfo _existingProfileNew = TableInfo.read(_db, "profileNew");
        // Any difference fails validation. For example, if the file lacks prof_role, the found
        // column map has 13 entries against 14 expected, so equals is false and this branch
        // returns.
        if (!_infoProfileNew.equals(_existingProfileNew)) {
          // The message combines the table name, the entity class it maps to, and both
          // descriptions, so a mismatch report shows exactly which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "profileNew(com.weldatra.advodroid.userprofile.data.ProfileData).\n"
                  + " Expected:\n" + _infoProfileNew + "\n"
                  + " Found:\n" + _existingProfileNew);
        }
        // Feed expects eleven columns. featured and cached_feed are checked as non-null INTEGER
        // columns.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsFeed.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("published_at", new TableInfo.Column("published_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("content_chanel", new TableInfo.Column("content_chanel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("cached_feed", new TableInfo.Column("cached_feed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("feed_item_id", new TableInfo.Column("feed_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("viewedImagesSet", new TableInfo.Column("viewedImagesSet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(1);
        // The index entry must match by name, uniqueness (false), column order and sort order.
        // Listing the same columns in another order counts as a mismatch.
        _indicesFeed.add(new TableInfo.Index("index_feed__id_filter_type_content_chanel_program_id", false, Arrays.asList("_id", "filter_type", "content_chanel", "program_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        // If a file was written with the feed table missing entirely, the read result differs from
        // the expected description, and this check returns a failure naming feed.
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (!_infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(com.weldatra.advodroid.api.model.feed.Feed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // solsaRel expects seventeen columns. newContent, following_status, follower_count,
        // canSubmit, canPublishAsOwner and autoPublish are the non-null INTEGER columns.
        final HashMap<String, TableInfo.Column> _columnsSolsaRel = new HashMap<String, TableInfo.Column>(17);
        _columnsSolsaRel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("newContent", new TableInfo.Column("newContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("following_status", new TableInfo.Column("following_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("last_viewed_feed_item_id", new TableInfo.Column("last_viewed_feed_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("sort_index", new TableInfo.Column("sort_index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("last_published_at", new TableInfo.Column("last_published_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("last_content_published_at", new TableInfo.Column("last_content_published_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("canSubmit", new TableInfo.Column("canSubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("canPublishAsOwner", new TableInfo.Column("canPublishAsOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("autoPublish", new TableInfo.Column("autoPublish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("cropped_background_image", new TableInfo.Column("cropped_background_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolsaRel.put("programIdentifier", new TableInfo.Column("programIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolsaRel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolsaRel = new HashSet<TableInfo.Index>(1);
        // Expected two-column non-unique index on `_id` then name, both ascending.
        _indicesSolsaRel.add(new TableInfo.Index("index_solsaRel__id_name", false, Arrays.asList("_id", "name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSolsaRel = new TableInfo("solsaRel", _columnsSolsaRel, _foreignKeysSolsaRel, _indicesSolsaRel);
        final TableInfo _existingSolsaRel = TableInfo.read(_db, "solsaRel");
        if (!_infoSolsaRel.equals(_existingSolsaRel)) {
          return new RoomOpenHelper.ValidationResult(false, "solsaRel(com.weldatra.advodroid.api.model.SolsaRel).\n"
                  + " Expected:\n" + _infoSolsaRel + "\n"
                  + " Found:\n" + _existingSolsaRel);
        }
        // jobs expects five columns with tag as key column 1.
        final HashMap<String, TableInfo.Column> _columnsJobs = new HashMap<String, TableInfo.Column>(5);
        _columnsJobs.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobs.put("jobType", new TableInfo.Column("jobType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobs.put("linkUri", new TableInfo.Column("linkUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobs.put("contentUri", new TableInfo.Column("contentUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobs.put("submitContentModel", new TableInfo.Column("submitContentModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobs = new HashSet<TableInfo.Index>(1);
        // The single-column index on tag is part of the expected state even though tag is also the
        // key.
        _indicesJobs.add(new TableInfo.Index("index_jobs_tag", false, Arrays.asList("tag"), Arrays.asList("ASC")));
        final TableInfo _infoJobs = new TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        final TableInfo _existingJobs = TableInfo.read(_db, "jobs");
        if (!_infoJobs.equals(_existingJobs)) {
          return new RoomOpenHelper.ValidationResult(false, "jobs(com.weldatra.advodroid.model.UploadContentJobModel).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        // assistant_bootstrap expects bootstrap_type as key position 1 and a nullable payload
        // column.
        final HashMap<String, TableInfo.Column> _columnsAssistantBootstrap = new HashMap<String, TableInfo.Column>(2);
        _columnsAssistantBootstrap.put("bootstrap_type", new TableInfo.Column("bootstrap_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrap.put("bootstrap_data", new TableInfo.Column("bootstrap_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantBootstrap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantBootstrap = new HashSet<TableInfo.Index>(1);
        _indicesAssistantBootstrap.add(new TableInfo.Index("index_assistant_bootstrap_bootstrap_type", false, Arrays.asList("bootstrap_type"), Arrays.asList("ASC")));
        final TableInfo _infoAssistantBootstrap = new TableInfo("assistant_bootstrap", _columnsAssistantBootstrap, _foreignKeysAssistantBootstrap, _indicesAssistantBootstrap);
        final TableInfo _existingAssistantBootstrap = TableInfo.read(_db, "assistant_bootstrap");
        if (!_infoAssistantBootstrap.equals(_existingAssistantBootstrap)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_bootstrap(com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity).\n"
                  + " Expected:\n" + _infoAssistantBootstrap + "\n"
                  + " Found:\n" + _existingAssistantBootstrap);
        }
        // In this table bootstrap_type is non-null but has key position 0. The key is `_id`, given
        // position 1 further down.
        final HashMap<String, TableInfo.Column> _columnsAssistantBootstrapRedux = new HashMap<String, TableInfo.Column>(5);
        _columnsAssistantBootstrapRedux.put("bootstrap_type", new TableInfo.Column("bootstrap_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrapRedux.put("bootstrap_data", new TableInfo.Column("bootstrap_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrapRedux.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrapRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrapRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantBootstrapRedux = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantBootstrapRedux = new HashSet<TableInfo.Index>(1);
        // Same index name pattern as the base bootstrap table, on bootstrap_type alone.
        _indicesAssistantBootstrapRedux.add(new TableInfo.Index("index_assistant_bootstrap_redux_bootstrap_type", false, Arrays.asList("bootstrap_type"), Arrays.asList("ASC")));
        final TableInfo _infoAssistantBootstrapRedux = new TableInfo("assistant_bootstrap_redux", _columnsAssistantBootstrapRedux, _foreignKeysAssistantBootstrapRedux, _indicesAssistantBootstrapRedux);
        final TableInfo _existingAssistantBootstrapRedux = TableInfo.read(_db, "assistant_bootstrap_redux");
        if (!_infoAssistantBootstrapRedux.equals(_existingAssistantBootstrapRedux)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_bootstrap_redux(com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux).\n"
                  + " Expected:\n" + _infoAssistantBootstrapRedux + "\n"
                  + " Found:\n" + _existingAssistantBootstrapRedux);
        }
        // Actions expect assistant_action to be non-null, `_id` as the key, and no indices.
        final HashMap<String, TableInfo.Column> _columnsAssistantActionsRedux = new HashMap<String, TableInfo.Column>(5);
        _columnsAssistantActionsRedux.put("assistant_action", new TableInfo.Column("assistant_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActionsRedux.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActionsRedux.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActionsRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActionsRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantActionsRedux = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantActionsRedux = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantActionsRedux = new TableInfo("assistant_actions_redux", _columnsAssistantActionsRedux, _foreignKeysAssistantActionsRedux, _indicesAssistantActionsRedux);
        final TableInfo _existingAssistantActionsRedux = TableInfo.read(_db, "assistant_actions_redux");
        if (!_infoAssistantActionsRedux.equals(_existingAssistantActionsRedux)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_actions_redux(com.weldatra.advodroid.api.model.assistant.AssistantActions).\n"
                  + " Expected:\n" + _infoAssistantActionsRedux + "\n"
                  + " Found:\n" + _existingAssistantActionsRedux);
        }
        // Deeplinks expect a non-null route, `_id` as the key, and no indices.
        final HashMap<String, TableInfo.Column> _columnsAssistantDeeplinksRedux = new HashMap<String, TableInfo.Column>(5);
        _columnsAssistantDeeplinksRedux.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinksRedux.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinksRedux.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinksRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinksRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantDeeplinksRedux = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantDeeplinksRedux = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantDeeplinksRedux = new TableInfo("assistant_deeplinks_redux", _columnsAssistantDeeplinksRedux, _foreignKeysAssistantDeeplinksRedux, _indicesAssistantDeeplinksRedux);
        final TableInfo _existingAssistantDeeplinksRedux = TableInfo.read(_db, "assistant_deeplinks_redux");
        if (!_infoAssistantDeeplinksRedux.equals(_existingAssistantDeeplinksRedux)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_deeplinks_redux(com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute).\n"
                  + " Expected:\n" + _infoAssistantDeeplinksRedux + "\n"
                  + " Found:\n" + _existingAssistantDeeplinksRedux);
        }
        // Poll button assets expect seven columns. size is a nullable INTEGER and assetKey a
        // non-null TEXT.
        final HashMap<String, TableInfo.Column> _columnsPollButtonAsset = new HashMap<String, TableInfo.Column>(7);
        _columnsPollButtonAsset.put("assetKey", new TableInfo.Column("assetKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("programIdentifier", new TableInfo.Column("programIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollButtonAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollButtonAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollButtonAsset = new TableInfo("pollButtonAsset", _columnsPollButtonAsset, _foreignKeysPollButtonAsset, _indicesPollButtonAsset);
        final TableInfo _existingPollButtonAsset = TableInfo.read(_db, "pollButtonAsset");
        if (!_infoPollButtonAsset.equals(_existingPollButtonAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "pollButtonAsset(com.weldatra.advodroid.api.model.AssetButton).\n"
                  + " Expected:\n" + _infoPollButtonAsset + "\n"
                  + " Found:\n" + _existingPollButtonAsset);
        }
        // Stickers expect three non-null TEXT columns (id, type, program_id) and a nullable
        // attributes column.
        final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(4);
        _columnsSticker.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("program_id", new TableInfo.Column("program_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSticker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(1);
        // Expected non-unique index on the sticker key column id.
        _indicesSticker.add(new TableInfo.Index("index_sticker_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSticker = new TableInfo("sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
        final TableInfo _existingSticker = TableInfo.read(_db, "sticker");
        if (!_infoSticker.equals(_existingSticker)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker(com.weldatra.advodroid.api.model.stickers.Sticker).\n"
                  + " Expected:\n" + _infoSticker + "\n"
                  + " Found:\n" + _existingSticker);
        }
        // Programs expect six non-null columns, with idSlug alone as key column 1.
        final HashMap<String, TableInfo.Column> _columnsPrograms = new HashMap<String, TableInfo.Column>(6);
        _columnsPrograms.put("idSlug", new TableInfo.Column("idSlug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("program", new TableInfo.Column("program", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("logged", new TableInfo.Column("logged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("currentProgram", new TableInfo.Column("currentProgram", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrograms = new TableInfo("programs", _columnsPrograms, _foreignKeysPrograms, _indicesPrograms);
        final TableInfo _existingPrograms = TableInfo.read(_db, "programs");
        if (!_infoPrograms.equals(_existingPrograms)) {
          return new RoomOpenHelper.ValidationResult(false, "programs(com.weldatra.advodroid.model.ProgramData).\n"
                  + " Expected:\n" + _infoPrograms + "\n"
                  + " Found:\n" + _existingPrograms);
        }
        // Empty-inbox rows expect `_id` as the only non-null column.
        final HashMap<String, TableInfo.Column> _columnsAssistantEmptyInbox = new HashMap<String, TableInfo.Column>(6);
        _columnsAssistantEmptyInbox.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantEmptyInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantEmptyInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantEmptyInbox = new TableInfo("assistant_empty_inbox", _columnsAssistantEmptyInbox, _foreignKeysAssistantEmptyInbox, _indicesAssistantEmptyInbox);
        final TableInfo _existingAssistantEmptyInbox = TableInfo.read(_db, "assistant_empty_inbox");
        if (!_infoAssistantEmptyInbox.equals(_existingAssistantEmptyInbox)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_empty_inbox(com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction).\n"
                  + " Expected:\n" + _infoAssistantEmptyInbox + "\n"
                  + " Found:\n" + _existingAssistantEmptyInbox);
        }
        // TLC rows expect ten columns. Only `_id` is non-null.
        final HashMap<String, TableInfo.Column> _columnsAssistantTlc = new HashMap<String, TableInfo.Column>(10);
        _columnsAssistantTlc.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("program_identifier", new TableInfo.Column("program_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("buttons", new TableInfo.Column("buttons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("actionButton", new TableInfo.Column("actionButton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("channels", new TableInfo.Column("channels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("linkToAssistant", new TableInfo.Column("linkToAssistant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantTlc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantTlc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantTlc = new TableInfo("assistant_tlc", _columnsAssistantTlc, _foreignKeysAssistantTlc, _indicesAssistantTlc);
        final TableInfo _existingAssistantTlc = TableInfo.read(_db, "assistant_tlc");
        if (!_infoAssistantTlc.equals(_existingAssistantTlc)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_tlc(com.weldatra.advodroid.ui.common.TLCItemDataEntity).\n"
                  + " Expected:\n" + _infoAssistantTlc + "\n"
                  + " Found:\n" + _existingAssistantTlc);
        }
        // Feature flags expect primaryKey as the key and id, type and programIdentifier as
        // non-null non-key columns.
        final HashMap<String, TableInfo.Column> _columnsFeatureFlags = new HashMap<String, TableInfo.Column>(7);
        _columnsFeatureFlags.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("programIdentifier", new TableInfo.Column("programIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureFlags = new TableInfo("featureFlags", _columnsFeatureFlags, _foreignKeysFeatureFlags, _indicesFeatureFlags);
        final TableInfo _existingFeatureFlags = TableInfo.read(_db, "featureFlags");
        if (!_infoFeatureFlags.equals(_existingFeatureFlags)) {
          return new RoomOpenHelper.ValidationResult(false, "featureFlags(com.weldatra.advodroid.model.FeatureFlag).\n"
                  + " Expected:\n" + _infoFeatureFlags + "\n"
                  + " Found:\n" + _existingFeatureFlags);
        }
        // Reached only after every one of the fourteen tables has matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty: the schema declares no full-text tables, so no sync triggers removed in
      // onPreMigrate need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "670ee6ebb4b418dbf0b62d176a18eced", "4e825dfbc50609b7f978ea31c302207a");
    // Pairs the database name from config with the RoomOpenHelper callback, so every open of that
    // file goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The actual helper comes from the factory in config, so the SQLite implementation can be
    // swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Describes which tables Room watches for changes. Observers registered through the tracker are
   * notified only for tables named here.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has a full-text shadow table and the database defines
    // no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must list the same fourteen tables as createAllTables. A table left out here would never
    // notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profileNew","feed","solsaRel","jobs","assistant_bootstrap","assistant_bootstrap_redux","assistant_actions_redux","assistant_deeplinks_redux","pollButtonAsset","sticker","programs","assistant_empty_inbox","assistant_tlc","featureFlags");
  }

  /**
   * Deletes every row from all fourteen tables in one transaction, keeping the schema, then
   * compacts the file. It must run off the main thread.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    // Opening the writable database may itself run the create, migration and validation callbacks
    // if this is the first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods so the deletes are all-or-nothing. If one
      // DELETE throws, setTransactionSuccessful is never reached and endTransaction rolls back
      // every delete already made.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `profileNew`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `solsaRel`");
      _db.execSQL("DELETE FROM `jobs`");
      _db.execSQL("DELETE FROM `assistant_bootstrap`");
      _db.execSQL("DELETE FROM `assistant_bootstrap_redux`");
      _db.execSQL("DELETE FROM `assistant_actions_redux`");
      _db.execSQL("DELETE FROM `assistant_deeplinks_redux`");
      _db.execSQL("DELETE FROM `pollButtonAsset`");
      _db.execSQL("DELETE FROM `sticker`");
      _db.execSQL("DELETE FROM `programs`");
      _db.execSQL("DELETE FROM `assistant_empty_inbox`");
      _db.execSQL("DELETE FROM `assistant_tlc`");
      _db.execSQL("DELETE FROM `featureFlags`");
      // Marks success only after all fourteen deletes have run.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, committing on success and rolling back on failure, so the
      // connection is never left inside this transaction.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint, so the deletions reach the main file before it
      // is compacted. The cursor is closed at once because no result is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. The check skips it when an outer transaction
      // is still open, for example when clearAllTables was called from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares as required. Room
   * uses this map to check that every needed converter was supplied when the database was built.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BaseFeedDao.class, FeedDaoImpl.requiredConverterClasses());
    _typeConvertersMap.put(SolsaRelDao.class, SolsaRelDao2.getRequiredConverters());
    _typeConvertersMap.put(UploadJobDao.class, UploadJobDaoImpl.getRequiredConverters());
    // BaseDao is paired with the list from AssistantDatabaseConverters, not with a DAO
    // implementation class like the other entries.
    _typeConvertersMap.put(BaseDao.class, AssistantDatabaseConverters.getRequiredConverters());
    _typeConvertersMap.put(BootStrapCache.class, AssistantBootstrapDao.getRequiredConverters());
    _typeConvertersMap.put(AssistantActionCache.class, AssistantActionsDao.getRequiredConverters());
    _typeConvertersMap.put(DeeplinkRouteCache.class, AssistantDeeplinkDao.getRequiredConverters());
    _typeConvertersMap.put(EmptyInboxCache.class, AssistantEmptyInboxDao.getRequiredConverters());
    _typeConvertersMap.put(AssetButtonCache.class, PollButtonAssetDao.getRequiredConverters());
    _typeConvertersMap.put(StickerCache.class, StickerDao.getRequiredConverters());
    // ItemCache and ProgramCache take their lists from the emptyClassList methods of their
    // implementations instead of getRequiredConverters.
    _typeConvertersMap.put(ItemCache.class, ProfileDao.emptyClassList());
    _typeConvertersMap.put(ProgramCache.class, ProgramDaoImpl.emptyClassList());
    _typeConvertersMap.put(TlcCache.class, AssistantTlcDao.getRequiredConverters());
    _typeConvertersMap.put(FeatureFlagCache.class, FeatureFlagDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty list, so no schema change between versions is handled automatically here; any
   * migration has to come from the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns a new, empty set, matching the empty auto-migration list above.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns the single FeedDaoImpl for this database. The first read skips locking once the field
   * is set, and the lock covers only the first creation.
   */
  @Override
  public BaseFeedDao getEntryDao() {
    // Fast path: a non-null volatile read means another call already finished construction.
    if (feedDao != null) {
      return feedDao;
    } else {
      // Locks the database instance itself, so every DAO getter contends on this one lock during
      // first creation.
      synchronized(this) {
        // Re-checks inside the lock, because two threads can both see null above. Without this
        // check the second thread would replace the first DAO with a new one.
        if(feedDao == null) {
          feedDao = new FeedDaoImpl(this);
        }
        return feedDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, returning the SolsaRelDao2 kept in solsaRelDao.
   */
  @Override
  public SolsaRelDao getMediaDao() {
    if (solsaRelDao != null) {
      return solsaRelDao;
    } else {
      synchronized(this) {
        // Built only once per database. Later calls return the instance stored here.
        if(solsaRelDao == null) {
          solsaRelDao = new SolsaRelDao2(this);
        }
        return solsaRelDao;
      }
    }
  }

  /**
   * Despite its name, this getter returns the UploadJobDao held in jobDao, built as
   * UploadJobDaoImpl.
   */
  @Override
  public UploadJobDao getAssistantActionDao() {
    if (jobDao != null) {
      return jobDao;
    } else {
      synchronized(this) {
        // The re-check under the lock makes sure one UploadJobDaoImpl exists even when several
        // threads request it at once.
        if(jobDao == null) {
          jobDao = new UploadJobDaoImpl(this);
        }
        return jobDao;
      }
    }
  }

  /**
   * Returns the AssistantBootstrapDao stored in bootstrapDao, typed as BootStrapCache.
   */
  @Override
  public BootStrapCache getMetaDao() {
    if (bootstrapDao != null) {
      return bootstrapDao;
    } else {
      synchronized(this) {
        // Constructs the DAO on first request only, passing this database so the DAO runs its
        // queries against it.
        if(bootstrapDao == null) {
          bootstrapDao = new AssistantBootstrapDao(this);
        }
        return bootstrapDao;
      }
    }
  }

  /**
   * Returns the AssistantActionsDao stored in bootstrapReduxDao, typed as AssistantActionCache.
   */
  @Override
  public AssistantActionCache getBootstrapReduxDao() {
    if (bootstrapReduxDao != null) {
      return bootstrapReduxDao;
    } else {
      synchronized(this) {
        // Second null check under the shared lock prevents a duplicate AssistantActionsDao.
        if(bootstrapReduxDao == null) {
          bootstrapReduxDao = new AssistantActionsDao(this);
        }
        return bootstrapReduxDao;
      }
    }
  }

  /**
   * Returns the AssistantDeeplinkDao kept in the field named assistantActionDao, typed as
   * DeeplinkRouteCache.
   */
  @Override
  public DeeplinkRouteCache getDeepLinkReduxDao() {
    if (assistantActionDao != null) {
      return assistantActionDao;
    } else {
      synchronized(this) {
        // Created once, then served from the volatile field on the fast path.
        if(assistantActionDao == null) {
          assistantActionDao = new AssistantDeeplinkDao(this);
        }
        return assistantActionDao;
      }
    }
  }

  /**
   * Returns the AssistantEmptyInboxDao kept in the field named assistantDeeplinkDao, typed as
   * EmptyInboxCache.
   */
  @Override
  public EmptyInboxCache getEmptyInboxReduxInterface() {
    if (assistantDeeplinkDao != null) {
      return assistantDeeplinkDao;
    } else {
      synchronized(this) {
        // Construction happens only inside the lock after the re-check, so this field is assigned
        // at most once.
        if(assistantDeeplinkDao == null) {
          assistantDeeplinkDao = new AssistantEmptyInboxDao(this);
        }
        return assistantDeeplinkDao;
      }
    }
  }

  /**
   * Returns the PollButtonAssetDao stored in pollButtonAssetDao, typed as AssetButtonCache.
   */
  @Override
  public AssetButtonCache getPollButtonAssistantDao() {
    if (pollButtonAssetDao != null) {
      return pollButtonAssetDao;
    } else {
      synchronized(this) {
        // Assigned under the lock; readers outside the lock rely on the field being volatile.
        if(pollButtonAssetDao == null) {
          pollButtonAssetDao = new PollButtonAssetDao(this);
        }
        return pollButtonAssetDao;
      }
    }
  }

  /**
   * Returns the single StickerDao, typed as StickerCache.
   */
  @Override
  public StickerCache getStickerDao() {
    if (stickerDao != null) {
      return stickerDao;
    } else {
      synchronized(this) {
        // Re-check under the lock before constructing, as in the other getters.
        if(stickerDao == null) {
          stickerDao = new StickerDao(this);
        }
        return stickerDao;
      }
    }
  }

  /**
   * Returns the ProfileDao stored in profileDao, typed as ItemCache.
   */
  @Override
  public ItemCache getProfileDao() {
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        // The first caller builds the ProfileDao, and every later caller receives that same
        // object.
        if(profileDao == null) {
          profileDao = new ProfileDao(this);
        }
        return profileDao;
      }
    }
  }

  /**
   * Returns the ProgramDaoImpl stored in programDao, typed as ProgramCache.
   */
  @Override
  public ProgramCache getProgramDao() {
    if (programDao != null) {
      return programDao;
    } else {
      synchronized(this) {
        // Guarded creation, so concurrent first calls still produce one ProgramDaoImpl.
        if(programDao == null) {
          programDao = new ProgramDaoImpl(this);
        }
        return programDao;
      }
    }
  }

  /**
   * Returns the AssistantTlcDao stored in assistantTlcDao, typed as TlcCache.
   */
  @Override
  public TlcCache getAssistantTLCDAO() {
    if (assistantTlcDao != null) {
      return assistantTlcDao;
    } else {
      synchronized(this) {
        // Built once under the database lock, then reused for the life of this instance.
        if(assistantTlcDao == null) {
          assistantTlcDao = new AssistantTlcDao(this);
        }
        return assistantTlcDao;
      }
    }
  }

  /**
   * Returns the FeatureFlagDaoImpl stored in featureFlagDao, typed as FeatureFlagCache.
   */
  @Override
  public FeatureFlagCache getFeatureFlagDao() {
    if (featureFlagDao != null) {
      return featureFlagDao;
    } else {
      synchronized(this) {
        // Last of the lazily created DAOs. The same two-check pattern ensures a single
        // FeatureFlagDaoImpl per database.
        if(featureFlagDao == null) {
          featureFlagDao = new FeatureFlagDaoImpl(this);
        }
        return featureFlagDao;
      }
    }
  }
}
