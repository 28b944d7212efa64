/*
 * Stores SolsaRel rows in the solsaRel table of a Room database and reads them back as a one-time
 * list, a single row, a paged source or observable LiveData. The constructor builds the statement
 * adapters once and keeps them in final fields. Each write method checks that the caller is not
 * inside a suspending transaction, opens a transaction, runs its adapter or statement, marks the
 * transaction successful and ends it in finally, so a thrown exception rolls the write back. Read
 * methods take a pooled RoomSQLiteQuery, bind their parameters with null becoming SQL NULL, copy
 * each cursor row field by field into a new SolsaRel, and then close the cursor and release the
 * query. syncForProgram runs the base class's sync logic inside one transaction, reaching it
 * through callSuperSyncForProgram and superSyncForProgram.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.SolsaRel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Overrides the SolsaRelDao operations with SQL against the solsaRel table. Every field is final
 * and is set once in the constructor, so the adapters live as long as this object and are reused
 * on every call.
 */
public final class SolsaRelDao2
extends SolsaRelDao {
    /**
     * Database that every adapter, shared statement and query here runs against. The anonymous
     * data source and callable reach it through getDatabase.
     */
    public final RoomDatabase __db;
    /**
     * Writes whole rows with INSERT OR REPLACE. When a new row conflicts with a stored one, for
     * example by repeating a unique key, SQLite deletes the old row and inserts the new one
     * instead of failing. insert, insertVarargs and insertAll all use this adapter.
     */
    public final EntityInsertionAdapter<SolsaRel> __insertionAdapterOfSolsaRel;

    /**
     * Deletes rows by matching `_id` only. Every other field of the object passed in is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<SolsaRel> __deletionAdapterOfSolsaRel;
    /**
     * Rewrites all 17 columns of the row whose `_id` matches. OR ABORT makes a constraint
     * violation abort the statement with an exception, and the enclosing transaction in update
     * then rolls back.
     */
    public final EntityDeletionOrUpdateAdapter<SolsaRel> __updateAdapterOfSolsaRel;
    /**
     * Shared statement that deletes every row of one program. It must be acquired before each use
     * and released afterwards, as deleteByProgramId does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

    /**
     * Each adapter pairs the SQL returned by createQuery with a bind method that fills its
     * placeholders from one SolsaRel. The adapters are bound to roomDatabase, the same database
     * stored in __db.
     */
    public SolsaRelDao2(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSolsaRel = new EntityInsertionAdapter<SolsaRel>(roomDatabase){

            @Override
            public String createQuery() {
                // The 17 column names are listed in the same order as the 1-based bind indexes
                // below: 1 is `_id`, 7 is following_status, and 17 is programIdentifier. Adding or
                // reordering a column means changing both this list and the bind indexes.
                return "INSERT OR REPLACE INTO `solsaRel` (`_id`,`name`,`description`,`background_image_url`,`background_color`,`newContent`,`following_status`,`follower_count`,`last_viewed_feed_item_id`,`sort_index`,`last_published_at`,`last_content_published_at`,`canSubmit`,`canPublishAsOwner`,`autoPublish`,`cropped_background_image`,`programIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the placeholders for one object. Strings that may be null get an explicit
            // bindNull, so a null field is stored as SQL NULL rather than as text.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SolsaRel solsaRel) {
                if (solsaRel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, solsaRel.getId());
                }
                if (solsaRel.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, solsaRel.getName());
                }
                if (solsaRel.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, solsaRel.getDescription());
                }
                if (solsaRel.getBackgroundImageUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, solsaRel.getBackgroundImageUrl());
                }
                if (solsaRel.getBackgroundColor() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, solsaRel.getBackgroundColor());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0. The readers
                // below turn any non-zero value back into true.
                supportSQLiteStatement.bindLong(6, (long)(solsaRel.getNewContent() ? 1 : 0));
                // Column 7, following_status, takes the value of getIsFollowingChannel. The
                // readers write it back through setFollowingChannel.
                supportSQLiteStatement.bindLong(7, (long)(solsaRel.getIsFollowingChannel() ? 1 : 0));
                // The follower count is bound as a number with no null branch, unlike the string
                // columns.
                supportSQLiteStatement.bindLong(8, (long)solsaRel.getFollowerCount());
                if (solsaRel.getLastViewedFeedItemId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, solsaRel.getLastViewedFeedItemId());
                }
                if (solsaRel.getSortIndex() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, solsaRel.getSortIndex());
                }
                if (solsaRel.getLastPublishedAt() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, solsaRel.getLastPublishedAt());
                }
                if (solsaRel.getLastContentPublisedAt() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, solsaRel.getLastContentPublisedAt());
                }
                // Columns 13 to 15 use the same 1/0 encoding. For example, canSubmit true,
                // canPublishAsOwner false and autoPublish true bind 1, 0 and 1.
                supportSQLiteStatement.bindLong(13, (long)(solsaRel.canSubmit() ? 1 : 0));
                supportSQLiteStatement.bindLong(14, (long)(solsaRel.canPublishAsOwner() ? 1 : 0));
                supportSQLiteStatement.bindLong(15, (long)(solsaRel.autoPublish() ? 1 : 0));
                if (solsaRel.getCroppedBackgroundImageUrl() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, solsaRel.getCroppedBackgroundImageUrl());
                }
                if (solsaRel.getProgramIdentifier() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, solsaRel.getProgramIdentifier());
                }
            }
        };
        new EntityInsertionAdapter<SolsaRel>(roomDatabase){

            @Override
            public String createQuery() {
                // OR IGNORE keeps the stored row when the new one conflicts with it and skips the
                // insert without an error. The REPLACE adapter above swaps in the new row instead.
                return "INSERT OR IGNORE INTO `solsaRel` (`_id`,`name`,`description`,`background_image_url`,`background_color`,`newContent`,`following_status`,`follower_count`,`last_viewed_feed_item_id`,`sort_index`,`last_published_at`,`last_content_published_at`,`canSubmit`,`canPublishAsOwner`,`autoPublish`,`cropped_background_image`,`programIdentifier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Performs the same 17 bindings in the same order as the REPLACE adapter. Only the
            // conflict rule in the SQL differs.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SolsaRel solsaRel) {
                if (solsaRel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, solsaRel.getId());
                }
                if (solsaRel.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, solsaRel.getName());
                }
                if (solsaRel.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, solsaRel.getDescription());
                }
                if (solsaRel.getBackgroundImageUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, solsaRel.getBackgroundImageUrl());
                }
                if (solsaRel.getBackgroundColor() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, solsaRel.getBackgroundColor());
                }
                supportSQLiteStatement.bindLong(6, (long)(solsaRel.getNewContent() ? 1 : 0));
                supportSQLiteStatement.bindLong(7, (long)(solsaRel.getIsFollowingChannel() ? 1 : 0));
                supportSQLiteStatement.bindLong(8, (long)solsaRel.getFollowerCount());
                if (solsaRel.getLastViewedFeedItemId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, solsaRel.getLastViewedFeedItemId());
                }
                if (solsaRel.getSortIndex() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, solsaRel.getSortIndex());
                }
                if (solsaRel.getLastPublishedAt() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, solsaRel.getLastPublishedAt());
                }
                if (solsaRel.getLastContentPublisedAt() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, solsaRel.getLastContentPublisedAt());
                }
                supportSQLiteStatement.bindLong(13, (long)(solsaRel.canSubmit() ? 1 : 0));
                supportSQLiteStatement.bindLong(14, (long)(solsaRel.canPublishAsOwner() ? 1 : 0));
                supportSQLiteStatement.bindLong(15, (long)(solsaRel.autoPublish() ? 1 : 0));
                if (solsaRel.getCroppedBackgroundImageUrl() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, solsaRel.getCroppedBackgroundImageUrl());
                }
                if (solsaRel.getProgramIdentifier() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, solsaRel.getProgramIdentifier());
                }
            }
        };
        this.__deletionAdapterOfSolsaRel = new EntityDeletionOrUpdateAdapter<SolsaRel>(roomDatabase){

            @Override
            public String createQuery() {
                // The row is matched only on `_id`, so two objects with the same id delete the
                // same row.
                return "DELETE FROM `solsaRel` WHERE `_id` = ?";
            }

            // Binds only the key. If the id is null, the statement becomes `_id = NULL`, which is
            // never true in SQL, so nothing is deleted.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SolsaRel solsaRel) {
                if (solsaRel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, solsaRel.getId());
                }
            }
        };
        this.__updateAdapterOfSolsaRel = new EntityDeletionOrUpdateAdapter<SolsaRel>(roomDatabase){

            @Override
            public String createQuery() {
                // Has 18 placeholders. Placeholders 1 to 17 carry the new values in the same
                // column order as the insert, and placeholder 18 is the key in the WHERE clause.
                return "UPDATE OR ABORT `solsaRel` SET `_id` = ?,`name` = ?,`description` = ?,`background_image_url` = ?,`background_color` = ?,`newContent` = ?,`following_status` = ?,`follower_count` = ?,`last_viewed_feed_item_id` = ?,`sort_index` = ?,`last_published_at` = ?,`last_content_published_at` = ?,`canSubmit` = ?,`canPublishAsOwner` = ?,`autoPublish` = ?,`cropped_background_image` = ?,`programIdentifier` = ? WHERE `_id` = ?";
            }

            // Binds the 17 new values first and then the lookup key. The order must match the SET
            // list followed by the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SolsaRel solsaRel) {
                if (solsaRel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, solsaRel.getId());
                }
                if (solsaRel.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, solsaRel.getName());
                }
                if (solsaRel.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, solsaRel.getDescription());
                }
                if (solsaRel.getBackgroundImageUrl() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, solsaRel.getBackgroundImageUrl());
                }
                if (solsaRel.getBackgroundColor() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, solsaRel.getBackgroundColor());
                }
                supportSQLiteStatement.bindLong(6, (long)(solsaRel.getNewContent() ? 1 : 0));
                supportSQLiteStatement.bindLong(7, (long)(solsaRel.getIsFollowingChannel() ? 1 : 0));
                supportSQLiteStatement.bindLong(8, (long)solsaRel.getFollowerCount());
                if (solsaRel.getLastViewedFeedItemId() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, solsaRel.getLastViewedFeedItemId());
                }
                if (solsaRel.getSortIndex() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, solsaRel.getSortIndex());
                }
                if (solsaRel.getLastPublishedAt() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, solsaRel.getLastPublishedAt());
                }
                if (solsaRel.getLastContentPublisedAt() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, solsaRel.getLastContentPublisedAt());
                }
                supportSQLiteStatement.bindLong(13, (long)(solsaRel.canSubmit() ? 1 : 0));
                supportSQLiteStatement.bindLong(14, (long)(solsaRel.canPublishAsOwner() ? 1 : 0));
                supportSQLiteStatement.bindLong(15, (long)(solsaRel.autoPublish() ? 1 : 0));
                if (solsaRel.getCroppedBackgroundImageUrl() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, solsaRel.getCroppedBackgroundImageUrl());
                }
                if (solsaRel.getProgramIdentifier() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, solsaRel.getProgramIdentifier());
                }
                // Placeholder 18 comes from the same getId as placeholder 1. This update therefore
                // finds the row by the object's current id and cannot change a row's `_id`. A null
                // id matches no row, so nothing is updated.
                if (solsaRel.getId() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, solsaRel.getId());
                }
            }
        };
        new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                // When executed, this statement removes every row of the table, for every program.
                return "DELETE FROM solsaRel";
            }
        };
        this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                // Compares programIdentifier with the bound value. A NULL parameter matches no
                // row, because `= NULL` is never true in SQL.
                return "DELETE FROM solsaRel WHERE programIdentifier = ?";
            }
        };
    }

    @Override
    public long insert(final SolsaRel obj) {
        // Rejects calls made from within a Room suspending transaction before any work starts.
        // Every write method here except syncForProgram begins this way.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfSolsaRel.insertAndReturnId(obj);
            // The transaction commits only if it is marked successful before endTransaction. If
            // insertAndReturnId throws, this line is skipped, and endTransaction in finally rolls
            // the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertVarargs(final SolsaRel... obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSolsaRel.insert(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteVarargs(final SolsaRel... obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSolsaRel.handleMultiple(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final List<SolsaRel> obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSolsaRel.handleMultiple(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the base class's sync logic; called inside the transaction opened by syncForProgram.
    public static void callSuperSyncForProgram(SolsaRelDao2 solsaRelDao2, List list, String programId) {
        solsaRelDao2.superSyncForProgram(list, programId);
    }

    /**
     * Static accessor through which the anonymous DataSource and Callable reach the database of
     * the enclosing instance.
     */
    public static RoomDatabase getDatabase(SolsaRelDao2 solsaRelDao2) {
        return solsaRelDao2.__db;
    }

    /**
     * No type converters are declared for this DAO, so the list is always empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<SolsaRel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSolsaRel.insert(list);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByProgramId(String programId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins. It is handed back in
        // finally even if the delete throws.
        SupportSQLiteStatement supportSQLiteStatement = this.__preparedStmtOfDeleteByProgram.acquire();
        // A null programId binds NULL. `programIdentifier = NULL` is never true, so this call then
        // deletes nothing.
        if (programId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, programId);
        }
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were deleted, but that count is dropped
            // here.
            supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            // Release comes after endTransaction, so the shared statement goes back only once the
            // transaction is closed.
            this.__preparedStmtOfDeleteByProgram.release(supportSQLiteStatement);
        }
    }

    @Override
    public List<SolsaRel> getChannelsForProgram(String programId) {
        // Takes a pooled query sized for one argument. It must be released, which the finally
        // block below does.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM solsaRel WHERE programIdentifier = ?", 1);
        if (programId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, programId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow fails with an exception if a column is missing from the
            // result. A table lacking any of these 17 columns therefore fails before any row is
            // read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_url");
            int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_color");
            int newContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newContent");
            int followingStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_status");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
            int lastViewedFeedItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_viewed_feed_item_id");
            int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_index");
            int lastPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_published_at");
            int lastContentPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_content_published_at");
            int canSubmitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSubmit");
            int canPublishAsOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPublishAsOwner");
            int autoPublishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoPublish");
            int croppedBackgroundImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cropped_background_image");
            int programIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programIdentifier");
            // The list is presized to the row count. A zero-row result gives an empty list.
            ArrayList<SolsaRel> arrayList = new ArrayList<SolsaRel>(cursor.getCount());
            while (cursor.moveToNext()) {
                SolsaRel solsaRel = new SolsaRel();
                // Each nullable text column is read as null when the cell is NULL. Otherwise the
                // string is read, so an empty string stays an empty string.
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                solsaRel.setId(id);
                solsaRel.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                solsaRel.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                solsaRel.setBackgroundImageUrl(cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex));
                solsaRel.setBackgroundColor(cursor.isNull(backgroundColorIndex) ? null : cursor.getString(backgroundColorIndex));
                // Any non-zero integer reads as true. A stored 1 gives true and a stored 0 gives
                // false, matching the 1/0 that the adapters bind.
                boolean flag = cursor.getInt(newContentIndex) != 0;
                solsaRel.setNewContent(flag);
                flag = cursor.getInt(followingStatusIndex) != 0;
                solsaRel.setFollowingChannel(flag);
                solsaRel.setFollowerCount(cursor.getInt(followerCountIndex));
                solsaRel.setLastViewedFeedItemId(cursor.isNull(lastViewedFeedItemIdIndex) ? null : cursor.getString(lastViewedFeedItemIdIndex));
                solsaRel.setSortIndex(cursor.isNull(sortIndexIndex) ? null : cursor.getString(sortIndexIndex));
                solsaRel.setLastPublishedAt(cursor.isNull(lastPublishedAtIndex) ? null : cursor.getString(lastPublishedAtIndex));
                solsaRel.setLastContentPublisedAt(cursor.isNull(lastContentPublishedAtIndex) ? null : cursor.getString(lastContentPublishedAtIndex));
                flag = cursor.getInt(canSubmitIndex) != 0;
                solsaRel.setCanSubmit(flag);
                flag = cursor.getInt(canPublishAsOwnerIndex) != 0;
                solsaRel.setCanPublishAsOwner(flag);
                flag = cursor.getInt(autoPublishIndex) != 0;
                solsaRel.setAutoPublish(flag);
                solsaRel.setCroppedBackgroundImageUrl(cursor.isNull(croppedBackgroundImageIndex) ? null : cursor.getString(croppedBackgroundImageIndex));
                solsaRel.setProgramIdentifier(cursor.isNull(programIdentifierIndex) ? null : cursor.getString(programIdentifierIndex));
                arrayList.add(solsaRel);
            }
            List<SolsaRel> list = arrayList;
            return list;
        }
        finally {
            // The cursor is closed before the query is released. Both happen in finally, even when
            // mapping a row throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public DataSource.Factory<Integer, SolsaRel> getPagedByProgram(String excludedChannelId, String programId) {
        // `_id != ?` leaves out one channel. If excludedChannelId is null, the comparison with
        // NULL is never true, so every page comes back empty even when the program has rows.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM solsaRel WHERE _id != ? AND programIdentifier = ?", 2);
        if (excludedChannelId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, excludedChannelId);
        }
        if (programId == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, programId);
        }
        return new DataSource.Factory<Integer, SolsaRel>(){

            @Override
            public LimitOffsetDataSource<SolsaRel> create() {
                // Each source is created with the table name solsaRel. A write to that table
                // invalidates the source, so paging asks this factory for a new one. The library
                // adds LIMIT and OFFSET around the shared query for each page it loads.
                return new LimitOffsetDataSource<SolsaRel>(SolsaRelDao2.getDatabase(SolsaRelDao2.this), roomSQLiteQuery, false, true, "solsaRel"){

                    @Override
                    protected List<SolsaRel> convertRows(Cursor cursor) {
                        // Column indexes are looked up again on every page, because each page
                        // arrives in a new cursor.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_url");
                        int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_color");
                        int newContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newContent");
                        int followingStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_status");
                        int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                        int lastViewedFeedItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_viewed_feed_item_id");
                        int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_index");
                        int lastPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_published_at");
                        int lastContentPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_content_published_at");
                        int canSubmitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSubmit");
                        int canPublishAsOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPublishAsOwner");
                        int autoPublishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoPublish");
                        int croppedBackgroundImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cropped_background_image");
                        int programIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programIdentifier");
                        ArrayList<SolsaRel> arrayList = new ArrayList<SolsaRel>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            SolsaRel solsaRel = new SolsaRel();
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            solsaRel.setId(id);
                            solsaRel.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                            solsaRel.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                            solsaRel.setBackgroundImageUrl(cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex));
                            solsaRel.setBackgroundColor(cursor.isNull(backgroundColorIndex) ? null : cursor.getString(backgroundColorIndex));
                            // Uses the same non-zero-is-true decoding as getChannelsForProgram, so
                            // paged rows and listed rows build identical objects.
                            boolean flag = cursor.getInt(newContentIndex) != 0;
                            solsaRel.setNewContent(flag);
                            flag = cursor.getInt(followingStatusIndex) != 0;
                            solsaRel.setFollowingChannel(flag);
                            solsaRel.setFollowerCount(cursor.getInt(followerCountIndex));
                            solsaRel.setLastViewedFeedItemId(cursor.isNull(lastViewedFeedItemIdIndex) ? null : cursor.getString(lastViewedFeedItemIdIndex));
                            solsaRel.setSortIndex(cursor.isNull(sortIndexIndex) ? null : cursor.getString(sortIndexIndex));
                            solsaRel.setLastPublishedAt(cursor.isNull(lastPublishedAtIndex) ? null : cursor.getString(lastPublishedAtIndex));
                            solsaRel.setLastContentPublisedAt(cursor.isNull(lastContentPublishedAtIndex) ? null : cursor.getString(lastContentPublishedAtIndex));
                            flag = cursor.getInt(canSubmitIndex) != 0;
                            solsaRel.setCanSubmit(flag);
                            flag = cursor.getInt(canPublishAsOwnerIndex) != 0;
                            solsaRel.setCanPublishAsOwner(flag);
                            flag = cursor.getInt(autoPublishIndex) != 0;
                            solsaRel.setAutoPublish(flag);
                            solsaRel.setCroppedBackgroundImageUrl(cursor.isNull(croppedBackgroundImageIndex) ? null : cursor.getString(croppedBackgroundImageIndex));
                            solsaRel.setProgramIdentifier(cursor.isNull(programIdentifierIndex) ? null : cursor.getString(programIdentifierIndex));
                            arrayList.add(solsaRel);
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override
    public LiveData<List<SolsaRel>> observeByProgramId(String programId) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM solsaRel WHERE programIdentifier = ?", 1);
        if (programId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, programId);
        }
        // The table array tells the invalidation tracker which tables trigger a new query. false
        // means the query does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"solsaRel"}, false, new Callable<List<SolsaRel>>(){

            // The query stays acquired while the LiveData may re-run it; it is released once this callable is collected.
            @Override
            public void finalize() {
                roomSQLiteQuery.release();
            }

            @Override
            public List<SolsaRel> call() {
                // Reaches the database through the static accessor, because this anonymous class
                // holds only a reference to the enclosing DAO.
                Cursor cursor = DBUtil.query(SolsaRelDao2.getDatabase(SolsaRelDao2.this), roomSQLiteQuery, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_url");
                    int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_color");
                    int newContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newContent");
                    int followingStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_status");
                    int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
                    int lastViewedFeedItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_viewed_feed_item_id");
                    int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_index");
                    int lastPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_published_at");
                    int lastContentPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_content_published_at");
                    int canSubmitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSubmit");
                    int canPublishAsOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPublishAsOwner");
                    int autoPublishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoPublish");
                    int croppedBackgroundImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cropped_background_image");
                    int programIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programIdentifier");
                    ArrayList<SolsaRel> arrayList = new ArrayList<SolsaRel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SolsaRel solsaRel = new SolsaRel();
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        solsaRel.setId(id);
                        solsaRel.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                        solsaRel.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                        solsaRel.setBackgroundImageUrl(cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex));
                        solsaRel.setBackgroundColor(cursor.isNull(backgroundColorIndex) ? null : cursor.getString(backgroundColorIndex));
                        boolean flag = cursor.getInt(newContentIndex) != 0;
                        solsaRel.setNewContent(flag);
                        flag = cursor.getInt(followingStatusIndex) != 0;
                        solsaRel.setFollowingChannel(flag);
                        solsaRel.setFollowerCount(cursor.getInt(followerCountIndex));
                        solsaRel.setLastViewedFeedItemId(cursor.isNull(lastViewedFeedItemIdIndex) ? null : cursor.getString(lastViewedFeedItemIdIndex));
                        solsaRel.setSortIndex(cursor.isNull(sortIndexIndex) ? null : cursor.getString(sortIndexIndex));
                        solsaRel.setLastPublishedAt(cursor.isNull(lastPublishedAtIndex) ? null : cursor.getString(lastPublishedAtIndex));
                        solsaRel.setLastContentPublisedAt(cursor.isNull(lastContentPublishedAtIndex) ? null : cursor.getString(lastContentPublishedAtIndex));
                        flag = cursor.getInt(canSubmitIndex) != 0;
                        solsaRel.setCanSubmit(flag);
                        flag = cursor.getInt(canPublishAsOwnerIndex) != 0;
                        solsaRel.setCanPublishAsOwner(flag);
                        flag = cursor.getInt(autoPublishIndex) != 0;
                        solsaRel.setAutoPublish(flag);
                        solsaRel.setCroppedBackgroundImageUrl(cursor.isNull(croppedBackgroundImageIndex) ? null : cursor.getString(croppedBackgroundImageIndex));
                        solsaRel.setProgramIdentifier(cursor.isNull(programIdentifierIndex) ? null : cursor.getString(programIdentifierIndex));
                        arrayList.add(solsaRel);
                    }
                    // A new list is built on every run, so observers never see a list that a later
                    // run changes.
                    ArrayList<SolsaRel> result = arrayList;
                    return result;
                }
                finally {
                    // Only the cursor is closed here. The query stays acquired so later changes
                    // can run it again.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public SolsaRel getChannel(String programId, String channelId) {
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM solsaRel WHERE _id = ? AND  programIdentifier = ?", 2);
        // A null channelId or programId makes its comparison never true, so the method returns
        // null.
        if (channelId == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, channelId);
        }
        if (programId == null) {
            roomSQLiteQuery.bindNull(2);
        } else {
            roomSQLiteQuery.bindString(2, programId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_image_url");
            int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_color");
            int newContentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newContent");
            int followingStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following_status");
            int followerCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follower_count");
            int lastViewedFeedItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_viewed_feed_item_id");
            int sortIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sort_index");
            int lastPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_published_at");
            int lastContentPublishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_content_published_at");
            int canSubmitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canSubmit");
            int canPublishAsOwnerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPublishAsOwner");
            int autoPublishIndex = CursorUtil.getColumnIndexOrThrow(cursor, "autoPublish");
            int croppedBackgroundImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cropped_background_image");
            int programIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programIdentifier");
            SolsaRel solsaRel = null;
            // moveToFirst is false on an empty result, which leaves solsaRel null. If several rows
            // matched, only the first one read is returned.
            if (cursor.moveToFirst()) {
                solsaRel = new SolsaRel();
                solsaRel.setId(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                solsaRel.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                solsaRel.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                solsaRel.setBackgroundImageUrl(cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex));
                solsaRel.setBackgroundColor(cursor.isNull(backgroundColorIndex) ? null : cursor.getString(backgroundColorIndex));
                boolean flag = cursor.getInt(newContentIndex) != 0;
                solsaRel.setNewContent(flag);
                flag = cursor.getInt(followingStatusIndex) != 0;
                solsaRel.setFollowingChannel(flag);
                solsaRel.setFollowerCount(cursor.getInt(followerCountIndex));
                solsaRel.setLastViewedFeedItemId(cursor.isNull(lastViewedFeedItemIdIndex) ? null : cursor.getString(lastViewedFeedItemIdIndex));
                solsaRel.setSortIndex(cursor.isNull(sortIndexIndex) ? null : cursor.getString(sortIndexIndex));
                solsaRel.setLastPublishedAt(cursor.isNull(lastPublishedAtIndex) ? null : cursor.getString(lastPublishedAtIndex));
                solsaRel.setLastContentPublisedAt(cursor.isNull(lastContentPublishedAtIndex) ? null : cursor.getString(lastContentPublishedAtIndex));
                flag = cursor.getInt(canSubmitIndex) != 0;
                solsaRel.setCanSubmit(flag);
                flag = cursor.getInt(canPublishAsOwnerIndex) != 0;
                solsaRel.setCanPublishAsOwner(flag);
                flag = cursor.getInt(autoPublishIndex) != 0;
                solsaRel.setAutoPublish(flag);
                solsaRel.setCroppedBackgroundImageUrl(cursor.isNull(croppedBackgroundImageIndex) ? null : cursor.getString(croppedBackgroundImageIndex));
                solsaRel.setProgramIdentifier(cursor.isNull(programIdentifierIndex) ? null : cursor.getString(programIdentifierIndex));
            }
            SolsaRel result = solsaRel;
            return result;
        }
        finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }

    @Override
    public void syncForProgram(List<SolsaRel> list, String programId) {
        this.__db.beginTransaction();
        try {
            // Goes through the static helper and superSyncForProgram to reach
            // SolsaRelDao.syncForProgram rather than this override. Calling syncForProgram on this
            // object would enter this method again and recurse.
            SolsaRelDao2.callSuperSyncForProgram(this, list, programId);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates each object's row, matched by its current `_id`, in one transaction. Objects with no
     * stored row change nothing. A constraint violation aborts the whole transaction and leaves
     * every row as it was.
     */
    public void update(SolsaRel ... arr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfSolsaRel.handleMultiple(arr);
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The super call is why this is a private instance method. It is the only path from this class
     * to the base syncForProgram, and it is used only through callSuperSyncForProgram.
     */
    private void superSyncForProgram(List list, String programId) {
        super.syncForProgram(list, programId);
    }

}
