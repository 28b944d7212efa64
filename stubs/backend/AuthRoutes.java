// Stand-in for the WeldaTra advocacy backend: the authentication flow definition, sign-up and login (sessions),
// password reset and change, invites, session validation and logout, onboarding answers (AuthRequests, AdminService,
// ProgramApi.postResponse).
package backend;

import static backend.StandInBackend.route;
import static backend.Store.str;

import backend.StandInBackend.Call;
import backend.StandInBackend.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AuthRoutes {
    private AuthRoutes() {}

    static void register(Store store) {
        // the program's flow definition; program may be the id or the id followed by the slug
        route("GET", "authentications", true, c -> Reply.ok(c, programOf(store, c).getAsJsonObject("authentication")));
        route("GET", "discovery", true, c -> Reply.ok(c, store.seed.getAsJsonObject("discovery")));

        route("POST", "authentications/login", true, c -> {
            JsonObject program = programOf(store, c);
            JsonObject user = store.userByEmail(c.param("email"));
            if (user == null || !String.valueOf(c.param("password")).equals(str(user, "password"))) {
                return Reply.error(401, "1", "The email or password is not right.");
            }
            // an account held at a status step of the flow (confirmation, verify_email, locked, blocked, under_review):
            // the error's code names the step the app shows
            String status = str(user, "status");
            if (status != null) return Reply.error(403, status, "This account is " + status.replace('_', ' ') + ".");
            return sessionReply(c, store, user, str(program, "id"));
        });
        route("POST", "authentications/register", true, c -> {
            JsonObject program = programOf(store, c);
            String email = c.param("email");
            String password = c.param("password");
            if (email == null || !email.contains("@")) return Reply.error(400, "1", "An email address is needed.");
            if (password == null || password.length() < 8) return Reply.error(400, "1", "The password needs 8 characters.");
            if (store.userByEmail(email) != null) return Reply.error(400, "1", "This email is already registered; log in.");
            JsonObject user = newUser(store, email, password, str(program, "id"));
            // the e-mail confirmation link's token is kept and named in the server log
            String token = store.token();
            store.confirmTokens.put(token, str(user, "id"));
            System.out.println("Email confirmation token for " + email + ": " + token);
            return sessionReply(c, store, user, str(program, "id"));
        });
        route("PUT", "authentications/email_confirmations/redeem", true, c -> {
            String userId = store.confirmTokens.remove(String.valueOf(c.param("token")));
            if (userId == null) return Reply.error(404, "invalid_token", "This confirmation link is no longer valid.");
            return sessionReply(c, store, store.users.get(userId), str(programOf(store, c), "id"));
        });
        // a reset link for the session's user: the token is kept and named in the server log
        route("GET", "authentications/password_resets", false, c -> {
            String token = store.token();
            store.resetTokens.put(token, c.userId());
            System.out.println("Password reset token for " + str(c.requireUser(), "email") + ": " + token);
            return Reply.ok(c, flowStage(programOf(store, c), "reset_password_sent", null));
        });
        // a reset link asked for signed out, by the e-mail address the reset step submits: kept and named in the log
        route("POST", "authentications/password_resets", true, c -> {
            JsonObject user = store.userByEmail(c.param("email"));
            if (user == null) return Reply.error(404, "1", "No account uses this email address.");
            String token = store.token();
            store.resetTokens.put(token, str(user, "id"));
            System.out.println("Password reset token for " + str(user, "email") + ": " + token);
            JsonObject root = new JsonObject();
            root.addProperty("code", "reset_password_sent");
            return Reply.ok(c, root);
        });
        route("GET", "authentications/password_resets/([^/]+)", true, c -> {
            String userId = store.resetTokens.get(c.group(1));
            JsonObject program = programOf(store, c);
            if (userId == null) return Reply.error(404, "invalid_token", "This reset link is no longer valid.");
            // the set-new-password step carries a session of its own so that the change request is signed in
            return Reply.ok(c, flowStage(program, "set_new_password", store.newSession(store.users.get(userId), str(program, "id"))));
        });
        route("PUT", "authentications/password", false, c -> {
            JsonObject user = c.requireUser();
            String old = c.param("old_password");
            boolean viaReset = store.resetTokens.containsValue(str(user, "id"));
            if (old != null ? !old.equals(str(user, "password")) : !viaReset) {
                return Reply.error(401, "1", "The current password is not right.");
            }
            String password = c.param("password");
            if (password == null || password.length() < 8) return Reply.error(400, "1", "The password needs 8 characters.");
            user.addProperty("password", password);
            store.resetTokens.values().removeIf(id -> id.equals(str(user, "id")));
            return sessionReply(c, store, user, c.programId());
        });

        route("GET", "authentications/invites/validate/([^/]+)", true, c -> {
            String programId = store.invites.get(c.group(1));
            JsonObject root = new JsonObject();
            root.addProperty("program_id", programId);
            root.addProperty("result", programId != null ? "valid" : "invalid");
            return Reply.json(c, programId != null ? 200 : 404, root);
        });
        // sign-up with an invite: the invite is redeemed and the invited account is created
        route("PUT", "authentications/invites", true, c -> {
            String programId = store.invites.get(String.valueOf(c.param("token")));
            if (programId == null) return Reply.error(404, "invalid_invite", "This invite is not valid.");
            String password = c.param("password");
            if (password == null || password.length() < 8) return Reply.error(400, "1", "The password needs 8 characters.");
            store.invites.remove(c.param("token"));
            JsonObject user = newUser(store, null, password, programId);
            return sessionReply(c, store, user, programId);
        });

        route("PUT", "sessions", false, c -> {
            JsonObject root = new JsonObject();
            root.addProperty("session_id", store.newSession(c.requireUser(), c.programId()));
            root.addProperty("protected", Store.bool(c.json(), "protected"));
            return Reply.ok(c, root);
        });
        route("POST", "sessions/validate", false, c -> {
            String password = c.param("password");
            if (password != null && !password.equals(str(c.requireUser(), "password"))) {
                return Reply.error(401, "1", "The password is not right.");
            }
            JsonObject root = new JsonObject();
            root.addProperty("valid", true);
            return Reply.ok(c, root);
        });
        route("POST", "sessions/logout", false, c -> {
            store.sessions.remove(c.sessionId);
            JsonObject root = new JsonObject();
            root.addProperty("logged_out", true);
            return Reply.ok(c, root);
        });

        // answers to onboarding questions; answering them all makes the membership active
        route("POST", "authorizations/onboarding", false, c -> {
            keepResponse(store, c, "onboarding");
            store.membership(c.userId(), c.programId()).addProperty("status", "active");
            JsonObject root = new JsonObject();
            root.addProperty("status", "active");
            return Reply.ok(c, root);
        });
        route("POST", "responses", false, c -> {
            JsonObject response = keepResponse(store, c, "response");
            return Reply.json(c, 201, response);
        });
    }

    /** The program named by the program parameter: an id, a slug, or the id followed by the slug. */
    static JsonObject programOf(Store store, Call c) {
        String p = c.programId();
        if (p == null) throw Reply.fail(400, "program_missing", "The program parameter is missing");
        for (JsonObject program : store.programs.values()) {
            String id = str(program, "id");
            if (p.equals(id) || p.equals(str(program, "slug")) || p.equals(id + str(program, "slug"))) return program;
        }
        throw Reply.fail(404, "program_not_found", "No program " + p);
    }

    private static JsonObject newUser(Store store, String email, String password, String programId) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.newId());
        if (email != null) user.addProperty("email", email);
        user.addProperty("password", password);
        user.add("programs", Store.array(List.of(programId)));
        store.users.put(str(user, "id"), user);
        return user;
    }

    /** AuthenticationResponse with a new session of the user in the program. */
    private static Reply sessionReply(Call c, Store store, JsonObject user, String programId) {
        List<String> programs = new ArrayList<>(Store.list(user, "programs"));
        if (programId != null && !programs.contains(programId)) {
            programs.add(programId);
            user.add("programs", Store.array(programs));
        }
        JsonObject data = new JsonObject();
        data.addProperty("session_id", store.newSession(user, programId));
        JsonObject root = new JsonObject();
        root.add("data", data);
        return Reply.ok(c, root);
    }

    /** The flow definition narrowed to one stage (as a "default" step), with the session it carries, if any. */
    private static JsonObject flowStage(JsonObject program, String stage, String sessionId) {
        JsonObject auth = program.getAsJsonObject("authentication");
        JsonArray flow = new JsonArray();
        for (JsonElement e : auth.getAsJsonArray("flow")) {
            JsonObject f = e.getAsJsonObject();
            if (stage.equals(str(f, "stage"))) {
                JsonObject step = f.deepCopy();
                // the step the server hands on is the flow's first: the app opens it under the code "default"
                step.addProperty("code", "default");
                if (sessionId != null) {
                    // the first input (the app sends its value as the change's session), then the step's own
                    JsonArray inputs = new JsonArray();
                    JsonObject hidden = new JsonObject();
                    hidden.addProperty("fieldName", "session_id");
                    hidden.addProperty("fieldType", "hidden");
                    hidden.addProperty("hidden", true);
                    hidden.addProperty("value", sessionId);
                    inputs.add(hidden);
                    if (step.has("inputs")) inputs.addAll(step.getAsJsonArray("inputs"));
                    step.add("inputs", inputs);
                }
                flow.add(step);
            }
        }
        JsonObject root = new JsonObject();
        root.add("flow", flow);
        root.add("canvas", auth.get("canvas"));
        return root;
    }

    private static JsonObject keepResponse(Store store, Call c, String kind) {
        JsonObject r = new JsonObject();
        r.addProperty("id", store.newId());
        r.addProperty("kind", kind);
        r.addProperty("user_id", c.userId());
        r.addProperty("program_id", c.programId());
        r.addProperty("created_at", Store.now());
        JsonObject body = c.json();
        if (body != null) r.add("answer", body);
        else r.addProperty("answer", new String(c.body, java.nio.charset.StandardCharsets.UTF_8));
        store.responses.add(r);
        return r;
    }
}
