// Stand-in for the WeldaTra advocacy backend: the assistant (bootstrap, inbox, notifications and their counts, lists,
// services, landing cards, commands, search and its history, message actions, acknowledgements) (AssistantService,
// AdminService.getAssistantBootstrap, ProgramApi.requestTyped/getContentItems).
package backend;

import static backend.StandInBackend.route;
import static backend.Store.str;

import backend.StandInBackend.Call;
import backend.StandInBackend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AssistantRoutes {
    private AssistantRoutes() {}

    static void register(Store store) {
        JsonObject assistant = store.seed.getAsJsonObject("assistant");
        Map<String, List<String>> searches = new HashMap<>();

        route("GET", "programs/([^/]+)/assistant/bootstrap", false, c -> {
            JsonObject data = new JsonObject();
            data.add("assistant_bootstrap", assistant.get("bootstrap"));
            data.add("actions", assistant.get("actions"));
            data.add("deeplink_routes", assistant.has("deeplink_routes") ? assistant.get("deeplink_routes") : new JsonArray());
            data.add("assets", new JsonArray());
            data.add("emptyInboxActions", new JsonArray());
            JsonObject root = new JsonObject();
            root.add("data", data);
            return Reply.ok(c, root);
        });
        route("GET", "programs/([^/]+)/assistant/inbox|inbox", false, c -> list(c, store, "inbox"));
        route("GET", "programs/([^/]+)/assistant/integrations", false, c -> list(c, store, "integration"));
        route("GET", "notifications", false, c -> list(c, store, "notification"));
        route("GET", "landing_cards", false, c -> list(c, store, "landing"));
        route("GET", "(inbox|notifications)/count", false, c -> {
            String kind = c.group(1).equals("inbox") ? "inbox" : "notification";
            JsonObject root = new JsonObject();
            root.addProperty("count", messages(c, store, kind, true).size());
            return Reply.ok(c, root);
        });
        route("PUT|POST", "notifications/acknowledge(_all)?", false, c -> {
            String only = c.param("id");
            for (JsonObject m : messages(c, store, "notification", true)) {
                if (c.group(1) != null || only == null || only.equals(str(m, "id"))) store.setReaction(m, "acked", c.userId(), true);
            }
            return list(c, store, "notification");
        });
        route("PUT|POST", "messages/([^/]+)/(dismiss|acknowledge|open)", false, c -> {
            JsonObject m = null;
            for (JsonObject x : store.messages) if (c.group(1).equals(str(x, "id"))) m = x;
            if (m == null) return Reply.error(404, "message_not_found", "No message " + c.group(1));
            store.setReaction(m, c.group(2).equals("dismiss") ? "dismissed" : "acked", c.userId(), true);
            JsonObject root = new JsonObject();
            root.add("data", message(store, m, c.userId()));
            return Reply.ok(c, root);
        });
        route("GET", "services", false, c -> {
            JsonObject subject = new JsonObject();
            subject.addProperty("type", "button_list");
            subject.addProperty("title", "Services");
            subject.add("buttons", assistant.get("services"));
            JsonObject data = new JsonObject();
            data.addProperty("id", "services");
            data.addProperty("author_type", "system");
            data.addProperty("name", "Services");
            data.add("subject", subject);
            JsonObject root = new JsonObject();
            root.add("data", data);
            return Reply.ok(c, root);
        });
        route("GET", "commands", false, c -> {
            JsonObject root = new JsonObject();
            root.add("data", assistant.get("services"));
            return Reply.ok(c, root);
        });
        // contents and channels whose words contain the query; the query joins the caller's search history
        route("GET|POST|PUT", "search", false, c -> {
            String query = c.param("query");
            JsonArray out = new JsonArray();
            if (query == null) return searchReply(c, out);
            List<String> history = searches.computeIfAbsent(c.userId(), k -> new ArrayList<>());
            history.remove(query);
            history.add(0, query);
            String q = query.toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            for (JsonObject item : FeedRoutes.all(store, c, i -> "published".equals(str(i, "publication_state")))) {
                String text = (str(item, "title") + " " + str(item, "description")).toLowerCase(Locale.ROOT);
                if (!text.contains(q)) continue;
                JsonObject r = new JsonObject();
                r.addProperty("type", "content");
                r.addProperty("id", str(item, "id"));
                r.addProperty("title", str(item, "title"));
                r.addProperty("description", str(item, "description"));
                r.addProperty("deeplink_url", "{base}contents/" + str(item, "id"));
                List<String> images = Store.list(item, "images");
                if (!images.isEmpty()) r.addProperty("image_url", images.get(0));
                items.add(r);
            }
            for (JsonObject ch : store.channels.values()) {
                if (!str(ch, "name").toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonObject r = new JsonObject();
                r.addProperty("type", "channel");
                r.addProperty("id", str(ch, "id"));
                r.addProperty("title", str(ch, "name"));
                r.addProperty("description", str(ch, "description"));
                r.addProperty("background_color", str(ch, "background_color"));
                items.add(r);
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("id", "search-" + store.newId());
            summary.addProperty("author_type", "system");
            summary.addProperty("text", items.size() + " results for \"" + query + "\"");
            out.add(summary);
            if (items.size() > 0) {
                JsonObject subject = new JsonObject();
                subject.addProperty("type", "carousel");
                subject.add("items", items);
                JsonObject results = new JsonObject();
                results.addProperty("id", "results-" + store.newId());
                results.addProperty("author_type", "system");
                results.add("subject", subject);
                out.add(results);
            }
            return searchReply(c, out);
        });
        route("GET", "search_history", false, c -> {
            JsonArray buttons = new JsonArray();
            for (String q : searches.getOrDefault(c.userId(), List.of())) {
                JsonObject b = new JsonObject();
                b.addProperty("buttonText", q);
                b.addProperty("type", "search");
                b.addProperty("payload_string", q);
                buttons.add(b);
            }
            JsonObject subject = new JsonObject();
            subject.addProperty("type", "button_list");
            subject.add("buttons", buttons);
            JsonObject history = new JsonObject();
            history.addProperty("id", "search_history");
            history.addProperty("author_type", "system");
            history.add("subject", subject);
            JsonArray data = new JsonArray();
            data.add(history);
            JsonObject root = new JsonObject();
            root.add("data", data);
            return Reply.ok(c, root);
        });
        // acknowledging a content (its id alone is the path ProgramApi.getContentItems sends)
        route("PUT|POST", "(\\d+)|contents/(\\d+)/acknowledge", false, c -> {
            JsonObject item = FeedRoutes.content(store, c.group(1) != null ? c.group(1) : c.group(2));
            store.setReaction(item, "acked", c.userId(), true);
            return Reply.ok(c, store.feedPage(List.of(item), c.userId(), 1, 1, 1));
        });
    }

    private static Reply searchReply(Call c, JsonArray items) {
        JsonObject root = new JsonObject();
        root.add("search", items);
        return Reply.ok(c, root);
    }

    /** The program's messages of one kind that the caller has not dismissed (or, with unacked, not acknowledged). */
    private static List<JsonObject> messages(Call c, Store store, String kind, boolean unackedOnly) {
        String uid = c.userId();
        String pid = c.programId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.messages) {
            if (!kind.equals(str(m, "kind")) || (pid != null && !pid.equals(str(m, "program_id")))) continue;
            if (store.reactionMap(m, "dismissed").containsKey(uid)) continue;
            if (unackedOnly && store.reactionMap(m, "acked").containsKey(uid)) continue;
            out.add(m);
        }
        return out;
    }

    private static Reply list(Call c, Store store, String kind) {
        JsonArray data = new JsonArray();
        List<JsonObject> ms = messages(c, store, kind, false);
        for (JsonObject m : ms) data.add(message(store, m, c.userId()));
        JsonObject root = store.feedPage(List.of(), null, 1, ms.size(), ms.size());
        root.remove("feed");
        root.add("data", data);
        return Reply.ok(c, root);
    }

    /** AssistantMessageApiModel with the dismiss and acknowledge buttons the caller can still use. */
    private static JsonObject message(Store store, JsonObject m, String userId) {
        JsonObject o = new JsonObject();
        for (String k : List.of("id", "text", "subject")) if (m.has(k)) o.add(k, m.get(k));
        o.addProperty("author_type", "system");
        o.addProperty("author", "Assistant");
        o.addProperty("name", "Assistant");
        String acked = store.reactionMap(m, "acked").get(userId);
        o.addProperty("created_at", str(m, "created_at") != null ? str(m, "created_at") : "2024-05-01T09:00:00Z");
        o.addProperty("updated_at", acked != null ? acked : str(o, "created_at"));
        JsonArray buttons = new JsonArray();
        if (acked == null) buttons.add(button("Got it", "/messages/" + str(m, "id") + "/acknowledge"));
        buttons.add(button("Dismiss", "/messages/" + str(m, "id") + "/dismiss"));
        o.add("buttons", buttons);
        return o;
    }

    private static JsonElement button(String text, String endpoint) {
        JsonObject request = new JsonObject();
        request.addProperty("endpoint", endpoint);
        request.addProperty("method", "PUT");
        JsonObject action = new JsonObject();
        action.addProperty("type", "request");
        action.add("request", request);
        JsonObject b = new JsonObject();
        b.addProperty("buttonText", text);
        b.addProperty("type", "request");
        b.addProperty("endpoint", endpoint);
        b.addProperty("method", "PUT");
        b.add("action", action);
        b.add("request", request);
        return b;
    }
}
