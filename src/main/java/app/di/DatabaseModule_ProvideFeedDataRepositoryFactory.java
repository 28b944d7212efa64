package app.di;

import app.feed.data.FeedRepository;
import app.feed.data.FeedRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class DatabaseModule_ProvideFeedDataRepositoryFactory implements Factory<FeedRepository> {
  private final DatabaseModule module;

  private final Provider<FeedRepositoryImpl> feedDataRepositoryImplProvider;

  public DatabaseModule_ProvideFeedDataRepositoryFactory(DatabaseModule module,
      Provider<FeedRepositoryImpl> feedDataRepositoryImplProvider) {
    this.module = module;
    this.feedDataRepositoryImplProvider = feedDataRepositoryImplProvider;
  }

  @Override
  public FeedRepository get() {
    return provideFeedDataRepository(module, feedDataRepositoryImplProvider.get());
  }

  public static FeedRepository provideFeedDataRepository(DatabaseModule instance,
      FeedRepositoryImpl feedDataRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedDataRepository(feedDataRepositoryImpl));
  }
}
