package app.route;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.assistantredux.AssistantActionType;
import com.weldatra.advodroid.cache.CacheManager;

import app.login.inject.DeepLinkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import app.route.Route.RouteType;

import app.core.SessionStore;

import org.apache.commons.lang3.StringUtils;

import json.JsonUtils;
import app.feature.NetworkUtils;

public class RouteParser {

    /**
     * Reads the route from the fragment or aliased path split on "/": the first segment picks the
     * type and the second becomes the id. For example, fragment "service/x/command/y" gives four
     * segments, so the type is set by the name "command", the query is "x-y" and the id is "x".
     */
    public static Route parseDeepLink(final String routeLink) {
        final Route route = new Route();
        final Uri routeUri = Uri.parse(routeLink);
        final String route_fragment = getRouteFragment(routeUri);
        if (StringUtils.isNotEmpty(route_fragment)) {
            // Copied into an ArrayList because Arrays.asList returns a fixed-size list and the
            // branches below call remove.
            List<String> fragments = new ArrayList<>(Arrays.asList(StringUtils.split(route_fragment, "/")));
            if (fragments.size() != 0) {
                // Any fragment that starts with "contents" and mentions "comments" anywhere keeps
                // the whole fragment as the comment path, which buildUrl later uses as the host.
                if (StringUtils.equals(fragments.get(0), "contents") && StringUtils.contains(route_fragment, "comments")) {
                    route.setTypeByName("comments");
                    route.setCommentPath(route_fragment);
                } else if (StringUtils.equals(fragments.get(0), "service") && StringUtils.contains(route_fragment, "command")) {
                    if (fragments.size() > 3) {
                        route.setTypeByName("command");
                        route.setQuery(fragments.get(1) + "-" + fragments.get(3));
                    }
                } else if (StringUtils.equals(fragments.get(0), "feed") && fragments.size() > 1 && StringUtils.isNotBlank(fragments.get(1))) {
                    if (StringUtils.equals(fragments.get(1), "resources")) {
                        route.setType(RouteType.RESOURCES);
                        // Dropping "resources" shifts the next segment into index 1, so
                        // "feed/resources/42" ends with id "42" rather than "resources".
                        fragments.remove(1);
                    } else {
                        route.setType(RouteType.FEEDFILTER);
                    }
                } else if (StringUtils.equals(fragments.get(0), "assistant")) {
                    if (StringUtils.contains(route_fragment, "command")) {
                        // For example, "assistant/a/b/command/c" has five segments, so the query
                        // becomes "b-c"; after the removal below the list is [assistant, b,
                        // command, c] and the id is "b".
                        if (fragments.size() > 4) {
                            route.setTypeByName("command");
                            route.setQuery(fragments.get(2) + "-" + fragments.get(4));
                        }
                    } else if (StringUtils.contains(route_fragment, "service")) {
                        if (fragments.size() > 2) {
                            route.setType(RouteType.SERVICE);
                        }
                    } else {
                        route.setTypeByName("assistant");
                    }
                    // Removing the second segment makes the id come from the third segment for
                    // every assistant fragment.
                    if (fragments.size() > 1) {
                        fragments.remove(1);
                    }
                } else {
                    route.setTypeByName(fragments.get(0));
                }

                if (fragments.size() > 1) {
                    route.setId(fragments.get(1));
                }
            }
        }

        // Runs after the path parsing, so an "ids" query parameter replaces any id taken from the
        // fragment.
        applyQuery(route, routeUri);

        logRoute(routeUri, route);
        return route;
    }

