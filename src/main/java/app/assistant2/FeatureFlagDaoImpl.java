/*
 * Persists feature flags in the SQLite table featureFlags through Room, mapping each FeatureFlag
 * and its nested FeatureFlagAttribute onto seven flat string columns. The constructor prepares the
 * statement adapters once. Each write method then opens a transaction, runs one adapter or shared
 * statement, and ends the transaction, so an exception part way rolls the whole call back.
 * observeFlags returns LiveData that reruns its select whenever the table changes. saveFlags wraps
 * the inherited FeatureFlagCache logic in a single transaction.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.weldatra.advodroid.model.FeatureFlag;
import com.weldatra.advodroid.model.FeatureFlagAttribute;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FeatureFlagDaoImpl extends FeatureFlagCache {
  /**
   * Database behind every adapter and query in this class; its begin, setSuccessful and end calls
   * bracket each write below.
   */
  public final RoomDatabase database;

  /**
   * Upsert adapter. INSERT OR REPLACE means a row whose primaryKey already exists is replaced
   * instead of raising a conflict error. insert, insertVarargs and insertAll use it.
   */
  public final EntityInsertionAdapter<FeatureFlag> insertAdapter;

  /**
   * Matches rows by primaryKey alone, so the other fields of the passed flag do not affect which
   * row is deleted. deleteVarargs and deleteAll use it.
   */
  public final EntityDeletionOrUpdateAdapter<FeatureFlag> __deletionAdapterOfFeatureFlag;

  /**
   * Reusable compiled DELETE by programIdentifier for clearFlags. Every acquire must be paired
   * with a release so the statement can be handed out again.
   */
  public final SharedSQLiteStatement deleteAdapter_1;

  public FeatureFlagDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<FeatureFlag>(database) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes bind indexes 1 to 7 in bind below, so a column change
        // needs the query and the binds edited together.
        return "INSERT OR REPLACE INTO `featureFlags` (`primaryKey`,`id`,`type`,`programIdentifier`,`key`,`value`,`programId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
        // Each field is checked so that a null becomes SQL NULL instead of being passed to
        // bindString.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramIdentifier());
        }
        // The attributes object is flattened into columns 5 to 7. When it is null, all three are
        // bound NULL, and observeFlags reads such a row back with null attributes.
        final FeatureFlagAttribute _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null) {
          if (_tmpAttributes.getKey() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpAttributes.getKey());
          }
          if (_tmpAttributes.getValue() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpAttributes.getValue());
          }
          if (_tmpAttributes.getProgramId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAttributes.getProgramId());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    // Insert-ignore, delete and update adapters are built but not kept
    new EntityInsertionAdapter<FeatureFlag>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `featureFlags` (`primaryKey`,`id`,`type`,`programIdentifier`,`key`,`value`,`programId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramIdentifier());
        }
        final FeatureFlagAttribute _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null) {
          if (_tmpAttributes.getKey() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpAttributes.getKey());
          }
          if (_tmpAttributes.getValue() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpAttributes.getValue());
          }
          if (_tmpAttributes.getProgramId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAttributes.getProgramId());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    this.__deletionAdapterOfFeatureFlag = new EntityDeletionOrUpdateAdapter<FeatureFlag>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `featureFlags` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<FeatureFlag>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `featureFlags` SET `primaryKey` = ?,`id` = ?,`type` = ?,`programIdentifier` = ?,`key` = ?,`value` = ?,`programId` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeatureFlag value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getProgramIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramIdentifier());
        }
        final FeatureFlagAttribute _tmpAttributes = value.getAttributes();
        if (_tmpAttributes != null) {
          if (_tmpAttributes.getKey() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpAttributes.getKey());
          }
          if (_tmpAttributes.getValue() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpAttributes.getValue());
          }
          if (_tmpAttributes.getProgramId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpAttributes.getProgramId());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
        // Index 8 is the WHERE key, so the row is matched by the flag's own primaryKey.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryKey());
        }
      }
    };
    this.deleteAdapter_1 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM featureFlags WHERE programIdentifier = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final FeatureFlag obj) {
    // Fails fast if called from inside a suspending Room transaction, before this blocking call
    // opens its own.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row. If the insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      final long _result = insertAdapter.insertAndReturnId(obj);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final FeatureFlag... obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All flags are written in one transaction, so one failing row undoes the rows written
      // before it in this call.
      insertAdapter.insert(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final FeatureFlag... obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each flag is deleted by primaryKey. A flag with a null primaryKey binds NULL, and `= NULL`
      // never matches in SQL, so that flag is skipped without error.
      __deletionAdapterOfFeatureFlag.handleMultiple(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<FeatureFlag> obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // List form of deleteVarargs. An empty list deletes nothing and commits an empty
      // transaction.
      __deletionAdapterOfFeatureFlag.handleMultiple(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns an empty list because every column here is bound and read as a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<FeatureFlag> flags) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Uses the same upsert adapter as insert, so if two flags in the list share primaryKey "a",
      // only the later one remains.
      this.insertAdapter.insert(flags);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void clearFlags(final String programId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAdapter_1.acquire();
    int _argIndex = 1;
    // A null programId binds NULL, and programIdentifier = NULL is never true, so this call then
    // deletes nothing.
    if (programId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, programId);
    }
    // The parameter is bound before the transaction opens. The finally block ends the transaction
    // first and then releases the statement, even when the delete throws.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAdapter_1.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FeatureFlag>> observeFlags(final String programId) {
    final String _sql = "SELECT * FROM featureFlags WHERE programIdentifier = ?";
    // The callable below captures this query and reuses it on every refresh, so it is released in
    // finalize instead of after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    // The LiveData watches the featureFlags table, so any write to it through this database, such
    // as clearFlags or insertAll, reruns call() and delivers a fresh list. The false argument
    // marks the query as not run inside a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"featureFlags"}, false, new Callable<List<FeatureFlag>>() {
      @Override
      public List<FeatureFlag> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name on each run, so the mapping does not depend on the
          // column order of SELECT *.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProgramIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "programIdentifier");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "programId");
          // The list is presized to the row count. An empty match yields an empty list, never
          // null.
          final List<FeatureFlag> _result = new ArrayList<FeatureFlag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FeatureFlag _item;
            final FeatureFlagAttribute _tmpAttributes;
            // Attributes are rebuilt only when at least one of key, value and programId is
            // non-null. Example: key 'x' with value and programId NULL gives an attributes object
            // with only key set, while three NULLs give null attributes, matching how insert binds
            // null attributes.
            if (! ((_cursor.isNull(_cursorIndexOfKey)) && (_cursor.isNull(_cursorIndexOfValue)) && (_cursor.isNull(_cursorIndexOfProgramId)))) {
              _tmpAttributes = new FeatureFlagAttribute();
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpAttributes.setKey(null);
              } else {
                _tmpAttributes.setKey(_cursor.getString(_cursorIndexOfKey));
              }
              if (_cursor.isNull(_cursorIndexOfValue)) {
                _tmpAttributes.setValue(null);
              } else {
                _tmpAttributes.setValue(_cursor.getString(_cursorIndexOfValue));
              }
              if (_cursor.isNull(_cursorIndexOfProgramId)) {
                _tmpAttributes.setProgramId(null);
              } else {
                _tmpAttributes.setProgramId(_cursor.getString(_cursorIndexOfProgramId));
              }
            } else {
              _tmpAttributes = null;
            }
            _item = new FeatureFlag();
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _item.setPrimaryKey(null);
            } else {
              _item.setPrimaryKey(_cursor.getString(_cursorIndexOfPrimaryKey));
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.setId(null);
            } else {
              _item.setId(_cursor.getString(_cursorIndexOfId));
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.setType(null);
            } else {
              _item.setType(_cursor.getString(_cursorIndexOfType));
            }
            if (_cursor.isNull(_cursorIndexOfProgramIdentifier)) {
              _item.setProgramIdentifier(null);
            } else {
              _item.setProgramIdentifier(_cursor.getString(_cursorIndexOfProgramIdentifier));
            }
            _item.setAttributes(_tmpAttributes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the query only when the callable is collected keeps it available for every
        // rerun until then.
        _statement.release();
      }
    });
  }

  @Override
  public void saveFlags(final List<FeatureFlag> flags) {
    // The inherited saveFlags runs inside one outer transaction, so the writes it makes on this
    // database commit together or roll back together if any step throws. There is no
    // assertNotSuspendingTransaction check on this path.
    this.database.beginTransaction();
    try {
      super.saveFlags(flags);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
