/*
 * Stores and reads AssistantActions rows in the assistant_actions_redux table through a
 * RoomDatabase. The constructor builds the statement adapters once. Each write method then wraps
 * one adapter or shared-statement call in a begin, mark-successful, end sequence, so an exception
 * thrown mid-call rolls the whole call back. The two reads bind their arguments immediately but
 * defer the query itself. flowAction defers it into an RxJava Single that queries when subscribed,
 * and observeActions into LiveData that re-queries whenever Room reports the table changed.
 * saveActions gives the inherited batch logic one surrounding transaction.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssistantActionsDao extends AssistantActionCache {
  /**
   * Database that every adapter, shared statement and query in this class runs against; the write
   * methods open and close their transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so saving an action whose _id already exists replaces the
   * stored row instead of failing with a constraint error; insert, insertVarargs and insertAll all
   * go through it.
   */
  public final EntityInsertionAdapter<AssistantActions> __insertionAdapterOfAssistantActions;

  /**
   * Deletes rows matched only by primary key; every other field of the passed object is ignored
   * when choosing what to remove.
   */
  public final EntityDeletionOrUpdateAdapter<AssistantActions> __deletionAdapterOfAssistantActions;

  /**
   * Reusable DELETE by programId; deleteActions acquires it, binds the id, runs it and releases it
   * on every call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  public AssistantActionsDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantActions = new EntityInsertionAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_actions_redux` (`assistant_action`,`endpoint`,`method`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in the query above: action 1, endpoint 2,
      // method 3, programId 4, key 5. A null field binds SQL NULL rather than being skipped, so
      // the column list and these indices must change together.
      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
      }
    };
    new EntityInsertionAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_actions_redux` (`assistant_action`,`endpoint`,`method`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
      }
    };
    this.__deletionAdapterOfAssistantActions = new EntityDeletionOrUpdateAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_actions_redux` WHERE `_id` = ?";
      }

      // Only the key is bound. A null key binds NULL, and since NULL never compares equal in SQL,
      // such an object deletes no row.
      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AssistantActions value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_actions_redux` SET `assistant_action` = ?,`endpoint` = ?,`method` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_actions_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite reports for the insert; with OR REPLACE a clash on _id removes the
   * old row first, so the call still succeeds.
   */
  @Override
  public long insert(final AssistantActions obj) {
    // Room's guard against being called from inside a suspending transaction, checked before this
    // method opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAssistantActions.insertAndReturnId(obj);
      // Reached only if the insert returned normally; otherwise endTransaction in finally rolls
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All objects go in one transaction, so if any insert throws, none of the rows from this call
   * are kept.
   */
  @Override
  public void insertVarargs(final AssistantActions... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantActions.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each object deletes the row with its key; objects whose key matches no row are passed over,
   * and the count handleMultiple returns is discarded.
   */
  @Override
  public void deleteVarargs(final AssistantActions... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssistantActions.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes only the rows whose keys match the given objects, not the whole table; an empty list
   * opens and commits an empty transaction.
   */
  @Override
  public void deleteAll(final List<AssistantActions> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssistantActions.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same replace-on-conflict insert as insert, for a list, committed together or not at all.
   */
  @Override
  public void insertAll(final List<AssistantActions> assistantActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantActions.insert(assistantActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row with the given programId in one statement. The shared statement is bound
   * before the transaction starts and released in finally after it ends, so it returns to the pool
   * even when the delete throws. A null programId binds NULL, which matches no row, so nothing is
   * deleted.
   */
  @Override
  public void deleteActions(final String programId) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    if (programId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, programId);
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

  /**
   * Finds one row matching both action and programId. Arguments are bound now, but the query runs
   * only when the Single is subscribed. With no match the Single fails with
   * EmptyResultSetException instead of emitting a value, so an action with no stored row for that
   * program reaches the subscriber as an error.
   */
  @Override
  public io.reactivex.rxjava3.core.Single<AssistantActions> flowAction(final String action, final String programId) {
    final String _sql = "SELECT * FROM assistant_actions_redux WHERE assistant_action = ? AND programId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, action);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return RxRoom.createSingle(new Callable<AssistantActions>() {
      @Override
      public AssistantActions call() throws Exception {
        // The cursor is read directly rather than copied, and the finally below closes it whether
        // mapping succeeds or throws.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name once before reading; a missing column throws
          // instead of silently reading the wrong one.
          final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_action");
          final int _cursorIndexOfEndpoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfProgramId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfPrimaryKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final AssistantActions _result;
          // LIMIT 1 gives at most one row, so a false moveToFirst means no match at all.
          if (_cursor.moveToFirst()) {
            _result = new AssistantActions();
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _result.action = null;
            } else {
              _result.action = _cursor.getString(_cursorIndexOfAction);
            }
            if (_cursor.isNull(_cursorIndexOfEndpoint)) {
              _result.endpoint = null;
            } else {
              _result.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
            }
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _result.method = null;
            } else {
              _result.method = _cursor.getString(_cursorIndexOfMethod);
            }
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _result.programId = null;
            } else {
              _result.programId = _cursor.getString(_cursorIndexOfProgramId);
            }
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _result.setPrimaryKey(_tmpPrimaryKey);
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so the empty case is turned into an error the
          // subscriber can handle.
          if (_result == null) {
            throw new androidx.room.rxjava3.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The acquired query goes back to Room's shared pool only when this callable is collected,
      // so the Single keeps its bound statement across repeated subscriptions.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData over every row. While observed, Room re-runs the callable each time a write
   * invalidates assistant_actions_redux; false means the query is not wrapped in a transaction. An
   * empty table yields an empty list.
   */
  @Override
  public LiveData<List<AssistantActions>> observeActions() {
    final String _sql = "SELECT * FROM assistant_actions_redux";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"assistant_actions_redux"}, false, new Callable<List<AssistantActions>>() {
      @Override
      public List<AssistantActions> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "assistant_action");
          final int _cursorIndexOfEndpoint = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfMethod = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfProgramId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfPrimaryKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // Presized to the row count; rows are read in cursor order, and SQL NULL columns become
          // null fields.
          final List<AssistantActions> _result = new ArrayList<AssistantActions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantActions _item;
            _item = new AssistantActions();
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _item.action = null;
            } else {
              _item.action = _cursor.getString(_cursorIndexOfAction);
            }
            if (_cursor.isNull(_cursorIndexOfEndpoint)) {
              _item.endpoint = null;
            } else {
              _item.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
            }
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _item.method = null;
            } else {
              _item.method = _cursor.getString(_cursorIndexOfMethod);
            }
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _item.programId = null;
            } else {
              _item.programId = _cursor.getString(_cursorIndexOfProgramId);
            }
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _item.setPrimaryKey(_tmpPrimaryKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * If the inherited call throws, setTransactionSuccessful is never reached and endTransaction
   * rolls back every write it made, so a partial save is never kept.
   */
  @Override
  public void saveActions(final List<? extends AssistantActions> assistantActions, final String programId) {
    // Runs the inherited implementation inside a single transaction.
    __db.beginTransaction();
    try {
      super.saveActions(assistantActions, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed, since every column is bound and read as a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
