package app.cardactions;

import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContentShareHandlerInjector {
    @InjectedFieldSignature("app.cardactions.ContentShareHandler.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(ContentShareHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }
}
