/*
 * Turns the callback-style calls of AssistantService into RxJava Singles. Each public fetch method
 * wraps a private request method in Single.create, so nothing is sent until a subscriber arrives,
 * and each new subscription sends its own request. The request method hands the service a success
 * lambda and an ApiErrorHandler, and both send their outcome to the SingleEmitter of that one
 * subscription. The injected service is the only state the methods share; each call keeps its own
 * emitter.
 */
package app.assistant3;

import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;

import com.android.volley.VolleyError;

import api.ApiErrorHandler;
import api.requests.AdminService;
import api.requests.AssistantService;

import timber.log.Timber;

import java.util.Map;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

public class AssistantRemoteSource {

    public final AssistantService service;

    @Inject
    public AssistantRemoteSource(AdminService adminService, AssistantService service) {
        this.service = service;
    }

    /**
     * Loads the command list at the given path and completes the emitter with either the parsed
     * response or the VolleyError.
     */
    private void requestCommands(String path, SingleEmitter<AssistantAllCommandsResponse> result) {

        service.getAllCommands(path, response -> {
            // Skips delivery once the subscriber has disposed, so a reply that arrives after the
            // screen is gone is not pushed downstream.
            if (!result.isDisposed()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError e) {
                // super.onError runs before the disposed check, so the base handler's own error
                // handling still happens when nobody is listening any more.
                super.onError(e);

                // This check matters most before onError: in RxJava 3 an error sent into a
                // disposed create-emitter goes to the global RxJavaPlugins error handler instead
                // of being dropped.
                if (!result.isDisposed()) {
                    result.onError(e);
                }
            }
        });
    }

    private void requestLandingCard(String path, Map<String, String> queryParms,
        SingleEmitter<AssistantLandingCardDataResponse> result) {

        // The query parameters go last, after both callbacks, in this service call.
        service.getLandingCardData(path, response -> {
            if (!result.isDisposed()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError e) {
                // Unlike the other handlers in this class, this one does not call super.onError,
                // so landing-card failures reach only the subscriber.
                if (!result.isDisposed()) {
                    result.onError(e);
                }
            }
        }, queryParms);
    }

    private void requestAssistantList(String path, Map<String, String> queryParms,
        SingleEmitter<AssistantListResponse> result) {

        // Same shape as requestLandingCard, but the error path also runs the base handler first.
        service.getAssistantList(path, response -> {
            if (!result.isDisposed()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError e) {
                super.onError(e);

                if (!result.isDisposed()) {
                    result.onError(e);
                }
            }
        }, queryParms);
    }

    private void requestServices(String path, SingleEmitter<AssistantServicesResponse> result) {

        service.getServices(path, response -> {
            if (!result.isDisposed()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError e) {
                super.onError(e);

                if (!result.isDisposed()) {
                    result.onError(e);
                }
            }
        });
    }

    /**
     * The class token tells the service which type to parse the reply into, so the emitter's T
     * matches it; for example, passing CounterResponse.class yields a Single of CounterResponse.
     */
    private <T> void requestGeneric(String path, Class<T> type, Map<String, String> queryParms,
        SingleEmitter<T> result) {
        service.fetchData(path, response -> {
            if (!result.isDisposed()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError e) {
                super.onError(e);

                if (!result.isDisposed()) {
                    result.onError(e);
                }
            }
        }, type, queryParms);
    }

    private void requestInbox(SingleEmitter<AssistantListResponse> result) {
        // The request made here is service.getIntegrations; fetchInbox leads to this method.
        service.getIntegrations(response -> {
            if (!result.isDisposed()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError e) {
                super.onError(e);

                if (!result.isDisposed()) {
                    result.onError(e);
                }
            }
        });
    }

    private void requestDefaultList(SingleEmitter<AssistantListResponse> result) {
        // This one calls service.getInbox and is reached through fetchDefaultList.
        service.getInbox(response -> {
            if (!result.isDisposed()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError e) {
                super.onError(e);

                if (!result.isDisposed()) {
                    // tryOnError returns false instead of routing the error to RxJavaPlugins when
                    // the emitter has already terminated, so this path raises no undeliverable
                    // error.
                    result.tryOnError(e);
                }
            }
        });
    }