    /**
     * Prefers the URI fragment; without one, everything in the path before the resolved alias is
     * cut off. If the alias does not occur in the path, substringBefore returns the whole path and
     * the result becomes empty.
     */
    public static String getRouteFragment(final Uri routeUri) {
        String routeFragment = routeUri.getFragment();
        if (StringUtils.isEmpty(routeFragment)) {
            String pathAlias = Route.resolveAlias(routeUri.getPath());
            Logger.debug("getRouteFragment : " + StringUtils.substringBefore(routeUri.getPath(), pathAlias));
            routeFragment = StringUtils.removeStart(routeUri.getPath(), StringUtils.substringBefore(routeUri.getPath(), pathAlias));
            Logger.debug("getRouteFragment : " + routeFragment);
        }
        // Leading slashes are stripped so the caller's first split segment and the "contents" and
        // "feed" prefix checks see the real first word.
        return StringUtils.stripStart(routeFragment, "/");
    }

    public static Route parseRoutePath(final String routePath) {
        final Route route = new Route();
        final Uri routeUri = Uri.parse(routePath);

        // Must run first, because the SERVICES check below depends on the type it sets.
        applyCommentPath(route, routeUri);

        if (StringUtils.isNotEmpty(routeUri.getPath())) {
            final String[] pathsplits = StringUtils.split(routeUri.getPath(), "/");

            if (pathsplits.length > 0) {
                if (route.getType() == RouteType.SERVICES) {
                    if (pathsplits.length > 1) {
                        route.setId(pathsplits[1]);
                        route.setCommentPath(pathsplits[0]);
                    }
                } else {
                    route.setId(pathsplits[0]);
                }
            }
        }

        applyQuery(route, routeUri);
        logRoute(routeUri, route);
        return route;
    }


    public static Route parseRoute(final String routeLink) {
        Route route = new Route();

        if (StringUtils.isNotEmpty(routeLink)) {
            final String[] splits = routeLink.split("/+");
            if (splits.length >= 2) {
                if (splits[0].toLowerCase(Locale.US).startsWith("sc")) {
                    route = parseRoutePath(routeLink);
                    route.setScRoute(true);
                } else if (splits[0].toLowerCase(Locale.US).startsWith("https")) {
                    route = parseDeepLink(routeLink);
                    route.setScRoute(false);
                }
            }
        }


        // Callers always get a non-null type, and ERROR marks links this parser could not place.
        if (route.getType() == null) {
            route.setType(RouteType.ERROR);
        }
        Logger.debug(route.toString());
        return route;
    }

    /**
     * With no program or slugs set, UrlBuilder.build adds the session's program id as the
     * "program" parameter.
     */
    public static String assistantRootUrl() {
        return new UrlBuilder()
                .setScheme("sc://")
                .setHost("assistant")
                .build();
    }

    /**
     * The params map is handed to the builder by reference, and build adds its own entries such as
     * "program" to it.
     */
    public static String servicesUrl(final String origin) {
        final UrlBuilder urlBuilder = new UrlBuilder();
        Map<String, String> params = new HashMap<>();
        params.put("deep_link_origin", origin);
        return urlBuilder
                .setScheme("sc://")
                .setHost("services")
                .setParams(params)
                .build();
    }

    public static String exploreUrl(final String exploreHostPath) {
        return new UrlBuilder()
                .setScheme("sc://")
                .setHost("explore")
                .setPath(exploreHostPath)
                .build();
    }

    /**
     * An empty program falls back to the session program id inside build.
     */
    public static String feedUrl(final String program) {
        return new UrlBuilder().setScheme("sc://").setHost("feed").setProgram(program).build();
    }

