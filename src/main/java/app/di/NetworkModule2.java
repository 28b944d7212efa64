/*
 * Hilt module in the singleton component that builds the app's request services. Six of its
 * bindings take the same ServiceUrlProvider and construct one service around it. The seventh
 * builds the job manager handler from the application context and a JobTracker. Every method is
 * Singleton-scoped, so the component builds each service once per application and reuses it.
 */
package app.di;

import android.content.Context;

import api.ServiceUrlProvider;
import api.requests.AdminService;
import api.requests.AssistantService;
import api.requests.AuthRequests;
import api.requests.ContentRequests;
import api.requests.FeedRequests;
import api.requests.ProgramApi;
import api.requests.SubmitContentService;
import app.cache2.JobTracker;
import jobqueue.ApiJobManagerHandler;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class NetworkModule2 {

    /**
     * This provides singleton instance AssistantService
     *
     * @param provider service url provider
     * @return AssistantService
     */
    @Singleton
    @Provides
    public AssistantService provideRequestQueue(ServiceUrlProvider provider) {
        // The provider is passed into the constructor, so the service resolves its URLs from the
        // shared ServiceUrlProvider.
        return new AssistantService(provider);
    }


    /**
     * This provides singleton instance ApiJobManagerHandler, set up with the Application level context
     *
     * @return ApiJobManagerHandler
     */
    @Singleton
    @Provides
    public ApiJobManagerHandler provideImageLoader(@ApplicationContext Context context, JobTracker assetTracker) {
        // The value returned by init is what gets bound, so consumers receive the handler only
        // after it has been set up with the context and tracker.
        return new ApiJobManagerHandler().init(
                context,
                assetTracker
        );
    }
    @Singleton
    @Provides
    public ContentRequests provideCookieStore(ServiceUrlProvider provider) {
        // The provider is shared with the other request services, so all of them resolve URLs from
        // the same source.
        return new ContentRequests(provider);
    }

    @Singleton
    @Provides
    public FeedRequests provideDownloader(ServiceUrlProvider provider) {
        // This method constructs a new FeedRequests, and only the Singleton scope makes it a
        // single shared instance.
        return new FeedRequests(provider);
    }

    @Provides
    @Singleton
    public SubmitContentService provideUploader(ServiceUrlProvider provider) {
        // Constructs the SubmitContentService bound for injection around the same
        // ServiceUrlProvider.
        return new SubmitContentService(provider);
    }

    @Provides
    @Singleton
    public AdminService provideHttpClient(ServiceUrlProvider provider) {
        // Constructs the AdminService around the shared ServiceUrlProvider.
        return new AdminService(provider);
    }

    @Provides
    @Singleton
    public ProgramApi provideRetryPolicy(ServiceUrlProvider provider) {
        // Constructs ProgramApi from the same provider used by the other services.
        return new ProgramApi(provider);
    }

    @Provides
    @Singleton
    public AuthRequests provideResponseCache(ServiceUrlProvider provider) {
        // Constructs AuthRequests from the shared ServiceUrlProvider, scoped once per component.
        return new AuthRequests(provider);
    }

}
