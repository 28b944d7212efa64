/*
 * Persists AssetButton rows in the pollButtonAsset table and reads back the newest updatedAt value
 * for a program. Adapters and a shared statement built in the constructor hold the SQL. Each write
 * method wraps one call to them in a transaction that commits only if the call returns normally.
 * flowButtons binds its argument at once but runs the query lazily inside an RxJava Single, and
 * fails when the program has no stored value. saveButtons runs the inherited batch logic inside
 * one surrounding transaction.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.weldatra.advodroid.api.model.AssetButton;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PollButtonAssetDao extends AssetButtonCache {
  /**
   * Database that all adapters, the shared delete and the query here run against and open
   * transactions on.
   */
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE keyed on _id, so re-saving a button with an existing key overwrites the old
   * row; used by insert, insertVarargs and insertAll.
   */
  public final EntityInsertionAdapter<AssetButton> __insertionAdapterOfAssetButton;

  /**
   * Deletes by _id alone; the object's other fields play no part in which row goes.
   */
  public final EntityDeletionOrUpdateAdapter<AssetButton> __deletionAdapterOfAssetButton;

  /**
   * Reusable DELETE by programIdentifier, acquired and released by deleteButtons around each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgram;

  public PollButtonAssetDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssetButton = new EntityInsertionAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pollButtonAsset` (`assetKey`,`url`,`type`,`size`,`updatedAt`,`programIdentifier`,`_id`) VALUES (?,?,?,?,?,?,?)";
      }

      // Seven placeholders in the order of the column list above, with the key last. Null values
      // bind SQL NULL, so the column list and these indices must change together.
      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AssetButton value) {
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
        // size is the only numeric column: a non-null value is bound with bindLong, while a null
        // one is stored as NULL rather than zero.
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
    new EntityInsertionAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pollButtonAsset` (`assetKey`,`url`,`type`,`size`,`updatedAt`,`programIdentifier`,`_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AssetButton value) {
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
    // Only the key is bound; a null key binds NULL, which equals nothing in SQL, so that object
    // removes no row.
    this.__deletionAdapterOfAssetButton = new EntityDeletionOrUpdateAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pollButtonAsset` WHERE `_id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AssetButton value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AssetButton>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pollButtonAsset` SET `assetKey` = ?,`url` = ?,`type` = ?,`size` = ?,`updatedAt` = ?,`programIdentifier` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final AssetButton value) {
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
    this.__preparedStmtOfDeleteByProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pollButtonAsset WHERE programIdentifier = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id from the insert; a clash on _id replaces the old row rather than failing,
   * and any exception rolls the transaction back.
   */
  @Override
  public long insert(final AssetButton obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAssetButton.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All objects are written in one transaction, so a failure on any of them discards the rest of
   * this call.
   */
  @Override
  public void insertVarargs(final AssetButton... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssetButton.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each object's row by key in one transaction; keys with no row are passed over without
   * error.
   */
  @Override
  public void deleteVarargs(final AssetButton... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssetButton.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes only the rows matching the given objects' keys, not every row in the table.
   */
  @Override
  public void deleteAll(final List<AssetButton> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAssetButton.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the replace-on-conflict insert, kept or discarded as a whole.
   */
  @Override
  public void insertAll(final List<AssetButton> assetButton) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssetButton.insert(assetButton);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all buttons for one program. The statement is bound before the transaction and
   * released in finally after it ends, so it is returned even if the delete throws. A null
   * identifier binds NULL, matching no row.
   */
  @Override
  public void deleteButtons(final String programIdentifier) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgram.acquire();
    if (programIdentifier == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, programIdentifier);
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
   * Returns the largest updatedAt for the program. An aggregate query always yields exactly one
   * row, so a program with no buttons gives a row holding NULL; that NULL is turned into
   * EmptyResultSetException, the same failure as no row at all. The query only runs once the
   * Single is subscribed.
   */
  @Override
  public io.reactivex.rxjava3.core.Single<String> flowButtons(final String programIdentifier) {
    final String _sql = "SELECT MAX(updatedAt) FROM pollButtonAsset WHERE programIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programIdentifier);
    }
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Column 0 is the MAX value, the only column this query returns.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing value becomes an error the subscriber must
          // handle.
          if (_result == null) {
            throw new androidx.room.rxjava3.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement returns to Room's pool only when this callable is collected, so the Single
      // can be subscribed again with the same bound argument.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * If the inherited save throws, setTransactionSuccessful is skipped and endTransaction rolls
   * back all of its writes together.
   */
  @Override
  public void saveButtons(final List<AssetButton> assetButtons) {
    // Runs the inherited implementation inside a single transaction.
    __db.beginTransaction();
    try {
      super.saveButtons(assetButtons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No converters are required; every column maps to a string or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
