/*
 * Sends the assistant feature's requests (inbox, integrations, search, lists, services, landing
 * cards, commands) and a generic request helper. Most methods append a caller-given path to
 * urlProvider.getAssistantUrl(); getInbox and getIntegrations build program-scoped paths on
 * getBaseUrl(). Session and program IDs are read from SessionStore when each call is made. Every
 * request is built with GsonRequestBuilder, tagged with its URL or a URL-derived string, and
 * answers through the ApiCallback and ApiErrorHandler it is given.
 */
package api.requests;

import com.google.gson.JsonObject;
import com.android.volley.Request;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;

import http.ApiClient;
import http.RetryPolicy;

import java.util.Map;

import api.ApiErrorHandler;
import api.GsonRequest;
import api.PayloadHolder;
import api.ServiceUrlProvider;

import app.core.SessionStore;

import app.feature.UrlUtils;

import json.JsonUtils;

import text.StringUtils;

public class AssistantService extends PayloadHolder {
    public AssistantService(ServiceUrlProvider provider) {
        setUrlProvider(provider);
    }

    /**
     * Builds the base URL plus "/programs/<id>/assistant/inbox" from the SessionStore program ID.
     * The method code is taken from UrlUtils.httpMethodCode("GET"), and the tag is the full URL.
     */
    public void getInbox(final ApiClient.ApiCallback<AssistantListResponse> listener, final ApiErrorHandler errorCallback) {
        String programId = SessionStore.getProgramId();
        String sessionId = SessionStore.getSessionId();
        String requestTag = new StringBuilder(urlProvider.getBaseUrl())
                .append("/")
                .append(String.format("programs/%s/assistant/inbox", programId))
                .toString();
        new GsonRequest.GsonRequestBuilder(requestTag, UrlUtils.httpMethodCode("GET"))
                .setResponseType(AssistantListResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setTag(requestTag).send();
    }

    public void getAssistantResponse(String path, final ApiClient.ApiCallback<AssistantResponse> listener, final ApiErrorHandler errorCallback) {
        // An empty path sends nothing, and neither callback is invoked.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        WeldaTraApplication.getInstance();
        String sessionId = SessionStore.getSessionId();
        // path is appended with no separator, so any slash between it and the assistant URL must
        // come from one of the two strings. The same rule holds for every path-taking method
        // below.
        String requestUrl = new StringBuilder(urlProvider.getAssistantUrl())
                .append(path)
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setResponseType(AssistantResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setTag(requestUrl).send();
    }

    /**
     * The query string is written by hand, not via a parameter map, so the button limit and width
     * are fixed for every call. Example: program "5" gives base +
     * "/programs/5/assistant/integrations?button_limit=3&width=1284".
     */
    public void getIntegrations(final ApiClient.ApiCallback<AssistantListResponse> listener, final ApiErrorHandler errorCallback) {
        String programId = SessionStore.getProgramId();
        String sessionId = SessionStore.getSessionId();
        String url = new StringBuilder(urlProvider.getBaseUrl())
                .append("/programs")
                .append("/")
                .append(programId)
                .append("/assistant/integrations")
                .append("?button_limit=3&width=")
                .append(1284).toString();
        new GsonRequest.GsonRequestBuilder(url, Request.Method.GET)
                .setResponseType(AssistantListResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setTag(url).send();
    }

    /**
     * A general sender for assistant endpoints. An empty method string falls back to GET;
     * otherwise httpMethodCode turns the name into the request method. A null params or jsonBody
     * simply skips that setter, so a bodiless GET needs only url, callbacks and responseType.
     */
    public <T> void executeRequest(String url, final ApiClient.ApiCallback<T> callback, final ApiErrorHandler errorCallback, final String method, final Class<T> responseType, Map<String, String> params, String jsonBody) {
        String sessionId = SessionStore.getSessionId();
        String requestUrl = new StringBuilder(urlProvider.getAssistantUrl())
                .append(url)
                .toString();
        GsonRequest.GsonRequestBuilder builder = new GsonRequest.GsonRequestBuilder(requestUrl, StringUtils.isNotEmpty(method) ? UrlUtils.httpMethodCode(method) : Request.Method.GET);
        if (params != null) {
            builder.setHeaders(params);
        }
        if (jsonBody != null) {
            builder.setBody(jsonBody);
        }
        builder.setResponseType(responseType)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorCallback)
                .setTag(requestUrl).send();
    }

    /**
     * Always GET. Unlike executeRequest, headers is passed to setHeaders without a null check.
     */
    public <T> void fetchData(String url, final ApiClient.ApiCallback<T> callback, final ApiErrorHandler errorCallback, Class<T> responseType, Map<String, String> headers) {
        String sessionId = SessionStore.getSessionId();
        String requestUrl = new StringBuilder(urlProvider.getAssistantUrl())
                .append(url)
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setResponseType(responseType)
                .setHeaders(headers)
                .setSessionId(sessionId)
                .setListener(callback)
                .setErrorListener(errorCallback)
                .setTag(requestUrl).send();
    }

    /**
     * The method comes from verb, or GET when verb is empty. query is added only when non-empty,
     * while context is always present.
     */
    public void search(String query, String endpoint, String verb, String payload, String searchContext, final ApiClient.ApiCallback<AssistantResponse> listener, final ApiErrorHandler errorCallback) {
        RetryPolicy retryPolicy = new RetryPolicy(60000, 1, 1.0f);
        String sessionId = SessionStore.getSessionId();
        String programId = SessionStore.getProgramId();
        String url = new StringBuilder(urlProvider.getAssistantUrl())
                .append(endpoint)
                .toString();
        // Example: endpoint "/find" on assistant URL A with program "9" gives the tag
        // "A/findsearch9". Searches from different programs therefore get different tags.
        String tag = new StringBuilder(url)
                .append("search")
                .append(programId).toString();
        JsonObject params = new JsonObject();
        if (StringUtils.isNotEmpty(query)) {
            params.addProperty("query", query);
        }
        // An empty searchContext falls back to "assistant".
        String context = StringUtils.isNotEmpty(searchContext) ? searchContext : "assistant";
        params.addProperty("context", context);
        // A prepared body, when given, is sent as is instead of the query payload
        new GsonRequest.GsonRequestBuilder(url, StringUtils.isNotEmpty(verb) ? UrlUtils.httpMethodCode(verb) : Request.Method.GET)
                .setBody(!StringUtils.isNotEmpty(payload) ? JsonUtils.toJson(params) : payload)
                .setRetryPolicy(retryPolicy)
                .setResponseType(AssistantResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setTag(tag).send();
    }

    /**
     * A GET of path under the assistant URL, parsed as AssistantListResponse. The headers map goes
     * to setHeaders unchecked, and the tag is the full URL.
     */
    public void getAssistantList(String path, final ApiClient.ApiCallback<AssistantListResponse> listener, final ApiErrorHandler errorCallback, Map<String, String> headers) {
        String sessionId = SessionStore.getSessionId();
        String requestUrl = new StringBuilder(urlProvider.getAssistantUrl())
                .append(path)
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setResponseType(AssistantListResponse.class)
                .setHeaders(headers)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setTag(requestUrl).send();
    }

    /**
     * Same pattern as getAssistantList, but it sets no headers and parses the reply as
     * AssistantServicesResponse.
     */
    public void getServices(String path, final ApiClient.ApiCallback<AssistantServicesResponse> apiCallback, final ApiErrorHandler errorCallback) {
        String sessionId = SessionStore.getSessionId();
        String requestUrl = new StringBuilder(urlProvider.getAssistantUrl())
                .append(path)
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setResponseType(AssistantServicesResponse.class)
                .setSessionId(sessionId)
                .setListener(apiCallback)
                .setErrorListener(errorCallback)
                .setTag(requestUrl).send();
    }

    /**
     * Same pattern as getAssistantList with headers, parsing the reply into
     * AssistantLandingCardDataResponse.
     */
    public void getLandingCardData(String path, final ApiClient.ApiCallback<AssistantLandingCardDataResponse> listener, final ApiErrorHandler errorCallback, Map<String, String> headers) {
        String sessionId = SessionStore.getSessionId();
        String requestUrl = new StringBuilder(urlProvider.getAssistantUrl())
                .append(path)
                .toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, Request.Method.GET)
                .setResponseType(AssistantLandingCardDataResponse.class)
                .setHeaders(headers)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setTag(requestUrl).send();
    }

    /**
     * A GET of path under the assistant URL, with the method code taken from httpMethodCode("GET")
     * as in getInbox. The tag is the full URL.
     */
    public void getAllCommands(String path, final ApiClient.ApiCallback<AssistantAllCommandsResponse> listener, final ApiErrorHandler errorCallback) {
        String sessionId = SessionStore.getSessionId();
        String requestUrl = new StringBuilder(urlProvider.getAssistantUrl()).append(path).toString();
        new GsonRequest.GsonRequestBuilder(requestUrl, UrlUtils.httpMethodCode("GET"))
                .setResponseType(AssistantAllCommandsResponse.class)
                .setSessionId(sessionId)
                .setListener(listener)
                .setErrorListener(errorCallback)
                .setTag(requestUrl).send();
    }
}
