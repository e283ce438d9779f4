// Stand-in for the app's own backend server, which can't be had: Mine-tab paths (jobs area A16).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The material-bag unlock status of the caller, the service lines (paths on this server), the
 * feedback posted (kept as "feedback" records with the caller) and the network check's test file.
 */
final class MineRoutes {
    private MineRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("music-api/mobile/ElectronicScore/getUserMusicAuth", c -> {
            JsonElement status = s.object("musicAuth").get(c.userId());
            JsonObject auth = new JsonObject();
            auth.addProperty("status", status == null ? 30 : status.getAsInt());
            return auth;
        });
        b.openRoute("sys-api/mobile/serviceLine/getserviceLineList", c -> {
            JsonArray lines = new JsonArray();
            for (JsonElement path : s.list("serviceLines")) {
                JsonObject line = new JsonObject();
                line.addProperty("serviceUrl", c.baseUrl + path.getAsString());
                lines.add(line);
            }
            return lines;
        });
        b.route("sys-api/mobile/feedback/addFeedback", c -> {
            JsonObject feedback = c.json().getAsJsonObject();
            c.need("content");
            feedback.addProperty("userId", c.userId());
            return s.add("feedback", feedback);
        });
        s.putFile("wifispeed.test", new byte[1 << 20]);
    }
}
