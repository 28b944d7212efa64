// Stand-in for the WeldaTra advocacy backend: its in-memory state (loaded from seed.json) and the JSON shapes of its
// records, as the app's response models (com.weldatra.advodroid.api.model.*, ...model.*) read them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/** Everything the server knows; handlers lock it while they run. */
final class Store {
    final JsonObject seed;
    final Map<String, JsonObject> programs = new LinkedHashMap<>();
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Contents by numeric id, oldest first. */
    final TreeMap<Long, JsonObject> contents = new TreeMap<>();
    final Map<String, Set<String>> followers = new HashMap<>();
    final Map<String, JsonObject> memberships = new HashMap<>();
    final Map<String, String[]> sessions = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> invites = new HashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    final Map<String, String> confirmTokens = new HashMap<>();
    final Map<String, JsonArray> pushDevices = new HashMap<>();
    final Map<String, String> trackableLinks = new HashMap<>();
    final List<JsonObject> engagements = new ArrayList<>();
    final List<JsonObject> responses = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    private long nextId = 100000;

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        if (seed.has("base")) {
            // a seed naming a base seed (beside it): the base's records, with this seed's top-level entries in their place
            JsonObject over = seed;
            seed = JsonParser.parseString(Files.readString(seedFile.resolveSibling(str(over, "base")), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : over.entrySet()) seed.add(e.getKey(), e.getValue());
        }
        Store s = new Store(seed);
        for (JsonElement e : seed.getAsJsonArray("programs")) s.programs.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("channels")) s.channels.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            s.users.put(str(u, "id"), u);
            if (u.has("following")) {
                for (JsonElement c : u.getAsJsonArray("following")) s.followersOf(c.getAsString()).add(str(u, "id"));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!c.has("publication_state")) c.addProperty("publication_state", "published");
            s.contents.put(Long.parseLong(str(c, "id")), c);
        }
        for (JsonElement e : seed.getAsJsonObject("assistant").getAsJsonArray("messages")) s.messages.add(e.getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonElement> a : seed.getAsJsonObject("assets").entrySet()) {
            s.uploads.put(a.getKey(), Base64.getDecoder().decode(a.getValue().getAsString()));
        }
        return s;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static JsonArray array(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    Set<String> followersOf(String channelId) {
        return followers.computeIfAbsent(channelId, k -> new LinkedHashSet<>());
    }

    // ---- sessions

    String newSession(JsonObject user, String programId) {
        String id = token();
        sessions.put(id, new String[] {str(user, "id"), programId});
        return id;
    }

    JsonObject userForSession(String sessionId) {
        String[] s = sessionId == null ? null : sessions.get(sessionId);
        return s == null ? null : users.get(s[0]);
    }

    String sessionProgram(String sessionId) {
        String[] s = sessionId == null ? null : sessions.get(sessionId);
        return s == null ? null : s[1];
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (email != null && email.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    // ---- records as the app reads them

    String displayName(JsonObject u) {
        String preferred = str(u, "preferred_name");
        if (preferred != null) return preferred;
        return ((str(u, "first_name") == null ? "" : str(u, "first_name")) + " "
                + (str(u, "last_name") == null ? "" : str(u, "last_name"))).trim();
    }

    /** AvatarInfo: initials, isDefaultAvatar, url, color. */
    JsonObject avatar(JsonObject u) {
        JsonObject a = new JsonObject();
        String name = u == null ? "" : displayName(u);
        StringBuilder initials = new StringBuilder();
        for (String part : name.split(" ")) if (!part.isEmpty() && initials.length() < 2) initials.append(part.charAt(0));
        a.addProperty("initials", initials.toString().toUpperCase());
        String url = str(u, "avatar_url");
        a.addProperty("isDefaultAvatar", url == null);
        a.addProperty("url", url != null ? url : "{base}uploads/default_avatar.png"); // the app reads an avatar's url as always set
        a.addProperty("color", "#2F6FED");
        return a;
    }

    /** SolsaRel (content channel) for a viewer: following and follower count from the state. */
    JsonObject channelJson(JsonObject ch, String userId) {
        JsonObject o = new JsonObject();
        String id = str(ch, "id");
        o.addProperty("id", id);
        o.addProperty("name", str(ch, "name"));
        o.addProperty("description", str(ch, "description"));
        o.addProperty("background_color", str(ch, "background_color"));
        o.addProperty("can_submit", bool(ch, "can_submit"));
        o.addProperty("can_publish_as_owner", false);
        o.addProperty("auto_publish", bool(ch, "auto_publish"));
        o.addProperty("following", userId != null && followersOf(id).contains(userId));
        o.addProperty("follower_count", followersOf(id).size());
        String last = null;
        for (JsonObject c : contents.values()) {
            if (list(c, "channel_ids").contains(id) && "published".equals(str(c, "publication_state"))) last = str(c, "published_at");
        }
        o.addProperty("last_published_at", last);
        o.addProperty("last_content_published_at", last);
        return o;
    }

    Map<String, String> reactionMap(JsonObject content, String type) {
        Map<String, String> m = new LinkedHashMap<>();
        if (content.has("_" + type)) {
            for (Map.Entry<String, JsonElement> e : content.getAsJsonObject("_" + type).entrySet()) m.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }

    void setReaction(JsonObject content, String type, String userId, boolean on) {
        if (!content.has("_" + type)) content.add("_" + type, new JsonObject());
        JsonObject m = content.getAsJsonObject("_" + type);
        if (on && !m.has(userId)) m.addProperty(userId, now());
        if (!on) m.remove(userId);
    }

    /** A Feed item: type plus attributes, with the viewer's liked/bookmarked/viewed and the reaction counts. */
    JsonObject feedItem(JsonObject c, String userId) {
        JsonObject a = new JsonObject();
        String id = str(c, "id");
        String type = str(c, "content_type");
        JsonObject author = users.get(str(c, "author_id"));
        JsonObject program = programs.get(str(c, "program_id"));
        a.addProperty("id", id);
        a.addProperty("feed_item_id", id);
        a.addProperty("content_type", type);
        a.addProperty("title", str(c, "title"));
        a.addProperty("description", str(c, "description"));
        a.addProperty("body", str(c, "description"));
        a.addProperty("publication_state", str(c, "publication_state"));
        a.addProperty("published_at", str(c, "published_at"));
        a.addProperty("updated_at", str(c, "updated_at") != null ? str(c, "updated_at") : str(c, "published_at"));
        a.addProperty("is_featured", bool(c, "is_featured"));
        a.add("content_channel_ids", array(list(c, "channel_ids")));
        JsonArray chs = new JsonArray();
        for (String chId : list(c, "channel_ids")) {
            JsonObject ch = new JsonObject();
            ch.addProperty("id", chId);
            ch.addProperty("name", channels.containsKey(chId) ? str(channels.get(chId), "name") : null);
            chs.add(ch);
        }
        a.add("content_channels", chs);
        JsonObject counts = new JsonObject();
        counts.addProperty("likes", reactionMap(c, "like").size());
        counts.addProperty("views", reactionMap(c, "view").size());
        a.add("reaction_counts", counts);
        a.addProperty("liked", userId != null && reactionMap(c, "like").containsKey(userId));
        a.addProperty("bookmarked", userId != null && reactionMap(c, "bookmark").containsKey(userId));
        a.addProperty("viewed", userId != null && reactionMap(c, "view").containsKey(userId));
        JsonArray shared = new JsonArray();
        for (JsonObject e : engagements) {
            if (id.equals(str(e, "content_id")) && userId != null && userId.equals(str(e, "user_id"))) shared.add(str(e, "channel"));
        }
        a.add("shared_to_social_networks", shared);
        a.addProperty("can_share", bool(program, "content_sharing_enabled") && !c.has("is_shareable") || bool(c, "is_shareable"));
        JsonObject settings = new JsonObject();
        settings.addProperty("is_shareable", a.get("can_share").getAsBoolean());
        settings.addProperty("is_commentable", bool(c, "is_commentable"));
        settings.addProperty("is_translatable", bool(c, "is_translatable"));
        a.add("publish_settings", settings);
        a.addProperty("is_commentable", bool(c, "is_commentable"));
        a.addProperty("is_translatable", bool(c, "is_translatable"));
        a.addProperty("translated", bool(c, "_translated"));
        a.addProperty("is_editable", userId != null && userId.equals(str(c, "author_id")));
        a.addProperty("author_id", str(c, "author_id"));
        a.addProperty("submitter_id", str(c, "author_id"));
        a.addProperty("source_name", author != null ? displayName(author) : str(program, "name"));
        if (author != null) a.addProperty("source_type", "submitted");
        a.add("source_avatar", avatar(author));
        String url = str(c, "url");
        if (url != null) {
            a.addProperty("external_content_url", url);
            a.addProperty("source_url", url);
        }
        List<String> images = list(c, "images");
        if (str(c, "thumbnail_url") != null) images.add(str(c, "thumbnail_url"));
        JsonArray imageUrls = new JsonArray();
        for (String img : images) {
            JsonObject i = new JsonObject();
            i.addProperty("url", img);
            imageUrls.add(i);
        }
        a.add("background_image_urls", imageUrls);
        a.add("shareable_image_urls", imageUrls);
        a.add("feed_preview_image_urls", array(images));
        if (!images.isEmpty()) {
            a.addProperty("background_image_url", images.get(0));
            a.addProperty("shareable_image_url", images.get(0));
        }
        if (str(c, "color") != null) a.addProperty("border_color", str(c, "color"));
        if (str(c, "video_url") != null) {
            JsonObject v = new JsonObject();
            v.addProperty("url", str(c, "video_url"));
            v.addProperty("source_type", str(c, "video_source"));
            a.add("video", v);
        }
        if ("question".equals(type)) {
            a.addProperty("question_text", str(c, "title"));
            a.addProperty("question_type", str(c, "question_type"));
            a.add("choices", array(list(c, "choices")));
        }
        if (bool(c, "acknowledgement_required")) {
            JsonObject request = new JsonObject();
            request.addProperty("endpoint", "{base}v2/contents/" + id + "/acknowledge");
            request.addProperty("method", "PUT");
            JsonObject action = new JsonObject();
            action.addProperty("type", "request");
            action.add("request", request);
            JsonObject ack = new JsonObject();
            ack.addProperty("label", "Acknowledge");
            ack.addProperty("scroll_label", "Read to the end to acknowledge");
            ack.addProperty("acked_label", "Acknowledged");
            ack.addProperty("action_required_label", "Action required");
            ack.addProperty("acknowledged_at", userId == null ? null : reactionMap(c, "acked").get(userId));
            ack.add("action", action);
            a.add("acknowledgement", ack);
        }
        JsonObject item = new JsonObject();
        item.addProperty("type", "question".equals(type) ? "question" : "content_" + type);
        item.add("attributes", a);
        return item;
    }

    /** A FeedResponse page: feed items plus meta.page {number, size, total_records, total}. */
    JsonObject feedPage(List<JsonObject> items, String userId, int page, int size, int totalRecords) {
        JsonArray feed = new JsonArray();
        for (JsonObject c : items) feed.add(feedItem(c, userId));
        JsonObject p = new JsonObject();
        p.addProperty("number", page);
        p.addProperty("size", size);
        p.addProperty("total_records", totalRecords);
        p.addProperty("total", size == 0 ? 0 : (totalRecords + size - 1) / size);
        JsonObject meta = new JsonObject();
        meta.add("page", p);
        JsonObject root = new JsonObject();
        root.add("feed", feed);
        root.add("meta", meta);
        return root;
    }

    /** The feed items a program shows a member above its contents: its welcome video (welcome_video) until the member
     *  watched it, and its onboarding questions (onboarding_questions) to a guest, whose answers make a member. */
    List<JsonObject> memberCards(String userId, String programId) {
        JsonObject program = programs.get(programId);
        List<JsonObject> cards = new ArrayList<>();
        if (program == null || userId == null) return cards;
        JsonObject m = membership(userId, programId);
        if (program.has("welcome_video") && !bool(m, "welcome_video_watched")) {
            JsonObject item = new JsonObject();
            item.addProperty("type", "welcome_video");
            item.add("attributes", program.get("welcome_video").deepCopy());
            cards.add(item);
        }
        if (program.has("onboarding_questions") && "guest".equals(str(m, "status"))) {
            JsonObject a = new JsonObject();
            a.add("questions", program.get("onboarding_questions").deepCopy());
            JsonObject item = new JsonObject();
            item.addProperty("type", "onboarding");
            item.add("attributes", a);
            cards.add(item);
        }
        return cards;
    }

    /** The user's ProgramMembership in a program, created on first use. */
    JsonObject membership(String userId, String programId) {
        return memberships.computeIfAbsent(userId + "/" + programId, k -> {
            JsonObject m = new JsonObject();
            m.addProperty("id", userId + programId);
            m.addProperty("program_id", programId);
            m.addProperty("advocate_id", userId);
            // a seed user may browse a program as a guest (guest_programs); other members are active
            m.addProperty("status", list(users.get(userId), "guest_programs").contains(programId) ? "guest" : "active");
            m.addProperty("welcome_video_watched", false);
            m.addProperty("hide_private_profile_warning", false);
            m.addProperty("blocked", false);
            m.addProperty("current_channel_id", "");
            return m;
        });
    }

    /** The membership with its feed filters and their unviewed counts computed for the user. */
    JsonObject membershipJson(String userId, String programId) {
        JsonObject m = membership(userId, programId).deepCopy();
        JsonArray filters = new JsonArray();
        JsonObject program = programs.get(programId);
        if (program != null && program.has("feed_filters")) {
            for (JsonElement e : program.getAsJsonArray("feed_filters")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                int unviewed = 0;
                for (JsonObject c : contents.values()) {
                    if (programId.equals(str(c, "program_id")) && "published".equals(str(c, "publication_state"))
                            && !reactionMap(c, "view").containsKey(userId)
                            && published(c).compareTo(str(m, "counts_reset_at") == null ? "" : str(m, "counts_reset_at")) > 0) {
                        unviewed++;
                    }
                }
                f.addProperty("unviewed_count", unviewed);
                f.addProperty("reset_count_endpoint", "v2/program_memberships/reset_counts");
                f.addProperty("reset_count_method", "POST");
                filters.add(f);
            }
        }
        m.add("feed_filters", filters);
        return m;
    }

    static String published(JsonObject c) {
        return str(c, "published_at") == null ? "" : str(c, "published_at");
    }

    /** ProfileDetails of a user, as seen by the viewer (ProfileDetails reads its own field names). */
    JsonObject profileDetails(JsonObject u, boolean editable) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(u, "id"));
        d.add("userAvatarInfo", avatar(u));
        d.addProperty("name", displayName(u));
        d.addProperty("pronouns", str(u, "pronouns"));
        d.addProperty("statusMessage", str(u, "status_message"));
        d.addProperty("privateProfile", bool(u, "private_profile"));
        d.addProperty("role", str(u, "role"));
        d.addProperty("federatedIdentifier", str(u, "email"));
        d.addProperty("hasFallbackNameValue", str(u, "first_name") == null);
        JsonObject publishing = new JsonObject();
        // the publication actions (model.PostType names) a member may take on a new and on an edited post
        publishing.add("create_content", array(List.of("submit", "draft")));
        publishing.add("edit_content", array(List.of("submit", "draft", "archive")));
        List<String> contributor = new ArrayList<>();
        for (JsonObject ch : channels.values()) if (bool(ch, "can_submit")) contributor.add(str(ch, "id"));
        publishing.add("contributor_channels", array(contributor));
        publishing.add("content_settings", array(List.of("comment", "share")));
        d.add("publishingConfiguration", publishing);
        JsonArray fields = new JsonArray();
        for (String key : List.of("first_name", "last_name", "preferred_name", "pronouns", "status_message", "role")) {
            JsonObject f = new JsonObject();
            f.addProperty("key", key);
            f.addProperty("fieldKey", key);
            f.addProperty("name", key); // what the profile update sends the changed value under
            f.addProperty("type", key.equals("status_message") ? "textArea" : "text"); // ProfileFieldType keys
            f.addProperty("label", key.replace('_', ' '));
            f.addProperty("value", str(u, key));
            f.addProperty("text", str(u, key));
            f.addProperty("isEditable", editable);
            f.addProperty("isReadOnly", !editable);
            fields.add(f);
        }
        d.add("profileFields", fields);
        return d;
    }
}
