package com.weldatra.advodroid.areas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.DaggerAppComponent;
import app.core.SessionStore;
import com.weldatra.advodroid.StandInServer;
import com.weldatra.advodroid.userprofile.fragments.EditUserProfileViewModel;
import com.weldatra.advodroid.userprofile.fragments.UserProfileViewModel;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A18: the signed-in user's own profile, and a field edited through the profile's update request. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest extends SignedInTest {

  @Test
  public void ownProfileShowsAndAnEditedFieldIsSaved() throws Exception {
    DaggerAppComponent.SingletonCImpl c = SignIn.component();
    UserProfileViewModel profile = new UserProfileViewModel(c.cacheManagerProvider.get(), c.contentRequestsProvider.get(),
        c.programApiProvider.get(), c.feedDataRepositoryProvider.get(), c.errorHandlerProvider.get());
    profile.getProfileLiveData().observeForever(p -> { });
    profile.initProfile(SessionStore.getProfileId(), false);
    assertTrue("profile loaded", StandInServer.await(() -> profile.getProfileLiveData().getValue() != null));
    assertEquals("Sharing the news", profile.getProfileLiveData().getValue().getProfile().getStatusMessage());

    EditUserProfileViewModel edit = new EditUserProfileViewModel(c.cacheManagerProvider.get(), c.programApiProvider.get(),
        c.feedDataRepositoryProvider.get());
    edit.loadProfile(SessionStore.getProfileId(), Collections.emptySet());
    assertTrue("edit form loaded", StandInServer.await(edit::hasUserEditProfileData));
    edit.saveProfileChanges(SessionStore.getSessionId(), SessionStore.getProgramId(), Map.of("status_message", "On leave"));

    boolean saved = false; // the save and a reload are separate requests: reload until the save has landed
    for (int i = 0; i < 5 && !saved; i++) {
      profile.reloadProfile();
      saved = StandInServer.await(() ->
          "On leave".equals(profile.getProfileLiveData().getValue().getProfile().getStatusMessage()));
    }
    assertTrue("saved", saved);
  }
}
