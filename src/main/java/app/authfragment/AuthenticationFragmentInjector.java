package app.authfragment;

import api.requests.AuthRequests;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AuthenticationFragmentInjector {
    @InjectedFieldSignature("app.authfragment.AuthenticationFragment.authRequests")
    public static void injectAuthRequests(AuthenticationFragment instance, AuthRequests authRequests) {
        instance.authRequests = authRequests;
    }
}
