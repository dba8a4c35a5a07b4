// Stand-in for the app's back end: a plain HTTP server on loopback that answers the ApiService endpoints from data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Answers the app's requests in its own envelope ({@code errcode}, {@code errMsg}, {@code data}; success is
 * errcode 0) from a data file. It binds 127.0.0.1 only and never contacts another host.
 *
 * <p>The data file holds {@code state} (objects that answers read and writes change; rendered once at load, so
 * it may hold times such as {@code ${today+1d}}), {@code tokens} (login tokens accepted from the start) and
 * {@code routes}. A route names {@code method} and {@code path}: ApiService's path, with or without its leading
 * slash; a {@code {name}} segment matches any one segment, a last {@code **} the rest of the path; the query string plays no part in matching. A path
 * that no route matches gets errcode 404 with the method and path in errMsg. A request whose "authorization"
 * header holds a token that the server did not issue gets errcode 9450 (the app's token-invalid code); one
 * without a token is served. A route may carry:
 * <ul>
 *   <li>{@code when}: conditions, expression → expected text, itself a template ({@code "*"}: any non-empty
 *   value); a route whose conditions fail is skipped, and of the routes left the one with the most literal path
 *   segments, then the most conditions, wins (on a tie, the first in the file);</li>
 *   <li>{@code issueToken}: issue a new login token, readable as {@code ${token}};</li>
 *   <li>{@code public}: the route ignores the token header (login and its helpers);</li>
 *   <li>{@code set}, {@code merge}, {@code append}: state path → template; assign the value, merge the fields of
 *   an object into the object there, or add the value to the list there (values that resolve to null are
 *   skipped);</li>
 *   <li>{@code data}: the template of the answer's data; {@code errcode}/{@code errMsg} override the success
 *   envelope; {@code raw}: the rendered data is the whole answer, without envelope;</li>
 *   <li>instead of data, {@code image}: a plain PNG ({@code size} [w, h], colour from the path), or {@code text}
 *   (a template) of {@code contentType} (default HTML), so that images and pages the data names stay on this
 *   machine.</li>
 * </ul>
 * See {@link Templates} for the {@code ${...}} expressions. Every POST/PUT/DELETE body is kept
 * ({@link #lastBody}).
 */
public final class StubBackend {

    /** The app's code for a login token that is not (or no longer) valid. */
    public static final int TOKEN_INVALID = 9450;
    public static final int NOT_FOUND = 404;

    private static final Logger LOG = Logger.getLogger("backend");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject stateTemplate;
    private JsonObject state;
    private boolean served;
    private final List<Route> routes = new ArrayList<>();
    private final Set<String> tokens = new LinkedHashSet<>();
    private final Map<String, JsonElement> posted = new LinkedHashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** Reads the default data file, see {@link #defaultDataFile()}. */
    public StubBackend() throws IOException {
        this(defaultDataFile());
    }

    public StubBackend(Path dataFile) throws IOException {
        this(readJson(dataFile));
    }

    public StubBackend(JsonObject data) {
        JsonElement s = data.get("state");
        // The state may itself use expressions such as ${today+1d}: they are rendered once, at load.
        // ${base} in it is the server's address, so it is rendered again when the server first starts.
        stateTemplate = s != null && s.isJsonObject() ? s.getAsJsonObject() : new JsonObject();
        state = renderState("");
        JsonElement t = data.get("tokens");
        if (t != null && t.isJsonArray()) {
            for (JsonElement e : t.getAsJsonArray()) tokens.add(e.getAsString());
        }
        JsonElement r = data.get("routes");
        if (r != null && r.isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray()) routes.add(new Route(e.getAsJsonObject()));
        }
    }

    private JsonObject renderState(String base) {
        return Templates.render(stateTemplate, new Templates.Context(new JsonObject(), Map.of(), Map.of(), Map.of(),
                JsonNull.INSTANCE, "", base)).getAsJsonObject();
    }

    /**
     * The data file: the system property {@code backend.data} if set, else {@code stubs/backend/data.json}
     * under the working directory (the project's base directory under Maven).
     */
    public static Path defaultDataFile() {
        String p = System.getProperty("backend.data");
        return Paths.get(p != null && !p.isEmpty() ? p : "stubs/backend/data.json");
    }

    private static JsonObject readJson(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Binds 127.0.0.1 on a free port and returns the base URL, e.g. {@code http://127.0.0.1:41234/}. */
    public String start() throws IOException {
        return start(0);
    }

    /** Binds 127.0.0.1 on the given port (0: a free one) and returns the base URL ending in "/". */
    public synchronized String start(int port) throws IOException {
        if (server != null) return baseUrl();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread th = new Thread(r, "stub-backend");
            th.setDaemon(true);
            return th;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        if (!served) state = renderState(baseUrl());
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    public synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("not started");
        InetSocketAddress a = server.getAddress();
        String host = a.getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + a.getPort() + "/";
    }

    /** Issues a login token that the server accepts from now on (as a login answer does). */
    public synchronized String issueToken() {
        String token = "stub-" + UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    public synchronized boolean isIssued(String token) {
        return tokens.contains(token);
    }

    /** A copy of the current state object. */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    /** The last body sent with this method to this path (as the route file writes it), or null. */
    public synchronized JsonElement lastBody(String method, String path) {
        return posted.get(method.toUpperCase() + " " + String.join("/", segments(path)));
    }

    /** "METHOD /path?query -> errcode" of every request so far ("raw" for answers without envelope). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String rawPath = ex.getRequestURI().getRawPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] bodyBytes = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            JsonElement body = parseBody(bodyBytes, contentType);
            String token = ex.getRequestHeaders().getFirst("authorization");
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            Answer answer;
            synchronized (this) {
                served = true;
                answer = answer(method, rawPath, query, headers, token, body);
                requestLog.add(method + " " + rawPath + (ex.getRequestURI().getRawQuery() != null
                        ? "?" + ex.getRequestURI().getRawQuery() : "") + " -> " + answer.code);
            }
            LOG.fine(() -> method + " " + rawPath + " -> " + answer.code);
            ex.getResponseHeaders().set("Content-Type", answer.contentType);
            ex.sendResponseHeaders(200, answer.bytes.length == 0 ? -1 : answer.bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(answer.bytes);
            }
        } catch (RuntimeException e) {
            byte[] out = GSON.toJson(envelope(500, "stand-in back end failed: " + e, JsonNull.INSTANCE))
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } finally {
            ex.close();
        }
    }

    private Answer answer(String method, String rawPath, Map<String, String> query, Map<String, String> headers,
                          String token, JsonElement body) {
        List<String> segs = segments(rawPath);
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            posted.put(method + " " + String.join("/", segs), body);
        }
        Route best = null;
        Map<String, String> bestParams = null;
        int bestScore = -1;
        for (Route r : routes) {
            Map<String, String> params = r.match(method, segs);
            if (params == null) continue;
            Templates.Context c = new Templates.Context(state, params, query, headers, body, token, baseUrl());
            int conditions = r.conditionsMet(c);
            if (conditions < 0) continue;
            int score = r.literals * 1000 + conditions;
            if (score > bestScore) {
                best = r;
                bestParams = params;
                bestScore = score;
            }
        }
        if (best == null) {
            return Answer.json(envelope(NOT_FOUND, "stand-in back end has no data for " + method + " /"
                    + String.join("/", segs), JsonNull.INSTANCE));
        }
        boolean hasToken = token != null && !token.trim().isEmpty();
        if (hasToken && !best.isPublic && !tokens.contains(token.trim())) {
            return Answer.json(envelope(TOKEN_INVALID, "登录已失效，请重新登录", JsonNull.INSTANCE));
        }
        String current = hasToken ? token.trim() : "";
        if (best.issueToken) current = issueToken();
        Templates.Context c = new Templates.Context(state, bestParams, query, headers, body, current, baseUrl());
        best.write(c);
        if (best.image) return new Answer(Png.solid(best.width, best.height, String.join("/", segs)), "image/png", "image");
        if (best.text != null) {
            String text = Templates.text(Templates.render(best.text, c));
            return new Answer(text.getBytes(StandardCharsets.UTF_8), best.contentType, "text");
        }
        JsonElement data = best.data == null ? JsonNull.INSTANCE : Templates.render(best.data, c);
        if (best.raw) return new Answer(GSON.toJson(data).getBytes(StandardCharsets.UTF_8), JSON, "raw");
        return Answer.json(envelope(best.errcode, best.errMsg, data));
    }

    private static final String JSON = "application/json; charset=utf-8";

    /** What goes back: body, its type, and what the request log shows. */
    private static final class Answer {
        final byte[] bytes;
        final String contentType;
        final String code;

        Answer(byte[] bytes, String contentType, String code) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.code = code;
        }

        static Answer json(JsonObject envelope) {
            return new Answer(GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), JSON,
                    envelope.get("errcode").toString());
        }
    }

    private static JsonObject envelope(int errcode, String errMsg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errMsg", errMsg);
        o.add("data", data);
        return o;
    }

    // ---- parsing helpers ----

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) return out;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        // Leading and trailing slashes don't count; an empty segment inside stays (an empty path parameter).
        int from = 0;
        int to = path.length();
        while (from < to && path.charAt(from) == '/') from++;
        while (to > from && path.charAt(to - 1) == '/') to--;
        if (from == to) return out;
        out.addAll(Arrays.asList(path.substring(from, to).split("/", -1)));
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.putIfAbsent(k, v);
        }
        return out;
    }

    private static JsonElement parseBody(byte[] bytes, String contentType) {
        if (bytes.length == 0) return JsonNull.INSTANCE;
        String text = new String(bytes, StandardCharsets.UTF_8);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        String t = text.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException notJson) {
                // read as a form or kept as text below
            }
        }
        if (ct.contains("x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            parseForm(text).forEach(o::addProperty);
            return o;
        }
        return new JsonPrimitive(text);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- routes ----

    private static final class Route {
        /** A last path segment that matches one or more segments, readable as {@code ${path.rest}}. */
        static final String REST = "**";
        final String method;
        final List<String> pattern;
        final int literals;
        final Map<String, String> when = new LinkedHashMap<>();
        final boolean issueToken;
        final boolean isPublic;
        final boolean raw;
        final JsonObject set;
        final JsonObject merge;
        final JsonObject append;
        final JsonElement data;
        final boolean image;
        final int width;
        final int height;
        final JsonElement text;
        final String contentType;
        final int errcode;
        final String errMsg;

        Route(JsonObject o) {
            method = o.get("method").getAsString().toUpperCase();
            pattern = segments(o.get("path").getAsString());
            int lit = 0;
            for (String s : pattern) if (!isParam(s) && !REST.equals(s)) lit++;
            literals = lit;
            JsonElement w = o.get("when");
            if (w != null && w.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : w.getAsJsonObject().entrySet()) {
                    when.put(e.getKey(), e.getValue().getAsString());
                }
            }
            issueToken = flag(o, "issueToken");
            isPublic = flag(o, "public");
            raw = flag(o, "raw");
            set = obj(o, "set");
            merge = obj(o, "merge");
            append = obj(o, "append");
            data = o.get("data");
            image = flag(o, "image");
            JsonElement size = o.get("size");
            width = size != null && size.isJsonArray() ? size.getAsJsonArray().get(0).getAsInt() : 240;
            height = size != null && size.isJsonArray() ? size.getAsJsonArray().get(1).getAsInt() : 160;
            text = o.get("text");
            contentType = o.has("contentType") ? o.get("contentType").getAsString() : "text/html; charset=utf-8";
            errcode = o.has("errcode") ? o.get("errcode").getAsInt() : 0;
            errMsg = o.has("errMsg") ? o.get("errMsg").getAsString() : "success";
        }

        private static boolean flag(JsonObject o, String k) {
            return o.has(k) && o.get(k).getAsBoolean();
        }

        private static JsonObject obj(JsonObject o, String k) {
            JsonElement e = o.get(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        private static boolean isParam(String s) {
            return s.startsWith("{") && s.endsWith("}");
        }

        /** Path parameters when method and path match, else null. */
        Map<String, String> match(String m, List<String> segs) {
            if (!method.equals(m)) return null;
            boolean rest = !pattern.isEmpty() && REST.equals(pattern.get(pattern.size() - 1));
            if (rest ? segs.size() < pattern.size() : segs.size() != pattern.size()) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segs.size(); i++) {
                String p = pattern.get(i);
                if (rest && i == pattern.size() - 1) {
                    params.put("rest", decode(String.join("/", segs.subList(i, segs.size()))));
                    break;
                } else if (isParam(p)) {
                    params.put(p.substring(1, p.length() - 1), decode(segs.get(i)));
                } else if (!p.equals(segs.get(i))) {
                    return null;
                }
            }
            return params;
        }

        /** The number of conditions, or -1 when one fails. */
        int conditionsMet(Templates.Context c) {
            for (Map.Entry<String, String> e : when.entrySet()) {
                JsonElement v = Templates.lookup(e.getKey(), c);
                String text = Templates.text(v);
                String expected = Templates.text(Templates.render(new JsonPrimitive(e.getValue()), c));
                if ("*".equals(e.getValue()) ? text.isEmpty() : !expected.equals(text)) return -1;
            }
            return when.size();
        }

        void write(Templates.Context c) {
            if (set != null) {
                for (Map.Entry<String, JsonElement> e : set.entrySet()) {
                    JsonElement v = Templates.render(e.getValue(), c);
                    if (!v.isJsonNull()) Templates.put(c.state, e.getKey(), v);
                }
            }
            if (merge != null) {
                for (Map.Entry<String, JsonElement> e : merge.entrySet()) {
                    JsonElement v = Templates.render(e.getValue(), c);
                    if (!v.isJsonObject()) continue;
                    JsonElement target = Templates.get(c.state, e.getKey());
                    if (target == null || !target.isJsonObject()) {
                        target = new JsonObject();
                        Templates.put(c.state, e.getKey(), target);
                    }
                    Templates.merge(target.getAsJsonObject(), v.getAsJsonObject());
                }
            }
            if (append != null) {
                for (Map.Entry<String, JsonElement> e : append.entrySet()) {
                    JsonElement v = Templates.render(e.getValue(), c);
                    if (v.isJsonNull()) continue;
                    JsonElement target = Templates.get(c.state, e.getKey());
                    if (target == null || !target.isJsonArray()) {
                        target = new JsonArray();
                        Templates.put(c.state, e.getKey(), target);
                    }
                    target.getAsJsonArray().add(v);
                }
            }
        }
    }
}
