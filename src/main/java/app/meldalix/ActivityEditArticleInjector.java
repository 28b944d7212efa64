/*
 * Fills the edit-article activity's job-manager handler field. The constructor and create only
 * store a Provider. injectMembers asks that Provider for a handler on each call and passes it to
 * the static setter, which assigns the field.
 */
package app.meldalix;

import javax.inject.Provider;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import jobqueue.ApiJobManagerHandler;

@DaggerGenerated
@QualifierMetadata
public final class ActivityEditArticleInjector implements MembersInjector<ActivityEditArticle> {
  /**
   * Read only inside injectMembers, so creating this injector resolves nothing.
   */
  private final Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public ActivityEditArticleInjector(Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  public static MembersInjector<ActivityEditArticle> create(Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    return new ActivityEditArticleInjector(mApiJobManagerHandlerProvider);
  }

  @Override
  public void injectMembers(ActivityEditArticle instance) {
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.ActivityEditArticle.mApiJobManagerHandler")
  public static void injectMApiJobManagerHandler(ActivityEditArticle instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    // Plain assignment with no null check, replacing any handler already set.
    instance.apiJobManagerHandler = mApiJobManagerHandler;
  }
}
