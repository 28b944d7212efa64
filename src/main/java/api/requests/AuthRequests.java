/*
 * Builds and sends the authentication calls: email confirmation, password reset and change,
 * sign-up, invite and session validation, the authentication-flow fetch, discovery and onboarding.
 * Each method gets a base URL from the ServiceUrlProvider held by PayloadHolder. It appends a
 * fixed path or a caller-supplied slug, fills a parameter map or a Gson JsonObject body, and hands
 * everything to GsonRequestBuilder. The two lifecycle-bound fetches use LifeCycleAwareApiRequest
 * instead. Results arrive only through the listener and ApiErrorHandler passed in, and no method
 * returns a value or keeps state between calls. requestPasswordReset and changePassword read
 * program and session from SessionStore, so they depend on it having been filled.
 */
package api.requests;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.weldatra.advodroid.api.base.LifeCycleAwareApiRequest;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.model.ValidateInivteResponse;

import api.ApiErrorHandler;
import api.GsonRequest.GsonRequestBuilder;
import api.PayloadHolder;
import api.ServiceUrlProvider;

import app.core.SessionStore;

import json.JsonUtils;
import app.feature.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import text.StringUtils;

/**
 * Keeps no fields of its own; every call goes through the inherited payload.
 */
public class AuthRequests extends PayloadHolder {

  /**
   * The provider must be set here because every method dereferences payload to build its URL.
   */
  public AuthRequests(ServiceUrlProvider serviceUrlProvider){
    setPayload(serviceUrlProvider);
  }

  /**
   * Redeems an email-confirmation token with a bodiless PUT. Program and token travel in the map
   * given to setHeaders, and no session id is attached.
   */
  public void redeemEmailConfirmation(String programId, String serverkey, String email_conf_token, Response.Listener<AuthenticationResponse> listener, ApiErrorHandler errorListener){
    final String program = programId;
    Map<String, String> paramMap = new HashMap<String, String>();
    paramMap.put("program", program);
    paramMap.put("token", email_conf_token);
    // The server key passed to the provider is the program id joined with serverkey, e.g. program
    // "p1" and serverkey "x" give "p1x".
    String url = payload.getVersionedServerUrl("v1", program + serverkey) + "authentications/email_confirmations/redeem";
    // The tag is the URL plus the fixed suffix "programs", so repeated calls for the same URL
    // share one tag; the other methods follow the same pattern.
    final String tag = url + "programs";
    new GsonRequestBuilder<AuthenticationResponse>(url, Request.Method.PUT)
        .setHeaders(paramMap)
        .setResponseType(AuthenticationResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();

  }

  /**
   * Starts a password reset with a GET. Program and session id are read from SessionStore rather
   * than passed in, and the result is parsed as AuthenticationFlowResponse.
   */
  public void requestPasswordReset(Response.Listener<AuthenticationFlowResponse> listener, ApiErrorHandler errorListener){
    final String program = SessionStore.getProgramId();
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);

    String url = payload.getVersionedApiUrl("v1") + "authentications/password_resets";
    final String tag = url + "programs";

    new GsonRequestBuilder<AuthenticationFlowResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setSessionId(SessionStore.getSessionId())
        .setResponseType(AuthenticationFlowResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }

  /**
   * This overload is a GET that places the reset token directly in the path and sends no session.
   * The seven-argument overload below is the one that PUTs the new password.
   */
  public void resetPassword(String resetToken, String programId, String serverkey, Response.Listener<AuthenticationFlowResponse> listener, ApiErrorHandler errorListener){
    final String program = programId;
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);

    String url = payload.getVersionedServerUrl("v1", program + serverkey) + "authentications/password_resets/" + resetToken;
    final String tag = url + "programs";

    new GsonRequestBuilder<AuthenticationFlowResponse>(url, Request.Method.GET)
        .setHeaders(paramMap)
        .setResponseType(AuthenticationFlowResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }

  /**
   * Sets a new password in a password-reset flow: PUT to the flow's endpoint, signed in with the session the
   * set-new-password step carries.
   */
  public void resetPassword(String programId, String serverkey, String sessionId, String password, String resetSlug,
                            Response.Listener<AuthenticationResponse> listener, ApiErrorHandler errorListener) {
    // The body carries program and the new password as JSON. The URL is the server API base for
    // program+serverkey followed by the step's slug, and unlike the versioned calls no version
    // string is passed.
    JsonObject json = new JsonObject();
    json.addProperty("program", programId);
    json.addProperty("password", password);
    String url = payload.getServerApiUrl(programId + serverkey) + resetSlug;
    final String tag = url + "programs";
    // Retry policy (0, -1, 1.0f): Volley retries only while its retry count is at or below the
    // maximum. After the first failure the count is 1, which exceeds -1, so the PUT is sent once
    // and a failure goes straight to errorListener.
    new GsonRequestBuilder<AuthenticationResponse>(url, Request.Method.PUT)
        .setBody(JsonUtils.toJson(json))
        .setSessionId(sessionId)
        .setResponseType(AuthenticationResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f))
        .setTag(tag)
        .send();
  }

