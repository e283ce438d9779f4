// Stand-in for the app's own backend server, which can't be had: one request as the handlers read it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Path (no leading slash, no doubled slashes), query and form parameters, JSON body, caller. */
public class Call {
    public final String method;
    public final String path;
    public final String baseUrl;
    public final byte[] body;
    private final Map<String, String> params = new HashMap<>();
    private final HttpExchange exchange;
    private final boolean form;
    private JsonElement json;
    /** The logged-in account of the token (null on open paths). */
    public JsonObject user;

    Call(HttpExchange ex, String baseUrl) throws IOException {
        exchange = ex;
        this.baseUrl = baseUrl;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
        body = ex.getRequestBody().readAllBytes();
        parse(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        form = type.startsWith("application/x-www-form-urlencoded");
        if (form) parse(new String(body, StandardCharsets.UTF_8));
    }

    private void parse(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A query or form parameter, else a top-level field of a JSON object body; null if absent. */
    public String param(String name) {
        String v = params.get(name);
        if (v != null) return v;
        JsonElement body = json();
        if (body != null && body.isJsonObject()) {
            JsonElement e = body.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** A parameter the call can't do without: its absence is a bad request. */
    public String need(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) throw Backend.ApiError.bad("missing parameter: " + name);
        return v;
    }

    /** The body as JSON (null when empty); a body that is not JSON is a bad request. */
    public JsonElement json() {
        if (json == null && !form && body.length > 0) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw Backend.ApiError.bad("body is not JSON");
            }
        }
        return json;
    }

    /** The body as a JSON object; anything else is a bad request. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        if (e == null || !e.isJsonObject()) throw Backend.ApiError.bad("a JSON object body is needed");
        return e.getAsJsonObject();
    }

    public String userId() {
        return user == null ? null : user.get("userId").getAsString();
    }
}
