/*
 * Persists Sticker rows in the sticker table keyed by id, and stores each sticker's attributes as
 * a JSON string converted by JsonConverter in both directions. Adapters and shared statements
 * built in the constructor hold the SQL. Each write method runs its one call inside a transaction
 * that commits only if it returns normally. Rows can be deleted per sticker, per program, or
 * across the whole table. Reads go through pagedStickers, which gives the paging library a factory
 * for data sources that load one program's stickers a page at a time and decode the attributes
 * JSON per row.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import app.converters.JsonConverter;

import com.weldatra.advodroid.api.model.stickers.Sticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StickerDao extends StickerCache {
  /**
   * One converter instance shared by every adapter's bind and by row mapping in pagedStickers,
   * encoding attributes on write and decoding them on read.
   */
  public final JsonConverter __jsonConverter = new JsonConverter();

  /**
   * Database that all adapters, shared statements and paging sources here run against.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE keyed on id, so saving a sticker whose id exists overwrites the stored row;
   * used by insert, insertVarargs and insertAll.
   */
  public final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

  /**
   * Deletes by id only; the other fields of the passed sticker are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<Sticker> __deletionAdapterOfSticker;

  /**
   * Reusable DELETE by program_id, acquired and released by removeStickers.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  /**
   * Unconditional DELETE of the whole table, used by clearStickers.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StickerDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sticker` (`id`,`type`,`program_id`,`attributes`) VALUES (?,?,?,?)";
      }

      // Four placeholders in the order of the column list above. The attributes are first turned
      // into a JSON string, and a null result from the converter binds SQL NULL.
      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Sticker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramId());
        }
        final String _tmp;
        // Encoded on every bind, so the stored text reflects the attributes at the moment of the
        // write.
        _tmp = __jsonConverter.stickerAttributesToJson(value.getAttributes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `sticker` (`id`,`type`,`program_id`,`attributes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Sticker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramId());
        }
        final String _tmp;
        _tmp = __jsonConverter.stickerAttributesToJson(value.getAttributes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfSticker = new EntityDeletionOrUpdateAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sticker` WHERE `id` = ?";
      }

      // A null id binds NULL, which matches no row, so such a sticker deletes nothing.
      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Sticker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Sticker>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sticker` SET `id` = ?,`type` = ?,`program_id` = ?,`attributes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Sticker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getProgramId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramId());
        }
        final String _tmp;
        _tmp = __jsonConverter.stickerAttributesToJson(value.getAttributes());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sticker WHERE program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sticker";
        return _query;
      }
    };
  }

  /**
   * Returns the row id from the insert; a clash on id replaces the old row, and an exception rolls
   * the transaction back.
   */
  @Override
  public long insert(final Sticker obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSticker.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All stickers go in one transaction; if encoding or inserting any of them throws, none from
   * this call are kept.
   */
  @Override
  public void insertVarargs(final Sticker... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSticker.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each sticker by id in one transaction; ids with no row are passed over without error.
   */
  @Override
  public void deleteVarargs(final Sticker... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSticker.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes only the rows whose ids match the given stickers, not the whole table, despite the
   * method name.
   */
  @Override
  public void deleteAll(final List<Sticker> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSticker.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the replace-on-conflict insert, committed as a whole.
   */
  @Override
  public void insertAll(final List<Sticker> stickers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSticker.insert(stickers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table for every program at once. The statement is released in finally after the
   * transaction ends, so it is returned even if the delete throws.
   */
  @Override
  public void clearStickers() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes every sticker of one program; a null programId binds NULL, which matches no row, so
   * nothing is removed.
   */
  @Override
  public void removeStickers(final String programId) {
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
   * Builds a paging factory for one program's stickers. The statement is bound once here and
   * shared by every data source the factory creates. Each LimitOffsetDataSource pages through it
   * with limit and offset, and names the sticker table so that a write to it can invalidate the
   * current source, after which the paging library asks this factory for a fresh one.
   */
  @Override
  public androidx.paging.DataSource.Factory<Integer, Sticker> pagedStickers(final String programId) {
    final String _sql = "SELECT * FROM sticker WHERE program_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return new androidx.paging.DataSource.Factory<Integer, Sticker>() {
      @Override
      public androidx.room.paging.LimitOffsetDataSource<Sticker> create() {
        return new androidx.room.paging.LimitOffsetDataSource<Sticker>(__db, _statement, false, true, "sticker") {
          @Override
          public List<Sticker> convertRows(final Cursor cursor) {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfProgramId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
            final int _cursorIndexOfAttributes = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
            final List<Sticker> _result = new ArrayList<Sticker>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Sticker _item;
              _item = new Sticker();
              final String _tmpId;
              if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
              }
              _item.setId(_tmpId);
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              _item.setType(_tmpType);
              final String _tmpProgramId;
              if (cursor.isNull(_cursorIndexOfProgramId)) {
                _tmpProgramId = null;
              } else {
                _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              }
              _item.setProgramId(_tmpProgramId);
              final String _tmp;
              if (cursor.isNull(_cursorIndexOfAttributes)) {
                _tmp = null;
              } else {
                _tmp = cursor.getString(_cursorIndexOfAttributes);
              }
              // The attributes text, which may be null, is decoded by the same converter that
              // encoded it on write.
              _item.setAttributes(__jsonConverter.jsonToStickerAttributes(_tmp));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * No converters are declared here, since attributes are converted through the JsonConverter
   * field instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
