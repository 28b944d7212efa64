// Stand-in for the WeldaTra advocacy backend: submissions and contents (upload URLs and the uploads themselves,
// create, update, publication state, link previews, stickers, submission stats and summaries) and profiles (view,
// edit, update, avatar upload, organisation) (ContentRequests, ContentSubmissionRequests, ProgramApi).
package backend;

import static backend.StandInBackend.route;
import static backend.Store.str;

import backend.StandInBackend.Call;
import backend.StandInBackend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ContentRoutes {
    private static final List<String> STATES = List.of("published", "pending", "scheduled", "archived", "draft");

    private ContentRoutes() {}

    static void register(Store store) {
        route("POST", "submissions/multi_image_upload_urls", false, c -> {
            JsonArray urls = new JsonArray();
            JsonObject body = c.json();
            int count = body != null && body.has("urls") ? body.getAsJsonArray("urls").size() : 1;
            for (int i = 0; i < count; i++) {
                String key = "img-" + store.token() + ".jpg";
                store.uploads.put(key, null);
                JsonObject u = new JsonObject();
                u.addProperty("url", "{base}uploads/" + key);
                u.addProperty("public_url", "{base}uploads/" + key);
                urls.add(u);
            }
            JsonObject root = new JsonObject();
            root.add("urls", urls);
            return Reply.ok(c, root);
        });
        route("GET", "submissions/video_upload_url/([^/]+)", false, c -> {
            String key = "video-" + c.group(1) + "-" + store.token() + ".mp4";
            store.uploads.put(key, null);
            JsonObject root = new JsonObject();
            root.addProperty("url", "{base}uploads/" + key);
            return Reply.ok(c, root);
        });
        // the upload URLs handed out above take the file (PUT or POST, raw or multipart) and then serve it
        route("PUT|POST", "uploads/([^/]+)", true, c -> {
            if (!store.uploads.containsKey(c.group(1))) return Reply.error(404, "404", "No such upload URL");
            byte[] data = c.contentType.startsWith("multipart/") && !c.multipart().files.isEmpty()
                    ? c.multipart().files.values().iterator().next() : c.body;
            store.uploads.put(c.group(1), data);
            return new Reply(200, "application/json", new byte[0]);
        });
        route("GET", "uploads/([^/]+)", true, c -> {
            byte[] data = store.uploads.get(c.group(1));
            if (data == null) return Reply.error(404, "404", "Nothing uploaded here");
            String name = c.group(1);
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
            return new Reply(200, type, data);
        });

        route("POST", "programs/([^/]+)/contents|submissions", false, c -> {
            boolean direct = c.tail.startsWith("programs/");
            JsonObject item = new JsonObject();
            item.addProperty("id", store.newId());
            item.addProperty("program_id", c.programId());
            item.addProperty("author_id", c.userId());
            apply(store, c, item);
            if (str(item, "publication_state") == null) {
                item.addProperty("publication_state", direct || autoPublish(store, item) ? "published" : "pending");
            }
            if ("published".equals(str(item, "publication_state"))) item.addProperty("published_at", Store.now());
            store.contents.put(Long.parseLong(str(item, "id")), item);
            return Reply.json(c, 201, store.feedPage(List.of(item), c.userId(), 1, 1, 1));
        });
        route("PUT", "programs/([^/]+)/contents/(\\d+)|submissions/(\\d+)", false, c -> {
            JsonObject item = own(store, c, c.group(2) != null ? c.group(2) : c.group(3));
            apply(store, c, item);
            item.addProperty("updated_at", Store.now());
            return Reply.ok(c, store.feedPage(List.of(item), c.userId(), 1, 1, 1));
        });
        route("POST", "programs/([^/]+)/contents/(\\d+)/(\\w+)|submissions/(\\d+)/(\\w+)", false, c -> {
            JsonObject item = own(store, c, c.group(2) != null ? c.group(2) : c.group(4));
            String action = c.group(3) != null ? c.group(3) : c.group(5);
            String state = switch (action) {
                case "publish" -> "published";
                case "archive" -> "archived";
                case "unpublish", "draft" -> "draft";
                case "submit" -> autoPublish(store, item) ? "published" : "pending";
                case "schedule" -> "scheduled";
                default -> action;
            };
            if (!STATES.contains(state)) return Reply.error(400, "invalid_state", "Unknown publication state " + action);
            item.addProperty("publication_state", state);
            if ("published".equals(state) && str(item, "published_at") == null) item.addProperty("published_at", Store.now());
            return Reply.ok(c, store.feedPage(List.of(item), c.userId(), 1, 1, 1));
        });
        // a public URL's preview; an image uploaded here is persisted under a key of its own
        route("POST", "programs/([^/]+)/submissions/content_images/persist", false, c -> {
            String url = c.param("url");
            if (url == null) return Reply.error(400, "1", "A url is needed");
            JsonObject root = new JsonObject();
            root.addProperty("url", url);
            int slash = url.lastIndexOf('/');
            String key = slash >= 0 ? url.substring(slash + 1) : url;
            if (url.contains("/uploads/") && store.uploads.get(key) != null) {
                String persisted = "persisted-" + key;
                store.uploads.put(persisted, store.uploads.get(key));
                root.addProperty("image_url", "{base}uploads/" + persisted);
                root.addProperty("title", key);
            } else {
                String host = url.replaceFirst("^[a-z]+://", "").replaceFirst("/.*$", "");
                root.addProperty("title", host);
                root.addProperty("description", url);
            }
            return Reply.ok(c, root);
        });
        route("GET", "programs/([^/]+)/stickers", false, c -> {
            JsonArray all = store.seed.getAsJsonArray("stickers");
            int size = 20;
            int page = c.intParam("page", 1);
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
                JsonObject s = all.get(i).getAsJsonObject();
                JsonObject thumbnail = new JsonObject();
                thumbnail.addProperty("url", str(s, "url"));
                JsonObject attributes = new JsonObject();
                for (String k : List.of("identifier", "scope", "description", "title")) attributes.addProperty(k, str(s, k));
                attributes.add("thumbnail", thumbnail);
                JsonObject sticker = new JsonObject();
                sticker.addProperty("id", str(s, "id"));
                sticker.addProperty("type", "sticker");
                sticker.add("attributes", attributes);
                data.add(sticker);
            }
            JsonObject root = store.feedPage(List.of(), null, page, size, all.size());
            root.remove("feed");
            root.add("data", data);
            return Reply.ok(c, root);
        });

        route("GET", "profiles/([^/]+)/submission_stats", false, c -> {
            JsonObject root = new JsonObject();
            root.add("user", stats(store, c, c.group(1)));
            root.add("program", stats(store, c, null));
            return Reply.ok(c, root);
        });
        route("GET", "submissions/summary", false, c -> {
            JsonObject root = new JsonObject();
            for (String state : STATES) {
                JsonArray list = new JsonArray();
                for (JsonObject item : mine(store, c, state)) list.add(store.feedItem(item, c.userId()));
                root.add(state, list);
            }
            return Reply.ok(c, root);
        });
        route("GET", "submissions/summary/([^/]+)", false, c -> FeedRoutes.pageOf(c, store, mine(store, c, c.group(1))));

        route("GET", "programs/([^/]+)/profiles/([^/]+)(/edit)?", false, c -> {
            JsonObject u = user(store, c, c.group(2));
            boolean own = str(u, "id").equals(c.userId());
            JsonObject record = profileRecord(store, u, own && c.group(3) != null);
            JsonObject share = new JsonObject();
            share.addProperty("url", "{base}profiles/" + str(u, "id"));
            record.add("share", share);
            if (own) {
                JsonObject action = new JsonObject();
                action.addProperty("endpoint", "{base}api/v3/programs/" + c.group(1) + "/profiles/" + str(u, "id"));
                action.addProperty("method", "PUT");
                record.add("action", action);
            }
            JsonObject root = new JsonObject();
            root.add("data", record);
            return Reply.ok(c, root);
        });
        route("PUT|POST|PATCH", "programs/([^/]+)/profiles/([^/]+)", false, c -> {
            JsonObject u = user(store, c, c.group(2));
            if (!str(u, "id").equals(c.userId())) return Reply.error(403, "forbidden", "Only your own profile can be changed");
            JsonObject body = c.json();
            JsonObject changes = body != null && body.has("user") ? body.getAsJsonObject("user") : body;
            if (changes != null) {
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                    if (!List.of("id", "password", "programs", "following").contains(e.getKey())) u.add(e.getKey(), e.getValue());
                }
            }
            JsonObject root = new JsonObject();
            root.add("data", profileRecord(store, u, true));
            return Reply.ok(c, root);
        });
        route("POST", "profiles/([^/]+)/avatar", false, c -> {
            JsonObject u = user(store, c, c.group(1));
            if (!str(u, "id").equals(c.userId())) return Reply.error(403, "forbidden", "Only your own avatar can be changed");
            byte[] data = c.multipart().files.get("avatar");
            if (data == null) return Reply.error(400, "1", "The avatar file is missing");
            String key = "avatar-" + str(u, "id") + "-" + store.token() + ".jpg";
            store.uploads.put(key, data);
            u.addProperty("avatar_url", "{base}uploads/" + key);
            JsonObject root = new JsonObject();
            root.add("avatar", store.avatar(u));
            root.addProperty("avatar_url", str(u, "avatar_url")); // UploadProfileImageJob reads the new url here
            return Reply.json(c, 201, root);
        });
        // the profile, its manager and its reports down to subordinate_level, reports paged
        route("GET", "programs/([^/]+)/profiles/([^/]+)/organization", false, c -> {
            JsonObject u = user(store, c, c.group(2));
            int depth = Math.max(1, c.intParam("subordinate_level", 1));
            List<JsonObject> reports = new ArrayList<>();
            collectReports(store, str(u, "id"), depth, reports);
            int size = c.intParam("page_size", 20);
            int page = c.intParam("page", 1);
            JsonArray subordinates = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(reports.size(), page * size); i++) {
                JsonObject r = store.profileDetails(reports.get(i), false);
                r.addProperty("manager_id", str(reports.get(i), "manager_id"));
                subordinates.add(r);
            }
            // OrganizationResponse reads data as the list of members (OrgChartItem: id, action): manager and profile on page 1, then the reports
            JsonArray data = new JsonArray();
            JsonObject manager = store.users.get(str(u, "manager_id"));
            if (manager != null && page == 1) data.add(store.profileDetails(manager, false));
            if (page == 1) data.add(store.profileDetails(u, false));
            data.addAll(subordinates);
            for (JsonElement m : data) m.getAsJsonObject().add("action", com.google.gson.JsonParser.parseString(
                    "{\"type\":\"navigation\",\"navigation\":{\"url\":\"sc://profile/" + str(m.getAsJsonObject(), "id") + "\"}}"));
            JsonObject root = store.feedPage(List.of(), null, page, size, reports.size());
            root.remove("feed");
            root.add("data", data);
            return Reply.ok(c, root);
        });
    }

    /** Copies the submitted fields (JSON or multipart form) onto the content. */
    private static void apply(Store store, Call c, JsonObject item) {
        String type = c.param("content_type");
        if (type != null) item.addProperty("content_type", type);
        for (String k : List.of("title", "description", "url", "thumbnail_url", "color", "publication_state")) {
            if (c.param(k) != null) item.addProperty(k, c.param(k));
        }
        if (c.param("uploaded_video_url") != null) item.addProperty("video_url", c.param("uploaded_video_url"));
        for (String k : List.of("is_commentable", "is_shareable", "is_translatable")) {
            if (c.param(k) != null) item.addProperty(k, Boolean.parseBoolean(c.param(k)));
        }
        if (c.param("content_channel_ids_list") != null) {
            List<String> ids = new ArrayList<>(Arrays.asList(c.param("content_channel_ids_list").split(",")));
            ids.removeIf(String::isBlank);
            item.add("channel_ids", Store.array(ids));
        }
        JsonObject body = c.json();
        if (body != null && body.has("images")) {
            List<String> images = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("images")) images.add(str(e.getAsJsonObject(), "url"));
            item.add("images", Store.array(images));
        }
        if (c.contentType.startsWith("multipart/") && !c.multipart().files.isEmpty()) {
            String key = "img-" + store.token() + ".jpg";
            store.uploads.put(key, c.multipart().files.values().iterator().next());
            item.add("images", Store.array(List.of("{base}uploads/" + key)));
        }
    }

    private static boolean autoPublish(Store store, JsonObject item) {
        if (Store.bool(store.programs.get(str(item, "program_id")), "auto_publish_submitted_content")) return true;
        List<String> ids = Store.list(item, "channel_ids");
        return !ids.isEmpty() && ids.stream().allMatch(id -> Store.bool(store.channels.get(id), "auto_publish"));
    }

    /** The caller's own content named in the path, else an error answer. */
    private static JsonObject own(Store store, Call c, String id) {
        JsonObject item = FeedRoutes.content(store, id);
        if (!c.userId().equals(str(item, "author_id"))) throw Reply.fail(403, "forbidden", "Only your own content can be changed");
        return item;
    }

    private static List<JsonObject> mine(Store store, Call c, String state) {
        String uid = c.userId();
        return FeedRoutes.all(store, c, item -> uid.equals(str(item, "author_id")) && state.equals(str(item, "publication_state")));
    }

    /** Counts by publication state: of one submitter, or of the whole program. */
    private static JsonArray stats(Store store, Call c, String submitterId) {
        String uid = "me".equals(submitterId) ? c.userId() : submitterId;
        JsonArray out = new JsonArray();
        for (String state : STATES) {
            int count = 0;
            for (JsonObject item : FeedRoutes.all(store, c, i -> uid == null || uid.equals(str(i, "author_id")))) {
                if (state.equals(str(item, "publication_state"))) count++;
            }
            JsonObject s = new JsonObject();
            s.addProperty("state", state);
            s.addProperty("description", state);
            s.addProperty("count", count);
            out.add(s);
        }
        return out;
    }

    /** ProfileRecord: id, the profile's details, and its fields as the one group the profile screens and edit form show. */
    private static JsonObject profileRecord(Store store, JsonObject u, boolean editable) {
        JsonObject record = new JsonObject();
        record.addProperty("id", str(u, "id"));
        JsonObject profile = store.profileDetails(u, editable);
        JsonObject group = new JsonObject();
        group.addProperty("id", "profile_details");
        group.addProperty("key", "profile_details");
        group.addProperty("name", "About");
        group.add("fields", profile.get("profileFields"));
        JsonArray groups = new JsonArray();
        groups.add(group);
        record.add("groups", groups);
        record.add("profile", profile);
        return record;
    }

    private static JsonObject user(Store store, Call c, String id) {
        JsonObject u = store.users.get("me".equals(id) ? c.userId() : id);
        if (u == null) throw Reply.fail(404, "profile_not_found", "No profile " + id);
        return u;
    }

    private static void collectReports(Store store, String managerId, int depth, List<JsonObject> out) {
        if (depth == 0) return;
        for (JsonObject u : store.users.values()) {
            if (managerId.equals(str(u, "manager_id"))) {
                out.add(u);
                collectReports(store, str(u, "id"), depth - 1, out);
            }
        }
    }
}
