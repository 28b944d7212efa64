/*
 * Hilt module that creates the app's singleton Room databases and binds repository implementations
 * to the interfaces the rest of the app injects. When the main database is first requested, its
 * file is encrypted or decrypted with SQLCipher. A persisted "decrypt_database" flag in
 * SessionStore steers that choice, and this method itself rewrites the flag when a conversion
 * fails. The other providers return an in-memory cache database, a shared CompositeDisposable and
 * a receiver. The rest hand an injected implementation back as its interface, so each interface
 * resolves to one shared instance.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import app.converters.DatabaseMigrations;
import app.channel2.SolsaRelRepository;
import app.channel2.SolsaRelRepositoryImpl;
import app.core.SessionStore;
import app.di.login.ProgramRepositoryImpl;
import app.di.login.ProgramsRepository;
import app.restrictions.AppRestrictionsReceiver;
import assistant.AssistantRepository;
import assistant.AssistantRepositoryImpl;
import crypto.DatabaseEncryptor;
import crypto.PassphraseProvider;
import feed3.FeedActions;
import feed3.FeedRepository;
import feed3.FeedRepositoryImpl;
import uploadcontent.JobRepository;
import uploadcontent.UploadContentRepositoryImpl;
import media.MediaRepository;
import media.MediaRepositoryImpl;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

@Module
@InstallIn(SingletonComponent.class)
public class DatabaseModule {

    /**
     * @param context injects application context
     * @return ApplicationDatabase
     * Provides instance ApplicationDatabase
     */
    @Provides
    @Singleton
    public ApplicationDataBase provideApplicationDatabase(@ApplicationContext Context context) {

        // A failed conversion below rewrites this flag so that later launches stop retrying it: a
        // failed encrypt sets it to true, and a failed decrypt sets it to false.
        boolean decryptDatabase = SessionStore.getBoolean("decrypt_database");
        // Stays null whenever the file should be opened as plain SQLite; a non-null factory makes
        // Room open it through SQLCipher with the passphrase.
        SupportFactory supportFactory = null;
        RoomDatabase.Builder<ApplicationDataBase> builder = Room.databaseBuilder(context, com.weldatra.advodroid.dataprovider.ApplicationDataBase.class, "room.db");

        // The known upgrades from schema 19 to 22 run step by step; any other version gap drops
        // and recreates the tables, losing their data.
        builder.addMigrations(
                DatabaseMigrations.Companion.getMIGRATION_19_20(),
                DatabaseMigrations.Companion.getMIGRATION_20_21(),
                DatabaseMigrations.Companion.getMIGRATION_21_22()
        ).fallbackToDestructiveMigration();
        // The same passphrase bytes are used to encrypt, decrypt and open the file, so all three
        // steps agree on the key.
        char[] passphrase = new PassphraseProvider().getPassphrase(context);
        // The state is read before build(), because encrypting or decrypting must finish before
        // Room opens the file with the matching helper factory.
        DatabaseEncryptor.State dbState = DatabaseEncryptor.getState(
                context, context.getDatabasePath("room.db")
        );


        // Encrypts a plain database unless decryption was requested; decrypts an encrypted one when it was
        if (!decryptDatabase && dbState != DatabaseEncryptor.State.ENCRYPTED) {
            try {
                DatabaseEncryptor.encrypt(
                        context,
                        context.getDatabasePath("room.db"),
                        SQLiteDatabase.getBytes(passphrase)
                );
                // The factory is set only after encrypt returns, so a failed encryption leaves
                // supportFactory null and the file is opened as plain.
                supportFactory = new SupportFactory(SQLiteDatabase.getBytes(passphrase));
            } catch (Exception e) {
                e.printStackTrace();
                // With the flag now true and the file not encrypted, no branch matches on later
                // launches, so the database stays plain.
                SessionStore.putBoolean("decrypt_database", true);
            }
        } else if (dbState == DatabaseEncryptor.State.ENCRYPTED && decryptDatabase) {
            try {
                // After a successful decrypt, supportFactory remains null and the now-plain file
                // is opened directly.
                DatabaseEncryptor.decrypt(
                        context,
                        context.getDatabasePath("room.db"),
                        SQLiteDatabase.getBytes(passphrase)
                );

            } catch (Exception e) {
                e.printStackTrace();
                // The file is still encrypted, so the flag returns to false and this launch opens
                // the file with the passphrase; the third branch does the same on later launches.
                SessionStore.putBoolean("decrypt_database", false);
                supportFactory = new SupportFactory(SQLiteDatabase.getBytes(passphrase));
            }
        } else if (!decryptDatabase && dbState == DatabaseEncryptor.State.ENCRYPTED) {
            // Already encrypted and no decryption requested, so only the key is needed to open it.
            // When the flag is true and the file is not encrypted, no branch runs and the plain
            // file is opened.
            SupportFactory factory = new SupportFactory(SQLiteDatabase.getBytes(passphrase));
            supportFactory = factory;
        }

        if (supportFactory != null)
            builder.openHelperFactory(supportFactory);

        return builder.build();
    }

    /**
     * @param context injects application context
     * @return CacheApplicationDataBase
     * Provides instance CacheApplicationDataBase
     */
    @Provides
    @Singleton
    public CacheApplicationDataBase provideCacheDatabase(@ApplicationContext Context context) {
        // An in-memory database has no file, so its contents last only as long as the process.
        return Room.inMemoryDatabaseBuilder(context, CacheApplicationDataBase.class).build();
    }

    /**
     * Provides a single shared instance
     */
    @Provides
    @Singleton
    public io.reactivex.rxjava3.disposables.CompositeDisposable provideSupportStore() {
        // Every injector receives this one CompositeDisposable, so disposing or clearing it
        // affects every subscription added to it across the app.
        return new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    /**
     * @return AppRestrictionsReceiver
     */
    @Provides
    @Singleton
    public AppRestrictionsReceiver provideMetricsTracker() {
        return new AppRestrictionsReceiver();
    }

    /**
     * Provides binding for the AssistantRepositoryImpl
     * to be used as AssistantRepository
     */
    @Provides
    @Singleton
    public AssistantRepository provideSessionStore(AssistantRepositoryImpl solsaRelStore) {
        // Returning the injected implementation binds it to the interface, and @Singleton makes
        // every AssistantRepository injection share one instance.
        return solsaRelStore;
    }

    /**
     * @param solsaRelRepository (SolsaRelRepositoryImpl)
     * @return SolsaRelRepository
     */
    @Provides
    @Singleton
    public SolsaRelRepository provideRepositoryBinding(
            SolsaRelRepositoryImpl
                    solsaRelRepository
    ) {
        return solsaRelRepository;
    }

    /**
     * @param syncManagerImpl
     * @return FeedRepository
     * Provides FeedRepositoryImpl as FeedRepository
     */
    @Provides
    @Singleton
    public FeedRepository provideSyncManager(FeedRepositoryImpl syncManagerImpl) {
        return syncManagerImpl;
    }

    /**
     * @param syncManager
     * @return FeedActions
     * Provides FeedRepository as FeedActions
     */
    @Provides
    @Singleton
    public FeedActions provideSyncBinding(FeedRepository syncManager) {

        // FeedActions is served by the same singleton FeedRepository object, so both injection
        // points share its state.
        return syncManager;
    }

    /**
     * @param feedDataRepositoryImpl
     * @return the profile and submissions repository (app.feed.data.FeedRepository)
     * Provides app.feed.data.FeedRepositoryImpl as app.feed.data.FeedRepository
     */
    @Provides
    @Singleton
    public app.feed.data.FeedRepository provideFeedDataRepository(
            app.feed.data.FeedRepositoryImpl feedDataRepositoryImpl) {
        // Fully qualified names keep this FeedRepository type apart from the feed3 one bound
        // above; each is bound separately as a singleton.
        return feedDataRepositoryImpl;
    }

    /**
     * @param assetStoreImpl
     * @return JobRepository
     */
    @Provides
    @Singleton
    public JobRepository provideAssetStore(UploadContentRepositoryImpl assetStoreImpl) {
        // JobRepository consumers receive the UploadContentRepositoryImpl instance.
        return assetStoreImpl;
    }

    /**
     * Provides MediaRepositoryImpl as MediaRepository
     *
     * @return MediaRepository
     */
    @Provides
    @Singleton
    public MediaRepository provideMediaStore(MediaRepositoryImpl deploymentStore) {
        return deploymentStore;
    }

    /**
     * Provides binding for the ProgramRepositoryImpl
     * to be used as ProgramsRepository
     */
    @Provides
    @Singleton
    public ProgramsRepository provideContentStore(ProgramRepositoryImpl contentStore) {
        // ProgramsRepository consumers share this ProgramRepositoryImpl instance.
        return contentStore;
    }

}
