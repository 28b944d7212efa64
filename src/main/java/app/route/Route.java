/*
 * Holds the parsed parts of one app route (ids, slugs, origin, query, link and type) as a mutable
 * bean, and builds two static lookups once at class load. routeTypes maps a route name to its
 * RouteType, and routeAliases maps path regexes built by routePattern to a canonical route name.
 * resolveAlias first strips an "assistant/" segment through normalizeAssistantPath and then
 * queries routeAliases, so an assistant-prefixed path resolves the same way as the plain path.
 */
package app.route;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import collect.RegexMap;

import org.apache.commons.lang3.StringUtils;

public class Route {

    /**
     * These constants feed both tables, so the type key and the alias value stay the same string.
     */
    private static final String COMMANDS = "commands";
    private static final String POLLS_ANSWERED = "polls/answered";
    private static final String ANSWERED_POLLS = "answered_polls";

    /**
     * Unmodifiable after load, and several names share one type: feed and post give POST, menu and
     * orgmenu give MENU, and assistant and commandcenter give ASSISTANT.
     */
    public static final Map<String, RouteType> routeTypes;
    /**
     * Each value here is also a routeTypes key, while services has a type entry but no alias
     * pattern of its own.
     */
    public static final Map<String, String> routeAliases;
    public String id = null;
    public String token = null;
    public String location = null;
    public String program = null;
    public String origin = null;
    /**
     * A new Route reports ERROR until a type is set, and setTypeByName can later leave this null.
     */
    public RouteType type = RouteType.ERROR;
    public boolean scRoute;
    public String query = null;
    public String commentPath = null;
    /**
     * title, linkUrl and apiVerb start empty rather than null, unlike the other string fields.
     */
    public String title = "";
    public String linkUrl = "";
    public String apiVerb = "";
    public String requestType = null;
    public String programSlug = null;
    public String orgSlug = null;

