/*
 * Stores assistant deeplink routes in the `assistant_deeplinks_redux` table through Room. Every
 * write method runs inside its own transaction, which is ended in a finally block and committed
 * only if setTransactionSuccessful was reached, so an exception rolls back that call's changes.
 * The insertion adapter's bind step writes rows from the entity's fields, and observeRoutes reads
 * them back by column name; the `endpoint` column holds the dataEndpoint field. Deletes match
 * either on `_id`, taken from the entity's primary key, or on programId through the shared
 * statement used by clearRoutes. saveRoutes wraps the inherited cache logic in one transaction.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssistantDeeplinkDao extends DeeplinkRouteCache {
  /**
   * Database that supplies every statement here and whose transaction calls bracket each write.
   */
  public final RoomDatabase __db;
  /**
   * INSERT OR REPLACE adapter behind insert, insertVarargs and insertAll, so writing a row that
   * conflicts on the key swaps in the new values instead of failing.
   */
  public final EntityInsertionAdapter<AssistantDeeplinkRoute> __insertionAdapterOfAssistantDeeplinkRoute;

  /**
   * Deletes by `_id` alone; the other fields of the passed entity are not bound, so an object with
   * only its primary key set is enough.
   */
  public final EntityDeletionOrUpdateAdapter<AssistantDeeplinkRoute> __deletionAdapterOfAssistantDeeplinkRoute;
  /**
   * Pooled DELETE-by-programId statement that is reused between calls; a caller must acquire it
   * and release it when done, as clearRoutes does.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  /**
   * Builds the statement helpers once from the given database; none of them runs SQL until a
   * method below uses it.
   */
  public AssistantDeeplinkDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantDeeplinkRoute = new EntityInsertionAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_deeplinks_redux` (`route`,`endpoint`,`type`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AssistantDeeplinkRoute value) {
        // Placeholders 1 to 5 follow the column list in the query above, so changing the order on
        // one side means changing it on the other; null fields go through bindNull because
        // bindString is for non-null text.
        if (value.route == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.route);
        }
        // The dataEndpoint field is stored in the `endpoint` column.
        if (value.dataEndpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dataEndpoint);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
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
    new EntityInsertionAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_deeplinks_redux` (`route`,`endpoint`,`type`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AssistantDeeplinkRoute value) {
        if (value.route == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.route);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dataEndpoint);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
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
    this.__deletionAdapterOfAssistantDeeplinkRoute = new EntityDeletionOrUpdateAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_deeplinks_redux` WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AssistantDeeplinkRoute value) {
        // A null key binds NULL, and `_id` = NULL matches no row in SQL, so deleting an entity
        // without a key removes nothing.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_deeplinks_redux` SET `route` = ?,`endpoint` = ?,`type` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AssistantDeeplinkRoute value) {
        if (value.route == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.route);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dataEndpoint);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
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
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_deeplinks_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AssistantDeeplinkRoute obj) {
    // Fails fast if called from within a suspending Room transaction, before opening a blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, not the string `_id` key.
      final long _result = __insertionAdapterOfAssistantDeeplinkRoute.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final AssistantDeeplinkRoute... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are written in one transaction, so an exception on any element also rolls
      // back the ones written before it.
      __insertionAdapterOfAssistantDeeplinkRoute.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final AssistantDeeplinkRoute... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element; an element whose key matches no row deletes nothing, and
      // the count of removed rows is discarded.
      __deletionAdapterOfAssistantDeeplinkRoute.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<AssistantDeeplinkRoute> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List counterpart of deleteVarargs, with the same all-or-nothing transaction.
      __deletionAdapterOfAssistantDeeplinkRoute.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AssistantDeeplinkRoute> assistantDeeplinkRoutes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List counterpart of insertVarargs; an empty list opens and commits a transaction with no
      // writes.
      __insertionAdapterOfAssistantDeeplinkRoute.insert(assistantDeeplinkRoutes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRoutes(final String programId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from the pool before binding and returned in the finally
    // block, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
    // For programId "p1", every row whose programId is "p1" is removed; a null programId binds
    // NULL, and programId = NULL is never true in SQL, so rows with a null programId are not
    // removed.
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
      __preparedStmtOfDeleteByProgramId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AssistantDeeplinkRoute>> observeRoutes() {
    final String _sql = "SELECT * FROM assistant_deeplinks_redux";
    // Takes no bind arguments; this query object is kept for the LiveData's lifetime and re-run on
    // each refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is observed, it re-runs the callable whenever the named table is
    // invalidated by a write; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_deeplinks_redux"}, false, new Callable<List<AssistantDeeplinkRoute>>() {
      @Override
      public List<AssistantDeeplinkRoute> call() {
        // Each run opens a new cursor and closes it in finally, so no cursor outlives one call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so their order in the table does not matter, and a
          // missing column throws instead of reading the wrong one.
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfDataEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "endpoint");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // The list is sized from the row count; an empty table yields an empty list, not null.
          final List<AssistantDeeplinkRoute> _result = new ArrayList<AssistantDeeplinkRoute>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantDeeplinkRoute _item;
            _item = new AssistantDeeplinkRoute();
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _item.route = null;
            } else {
              _item.route = _cursor.getString(_cursorIndexOfRoute);
            }
            if (_cursor.isNull(_cursorIndexOfDataEndpoint)) {
              _item.dataEndpoint = null;
            } else {
              _item.dataEndpoint = _cursor.getString(_cursorIndexOfDataEndpoint);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _item.programId = null;
            } else {
              _item.programId = _cursor.getString(_cursorIndexOfProgramId);
            }
            final String _tmpPrimaryKey;
            // The key is set through setPrimaryKey, while the other fields are assigned directly.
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
        // The query is released only when this callable is finalized, because the LiveData reuses
        // it on every refresh.
        _statement.release();
      }
    });
  }

  @Override
  public void saveRoutes(final List<? extends AssistantDeeplinkRoute> routes, final String programId) {
    // Opens an outer transaction so that every database call the superclass's saveRoutes makes
    // commits or rolls back together; any transactions begun inside it nest into this one.
    __db.beginTransaction();
    try {
      super.saveRoutes(routes, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converter classes that the database must supply for this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
