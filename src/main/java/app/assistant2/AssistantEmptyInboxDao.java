/*
 * Stores empty-inbox actions per program in the `assistant_empty_inbox` table through Room,
 * keeping the action object as a JSON string. Writes bind the title, description, icon, JSON
 * action, programId and `_id` in that order. flowEmptyInbox reads one program's rows back by
 * column name and turns the JSON into an action again. Both directions go through the same
 * actionConverter instance, so actionToJson and jsonToAction must stay inverse for a saved action
 * to read back unchanged. Every write runs in its own transaction ended in a finally block, and
 * saveEmptyInbox wraps the inherited save logic in one transaction.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction;

import app.converters.JsonConverter;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssistantEmptyInboxDao extends EmptyInboxCache {
  /**
   * Database that supplies every statement here and whose transaction calls bracket each write.
   */
  public final RoomDatabase __db;
  /**
   * INSERT OR REPLACE adapter behind insert, insertVarargs and insertAll; a row that conflicts on
   * the key is replaced by the new values.
   */
  public final EntityInsertionAdapter<AssistantEmptyInboxAction> __insertionAdapterOfAssistantEmptyInboxAction;

  /**
   * Deletes by `_id` alone; the other fields of the passed action are not bound.
   */
  public final EntityDeletionOrUpdateAdapter<AssistantEmptyInboxAction> __deletionAdapterOfAssistantEmptyInboxAction;
  /**
   * Converts the action field to and from the text stored in the `action` column; one instance is
   * held per DAO and shared by the write adapters and the read path.
   */
  public final JsonConverter actionConverter = new JsonConverter();

  /**
   * Pooled DELETE-by-programId statement, acquired and released around each clearEmptyInbox call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  /**
   * Builds the statement helpers once from the given database; none of them runs SQL until a
   * method below uses it.
   */
  public AssistantEmptyInboxDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantEmptyInboxAction = new EntityInsertionAdapter<AssistantEmptyInboxAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_empty_inbox` (`title`,`description`,`icon`,`action`,`programId`,`_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AssistantEmptyInboxAction value) {
        // Placeholders 1 to 6 follow the column list in the query above; null fields go through
        // bindNull because bindString is for non-null text.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        // The action is serialized before binding, and when the converter returns null the column
        // is stored as NULL.
        final String _tmp = actionConverter.actionToJson(value.getAction());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgramId());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
      }
    };
    new EntityInsertionAdapter<AssistantEmptyInboxAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_empty_inbox` (`title`,`description`,`icon`,`action`,`programId`,`_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AssistantEmptyInboxAction value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        final String _tmp = actionConverter.actionToJson(value.getAction());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgramId());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
      }
    };
    this.__deletionAdapterOfAssistantEmptyInboxAction = new EntityDeletionOrUpdateAdapter<AssistantEmptyInboxAction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_empty_inbox` WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AssistantEmptyInboxAction value) {
        // With a null key the DELETE compares `_id` = NULL, which matches no row, so nothing is
        // removed.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AssistantEmptyInboxAction>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_empty_inbox` SET `title` = ?,`description` = ?,`icon` = ?,`action` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AssistantEmptyInboxAction value) {
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        final String _tmp = actionConverter.actionToJson(value.getAction());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgramId());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_empty_inbox WHERE programId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AssistantEmptyInboxAction obj) {
    // Fails fast if called from within a suspending Room transaction, before opening a blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row, not the string `_id` key.
      final long _result = __insertionAdapterOfAssistantEmptyInboxAction.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final AssistantEmptyInboxAction... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction, so an exception on any of them rolls back the ones
      // already written.
      __insertionAdapterOfAssistantEmptyInboxAction.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final AssistantEmptyInboxAction... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element; a key with no matching row deletes nothing, and the
      // count of removed rows is discarded.
      __deletionAdapterOfAssistantEmptyInboxAction.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<AssistantEmptyInboxAction> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List counterpart of deleteVarargs, with the same all-or-nothing transaction.
      __deletionAdapterOfAssistantEmptyInboxAction.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AssistantEmptyInboxAction> assistantEmptyInboxActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List counterpart of insertVarargs; an empty list commits a transaction with no writes.
      __insertionAdapterOfAssistantEmptyInboxAction.insert(assistantEmptyInboxActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearEmptyInbox(final String programId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from the pool before binding and returned in the finally
    // block, so it is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
    // For programId "p1", every row with that programId is removed; a null programId binds NULL,
    // and programId = NULL matches no row, so nothing is deleted.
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
  public Single<List<AssistantEmptyInboxAction>> flowEmptyInbox(final String programId) {
    final String _sql = "SELECT * FROM assistant_empty_inbox WHERE programId = ?";
    // One bind argument, at index 1, which is filled just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null programId makes the filter programId = NULL, so the Single emits an empty list rather
    // than the rows whose programId is null.
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // Each subscription runs the callable once and emits its list; the Single does not emit again
    // when the table changes later.
    return RxRoom.createSingle(new Callable<List<AssistantEmptyInboxAction>>() {
      @Override
      public List<AssistantEmptyInboxAction> call() {
        // The same bound query is reused for every subscription, and each run opens its own cursor
        // and closes it in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter, and a missing
          // column throws.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          // The list is sized from the row count; when no rows match, the result is an empty list,
          // which the Single still emits.
          final List<AssistantEmptyInboxAction> _result = new ArrayList<AssistantEmptyInboxAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantEmptyInboxAction _item;
            _item = new AssistantEmptyInboxAction();
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfAction);
            }
            // The stored JSON, or null for a NULL column, is turned back into an action by the
            // same converter that wrote it.
            _item.setAction(actionConverter.jsonToAction(_tmpJson));
            final String _tmpProgramId;
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramId = null;
            } else {
              _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            }
            _item.setProgramId(_tmpProgramId);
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
        // The query is released only when this callable is finalized, because every subscription
        // re-runs the same query object.
        _statement.release();
      }
    });
  }

  @Override
  public void saveEmptyInbox(final List<AssistantEmptyInboxAction> actions, final String programId) {
    // Opens an outer transaction so that the database calls made by the superclass's
    // saveEmptyInbox commit or roll back together; any transactions begun inside it nest into this
    // one.
    __db.beginTransaction();
    try {
      super.saveEmptyInbox(actions, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converter classes that the database must supply; the action column goes through
   * this class's own actionConverter instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
