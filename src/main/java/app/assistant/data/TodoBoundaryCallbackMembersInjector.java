package app.assistant.data;

import app.feed.data.FeedRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class TodoBoundaryCallbackMembersInjector implements MembersInjector<TodoBoundaryCallback> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  public TodoBoundaryCallbackMembersInjector(Provider<FeedRepository> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<TodoBoundaryCallback> create(Provider<FeedRepository> feedRepositoryProvider) {
    return new TodoBoundaryCallbackMembersInjector(feedRepositoryProvider);
  }

  @Override
  public void injectMembers(TodoBoundaryCallback instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  @InjectedFieldSignature("app.assistant.data.TodoBoundaryCallback.feedRepository")
  public static void injectFeedRepository(TodoBoundaryCallback instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }
}
