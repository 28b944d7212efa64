// Stand-in for the WeldaTra advocacy backend: the feed (pages, channels, filters, single items, show_contents),
// reactions (like, bookmark, view and their lists), the profile content lists, trackable links, engagements, invite
// links and content stats (FeedRequests, ContentRequests, ProgramApi).
package backend;

import static backend.StandInBackend.route;
import static backend.Store.str;

import backend.StandInBackend.Call;
import backend.StandInBackend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class FeedRoutes {
    private FeedRoutes() {}

    static void register(Store store) {
        route("GET", "feed", false, c -> {
            String uid = c.userId();
            String channel = c.param("content_channel");
            String filter = c.param("filter_type");
            boolean featured = "true".equals(c.param("featured"));
            boolean personalized = c.param("personalized") != null;
            // the member's cards of the program (Store.memberCards) open the first page of the whole feed
            boolean whole = channel == null && filter == null && !featured && !personalized;
            return page(c, store, whole ? store.memberCards(uid, c.programId()) : List.of(), item -> {
                if (responded(store, item, uid)) return false; // a question the member answered or dismissed
                if (channel != null && !Store.list(item, "channel_ids").contains(channel)) return false;
                if (featured && !Store.bool(item, "is_featured")) return false;
                if (personalized && Store.list(item, "channel_ids").stream().noneMatch(ch -> store.followersOf(ch).contains(uid))) {
                    return false;
                }
                if ("bookmarked".equals(filter)) return store.reactionMap(item, "bookmark").containsKey(uid);
                if ("liked".equals(filter)) return store.reactionMap(item, "like").containsKey(uid);
                if ("unviewed".equals(filter) || "unread".equals(filter)) return !store.reactionMap(item, "view").containsKey(uid);
                if ("resources".equals(filter)) return Store.bool(item, "is_resource") || "link".equals(str(item, "content_type"));
                return true;
            });
        });
        route("GET", "feed/(\\d+)", false, c -> single(c, store, content(store, c.group(1))));
        // the item's contents, translated when asked (this stand-in has no translator: the text is marked translated)
        route("GET", "feed/(\\d+)/show_contents", false, c -> {
            JsonObject item = content(store, c.group(1));
            item.addProperty("_translated", "true".equals(c.param("translate")) && Store.bool(item, "is_translatable"));
            return single(c, store, item);
        });
        route("GET", "programs/([^/]+)/contents/(\\d+)", false, c -> Reply.ok(c, store.feedItem(content(store, c.group(2)), c.userId())));

        route("POST", "contents/(\\d+)/reactions/(like|bookmark|view)", false, c -> {
            JsonObject item = content(store, c.group(1));
            store.setReaction(item, c.group(2), c.userId(), true);
            return Reply.json(c, 201, store.feedItem(item, c.userId()));
        });
        route("DELETE", "contents/(\\d+)/reactions/(like|bookmark|view)", false, c -> {
            JsonObject item = content(store, c.group(1));
            store.setReaction(item, c.group(2), c.userId(), false);
            return Reply.ok(c, store.feedItem(item, c.userId()));
        });
        // who reacted, newest first, paged by older_than_id (the reaction id is the user id's position)
        route("GET", "contents/(\\d+)/reactions/(likes?|bookmarks?|views?)", false, c -> {
            JsonObject item = content(store, c.group(1));
            String type = c.group(2).replaceAll("s$", "");
            List<Map.Entry<String, String>> all = new ArrayList<>(store.reactionMap(item, type).entrySet());
            Collections.reverse(all);
            int size = c.intParam("page_size", 20);
            String older = c.param("older_than_id");
            JsonArray reactions = new JsonArray();
            boolean started = older == null;
            for (Map.Entry<String, String> r : all) {
                String rid = c.group(1) + "-" + type + "-" + r.getKey();
                if (!started) {
                    started = rid.equals(older);
                    continue;
                }
                if (reactions.size() >= size) break;
                JsonObject u = store.users.get(r.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("id", rid);
                o.addProperty("liked_at", r.getValue());
                o.addProperty("user_id", r.getKey());
                o.addProperty("display_name", store.displayName(u));
                o.addProperty("first_name", str(u, "first_name"));
                o.addProperty("last_name", str(u, "last_name"));
                o.addProperty("preferred_name", str(u, "preferred_name"));
                o.addProperty("details", str(u, "role"));
                o.addProperty("private_profile", Store.bool(u, "private_profile"));
                o.add("avatar", store.avatar(u));
                reactions.add(o);
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("total", all.size());
            JsonObject root = new JsonObject();
            root.add("meta", meta);
            root.add("reactions", reactions);
            return Reply.ok(c, root);
        });

        route("GET", "profiles/([^/]+)/contents/bookmarked", false, c -> {
            String uid = profileId(c);
            boolean unviewedOnly = "false".equals(c.param("viewed"));
            return page(c, store, List.of(), item -> store.reactionMap(item, "bookmark").containsKey(uid)
                    && !(unviewedOnly && store.reactionMap(item, "view").containsKey(uid)));
        });
        route("GET", "profiles/([^/]+)/contents/submitted", false, c -> {
            String uid = profileId(c);
            return pageOf(c, store, all(store, c, item -> uid.equals(str(item, "author_id"))));
        });
        route("GET", "profiles/([^/]+)/contents/following", false, c -> {
            String uid = profileId(c);
            return page(c, store, List.of(), item -> Store.list(item, "channel_ids").stream().anyMatch(ch -> store.followersOf(ch).contains(uid)));
        });

        route("POST", "contents/(\\d+)/trackable_links", false, c -> {
            JsonObject item = inProgram(content(store, c.group(1)), c);
            String code = store.token().substring(0, 8);
            store.trackableLinks.put(code, str(item, "id"));
            String original = str(item, "url") != null ? str(item, "url") : "{base}contents/" + str(item, "id");
            JsonObject link = new JsonObject();
            link.addProperty("short_url", "{base}l/" + code);
            link.addProperty("uniquified_original_url", original + (original.contains("?") ? "&" : "?") + "sc_ref=" + code);
            JsonArray links = new JsonArray();
            links.add(link);
            JsonObject root = new JsonObject();
            root.add("trackable_links", links);
            return Reply.json(c, 201, root);
        });
        route("POST", "contents/(\\d+)/engagements", false, c -> {
            JsonObject item = inProgram(content(store, c.group(1)), c);
            JsonArray engagements = new JsonArray();
            JsonArray intents = new JsonArray();
            JsonObject body = c.json();
            if (body != null && body.has("engagements")) {
                for (JsonElement e : body.getAsJsonArray("engagements")) {
                    JsonObject req = e.getAsJsonObject();
                    JsonArray attrs = req.has("share_intents_attributes") ? req.getAsJsonArray("share_intents_attributes") : new JsonArray();
                    for (JsonElement a : attrs) {
                        JsonObject attr = a.getAsJsonObject();
                        JsonObject eng = new JsonObject();
                        eng.addProperty("id", store.newId());
                        eng.addProperty("type", "share");
                        eng.addProperty("channel", str(attr, "channel"));
                        eng.addProperty("url", str(attr, "trackable_url"));
                        eng.addProperty("content_id", str(item, "id"));
                        eng.addProperty("user_id", c.userId());
                        store.engagements.add(eng);
                        engagements.add(eng);
                        JsonObject intent = new JsonObject();
                        intent.addProperty("id", str(eng, "id"));
                        intent.addProperty("channel", str(attr, "channel"));
                        intent.addProperty("program_id", str(item, "program_id"));
                        intents.add(intent);
                    }
                }
            }
            JsonObject linked = new JsonObject();
            linked.add("share_intents", intents);
            JsonObject root = new JsonObject();
            root.add("engagements", engagements);
            root.add("linked", linked);
            return Reply.json(c, 201, root);
        });
        route("POST", "invite_links", false, c -> {
            String programId = c.programId();
            JsonObject program = ProgramRoutes.program(store, programId);
            String code = store.token().substring(0, 10);
            store.invites.put(code, programId);
            JsonObject root = new JsonObject();
            // the link the app's AuthUrlParser and DeepLinkUtil read: /<org slug>/<program slug>/invites/<code>
            root.addProperty("invite_link", "{base}" + str(program, "org_slug") + "/" + str(program, "slug") + "/invites/" + code);
            return Reply.json(c, 201, root);
        });
        // poll results: the share of the answers each choice got
        route("GET", "programs/([^/]+)/feed/(\\d+)/stats", false, c -> {
            JsonObject item = content(store, c.group(2));
            List<String> choices = Store.list(item, "choices");
            Map<String, Integer> tally = new LinkedHashMap<>();
            for (String choice : choices) tally.put(choice, 0);
            int total = 0;
            for (JsonObject r : store.responses) {
                if (!r.has("answer") || !r.get("answer").isJsonObject()) continue;
                JsonObject a = r.getAsJsonObject("answer");
                if (a.has("response") && a.get("response").isJsonObject()) { // QuestionsResponse: {response: {question_id, answer_text}}
                    a = a.getAsJsonObject("response").deepCopy();
                    a.add("answer", a.get("answer_text"));
                }
                String about = str(a, "content_id") != null ? str(a, "content_id") : str(a, "question_id");
                String choice = str(a, "choice") != null ? str(a, "choice") : str(a, "answer");
                if (str(item, "id").equals(about) && tally.containsKey(choice)) {
                    tally.put(choice, tally.get(choice) + 1);
                    total++;
                }
            }
            JsonArray stats = new JsonArray();
            int index = 0;
            for (Map.Entry<String, Integer> t : tally.entrySet()) {
                JsonObject result = new JsonObject();
                result.addProperty("option_text", t.getKey());
                result.addProperty("percent_result", (total == 0 ? 0 : Math.round(100f * t.getValue() / total)) + "%");
                JsonObject option = new JsonObject();
                option.addProperty("index", index++);
                option.add("result", result);
                stats.add(option);
            }
            JsonObject root = new JsonObject();
            root.add("stats", stats);
            root.addProperty("total", total);
            return Reply.ok(c, root);
        });
    }

    static JsonObject content(Store store, String id) {
        JsonObject item = store.contents.get(Long.parseLong(id));
        if (item == null) throw Reply.fail(404, "content_not_found", "No content " + id);
        return item;
    }

    /** Whether the member posted a response (v1/responses, a QuestionsResponse) to the question: an answer or a dismissal. */
    private static boolean responded(Store store, JsonObject item, String uid) {
        return store.responses.stream().anyMatch(r -> "response".equals(str(r, "kind")) && uid != null && uid.equals(str(r, "user_id"))
                && r.get("answer").isJsonObject() && str(item, "id").equals(str(r.getAsJsonObject("answer").getAsJsonObject("response"), "question_id")));
    }

    /** The content when the request's program is the content's program; else 404 as for a content not there. */
    static JsonObject inProgram(JsonObject item, Call c) {
        if (!str(item, "program_id").equals(c.programId())) throw Reply.fail(404, "content_not_found", "No content " + str(item, "id") + " in program " + c.programId());
        return item;
    }

    private static String profileId(Call c) {
        String id = c.group(1);
        return "me".equals(id) ? c.userId() : id;
    }

    /** The program's published contents that match, newest first. */
    static List<JsonObject> all(Store store, Call c, Predicate<JsonObject> match) {
        String pid = c.programId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : store.contents.descendingMap().values()) {
            if (pid != null && !pid.equals(str(item, "program_id"))) continue;
            if (match.test(item)) out.add(item);
        }
        return out;
    }

    /** Published contents that match, paged by older_than_id/newer_than_id or by page, page_size items; the feed items
     *  {@code top} before them on the first page. */
    private static Reply page(Call c, Store store, List<JsonObject> top, Predicate<JsonObject> match) {
        return pageOf(c, store, top, all(store, c, item -> "published".equals(str(item, "publication_state")) && match.test(item)));
    }

    static Reply pageOf(Call c, Store store, List<JsonObject> matching) {
        return pageOf(c, store, List.of(), matching);
    }

    private static Reply pageOf(Call c, Store store, List<JsonObject> top, List<JsonObject> matching) {
        int size = c.intParam("page_size", 20);
        String older = c.param("older_than_id");
        String newer = c.param("newer_than_id");
        List<JsonObject> window = new ArrayList<>();
        for (JsonObject item : matching) {
            long id = Long.parseLong(str(item, "id"));
            if (older != null && id >= Long.parseLong(older)) continue;
            if (newer != null && id <= Long.parseLong(newer)) continue;
            window.add(item);
        }
        int pageNo = c.intParam("page", 1);
        int from = older == null && newer == null ? Math.max(0, (pageNo - 1) * size) : 0;
        List<JsonObject> pageItems = window.subList(Math.min(from, window.size()), Math.min(from + size, window.size()));
        JsonObject root = store.feedPage(pageItems, c.userId(), pageNo, size, matching.size());
        if (older == null && newer == null && pageNo == 1 && !top.isEmpty()) {
            JsonArray feed = new JsonArray();
            top.forEach(feed::add);
            feed.addAll(root.getAsJsonArray("feed"));
            root.add("feed", feed);
        }
        return Reply.ok(c, root);
    }

    private static Reply single(Call c, Store store, JsonObject item) {
        return Reply.ok(c, store.feedPage(List.of(item), c.userId(), 1, 1, 1));
    }
}
