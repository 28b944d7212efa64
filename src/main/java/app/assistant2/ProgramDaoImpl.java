/*
 * Stores ProgramData rows in the Room table programs and reads them back, turning each row's
 * program column to and from JSON text through one shared JsonConverter. The constructor creates
 * every insert, delete and update statement once. Write methods then borrow an adapter or a shared
 * statement, bind values by position and run it inside a transaction that is marked successful
 * only if execution did not throw. Read methods map cursor columns by name into new ProgramData
 * objects in one of three ways: at once on the calling thread, as LiveData that re-runs after
 * changes to programs, or as an RxJava Single. The logged and currentProgram flags are written as
 * 1 or 0, and any nonzero value reads back as true.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.converters.JsonConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.rxjava3.RxRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramData;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

/**
 * Implements the storage operations that ProgramCache declares. Each field below is a final handle
 * created in the constructor and reused for the life of the instance.
 */
public final class ProgramDaoImpl extends ProgramCache {
  /**
   * Database that the statements run against. It also owns the transactions and the invalidation
   * tracker that the LiveData queries use.
   */
  public final RoomDatabase __db;

  /**
   * Single converter shared by every write binding and every read mapping, so JSON written by
   * programToJson is parsed back by the same instance's jsonToProgram.
   */
  public final JsonConverter converter = new JsonConverter();

  /**
   * Upsert adapter: INSERT OR REPLACE overwrites a row that conflicts on a unique constraint
   * instead of failing. It is used by insertVarargs and insertAll.
   */
  public final EntityInsertionAdapter<ProgramData> insertAdapter;

  /**
   * Deletes the row whose idSlug equals the entity's. A null idSlug binds NULL, and `idSlug =
   * NULL` is never true in SQL, so nothing is deleted.
   */
  public final EntityDeletionOrUpdateAdapter<ProgramData> __deletionAdapterOfProgramData;

  /**
   * Insert adapter that keeps an existing conflicting row untouched. It is used by insert and
   * insertProgram(ProgramData), which both return its row id.
   */
  public final EntityInsertionAdapter<ProgramData> insertIgnoreAdapter;

  /**
   * Replaces only the program JSON of the row with a given idSlug, leaving the flags as they are.
   * It is used by insertProgram(Program, String).
   */
  public final SharedSQLiteStatement updateProgramStatement;

  /**
   * Deletes every row of programs with no filter. It is used by clearStale.
   */
  public final SharedSQLiteStatement clearStatement;

  /**
   * Sets currentProgram to 1 on the row matching the bound idSlug and to 0 on every other row, all
   * in one statement. It is used by removeProgram.
   */
  public final SharedSQLiteStatement setCurrentStatement;

  /**
   * Sets currentProgram to 0 on the one row with the given idSlug, leaving other rows unchanged.
   * It is used by markRemoved.
   */
  public final SharedSQLiteStatement clearCurrentStatement;

  /**
   * Writes the bound 1 or 0 into logged for the row with the given idSlug. It is used by
   * setLogged.
   */
  public final SharedSQLiteStatement updateLoggedStatement;

