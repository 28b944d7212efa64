package app.cardactions;

import javax.inject.Inject;

import jobqueue.ApiJobManagerHandler;

/**
 * Handler of content share actions; the app component injects the job manager handler
 * (ContentShareHandlerInjector).
 */
public class ContentShareHandler {

    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;
}