    public static String buildUrl(final String souceUrl) {
        Route route = parseRoute(souceUrl);
        if (route.getType() == RouteType.ERROR) {
            return souceUrl;
        }

        final String prefix;
        final UrlBuilder urlBuilder = new UrlBuilder();
        Map<String, String> params = new HashMap<>();

        if (route.getType() == RouteType.ACTIVITIES) {
            params.put("user_id", SessionStore.getUserId());
            // Enum ordinals are sent as text, so reordering these enum constants changes the
            // values receivers see.
            params.put("content_list_type", "" + AppConstants.ContentAction.RECENT.ordinal());
        } else if (route.getType() == RouteType.BOOKMARKS) {
            params.put("user_id", SessionStore.getUserId());
            params.put("content_list_type", "" + AppConstants.ContentAction.BOOKMARK.ordinal());
        } else if (route.getType() == RouteType.NOTIFICATIONS) {
            params.put("assistant_list_type", "" + AppConstants.ActionType.NOTIFICATIONS.ordinal());
            params.put("program", route.getProgram());
            params.put("program_slug", route.getProgramSlug());

            // The id moves into the "ids" parameter and is cleared, so the final branch adds no
            // path segment for notifications.
            if (StringUtils.isNotEmpty(route.getId())) {
                params.put("ids", route.getId());
                route.setId(null);
            }

        } else if (route.getType() == RouteType.SEARCH) {
            // Looks up a cached endpoint under the search-history action and the program
            // concatenated with its slug (null unless both are set); when nothing is cached, the
            // whole assistant data cache is cleared.
            String cacheKey = AssistantActionType.SEARCH_HISTORY.getAction();
            String searchTyp = "search";
            String program = null;
            if (StringUtils.isNotEmpty(route.getProgram()) && StringUtils.isNotEmpty(route.getProgramSlug())) {
                program =  route.getProgram() + route.getProgramSlug();
            }
            String result = CacheManager.instance.getAssistantDataCacheManager().getActionEndpointFor(cacheKey, program);
            if (StringUtils.isEmpty(result)) {
                CacheManager.instance.getAssistantDataCacheManager().clear();
            }
            params.put("assistant_list_type", "" + AppConstants.ActionType.SEARCH.ordinal());
            params.put("assistant_search_type",
                    StringUtils.isNotEmpty(route.getQuery()) ? route.getQuery() : searchTyp);
            params.put("endpoint", route.getLinkUrl());
            params.put("title", route.getTitle());
            params.put("api_verb", route.getApiVerb());

        } else if (route.getType() == RouteType.RESOURCES) {
            // Resource routes always start from an emptied assistant data cache.
            CacheManager.instance.getAssistantDataCacheManager().clear();
            params.put("assistant_list_type", "" + AppConstants.ActionType.RESOURCES.ordinal());
        } else if (route.getType() == RouteType.SERVICE) {
            params.put("assistant_list_type", "" + AppConstants.ActionType.SERVICE.ordinal());
            params.put("title", route.getTitle());

        } else if (route.getType() == RouteType.TODOS) {
            params.put("assistant_list_type", "" + AppConstants.ActionType.TODO.ordinal());
            params.put("title", route.getTitle());
        } else if (route.getType() == RouteType.COMMAND) {
            //convert to a search request
            route.setType(RouteType.SEARCH);
            // Because the type becomes SEARCH here, the host selection below sees SEARCH, and the
            // cleared id leaves no path segment.
            route.setId(null);
            params.put("endpoint", "");
            params.put("assistant_list_type", "" + AppConstants.ActionType.SEARCH.ordinal());
            params.put("api_verb", "");
            params.put("title", route.getQuery());
            params.put("service_command", "service_command");

       } else if (route.getType() == RouteType.ANSWERED_POLLS ||
                (route.getType() == RouteType.POLLS &&  StringUtils.equals(route.getId(), "answered"))) {
            params.put("assistant_list_type", "" + AppConstants.ActionType.ANSWERED_POLLS.ordinal());
            params.put("title", route.getTitle());
        } else if (route.getType() == RouteType.POLLS) {
            params.put("assistant_list_type", "" + AppConstants.ActionType.POLL.ordinal());
        }

        // The default origin depends only on the link scheme; the ASSISTANT and SERVICES branches
        // below overwrite it with the route's own origin when one is present.
        params.put("deep_link_origin", route.isScRoute() ? "push_deeplink" : "email_deeplink");

        // For comments, an "sc" route's encoded path such as "/123/comments" becomes the host
        // "contents/123/comments", while a deep link's fragment already starts with "contents" and
        // is used as is.
        prefix = "";
        if (route.getType() == RouteType.COMMENTS) {
            final String noun = route.isScRoute() ? "contents" : prefix;
            urlBuilder
                    .setScheme("sc://")
                    .setHost(noun + route.getCommentPath());
        } else if (route.getType() == RouteType.COMMANDS) {
            //convert to search route
            route.setType(RouteType.SEARCH);
            // These entries replace any search type or list type set by the earlier branches for
            // the same keys.
            params.put("assistant_list_type", "" + AppConstants.ActionType.SEARCH.ordinal());
            params.put("assistant_search_type", "assistant");
            urlBuilder
                    .setScheme("sc://")
                    .setHost(RouteType.SEARCH.toString().toLowerCase());
        } else if (route.getType() == RouteType.ASSISTANT) {
            // An assistant route with an id becomes a POST search against the endpoint cached
            // under "search" for this program and slug. The ids, program, request type and slug
            // are sent as a JSON payload, and the search bar is hidden.
            if (StringUtils.isNotEmpty(route.getId())) {
                route.setType(RouteType.SEARCH);
                String cacheKey = "search";
                String program = null;
                if (StringUtils.isNotEmpty(route.getProgram()) && StringUtils.isNotEmpty(route.getProgramSlug())) {
                    program =  route.getProgram() + route.getProgramSlug();
                }
                String result = CacheManager.instance.getAssistantDataCacheManager().getActionEndpointFor(cacheKey, program);
                params.put("assistant_search_type", "assistant");
                params.put("endpoint", result);
                params.put("assistant_list_type", "" + AppConstants.ActionType.SEARCH.ordinal());
                params.put("api_verb", "POST");
                if (StringUtils.isNotEmpty(route.getId())) {
                    JsonObject payload = new JsonObject();
                    payload.addProperty("context", "search");
                    payload.addProperty("ids", route.getId());
                    payload.addProperty("program", route.getProgram());
                    payload.addProperty("request_type", route.getRequestType());
                    payload.addProperty("program_slug", route.getProgramSlug());
                    route.setQuery(JsonUtils.toJson(payload));
                    // The id is cleared so the built URL has no path segment, and the ids travel
                    // only inside the payload.
                    route.setId(null);
                    params.put("hide_search_bar", "true");
                }
                if (StringUtils.isNotEmpty(route.getQuery())) params.put("payload", route.getQuery());
            } else if (StringUtils.isNotEmpty(route.getOrigin())){
                params.put("deep_link_origin", route.getOrigin());
            }
            urlBuilder
                    .setScheme("sc://")
                    .setHost(route.getTypeName());
        } else if (route.getType() == RouteType.SERVICES) {
            if (StringUtils.isNotEmpty(route.getOrigin())){
                params.put("deep_link_origin", route.getOrigin());
            }
            // Unlike the other branches, the list type here is sent as the enum constant's name
            // rather than its ordinal.
            params.put("assistant_list_type", AppConstants.ActionType.TLC.name());
            urlBuilder
                    .setScheme("sc://")
                    .setHost(route.getTypeName())
                    .setPath(route.getId());
            if (StringUtils.isNotEmpty(route.getCommentPath())) {
                urlBuilder.setHost(route.getTypeName() + "/" + route.getCommentPath());
            }
        } else {
            urlBuilder
                    .setScheme("sc://")
                    .setHost(route.getTypeName())
                    .setPath(route.getId());
        }
        // Set only when non-empty, so an empty slug never replaces the builder's current value.
        if (StringUtils.isNotEmpty(route.getOrgSlug())) {
            urlBuilder.setOrgSlug(route.getOrgSlug());
        }
        // Program, slug, location and token are copied from the route for every type, and build
        // decides which of them become query parameters.
        return urlBuilder
                .setProgram(route.getProgram())
                .setProgramSlug(route.getProgramSlug())
                .setLocation(route.getLocation())
                .setToken(route.getToken())
                .setParams(params)
                .build();
    }

