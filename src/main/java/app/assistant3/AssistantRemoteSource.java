package app.assistant3;

import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;

import j6.u_2;

import api.ApiErrorHandler;
import api.requests.AdminService;
import api.requests.AssistantService;

import ao.a_2;

import java.util.Map;

import javax.inject.Inject;

import uk.p_2;
import uk.q_2;

public class AssistantRemoteSource {

    public final AssistantService service;

    @Inject
    public AssistantRemoteSource(AdminService adminService, AssistantService service) {
        this.service = service;
    }

    private void requestCommands(String path, q_2<AssistantAllCommandsResponse> result) {

        service.getAllCommands(path, response -> {
            if (!result.c()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(u_2 e) {
                super.onError(e);

                if (!result.c()) {
                    result.a(e);
                }
            }
        });
    }

    private void requestLandingCard(String path, Map<String, String> queryParms,
        q_2<AssistantLandingCardDataResponse> result) {

        service.getLandingCard(path, response -> {
            if (!result.c()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(u_2 e) {
                if (!result.c()) {
                    result.a(e);
                }
            }
        }, queryParms);
    }

    private void requestAssistantList(String path, Map<String, String> queryParms,
        q_2<AssistantListResponse> result) {

        service.getAssistantList(path, response -> {
            if (!result.c()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(u_2 e) {
                super.onError(e);

                if (!result.c()) {
                    result.a(e);
                }
            }
        }, queryParms);
    }

    private void requestServices(String path, q_2<AssistantServicesResponse> result) {

        service.getServices(path, response -> {
            if (!result.c()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(u_2 e) {
                super.onError(e);

                if (!result.c()) {
                    result.a(e);
                }
            }
        });
    }

    private <T> void requestGeneric(String path, Class<T> type, Map<String, String> queryParms,
        q_2<T> result) {
        service.getGeneric(path, response -> {
            if (!result.c()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(u_2 e) {
                super.onError(e);

                if (!result.c()) {
                    result.a(e);
                }
            }
        }, type, queryParms);
    }

    private void requestInbox(q_2<AssistantListResponse> result) {
        service.getInbox(response -> {
            if (!result.c()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(u_2 e) {
                super.onError(e);

                if (!result.c()) {
                    result.a(e);
                }
            }
        });
    }

    private void requestDefaultList(q_2<AssistantListResponse> result) {
        service.getDefaultList(response -> {
            if (!result.c()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(u_2 e) {
                super.onError(e);

                if (!result.c()) {
                    result.b(e);
                }
            }
        });
    }

    private void requestPollButtonAssets(AssistantActions action, Map<String, String> apiQueryParams,
        q_2<PollButtonAssetResponse> result) {

        if (action != null) {
            service.request(
                action.endpoint,
                response -> {
                    a_2.a("request success");
                    result.onSuccess(response);
                },
                new ApiErrorHandler() {
                    @Override
                    public void onError(u_2 e) {
                        super.onError(e);
                        a_2.a("request error %s", e.getMessage());

                        if (!result.c()) {
                            result.a(e);
                        }
                    }
                },
                action.method,
                PollButtonAssetResponse.class,
                apiQueryParams,
                null
            );
        } else {
            result.a(
                new IllegalArgumentException(
                    "AssistantActions cant be null for getPollButtonAssets(AssistantActions action, " + "Map<String, String> params)."));
        }
    }

    private void requestResponse(String endPoint, q_2<AssistantResponse> result) {
        service.getResponse(endPoint, response -> {
            if (!result.c()) {
                result.onSuccess(response);
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(u_2 e) {
                super.onError(e);

                if (!result.c()) {
                    result.a(e);
                }
            }
        });
    }

    private void requestCounter(String endPoint, q_2<CounterResponse> result) {
        service.request(
            endPoint,
            response -> {
                a_2.a("request success");
                result.onSuccess(response);
            },
            new ApiErrorHandler() {
                @Override
                public void onError(u_2 e) {
                    super.onError(e);
                    a_2.a("request error %s", e.getMessage());

                    if (!result.c()) {
                        result.a(e);
                    }
                }
            },
            "GET",
            CounterResponse.class,
            null,
            null
        );
    }

    private void requestWithParams(String rule, String page, String postback, String weight,
        String params, q_2<AssistantResponse> result) {
        service.getWithParams(rule,
            page,
            postback,
            weight,
            params,
            response -> {
                if (!result.c()) {
                    result.onSuccess(response);
                }
            },
            new ApiErrorHandler() {
                @Override
                public void onError(u_2 e) {
                    super.onError(e);

                    if (!result.c()) {
                        result.a(e);
                    }
                }
            });
    }

    public <T> p_2<T> fetchTyped(String path, Class<T> toType, Map<String, String> body) {

        return p_2.e(result -> requestGeneric(path, toType, body, result));
    }

    public p_2<AssistantListResponse> fetchInbox() {
        return p_2.e(this::requestInbox);
    }

    public p_2<AssistantListResponse> fetchDefaultList() {
        return p_2.e(this::requestDefaultList);
    }

    public p_2<PollButtonAssetResponse> pollButtonAssets(AssistantActions assistantActions,
        Map<String, String> queryParams) {
        return p_2.e(result -> requestPollButtonAssets(assistantActions, queryParams, result));
    }

    public p_2<AssistantResponse> fetchResponse(String path) {
        return p_2.e(result -> requestResponse(path, result));
    }

    public p_2<CounterResponse> fetchCounter(String path) {
        return p_2.e(result -> requestCounter(path, result));
    }

    public p_2<AssistantResponse> fetchWithParams(String rule, String page, String postback,
        String weight, String params) {
        return p_2.e(result -> requestWithParams(rule,
            page,
            postback,
            weight,
            params,
            result));
    }

    public p_2<AssistantAllCommandsResponse> fetchCommands(String url) {
        return p_2.e(result -> requestCommands(url, result));
    }

    public p_2<AssistantLandingCardDataResponse> fetchLandingCard(String url,
        Map<String, String> queryParams) {
        return p_2.e(result -> requestLandingCard(url, queryParams, result));
    }

    public p_2<AssistantListResponse> fetchAssistantList(String url, Map<String, String> body) {
        return p_2.e(result -> requestAssistantList(url, body, result));
    }

    public p_2<AssistantServicesResponse> fetchServices(String url) {
        return p_2.e(result -> requestServices(url, result));
    }
}
