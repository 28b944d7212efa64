/*
 * Caches assistant command buttons in the assistant_commands_cache table: each row is keyed by id,
 * stores the button text in the column named _id, and stores the ApiButtonModel as JSON in
 * cached_commands_data. Writes bind a CachedButton through the insertion or deletion adapter, or
 * run the shared delete-all statement, each inside a transaction that commits only if no exception
 * escapes. Reads convert the JSON back with the same JsonConverter, either as LiveData that
 * re-runs the query when the table changes or as an RxJava Single that looks up one id. replaceAll
 * runs the parent class's logic in one transaction.
 */
package app.cache2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import app.converters.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantCommandsCacheDaoImpl extends ButtonCache {
  // The database shared by every adapter and statement here, and the one whose invalidation
  // tracker drives observeButtons.
  public final RoomDatabase __db;

  // INSERT OR REPLACE on id, so saving a button whose id is already stored overwrites that row.
  public final EntityInsertionAdapter<CachedButton> __insertionAdapterOfCachedButton;

  // Deletes by id only; a null id binds NULL and matches no row.
  public final EntityDeletionOrUpdateAdapter<CachedButton> __deletionAdapterOfCachedButton;

  // Empties the whole table, with no filter.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Serves both directions: the adapters turn models into JSON and the queries turn JSON back into
  // models.
  public final JsonConverter __buttonCacheConverter = new JsonConverter();

  public AssistantCommandsCacheDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedButton = new EntityInsertionAdapter<CachedButton>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_commands_cache` (`id`,`_id`,`cached_commands_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedButton value) {
        // A null getter value is bound as SQL NULL, so indexes 1 to 3 stay aligned with the VALUES
        // placeholders.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The button text goes into the column named _id.
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        // A null JSON result from the converter is stored as NULL.
        _tmp = __buttonCacheConverter.apiButtonToJson(value.getModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Further adapters are built but not kept.
    new EntityInsertionAdapter<CachedButton>(__db) {
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_commands_cache` (`id`,`_id`,`cached_commands_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedButton value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = __buttonCacheConverter.apiButtonToJson(value.getModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCachedButton = new EntityDeletionOrUpdateAdapter<CachedButton>(__db) {
      public String createQuery() {
        return "DELETE FROM `assistant_commands_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedButton value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<CachedButton>(__db) {
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_commands_cache` SET `id` = ?,`_id` = ?,`cached_commands_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedButton value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = __buttonCacheConverter.apiButtonToJson(value.getModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_commands_cache";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<CachedButton> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written within one transaction, so a failing row leaves none of the list
      // stored.
      __insertionAdapterOfCachedButton.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CachedButton obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that the insert statement reports, not the text id.
      long _result = __insertionAdapterOfCachedButton.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final CachedButton... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedButton.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final CachedButton... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element, and the transaction makes the batch all
      // or nothing.
      __deletionAdapterOfCachedButton.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<CachedButton> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCachedButton.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ApiButtonModel>> observeButtons() {
    // No WHERE clause, so every cached button is emitted, in whatever order SQLite returns the
    // rows.
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again whenever assistant_commands_cache is invalidated while the LiveData
    // is active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_commands_cache"}, false, new Callable<List<ApiButtonModel>>() {
      @Override
      public List<ApiButtonModel> call() {
        // A new cursor is opened on each run and closed in the finally block, even if a conversion
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ApiButtonModel> _result = new ArrayList<ApiButtonModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ApiButtonModel _item;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL column value reaches the converter as null, so each row yields exactly one
            // list entry.
            _item = __buttonCacheConverter.jsonToApiButtonModel(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same query is reused on every re-run, so it is returned to the pool only when the
        // callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Single<ApiButtonModel> fetchButton(final String id) {
    // The id argument is bound once here and reused by every subscription.
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache  WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Each subscription to the Single runs the callable and reads the database again.
    return RxRoom.createSingle(new Callable<ApiButtonModel>() {
      @Override
      public ApiButtonModel call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ApiButtonModel _result;
          // Only the first matching row is read; any later rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __buttonCacheConverter.jsonToApiButtonModel(_tmp);
          } else {
            _result = null;
          }
          // If the id has no row, or the stored JSON converts to null, the Single fails with
          // EmptyResultSetException naming the SQL, instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public void replaceAll(final List<CachedButton> items, final boolean isDeleted) {
    __db.beginTransaction();
    try {
      // Whatever the parent does on this database runs inside this single transaction, so its
      // writes commit or roll back together.
      super.replaceAll(items, isDeleted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it ends, even if
    // the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
