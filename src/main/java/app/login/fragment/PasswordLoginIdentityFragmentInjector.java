package app.login.fragment;

import api.requests.AuthRequests;
import login.fragment.PasswordLoginIdentityFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PasswordLoginIdentityFragmentInjector {
    @InjectedFieldSignature("login.fragment.PasswordLoginIdentityFragment.mAuthenticationService")
    public static void injectMAuthenticationService(PasswordLoginIdentityFragment instance,
            AuthRequests mAuthenticationService) {
        instance.mAuthenticationService = mAuthenticationService;
    }
}