    private void requestPollButtonAssets(AssistantActions action, Map<String, String> apiQueryParams,
        SingleEmitter<PollButtonAssetResponse> result) {

        // A null action has no endpoint or method to use, so it is rejected through the emitter as
        // an IllegalArgumentException rather than thrown out of Single.create.
        if (action != null) {
            service.executeRequest(
                action.endpoint,
                response -> {
                    Timber.d("request success");
                    // There is no disposed check on success; RxJava's create-emitter drops
                    // onSuccess after disposal, so a late reply is ignored.
                    result.onSuccess(response);
                },
                new ApiErrorHandler() {
                    @Override
                    public void onError(VolleyError e) {
                        super.onError(e);
                        Timber.d("request error %s", e.getMessage());

                        if (!result.isDisposed()) {
                            result.onError(e);
                        }
                    }
                },
                action.method,
                PollButtonAssetResponse.class,
                apiQueryParams,
                null
            );
        } else {
            result.onError(
                new IllegalArgumentException(
                    "AssistantActions cant be null for getPollButtonAssets(AssistantActions action, " + "Map<String, String> params)."));
        }
    }

    private void requestResponse(String endPoint, SingleEmitter<AssistantResponse> result) {
        service.getAssistantResponse(endPoint, response -> {
            if (!result.isDisposed()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(VolleyError e) {
                super.onError(e);

                if (!result.isDisposed()) {
                    result.onError(e);
                }
            }
        });
    }

    /**
     * Uses the generic executeRequest with a fixed GET, CounterResponse parsing and no query
     * parameters, with the last argument null as in requestPollButtonAssets.
     */
    private void requestCounter(String endPoint, SingleEmitter<CounterResponse> result) {
        service.executeRequest(
            endPoint,
            response -> {
                Timber.d("request success");
                result.onSuccess(response);
            },
            new ApiErrorHandler() {
                @Override
                public void onError(VolleyError e) {
                    super.onError(e);
                    Timber.d("request error %s", e.getMessage());

                    if (!result.isDisposed()) {
                        result.onError(e);
                    }
                }
            },
            "GET",
            CounterResponse.class,
            null,
            null
        );
    }

    /**
     * The parameters arrive in a different order from the one search takes, so they are reordered
     * in the call below.
     */
    private void requestWithParams(String endpoint, String verb, String payload, String searchContext,
        String query, SingleEmitter<AssistantResponse> result) {
        // the query, then the endpoint, method, prepared body and context of the search request
        service.search(query,
            endpoint,
            verb,
            payload,
            searchContext,
            response -> {
                if (!result.isDisposed()) {
                    result.onSuccess(response);
                }
            },
            new ApiErrorHandler() {
                @Override
                public void onError(VolleyError e) {
                    super.onError(e);

                    if (!result.isDisposed()) {
                        result.onError(e);
                    }
                }
            });
    }

    /**
     * The body map reaches requestGeneric as its query parameters, not as a request body.
     */
    public <T> Single<T> fetchTyped(String path, Class<T> toType, Map<String, String> body) {

        return Single.create(result -> requestGeneric(path, toType, body, result));
    }

    /**
     * Yields the getIntegrations result, while fetchDefaultList yields the getInbox result.
     */
    public Single<AssistantListResponse> fetchInbox() {
        return Single.create(this::requestInbox);
    }

    public Single<AssistantListResponse> fetchDefaultList() {
        return Single.create(this::requestDefaultList);
    }

    /**
     * With a null action the returned Single fails with IllegalArgumentException when subscribed,
     * not at this call.
     */
    public Single<PollButtonAssetResponse> pollButtonAssets(AssistantActions assistantActions,
        Map<String, String> queryParams) {
        return Single.create(result -> requestPollButtonAssets(assistantActions, queryParams, result));
    }

    public Single<AssistantResponse> fetchResponse(String path) {
        return Single.create(result -> requestResponse(path, result));
    }

    /**
     * Each subscription sends a new GET to the given path.
     */
    public Single<CounterResponse> fetchCounter(String path) {
        return Single.create(result -> requestCounter(path, result));
    }

    public Single<AssistantResponse> fetchWithParams(String endpoint, String verb, String payload,
        String searchContext, String query) {
        return Single.create(result -> requestWithParams(endpoint,
            verb,
            payload,
            searchContext,
            query,
            result));
    }

    public Single<AssistantAllCommandsResponse> fetchCommands(String url) {
        return Single.create(result -> requestCommands(url, result));
    }

    public Single<AssistantLandingCardDataResponse> fetchLandingCard(String url,
        Map<String, String> queryParams) {
        return Single.create(result -> requestLandingCard(url, queryParams, result));
    }

    /**
     * As with fetchTyped, the body map is forwarded as query parameters.
     */
    public Single<AssistantListResponse> fetchAssistantList(String url, Map<String, String> body) {
        return Single.create(result -> requestAssistantList(url, body, result));
    }

    public Single<AssistantServicesResponse> fetchServices(String url) {
        return Single.create(result -> requestServices(url, result));
    }
}
