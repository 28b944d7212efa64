/*
 * Stores and reads assistant bootstrap entries in the `assistant_bootstrap_redux` table through
 * Room, on the database passed to the constructor. Writes go through a REPLACE insertion adapter
 * or a delete-by-`_id` adapter, and each write method opens its own transaction, so a batch either
 * commits fully or rolls back. clearBootStrap removes the rows of one program id with a pooled
 * statement. Reads map each row back to an AssistantBootStrapEntry, turning the JSON in
 * `bootstrap_data` back into an AssistantBootStrapItem with the same JsonConverter used when
 * writing. observeBootStrap rereads the whole table whenever Room reports it changed, while
 * flowBootStrap reads one program's rows on each subscription.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;

import app.assistant4.AssistantBootStrapEntry;
import app.converters.JsonConverter;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;

import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Single;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters and the pooled delete statement are created once in the constructor and reused by
 * every call on this instance, so their compiled SQL lives as long as the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantBootstrapDao extends BootStrapCache {
  // Database that every adapter, statement and transaction here runs against; the begin,
  // setTransactionSuccessful and end calls on it decide whether a write is kept or rolled back.
  public final RoomDatabase __db;

  // Binds an entry's five values in column order; when the new row clashes with an existing row's
  // unique key, SQLite deletes the old row and inserts the new one.
  public final EntityInsertionAdapter<AssistantBootStrapEntry> __insertionAdapterOfAssistantBootStrapEntry;

  // Deletes by `_id`, binding the entry's label as the key; an entry whose label matches no row is
  // skipped without error.
  public final EntityDeletionOrUpdateAdapter<AssistantBootStrapEntry> __deletionAdapterOfAssistantBootStrapEntry;

  // Pooled DELETE for all rows of one programId; every acquire must be paired with a release so
  // the compiled statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  // One converter per DAO, shared by the insert binding and both readers, so the item JSON written
  // to `bootstrap_data` is parsed back by the same converter.
  public final JsonConverter __jsonConverter = new JsonConverter();

  public AssistantBootstrapDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantBootStrapEntry = new EntityInsertionAdapter<AssistantBootStrapEntry>(__db) {
      @Override
      public String createQuery() {
        // Columns follow getter order, not the names: an entry with title "card", position 2,
        // actionUrl "p1" and label "e7" becomes bootstrap_type='card', position=2, programId='p1',
        // _id='e7', with the item's JSON in bootstrap_data.
        return "INSERT OR REPLACE INTO `assistant_bootstrap_redux` (`bootstrap_type`,`bootstrap_data`,`position`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssistantBootStrapEntry value) {
        // Each nullable string is tested first, because a null must be bound through bindNull and
        // not passed to bindString.
        if (value.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTitle());
        }
        // The item is turned into JSON before binding; a null result from the converter is stored
        // as SQL NULL.
        final String _tmp = __jsonConverter.bootStrapItemToJson(value.getBootStrapItem());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // position is a primitive and is always bound, so this adapter never writes NULL into that
        // column.
        statement.bindLong(3, value.getPosition());
        if (value.getActionUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getActionUrl());
        }
        if (value.getLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLabel());
        }
      }
    };
    // The following adapters are built but not kept; only the REPLACE insertion and the delete-by-program statement are used.
    new EntityInsertionAdapter<AssistantBootStrapEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_bootstrap_redux` (`bootstrap_type`,`bootstrap_data`,`position`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssistantBootStrapEntry value) {
        if (value.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTitle());
        }
        final String _tmp = __jsonConverter.bootStrapItemToJson(value.getBootStrapItem());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, value.getPosition());
        if (value.getActionUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getActionUrl());
        }
        if (value.getLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLabel());
        }
      }
    };
    this.__deletionAdapterOfAssistantBootStrapEntry = new EntityDeletionOrUpdateAdapter<AssistantBootStrapEntry>(__db) {
      @Override
      public String createQuery() {
        // The `_id` key is filled from the entry's label, matching the insert binding, where the
        // label is also what lands in `_id`.
        return "DELETE FROM `assistant_bootstrap_redux` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssistantBootStrapEntry value) {
        if (value.getLabel() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getLabel());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AssistantBootStrapEntry>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_bootstrap_redux` SET `bootstrap_type` = ?,`bootstrap_data` = ?,`position` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AssistantBootStrapEntry value) {
        if (value.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTitle());
        }
        final String _tmp = __jsonConverter.bootStrapItemToJson(value.getBootStrapItem());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        statement.bindLong(3, value.getPosition());
        if (value.getActionUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getActionUrl());
        }
        if (value.getLabel() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLabel());
        }
        if (value.getLabel() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLabel());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null programId is bound as NULL, and `programId = NULL` is never true in SQL, so such
        // a call deletes nothing.
        final String _query = "DELETE FROM assistant_bootstrap_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  // Returns an immutable empty list, so this DAO declares no converter classes that have to be
  // supplied to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final AssistantBootStrapEntry obj) {
    // Room checks that this blocking call is not being made while a suspending transaction is
    // running on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the inserted row; under REPLACE that is the new
      // row's id even when an older row was removed first.
      final long _result = __insertionAdapterOfAssistantBootStrapEntry.insertAndReturnId(obj);
      // Only after this mark does endTransaction commit; if the insert throws, the mark is skipped
      // and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AssistantBootStrapEntry> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries go in within one transaction, so a failure on any entry also undoes the ones
      // inserted before it; an empty list commits an empty transaction.
      __insertionAdapterOfAssistantBootStrapEntry.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final AssistantBootStrapEntry... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entry; the count of deleted rows it returns is not
      // passed on to the caller.
      __deletionAdapterOfAssistantBootStrapEntry.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<AssistantBootStrapEntry> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-entry delete as deleteVarargs, for a list; an empty list deletes nothing and
      // still commits.
      __deletionAdapterOfAssistantBootStrapEntry.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final AssistantBootStrapEntry... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Array form of insertAll; zero arguments insert nothing, and any failure rolls back the
      // whole array.
      __insertionAdapterOfAssistantBootStrapEntry.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearBootStrap(final String programId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and released in finally
    // after endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    if (programId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, programId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProgram.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AssistantBootStrapEntry>> observeBootStrap() {
    final String _sql = "SELECT * FROM assistant_bootstrap_redux";
    // The query has no arguments; it is acquired once and reused by every rerun of the callable
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is observed, Room reruns the callable each time
    // `assistant_bootstrap_redux` is invalidated; false means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_bootstrap_redux"}, false, new Callable<List<AssistantBootStrapEntry>>() {
      @Override
      public List<AssistantBootStrapEntry> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is missing rather than handing back -1.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_type");
          final int _cursorIndexOfBootStrapItem = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_data");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // Sized to the row count so adding rows never grows the list; an empty table yields an
          // empty list, not null.
          final List<AssistantBootStrapEntry> _result = new ArrayList<AssistantBootStrapEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantBootStrapEntry _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final AssistantBootStrapItem _tmpBootStrapItem;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBootStrapItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBootStrapItem);
            }
            // A NULL bootstrap_data reaches the converter as null, and whatever it returns for
            // that becomes the entry's item.
            _tmpBootStrapItem = __jsonConverter.jsonToBootStrapItem(_tmp);
            final int _tmpPosition;
            // getInt has no null check, so a NULL position reads as 0.
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpActionUrl;
            if (_cursor.isNull(_cursorIndexOfActionUrl)) {
              _tmpActionUrl = null;
            } else {
              _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
            }
            // The constructor takes four of the five values; the fifth, read from `_id`, is set
            // afterwards through setLabel.
            _item = new AssistantBootStrapEntry(_tmpTitle,_tmpBootStrapItem,_tmpPosition,_tmpActionUrl);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when the callable is finalized, because every LiveData
        // refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AssistantBootStrapEntry>> flowBootStrap(final String programId) {
    final String _sql = "SELECT * FROM assistant_bootstrap_redux WHERE programId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // programId is bound when flowBootStrap is called, not when the Single is subscribed, so every
    // subscription queries that same value.
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // RxRoom.createSingle runs the callable on each subscription; a program with no rows emits an
    // empty list.
    return RxRoom.createSingle(new Callable<List<AssistantBootStrapEntry>>() {
      @Override
      public List<AssistantBootStrapEntry> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_type");
          final int _cursorIndexOfBootStrapItem = CursorUtil.getColumnIndexOrThrow(_cursor, "bootstrap_data");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final List<AssistantBootStrapEntry> _result = new ArrayList<AssistantBootStrapEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantBootStrapEntry _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final AssistantBootStrapItem _tmpBootStrapItem;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBootStrapItem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBootStrapItem);
            }
            // Same row mapping as observeBootStrap: JSON to item, position as int, then the label
            // from `_id` set after construction.
            _tmpBootStrapItem = __jsonConverter.jsonToBootStrapItem(_tmp);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpActionUrl;
            if (_cursor.isNull(_cursorIndexOfActionUrl)) {
              _tmpActionUrl = null;
            } else {
              _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
            }
            _item = new AssistantBootStrapEntry(_tmpTitle,_tmpBootStrapItem,_tmpPosition,_tmpActionUrl);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when the callable is finalized, since each subscription of the Single runs
        // the same bound query again.
        _statement.release();
      }
    });
  }

  @Override
  public void saveBootStrap(final List<? extends AssistantBootStrapItem> items,
      final String programId) {
    // Whatever the base class's save writes runs inside this one transaction, so it all commits
    // together or, if super throws, all of it rolls back.
    __db.beginTransaction();
    try {
      super.saveBootStrap(items, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
