// Stand-in for the WeldaTra advocacy backend, which cannot be had here: a small HTTP server with in-memory state that
// answers the endpoints the app's request classes (api.requests.*, ContentSubmissionRequests, MultipartRequest) call.
// Start: java -cp <classes>:<gson jar> backend.StandInBackend [port] [seed.json]
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server: routes each request by method and path, after its advocacy/, assistant/, api/ and vN/ prefixes, to a
 * handler. Programs name {base}advocacy/ as their server: the app appends "/api/" to it for server-given slugs, and
 * the JDK's server refuses request paths that start with "//".
 */
public final class StandInBackend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static final List<Route> ROUTES = new ArrayList<>();
    /** Names of the analytics events received at segment/import (the Segment batch API), since the last start. */
    public static final List<String> SEGMENT_EVENTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private StandInBackend() {}

    /** Arguments: the port (default 8765) and the seed file (default stubs/backend/seed.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        start(port, seed);
        System.out.println("Stand-in backend listening on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Loads the seed into a fresh state and starts serving on the port (0 picks a free one). */
    public static synchronized void start(int port, Path seed) throws IOException {
        stop();
        Store store = Store.load(seed);
        ROUTES.clear();
        SEGMENT_EVENTS.clear();
        ProgramRoutes.register(store);
        AuthRoutes.register(store);
        FeedRoutes.register(store);
        ContentRoutes.register(store);
        AssistantRoutes.register(store);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> handle(store, exchange));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** The port the server listens on, or -1 when stopped. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Adds a route; {@code open} routes need no session. */
    static void route(String method, String regex, boolean open, Function<Call, Reply> handler) {
        ROUTES.add(new Route(method, Pattern.compile(regex), open, handler));
    }

    private static void handle(Store store, HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(store, exchange);
            reply = dispatch(call);
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (RuntimeException e) {
            reply = Reply.error(500, "500", String.valueOf(e));
        }
        byte[] body = reply.bytes;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Reply dispatch(Call call) {
        boolean pathKnown = false;
        for (Route r : ROUTES) {
            Matcher m = r.pattern.matcher(call.tail);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!Arrays.asList(r.method.split("\\|")).contains(call.method)) continue;
            call.groups = m;
            if (!r.open) call.requireUser();
            synchronized (call.store) {
                return r.handler.apply(call);
            }
        }
        return pathKnown ? Reply.error(405, "405", "Method not allowed") : Reply.error(404, "404", "Not found: " + call.tail);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Function<Call, Reply> handler;

        Route(String method, Pattern pattern, boolean open, Function<Call, Reply> handler) {
            this.method = method;
            this.pattern = pattern;
            this.open = open;
            this.handler = handler;
        }
    }

    /** One request: method, path tail, query, body, the caller's session and the address the server was reached at. */
    static final class Call {
        private static final Pattern SESSION = Pattern.compile("sessionId=\"([^\"]*)\"");
        final Store store;
        final String method;
        final String tail;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        final String base;
        final String sessionId;
        Matcher groups;
        private JsonObject json;
        private Multipart multipart;

        Call(Store store, HttpExchange ex) throws IOException {
            this.store = store;
            this.method = ex.getRequestMethod().toUpperCase();
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "localhost:" + ex.getLocalAddress().getPort();
            this.base = "http://" + host + "/";
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String t = decode(path.startsWith("/") ? path.substring(1) : path);
            String before;
            do {
                before = t;
                t = t.replaceFirst("^(advocacy|assistant|api|v[123])/", "");
            } while (!t.equals(before));
            this.tail = t.endsWith("/") ? t.substring(0, t.length() - 1) : t;
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    else if (!pair.isEmpty()) query.put(decode(pair), "");
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                this.body = in.readAllBytes();
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            this.contentType = ct == null ? "" : ct;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Matcher m = auth == null ? null : SESSION.matcher(auth);
            this.sessionId = m != null && m.find() ? m.group(1) : null;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String group(int i) {
            return groups.group(i);
        }

        String param(String name) {
            String v = query.get(name);
            if ((v == null || v.isEmpty()) && contentType.startsWith("multipart/")) v = multipart().fields.get(name);
            if ((v == null || v.isEmpty()) && json() != null && json().has(name) && json().get(name).isJsonPrimitive()) {
                v = json().get(name).getAsString();
            }
            return v == null || v.isEmpty() ? null : v;
        }

        int intParam(String name, int fallback) {
            try {
                String v = param(name);
                return v == null ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The body as a JSON object, or null when it is empty or not an object. */
        JsonObject json() {
            if (json == null && body.length > 0 && !contentType.startsWith("multipart/")) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : null;
                } catch (RuntimeException ignored) {
                    json = null;
                }
            }
            return json;
        }

        Multipart multipart() {
            if (multipart == null) multipart = Multipart.parse(contentType, body);
            return multipart;
        }

        /** The signed-in user, or null. */
        JsonObject user() {
            return store.userForSession(sessionId);
        }

        JsonObject requireUser() {
            JsonObject u = user();
            if (u == null) throw new Reply.Failure(Reply.error(401, "unauthorized", "A valid session is required"));
            return u;
        }

        String userId() {
            return requireUser().get("id").getAsString();
        }

        /** The program of the request: its program/program_id parameter, else the session's program. */
        String programId() {
            String p = param("program");
            if (p == null) p = param("program_id");
            if (p == null) p = store.sessionProgram(sessionId);
            return p;
        }
    }

    /** A response: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        /** JSON with every "{base}" in its strings replaced by the address the server was reached at. */
        static Reply json(Call call, int status, JsonElement body) {
            String text = GSON.toJson(body).replace("{base}", call.base);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(Call call, JsonElement body) {
            return json(call, 200, body);
        }

        /** An error in the shape ApiErrorResponse reads: errors[{code, title, details}]. */
        static Reply error(int status, String code, String title) {
            JsonObject err = new JsonObject();
            err.addProperty("code", code);
            err.addProperty("lookup_code", code); // the app reads either (ApiErrorResponse.ApiError)
            err.addProperty("title", title);
            err.add("details", new com.google.gson.JsonArray());
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(err);
            JsonObject root = new JsonObject();
            root.add("errors", errors);
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
        }

        static Failure fail(int status, String code, String title) {
            return new Failure(error(status, code, title));
        }

        /** Thrown to answer at once with an error. */
        static final class Failure extends RuntimeException {
            final Reply reply;

            Failure(Reply reply) {
                super(null, null, false, false);
                this.reply = reply;
            }
        }
    }

    /** The text fields and files of a multipart/form-data body. */
    static final class Multipart {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        static Multipart parse(String contentType, byte[] body) {
            Multipart mp = new Multipart();
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!bm.find()) return mp;
            byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataEnd = Math.max(headerEnd + 4, next - 2); // CRLF before the next delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, dataEnd);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (file.find()) {
                        mp.files.put(name.group(1), data);
                        mp.fileNames.put(name.group(1), file.group(1));
                    } else {
                        mp.fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
            return mp;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
