package app.assistant2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c4.j0_2;
import c4.k0_2;
import c4.m0_2;
import c4.q_2;
import c4.r_2;

import com.weldatra.advodroid.api.model.AssetButton;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PollButtonAssetDao extends AssetButtonCache {
  public final RoomDatabase __db;

  public final r_2<AssetButton> __insertionAdapterOfAssetButton;

  public final m0_2 __preparedStmtOfDeleteByProgram;

  public PollButtonAssetDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssetButton = new r_2<AssetButton>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `pollButtonAsset` (`assetKey`,`url`,`type`,`size`,`updatedAt`,`programIdentifier`,`_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final h4.k_2 stmt, final AssetButton value) {
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgramIdentifier());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryKey());
        }
      }
    };
    new r_2<AssetButton>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `pollButtonAsset` (`assetKey`,`url`,`type`,`size`,`updatedAt`,`programIdentifier`,`_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(final h4.k_2 stmt, final AssetButton value) {
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgramIdentifier());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryKey());
        }
      }
    };
    new q_2<AssetButton>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `pollButtonAsset` WHERE `_id` = ?";
      }

      @Override
      public void g(final h4.k_2 stmt, final AssetButton value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    new q_2<AssetButton>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `pollButtonAsset` SET `assetKey` = ?,`url` = ?,`type` = ?,`size` = ?,`updatedAt` = ?,`programIdentifier` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void g(final h4.k_2 stmt, final AssetButton value) {
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProgramIdentifier());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryKey());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgram = new m0_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM pollButtonAsset WHERE programIdentifier = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AssetButton> assetButton) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfAssetButton.h(assetButton);
      __db.E();
    } finally {
      __db.k();
    }
  }

  @Override
  public void deleteButtons(final String programIdentifier) {
    __db.d();
    final h4.k_2 _stmt = __preparedStmtOfDeleteByProgram.a();
    if (programIdentifier == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, programIdentifier);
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
  public uk.p_2<String> flowButtons(final String programIdentifier) {
    final String _sql = "SELECT MAX(updatedAt) FROM pollButtonAsset WHERE programIdentifier = ?";
    final j0_2 _statement = j0_2.s(_sql, 1);
    int _argIndex = 1;
    if (programIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programIdentifier);
    }
    return k0_2.a(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = f4.c_2.b(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new c4.p_2("Query returned empty result set: " + _statement.o());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.E();
      }
    });
  }

  @Override
  public void replaceButtons(final List<AssetButton> assetButtons) {
    // Runs the inherited implementation inside a single transaction.
    __db.e();
    try {
      super.replaceButtons(assetButtons);
      __db.E();
    } finally {
      __db.k();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
