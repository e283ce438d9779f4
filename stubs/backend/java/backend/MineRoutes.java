// Stand-in for the app's own backend server, which can't be had: Mine-tab paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The material-bag unlock status of the caller, the service lines (paths on this server), the
 * feedback posted (kept as "feedback" records with the caller), the network check's test file and
 * the caller's students (those of its courses whose name holds "name", each with its courseNum of
 * lessons held, courseStatus 3).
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
        b.route("user-api/mobile/eduTeacherStudent/getTeacherStudentList", c -> {
            String name = c.param("name");
            JsonArray students = new JsonArray();
            for (JsonElement e : s.list("students")) {
                JsonObject student = e.getAsJsonObject().deepCopy();
                int taught = 0, held = 0;
                for (JsonElement course : s.list("courses")) {
                    JsonObject o = course.getAsJsonObject();
                    if (!o.get("teacherUserId").getAsString().equals(c.userId()) || !o.getAsJsonArray("studentIds").contains(student.get("userId"))) continue;
                    taught++;
                    if (o.get("courseStatus").getAsInt() == 3) held++;
                }
                if (taught == 0 || name != null && !student.get("name").getAsString().contains(name)) continue;
                student.addProperty("courseNum", held);
                students.add(student);
            }
            return students;
        });
        s.putFile("wifispeed.test", new byte[1 << 20]);
    }
}