  /**
   * Creates the adapters and shared statements. Each one supplies its SQL through createQuery and,
   * for adapters, its parameter binding through bind.
   */
  public ProgramDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new EntityInsertionAdapter<ProgramData>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in column order. The bind method below must fill positions 1 to 6 in
        // exactly this order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `programs` (`idSlug`,`id`,`slug`,`program`,`logged`,`currentProgram`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProgramData entity) {
        // Nullable text columns are bound as SQL NULL explicitly instead of passing null to
        // bindString.
        if (entity.getIdSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIdSlug());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getId());
        }
        if (entity.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSlug());
        }
        final String _tmp;
        // The Program object is stored as JSON text. A null result from the converter becomes a
        // NULL column, which the read methods pass back to jsonToProgram.
        _tmp = converter.programToJson(entity.getProgram());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. Reads treat any
        // nonzero value as true.
        _tmp_1 = entity.getLogged() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getCurrentProgram() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<ProgramData>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as insertAdapter; only the conflict rule differs. A new row
        // is written, but an existing conflicting row stays as it was.
        return "INSERT OR IGNORE INTO `programs` (`idSlug`,`id`,`slug`,`program`,`logged`,`currentProgram`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProgramData entity) {
        if (entity.getIdSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIdSlug());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getId());
        }
        if (entity.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSlug());
        }
        final String _tmp;
        // Serialised exactly as in insertAdapter, so rows written by either adapter read back the
        // same way.
        _tmp = converter.programToJson(entity.getProgram());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = entity.getLogged() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getCurrentProgram() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__deletionAdapterOfProgramData = new EntityDeletionOrUpdateAdapter<ProgramData>(__db) {
      @Override
      public String createQuery() {
        // Only the key column is needed. handleMultiple binds and runs this statement once per
        // entity it is given.
        return "DELETE FROM `programs` WHERE `idSlug` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProgramData entity) {
        if (entity.getIdSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIdSlug());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ProgramData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `programs` SET `idSlug` = ?,`id` = ?,`slug` = ?,`program` = ?,`logged` = ?,`currentProgram` = ? WHERE `idSlug` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProgramData entity) {
        if (entity.getIdSlug() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getIdSlug());
        }
        if (entity.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getId());
        }
        if (entity.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSlug());
        }
        final String _tmp;
        _tmp = converter.programToJson(entity.getProgram());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = entity.getLogged() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.getCurrentProgram() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        if (entity.getIdSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getIdSlug());
        }
      }
    };
    this.updateProgramStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE programs SET program =? WHERE idSlug = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM programs WHERE id = ?";
        return _query;
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM programs";
        return _query;
      }
    };
    this.setCurrentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The CASE is evaluated for every row. For rows a, b and c with parameter b, the result is
        // a=0, b=1, c=0. A parameter that matches no row, or NULL, sets every row to 0.
        final String _query = "UPDATE programs SET currentProgram = CASE idSlug WHEN ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
    this.clearCurrentStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL parameter matches no row, so the statement then changes nothing.
        final String _query = "UPDATE programs SET currentProgram = 0 WHERE idSlug = ?";
        return _query;
      }
    };
    this.updateLoggedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE programs SET logged = ? WHERE idSlug = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ProgramData obj) {
    // Throws if a suspending transaction is in progress, because this blocking call could not join
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertIgnoreAdapter.insertAndReturnId(obj);
      // Reached only if the insert did not throw. endTransaction in finally then commits, or rolls
      // back when this line was skipped.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVarargs(final ProgramData... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final ProgramData... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProgramData.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ProgramData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProgramData.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() { return Collections.emptyList(); }

  @Override
  public void insertAll(final List<ProgramData> programs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertAdapter.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearStale() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which this method does not use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public List<ProgramData> getPrograms() {
    final String _sql = "SELECT * FROM programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter. A missing column throws instead of reading the wrong data.
      final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
      // Sized to the row count so the list does not have to grow while rows are added.
      final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpIdSlug;
        if (_cursor.isNull(_cursorIndexOfIdSlug)) {
          _tmpIdSlug = null;
        } else {
          _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProgram)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProgram);
        }
        final Program _tmpProgram;
        // The stored JSON, which may be null, is turned back into a Program by the same converter
        // that wrote it.
        _tmpProgram = converter.jsonToProgram(_tmp);
        final boolean _tmpLogged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
        // Any nonzero integer gives true, so a stored 1 reads back as true and 0 as false.
        _tmpLogged = _tmp_1 != 0;
        final boolean _tmpCurrentProgram;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
        _tmpCurrentProgram = _tmp_2 != 0;
        final ProgramData _item;
        _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProgramData>> observePrograms() {
    final String _sql = "SELECT * FROM programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each refresh runs outside a transaction. The table list tells the
    // tracker which writes should trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"programs"}, false, new Callable<List<ProgramData>>() {
      @Override
      public List<ProgramData> call() {
        // Runs on every refresh and reuses the same acquired query each time, which is why the
        // query is not released in this finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
          final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpIdSlug;
            if (_cursor.isNull(_cursorIndexOfIdSlug)) {
              _tmpIdSlug = null;
            } else {
              _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProgram);
            }
            final Program _tmpProgram;
            _tmpProgram = converter.jsonToProgram(_tmp);
            final boolean _tmpLogged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp_1 != 0;
            final boolean _tmpCurrentProgram;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
            _tmpCurrentProgram = _tmp_2 != 0;
            final ProgramData _item;
            _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
            _result.add(_item);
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
  public LiveData<ProgramData> observeProgram() {
    final String _sql = "SELECT * FROM programs WHERE currentProgram = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"programs"}, false, new Callable<ProgramData>() {
      @Override
      public ProgramData call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
          final ProgramData _result;
          // moveToFirst is false on an empty result, which gives null here instead of an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpIdSlug;
            if (_cursor.isNull(_cursorIndexOfIdSlug)) {
              _tmpIdSlug = null;
            } else {
              _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProgram);
            }
            final Program _tmpProgram;
            _tmpProgram = converter.jsonToProgram(_tmp);
            final boolean _tmpLogged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp_1 != 0;
            final boolean _tmpCurrentProgram;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
            _tmpCurrentProgram = _tmp_2 != 0;
            _result = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
          } else {
            _result = null;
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
  public Single<List<ProgramData>> flowPrograms(final boolean isLogged) {
    final String _sql = "SELECT * FROM programs WHERE logged = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isLogged ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The callable runs when the Single is subscribed, and each subscription runs the query again
    // with the same bound value. An empty result emits an empty list.
    return RxRoom.createSingle(new Callable<List<ProgramData>>() {
      @Override
      public List<ProgramData> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
          final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpIdSlug;
            if (_cursor.isNull(_cursorIndexOfIdSlug)) {
              _tmpIdSlug = null;
            } else {
              _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProgram);
            }
            final Program _tmpProgram;
            _tmpProgram = converter.jsonToProgram(_tmp_1);
            final boolean _tmpLogged;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp_2 != 0;
            final boolean _tmpCurrentProgram;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentProgram);
            _tmpCurrentProgram = _tmp_3 != 0;
            final ProgramData _item;
            _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when the callable is collected, because every subscription reuses this
        // query.
        _statement.release();
      }
    });
  }

  @Override
  public List<ProgramData> loadPrograms(final boolean logged) {
    final String _sql = "SELECT * FROM programs WHERE logged = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = logged ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
      final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpIdSlug;
        if (_cursor.isNull(_cursorIndexOfIdSlug)) {
          _tmpIdSlug = null;
        } else {
          _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProgram)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProgram);
        }
        final Program _tmpProgram;
        _tmpProgram = converter.jsonToProgram(_tmp_1);
        final boolean _tmpLogged;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp_2 != 0;
        final boolean _tmpCurrentProgram;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCurrentProgram);
        _tmpCurrentProgram = _tmp_3 != 0;
        final ProgramData _item;
        _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProgramData findProgram(final String idSlug) {
    final String _sql = "SELECT * FROM programs WHERE idSlug = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idSlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSlug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
      final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
      final ProgramData _result;
      // Only the first row is mapped. When no row exists the result is null, so callers must check
      // for it.
      if(_cursor.moveToFirst()) {
        final String _tmpIdSlug;
        if (_cursor.isNull(_cursorIndexOfIdSlug)) {
          _tmpIdSlug = null;
        } else {
          _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProgram)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProgram);
        }
        final Program _tmpProgram;
        _tmpProgram = converter.jsonToProgram(_tmp);
        final boolean _tmpLogged;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp_1 != 0;
        final boolean _tmpCurrentProgram;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
        _tmpCurrentProgram = _tmp_2 != 0;
        _result = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ProgramData>> flowAllPrograms() {
    final String _sql = "SELECT * FROM programs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ProgramData>>() {
      @Override
      public List<ProgramData> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "idSlug");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "logged");
          final int _cursorIndexOfCurrentProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgram");
          final List<ProgramData> _result = new ArrayList<ProgramData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpIdSlug;
            if (_cursor.isNull(_cursorIndexOfIdSlug)) {
              _tmpIdSlug = null;
            } else {
              _tmpIdSlug = _cursor.getString(_cursorIndexOfIdSlug);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProgram)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProgram);
            }
            final Program _tmpProgram;
            _tmpProgram = converter.jsonToProgram(_tmp);
            final boolean _tmpLogged;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp_1 != 0;
            final boolean _tmpCurrentProgram;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentProgram);
            _tmpCurrentProgram = _tmp_2 != 0;
            final ProgramData _item;
            _item = new ProgramData(_tmpIdSlug,_tmpId,_tmpSlug,_tmpProgram,_tmpLogged,_tmpCurrentProgram);
            _result.add(_item);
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
  public void syncPrograms(final List<? extends Program> programs) {
    __db.beginTransaction();
    try {
      super.syncPrograms(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeProgram(final String idSlug) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is freed
    // even when execution throws.
    final SupportSQLiteStatement _stmt = setCurrentStatement.acquire();
    int _argIndex = 1;
    if (idSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSlug);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      setCurrentStatement.release(_stmt);
    }
  }

  @Override
  public void markRemoved(final String idSlug) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = clearCurrentStatement.acquire();
    int _argIndex = 1;
    if (idSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSlug);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      clearCurrentStatement.release(_stmt);
    }
  }

  @Override
  public void insertProgram(final Program program, final String idSlug) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateProgramStatement.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = converter.programToJson(program);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // The index moves to 2 because the SQL lists program before idSlug.
    _argIndex = 2;
    if (idSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSlug);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateProgramStatement.release(_stmt);
    }
  }

  @Override
  public void setLogged(final String idSlug, final boolean logged) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateLoggedStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = logged ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // idSlug fills the second placeholder, after the logged value.
    _argIndex = 2;
    if (idSlug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSlug);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateLoggedStatement.release(_stmt);
    }
  }

  /**
   * Same ignore-on-conflict insert as insert(ProgramData). It returns the new row id, or -1 when
   * an existing conflicting row was kept.
   */
  public long insertProgram(final ProgramData program) {
    long _result;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _result = insertIgnoreAdapter.insertAndReturnId(program);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // Returned after endTransaction, so the caller sees the id only once the transaction has been
    // committed.
    return _result;
  }
}