  /** Posts the input of a flow step (email and password, terms accepted or not) to the step's endpoint. */
  public void submitSubmission(String sessionId, String programId, String email, String password, boolean t_and_c,
                               String submissionSlug, Response.Listener<AuthenticationResponse> listener,
                               ApiErrorHandler errorListener) {
    JsonObject json = new JsonObject();
    json.addProperty("program", programId);
    // t_and_c is sent as the string "true" or "false", not as a JSON boolean.
    json.addProperty("t_and_c", String.valueOf(t_and_c));
    // Email and password are optional: a null or empty value is left out of the body entirely, and
    // a present email goes through StringUtils.normalize first.
    if (StringUtils.isNotEmpty(email)) {
      json.addProperty("email", StringUtils.normalize(email));
    }
    if (StringUtils.isNotEmpty(password)) {
      json.addProperty("password", password);
    }
    // Here programId alone, without a server key, selects the server.
    String url = payload.getServerApiUrl(programId) + submissionSlug;
    final String tag = url + "programs";
    // Uses the same single-attempt policy as resetPassword, so a POST that fails is not submitted
    // a second time.
    new GsonRequestBuilder<AuthenticationResponse>(url, Request.Method.POST)
        .setBody(JsonUtils.toJson(json))
        .setSessionId(sessionId)
        .setResponseType(AuthenticationResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f))
        .setTag(tag)
        .send();
  }

  /**
   * Checks an invite code against the v2 endpoint with a plain GET that has no session and no
   * parameter map; programId alone chooses the server.
   */
  public void validateInvite(String inviteCode, String programId, Response.Listener<ValidateInivteResponse> listener, ApiErrorHandler errorListener) {
    String url = payload.getVersionedServerUrl("v2", programId) + "authentications/invites/validate/" + inviteCode;
    final String tag = url + "programs";

    new GsonRequestBuilder<ValidateInivteResponse>(url, Request.Method.GET)
        .setResponseType(ValidateInivteResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }

  /**
   * Completes an invite sign-up. The invite token, program and password all go in the PUT body
   * rather than a map, and no session is attached.
   */
  public void signUpWithPassword(String programId, String serverkey, String inviteToken, String password,
                                 String inviteSlug, Response.Listener<AuthenticationResponse> listener,
                                 ApiErrorHandler errorListener) {
    final String program = programId;
    JsonObject json = new JsonObject();
    json.addProperty("program", program);
    json.addProperty("password", password);
    json.addProperty("token", inviteToken);
    String url = payload.getServerApiUrl(program + serverkey) + inviteSlug;
    final String tag = url + "programs";
    // Built once and handed to the builder, with the same single-attempt behaviour as the other
    // credential calls.
    DefaultRetryPolicy policy = new DefaultRetryPolicy(0, -1, 1.0f);
    new GsonRequestBuilder<AuthenticationResponse>(url, Request.Method.PUT)
        .setBody(JsonUtils.toJson(json))
        .setResponseType(AuthenticationResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setRetryPolicy(policy)
        .setTag(tag)
        .send();
  }

  /**
   * Changes the password with a PUT. The session comes from SessionStore and the server from the
   * provider's default URL, so programId is only written into the body.
   */
  public void changePassword(String programId, String password, String oldpassword, String passwordchangenineslug, Response.Listener<AuthenticationResponse> listener,
                             ApiErrorHandler errorListener) {
    final String program = programId;
    JsonObject json = new JsonObject();
    json.addProperty("program", program);
    json.addProperty("password", password);
    json.addProperty("old_password", oldpassword);
    String url = payload.getDefaultServerApiUrl() + passwordchangenineslug;
    final String tag = url + "programs";
    DefaultRetryPolicy policy = new DefaultRetryPolicy(0, -1, 1.0f);
    new GsonRequestBuilder<AuthenticationResponse>(url, Request.Method.PUT)
        .setBody(JsonUtils.toJson(json))
        .setSessionId(SessionStore.getSessionId())
        .setResponseType(AuthenticationResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setRetryPolicy(policy)
        .setTag(tag)
        .send();
  }

  /**
   * Validates a session, optionally with a password. No response type is set and the listener is
   * typed String, so the reply is not mapped to a model here.
   */
  public void validateSession(String sessionId, String program, String password,
                              Response.Listener<String> listener, ApiErrorHandler errorListener) {
    String url = payload.getVersionedApiUrl("v2") + "sessions/validate";
    final String tag = url + "programs";

    JsonObject json = new JsonObject();
    json.addProperty("program", program);
    // A null or empty password is omitted, leaving a body that holds only program.
    if (StringUtils.isNotEmpty(password)) {
      json.addProperty("password", password);
    }
    DefaultRetryPolicy policy = new DefaultRetryPolicy(0, -1, 1.0f);
    new GsonRequestBuilder<String>(url, Request.Method.POST)
        .setBody(JsonUtils.toJson(json))
        .setListener(listener)
        .setErrorListener(errorListener)
        .setRetryPolicy(policy)
        .setSessionId(sessionId)
        .setTag(tag)
        .send();
  }

  /**
   * Loads the authentication options for a program through LifeCycleAwareApiRequest, which is
   * given the LifecycleOwner instead of going through the builder.
   */
  public void fetchAuthentications(LifecycleOwner lifecycleOwner, String programId, String serverkey,
                                   Response.Listener<AuthenticationFlowResponse> listener, ApiErrorHandler errorListener){
    final String program = programId;
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("program", program);

    // Only serverkey, not program+serverkey, selects the server here.
    String url = payload.getVersionedServerUrl("v1", serverkey) + "authentications";

    // The tag is taken from the URL before parameters are added, so it does not vary with the
    // program.
    String tag = url + "authentications";
    // Unlike the builder calls, the program parameter goes through NetworkUtils.appendParams, and
    // the returned URL is the one requested.
    String urlWithParams = NetworkUtils.appendParams(url, paramMap);

    LifeCycleAwareApiRequest lifecyclerequest = new LifeCycleAwareApiRequest(lifecycleOwner,
        urlWithParams,
        null,
        AuthenticationFlowResponse.class,
        JsonUtils.getGson(),
        null,
        listener,
        errorListener,
        Request.Method.GET,
        tag);
    // Caching is switched off before sendWithCache is called, so each call goes out with the cache
    // disabled.
    lifecyclerequest.setCacheEnabled(false);
    lifecyclerequest.sendWithCache();
  }

  /**
   * Fetches discovery with no program, session or parameters. The URL is requested with the
   * version "default", and the URL itself serves as the tag.
   */
  public void fetchDiscovery(LifecycleOwner lifecycleOwner,
                             Response.Listener<AuthenticationFlowResponse> listener, ApiErrorHandler errorListener){
    String url = payload.getVersionedApiUrl("default") + "discovery";

    LifeCycleAwareApiRequest lifecyclerequest = new LifeCycleAwareApiRequest(lifecycleOwner,
        url,
        null,
        AuthenticationFlowResponse.class,
        JsonUtils.getGson(),
        null,
        listener,
        errorListener,
        Request.Method.GET,
        url);
    lifecyclerequest.setCacheEnabled(false);
    lifecyclerequest.sendWithCache();
  }

  /**
   * Creates an account from email and password. Like submitSubmission, it sends t_and_c as a
   * string and drops an empty email or password, but it attaches no session and picks the server
   * by serverkey alone.
   */
  public void signUp(String programId, String serverkey, String email, String password, boolean t_and_c,
                     String signupNineSlug,
                     Response.Listener<AuthenticationResponse> listener,
                     ApiErrorHandler errorListener) {
    final String program = programId;
    String url = payload.getServerApiUrl(serverkey) + signupNineSlug;
    final String tag = url + "programs";

    JsonObject json = new JsonObject();
    json.addProperty("program", program);
    json.addProperty("t_and_c", String.valueOf(t_and_c));
    if ( StringUtils.isNotEmpty(email) ) {
      // The parameter is reassigned to the normalized value, which is what goes into the body.
      email = StringUtils.normalize(email);
      json.addProperty("email", email);
    }
    if ( StringUtils.isNotEmpty(password) ) {
      json.addProperty("password", password);
    }
    DefaultRetryPolicy policy = new DefaultRetryPolicy(0, -1, 1.0f);
    new GsonRequestBuilder<AuthenticationResponse>(url, Request.Method.POST)
        .setBody(JsonUtils.toJson(json))
        .setResponseType(AuthenticationResponse.class)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setRetryPolicy(policy)
        .setTag(tag)
        .send();
  }

  /**
   * Posts onboarding data already serialized by the caller. The json string is sent as-is, so the
   * caller owns its format, and no parameter map is set.
   */
  public void submitOnboarding(String sessionId, String json, Response.Listener<String> listener, ApiErrorHandler errorListener) {
    String url = payload.getVersionedApiUrl("v1") + "authorizations/onboarding";
    final String tag = url + "programs";
    new GsonRequestBuilder<String>(url, Request.Method.POST)
        .setBody(json)
        .setSessionId(sessionId)
        .setListener(listener)
        .setErrorListener(errorListener)
        .setTag(tag)
        .send();
  }
}
