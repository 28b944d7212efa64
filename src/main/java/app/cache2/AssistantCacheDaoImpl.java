package app.cache2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c4.m0_2;
import c4.q_2;
import c4.r_2;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;

import app.converters.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AssistantCacheDaoImpl extends AssistantMessageSyncer {
  public final RoomDatabase __db;

  public final r_2<CachedAssistantMessage> __insertionAdapterOfCachedAssistantMessage;

  public final q_2<CachedAssistantMessage> __updateAdapterOfCachedAssistantMessage;

  public final m0_2 __preparedStmtOfDeleteCachedList;

  public final m0_2 __preparedStmtOfClearList;

  public final JsonConverter __assistantCacheConverter = new JsonConverter();

  public AssistantCacheDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedAssistantMessage = new r_2<CachedAssistantMessage>(__db) {
      public String d() {
        return "INSERT OR REPLACE INTO `assistant_cache` (`_id`,`list_type`,`cached_data`) VALUES (?,?,?)";
      }

      @Override
      public void g(h4.k_2 stmt, CachedAssistantMessage value) {
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
        if (value.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListType());
        }
        final String _tmp;
        _tmp = __assistantCacheConverter.assistantMessageToJson(value.getCachedData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Built but not kept.
    new r_2<CachedAssistantMessage>(__db) {
      public String d() {
        return "INSERT OR IGNORE INTO `assistant_cache` (`_id`,`list_type`,`cached_data`) VALUES (?,?,?)";
      }

      @Override
      public void g(h4.k_2 stmt, CachedAssistantMessage value) {
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
        if (value.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListType());
        }
        final String _tmp;
        _tmp = __assistantCacheConverter.assistantMessageToJson(value.getCachedData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    new q_2<CachedAssistantMessage>(__db) {
      public String d() {
        return "DELETE FROM `assistant_cache` WHERE `_id` = ?";
      }

      @Override
      public void g(h4.k_2 stmt, CachedAssistantMessage value) {
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
      }
    };
    this.__updateAdapterOfCachedAssistantMessage = new q_2<CachedAssistantMessage>(__db) {
      public String d() {
        return "UPDATE OR ABORT `assistant_cache` SET `_id` = ?,`list_type` = ?,`cached_data` = ? WHERE `_id` = ?";
      }

      @Override
      public void g(h4.k_2 stmt, CachedAssistantMessage value) {
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
        if (value.getListType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListType());
        }
        final String _tmp;
        _tmp = __assistantCacheConverter.assistantMessageToJson(value.getCachedData());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getObjectIdentifier());
        }
      }
    };
    this.__preparedStmtOfDeleteCachedList = new m0_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM assistant_cache WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearList = new m0_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM assistant_cache WHERE list_type = ?";
        return _query;
      }
    };
    // Built but not kept.
    new m0_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM assistant_cache";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<CachedAssistantMessage> item) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfCachedAssistantMessage.h(item);
      __db.E();
    } finally {
      __db.k();
    }
  }

  @Override
  public void deleteCachedList(final String id) {
    __db.d();
    h4.k_2 _stmt = __preparedStmtOfDeleteCachedList.a();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.k();
      __preparedStmtOfDeleteCachedList.f(_stmt);
    }
  }

  @Override
  public z3.l_2<AssistantMessageApiModel> fetchMessage(final String listName) {
    final String _sql = "SELECT cached_data FROM assistant_cache WHERE list_type = ?";
    final c4.j0_2 _statement = c4.j0_2.s(_sql, 1);
    int _argIndex = 1;
    if (listName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listName);
    }
    return new e4.a_2<AssistantMessageApiModel>(__db, _statement, false, true, "assistant_cache") {
      @Override
      public List<AssistantMessageApiModel> q(Cursor cursor) {
        final List<AssistantMessageApiModel> _result = new ArrayList<AssistantMessageApiModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final AssistantMessageApiModel _item;
          final String _tmp;
          if (cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(0);
          }
          _item = __assistantCacheConverter.jsonToAssistantMessage(_tmp);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void updateItems(final List<CachedAssistantMessage> entities, final boolean reset,
      final String listType) {
    __db.e();
    try {
      super.updateItems(entities, reset, listType);
      __db.E();
    } finally {
      __db.k();
    }
  }

  @Override
  public void clearList(final String listType) {
    __db.d();
    h4.k_2 _stmt = __preparedStmtOfClearList.a();
    int _argIndex = 1;
    if (listType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listType);
    }
    __db.e();
    try {
      _stmt.executeUpdateDelete();
      __db.E();
    } finally {
      __db.k();
      __preparedStmtOfClearList.f(_stmt);
    }
  }

  @Override
  public void update(final CachedAssistantMessage... item) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfCachedAssistantMessage.i(item);
      __db.E();
    } finally {
      __db.k();
    }
  }
}
