/*
 * Stores upload jobs in the SQLite table jobs through Room, one row per job addressed by its tag.
 * The nested SubmitContentModel is kept as a JSON string in the submitContentModel column through
 * ProfileFieldConverter. The constructor prepares the upsert and delete adapters and two reusable
 * DELETE statements, and each write runs in its own transaction. Reads rebuild
 * UploadContentJobModel from the five columns, either once by tag or as LiveData that reruns on
 * every change to jobs.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.submit2.ProfileFieldConverter;
import app.submit2.SubmitContentModel;

import com.weldatra.advodroid.model.UploadContentJobModel;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UploadJobDaoImpl extends UploadJobDao {
  public final RoomDatabase database;

  /**
   * INSERT OR REPLACE upsert, so writing a job whose tag is already stored replaces that row.
   * insert, insertAll and insertVarargs use it.
   */
  public final EntityInsertionAdapter<UploadContentJobModel> insertAdapter;

  /**
   * Matches rows by tag alone; the other fields of the passed job do not affect which row is
   * removed.
   */
  public final EntityDeletionOrUpdateAdapter<UploadContentJobModel> __deletionAdapterOfUploadContentJobModel;

  /**
   * One converter instance serves both directions: toJson when binding column 5 and fromJson when
   * reading it back. The stored text is therefore in whatever format this converter writes.
   */
  public final ProfileFieldConverter converter = new ProfileFieldConverter();

  /**
   * Reusable DELETE by tag for deleteByTag. Every acquire must be paired with a release.
   */
  public final SharedSQLiteStatement deleteAdapter_1;

  /**
   * Reusable DELETE with no WHERE clause, used by the no-argument deleteAll to clear every job.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public UploadJobDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UploadContentJobModel>(database) {
      @Override
      public String createQuery() {
        // Bind indexes 1 to 5 follow this column order, which differs from the argument order of
        // the UploadContentJobModel constructor.
        return "INSERT OR REPLACE INTO `jobs` (`tag`,`jobType`,`linkUri`,`contentUri`,`submitContentModel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        // A null tag binds SQL NULL. Lookups written as tag = ? can never match a NULL tag.
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.jobType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobType);
        }
        if (value.linkUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contentUri);
        }
        // The nested model is serialized before binding. If the converter returns null, the column
        // is stored as NULL.
        final String _tmp = converter.toJson(value.submitContentModel);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // Insert-ignore, delete and update adapters are built but not kept
    new EntityInsertionAdapter<UploadContentJobModel>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `jobs` (`tag`,`jobType`,`linkUri`,`contentUri`,`submitContentModel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.jobType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobType);
        }
        if (value.linkUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contentUri);
        }
        final String _tmp = converter.toJson(value.submitContentModel);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfUploadContentJobModel = new EntityDeletionOrUpdateAdapter<UploadContentJobModel>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `jobs` WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<UploadContentJobModel>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `jobs` SET `tag` = ?,`jobType` = ?,`linkUri` = ?,`contentUri` = ?,`submitContentModel` = ? WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.jobType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobType);
        }
        if (value.linkUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contentUri);
        }
        final String _tmp = converter.toJson(value.submitContentModel);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Index 6 is the WHERE key, matching the row by the job's own tag.
        if (value.tag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tag);
        }
      }
    };
    this.deleteAdapter_1 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM jobs WHERE tag=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM jobs";
        return _query;
      }
    };
  }

  @Override
  public long insert(final UploadContentJobModel obj) {
    // Fails fast inside a suspending Room transaction, before this blocking call opens its own.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the SQLite row id. If the insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back.
      final long _result = insertAdapter.insertAndReturnId(obj);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<UploadContentJobModel> obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failing row undoes the earlier rows of
      // this call. If two jobs share a tag, the later one is stored.
      insertAdapter.insert(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteVarargs(final UploadContentJobModel... obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each job is deleted by its tag. A job whose tag matches no row is skipped without error.
      __deletionAdapterOfUploadContentJobModel.handleMultiple(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<UploadContentJobModel> obj) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // List form of deleteVarargs, also matched by tag only. The no-argument deleteAll below
      // clears the whole table instead.
      __deletionAdapterOfUploadContentJobModel.handleMultiple(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns an empty list; JSON conversion uses the converter field that this class creates
   * itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UploadContentJobModel>> observeAll() {
    final String _sql = "SELECT * FROM jobs";
    // Zero bind arguments. The query is reused on every LiveData refresh and released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to jobs through this database, such as deleteByTag or deleteAll, reruns call() and
    // emits the full current list.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"jobs"}, false, new Callable<List<UploadContentJobModel>>() {
      @Override
      public List<UploadContentJobModel> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
          final int _cursorIndexOfLinkUri = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUri");
          final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
          final int _cursorIndexOfSubmitContentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "submitContentModel");
          // An empty table yields an empty list rather than null.
          final List<UploadContentJobModel> _result = new ArrayList<UploadContentJobModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UploadContentJobModel _item;
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpJobType;
            if (_cursor.isNull(_cursorIndexOfJobType)) {
              _tmpJobType = null;
            } else {
              _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
            }
            final String _tmpLinkUri;
            if (_cursor.isNull(_cursorIndexOfLinkUri)) {
              _tmpLinkUri = null;
            } else {
              _tmpLinkUri = _cursor.getString(_cursorIndexOfLinkUri);
            }
            final String _tmpContentUri;
            if (_cursor.isNull(_cursorIndexOfContentUri)) {
              _tmpContentUri = null;
            } else {
              _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
            }
            final String _tmpSubmitContentModel;
            if (_cursor.isNull(_cursorIndexOfSubmitContentModel)) {
              _tmpSubmitContentModel = null;
            } else {
              _tmpSubmitContentModel = _cursor.getString(_cursorIndexOfSubmitContentModel);
            }
            final SubmitContentModel _tmpSubmitContentModel_1;
            // The JSON text, which may be null, goes straight to the converter, so the converter's
            // result for null becomes the job's model.
            _tmpSubmitContentModel_1 = converter.fromJson(_tmpSubmitContentModel);
            // The constructor takes model, linkUri, contentUri, tag, jobType. Swapping two of the
            // string arguments would still compile but would mix up the fields.
            _item = new UploadContentJobModel(_tmpSubmitContentModel_1,_tmpLinkUri,_tmpContentUri,_tmpTag,_tmpJobType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UploadContentJobModel getByTag(final String tag) {
    // LIMIT 1 with moveToFirst returns at most one job, and no match yields null. A null tag binds
    // NULL and therefore always yields null.
    final String _sql = "SELECT * FROM jobs WHERE tag =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfJobType = CursorUtil.getColumnIndexOrThrow(_cursor, "jobType");
      final int _cursorIndexOfLinkUri = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUri");
      final int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUri");
      final int _cursorIndexOfSubmitContentModel = CursorUtil.getColumnIndexOrThrow(_cursor, "submitContentModel");
      final UploadContentJobModel _result;
      if (_cursor.moveToFirst()) {
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final String _tmpJobType;
        if (_cursor.isNull(_cursorIndexOfJobType)) {
          _tmpJobType = null;
        } else {
          _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        }
        final String _tmpLinkUri;
        if (_cursor.isNull(_cursorIndexOfLinkUri)) {
          _tmpLinkUri = null;
        } else {
          _tmpLinkUri = _cursor.getString(_cursorIndexOfLinkUri);
        }
        final String _tmpContentUri;
        if (_cursor.isNull(_cursorIndexOfContentUri)) {
          _tmpContentUri = null;
        } else {
          _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
        }
        final String _tmpSubmitContentModel;
        if (_cursor.isNull(_cursorIndexOfSubmitContentModel)) {
          _tmpSubmitContentModel = null;
        } else {
          _tmpSubmitContentModel = _cursor.getString(_cursorIndexOfSubmitContentModel);
        }
        final SubmitContentModel _tmpSubmitContentModel_1;
        _tmpSubmitContentModel_1 = converter.fromJson(_tmpSubmitContentModel);
        _result = new UploadContentJobModel(_tmpSubmitContentModel_1,_tmpLinkUri,_tmpContentUri,_tmpTag,_tmpJobType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This query runs only once, so it is released right after its cursor closes, unlike the one
      // kept by observeAll.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByTag(final String tag) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAdapter_1.acquire();
    int _argIndex = 1;
    // A null tag binds NULL, which matches no row, so nothing is deleted.
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tag);
    }
    // The tag is bound before the transaction opens. The release follows endTransaction in
    // finally, so it happens even when the delete throws.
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
  public void insertVarargs(final UploadContentJobModel... jobs) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Varargs form of insertAll using the same upsert adapter, so a repeated tag replaces the
      // stored job.
      this.insertAdapter.insert(jobs);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
