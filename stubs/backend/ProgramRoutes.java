// Stand-in for the WeldaTra advocacy backend: app bootstrap, programs, feature flags, policies, program memberships,
// content channels and following them, push device registration (AdminService, ProgramApi.joinSolsaRel, FeedRequests), analytics batches.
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

final class ProgramRoutes {
    private ProgramRoutes() {}

    static void register(Store store) {
        // the Segment batch upload (SegmentIntegration): a gzipped {batch: [{event, ...}]}, authorised by the write key
        route("POST", "segment/import", true, c -> {
            try (java.io.InputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(c.body))) {
                JsonObject batch = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement e : batch.getAsJsonArray("batch")) {
                    if (e.getAsJsonObject().has("event")) StandInBackend.SEGMENT_EVENTS.add(str(e.getAsJsonObject(), "event"));
                }
            } catch (java.io.IOException e) {
                return Reply.error(400, "400", "Not a gzipped batch");
            }
            JsonObject root = new JsonObject();
            root.addProperty("success", true);
            return Reply.ok(c, root);
        });
        route("GET", "bootstrap/detect", true, c -> {
            for (JsonElement e : store.seed.getAsJsonArray("apps")) {
                JsonObject app = e.getAsJsonObject();
                if (app.get("app_identifier").getAsString().equals(c.param("app_identifier"))
                        && app.get("platform").getAsString().equals(c.param("platform"))) {
                    JsonObject root = new JsonObject();
                    root.add("mobile_app", app.getAsJsonObject("mobile_app"));
                    return Reply.ok(c, root);
                }
            }
            return Reply.error(404, "app_not_found", "No app " + c.param("app_identifier") + " on " + c.param("platform"));
        });
        // programs for the app, by domain, by org and program slug, or by id (program service form: program_id)
        route("GET", "programs", true, c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : store.programs.values()) {
                if (c.query.containsKey("app_identifier")) {
                    if (appPrograms(store, c.param("app_identifier"), c.param("platform")).contains(str(p, "id"))) found.add(p);
                } else if (c.query.containsKey("domain")) {
                    if (c.param("domain") != null && c.param("domain").equalsIgnoreCase(str(p, "domain"))) found.add(p);
                } else if (c.query.containsKey("program_slug")) {
                    if (c.param("program_slug").equals(str(p, "slug"))
                            && (c.param("org_slug") == null || c.param("org_slug").equals(str(p, "org_slug")))) found.add(p);
                } else if (c.query.containsKey("program_id")) {
                    if (c.param("program_id").equals(str(p, "id"))) found.add(p);
                } else if (c.query.containsKey("org_slugs")) {
                    // a multi-tenant app's organisation lookup (MultitenantLoginFragment): the organisations' programs
                    if (c.param("org_slugs") != null && Arrays.asList(c.param("org_slugs").toLowerCase().split("\\s*,\\s*")).contains(str(p, "org_slug"))) found.add(p);
                } else if (c.query.containsKey("email")) {
                    // its e-mail lookup: the programs of the member with that address
                    JsonObject u = store.userByEmail(c.param("email"));
                    if (u != null && Store.list(u, "programs").contains(str(p, "id"))) found.add(p);
                }
            }
            if (found.isEmpty()) return Reply.error(404, "program_not_found", "No program matches");
            return programs(c, found);
        });
        route("GET", "programs/([^/]+)", true, c -> programs(c, List.of(program(store, c.group(1)))));
        route("GET", "programs/([^/]+)/feature_flags", true, c -> {
            JsonObject p = program(store, c.group(1));
            JsonArray data = new JsonArray();
            for (var flag : p.getAsJsonObject("feature_flags").entrySet()) {
                JsonObject attributes = new JsonObject();
                attributes.addProperty("key", flag.getKey());
                attributes.addProperty("value", flag.getValue().getAsString());
                attributes.addProperty("program_id", str(p, "id"));
                JsonObject f = new JsonObject();
                f.addProperty("id", str(p, "id") + "-" + flag.getKey());
                f.addProperty("type", "feature_flag");
                f.add("attributes", attributes);
                data.add(f);
            }
            JsonObject root = new JsonObject();
            root.add("data", data);
            return Reply.ok(c, root);
        });
        route("GET", "programs/([^/]+)/policies", true, c -> Reply.ok(c, program(store, c.group(1)).getAsJsonObject("policies")));
        // the program's email_preference_url: the member's e-mail settings page (the app shows it in a web view)
        route("GET", "policies/email", false, c -> new Reply(200, "text/html; charset=utf-8",
                ("<html><body><h1>Email preferences</h1><p>" + str(c.requireUser(), "email") + "</p></body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));

        route("GET", "program_memberships", false, c -> {
            JsonArray list = new JsonArray();
            String only = c.param("program_id");
            for (String pid : Store.list(c.requireUser(), "programs")) {
                if (only == null || only.equals(pid)) list.add(store.membershipJson(c.userId(), pid));
            }
            JsonObject root = new JsonObject();
            root.add("program_memberships", list);
            return Reply.ok(c, root);
        });
        // fields of the membership (welcome video watched, private-profile warning, current channel, ...)
        // the path names the program, or the membership by its id (userId + programId)
        route("PUT", "program_memberships/([^/]+)", false, c -> {
            String id = c.group(1);
            for (JsonObject x : store.memberships.values()) if (id.equals(str(x, "id"))) id = str(x, "program_id");
            String pid = program(store, id).get("id").getAsString();
            JsonObject m = store.membership(c.userId(), pid);
            JsonObject body = c.json();
            if (body != null && body.has("program_membership")) body = body.getAsJsonObject("program_membership");
            if (body != null && body.has("program_memberships")) body = body.getAsJsonArray("program_memberships").get(0).getAsJsonObject();
            if (body != null) {
                for (var e : body.entrySet()) {
                    if (!List.of("id", "program_id", "advocate_id", "feed_filters").contains(e.getKey())) m.add(e.getKey(), e.getValue());
                }
            }
            return membershipReply(c, store, pid, null);
        });
        // unviewed counters of the feed filters go back to zero
        route("POST", "program_memberships/reset_counts", false, c -> {
            String pid = c.programId();
            store.membership(c.userId(), pid).addProperty("counts_reset_at", Store.now());
            JsonObject root = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(store.membershipJson(c.userId(), pid));
            root.add("program_memberships", list);
            return Reply.ok(c, root);
        });
        route("PUT", "program_memberships/([^/]+)/content_channels/([^/]+)", false, c -> {
            String pid = program(store, c.group(1)).get("id").getAsString();
            JsonObject ch = channel(store, c.group(2));
            boolean follow = true;
            JsonObject body = c.json();
            if (body != null && body.has("content_channels_program_memberships")) {
                JsonArray ms = body.getAsJsonArray("content_channels_program_memberships");
                if (ms.size() > 0) follow = Store.bool(ms.get(0).getAsJsonObject(), "following");
            }
            if (follow) store.followersOf(str(ch, "id")).add(c.userId());
            else store.followersOf(str(ch, "id")).remove(c.userId());
            return membershipReply(c, store, pid, ch);
        });

        route("GET", "content_channels", false, c -> {
            String pid = c.programId();
            List<String> ids = c.param("ids") == null ? null : Arrays.asList(c.param("ids").split(","));
            JsonArray list = new JsonArray();
            for (JsonObject ch : store.channels.values()) {
                if (pid != null && !pid.equals(str(ch, "program_id"))) continue;
                if (ids != null && !ids.contains(str(ch, "id"))) continue;
                list.add(store.channelJson(ch, c.userId()));
            }
            JsonObject root = new JsonObject();
            root.add("content_channels", list);
            return Reply.ok(c, root);
        });

        route("POST", "push_notification_devices", false, c -> {
            JsonObject body = c.json();
            JsonArray devices = store.pushDevices.computeIfAbsent(c.userId(), k -> new JsonArray());
            if (body != null && body.has("push_notification_devices")) {
                for (JsonElement d : body.getAsJsonArray("push_notification_devices")) {
                    String token = str(d.getAsJsonObject(), "token");
                    for (int i = devices.size() - 1; i >= 0; i--) {
                        if (token != null && token.equals(str(devices.get(i).getAsJsonObject(), "token"))) devices.remove(i);
                    }
                    devices.add(d);
                }
            }
            JsonObject root = new JsonObject();
            root.add("push_notification_devices", devices);
            return Reply.json(c, 201, root);
        });
        route("DELETE", "programs/([^/]+)/push_notification_devices", false, c -> {
            JsonArray devices = store.pushDevices.computeIfAbsent(c.userId(), k -> new JsonArray());
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (c.group(1).equals(str(devices.get(i).getAsJsonObject(), "program_id"))) devices.remove(i);
            }
            return new Reply(204, "application/json", new byte[0]);
        });
    }

    static List<String> appPrograms(Store store, String appIdentifier, String platform) {
        for (JsonElement e : store.seed.getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("app_identifier").getAsString().equals(appIdentifier)
                    && (platform == null || app.get("platform").getAsString().equals(platform))) {
                return Store.list(app, "program_ids");
            }
        }
        return List.of();
    }

    /** A program by id or slug, else a 404 answer. */
    static JsonObject program(Store store, String idOrSlug) {
        JsonObject p = store.programs.get(idOrSlug);
        if (p == null) {
            for (JsonObject q : store.programs.values()) if (idOrSlug.equals(str(q, "slug"))) p = q;
        }
        if (p == null) throw StandInBackend.Reply.fail(404, "program_not_found", "No program " + idOrSlug);
        return p;
    }

    static JsonObject channel(Store store, String id) {
        JsonObject ch = store.channels.get(id);
        if (ch == null) throw Reply.fail(404, "channel_not_found", "No content channel " + id);
        return ch;
    }

    /** ProgramResponse: programs without the server-only parts (flow, flags, policies, filters). */
    private static Reply programs(Call c, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            JsonObject q = p.deepCopy();
            for (String k : List.of("authentication", "feature_flags", "policies", "feed_filters", "domain")) q.remove(k);
            out.add(q);
        }
        JsonObject root = new JsonObject();
        root.add("programs", out);
        return Reply.ok(c, root);
    }

    /** ProgramMembershipRequestResponse: the membership, its brand and the changed channel. */
    private static Reply membershipReply(Call c, Store store, String pid, JsonObject channel) {
        JsonObject root = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(store.membershipJson(c.userId(), pid));
        root.add("program_memberships", list);
        JsonObject linked = new JsonObject();
        JsonObject p = store.programs.get(pid);
        JsonObject brand = new JsonObject();
        brand.add("id", p.get("brand_id"));
        brand.add("name", p.get("brand_name"));
        JsonArray brands = new JsonArray();
        brands.add(brand);
        linked.add("brands", brands);
        JsonArray chs = new JsonArray();
        if (channel != null) chs.add(store.channelJson(channel, c.userId()));
        linked.add("content_channels", chs);
        root.add("linked", linked);
        return Reply.ok(c, root);
    }
}
