/*
 * Sets the API job manager handler field of a profile events handler through one static method,
 * storing the given reference as is, so the handler has to be built before this runs.
 */
package di.events;

import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import jobqueue.ApiJobManagerHandler;

@DaggerGenerated
@QualifierMetadata
public final class ProfileEventsHandlerMembersInjector {
  @InjectedFieldSignature("com.weldatra.advodroid.events.handlers.ProfileEventsHandler.apiJobManagerHandler")
  public static void injectApiJobManagerHandler(ProfileEventsHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
