package com.weldatra.advodroid.dataprovider;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.assistant2.AssetButtonCache;
import app.assistant2.AssistantActionCache;
import app.assistant2.BaseFeedDao;
import app.assistant2.BootStrapCache;
import app.assistant2.DeeplinkRouteCache;
import app.assistant2.EmptyInboxCache;
import app.assistant2.FeatureFlagCache;
import app.assistant2.ItemCache;
import app.assistant2.ProgramCache;
import app.assistant2.SolsaRelDao;
import app.assistant2.StickerCache;
import app.assistant2.TlcCache;
import app.assistant2.UploadJobDao;
import app.assistant4.AssistantBootStrapEntry;
import app.dialog.TLCItemDataEntity;

import com.weldatra.advodroid.api.model.AssetButton;
import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.stickers.Sticker;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;
import com.weldatra.advodroid.model.FeatureFlag;
import com.weldatra.advodroid.model.ProgramData;
import com.weldatra.advodroid.model.UploadContentJobModel;

import io.reactivex.rxjava3.core.Completable;

import model.ProfileRecord;
import schedulers.IoScheduler;

/**
 * The app's Room database (room.db, schema version 22): profile, feed, channels, pending upload jobs,
 * assistant bootstrap/actions/deep links/empty inbox/TLC, poll button assets, stickers, programs and
 * feature flags. {@link ApplicationDataBase_Impl} implements it.
 */
@Database(
        entities = {
                ProfileRecord.class,
                Feed.class,
                SolsaRel.class,
                UploadContentJobModel.class,
                AssistantBootstrapEntity.class,
                AssistantBootStrapEntry.class,
                AssistantActions.class,
                AssistantDeeplinkRoute.class,
                AssetButton.class,
                Sticker.class,
                ProgramData.class,
                AssistantEmptyInboxAction.class,
                TLCItemDataEntity.class,
                FeatureFlag.class
        },
        version = 22,
        exportSchema = false
)
public abstract class ApplicationDataBase extends RoomDatabase {

    /** Tables whose rows belong to one program, with the column that holds the program id. */
    private static final String[][] PROGRAM_TABLES = {
            {"feed", "program_id"},
            {"sticker", "program_id"},
            {"assistant_bootstrap_redux", "programId"},
            {"assistant_actions_redux", "programId"},
            {"assistant_deeplinks_redux", "programId"},
            {"assistant_empty_inbox", "programId"},
    };

    public abstract BaseFeedDao getEntryDao();

    public abstract SolsaRelDao getMediaDao();

    public abstract UploadJobDao getAssistantActionDao();

    public abstract BootStrapCache getMetaDao();

    public abstract AssistantActionCache getBootstrapReduxDao();

    public abstract DeeplinkRouteCache getDeepLinkReduxDao();

    public abstract EmptyInboxCache getEmptyInboxReduxInterface();

    public abstract AssetButtonCache getPollButtonAssistantDao();

    public abstract StickerCache getStickerDao();

    public abstract ItemCache getProfileDao();

    public abstract ProgramCache getProgramDao();

    public abstract TlcCache getAssistantTLCDAO();

    public abstract FeatureFlagCache getFeatureFlagDao();

    /** Deletes the rows of every table on the I/O scheduler (session cleared, user logged out). */
    public void clearAllDataAsync() {
        Completable.fromAction(this::clearAllTables)
                .subscribeOn(IoScheduler.io())
                .subscribe();
    }

    /**
     * Deletes, on the I/O scheduler, the cached rows of the program {@code programId} (feed, stickers and the
     * assistant's bootstrap, actions, deep links and empty inbox), so that they are loaded again for it.
     */
    public void clearDataAsync(String programId) {
        Completable.fromAction(() -> clearProgramData(programId))
                .subscribeOn(IoScheduler.io())
                .subscribe();
    }

    private void clearProgramData(String programId) {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        runInTransaction(() -> {
            for (String[] table : PROGRAM_TABLES) {
                db.execSQL("DELETE FROM `" + table[0] + "` WHERE `" + table[1] + "` = ?", new Object[]{programId});
            }
        });
    }
}
