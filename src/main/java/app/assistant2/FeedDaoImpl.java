/*
 * Stores, removes and reads Feed rows in the SQLite table feed through Room, mapping each Feed to
 * eleven columns and back. Writes go through adapters and shared statements built once in the
 * constructor. Each write runs in its own transaction that is marked successful only after the
 * statement returns, so an exception rolls that write back. Reads come in three shapes: an
 * immediate list, a LiveData that re-runs its query whenever the feed table changes, and paging
 * factories that read the table page by page with LIMIT and OFFSET. The attributes and
 * viewedImagesSet columns hold text written and parsed by one shared JsonConverter, and booleans
 * are stored as 1 or 0.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.feed.Feed;

import app.converters.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FeedDaoImpl extends BaseFeedDao {
    /**
     * Database that every adapter and shared statement here is compiled against; it also owns the
     * transactions each method begins and ends.
     */
    public final RoomDatabase __db;

    /**
     * Writes a whole Feed with INSERT OR REPLACE, so a Feed whose `_id` already exists overwrites
     * that row instead of failing; insert, insertVarargs and insertAll all go through it.
     */
    public final EntityInsertionAdapter<Feed> __insertionAdapterOfFeed;

    /**
     * Deletes a row by `_id` alone; the other ten fields of the Feed passed in play no part in
     * which row goes.
     */
    public final EntityDeletionOrUpdateAdapter<Feed> __deletionAdapterOfFeed;

    /**
     * Rewrites every column of the row whose `_id` equals the Feed's key, using UPDATE OR ABORT so
     * a constraint conflict raises an error instead of replacing some other row.
     */
    public final EntityDeletionOrUpdateAdapter<Feed> __updateAdapterOfFeed;

    /**
     * acquire hands out the compiled DELETE by filter_type and release gives it back, so each user
     * pairs the two, with release in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterType;

    /**
     * Deletes only cached rows (cached_feed = 1) that match both a filter_type and a program_id;
     * deleteFeedsForGroup runs it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterTypeAndProgramIdCached;

    /**
     * Deletes every row with cached_feed = 1, whatever its filter_type or program; the no-argument
     * deleteAll runs it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteCached;

    /**
     * Deletes the rows of one program that either match a given content_chanel or are cached with
     * any non-null channel; deleteOldFeeds runs it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

    /**
     * Deletes rows matching both filter_type and program_id, cached or not; deleteFeedsForChannel
     * runs it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterTypeAndProgramId;

    /**
     * Its SQL is DELETE FROM feed WHERE program_id = ?, so filter_type and cached_feed take no
     * part in which rows are removed; deleteFeedsForUser runs it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramIdAndFilterTypeNotCached;

    /**
     * Deletes by feed_item_id rather than by `_id`, so every row carrying that value goes;
     * deleteFeedById runs it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByFeedItemId;

    /**
     * One converter instance serves every bind and read path, so text written to attributes and
     * viewedImagesSet is parsed back by the same object that produced it.
     */
    public final JsonConverter __jsonConverter = new JsonConverter();

    /**
     * Builds every adapter and shared statement once; each one compiles its SQL only when a method
     * first acquires or runs it, so constructing this class runs no query.
     */
    public FeedDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter reads __jsonConverter from the enclosing instance; field
        // initialisers run before the constructor body, so that field is already set when bind is
        // reached.
        this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
                    @Override
                    public String createQuery() {
                        // The eleven columns, in this order, fix the parameter numbers bind uses:
                        // `_id` is 1 and viewedImagesSet is 11. Reordering the column list without
                        // reordering bind stores values in the wrong columns.
                        return "INSERT OR REPLACE INTO `feed` (`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt, Feed value) {
                        if (value.getPrimaryKey() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getPrimaryKey());
                        }
                        final String _tmp;
                        _tmp = value.getFilterType();
                        if (_tmp == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, _tmp);
                        }
                        final int _tmp_1;
                        // SQLite has no boolean type, so featured is stored as integer 1 for true
                        // and 0 for false; the readers turn any non-zero value back into true.
                        _tmp_1 = value.isFeatured() ? 1 : 0;
                        stmt.bindLong(3, _tmp_1);
                        if (value.getProgramId() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getProgramId());
                        }
                        if (value.getPublishedAt() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.getPublishedAt());
                        }
                        if (value.getContentChanel() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, value.getContentChanel());
                        }
                        final int _tmp_2;
                        // cached_feed uses the same 1/0 encoding; the delete queries depend on it
                        // when they test cached_feed = 1.
                        _tmp_2 = value.isCachedFeed() ? 1 : 0;
                        stmt.bindLong(7, _tmp_2);
                        if (value.getType() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, value.getType());
                        }
                        final String _tmp_3;
                        // The attributes object becomes JSON text through the shared converter; if
                        // the converter yields null, the column is stored as NULL.
                        _tmp_3 = __jsonConverter.attributesToJson(value.getAttributes());
                        if (_tmp_3 == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindString(9, _tmp_3);
                        }
                        if (value.getFeedItemId() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, value.getFeedItemId());
                        }
                        final String _tmp_4;
                        // The viewed image set is stored as one text value made by
                        // integerSetToString and is read back with parseIntegerSet.
                        _tmp_4 = __jsonConverter.integerSetToString(value.getViewedImagesSet());
                        if (_tmp_4 == null) {
                            stmt.bindNull(11);
                        } else {
                            stmt.bindString(11, _tmp_4);
                        }
                    }
                };
        // Created but never stored.
        new EntityInsertionAdapter<Feed>(__db) {
                    @Override
                    public String createQuery() {
                        return "INSERT OR IGNORE INTO `feed` (`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt, Feed value) {
                        if (value.getPrimaryKey() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getPrimaryKey());
                        }
                        final String _tmp;
                        _tmp = value.getFilterType();
                        if (_tmp == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, _tmp);
                        }
                        final int _tmp_1;
                        _tmp_1 = value.isFeatured() ? 1 : 0;
                        stmt.bindLong(3, _tmp_1);
                        if (value.getProgramId() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getProgramId());
                        }
                        if (value.getPublishedAt() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.getPublishedAt());
                        }
                        if (value.getContentChanel() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, value.getContentChanel());
                        }
                        final int _tmp_2;
                        _tmp_2 = value.isCachedFeed() ? 1 : 0;
                        stmt.bindLong(7, _tmp_2);
                        if (value.getType() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, value.getType());
                        }
                        final String _tmp_3;
                        _tmp_3 = __jsonConverter.attributesToJson(value.getAttributes());
                        if (_tmp_3 == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindString(9, _tmp_3);
                        }
                        if (value.getFeedItemId() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, value.getFeedItemId());
                        }
                        final String _tmp_4;
                        _tmp_4 = __jsonConverter.integerSetToString(value.getViewedImagesSet());
                        if (_tmp_4 == null) {
                            stmt.bindNull(11);
                        } else {
                            stmt.bindString(11, _tmp_4);
                        }
                    }
                };
        // Created but never stored.
        this.__deletionAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
                    @Override
                    public String createQuery() {
                        // Only the key is bound. A Feed whose key is null binds NULL, and since
                        // NULL equals nothing in SQL, such a Feed deletes no row.
                        return "DELETE FROM `feed` WHERE `_id` = ?";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt, Feed value) {
                        if (value.getPrimaryKey() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getPrimaryKey());
                        }
                    }
                };
        this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
                    @Override
                    public String createQuery() {
                        // Twelve parameters: 1 to 11 set the columns in the same order as the
                        // insert, and 12 picks the row to change.
                        return "UPDATE OR ABORT `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ?,`viewedImagesSet` = ? WHERE `_id` = ?";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt, Feed value) {
                        if (value.getPrimaryKey() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getPrimaryKey());
                        }
                        final String _tmp;
                        _tmp = value.getFilterType();
                        if (_tmp == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, _tmp);
                        }
                        final int _tmp_1;
                        _tmp_1 = value.isFeatured() ? 1 : 0;
                        stmt.bindLong(3, _tmp_1);
                        if (value.getProgramId() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getProgramId());
                        }
                        if (value.getPublishedAt() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.getPublishedAt());
                        }
                        if (value.getContentChanel() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, value.getContentChanel());
                        }
                        final int _tmp_2;
                        _tmp_2 = value.isCachedFeed() ? 1 : 0;
                        stmt.bindLong(7, _tmp_2);
                        if (value.getType() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, value.getType());
                        }
                        final String _tmp_3;
                        _tmp_3 = __jsonConverter.attributesToJson(value.getAttributes());
                        if (_tmp_3 == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindString(9, _tmp_3);
                        }
                        if (value.getFeedItemId() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, value.getFeedItemId());
                        }
                        final String _tmp_4;
                        _tmp_4 = __jsonConverter.integerSetToString(value.getViewedImagesSet());
                        if (_tmp_4 == null) {
                            stmt.bindNull(11);
                        } else {
                            stmt.bindString(11, _tmp_4);
                        }
                        // With key k the statement becomes SET `_id` = k … WHERE `_id` = k, so an
                        // update through this adapter keeps the row under the same key.
                        if (value.getPrimaryKey() == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, value.getPrimaryKey());
                        }
                    }
                };
        // Created but never stored.
        new EntityDeletionOrUpdateAdapter<Feed>(__db) {
                    @Override
                    public String createQuery() {
                        return "UPDATE OR REPLACE `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ?,`viewedImagesSet` = ? WHERE `_id` = ?";
                    }

                    @Override
                    public void bind(SupportSQLiteStatement stmt, Feed value) {
                        if (value.getPrimaryKey() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getPrimaryKey());
                        }
                        final String _tmp;
                        _tmp = value.getFilterType();
                        if (_tmp == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, _tmp);
                        }
                        final int _tmp_1;
                        _tmp_1 = value.isFeatured() ? 1 : 0;
                        stmt.bindLong(3, _tmp_1);
                        if (value.getProgramId() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getProgramId());
                        }
                        if (value.getPublishedAt() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.getPublishedAt());
                        }
                        if (value.getContentChanel() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, value.getContentChanel());
                        }
                        final int _tmp_2;
                        _tmp_2 = value.isCachedFeed() ? 1 : 0;
                        stmt.bindLong(7, _tmp_2);
                        if (value.getType() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, value.getType());
                        }
                        final String _tmp_3;
                        _tmp_3 = __jsonConverter.attributesToJson(value.getAttributes());
                        if (_tmp_3 == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindString(9, _tmp_3);
                        }
                        if (value.getFeedItemId() == null) {
                            stmt.bindNull(10);
                        } else {
                            stmt.bindString(10, value.getFeedItemId());
                        }
                        final String _tmp_4;
                        _tmp_4 = __jsonConverter.integerSetToString(value.getViewedImagesSet());
                        if (_tmp_4 == null) {
                            stmt.bindNull(11);
                        } else {
                            stmt.bindString(11, _tmp_4);
                        }
                        if (value.getPrimaryKey() == null) {
                            stmt.bindNull(12);
                        } else {
                            stmt.bindString(12, value.getPrimaryKey());
                        }
                    }
                };
        // Created but never stored.
        new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        final String _query = "DELETE FROM feed WHERE filter_type = ?";
                        return _query;
                    }
                };
        this.__preparedStmtOfDeleteByFilterTypeAndProgramIdCached = new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        // The literal 1 matches the integer bind writes for a true cachedFeed, so
                        // rows stored with false are never matched.
                        final String _query = "DELETE FROM feed WHERE filter_type = ? AND cached_feed = 1 AND program_id = ?";
                        return _query;
                    }
                };
        this.__preparedStmtOfDeleteCached = new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        // No parameters, so users acquire and execute it without binding anything.
                        final String _query = "DELETE FROM feed WHERE cached_feed = 1";
                        return _query;
                    }
                };
        this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        // In SQLite `==` is the same as `=`. The parentheses make the program_id
                        // test apply to both alternatives; without them AND would bind tighter
                        // than OR and the cached branch would match cached rows of every program.
                        final String _query = "DELETE FROM feed WHERE (content_chanel = ? OR (cached_feed = 1 AND content_chanel IS NOT NULL)) AND program_id == ?";
                        return _query;
                    }
                };
        // Created but never stored.
        new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        final String _query = "DELETE FROM feed WHERE content_chanel = ? OR (cached_feed = 1 AND content_chanel != null)";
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
        this.__preparedStmtOfDeleteByFilterTypeAndProgramId = new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        // Unlike the statement at the previous field, this has no cached_feed
                        // test, so it removes cached and uncached rows alike.
                        final String _query = "DELETE FROM feed WHERE filter_type = ? AND program_id == ?";
                        return _query;
                    }
                };
        this.__preparedStmtOfDeleteByProgramIdAndFilterTypeNotCached = new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        final String _query = "DELETE FROM feed WHERE program_id = ?";
                        return _query;
                    }
                };
        this.__preparedStmtOfDeleteByFeedItemId = new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        // Matches on feed_item_id, not on the `_id` key used by the deletion
                        // adapter.
                        final String _query = "DELETE FROM feed WHERE feed_item_id = ?";
                        return _query;
                    }
                };
        // Created but never stored.
        new SharedSQLiteStatement(__db) {
                    @Override
                    public String createQuery() {
                        final String _query = "UPDATE feed SET attributes =? WHERE feed_item_id =?";
                        return _query;
                    }
                };
    }

    @Override
    public long insert(final Feed obj) {
        // This check looks only at suspending transactions; unlike the list and varargs writers
        // below, it makes no main-thread check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // setTransactionSuccessful is reached only if the insert returns, so an exception leaves
        // the transaction unmarked and endTransaction in finally rolls it back.
        try {
            final long _result = __insertionAdapterOfFeed.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteVarargs(final Feed... obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFeed.handleMultiple(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List<Feed> obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFeed.handleMultiple(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reports no converter classes to be supplied from outside; the only converter used is the
     * instance created in __jsonConverter.
     */
    public static List<Class<?>> requiredConverterClasses() {
        return Collections.emptyList();
    }

    @Override
    public void insertVarargs(final Feed... feeds) {
        // assertNotMainThread throws when called on the main thread unless the database was built
        // to allow main-thread queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFeed.insert(feeds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<Feed> feeds) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFeed.insert(feeds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(final List<Feed> feeds) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __updateAdapterOfFeed.handleMultiple(feeds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFeedsByProgram(final String filterType) {
        __db.assertNotMainThread();
        // The statement is acquired before binding and released in finally after endTransaction,
        // so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterType.acquire();
        int _argIndex = 1;
        // A null filterType binds NULL. Because filter_type = NULL is never true in SQL, the call
        // then deletes nothing.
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
            __preparedStmtOfDeleteByFilterType.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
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
    public void deleteFeedsForGroup(final String filterType, final String programId) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterTypeAndProgramIdCached.acquire();
        int _argIndex = 1;
        if (filterType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, filterType);
        }
        // Parameter 2 is program_id because it comes after filter_type in the SQL text; swapping
        // the arguments swaps what is matched.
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
            __preparedStmtOfDeleteByFilterTypeAndProgramIdCached.release(_stmt);
        }
    }


    @Override
    public void deleteFeedsForChannel(final String filterType, final String programId) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterTypeAndProgramId.acquire();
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
            __preparedStmtOfDeleteByFilterTypeAndProgramId.release(_stmt);
        }
    }

    @Override
    public void deleteFeedsForUser(final String programId) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramIdAndFilterTypeNotCached.acquire();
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
            __preparedStmtOfDeleteByProgramIdAndFilterTypeNotCached.release(_stmt);
        }
    }

    @Override
    public void deleteOldFeeds(final String solsaRel, final String programId) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
        int _argIndex = 1;
        if (solsaRel == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, solsaRel);
        }
        // Parameter 2 feeds the program_id test that sits outside the parentheses, so it limits
        // both branches.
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
            __preparedStmtOfDeleteByChannel.release(_stmt);
        }
    }

    @Override
    public void deleteFeedById(final String feedItemId) {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFeedItemId.acquire();
        int _argIndex = 1;
        if (feedItemId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, feedItemId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByFeedItemId.release(_stmt);
        }
    }

    @Override
    public void deleteFeedsByIds(final List<String> bookmarkedProgramIds) {
        __db.assertNotMainThread();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM feed WHERE program_id NOT IN (");
        // Example: ["p1", "p2"] gives size 2, so the text becomes DELETE FROM feed WHERE
        // program_id NOT IN (?,?), with p1 bound to 1 and p2 to 2.
        final int _inputSize = bookmarkedProgramIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // compileStatement is used directly, instead of a shared statement, because the SQL text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in list order. If any item is null, NOT IN can never be
        // true in SQL, so that call deletes nothing. A row whose program_id is NULL also stays
        // whenever the list is non-empty.
        for (String _item : bookmarkedProgramIds) {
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
    public List<Feed> getFeedsForChannel(final String feedItemId) {
        final String _sql = "SELECT * FROM feed WHERE feed_item_id =?";
        // RoomSQLiteQuery.acquire takes a pooled query object with room for one argument; it goes
        // back to the pool through release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (feedItemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, feedItemId);
        }
        __db.assertNotMainThread();
        // Runs the query outside any transaction, with no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // throws if the result lacks a column, so renaming a column in the table breaks every
            // read here.
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
            final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
            final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
            final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
            final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_chanel");
            final int _cursorIndexOfCachedFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "cached_feed");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
            final int _cursorIndexOfFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_item_id");
            final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedImagesSet");
            // The list is sized from the cursor's row count, so it need not grow while rows are
            // added.
            final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Feed _item;
                _item = new Feed();
                final String _tmpPrimaryKey;
                // Each nullable text column is tested with isNull first, so SQL NULL reaches the
                // setter as a Java null.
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
                final boolean _tmpFeatured;
                // Any non-zero integer reads as true, which matches the 1/0 that bind writes.
                _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
                _item.setFeatured(_tmpFeatured);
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
                final boolean _tmpCachedFeed;
                _tmpCachedFeed = _cursor.getInt(_cursorIndexOfCachedFeed) != 0;
                _item.setCachedFeed(_tmpCachedFeed);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                final String _tmpAttributes;
                if (_cursor.isNull(_cursorIndexOfAttributes)) {
                    _tmpAttributes = null;
                } else {
                    _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
                }
                // Attributes are rebuilt from the stored JSON text by the same converter that
                // wrote them; a NULL column hands null to jsonToAttributes.
                _item.setAttributes(__jsonConverter.jsonToAttributes(_tmpAttributes));
                final String _tmpFeedItemId;
                if (_cursor.isNull(_cursorIndexOfFeedItemId)) {
                    _tmpFeedItemId = null;
                } else {
                    _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
                }
                _item.setFeedItemId(_tmpFeedItemId);
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfViewedImagesSet)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfViewedImagesSet);
                }
                // The viewed image set is parsed from its stored text, or from null when the
                // column is NULL.
                _item.setViewedImagesSet(__jsonConverter.parseIntegerSet(_tmp_4));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<Feed> getFeedLiveData(final String feedItemId) {
        // LIMIT 1 fetches a single row; if several rows share the feed_item_id, there is no ORDER
        // BY, so SQLite decides which one is returned.
        final String _sql = "SELECT * FROM feed WHERE feed_item_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Arguments are bound once here; every later run of the callable reuses this same bound
        // query.
        int _argIndex = 1;
        if (feedItemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, feedItemId);
        }
        // The array names the tables whose invalidation triggers a re-run; false means each run
        // does not open a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"feed"}, false, new Callable<Feed>() {
            @Override
            public Feed call() {
                // Room runs this callable on its own query executor, not on the caller's thread,
                // which is why no main-thread check appears here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
                    final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                    final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
                    final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(_cursor, "content_chanel");
                    final int _cursorIndexOfCachedFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "cached_feed");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
                    final int _cursorIndexOfFeedItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_item_id");
                    final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedImagesSet");
                    final Feed _result;
                    // moveToFirst returns false on an empty result, and the LiveData then emits
                    // null.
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
                        final boolean _tmpFeatured;
                        _tmpFeatured = _cursor.getInt(_cursorIndexOfFeatured) != 0;
                        _result.setFeatured(_tmpFeatured);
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
                        final boolean _tmpCachedFeed;
                        _tmpCachedFeed = _cursor.getInt(_cursorIndexOfCachedFeed) != 0;
                        _result.setCachedFeed(_tmpCachedFeed);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType);
                        final String _tmpAttributes;
                        if (_cursor.isNull(_cursorIndexOfAttributes)) {
                            _tmpAttributes = null;
                        } else {
                            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
                        }
                        _result.setAttributes(__jsonConverter.jsonToAttributes(_tmpAttributes));
                        final String _tmpFeedItemId;
                        if (_cursor.isNull(_cursorIndexOfFeedItemId)) {
                            _tmpFeedItemId = null;
                        } else {
                            _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
                        }
                        _result.setFeedItemId(_tmpFeedItemId);
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfViewedImagesSet)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfViewedImagesSet);
                        }
                        _result.setViewedImagesSet(__jsonConverter.parseIntegerSet(_tmp_4));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed; the query must survive for the next re-run, so it
                    // is not released here.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, Feed> createFeedPagingSource(final String solsaRel,
            final String programId) {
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
        // Every source this factory creates shares the single query bound above, so the arguments
        // cannot change after the factory is made.
        return new DataSource.Factory<Integer, Feed>() {
            @Override
            public LimitOffsetDataSource<Feed> create() {
                // LimitOffsetDataSource counts the matching rows and appends LIMIT and OFFSET to
                // read one page at a time. With registerObserver true it invalidates itself when
                // the feed table changes, and the pager then asks the factory for a new source.
                return new LimitOffsetDataSource<Feed>(__db, _statement, false, true, "feed") {
                    @Override
                    public List<Feed> convertRows(Cursor cursor) {
                        final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
                        final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
                        final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                        final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
                        final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(cursor, "content_chanel");
                        final int _cursorIndexOfCachedFeed = CursorUtil.getColumnIndexOrThrow(cursor, "cached_feed");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
                        final int _cursorIndexOfFeedItemId = CursorUtil.getColumnIndexOrThrow(cursor, "feed_item_id");
                        final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(cursor, "viewedImagesSet");
                        // Capacity comes from this page's row count, not the whole query's.
                        final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
                        while(cursor.moveToNext()) {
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
                            final boolean _tmpFeatured;
                            _tmpFeatured = cursor.getInt(_cursorIndexOfFeatured) != 0;
                            _item.setFeatured(_tmpFeatured);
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
                            final boolean _tmpCachedFeed;
                            _tmpCachedFeed = cursor.getInt(_cursorIndexOfCachedFeed) != 0;
                            _item.setCachedFeed(_tmpCachedFeed);
                            final String _tmpType;
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            _item.setType(_tmpType);
                            final String _tmpAttributes;
                            if (cursor.isNull(_cursorIndexOfAttributes)) {
                                _tmpAttributes = null;
                            } else {
                                _tmpAttributes = cursor.getString(_cursorIndexOfAttributes);
                            }
                            _item.setAttributes(__jsonConverter.jsonToAttributes(_tmpAttributes));
                            final String _tmpFeedItemId;
                            if (cursor.isNull(_cursorIndexOfFeedItemId)) {
                                _tmpFeedItemId = null;
                            } else {
                                _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
                            }
                            _item.setFeedItemId(_tmpFeedItemId);
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfViewedImagesSet)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfViewedImagesSet);
                            }
                            _item.setViewedImagesSet(__jsonConverter.parseIntegerSet(_tmp_4));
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
        return new DataSource.Factory<Integer, Feed>() {
            @Override
            public LimitOffsetDataSource<Feed> create() {
                // Each new source registers its own observer on the feed table, so a write
                // anywhere in the table invalidates the current page set, even if the written row
                // would not match.
                return new LimitOffsetDataSource<Feed>(__db, _statement, false, true, "feed") {
                    @Override
                    public List<Feed> convertRows(Cursor cursor) {
                        final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
                        final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
                        final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                        final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "published_at");
                        final int _cursorIndexOfContentChanel = CursorUtil.getColumnIndexOrThrow(cursor, "content_chanel");
                        final int _cursorIndexOfCachedFeed = CursorUtil.getColumnIndexOrThrow(cursor, "cached_feed");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
                        final int _cursorIndexOfFeedItemId = CursorUtil.getColumnIndexOrThrow(cursor, "feed_item_id");
                        final int _cursorIndexOfViewedImagesSet = CursorUtil.getColumnIndexOrThrow(cursor, "viewedImagesSet");
                        final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
                        while(cursor.moveToNext()) {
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
                            final boolean _tmpFeatured;
                            _tmpFeatured = cursor.getInt(_cursorIndexOfFeatured) != 0;
                            _item.setFeatured(_tmpFeatured);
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
                            final boolean _tmpCachedFeed;
                            _tmpCachedFeed = cursor.getInt(_cursorIndexOfCachedFeed) != 0;
                            _item.setCachedFeed(_tmpCachedFeed);
                            final String _tmpType;
                            if (cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = cursor.getString(_cursorIndexOfType);
                            }
                            _item.setType(_tmpType);
                            final String _tmpAttributes;
                            if (cursor.isNull(_cursorIndexOfAttributes)) {
                                _tmpAttributes = null;
                            } else {
                                _tmpAttributes = cursor.getString(_cursorIndexOfAttributes);
                            }
                            _item.setAttributes(__jsonConverter.jsonToAttributes(_tmpAttributes));
                            final String _tmpFeedItemId;
                            if (cursor.isNull(_cursorIndexOfFeedItemId)) {
                                _tmpFeedItemId = null;
                            } else {
                                _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
                            }
                            _item.setFeedItemId(_tmpFeedItemId);
                            final String _tmp_4;
                            if (cursor.isNull(_cursorIndexOfViewedImagesSet)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = cursor.getString(_cursorIndexOfViewedImagesSet);
                            }
                            _item.setViewedImagesSet(__jsonConverter.parseIntegerSet(_tmp_4));
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public void replaceFeedsForKeys(List<Feed> feeds, String filterType, String programId) {
        __db.beginTransaction();
        try {
            // The methods called from here begin their own transactions, which nest inside this
            // one; if any of them ends without being marked successful, the whole outer
            // transaction is rolled back.
            super.replaceFeedsForKeys(feeds, filterType, programId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
