package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import c4.j0_2;
import c4.k0_2;
import c4.m0_2;
import c4.q_2;
import c4.r_2;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssistantActionsDao extends AssistantActionCache {
  public final RoomDatabase __db;

  public final r_2<AssistantActions> __insertionAdapterOfAssistantActions;

  public final m0_2 __preparedStmtOfDeleteByProgram;

  public AssistantActionsDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantActions = new r_2<AssistantActions>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `assistant_actions_redux` (`assistant_action`,`endpoint`,`method`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final h4.k_2 stmt, final AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
      }
    };
    new r_2<AssistantActions>(__db) {
      @Override
      public String d() {
        return "INSERT OR IGNORE INTO `assistant_actions_redux` (`assistant_action`,`endpoint`,`method`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final h4.k_2 stmt, final AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
      }
    };
    new q_2<AssistantActions>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `assistant_actions_redux` WHERE `_id` = ?";
      }

      @Override
      public void g(final h4.k_2 stmt, final AssistantActions value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    new q_2<AssistantActions>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `assistant_actions_redux` SET `assistant_action` = ?,`endpoint` = ?,`method` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void g(final h4.k_2 stmt, final AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByProgram = new m0_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM assistant_actions_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AssistantActions> assistantActions) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfAssistantActions.h(assistantActions);
      __db.E();
    } finally {
      __db.k();
    }
  }

  @Override
  public void deleteActions(final String programId) {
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
  public uk.p_2<AssistantActions> flowAction(final String action, final String programId) {
    final String _sql = "SELECT * FROM assistant_actions_redux WHERE assistant_action = ? AND programId = ? LIMIT 1";
    final j0_2 _statement = j0_2.s(_sql, 2);
    int _argIndex = 1;
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, action);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return k0_2.a(new Callable<AssistantActions>() {
      @Override
      public AssistantActions call() throws Exception {
        final Cursor _cursor = f4.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAction = f4.b_2.e(_cursor, "assistant_action");
          final int _cursorIndexOfEndpoint = f4.b_2.e(_cursor, "endpoint");
          final int _cursorIndexOfMethod = f4.b_2.e(_cursor, "method");
          final int _cursorIndexOfProgramId = f4.b_2.e(_cursor, "programId");
          final int _cursorIndexOfPrimaryKey = f4.b_2.e(_cursor, "_id");
          final AssistantActions _result;
          if (_cursor.moveToFirst()) {
            _result = new AssistantActions();
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _result.action = null;
            } else {
              _result.action = _cursor.getString(_cursorIndexOfAction);
            }
            if (_cursor.isNull(_cursorIndexOfEndpoint)) {
              _result.endpoint = null;
            } else {
              _result.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
            }
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _result.method = null;
            } else {
              _result.method = _cursor.getString(_cursorIndexOfMethod);
            }
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _result.programId = null;
            } else {
              _result.programId = _cursor.getString(_cursorIndexOfProgramId);
            }
            final String _tmpPrimaryKey;
            if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
              _tmpPrimaryKey = null;
            } else {
              _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            }
            _result.setPrimaryKey(_tmpPrimaryKey);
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
  public LiveData<List<AssistantActions>> observeActions() {
    final String _sql = "SELECT * FROM assistant_actions_redux";
    final j0_2 _statement = j0_2.s(_sql, 0);
    return __db.n().e(new String[] {"assistant_actions_redux"}, false, new Callable<List<AssistantActions>>() {
      @Override
      public List<AssistantActions> call() throws Exception {
        final Cursor _cursor = f4.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAction = f4.b_2.e(_cursor, "assistant_action");
          final int _cursorIndexOfEndpoint = f4.b_2.e(_cursor, "endpoint");
          final int _cursorIndexOfMethod = f4.b_2.e(_cursor, "method");
          final int _cursorIndexOfProgramId = f4.b_2.e(_cursor, "programId");
          final int _cursorIndexOfPrimaryKey = f4.b_2.e(_cursor, "_id");
          final List<AssistantActions> _result = new ArrayList<AssistantActions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantActions _item;
            _item = new AssistantActions();
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _item.action = null;
            } else {
              _item.action = _cursor.getString(_cursorIndexOfAction);
            }
            if (_cursor.isNull(_cursorIndexOfEndpoint)) {
              _item.endpoint = null;
            } else {
              _item.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
            }
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _item.method = null;
            } else {
              _item.method = _cursor.getString(_cursorIndexOfMethod);
            }
            if (_cursor.isNull(_cursorIndexOfProgramId)) {
              _item.programId = null;
            } else {
              _item.programId = _cursor.getString(_cursorIndexOfProgramId);
            }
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
        _statement.E();
      }
    });
  }

  @Override
  public void replaceActions(final List<? extends AssistantActions> assistantActions, final String programId) {
    // Runs the inherited implementation inside a single transaction.
    __db.e();
    try {
      super.replaceActions(assistantActions, programId);
      __db.E();
    } finally {
      __db.k();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
