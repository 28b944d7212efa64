/*
 * Stores and reads ProfileRecord rows in the profileNew table of a Room database. The nested
 * ProfileDetails is spread over prof_-prefixed columns, and list and object fields become JSON
 * text through one shared JsonConverter. Writes go through adapters built once in the constructor.
 * The insert methods use an INSERT OR REPLACE adapter and the delete methods a DELETE-by-id
 * adapter, and each write method runs inside its own transaction. Reads select one row by id and
 * rebuild the record, either as LiveData that re-queries when profileNew changes or as a Maybe
 * that queries on subscription. The insert column order, the bind indices and the column names
 * read back must all agree.
 */
package app.assistant2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.converters.JsonConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import model.ProfileDetails;
import model.ProfileRecord;

import io.reactivex.rxjava3.core.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao implements ItemCache {
  // Database that every write and query runs against. The adapters and both read callables use
  // this same instance for transactions, statements and invalidation tracking.
  public final RoomDatabase __db;

  // Writes whole ProfileRecord rows with INSERT OR REPLACE. insert, insertAll and insertVarargs
  // all go through it, so a record that clashes with a uniqueness constraint overwrites the stored
  // row instead of failing.
  public final EntityInsertionAdapter<ProfileRecord> __insertionAdapterOfProfileRecord;

  // Deletes rows matched by the record's id alone. Both deleteVarargs and deleteAll use it, and no
  // other field of the record takes part in the match.
  public final EntityDeletionOrUpdateAdapter<ProfileRecord> __deletionAdapterOfProfileRecord;

  // Converter shared by every bind and read path. JSON written for groups, action, avatar info,
  // publishing configuration and profile fields is read back by the matching json-to methods of
  // this same instance.
  public final JsonConverter __jsonConverter = new JsonConverter();

  // Builds the write adapters once against the given database. Their SQL strings and bind code are
  // reused for every write call, so the column lists and bind indices must stay in step with the
  // profileNew columns the readers look up.
  public ProfileDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileRecord = new EntityInsertionAdapter<ProfileRecord>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders in the column order listed here, filled by position in bind below.
        // Adding or reordering a column means changing this list and every index in bind together.
        // With OR REPLACE, an existing row that conflicts is removed and the new one written.
        return "INSERT OR REPLACE INTO `profileNew` (`id`,`groups`,`action`,`prof_id`,`prof_userAvatarInfo`,`prof_name`,`prof_pronouns`,`prof_statusMessage`,`prof_privateProfile`,`prof_publishingConfiguration`,`prof_profileFields`,`prof_role`,`prof_federatedIdentifier`,`prof_hasFallbackNameValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRecord value) {
        // Android's bindString rejects null, so each nullable value chooses between bindNull and
        // bindString. A record with a null id is therefore stored with NULL in the id column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Groups are stored as one JSON text column. If the converter returns null the column
        // becomes NULL, and reading it back passes that null to jsonToItemList.
        final String _tmp = __jsonConverter.itemListToJson(value.getGroups());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The action object is serialized the same way into the action column, position 3.
        final String _tmp_1 = __jsonConverter.requestToJson(value.getAction());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // The nested profile has no table of its own. Its eleven fields occupy positions 4 to 14
        // in the prof_ columns, and the readers rebuild the object from exactly those columns.
        final ProfileDetails _tmpProfile = value.getProfile();
        if (_tmpProfile != null) {
          if (_tmpProfile.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProfile.getId());
          }
          final String _tmp_2 = __jsonConverter.avatarInfoToJson(_tmpProfile.getUserAvatarInfo());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
          if (_tmpProfile.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProfile.getName());
          }
          if (_tmpProfile.getPronouns() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpProfile.getPronouns());
          }
          if (_tmpProfile.getStatusMessage() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProfile.getStatusMessage());
          }
          // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers turn a
          // nonzero value back into true. Because a present profile always writes a number here,
          // its row never has every prof_ column NULL.
          final int _tmp_3 = _tmpProfile.isPrivateProfile() ? 1 : 0;
          stmt.bindLong(9, _tmp_3);
          final String _tmp_4 = __jsonConverter.publishingConfigurationToJson(_tmpProfile.getPublishingConfiguration());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          // Profile fields are kept as a JSON list in one column and decoded by jsonToModelList on
          // read.
          final String _tmp_5 = __jsonConverter.modelListToJson(_tmpProfile.getProfileFields());
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_5);
          }
          if (_tmpProfile.getRole() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProfile.getRole());
          }
          if (_tmpProfile.getFederatedIdentifier() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProfile.getFederatedIdentifier());
          }
          // The fallback-name flag uses the same 1/0 encoding and goes in the last placeholder,
          // 14.
          final int _tmp_6 = _tmpProfile.hasFallbackNameValue() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
        } else {
          // A missing profile is stored as NULL in all eleven prof_ columns, the exact pattern the
          // readers treat as no profile. A record saved with profile null therefore reads back
          // with profile null. A present profile whose text fields are all null still reads back
          // as an object, because positions 9 and 14 hold 0 or 1.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    new EntityInsertionAdapter<ProfileRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `profileNew` (`id`,`groups`,`action`,`prof_id`,`prof_userAvatarInfo`,`prof_name`,`prof_pronouns`,`prof_statusMessage`,`prof_privateProfile`,`prof_publishingConfiguration`,`prof_profileFields`,`prof_role`,`prof_federatedIdentifier`,`prof_hasFallbackNameValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp = __jsonConverter.itemListToJson(value.getGroups());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __jsonConverter.requestToJson(value.getAction());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final ProfileDetails _tmpProfile = value.getProfile();
        if (_tmpProfile != null) {
          if (_tmpProfile.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProfile.getId());
          }
          final String _tmp_2 = __jsonConverter.avatarInfoToJson(_tmpProfile.getUserAvatarInfo());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
          if (_tmpProfile.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProfile.getName());
          }
          if (_tmpProfile.getPronouns() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpProfile.getPronouns());
          }
          if (_tmpProfile.getStatusMessage() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProfile.getStatusMessage());
          }
          final int _tmp_3 = _tmpProfile.isPrivateProfile() ? 1 : 0;
          stmt.bindLong(9, _tmp_3);
          final String _tmp_4 = __jsonConverter.publishingConfigurationToJson(_tmpProfile.getPublishingConfiguration());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          final String _tmp_5 = __jsonConverter.modelListToJson(_tmpProfile.getProfileFields());
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_5);
          }
          if (_tmpProfile.getRole() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProfile.getRole());
          }
          if (_tmpProfile.getFederatedIdentifier() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProfile.getFederatedIdentifier());
          }
          final int _tmp_6 = _tmpProfile.hasFallbackNameValue() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    // Delete adapter keyed on id alone. handleMultiple runs this statement once for each record
    // passed in.
    this.__deletionAdapterOfProfileRecord = new EntityDeletionOrUpdateAdapter<ProfileRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `profileNew` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRecord value) {
        // A null id binds NULL. Since id = NULL is never true in SQL, deleting such a record
        // removes no rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ProfileRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `profileNew` SET `id` = ?,`groups` = ?,`action` = ?,`prof_id` = ?,`prof_userAvatarInfo` = ?,`prof_name` = ?,`prof_pronouns` = ?,`prof_statusMessage` = ?,`prof_privateProfile` = ?,`prof_publishingConfiguration` = ?,`prof_profileFields` = ?,`prof_role` = ?,`prof_federatedIdentifier` = ?,`prof_hasFallbackNameValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp = __jsonConverter.itemListToJson(value.getGroups());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __jsonConverter.requestToJson(value.getAction());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final ProfileDetails _tmpProfile = value.getProfile();
        if (_tmpProfile != null) {
          if (_tmpProfile.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProfile.getId());
          }
          final String _tmp_2 = __jsonConverter.avatarInfoToJson(_tmpProfile.getUserAvatarInfo());
          if (_tmp_2 == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmp_2);
          }
          if (_tmpProfile.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProfile.getName());
          }
          if (_tmpProfile.getPronouns() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpProfile.getPronouns());
          }
          if (_tmpProfile.getStatusMessage() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProfile.getStatusMessage());
          }
          final int _tmp_3 = _tmpProfile.isPrivateProfile() ? 1 : 0;
          stmt.bindLong(9, _tmp_3);
          final String _tmp_4 = __jsonConverter.publishingConfigurationToJson(_tmpProfile.getPublishingConfiguration());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmp_4);
          }
          final String _tmp_5 = __jsonConverter.modelListToJson(_tmpProfile.getProfileFields());
          if (_tmp_5 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_5);
          }
          if (_tmpProfile.getRole() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProfile.getRole());
          }
          if (_tmpProfile.getFederatedIdentifier() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProfile.getFederatedIdentifier());
          }
          final int _tmp_6 = _tmpProfile.hasFallbackNameValue() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
      }
    };
  }

  // Inserts or replaces one record inside its own transaction and returns the row id that
  // insertAndReturnId reports for the written row.
  @Override
  public long insert(final ProfileRecord obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProfileRecord.insertAndReturnId(obj);
      // Marking success before endTransaction is what commits. If insertAndReturnId throws, this
      // line is skipped and endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list inside one transaction. If any element fails, the exception propagates
  // and none of the list's rows are committed. An empty list simply commits an empty transaction.
  @Override
  public void insertAll(final List<ProfileRecord> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its statement once for each element while the transaction stays open.
      __insertionAdapterOfProfileRecord.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given record by id in one transaction. Records whose id matches no row are passed
  // over without error, and a failure part way through rolls back the earlier deletes as well.
  @Override
  public void deleteVarargs(final ProfileRecord... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProfileRecord.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of deleteVarargs. It reaches the same delete adapter, so rows are matched by id
  // only.
  @Override
  public void deleteAll(final List<ProfileRecord> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProfileRecord.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of insertAll. All given records are inserted or replaced together in one
  // transaction, and a failure rolls back every one of them.
  @Override
  public void insertVarargs(final ProfileRecord... profiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileRecord.insert(profiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData that runs the id lookup when observed and again each time Room's invalidation
  // tracker reports a write to profileNew. It emits the rebuilt record, or null when no row has
  // that id.
  @Override
  public LiveData<ProfileRecord> observeItem(final String profileId) {
    final String _sql = "SELECT * FROM profileNew WHERE id = ?";
    // The statement takes one argument and comes from Room's shared pool. It stays bound to
    // profileId for as long as the LiveData may re-query, so it is released only in finalize
    // below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null profileId binds NULL, which matches no row, so the LiveData then always yields null.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    // The table-name array decides which writes trigger a re-query. The false argument means the
    // callable does not run in a transaction. Inserts and deletes through this class's methods
    // touch profileNew, so they refresh observers once they commit.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profileNew"}, false, new Callable<ProfileRecord>() {
      @Override
      public ProfileRecord call() throws Exception {
        // Runs the shared statement. The cursor is closed in the finally block even when a column
        // lookup or a JSON conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * returns columns in table order, so each position is looked up by name. A
          // missing column throws instead of silently reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfProfId = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_id");
          final int _cursorIndexOfProfUserAvatarInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_userAvatarInfo");
          final int _cursorIndexOfProfName = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_name");
          final int _cursorIndexOfProfPronouns = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_pronouns");
          final int _cursorIndexOfProfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_statusMessage");
          final int _cursorIndexOfProfPrivateProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_privateProfile");
          final int _cursorIndexOfProfPublishingConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_publishingConfiguration");
          final int _cursorIndexOfProfProfileFields = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_profileFields");
          final int _cursorIndexOfProfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_role");
          final int _cursorIndexOfProfFederatedIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_federatedIdentifier");
          final int _cursorIndexOfProfHasFallbackNameValue = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_hasFallbackNameValue");
          final ProfileRecord _result;
          // Only the first row is read. When no row matches, the result stays null.
          if (_cursor.moveToFirst()) {
            final ProfileDetails _tmpProfile;
            // The profile is null only when all eleven prof_ columns are NULL, the pattern the
            // insert adapter writes for a missing profile. A row saved with profile null takes
            // this branch. A row with prof_privateProfile 0 takes the else branch even if every
            // other prof_ column is NULL.
            if (_cursor.isNull(_cursorIndexOfProfId) && _cursor.isNull(_cursorIndexOfProfUserAvatarInfo) && _cursor.isNull(_cursorIndexOfProfName) && _cursor.isNull(_cursorIndexOfProfPronouns) && _cursor.isNull(_cursorIndexOfProfStatusMessage) && _cursor.isNull(_cursorIndexOfProfPrivateProfile) && _cursor.isNull(_cursorIndexOfProfPublishingConfiguration) && _cursor.isNull(_cursorIndexOfProfProfileFields) && _cursor.isNull(_cursorIndexOfProfRole) && _cursor.isNull(_cursorIndexOfProfFederatedIdentifier) && _cursor.isNull(_cursorIndexOfProfHasFallbackNameValue)) {
              _tmpProfile = null;
            } else {
              _tmpProfile = new ProfileDetails();
              if (_cursor.isNull(_cursorIndexOfProfId)) {
                _tmpProfile.setId(null);
              } else {
                _tmpProfile.setId(_cursor.getString(_cursorIndexOfProfId));
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfProfUserAvatarInfo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfProfUserAvatarInfo);
              }
              // Avatar info, publishing configuration and profile fields are decoded from JSON
              // text. A NULL column passes null into the converter.
              _tmpProfile.setUserAvatarInfo(__jsonConverter.jsonToAvatarInfo(_tmp));
              if (_cursor.isNull(_cursorIndexOfProfName)) {
                _tmpProfile.setName(null);
              } else {
                _tmpProfile.setName(_cursor.getString(_cursorIndexOfProfName));
              }
              if (_cursor.isNull(_cursorIndexOfProfPronouns)) {
                _tmpProfile.setPronouns(null);
              } else {
                _tmpProfile.setPronouns(_cursor.getString(_cursorIndexOfProfPronouns));
              }
              if (_cursor.isNull(_cursorIndexOfProfStatusMessage)) {
                _tmpProfile.setStatusMessage(null);
              } else {
                _tmpProfile.setStatusMessage(_cursor.getString(_cursorIndexOfProfStatusMessage));
              }
              final boolean _tmpIsPrivateProfile;
              final int _tmp_1;
              // A stored 1 becomes true and 0 becomes false, and any other nonzero value also
              // reads as true.
              _tmp_1 = _cursor.getInt(_cursorIndexOfProfPrivateProfile);
              _tmpIsPrivateProfile = _tmp_1 != 0;
              _tmpProfile.setPrivateProfile(_tmpIsPrivateProfile);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfProfPublishingConfiguration)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfProfPublishingConfiguration);
              }
              _tmpProfile.setPublishingConfiguration(__jsonConverter.jsonToPublishingConfiguration(_tmp_2));
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfProfProfileFields)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfProfProfileFields);
              }
              _tmpProfile.setProfileFields(__jsonConverter.jsonToModelList(_tmp_3));
              if (_cursor.isNull(_cursorIndexOfProfRole)) {
                _tmpProfile.setRole(null);
              } else {
                _tmpProfile.setRole(_cursor.getString(_cursorIndexOfProfRole));
              }
              if (_cursor.isNull(_cursorIndexOfProfFederatedIdentifier)) {
                _tmpProfile.setFederatedIdentifier(null);
              } else {
                _tmpProfile.setFederatedIdentifier(_cursor.getString(_cursorIndexOfProfFederatedIdentifier));
              }
              final boolean _tmpHasFallbackNameValue;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfProfHasFallbackNameValue);
              _tmpHasFallbackNameValue = _tmp_4 != 0;
              _tmpProfile.setHasFallbackNameValue(_tmpHasFallbackNameValue);
            }
            // The outer record is built whenever a row exists, whether or not a profile was found.
            // Groups and action are decoded by the same converter that wrote them.
            _result = new ProfileRecord();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfGroups)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfGroups);
            }
            _result.setGroups(__jsonConverter.jsonToItemList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAction);
            }
            _result.setAction(__jsonConverter.jsonToRequest(_tmp_6));
            // The profile is set last and may be null from the all-NULL check above.
            _result.setProfile(_tmpProfile);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing here frees the cursor after every run. The statement itself is kept for the
          // next re-query.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is garbage collected, because the LiveData
      // may re-run the query at any time before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Maybe that runs the same lookup and mapping as observeItem, but once per
  // subscription on the subscribing thread, and without watching the table. When no row has the id
  // the callable returns null, and Maybe.fromCallable turns that into completion with no value.
  @Override
  public Maybe<ProfileRecord> flowItem(final String profileId) {
    final String _sql = "SELECT * FROM profileNew WHERE id = ?";
    // The argument is bound now, when flowItem is called, and every subscription reuses that bound
    // statement. It goes back to Room's pool only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null profileId binds NULL, so every subscription completes empty.
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileId);
    }
    return Maybe.fromCallable(new Callable<ProfileRecord>() {
      @Override
      public ProfileRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfProfId = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_id");
          final int _cursorIndexOfProfUserAvatarInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_userAvatarInfo");
          final int _cursorIndexOfProfName = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_name");
          final int _cursorIndexOfProfPronouns = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_pronouns");
          final int _cursorIndexOfProfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_statusMessage");
          final int _cursorIndexOfProfPrivateProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_privateProfile");
          final int _cursorIndexOfProfPublishingConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_publishingConfiguration");
          final int _cursorIndexOfProfProfileFields = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_profileFields");
          final int _cursorIndexOfProfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_role");
          final int _cursorIndexOfProfFederatedIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_federatedIdentifier");
          final int _cursorIndexOfProfHasFallbackNameValue = CursorUtil.getColumnIndexOrThrow(_cursor, "prof_hasFallbackNameValue");
          final ProfileRecord _result;
          if (_cursor.moveToFirst()) {
            final ProfileDetails _tmpProfile;
            // The same all-NULL rule as in observeItem decides whether the nested profile exists.
            if (_cursor.isNull(_cursorIndexOfProfId) && _cursor.isNull(_cursorIndexOfProfUserAvatarInfo) && _cursor.isNull(_cursorIndexOfProfName) && _cursor.isNull(_cursorIndexOfProfPronouns) && _cursor.isNull(_cursorIndexOfProfStatusMessage) && _cursor.isNull(_cursorIndexOfProfPrivateProfile) && _cursor.isNull(_cursorIndexOfProfPublishingConfiguration) && _cursor.isNull(_cursorIndexOfProfProfileFields) && _cursor.isNull(_cursorIndexOfProfRole) && _cursor.isNull(_cursorIndexOfProfFederatedIdentifier) && _cursor.isNull(_cursorIndexOfProfHasFallbackNameValue)) {
              _tmpProfile = null;
            } else {
              _tmpProfile = new ProfileDetails();
              if (_cursor.isNull(_cursorIndexOfProfId)) {
                _tmpProfile.setId(null);
              } else {
                _tmpProfile.setId(_cursor.getString(_cursorIndexOfProfId));
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfProfUserAvatarInfo)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfProfUserAvatarInfo);
              }
              _tmpProfile.setUserAvatarInfo(__jsonConverter.jsonToAvatarInfo(_tmp));
              if (_cursor.isNull(_cursorIndexOfProfName)) {
                _tmpProfile.setName(null);
              } else {
                _tmpProfile.setName(_cursor.getString(_cursorIndexOfProfName));
              }
              if (_cursor.isNull(_cursorIndexOfProfPronouns)) {
                _tmpProfile.setPronouns(null);
              } else {
                _tmpProfile.setPronouns(_cursor.getString(_cursorIndexOfProfPronouns));
              }
              if (_cursor.isNull(_cursorIndexOfProfStatusMessage)) {
                _tmpProfile.setStatusMessage(null);
              } else {
                _tmpProfile.setStatusMessage(_cursor.getString(_cursorIndexOfProfStatusMessage));
              }
              final boolean _tmpIsPrivateProfile;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfProfPrivateProfile);
              _tmpIsPrivateProfile = _tmp_1 != 0;
              _tmpProfile.setPrivateProfile(_tmpIsPrivateProfile);
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfProfPublishingConfiguration)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfProfPublishingConfiguration);
              }
              _tmpProfile.setPublishingConfiguration(__jsonConverter.jsonToPublishingConfiguration(_tmp_2));
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfProfProfileFields)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfProfProfileFields);
              }
              _tmpProfile.setProfileFields(__jsonConverter.jsonToModelList(_tmp_3));
              if (_cursor.isNull(_cursorIndexOfProfRole)) {
                _tmpProfile.setRole(null);
              } else {
                _tmpProfile.setRole(_cursor.getString(_cursorIndexOfProfRole));
              }
              if (_cursor.isNull(_cursorIndexOfProfFederatedIdentifier)) {
                _tmpProfile.setFederatedIdentifier(null);
              } else {
                _tmpProfile.setFederatedIdentifier(_cursor.getString(_cursorIndexOfProfFederatedIdentifier));
              }
              final boolean _tmpHasFallbackNameValue;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfProfHasFallbackNameValue);
              _tmpHasFallbackNameValue = _tmp_4 != 0;
              _tmpProfile.setHasFallbackNameValue(_tmpHasFallbackNameValue);
            }
            _result = new ProfileRecord();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfGroups)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfGroups);
            }
            _result.setGroups(__jsonConverter.jsonToItemList(_tmp_5));
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAction);
            }
            _result.setAction(__jsonConverter.jsonToRequest(_tmp_6));
            _result.setProfile(_tmpProfile);
          } else {
            // A null result here makes the Maybe complete empty instead of emitting a record.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only at garbage collection, because any number of
      // subscriptions may run the callable before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns Collections.emptyList(), which is shared and immutable, so callers must not add to it.
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
