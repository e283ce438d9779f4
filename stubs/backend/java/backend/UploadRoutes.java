// Stand-in for the app's own backend server, which can't be had: cloud-storage tokens and the uploads themselves.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Upload tokens name the key the file gets ("image/{id}.jpg", ...); the app's uploader PUTs the
 * bytes to "upload/{key}" with "Authorization: UpToken {token}", and the file is then served at
 * visitUrl + "/" + key, visitUrl being this server's "files".
 */
final class UploadRoutes {
    private UploadRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("base-api/mobile/qiniu/getImageUploadToken", c -> grant(s, c, "image", "jpg"));
        b.route("base-api/mobile/qiniu/getMidiUploadToken", c -> grant(s, c, "midi", "mid"));
        b.route("base-api/mobile/qiniu/getFileUploadToken", c -> grant(s, c, "file", c.need("suffix")));
        b.route("base-api/mobile/qiniu/getImageUploadTokens", c -> {
            int amount;
            try {
                amount = Integer.parseInt(c.need("amount"));
            } catch (NumberFormatException e) {
                throw Backend.ApiError.bad("amount is not a number");
            }
            List<JsonObject> grants = new ArrayList<>();
            for (int i = 0; i < amount; i++) grants.add(grant(s, c, "image", "jpg"));
            return grants;
        });
        b.route("base-api/mobile/qiniu/getUploadToken", c -> {
            JsonObject t = new JsonObject();
            t.addProperty("token", token(s, ""));
            for (String kind : new String[]{"image", "midi", "video"}) {
                JsonObject g = grant(s, c, kind, kind.equals("image") ? "jpg" : kind.equals("midi") ? "mid" : "mp4");
                t.add(kind + "Path", g.get("path"));
                t.add(kind + "Token", g.get("token"));
                t.add(kind + "VisitUrl", g.get("visitUrl"));
            }
            return t;
        });
    }

    /** A token for one new key: {token, path, visitUrl}. */
    private static JsonObject grant(Store s, Call c, String kind, String suffix) {
        String key = kind + "/" + s.newId() + "." + suffix.replaceFirst("^\\.", "");
        JsonObject g = new JsonObject();
        g.addProperty("token", token(s, key));
        g.addProperty("path", key);
        g.addProperty("visitUrl", c.baseUrl + "files");
        return g;
    }

    /** key "" lets the token upload under any key. */
    private static String token(Store s, String key) {
        String token = s.newToken();
        s.uploadTokens.put(token, key);
        return token;
    }

    static void serveFile(Backend b, Call c, HttpExchange ex) throws IOException {
        Store s = b.store();
        String key = c.path.substring(c.path.indexOf('/') + 1);
        if (c.path.startsWith("upload/") && ("PUT".equals(c.method) || "POST".equals(c.method))) {
            String auth = String.valueOf(c.header("Authorization")).replaceFirst("^UpToken ", "");
            JsonObject reply = new JsonObject();
            synchronized (s) {
                String allowed = s.uploadTokens.get(auth);
                if (allowed == null || !(allowed.isEmpty() || allowed.equals(key))) {
                    reply.addProperty("error", "bad upload token");
                    Backend.send(ex, 401, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                s.files.put(key, c.body);
            }
            reply.addProperty("key", key);
            // The hash here is the hex MD5 of the body. A real Qiniu upload reply instead gives
            // Qiniu's own etag in "hash", a URL-safe Base64 value built on SHA-1.
            reply.addProperty("hash", Store.md5(new String(c.body, StandardCharsets.ISO_8859_1)));
            Backend.send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        } else if (c.path.startsWith("files/") && "GET".equals(c.method) && s.file(key) != null) {
            String type = URLConnection.guessContentTypeFromName(key);
            Backend.send(ex, 200, type == null ? "application/octet-stream" : type, s.file(key));
        } else {
            Backend.send(ex, 404, "text/plain", ("no such file: " + key).getBytes(StandardCharsets.UTF_8));
        }
    }
}
