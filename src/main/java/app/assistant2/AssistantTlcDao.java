/*
 * Stores and reads assistant TLC items in the `assistant_tlc` table through Room. Writes bind a
 * TLCItemDataEntity into ten columns, turning the buttons list, the action button and the config's
 * channels into JSON with one shared JsonConverter and the config's flag into 1 or 0; each write
 * method opens its own transaction. Reads go the other way but rebuild only six display fields
 * into SCTLCItemDataModel objects, either once on the caller's thread in getTlcItems or as
 * LiveData that rereads on every table change in observeTlc. clearTlc and saveTlcResponse act on
 * one program identifier, the latter running the base class's save inside a single transaction.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.converters.JsonConverter;
import app.dialog.TLCItemDataEntity;
import app.dialog.SCTLCItemDataModel;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.TlcConfig;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters and the pooled delete statement are created once in the constructor and reused by
 * every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantTlcDao extends TlcCache {
  // Database that every adapter, query and transaction in this DAO runs against; its transaction
  // calls decide whether each write is kept.
  public final RoomDatabase __db;

  // One converter shared by the insert binding and both readers, so button, action-button and
  // channel JSON is written and parsed by the same instance.
  public final JsonConverter __jsonConverter = new JsonConverter();

  // REPLACE insertion: an item whose row clashes with an existing row's unique key makes SQLite
  // delete that row and insert the new one.
  public final EntityInsertionAdapter<TLCItemDataEntity> __insertionAdapterOfAssistantTlcEntity;

  // Deletes one row per item, matching `_id` against the item's id.
  public final EntityDeletionOrUpdateAdapter<TLCItemDataEntity> __deletionAdapterOfAssistantTlcEntity;

  // Pooled DELETE for every row of one program_identifier; each acquire must be paired with a
  // release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  public AssistantTlcDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantTlcEntity = new EntityInsertionAdapter<TLCItemDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Values are bound in this column order: an item with id "t1", program identifier "p1" and
        // type "promo" fills `_id`, program_identifier and type with those, then title,
        // description and imageUrl, then the JSON and flag columns.
        return "INSERT OR REPLACE INTO `assistant_tlc` (`_id`,`program_identifier`,`type`,`title`,`description`,`imageUrl`,`buttons`,`actionButton`,`channels`,`linkToAssistant`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TLCItemDataEntity value) {
        // Each nullable string is tested first, because a null has to go through bindNull rather
        // than bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getProgramIdentifier() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProgramIdentifier());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImageUrl());
        }
        // The buttons list and the single action button are stored as JSON text; a null result
        // from the converter is stored as SQL NULL.
        final String _tmp = __jsonConverter.apiButtonListToJson(value.getButtons());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __jsonConverter.apiButtonToJson(value.getActionButton());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        // channels and linkToAssistant both come from the config, so a null config writes NULL
        // into both columns.
        final TlcConfig _tmpConfig = value.getConfig();
        if (_tmpConfig != null) {
          final String _tmp_2 = __jsonConverter.stringListToJson(_tmpConfig.getChannels());
          if (_tmp_2 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_2);
          }
          // The boolean is stored as an integer: a config with linkToAssistant true and channels
          // ["web"] writes that list's JSON into channels and 1 into linkToAssistant; false would
          // write 0.
          final int _tmp_3 = _tmpConfig.getLinkToAssistant() ? 1 : 0;
          statement.bindLong(10, _tmp_3);
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
    // The following adapters are built but not kept; only the REPLACE insertion and the delete-by-program statement are used.
    new EntityInsertionAdapter<TLCItemDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `assistant_tlc` (`_id`,`program_identifier`,`type`,`title`,`description`,`imageUrl`,`buttons`,`actionButton`,`channels`,`linkToAssistant`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TLCItemDataEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getProgramIdentifier() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProgramIdentifier());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImageUrl());
        }
        final String _tmp = __jsonConverter.apiButtonListToJson(value.getButtons());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __jsonConverter.apiButtonToJson(value.getActionButton());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final TlcConfig _tmpConfig = value.getConfig();
        if (_tmpConfig != null) {
          final String _tmp_2 = __jsonConverter.stringListToJson(_tmpConfig.getChannels());
          if (_tmp_2 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_2);
          }
          final int _tmp_3 = _tmpConfig.getLinkToAssistant() ? 1 : 0;
          statement.bindLong(10, _tmp_3);
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
      }
    };
    this.__deletionAdapterOfAssistantTlcEntity = new EntityDeletionOrUpdateAdapter<TLCItemDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_tlc` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TLCItemDataEntity value) {
        // A null id is bound as NULL, and `_id = NULL` matches no row, so such an item is never
        // deleted.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<TLCItemDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_tlc` SET `_id` = ?,`program_identifier` = ?,`type` = ?,`title` = ?,`description` = ?,`imageUrl` = ?,`buttons` = ?,`actionButton` = ?,`channels` = ?,`linkToAssistant` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TLCItemDataEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getProgramIdentifier() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getProgramIdentifier());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImageUrl());
        }
        final String _tmp = __jsonConverter.apiButtonListToJson(value.getButtons());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = __jsonConverter.apiButtonToJson(value.getActionButton());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final TlcConfig _tmpConfig = value.getConfig();
        if (_tmpConfig != null) {
          final String _tmp_2 = __jsonConverter.stringListToJson(_tmpConfig.getChannels());
          if (_tmp_2 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_2);
          }
          final int _tmp_3 = _tmpConfig.getLinkToAssistant() ? 1 : 0;
          statement.bindLong(10, _tmp_3);
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
        }
        if (value.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null program identifier binds NULL, which no row's program_identifier equals in SQL,
        // so nothing is deleted.
        final String _query = "DELETE FROM assistant_tlc WHERE program_identifier = ?";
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
  public long insert(final TLCItemDataEntity obj) {
    // Room checks that this blocking call is not being made while a suspending transaction is
    // running on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the row id of the inserted row; under REPLACE that is the new
      // row's id even when an older row was removed.
      final long _result = __insertionAdapterOfAssistantTlcEntity.insertAndReturnId(obj);
      // Without this mark, endTransaction rolls the insert back; an exception from the adapter
      // skips it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TLCItemDataEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in within one transaction, so a failure on any item also undoes the earlier
      // ones; an empty list commits an empty transaction.
      __insertionAdapterOfAssistantTlcEntity.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final TLCItemDataEntity... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item; the count of deleted rows it returns is not
      // passed on.
      __deletionAdapterOfAssistantTlcEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<TLCItemDataEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-item delete as deleteVarargs, for a list; an empty list deletes nothing and still
      // commits.
      __deletionAdapterOfAssistantTlcEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final TLCItemDataEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Array form of insertAll; zero arguments insert nothing, and any failure rolls back the
      // whole array.
      __insertionAdapterOfAssistantTlcEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTlc(final String programIdentifier) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    if (programIdentifier == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, programIdentifier);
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
  public LiveData<List<SCTLCItemDataModel>> observeTlc(final String programIdentifier,
      final String type, final int limit) {
    // `(? IS NULL OR type = ?)` makes the type filter optional: with a null type the first test is
    // true and every type passes, otherwise only rows whose type equals it.
    final String _sql = "SELECT * FROM assistant_tlc WHERE program_identifier =? AND (? IS NULL OR type =?) LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (programIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programIdentifier);
    }
    // type fills both the second and third placeholders, so it is bound twice. With
    // programIdentifier "p1", type null and limit 3 the query returns up to three p1 rows of any
    // type; with type "promo" only up to three promo rows.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 4;
    // limit is bound as an integer; 0 returns no rows, and in SQLite a negative LIMIT sets no
    // upper bound.
    _statement.bindLong(_argIndex, limit);
    // While the LiveData is observed, Room reruns the callable each time `assistant_tlc` is
    // invalidated, reusing the arguments bound above; false means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assistant_tlc"}, false, new Callable<List<SCTLCItemDataModel>>() {
      @Override
      public List<SCTLCItemDataModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only six columns are looked up; `_id`, program_identifier, type and buttons are not
          // part of the model built here. getColumnIndexOrThrow throws if a column is missing.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfActionButton = CursorUtil.getColumnIndexOrThrow(_cursor, "actionButton");
          final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
          final int _cursorIndexOfLinkToAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToAssistant");
          // Sized to the row count so adding never grows the list; no matching rows gives an empty
          // list, not null.
          final List<SCTLCItemDataModel> _result = new ArrayList<SCTLCItemDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SCTLCItemDataModel _item;
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final ApiButtonModel _tmpActionButton;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfActionButton)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfActionButton);
            }
            // A NULL actionButton column reaches the converter as null, and whatever it returns
            // becomes the model's action button.
            _tmpActionButton = __jsonConverter.jsonToApiButtonModel(_tmp);
            final List<String> _tmpChannels;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfChannels)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfChannels);
            }
            // Channels are parsed from JSON the same way; a NULL column, as written for a null
            // config, is passed to the converter as null.
            _tmpChannels = __jsonConverter.jsonToStringList(_tmp_1);
            final boolean _tmpLinkToAssistant;
            final int _tmp_2;
            // A NULL linkToAssistant, as written for a null config, reads as 0 and so becomes
            // false; any non-zero value becomes true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfLinkToAssistant);
            _tmpLinkToAssistant = _tmp_2 != 0;
            _item = new SCTLCItemDataModel(_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpActionButton,_tmpChannels,_tmpLinkToAssistant);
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
  public List<SCTLCItemDataModel> getTlcItems(final String programIdentifier) {
    final String _sql = "SELECT * FROM assistant_tlc WHERE program_identifier =?";
    // Unlike observeTlc, this query has no type filter or limit and runs once, synchronously, on
    // the calling thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened directly rather than inside a callable, so this method blocks until
    // every matching row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfActionButton = CursorUtil.getColumnIndexOrThrow(_cursor, "actionButton");
      final int _cursorIndexOfChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "channels");
      final int _cursorIndexOfLinkToAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "linkToAssistant");
      // Sized to the row count; a program with no rows yields an empty list, not null.
      final List<SCTLCItemDataModel> _result = new ArrayList<SCTLCItemDataModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SCTLCItemDataModel _item;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final ApiButtonModel _tmpActionButton;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfActionButton)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfActionButton);
        }
        _tmpActionButton = __jsonConverter.jsonToApiButtonModel(_tmp);
        final List<String> _tmpChannels;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfChannels)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfChannels);
        }
        _tmpChannels = __jsonConverter.jsonToStringList(_tmp_1);
        final boolean _tmpLinkToAssistant;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLinkToAssistant);
        // The same conversion as in observeTlc: a NULL or 0 flag gives false, any other value
        // true.
        _tmpLinkToAssistant = _tmp_2 != 0;
        _item = new SCTLCItemDataModel(_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpActionButton,_tmpChannels,_tmpLinkToAssistant);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Nothing else holds this query, so it is released right after the cursor closes, even when
      // reading a row throws.
      _statement.release();
    }
  }

  @Override
  public void saveTlcResponse(final List<? extends AssistantMessageApiModel> apiModels,
      final String programIdentifier) {
    // Whatever the base class's save writes runs inside this one transaction, so it commits
    // together or, if super throws, all of it rolls back.
    __db.beginTransaction();
    try {
      super.saveTlcResponse(apiModels, programIdentifier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
