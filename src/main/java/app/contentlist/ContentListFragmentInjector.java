package app.contentlist;

import api.requests.ContentRequests;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContentListFragmentInjector {
    @InjectedFieldSignature("app.contentlist.ContentListFragment.contentRequests")
    public static void injectContentRequests(ContentListFragment instance, ContentRequests contentRequests) {
        instance.contentRequests = contentRequests;
    }
}
