/*
 * Holds two static setters that each store one dependency, a CacheManager or a FeedRepositoryImpl,
 * directly into a NoteActivity field with no null check. injectMembers itself assigns nothing.
 */
package note;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.note.NoteActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import feed3.FeedRepositoryImpl;

/**
 * An empty QualifierMetadata means none of the injected fields carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class NoteActivityMembersInjector implements MembersInjector<NoteActivity> {
	@InjectedFieldSignature("com.weldatra.advodroid.note.NoteActivity.mCacheManager")
	public static void injectMCacheManager(NoteActivity instance, CacheManager mCacheManager) {
		instance.cacheManager = mCacheManager;
	}

	@InjectedFieldSignature("com.weldatra.advodroid.note.NoteActivity.mFeedRepository")
	public static void injectMFeedRepository(NoteActivity instance,
			FeedRepositoryImpl mFeedRepository) {
		instance.mFeedRepository = mFeedRepository;
	}

	@Override
	public void injectMembers(NoteActivity instance) {
		// Fields are set through the static inject methods above.
	}
}
