// Stand-in for the app's own backend server, which can't be had: start-up and home-screen paths (jobs area A02).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Version checks (the seed's releases), the login log, voice tips, the teacher's lessons of a day. */
final class MainRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private MainRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.openRoute("base-api/mobile/sys/version", c -> {
            JsonElement release = s.object("releases").get(c.need("systemType"));
            if (release == null) throw Backend.ApiError.bad("no release for systemType " + c.param("systemType"));
            return release;
        });
        b.openRoute("sys-api/mobile/sysVersionClientH5/getByType", c -> s.object("h5Release"));
        b.route("sys-api/mobile/eduBeta/isHaveBetaPermission", c -> {
            JsonObject beta = s.object("betaRelease");
            int installed = Integer.parseInt(c.need("versionNumber"));
            JsonObject answer = new JsonObject();
            answer.addProperty("isHaveBeta", beta != null && beta.get("versionOrder").getAsInt() > installed);
            if (beta != null) {
                for (String f : new String[]{"remark", "url", "version", "md5"}) answer.add(f, beta.get(f));
            }
            return answer;
        });
        b.route("user-api/mobile/yunsLoginLog/insertYunsLoginLog", c -> {
            JsonObject log = c.jsonObject().deepCopy();
            log.addProperty("userId", c.userId());
            log.addProperty("time", System.currentTimeMillis());
            return s.add("loginLog", log);
        });
        b.route("base-api/mobile/voiceTip/getAll", c -> s.list("voiceTips"));
        b.route("course-api/mobile/teacherCourseIndexPoly/teacherMainPageIndex", c -> {
            LocalDate day;
            try {
                day = LocalDate.parse(c.need("courseDate"), DAY);
            } catch (DateTimeParseException e) {
                throw Backend.ApiError.bad("courseDate is not a date: " + c.param("courseDate"));
            }
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonElement e : s.list("courses")) {
                JsonObject course = e.getAsJsonObject();
                if (CourseRoutes.day(s, course).equals(day) && c.userId().equals(course.get("teacherUserId").getAsString())) {
                    lessons.add(course);
                }
            }
            lessons.sort(Comparator.comparing(o -> o.get("startTime").getAsString()));
            JsonArray items = new JsonArray();
            for (JsonObject course : lessons) items.add(CourseRoutes.listItem(s, course));
            return items;
        });
    }

    /** The caller's address as an IP lookup script answers it: var returnCitySN = {"cip": ..}; */
    static void cityJson(HttpExchange ex) throws IOException {
        JsonObject city = new JsonObject();
        city.addProperty("cip", ex.getRemoteAddress().getAddress().getHostAddress());
        city.addProperty("cid", "00");
        city.addProperty("cname", "");
        String js = "var returnCitySN = " + Backend.GSON.toJson(city) + ";";
        Backend.send(ex, 200, "application/javascript; charset=utf-8", js.getBytes(StandardCharsets.UTF_8));
    }
}
