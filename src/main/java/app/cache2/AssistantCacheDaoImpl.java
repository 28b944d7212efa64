/*
 * Keeps assistant messages in the assistant_cache table of a Room database: each row is keyed by a
 * text _id, grouped by list_type, and holds the message as a JSON string in cached_data. Writes go
 * through the adapters and shared statements built in the constructor, which bind a
 * CachedAssistantMessage's identifier, list type and JSON-converted data. Every write method wraps
 * its statement in a transaction that is marked successful only after the statement returns, so an
 * exception rolls it back. Reads go the other way: fetchMessage pages the cached_data rows of one
 * list_type and turns each back into an AssistantMessageApiModel with the same JsonConverter.
 * updateItems runs the parent class's logic inside one transaction.
 */
package app.cache2;

import android.database.Cursor;

import androidx.paging.PositionalDataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

import app.converters.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantCacheDaoImpl extends AssistantMessageSyncer {
  // The database that every adapter and shared statement is bound to, and that each method uses to
  // begin and end its transaction.
  public final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a message whose _id already exists overwrites that row
  // instead of failing.
  public final EntityInsertionAdapter<CachedAssistantMessage> __insertionAdapterOfCachedAssistantMessage;

  public final EntityDeletionOrUpdateAdapter<CachedAssistantMessage> __deletionAdapterOfCachedAssistantMessage;

  // Uses UPDATE OR ABORT, so a constraint conflict stops the statement, and an entity whose _id
  // has no row changes nothing.
  public final EntityDeletionOrUpdateAdapter<CachedAssistantMessage> __updateAdapterOfCachedAssistantMessage;

  // Shared statements are acquired and released around each use, so one compiled statement can be
  // reused across calls.
  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedList;

  public final SharedSQLiteStatement __preparedStmtOfClearList;

  // A single converter serves both directions: the write adapters turn data into JSON and
  // fetchMessage turns it back.
  public final JsonConverter __assistantCacheConverter = new JsonConverter();

  public AssistantCacheDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedAssistantMessage = new EntityInsertionAdapter<CachedAssistantMessage>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_cache` (`_id`,`list_type`,`cached_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAssistantMessage value) {
        // Each nullable value is bound as SQL NULL when its getter returns null, so the indexes 1
        // to 3 always line up with the VALUES placeholders.
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
        if (value.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListType());
        }
        final String _tmp;
        // The message data is stored as JSON text, and a null conversion result is stored as NULL.
        _tmp = __assistantCacheConverter.assistantMessageToJson(value.getCachedData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Built but not kept.
    new EntityInsertionAdapter<CachedAssistantMessage>(__db) {
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_cache` (`_id`,`list_type`,`cached_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAssistantMessage value) {
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
        if (value.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListType());
        }
        final String _tmp;
        _tmp = __assistantCacheConverter.assistantMessageToJson(value.getCachedData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCachedAssistantMessage = new EntityDeletionOrUpdateAdapter<CachedAssistantMessage>(__db) {
      public String createQuery() {
        return "DELETE FROM `assistant_cache` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAssistantMessage value) {
        // Deletion matches on _id only; a null identifier binds NULL, and _id = NULL matches no
        // row, so nothing is deleted.
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
      }
    };
    this.__updateAdapterOfCachedAssistantMessage = new EntityDeletionOrUpdateAdapter<CachedAssistantMessage>(__db) {
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_cache` SET `_id` = ?,`list_type` = ?,`cached_data` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedAssistantMessage value) {
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
        if (value.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListType());
        }
        final String _tmp;
        _tmp = __assistantCacheConverter.assistantMessageToJson(value.getCachedData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The fourth placeholder is the WHERE key, bound to the same identifier as the SET, so the
        // row keeps its key; a null identifier matches no row.
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getObjectIdentifier());
        }
      }
    };
    this.__preparedStmtOfDeleteCachedList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the single row whose _id equals the bound argument, not a whole list_type.
        final String _query = "DELETE FROM assistant_cache WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row that shares the bound list_type, for example all messages of one list.
        final String _query = "DELETE FROM assistant_cache WHERE list_type = ?";
        return _query;
      }
    };
    // Built but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_cache";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No external type converters are needed, because JSON conversion is done inline through the
    // JsonConverter field.
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<CachedAssistantMessage> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so if one row fails none of the list is
      // kept.
      __insertionAdapterOfCachedAssistantMessage.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CachedAssistantMessage obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that the insert statement reports, not the text _id.
      long _result = __insertionAdapterOfCachedAssistantMessage.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final CachedAssistantMessage... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedAssistantMessage.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final CachedAssistantMessage... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element; the transaction makes the batch all or
      // nothing.
      __deletionAdapterOfCachedAssistantMessage.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<CachedAssistantMessage> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCachedAssistantMessage.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCachedList(final String id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins; release in the finally block hands the
    // statement back even when the delete throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedList.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned only once its work is
      // committed or rolled back.
      __preparedStmtOfDeleteCachedList.release(_stmt);
    }
  }

  @Override
  public PositionalDataSource<AssistantMessageApiModel> fetchMessage(final String listName) {
    // No ORDER BY is given, so the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT cached_data FROM assistant_cache WHERE list_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listName);
    }
    // The data source wraps this query with LIMIT and OFFSET for each page and watches
    // assistant_cache, so a change to that table invalidates the pages loaded so far.
    return new LimitOffsetDataSource<AssistantMessageApiModel>(__db, _statement, false, true, "assistant_cache") {
      @Override
      public List<AssistantMessageApiModel> convertRows(Cursor cursor) {
        // Sized to the cursor's row count, so the list does not need to grow while it is filled.
        final List<AssistantMessageApiModel> _result = new ArrayList<AssistantMessageApiModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final AssistantMessageApiModel _item;
          final String _tmp;
          // A NULL cached_data value is passed to the converter as null rather than being skipped,
          // so every row yields one list entry.
          if (cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(0);
          }
          _item = __assistantCacheConverter.jsonToAssistantMessage(_tmp);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void updateItems(final List<CachedAssistantMessage> entities, final boolean reset,
      final String listType) {
    __db.beginTransaction();
    try {
      // Whatever the parent does on this database runs inside this single transaction, so a
      // failure part way rolls back all of its writes together.
      super.updateItems(entities, reset, listType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearList(final String listType) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = __preparedStmtOfClearList.acquire();
    int _argIndex = 1;
    if (listType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearList.release(_stmt);
    }
  }

  @Override
  public void update(final CachedAssistantMessage... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own _id within one transaction.
      __updateAdapterOfCachedAssistantMessage.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