    static {
        Map<String, RouteType> typeMap = new HashMap<>();
        typeMap.put("feed", RouteType.POST);
        typeMap.put("post", RouteType.POST);
        typeMap.put("explore", RouteType.EXPLORE);
        typeMap.put("profile", RouteType.PROFILE);
        typeMap.put("bookmarks", RouteType.BOOKMARKS);
        typeMap.put("submit", RouteType.SUBMIT);
        typeMap.put("activities", RouteType.ACTIVITIES);
        typeMap.put("menu", RouteType.MENU);
        typeMap.put("orgmenu", RouteType.MENU);
        typeMap.put("comments", RouteType.COMMENTS);
        typeMap.put("contents", RouteType.CONTENTS);
        typeMap.put("notifications", RouteType.NOTIFICATIONS);
        typeMap.put("search", RouteType.SEARCH);
        typeMap.put("feedfilter", RouteType.FEEDFILTER);
        typeMap.put("assistant", RouteType.ASSISTANT);
        typeMap.put("error", RouteType.ERROR);
        typeMap.put("resources", RouteType.RESOURCES);
        typeMap.put("service", RouteType.SERVICE);
        typeMap.put("command", RouteType.COMMAND);
        typeMap.put("todos", RouteType.TODOS);
        typeMap.put("approval", RouteType.APPROVAL);
        typeMap.put("login", RouteType.LOGIN);
        typeMap.put(POLLS_ANSWERED, RouteType.POLLS_ANSWERED);
        typeMap.put(ANSWERED_POLLS, RouteType.ANSWERED_POLLS);
        typeMap.put("polls", RouteType.POLLS);
        typeMap.put("account", RouteType.ACCOUNT);
        typeMap.put("discover", RouteType.DISCOVER);
        typeMap.put("channels", RouteType.CHANNELS);
        typeMap.put("profiles", RouteType.PROFILES);
        typeMap.put(COMMANDS, RouteType.COMMANDS);
        typeMap.put("commandcenter", RouteType.ASSISTANT);
        typeMap.put("org_chart", RouteType.ORG_CHART);
        typeMap.put("services", RouteType.SERVICES);
        routeTypes = Collections.unmodifiableMap(typeMap);

        // keys are path patterns, looked up with the route path
        Map<String, String> aliasMap = new RegexMap<String, String>();

        // Because every pattern ends in .*, the feed pattern also matches a path such as
        // "/feedfilter", and polls also matches "polls/answered", so overlapping keys depend on
        // how RegexMap chooses among matches.
        aliasMap.put(routePattern("feed"), "feed");
        aliasMap.put(routePattern("post"), "post");
        aliasMap.put(routePattern("explore"), "explore");
        aliasMap.put(routePattern("profile"), "profile");
        aliasMap.put(routePattern("bookmarks"), "bookmarks");
        aliasMap.put(routePattern("activities"), "activities");
        aliasMap.put(routePattern("menu"), "menu");
        aliasMap.put(routePattern("orgmenu"), "orgmenu");
        aliasMap.put(routePattern("contents"), "contents");
        aliasMap.put(routePattern("comments"), "comments");
        aliasMap.put(routePattern("notifications"), "notifications");
        aliasMap.put(routePattern("search"), "search");
        aliasMap.put(routePattern("feedfilter"), "feedfilter");
        aliasMap.put(routePattern("assistant"), "assistant");
        aliasMap.put(routePattern("error"), "error");
        aliasMap.put(routePattern("resources"), "resources");
        aliasMap.put(routePattern("service"), "service");
        aliasMap.put(routePattern(COMMANDS), COMMANDS);
        aliasMap.put(routePattern("command"), "command");
        aliasMap.put(routePattern("todos"), "todos");
        aliasMap.put(routePattern("approval"), "approval");
        aliasMap.put(routePattern("login"), "login");
        // The slash is an ordinary character in the regex, so this pattern needs "polls/answered"
        // literally after the optional prefix.
        aliasMap.put(routePattern(POLLS_ANSWERED), POLLS_ANSWERED);
        aliasMap.put(routePattern(ANSWERED_POLLS), ANSWERED_POLLS);
        aliasMap.put(routePattern("polls"), "polls");
        aliasMap.put(routePattern("account"), "account");
        aliasMap.put(routePattern("discover"), "discover");
        aliasMap.put(routePattern("channels"), "channels");
        aliasMap.put(routePattern("profiles"), "profiles");
        aliasMap.put(routePattern("submit"), "submit");
        aliasMap.put(routePattern("commandcenter"), "commandcenter");
        aliasMap.put(routePattern("org_chart"), "org_chart");

        routeAliases = Collections.unmodifiableMap(aliasMap);

    }

    /**
     * Example: "/acme/assistant/feed" is normalized to "/acme/feed", which the feed pattern then
     * matches.
     */
    public static String resolveAlias(String uri) {
        String cleanUri = normalizeAssistantPath(uri);
        return routeAliases.get(cleanUri);
    }

    /**
     * The uri must be non-null because it is passed straight to the matcher, and a path that does
     * not fully match assistantPattern is returned unchanged.
     */
    public static String normalizeAssistantPath(String uri) {
        String cleanUri = uri;
        // The pattern is compiled again on every call, and the flag lets "Assistant" or
        // "ASSISTANT" match as well.
        Pattern matcher = Pattern.compile(assistantPattern(), Pattern.CASE_INSENSITIVE);
        if (matcher.matcher(uri).matches()) {
            // Example: "/acme/assistant/feed" becomes "/acme/" plus "feed". If the match succeeded
            // only because of case, as with "/Assistant/feed", neither call finds the lowercase
            // separator, so the result is the whole uri plus an empty string, which is the uri
            // unchanged.
            cleanUri = StringUtils.substringBefore(uri, "assistant/") + StringUtils.substringAfter(uri, "assistant/");
        }
        return cleanUri;
    }

