package com.weldatra.advodroid.areas;

import com.weldatra.advodroid.StandInServer;
import org.junit.After;
import org.junit.Before;

/** Tests of a job a signed-in member does: the stand-in backend runs and the seed member Ada is signed in. */
abstract class SignedInTest {

  @Before
  public void signIn() throws Exception {
    StandInServer.start();
    SignIn.as("ada@weldatra.example", "advocate1");
  }

  @After
  public void stop() {
    StandInServer.stop();
  }
}
