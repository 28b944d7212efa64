package app.meldalix;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import jobqueue.ApiJobManagerHandler;

@DaggerGenerated
@QualifierMetadata
public final class ActivityEditArticleInjector implements MembersInjector<ActivityEditArticle> {
  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.ActivityEditArticle.mApiJobManagerHandler")
  public static void injectMApiJobManagerHandler(ActivityEditArticle instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.apiJobManagerHandler = mApiJobManagerHandler;
  }
}
