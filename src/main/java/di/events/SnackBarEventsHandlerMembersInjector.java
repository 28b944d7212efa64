/*
 * Sets the API job manager handler field of a snack bar events handler through one static method,
 * storing the given reference as is, so the handler has to be built before this runs.
 */
package di.events;

import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import jobqueue.ApiJobManagerHandler;

@DaggerGenerated
@QualifierMetadata
public final class SnackBarEventsHandlerMembersInjector {
  @InjectedFieldSignature("com.weldatra.advodroid.events.handlers.SnackBarEventsHandler.apiJobManagerHandler")
  public static void injectApiJobManagerHandler(SnackBarEventsHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
