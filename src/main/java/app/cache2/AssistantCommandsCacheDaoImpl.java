package app.cache2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import c4.m0_2;
import c4.q_2;
import c4.r_2;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import app.converters.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantCommandsCacheDaoImpl extends ButtonCache {
  public final RoomDatabase __db;

  public final r_2<CachedButton> __insertionAdapterOfCachedButton;

  public final m0_2 __preparedStmtOfDeleteAll;

  public final JsonConverter __buttonCacheConverter = new JsonConverter();

  public AssistantCommandsCacheDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedButton = new r_2<CachedButton>(__db) {
      public String d() {
        return "INSERT OR REPLACE INTO `assistant_commands_cache` (`id`,`_id`,`cached_commands_data`) VALUES (?,?,?)";
      }

      @Override
      public void g(h4.k_2 stmt, CachedButton value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = __buttonCacheConverter.apiButtonToJson(value.getModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Further adapters are built but not kept.
    new r_2<CachedButton>(__db) {
      public String d() {
        return "INSERT OR IGNORE INTO `assistant_commands_cache` (`id`,`_id`,`cached_commands_data`) VALUES (?,?,?)";
      }

      @Override
      public void g(h4.k_2 stmt, CachedButton value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = __buttonCacheConverter.apiButtonToJson(value.getModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    new q_2<CachedButton>(__db) {
      public String d() {
        return "DELETE FROM `assistant_commands_cache` WHERE `id` = ?";
      }

      @Override
      public void g(h4.k_2 stmt, CachedButton value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new q_2<CachedButton>(__db) {
      public String d() {
        return "UPDATE OR ABORT `assistant_commands_cache` SET `id` = ?,`_id` = ?,`cached_commands_data` = ? WHERE `id` = ?";
      }

      @Override
      public void g(h4.k_2 stmt, CachedButton value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = __buttonCacheConverter.apiButtonToJson(value.getModel());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new m0_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM assistant_commands_cache";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<CachedButton> items) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfCachedButton.h(items);
      __db.E();
    } finally {
      __db.k();
    }
  }

  @Override
  public LiveData<List<ApiButtonModel>> observeButtons() {
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache";
    final c4.j0_2 _statement = c4.j0_2.s(_sql, 0);
    return __db.n().e(new String[]{"assistant_commands_cache"}, false, new Callable<List<ApiButtonModel>>() {
      @Override
      public List<ApiButtonModel> call() {
        final Cursor _cursor = f4.c_2.b(__db, _statement, false, null);
        try {
          final List<ApiButtonModel> _result = new ArrayList<ApiButtonModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ApiButtonModel _item;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _item = __buttonCacheConverter.jsonToApiButtonModel(_tmp);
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
  public uk.p_2<ApiButtonModel> fetchButton(final String id) {
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache  WHERE id =?";
    final c4.j0_2 _statement = c4.j0_2.s(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return c4.k0_2.a(new Callable<ApiButtonModel>() {
      @Override
      public ApiButtonModel call() {
        final Cursor _cursor = f4.c_2.b(__db, _statement, false, null);
        try {
          final ApiButtonModel _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __buttonCacheConverter.jsonToApiButtonModel(_tmp);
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
  public void replaceAll(final List<CachedButton> items, final boolean isDeleted) {
    __db.e();
    try {
      super.replaceAll(items, isDeleted);
      __db.E();
    } finally {
      __db.k();
    }
  }

  @Override
  public void clear() {
    __db.d();
    h4.k_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.k();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }
}
