/*
 * Supplies ApiJobManagerHandler by resolving an application-qualified Context and a JobTracker and
 * passing both to NetworkModule2.provideImageLoader. That method constructs the handler and
 * initialises it with those two values. The QualifierMetadata records the ApplicationContext
 * qualifier on the Context dependency.
 */
package app.di;

import android.content.Context;

import app.cache2.JobTracker;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class ImageLoaderFactory implements Factory<ApiJobManagerHandler> {
  private final NetworkModule2 module;

  private final Provider<Context> contextProvider;

  private final Provider<JobTracker> assetTrackerProvider;

  public ImageLoaderFactory(NetworkModule2 module, Provider<Context> contextProvider,
      Provider<JobTracker> assetTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.assetTrackerProvider = assetTrackerProvider;
  }

  @Override
  public ApiJobManagerHandler get() {
    // Context is resolved before JobTracker, and both are resolved before init runs inside the
    // module.
    return provideImageLoader(module, contextProvider.get(), assetTrackerProvider.get());
  }

  /**
   * The handler that reaches callers is whatever init returned. checkNotNullFromProvides throws a
   * NullPointerException if that is null.
   */
  public static ApiJobManagerHandler provideImageLoader(NetworkModule2 instance, Context context,
      JobTracker assetTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(context, assetTracker));
  }
}