    /**
     * The prefix allows up to two optional segments of letters, digits or hyphens and an optional
     * slash before the route. The route text is inserted unescaped, and anything may follow it.
     * Example: "/acme/prog/feed/123" matches routePattern("feed").
     */
    public static String routePattern(String route) {
        return "(\\/?([a-zA-Z0-9\\-]+)?)?(\\/([a-zA-Z0-9\\-]+)?)?(\\/)?" + route + ".*";
    }

    /**
     * Unlike routePattern, the tail after "assistant/" is limited to one lowercase word, an
     * optional slash and an optional second word. So "/acme/assistant/feed/post" matches, but
     * "/acme/assistant/feed/123" does not because of the digits.
     */
    public static String assistantPattern() {
        return "(\\/?([a-zA-Z0-9\\-]+)?)?(\\/([a-zA-Z0-9\\-]+)?)?(\\/)?assistant(\\/)([a-z]*)(\\/)?([a-z]*)?";
    }

    public void setOrgSlug(String orgSlug) {
        this.orgSlug = orgSlug;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setProgramSlug(String programSlug) {
        this.programSlug = programSlug;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(final String tok) {
        token = tok;
    }

    public void setType(final RouteType t) {
        type = t;
    }

    public void setTypeByName(final String name) {
        // A name that is not a routeTypes key sets type to null rather than ERROR, and a null name
        // throws. This method lowercases with the default locale, while getTypeName uses
        // Locale.US.
        type = routeTypes.get(name.toLowerCase());
    }

    public String getCommentPath() {
        return commentPath;
    }

    public String getApiVerb() {
        return apiVerb;
    }

    public String getId() {
        return id;
    }

    public boolean isScRoute() {
        return scRoute;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getOrgSlug() {
        return orgSlug;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Shared types lose the name used to set them: setting "feed" or "post" reads back as "post",
     * and "commandcenter" reads back as "assistant". POLLS_ANSWERED becomes "polls_answered",
     * which is not a routeTypes key, so the name does not always round-trip through setTypeByName.
     * This throws if type is null.
     */
    public String getTypeName() {
        return type.toString().toLowerCase(Locale.US);
    }

    public String getProgram() {
        return program;
    }

    public String getProgramSlug() {
        return programSlug;
    }

    public String getQuery() {
        return query;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public RouteType getType() {
        return type;
    }

    @Override
    public String toString() {
        // apiVerb and requestType are left out of this text.
        return "Route{" +
                "id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", location='" + location + '\'' +
                ", program='" + program + '\'' +
                ", origin='" + origin + '\'' +
                ", type=" + type +
                ", isScRoute=" + scRoute +
                ", query='" + query + '\'' +
                ", commentPath='" + commentPath + '\'' +
                ", title='" + title + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", programSlug='" + programSlug + '\'' +
                ", orgSlug='" + orgSlug + '\'' +
                '}';
    }

    public void setCommentPath(String commentPath) {
        this.commentPath = commentPath;
    }

    public void setApiVerb(String apiVerb) {
        this.apiVerb = apiVerb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScRoute(boolean scRoute) {
        this.scRoute = scRoute;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Every constant is reached by at least one routeTypes name, and the constant name is the
     * source of getTypeName.
     */
    public enum RouteType {

        POST,
        EXPLORE,
        PROFILE,
        BOOKMARKS,
        SUBMIT,
        ACTIVITIES,
        MENU,
        COMMENTS,
        CONTENTS,
        FEEDFILTER,
        NOTIFICATIONS,
        SEARCH,
        ASSISTANT,
        ERROR,
        RESOURCES,
        SERVICE,
        COMMAND,
        TODOS,
        APPROVAL,
        LOGIN,
        ANSWERED_POLLS,
        POLLS,
        ACCOUNT,
        DISCOVER,
        CHANNELS,
        PROFILES,
        COMMANDS,
        POLLS_ANSWERED,
        ORG_CHART,
        SERVICES;

        RouteType() {
            // EMPTY
        }

    }

}
