// Stand-in for the app's back end: the small template language of data.json answers and writes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders templates: any JSON value in which strings may hold {@code ${expression}}. A string that is one whole
 * expression becomes the value found (object, list, number...); inside a longer string the value's text is
 * inserted. Expressions:
 * <ul>
 *   <li>{@code path.NAME}, {@code query.NAME}, {@code header.NAME}: the request's path parameter, query parameter
 *   or header (lower case);</li>
 *   <li>{@code body}, {@code body.a.b}, {@code state.a.0.b}: the request body (JSON or form) and the server's
 *   state, followed by field names or list indexes;</li>
 *   <li>{@code token}: the login token issued by this answer, else the one the request carries;</li>
 *   <li>{@code base}: the server's base URL, ending in "/" (for image and page URLs that stay on this machine);</li>
 *   <li>{@code seq}: a number one higher for each request that uses it, the same within one request (ids of stored
 *   items);</li>
 *   <li>{@code now} and {@code today} (midnight): epoch millis, with an optional offset such as {@code now-2d},
 *   {@code today+9h}, {@code today-7d+19h} (units d, h, m, s; none: millis) and an optional date pattern after a
 *   colon, {@code today+1d:yyyy-MM-dd};</li>
 *   <li>{@code EXPR|DEFAULT}: DEFAULT (JSON, else text) when EXPR finds nothing;</li>
 *   <li>{@code EXPR^KEY}: the text with each character XORed with KEY (the app so encodes phones and passwords
 *   it sends; XOR again decodes).</li>
 * </ul>
 */
final class Templates {

    private static final Pattern EXPR = Pattern.compile("\\$\\{([^}]*)}");
    private static final Pattern TIME = Pattern.compile("(now|today)((?:[+-]\\d+[dhms]?)*)(?::(.+))?");
    private static final AtomicInteger SEQ = new AtomicInteger(1000);
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([dhms]?)");

    private Templates() {
    }

    /** What an expression can read. */
    static final class Context {
        final JsonObject state;
        final Map<String, String> path;
        final Map<String, String> query;
        final Map<String, String> headers;
        final JsonElement body;
        final String token;
        final String base;
        /** This request's {@code seq}, taken on first use. */
        int seq;

        Context(JsonObject state, Map<String, String> path, Map<String, String> query, Map<String, String> headers,
                JsonElement body, String token, String base) {
            this.state = state;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body == null ? JsonNull.INSTANCE : body;
            this.token = token == null ? "" : token;
            this.base = base == null ? "" : base;
        }
    }