    public static String submitUrl() {
        return new UrlBuilder()
                .setScheme("sc://")
                .setHost("submit")
                .build();
    }

    public static String buildTypeUrl(RouteType type, final Map<String, String> params) {
        String url = "sc://";
        switch (type) {
            case EXPLORE: url += "explore"; break;
            case SEARCH: url += "search"; break;
            case NOTIFICATIONS: url += "notifications"; break;
            case SERVICE: url += "service"; break;
            case TODOS: url += "todos"; break;
            case RESOURCES: url += "resources"; break;
        }
        if(params != null) {
            url = NetworkUtils.appendQueryParams(url, params);
        }
        return url;
    }

    /**
     * Uses plain substring matching anywhere in the path; null is treated as not an invite.
     */
    public static boolean isInviteUrl(String path) {
        return (path != null &&(path.contains("email_confirmations")
                || path.contains("/password_resets/")
                || path.contains("invites")));
    }

    /**
     * Applies the same "sc" prefix test parseRoute uses to send a link to parseRoutePath.
     */
    public static boolean isScheme(String inputString) {
        if (inputString != null && StringUtils.isNotEmpty(inputString)) {
            final String[] splits = inputString.split("/+");
            return splits.length >= 2 && splits[0].toLowerCase(Locale.US).startsWith("sc");
        }
        return false;
    }

