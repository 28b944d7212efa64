// Stand-in for the WeldaTra advocacy backend: the assistant (bootstrap, inbox, notifications and their counts, lists,
// services and quick actions, to-dos, polls, resources, landing cards, commands, search and its history, message and
// inbox item actions, acknowledgements) (AssistantService,
// AdminService.getAssistantBootstrap, ProgramApi.requestTyped/getContentItems).
package backend;

import static backend.StandInBackend.route;
import static backend.Store.str;

import backend.StandInBackend.Call;
import backend.StandInBackend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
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
            // the sections' endpoints name the program the bootstrap was asked for
            data.add("assistant_bootstrap", JsonParser.parseString(assistant.get("bootstrap").toString().replace("{program}", c.group(1))));
            data.add("actions", assistant.get("actions"));
            data.add("deeplink_routes", assistant.has("deeplink_routes") ? assistant.get("deeplink_routes") : new JsonArray());
            data.add("assets", assistant.has("assets") ? assistant.get("assets") : new JsonArray());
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
        // an inbox item opened or swiped away by the caller (its open_request and dismiss_request)
        route("PUT|POST", "inbox_items/([^/]+)/(open|dismiss)", false, c -> {
            for (JsonObject m : messages(c, store, "inbox", false)) {
                for (JsonElement e : m.getAsJsonObject("subject").getAsJsonArray("inbox_items")) {
                    if (!c.group(1).equals(str(e.getAsJsonObject(), "id"))) continue;
                    store.setReaction(e.getAsJsonObject(), c.group(2).equals("dismiss") ? "dismissed" : "opened", c.userId(), true);
                    JsonObject root = new JsonObject();
                    root.add("data", message(store, m, c.userId()));
                    return Reply.ok(c, root);
                }
            }
            return Reply.error(404, "inbox_item_not_found", "No inbox item " + c.group(1));
        });
        // the services page; with ids, the page of those services alone (a service's own page)
        route("GET", "services", false, c -> {
            List<String> ids = c.param("ids") == null ? null : Arrays.asList(c.param("ids").split(","));
            JsonArray buttons = new JsonArray();
            for (JsonElement b : assistant.getAsJsonArray("services")) {
                if (ids == null || ids.contains(str(b.getAsJsonObject(), "id"))) buttons.add(b);
            }
            String title = ids != null && buttons.size() == 1 ? str(buttons.get(0).getAsJsonObject(), "buttonText") : "Services";
            JsonObject subject = new JsonObject();
            subject.addProperty("type", "button_list");
            subject.addProperty("title", title);
            subject.add("buttons", buttons);
            JsonObject data = new JsonObject();
            data.addProperty("id", ids == null ? "services" : String.join(",", ids));
            data.addProperty("author_type", "system");
            data.addProperty("name", title);
            data.add("subject", subject);
            JsonObject root = new JsonObject();
            root.add("data", data);
            return Reply.ok(c, root);
        });
        // the Explore tab's sections: a card per service, and one card holding the quick actions
        route("GET", "programs/([^/]+)/assistant/services", false, c -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement b : assistant.getAsJsonArray("services")) {
                JsonObject service = b.getAsJsonObject();
                cards.add(card(str(service, "key"), "service", str(service, "buttonText"), str(service, "attribution"), new JsonArray()));
            }
            return page(c, store, cards);
        });
        route("GET", "programs/([^/]+)/assistant/quick_actions", false, c -> page(c, store,
                List.of(card("quick_actions", "quick_actions", "Quick actions", null, assistant.getAsJsonArray("quick_actions")))));
        // to-dos: the program's approvals; the caller's approve or reject is kept and shown in place of the buttons
        route("GET", "todos", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : messages(c, store, "todo", false)) if (wanted(c, m)) out.add(todo(store, m, c.userId()));
            return page(c, store, out);
        });
        route("PUT|POST", "todos/([^/]+)/(approve|reject)", false, c -> {
            JsonObject m = byId(store, "todo", c.group(1));
            if (decision(store, m, c.userId()) == null) store.setReaction(m, c.group(2) + "d", c.userId(), true);
            return page(c, store, List.of(todo(store, m, c.userId())));
        });
        // polls: the ones the caller has not answered; answered: the caller's answers; a vote keeps the answers given
        route("GET", "polls(/answered)?", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : messages(c, store, "poll", false)) {
                if (wanted(c, m) && (c.group(1) != null) == store.reactionMap(m, "voted").containsKey(c.userId())) out.add(poll(store, m, c.userId()));
            }
            return page(c, store, out);
        });
        route("PUT|POST", "polls/([^/]+)/vote", false, c -> {
            JsonObject m = byId(store, "poll", c.group(1));
            JsonArray answers = c.json() != null && c.json().has("answers") ? c.json().getAsJsonArray("answers") : new JsonArray();
            if (answers.size() == 0) return Reply.error(422, "answer_required", "Choose an answer");
            store.setReaction(m, "voted", c.userId(), true);
            if (!m.has("_answers")) m.add("_answers", new JsonObject());
            m.getAsJsonObject("_answers").add(c.userId(), answers);
            JsonObject root = new JsonObject();
            root.add("data", poll(store, m, c.userId()));
            return Reply.ok(c, root);
        });
        // resources: the program's resource posts, each opening its content
        route("GET", "resources", false, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : FeedRoutes.all(store, c, i -> "published".equals(str(i, "publication_state"))
                    && (Store.bool(i, "is_resource") || "link".equals(str(i, "content_type"))))) {
                JsonObject subject = new JsonObject();
                subject.addProperty("type", "content");
                subject.addProperty("title", str(item, "title"));
                subject.addProperty("description", str(item, "description"));
                subject.addProperty("deeplink_url", "sc://contents/" + str(item, "id"));
                subject.add("action", navigation("sc://contents/" + str(item, "id")));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(item, "id"));
                o.addProperty("author_type", "system");
                o.addProperty("name", "Resources");
                o.addProperty("text", str(item, "description"));
                o.addProperty("created_at", str(item, "published_at"));
                o.add("subject", subject);
                out.add(o);
            }
            return page(c, store, out);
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
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages(c, store, kind, false)) if (wanted(c, m)) out.add(message(store, m, c.userId()));
        return page(c, store, out);
    }

    /** Whether the list's ids parameter, when given, names the message. */
    private static boolean wanted(Call c, JsonObject m) {
        return c.param("ids") == null || Arrays.asList(c.param("ids").split(",")).contains(str(m, "id"));
    }

    private static JsonObject byId(Store store, String kind, String id) {
        for (JsonObject m : store.messages) if (kind.equals(str(m, "kind")) && id.equals(str(m, "id"))) return m;
        throw Reply.fail(404, kind + "_not_found", "No " + kind + " " + id);
    }

    /** approved or rejected, as the user decided the to-do; null while undecided. */
    private static String decision(Store store, JsonObject m, String userId) {
        for (String d : List.of("approved", "rejected")) if (store.reactionMap(m, d).containsKey(userId)) return d;
        return null;
    }

    /** The to-do with Approve and Reject while undecided, else with the user's decision. */
    private static JsonObject todo(Store store, JsonObject m, String userId) {
        JsonObject o = message(store, m, userId);
        o.remove("buttons");
        JsonObject subject = o.getAsJsonObject("subject");
        String decided = decision(store, m, userId);
        JsonArray buttons = new JsonArray();
        if (decided == null) {
            buttons.add(button("Approve", "/todos/" + str(m, "id") + "/approve"));
            buttons.add(button("Reject", "/todos/" + str(m, "id") + "/reject"));
        } else {
            o.addProperty("text", "You " + decided + " this.");
        }
        subject.add("buttons", buttons);
        return o;
    }

    /** The poll with its choices as poll options and its vote request; answered, with the user's answers. */
    private static JsonObject poll(Store store, JsonObject m, String userId) {
        JsonObject o = message(store, m, userId);
        o.remove("buttons");
        JsonObject subject = o.getAsJsonObject("subject");
        JsonArray answers = m.has("_answers") && m.getAsJsonObject("_answers").has(userId)
                ? m.getAsJsonObject("_answers").getAsJsonArray(userId) : new JsonArray();
        JsonArray buttons = new JsonArray();
        for (JsonElement choice : subject.getAsJsonArray("choices")) {
            JsonObject b = new JsonObject();
            b.addProperty("buttonText", choice.getAsString());
            b.addProperty("type", "poll_option");
            b.addProperty("attribution", answers.contains(choice) ? "Your answer" : null);
            buttons.add(b);
        }
        subject.remove("choices");
        subject.add("buttons", buttons);
        if (answers.size() == 0) {
            JsonObject request = new JsonObject();
            request.addProperty("endpoint", "/polls/" + str(m, "id") + "/vote");
            request.addProperty("method", "POST");
            JsonObject action = new JsonObject();
            action.addProperty("type", "request");
            action.add("request", request);
            subject.add("action", action);
        } else {
            o.addProperty("text", "You answered: " + answers.get(0).getAsString());
        }
        return o;
    }

    private static JsonObject card(String id, String type, String title, String description, JsonArray buttons) {
        JsonObject subject = new JsonObject();
        subject.addProperty("id", id);
        subject.addProperty("type", type);
        subject.addProperty("title", title);
        subject.addProperty("description", description);
        subject.add("buttons", buttons);
        JsonObject o = new JsonObject();
        o.addProperty("id", type + "-" + id);
        o.addProperty("author_type", "system");
        o.add("subject", subject);
        return o;
    }

    private static JsonObject navigation(String url) {
        JsonObject navigation = new JsonObject();
        navigation.addProperty("type", "deeplink");
        navigation.addProperty("url", url);
        JsonObject action = new JsonObject();
        action.addProperty("type", "navigation");
        action.add("navigation", navigation);
        return action;
    }

    /** The messages as one page of an assistant list (data and the page meta). */
    private static Reply page(Call c, Store store, List<JsonObject> out) {
        JsonArray data = new JsonArray();
        for (JsonObject o : out) data.add(o);
        JsonObject root = store.feedPage(List.of(), null, 1, out.size(), out.size());
        root.remove("feed");
        root.add("data", data);
        return Reply.ok(c, root);
    }

    /** AssistantMessageApiModel with the dismiss and acknowledge buttons the caller can still use. */
    private static JsonObject message(Store store, JsonObject m, String userId) {
        JsonObject o = new JsonObject();
        for (String k : List.of("id", "text", "subject")) if (m.has(k)) o.add(k, m.get(k).deepCopy());
        if (o.has("subject") && o.getAsJsonObject("subject").has("inbox_items")) { // the items the user has not swiped away
            JsonArray items = new JsonArray();
            for (JsonElement e : m.getAsJsonObject("subject").getAsJsonArray("inbox_items")) {
                if (!store.reactionMap(e.getAsJsonObject(), "dismissed").containsKey(userId)) items.add(e.deepCopy());
            }
            o.getAsJsonObject("subject").add("inbox_items", items);
        }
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
