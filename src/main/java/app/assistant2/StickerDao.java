package app.assistant2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c4.j0_2;
import c4.m0_2;
import c4.q_2;
import c4.r_2;

import app.converters.JsonConverter;

import com.weldatra.advodroid.api.model.stickers.Sticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StickerDao extends StickerCache {
  public final JsonConverter __jsonConverter = new JsonConverter();

  public final RoomDatabase __db;

  public final r_2<Sticker> __insertionAdapterOfSticker;

  public final m0_2 __preparedStmtOfDeleteByProgram;

  public final m0_2 __preparedStmtOfDeleteAll;

  public StickerDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSticker = new r_2<Sticker>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `sticker` (`id`,`type`,`program_id`,`attributes`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final h4.k_2 stmt, final Sticker value) {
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
    new r_2<Sticker>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `sticker` (`id`,`type`,`program_id`,`attributes`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(final h4.k_2 stmt, final Sticker value) {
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
    new q_2<Sticker>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `sticker` WHERE `id` = ?";
      }

      @Override
      public void g(final h4.k_2 stmt, final Sticker value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new q_2<Sticker>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `sticker` SET `id` = ?,`type` = ?,`program_id` = ?,`attributes` = ? WHERE `id` = ?";
      }

      @Override
      public void g(final h4.k_2 stmt, final Sticker value) {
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
    this.__preparedStmtOfDeleteByProgram = new m0_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM sticker WHERE program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new m0_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM sticker";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Sticker> stickers) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfSticker.h(stickers);
      __db.E();
    } finally {
      __db.k();
    }
  }

  @Override
  public void clearStickers() {
    __db.d();
    final h4.k_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.k();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void removeStickers(final String programId) {
    __db.d();
    final h4.k_2 _stmt = __preparedStmtOfDeleteByProgram.a();
    if (programId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, programId);
    }
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.k();
      __preparedStmtOfDeleteByProgram.f(_stmt);
    }
  }

  @Override
  public z3.d_2.b_2<Integer, Sticker> pagedStickers(final String programId) {
    final String _sql = "SELECT * FROM sticker WHERE program_id = ?";
    final j0_2 _statement = j0_2.s(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return new z3.d_2.b_2<Integer, Sticker>() {
      @Override
      public e4.a_2<Sticker> a() {
        return new e4.a_2<Sticker>(__db, _statement, false, true, "sticker") {
          @Override
          public List<Sticker> q(final Cursor cursor) {
            final int _cursorIndexOfId = f4.b_2.e(cursor, "id");
            final int _cursorIndexOfType = f4.b_2.e(cursor, "type");
            final int _cursorIndexOfProgramId = f4.b_2.e(cursor, "program_id");
            final int _cursorIndexOfAttributes = f4.b_2.e(cursor, "attributes");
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
              _item.setAttributes(__jsonConverter.jsonToStickerAttributes(_tmp));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
