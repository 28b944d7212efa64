/*
 * Stores and reads Feed rows in the SQLite table feed through Room, mapping each of the eleven
 * columns to a Feed property and back. The constructor builds reusable writers once: an
 * insert-or-replace adapter, a delete-by-key adapter, an update-by-key adapter and several
 * parameterised DELETE statements, all using one JsonConverter for the attributes and
 * viewed-images columns. Write methods bind their arguments, then run between beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls the write back. Reads either
 * run at once on the calling thread, feed a LiveData that re-queries whenever the feed table
 * changes, or hand a bound query to paging data sources that load it page by page.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.weldatra.advodroid.api.model.feed.Feed;

import app.converters.JsonConverter;

import androidx.room.paging.LimitOffsetDataSource;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.paging.DataSource;

/**
 * Supplies the database-backed bodies of the operations BaseFeedDao declares, and wraps the base
 * class's replaceFeedsForKeys in a transaction so its several steps commit or fail together.
 */
public final class FeedDao2 extends BaseFeedDao {
  /**
   * The Room database that every adapter, shared statement and query in this class runs against;
   * it is also the object that opens and closes each transaction.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole Feed with INSERT OR REPLACE: when a row with the same _id already exists,
   * SQLite removes it and inserts the new values, so inserting also overwrites a stored copy of a
   * Feed.
   */
  public final EntityInsertionAdapter<Feed> __insertionAdapterOfFeed;

  /**
   * Deletes the row whose _id equals each entity's primary key; no other field of the Feed passed
   * in affects which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<Feed> __deletionAdapterOfFeed;

  /**
   * Rewrites every column of the row whose _id equals the entity's key; because of OR ABORT, a
   * constraint conflict undoes that statement and raises an exception instead of replacing some
   * other row.
   */
  public final EntityDeletionOrUpdateAdapter<Feed> __updateAdapterOfFeed;

  /**
   * Compiled once and reused: deletes all rows with a given filter_type, with no program
   * condition; it backs deleteFeedsByProgram.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterType;

  /**
   * Takes no arguments and deletes only the rows flagged cached_feed = 1; it backs the no-argument
   * deleteAll.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCached;

  /**
   * Deletes rows matching both a filter_type and a program_id, cached or not; it backs
   * deleteFeedsForChannel.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterAndProgram;

  /**
   * Like the filter-and-program delete, but also requires cached_feed = 1; it backs
   * deleteFeedsForGroup.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedByFilterAndProgram;

  /**
   * Deletes a program's rows that belong to a given content channel or that are cached with any
   * content channel; it backs deleteOldFeeds.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteBySolsaRel;

  /**
   * Deletes every row of one program_id whatever its filter or cache flag; it backs
   * deleteFeedsForUser.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  /**
   * Deletes by feed_item_id, not by _id, so one call can remove several rows that share a feed
   * item id.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFeedId;

  /**
   * Turns the attributes object into JSON text and back, and the viewed-images integer set into a
   * string and back; every bind and every row read in this class goes through this one instance.
   */
  public final JsonConverter __feedConverters = new JsonConverter();

