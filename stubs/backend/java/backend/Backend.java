// Stand-in for the app's own backend server, which can't be had: a loopback HTTP server over the data of Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the API paths ("xxx-api/...") in the envelope the beans read (replyCode "0" = success,
 * replyMsg, success, resultData); a bad request gets replyCode "999", a missing or unknown token
 * HTTP 401, an unknown API path HTTP 404, both with the same envelope. Cloud uploads are PUT to
 * "upload/{key}" and served back from "files/{key}"; "score/{electronicMusicFileId}.html" is the
 * stored score page of a piece; any other GET is an H5 page, answered with the page stored under its
 * path, else a plain HTML page.
 */
public class Backend {

    /** Computes the resultData of a call; throws {@link ApiError} to refuse it. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public Backend(Store store) {
        this.store = store;
        LoginRoutes.register(this);
        MainRoutes.register(this);
        UploadRoutes.register(this);
        CourseRoutes.register(this);
        MusicRoutes.register(this);
        AiCourseRoutes.register(this);
        ReportRoutes.register(this);
        BankeRoutes.register(this);
        DeviceRoutes.register(this);
        RoomRoutes.register(this);
        WorkRoutes.register(this);
        AudioRoutes.register(this);
        MineRoutes.register(this);
        PracticeRoutes.register(this);
    }

    public Store store() {
        return store;
    }

    /** A path that needs the token of a logged-in user. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A path that answers without a token (login, version checks). */
    public void openRoute(String path, Handler handler) {
        routes.put(path, handler);
        open.put(path, true);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** The base URL, ending in "/": what app.api.host is set to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Call call = new Call(ex, url());
            if (call.path.startsWith("upload/") || call.path.startsWith("files/")) {
                UploadRoutes.serveFile(this, call, ex);
            } else if ("cityjson".equals(call.path)) {
                MainRoutes.cityJson(ex);
            } else if (call.path.matches("[\\w.]+-api/.*")) {
                api(call, ex);
            } else if ("GET".equals(call.method) && store.file(call.path) != null) {
                send(ex, 200, "text/html; charset=utf-8", store.file(call.path));
            } else if ("GET".equals(call.method) && PracticeRoutes.scorePage(store, call.path) != null) {
                send(ex, 200, "text/html; charset=utf-8", PracticeRoutes.scorePage(store, call.path).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(call.method)) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + call.path
                        + "</title></head><body><h1>" + call.path + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(ex, 404, error("404", "no such path: " + call.path));
            }
        } catch (Exception e) {
            sendJson(ex, 500, error("500", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void api(Call call, HttpExchange ex) throws IOException {
        Handler handler = routes.get(call.path);
        if (handler == null) {
            sendJson(ex, 404, error("404", "no such path: " + call.path));
            return;
        }
        try {
            if (!open.containsKey(call.path)) {
                call.user = store.userOfToken(call.header("Authorization"));
                if (call.user == null) throw new ApiError(401, "401", "login expired");
            }
            JsonObject reply;
            synchronized (store) {
                Object result = handler.handle(call);
                reply = result instanceof Reply ? ((Reply) result).json : ok(result).deepCopy();
            }
            sendJson(ex, 200, reply);
        } catch (ApiError e) {
            sendJson(ex, e.status, error(e.code, e.getMessage()));
        } catch (Exception e) {
            sendJson(ex, 200, error("999", String.valueOf(e.getMessage())));
        }
    }

    static JsonObject ok(Object resultData) {
        JsonObject o = new JsonObject();
        o.addProperty("replyCode", "0");
        o.addProperty("replyMsg", "success");
        o.addProperty("success", true);
        o.add("resultData", GSON.toJsonTree(resultData));
        return o;
    }

    static JsonObject error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("replyCode", code);
        o.addProperty("replyMsg", msg);
        o.addProperty("success", false);
        return o;
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // One request per connection: a kept-alive one that the server drops when idle made the
        // app's next call fail with "unexpected end of stream".
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A whole reply envelope, for beans that read fields beside resultData. */
    public static class Reply {
        final JsonObject json;

        public Reply(Object resultData) {
            json = ok(resultData);
        }

        public Reply with(String name, Object value) {
            json.add(name, GSON.toJsonTree(value));
            return this;
        }
    }

    /** Refuses a call: HTTP status, replyCode and replyMsg of the answer. */
    public static class ApiError extends RuntimeException {
        final int status;
        final String code;

        public ApiError(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }

        public static ApiError bad(String msg) {
            return new ApiError(200, "999", msg);
        }
    }

    /** Usage: Backend [port [seed.json]]; port 0 picks a free one. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Path.of(args[1]) : Store.defaultSeed();
        Backend backend = new Backend(new Store(seed)).start(port);
        System.out.println("Backend at " + backend.url() + " (seed " + seed + ")");
    }
}
