package app.cards;

import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CardActionHandlerMembersInjector {
    @InjectedFieldSignature("app.cards.CardActionHandler.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(CardActionHandler instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }
}