    static JsonElement render(JsonElement t, Context c) {
        if (t == null || t.isJsonNull()) return JsonNull.INSTANCE;
        if (t.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), render(e.getValue(), c));
            }
            return out;
        }
        if (t.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : t.getAsJsonArray()) out.add(render(e, c));
            return out;
        }
        JsonPrimitive p = t.getAsJsonPrimitive();
        if (!p.isString()) return p;
        String s = p.getAsString();
        Matcher m = EXPR.matcher(s);
        if (m.matches()) {
            JsonElement v = lookup(m.group(1), c);
            return v == null ? JsonNull.INSTANCE : v.deepCopy();
        }
        m.reset();
        StringBuffer sb = new StringBuffer();
        boolean any = false;
        while (m.find()) {
            any = true;
            m.appendReplacement(sb, Matcher.quoteReplacement(text(lookup(m.group(1), c))));
        }
        if (!any) return p;
        m.appendTail(sb);
        return new JsonPrimitive(sb.toString());
    }

    /** The value of an expression, or null when it names nothing. */
    static JsonElement lookup(String expr, Context c) {
        String e = expr.trim();
        String fallback = null;
        int bar = e.indexOf('|');
        if (bar >= 0) {
            fallback = e.substring(bar + 1);
            e = e.substring(0, bar).trim();
        }
        int caret = e.indexOf('^');
        int key = caret < 0 ? 0 : Integer.parseInt(e.substring(caret + 1).trim());
        if (caret >= 0) e = e.substring(0, caret).trim();
        JsonElement v = find(e, c);
        if (key != 0 && v != null && v.isJsonPrimitive()) {
            StringBuilder x = new StringBuilder();
            for (char ch : v.getAsString().toCharArray()) x.append((char) (ch ^ key));
            v = new JsonPrimitive(x.toString());
        }
        if ((v == null || v.isJsonNull() || (v.isJsonPrimitive() && v.getAsString().isEmpty())) && fallback != null) {
            try {
                return JsonParser.parseString(fallback);
            } catch (RuntimeException notJson) {
                return new JsonPrimitive(fallback);
            }
        }
        return v;
    }

    private static JsonElement find(String e, Context c) {
        Matcher time = TIME.matcher(e);
        if (time.matches()) return time(time);
        if (e.equals("token")) return new JsonPrimitive(c.token);
        if (e.equals("base")) return new JsonPrimitive(c.base);
        if (e.equals("seq")) {
            if (c.seq == 0) c.seq = SEQ.incrementAndGet();
            return new JsonPrimitive(c.seq);
        }
        int dot = e.indexOf('.');
        String head = dot < 0 ? e : e.substring(0, dot);
        String rest = dot < 0 ? "" : e.substring(dot + 1);
        switch (head) {
            case "path":
                return prim(c.path.get(rest));
            case "query":
                return prim(c.query.get(rest));
            case "header":
                return prim(c.headers.get(rest.toLowerCase()));
            case "body":
                return rest.isEmpty() ? c.body : get(c.body, rest);
            case "state":
                return rest.isEmpty() ? c.state : get(c.state, rest);
            default:
                return null;
        }
    }

    private static JsonElement time(Matcher m) {
        Calendar cal = Calendar.getInstance();
        if (m.group(1).equals("today")) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }
        long ms = cal.getTimeInMillis();
        Matcher off = OFFSET.matcher(m.group(2));
        while (off.find()) {
            long n = Long.parseLong(off.group(1).startsWith("+") ? off.group(1).substring(1) : off.group(1));
            switch (off.group(2)) {
                case "d": n *= 86_400_000L; break;
                case "h": n *= 3_600_000L; break;
                case "m": n *= 60_000L; break;
                case "s": n *= 1_000L; break;
                default: break;
            }
            ms += n;
        }
        // The pattern "epochSeconds" gives epoch seconds (payment charges expire in them), as in now+30m:epochSeconds.
        if ("epochSeconds".equals(m.group(3))) return new JsonPrimitive(ms / 1000);
        if (m.group(3) != null) return new JsonPrimitive(new SimpleDateFormat(m.group(3)).format(new Date(ms)));
        return new JsonPrimitive(ms);
    }

    private static JsonElement prim(String s) {
        return s == null ? null : new JsonPrimitive(s);
    }

    /** The text of a value: "" for nothing, the plain text of a primitive, else its JSON. */
    static String text(JsonElement v) {
        if (v == null || v.isJsonNull()) return "";
        if (v.isJsonPrimitive()) return v.getAsString();
        return v.toString();
    }

    /** The value at a dotted path (field names, list indexes), or null. */
    static JsonElement get(JsonElement root, String dotted) {
        JsonElement cur = root;
        for (String k : dotted.split("\\.")) {
            if (cur == null || cur.isJsonNull()) return null;
            if (cur.isJsonObject()) {
                cur = cur.getAsJsonObject().get(k);
            } else if (cur.isJsonArray() && k.matches("\\d+")) {
                JsonArray a = cur.getAsJsonArray();
                int i = Integer.parseInt(k);
                cur = i < a.size() ? a.get(i) : null;
            } else {
                return null;
            }
        }
        return cur;
    }

    /** Stores a value at a dotted path of objects, making the objects on the way. */
    static void put(JsonObject root, String dotted, JsonElement value) {
        String[] keys = dotted.split("\\.");
        JsonObject cur = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement next = cur.get(keys[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                cur.add(keys[i], next);
            }
            cur = next.getAsJsonObject();
        }
        cur.add(keys[keys.length - 1], value);
    }

    /** Copies the non-null fields of src into target, merging nested objects. */
    static void merge(JsonObject target, JsonObject src) {
        for (Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            JsonElement old = target.get(e.getKey());
            if (old != null && old.isJsonObject() && v.isJsonObject()) {
                merge(old.getAsJsonObject(), v.getAsJsonObject());
            } else {
                target.add(e.getKey(), v.deepCopy());
            }
        }
    }
}