    /**
     * Slugs are first taken from DeepLinkUtil, and then matching query parameters override them
     * and any earlier route values. "category" and "payload" both write the query, and
     * "tracking_id" and "tok" both write the token, so when both are present the one handled last
     * wins.
     */
    public static void applyQuery(final Route route, final Uri routeUri) {
        route.setProgramSlug(DeepLinkUtil.getProgramSlug(routeUri));
        route.setOrgSlug(DeepLinkUtil.getOrgSlug(routeUri));
        if (StringUtils.isNotEmpty(routeUri.getQuery())) {
            final Set<String> queryparams = routeUri.getQueryParameterNames();
            for (String qparam : queryparams) {
                switch (qparam) {
                    case "loc":
                        route.setLocation(routeUri.getQueryParameter(qparam));
                        break;
                    case "category":
                        route.setQuery(routeUri.getQueryParameter(qparam));
                        break;
                    case "ids":
                        route.setId(routeUri.getQueryParameter(qparam));
                        break;
                    case "program":
                        route.setProgram(routeUri.getQueryParameter(qparam));
                        break;
                    case "title":
                        route.setTitle(routeUri.getQueryParameter(qparam));
                        break;
                    case "tracking_id":
                    case "tok":
                        route.setToken(routeUri.getQueryParameter(qparam));
                        break;
                    case "payload":
                        route.setQuery(routeUri.getQueryParameter(qparam));
                        break;
                    case "endpoint":
                        route.setLinkUrl(routeUri.getQueryParameter(qparam));
                        break;
                    case "api_verb":
                        route.setApiVerb(routeUri.getQueryParameter(qparam));
                        break;
                    case "request_type":
                        route.setRequestType(routeUri.getQueryParameter(qparam));
                        break;
                    case "program_slug":
                        route.setProgramSlug(routeUri.getQueryParameter(qparam));
                        break;
                    case "org_slug":
                        route.setOrgSlug(routeUri.getQueryParameter(qparam));
                        break;
                    case "deep_link_origin":
                        route.setOrigin(routeUri.getQueryParameter(qparam));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Any path containing "comments" makes a COMMENTS route whose encoded path is kept for
     * buildUrl. The authority "profile" with an "org_chart" path maps to ORG_CHART, and otherwise
     * the authority names the type. The same route object is returned.
     */
    public static Route applyCommentPath(final Route route, final Uri routeUri) {
        if (StringUtils.isNotEmpty(routeUri.getPath()) && StringUtils.contains(routeUri.getPath(), "comments")) {
            route.setType(RouteType.COMMENTS);
            route.setCommentPath(routeUri.getEncodedPath());
        } else if ("profile".equals(routeUri.getAuthority()) && StringUtils.contains(routeUri.getPath(), "org_chart")) {
            route.setType(RouteType.ORG_CHART);
        } else {
            route.setTypeByName(routeUri.getAuthority());
        }
        return route;
    }

    /**
     * Writes debug output only and does not change the route.
     */
    public static void logRoute(Uri routeUri, Route route) {
        Logger.debug("___________________________________________________");
        Logger.debug("routeUri %s", routeUri);
        Logger.debug("routeUri.getPath() = %s", routeUri.getPath());
        Logger.debug("routeUri.getAuthority() = %s", routeUri.getAuthority());
        Logger.debug("routeUri.getQuery() = %s", routeUri.getQuery());
        Logger.debug("routeUri.getHost() = %s", routeUri.getHost());
        Logger.debug("routeUri.getFragment() = %s", routeUri.getFragment());
        Logger.debug("___________________________________________________");
        Logger.debug(route.toString());
    }

    public static class UrlBuilder {

        public String scheme;
        public String host;
        public String path;
        public String location;
        public String token;
        public String program;
        public String orgSlug;
        public Map<String, String> params = new HashMap<>();


        public String build() {
            StringBuilder builder = new StringBuilder();
            builder.append(scheme);
            builder.append(host.toLowerCase());

            if (StringUtils.isNotEmpty(path)) {
                builder.append("/");
                builder.append(path);
            }
            if (StringUtils.isNotEmpty(location)) {
                params.put("loc", location);
            }
            if (StringUtils.isNotEmpty(token)) {
                params.put("tok", token);
            }
            if (StringUtils.isNotEmpty(programSlug)) {
                params.put("program_slug", programSlug);
            }
            if (StringUtils.isNotEmpty(orgSlug)) {
                params.put("org_slug", orgSlug);
            }

            // An explicit program always wins; the session program id is used only when neither a
            // program slug nor an org slug is set.
            if (StringUtils.isNotEmpty(program)) {
                params.put("program", program);
            } else if (StringUtils.isEmpty(programSlug) && StringUtils.isEmpty(orgSlug)) { // without slugs, fall back to the default program
                params.put("program", SessionStore.getProgramId());
            }
            if (StringUtils.isNotEmpty(programSlug)) {
                params.put("program_slug", programSlug);
            }
            if (StringUtils.isNotEmpty(orgSlug)) {
                params.put("org_slug", orgSlug);
            }

            return NetworkUtils.appendQueryParams(builder.toString(), params);
        }

        public UrlBuilder setPath(final String p) {
            this.path = p;
            return this;
        }

        public UrlBuilder setLocation(final String l) {
            this.location = l;
            return this;
        }

        public UrlBuilder setOrgSlug(final String orgSlug) {
            this.orgSlug = orgSlug;
            return this;
        }

        /**
         * Stores the caller's map itself rather than a copy, so build writes its extra parameters
         * into that map.
         */
        public UrlBuilder setParams(final Map<String, String> m) {
            this.params = m;
            return this;
        }

        public UrlBuilder setHost(final String h) {
            this.host = h;
            return this;
        }

        public UrlBuilder setScheme(final String s) {
            this.scheme = s;
            return this;
        }

        public UrlBuilder setProgram(final String p) {
            this.program = p;
            return this;
        }

        public String programSlug;

        public UrlBuilder setProgramSlug(String programSlug) {
            this.programSlug = programSlug;
            return this;
        }

        public UrlBuilder setToken(final String t) {
            this.token = t;
            return this;
        }
    }
}