  /**
   * Nothing is executed against the database here; each adapter and statement only holds its SQL
   * and binding code until a method below acquires it.
   */
  public FeedDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feed` (`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Feed entity) {
        // Parameters are bound by 1-based position matching the column list in the SQL, so adding
        // or reordering a column means changing the SQL and every index in this method together; a
        // null key is stored as SQL NULL.
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPrimaryKey());
        }
        if (entity.getFilterType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilterType());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below map any
        // nonzero value back to true.
        _tmp = entity.isFeatured() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getProgramId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProgramId());
        }
        if (entity.getPublishedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPublishedAt());
        }
        if (entity.getContentChanel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = entity.isCachedFeed() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        // The converter's JSON text goes into the attributes column; when the converter returns
        // null, the column is stored as NULL.
        final String _tmp_2 = __feedConverters.attributesToJson(entity.getAttributes());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        if (entity.getFeedItemId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFeedItemId());
        }
        // The viewed-images set is kept as a single string in its own column; a null result from
        // the converter is stored as NULL.
        final String _tmp_3 = __feedConverters.integerSetToString(entity.getViewedImagesSet());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
      }
    };
    new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `feed` (`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Feed entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPrimaryKey());
        }
        if (entity.getFilterType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilterType());
        }
        final int _tmp;
        _tmp = entity.isFeatured() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getProgramId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProgramId());
        }
        if (entity.getPublishedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPublishedAt());
        }
        if (entity.getContentChanel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = entity.isCachedFeed() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        final String _tmp_2 = __feedConverters.attributesToJson(entity.getAttributes());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        if (entity.getFeedItemId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFeedItemId());
        }
        final String _tmp_3 = __feedConverters.integerSetToString(entity.getViewedImagesSet());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // A Feed with a null key binds NULL, and `_id = NULL` is never true in SQL, so deleting
        // such a Feed removes nothing and raises no error.
        return "DELETE FROM `feed` WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Feed entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: the first eleven carry the new column values and the twelfth, bound
        // last below, picks the row to change.
        return "UPDATE OR ABORT `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ?,`viewedImagesSet` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Feed entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPrimaryKey());
        }
        if (entity.getFilterType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilterType());
        }
        final int _tmp;
        _tmp = entity.isFeatured() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getProgramId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProgramId());
        }
        if (entity.getPublishedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPublishedAt());
        }
        if (entity.getContentChanel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = entity.isCachedFeed() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        final String _tmp_2 = __feedConverters.attributesToJson(entity.getAttributes());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        if (entity.getFeedItemId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFeedItemId());
        }
        final String _tmp_3 = __feedConverters.integerSetToString(entity.getViewedImagesSet());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        // The WHERE value is the same key just written to _id, so this update cannot move a row to
        // a new key; a Feed whose key is not stored yet matches zero rows and changes nothing.
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPrimaryKey());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ?,`viewedImagesSet` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Feed entity) {
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPrimaryKey());
        }
        if (entity.getFilterType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilterType());
        }
        final int _tmp;
        _tmp = entity.isFeatured() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getProgramId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProgramId());
        }
        if (entity.getPublishedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPublishedAt());
        }
        if (entity.getContentChanel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = entity.isCachedFeed() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        final String _tmp_2 = __feedConverters.attributesToJson(entity.getAttributes());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        if (entity.getFeedItemId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFeedItemId());
        }
        final String _tmp_3 = __feedConverters.integerSetToString(entity.getViewedImagesSet());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        if (entity.getPrimaryKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPrimaryKey());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE filter_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE filter_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCached = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE cached_feed = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySolsaRel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With arguments "a" and "p": a row (content_chanel "a", cached 0, program "p") is
        // deleted; (content_chanel "b", cached 1, program "p") is deleted; (content_chanel "b",
        // cached 0, program "p") stays; (content_chanel "a", program "q") stays. In SQLite `==` is
        // the same test as `=`.
        final String _query = "DELETE FROM feed WHERE (content_chanel = ? OR (cached_feed = 1 AND content_chanel IS NOT NULL)) AND program_id == ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE content_chanel = ? OR (cached_feed = 1 AND content_chanel IS NOT NULL)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterAndProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND program_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCachedByFilterAndProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only cached rows go: with "f" and "p", a row (f, p, cached 1) is deleted while (f, p,
        // cached 0) is kept.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND cached_feed = 1 AND program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFeedId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed WHERE feed_item_id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE feed SET attributes =? WHERE feed_item_id =?";
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes that Room must supply from outside; the JsonConverter used here
   * is created directly by the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final Feed obj) {
    // Fails fast when called from inside a suspending (coroutine) transaction, which blocking
    // calls like this one must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row; the value is read before commit,
      // and if the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back.
      final long _result = __insertionAdapterOfFeed.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ending the transaction commits only when setTransactionSuccessful was reached; on any
      // exception it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final Feed... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and sums the affected rows; that count is
      // dropped here, and elements whose key is stored nowhere are skipped quietly.
      __deletionAdapterOfFeed.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final Feed... feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All feeds are written in one transaction, so if one row fails, none of the rows from this
      // call stay.
      __insertionAdapterOfFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Feed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insertVarargs for a list; rows with an existing _id are replaced.
      __insertionAdapterOfFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Feed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each feed by its own key; feeds with no matching row change nothing, and a
      // constraint conflict aborts and rolls back the whole batch.
      __updateAdapterOfFeed.handleMultiple(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Feed> feeds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each listed feed by key inside one transaction, so a failure part way leaves every
      // row in place.
      __deletionAdapterOfFeed.handleMultiple(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFeedsByProgram(final String filterType) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound to filter_type: passing "x" deletes the rows of every program_id whose
    // filter_type is "x".
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterType.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and `filter_type = NULL` matches no row, so null deletes
    // nothing.
    if (filterType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filterType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the compiled statement goes back to its shared
      // slot; without release, later calls would have to compile a fresh statement each time.
      __preparedStmtOfDeleteByFilterType.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Only cached rows are removed; rows with cached_feed = 0 survive this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCached.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCached.release(_stmt);
    }
  }

  @Override
  public void deleteFeedsForChannel(final String filterType, final String programId) {
    __db.assertNotSuspendingTransaction();
    // Both arguments must match; a null in either place matches no rows, because equality with
    // NULL is never true.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterAndProgram.acquire();
    int _argIndex = 1;
    if (filterType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFilterAndProgram.release(_stmt);
    }
  }

  @Override
  public void deleteFeedsForGroup(final String filterType, final String programId) {
    __db.assertNotSuspendingTransaction();
    // Binding order matches the SQL: filter_type first, program_id second, with cached_feed fixed
    // at 1 in the query text.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedByFilterAndProgram.acquire();
    int _argIndex = 1;
    if (filterType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachedByFilterAndProgram.release(_stmt);
    }
  }

  @Override
  public void deleteFeedsForUser(final String programId) {
    __db.assertNotSuspendingTransaction();
    // Removes all of one program's rows across every filter type, cached or not.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    int _argIndex = 1;
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProgram.release(_stmt);
    }
  }

  @Override
  public void deleteOldFeeds(final String solsaRel, final String programId) {
    __db.assertNotSuspendingTransaction();
    // First placeholder is the content channel, second the program id; see the statement's SQL for
    // which rows qualify.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySolsaRel.acquire();
    int _argIndex = 1;
    if (solsaRel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, solsaRel);
    }
    _argIndex = 2;
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBySolsaRel.release(_stmt);
    }
  }

  @Override
  public void deleteFeedById(final String feedId) {
    __db.assertNotSuspendingTransaction();
    // Matches on feed_item_id, so every row that shares the given feed item id is deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFeedId.acquire();
    int _argIndex = 1;
    if (feedId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, feedId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFeedId.release(_stmt);
    }
  }

  @Override
  public void deleteFeedsByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // SQL is built on each call because the number of placeholders depends on the list size, so
    // this statement is compiled fresh and not shared. Rows whose program_id is NOT in the list
    // are deleted and listed ones are kept: ids ["a", "b"] gives `NOT IN (?,?)`, binding "a" at 1
    // and "b" at 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM feed WHERE program_id NOT IN (");
    // A null list throws before the database is touched. An empty list yields `NOT IN ()`, which
    // SQLite accepts and treats as true, so every row is deleted.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null entry binds NULL; under SQL's three-valued logic, once NULL is in the list, NOT IN
      // is never true, so no row is deleted. Rows whose own program_id is NULL are never matched
      // when the list is non-empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Feed> getFeedsForChannel(final String feedId) {
    // Looks rows up by feed_item_id and runs at once on the calling thread, outside any
    // transaction.
    final String _sql = "SELECT * FROM feed WHERE feed_item_id =?";
    // Takes a pooled query object with room for one argument; it must be released, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (feedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied into memory, and no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop; getColumnIndexOrThrow throws if
      // the result lacks any of them, for example a missing viewedImagesSet column.
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
      final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_chanel");
      final int _cursorIndexOfIsCachedFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "cached_feed");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_item_id");
      final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedImagesSet");
      // The list is presized from the row count; with no matching rows the method returns an empty
      // list, never null.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Feed _item;
        _item = new Feed();
        final String _tmpPrimaryKey;
        // Text columns are checked for NULL first so a stored NULL becomes a Java null instead of
        // a value from getString.
        if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
          _tmpPrimaryKey = null;
        } else {
          _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        }
        _item.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpFilterType;
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _tmpFilterType = null;
        } else {
          _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        }
        _item.setFilterType(_tmpFilterType);
        final boolean _tmpIsFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
        // Any nonzero integer reads back as true, matching the 1/0 written by the adapters.
        _tmpIsFeatured = _tmp != 0;
        _item.setFeatured(_tmpIsFeatured);
        final String _tmpProgramId;
        if (_cursor.isNull(_cursorIndexOfProgramId)) {
          _tmpProgramId = null;
        } else {
          _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        }
        _item.setProgramId(_tmpProgramId);
        final String _tmpPublishedAt;
        if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
          _tmpPublishedAt = null;
        } else {
          _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        }
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpContentChanel;
        if (_cursor.isNull(_cursorIndexOfContentChanel)) {
          _tmpContentChanel = null;
        } else {
          _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
        }
        _item.setContentChanel(_tmpContentChanel);
        final boolean _tmpIsCachedFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCachedFeed);
        _tmpIsCachedFeed = _tmp_1 != 0;
        _item.setCachedFeed(_tmpIsCachedFeed);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
        }
        // When the column is NULL the converter receives null; what it returns for that case
        // decides the Feed's attributes.
        _item.setAttributes(__feedConverters.jsonToAttributes(_tmp_2));
        final String _tmpFeedId;
        if (_cursor.isNull(_cursorIndexOfFeedId)) {
          _tmpFeedId = null;
        } else {
          _tmpFeedId = _cursor.getString(_cursorIndexOfFeedId);
        }
        _item.setFeedItemId(_tmpFeedId);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfViewedImagesSet)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfViewedImagesSet);
        }
        // The stored string, or null, is parsed back into the viewed-images set by the same
        // converter that wrote it.
        _item.setViewedImagesSet(__feedConverters.parseIntegerSet(_tmp_3));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled object even when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Feed> getFeedLiveData(final String feedId) {
    // LIMIT 1 keeps one row; with several rows sharing a feed_item_id and no ORDER BY, which one
    // comes back is up to SQLite.
    final String _sql = "SELECT * FROM feed WHERE feed_item_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (feedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedId);
    }
    // Room re-runs call() on a background executor whenever the feed table changes while the
    // LiveData is observed; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"feed"}, false, new Callable<Feed>() {
      @Override
      public Feed call() {
        // The statement was bound once above, so every refresh re-runs it with the same feed id
        // for the whole life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
          final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_chanel");
          final int _cursorIndexOfIsCachedFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "cached_feed");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_item_id");
          final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedImagesSet");
          final Feed _result;
          // No matching row makes the LiveData emit null, so observers must handle a missing feed.
          if (_cursor.moveToFirst()) {
            _result = new Feed();
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _result.setPrimaryKey(_tmpPrimaryKey);
            final String _tmpFilterType;
            if (_cursor.isNull(_cursorIndexOfFilterType)) {
              _tmpFilterType = null;
            } else {
              _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
            }
            _result.setFilterType(_tmpFilterType);
            final boolean _tmpIsFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIsFeatured = _tmp != 0;
            _result.setFeatured(_tmpIsFeatured);
            final String _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            }
            _result.setProgramId(_tmpProgramId);
            final String _tmpPublishedAt;
            if (_cursor.isNull(_cursorIndexOfPublishedAt)) {
              _tmpPublishedAt = null;
            } else {
              _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            }
            _result.setPublishedAt(_tmpPublishedAt);
            final String _tmpContentChanel;
            if (_cursor.isNull(_cursorIndexOfContentChanel)) {
              _tmpContentChanel = null;
            } else {
              _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
            }
            _result.setContentChanel(_tmpContentChanel);
            final boolean _tmpIsCachedFeed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCachedFeed);
            _tmpIsCachedFeed = _tmp_1 != 0;
            _result.setCachedFeed(_tmpIsCachedFeed);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
            }
            _result.setAttributes(__feedConverters.jsonToAttributes(_tmp_2));
            final String _tmpFeedId;
            if (_cursor.isNull(_cursorIndexOfFeedId)) {
              _tmpFeedId = null;
            } else {
              _tmpFeedId = _cursor.getString(_cursorIndexOfFeedId);
            }
            _result.setFeedItemId(_tmpFeedId);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfViewedImagesSet)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfViewedImagesSet);
            }
            _result.setViewedImagesSet(__feedConverters.parseIntegerSet(_tmp_3));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query object is kept across refreshes and returned to the pool only when this
        // callable is finalized by the garbage collector.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, Feed> createFeedPagingSource(final String solsaRel,
      final String programId) {
    // Selects rows whose content_chanel and program_id both match; there is no ORDER BY, so the
    // page order is whatever SQLite returns.
    final String _sql = "SELECT * FROM feed WHERE content_chanel = ? AND program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (solsaRel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, solsaRel);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // Each create() builds a new data source over the same bound query; after a table change
    // invalidates one, paging calls create() again for a fresh one.
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        // Loads pages by adding limit and offset to the query and counting its rows; a change to
        // the feed table invalidates the source. The first flag keeps queries out of a
        // transaction, the second registers the table observer right away.
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, true, "feed") {
          @Override
          public List<Feed> convertRows(final Cursor cursor) {
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
            final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(cursor, "content_chanel");
            final int _cursorIndexOfIsCachedFeed = CursorUtil.getColumnIndexOrThrow(cursor, "cached_feed");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
            final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(cursor, "feed_item_id");
            final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(cursor, "viewedImagesSet");
            final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Feed _item;
              _item = new Feed();
              final String _tmpPrimaryKey;
              if (cursor.isNull(_cursorIndexOfPrimaryKey)) {
                _tmpPrimaryKey = null;
              } else {
                _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
              }
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpFilterType;
              if (cursor.isNull(_cursorIndexOfFilterType)) {
                _tmpFilterType = null;
              } else {
                _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
              }
              _item.setFilterType(_tmpFilterType);
              final boolean _tmpIsFeatured;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp != 0;
              _item.setFeatured(_tmpIsFeatured);
              final String _tmpProgramId;
              if (cursor.isNull(_cursorIndexOfProgramId)) {
                _tmpProgramId = null;
              } else {
                _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              }
              _item.setProgramId(_tmpProgramId);
              final String _tmpPublishedAt;
              if (cursor.isNull(_cursorIndexOfPublishedAt)) {
                _tmpPublishedAt = null;
              } else {
                _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              }
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpContentChanel;
              if (cursor.isNull(_cursorIndexOfContentChanel)) {
                _tmpContentChanel = null;
              } else {
                _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
              }
              _item.setContentChanel(_tmpContentChanel);
              final boolean _tmpIsCachedFeed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsCachedFeed);
              _tmpIsCachedFeed = _tmp_1 != 0;
              _item.setCachedFeed(_tmpIsCachedFeed);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfAttributes)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
              }
              _item.setAttributes(__feedConverters.jsonToAttributes(_tmp_2));
              final String _tmpFeedId;
              if (cursor.isNull(_cursorIndexOfFeedId)) {
                _tmpFeedId = null;
              } else {
                _tmpFeedId = cursor.getString(_cursorIndexOfFeedId);
              }
              _item.setFeedItemId(_tmpFeedId);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfViewedImagesSet)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfViewedImagesSet);
              }
              _item.setViewedImagesSet(__feedConverters.parseIntegerSet(_tmp_3));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Feed> createFeedPagingSourceById(final String filterType,
      final String programId) {
    // Same paging setup as createFeedPagingSource, but keyed on filter_type and program_id; null
    // in either argument matches nothing.
    final String _sql = "SELECT * FROM feed WHERE filter_type = ? AND program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // The factory shares the one bound query with every data source it creates, so all pages use
    // these arguments.
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        // Invalidated by any write to the feed table, including the deletes and inserts above.
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, true, "feed") {
          @Override
          public List<Feed> convertRows(final Cursor cursor) {
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
            final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(cursor, "content_chanel");
            final int _cursorIndexOfIsCachedFeed = CursorUtil.getColumnIndexOrThrow(cursor, "cached_feed");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
            final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(cursor, "feed_item_id");
            final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(cursor, "viewedImagesSet");
            final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
            while (cursor.moveToNext()) {
              final Feed _item;
              _item = new Feed();
              final String _tmpPrimaryKey;
              if (cursor.isNull(_cursorIndexOfPrimaryKey)) {
                _tmpPrimaryKey = null;
              } else {
                _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
              }
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpFilterType;
              if (cursor.isNull(_cursorIndexOfFilterType)) {
                _tmpFilterType = null;
              } else {
                _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
              }
              _item.setFilterType(_tmpFilterType);
              final boolean _tmpIsFeatured;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFeatured);
              _tmpIsFeatured = _tmp != 0;
              _item.setFeatured(_tmpIsFeatured);
              final String _tmpProgramId;
              if (cursor.isNull(_cursorIndexOfProgramId)) {
                _tmpProgramId = null;
              } else {
                _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              }
              _item.setProgramId(_tmpProgramId);
              final String _tmpPublishedAt;
              if (cursor.isNull(_cursorIndexOfPublishedAt)) {
                _tmpPublishedAt = null;
              } else {
                _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              }
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpContentChanel;
              if (cursor.isNull(_cursorIndexOfContentChanel)) {
                _tmpContentChanel = null;
              } else {
                _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
              }
              _item.setContentChanel(_tmpContentChanel);
              final boolean _tmpIsCachedFeed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsCachedFeed);
              _tmpIsCachedFeed = _tmp_1 != 0;
              _item.setCachedFeed(_tmpIsCachedFeed);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfAttributes)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
              }
              _item.setAttributes(__feedConverters.jsonToAttributes(_tmp_2));
              final String _tmpFeedId;
              if (cursor.isNull(_cursorIndexOfFeedId)) {
                _tmpFeedId = null;
              } else {
                _tmpFeedId = cursor.getString(_cursorIndexOfFeedId);
              }
              _item.setFeedItemId(_tmpFeedId);
              final String _tmp_3;
              if (cursor.isNull(_cursorIndexOfViewedImagesSet)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getString(_cursorIndexOfViewedImagesSet);
              }
              _item.setViewedImagesSet(__feedConverters.parseIntegerSet(_tmp_3));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Runs the base implementation inside a single database transaction.
  @Override
  public void replaceFeedsForKeys(final List<Feed> feeds, final String filterType,
      final String programId) {
    // Calls the base method makes that open their own transactions nest inside this one, so
    // nothing commits until this outer transaction ends successfully.
    __db.beginTransaction();
    try {
      super.replaceFeedsForKeys(feeds, filterType, programId);
      // Reached only when the base method returns normally; if it throws, this is skipped and
      // endTransaction rolls back all of its deletes and inserts together.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
