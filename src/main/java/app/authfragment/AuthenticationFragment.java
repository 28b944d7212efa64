package app.authfragment;

import androidx.fragment.app.Fragment;

import api.requests.AuthRequests;
import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Authentication fragment; the fragment component injects the authentication requests
 * (AuthenticationFragmentInjector).
 */
@AndroidEntryPoint
public class AuthenticationFragment extends Fragment {

    @Inject
    public AuthRequests authRequests;
}
