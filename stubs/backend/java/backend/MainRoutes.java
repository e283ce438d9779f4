// Stand-in for the app's own backend server, which can't be had: start-up and home-screen paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Version checks (the seed's releases), the login log, voice tips, the teacher's lessons of a day and of a month. */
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
        b.openRoute("sys-api/mobile/sysVersionClientH5/getByType", c -> {
            String type = c.param("type") != null ? c.param("type") : c.header("appType");
            JsonElement release = type == null ? null : s.object("h5Releases").get(type);
            if (release == null) throw Backend.ApiError.bad("no H5 release for type " + type);
            return release;
        });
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
        // the practice screens' spoken tips by codeValue, their voicePath a file on this server
        b.route("base-api/mobile/voiceTip/getAll", c -> {
            JsonArray tips = new JsonArray();
            for (JsonElement e : s.list("voiceTips")) {
                JsonObject tip = e.getAsJsonObject().deepCopy();
                tip.addProperty("voicePath", c.baseUrl + tip.get("voicePath").getAsString());
                tips.add(tip);
            }
            return tips;
        });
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
        b.route("course-api/mobile/eduCourse/teacherMyCourse", c -> monthCourses(s, c));
        b.route("course-api/mobile/eduCourse/teacherCourseInfoNew", c -> courseHours(s, c));
    }

    /**
     * The teacher's lessons of courseDate's month, by day and time, one page of them, and the ended
     * lessons still awaiting comment (courseStatus 3, iscomment 0).
     */
    private static JsonObject monthCourses(Store s, Call c) {
        LocalDate month;
        try {
            month = LocalDate.parse(c.need("courseDate"), DAY).withDayOfMonth(1);
        } catch (DateTimeParseException e) {
            throw Backend.ApiError.bad("courseDate is not a date: " + c.param("courseDate"));
        }
        List<JsonObject> lessons = new ArrayList<>();
        JsonArray unCommented = new JsonArray();
        for (JsonElement e : s.list("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (!c.userId().equals(course.get("teacherUserId").getAsString())) continue;
            if (CourseRoutes.day(s, course).withDayOfMonth(1).equals(month)) lessons.add(course);
            if (course.get("courseStatus").getAsInt() == 3 && course.get("iscomment").getAsInt() == 0) {
                unCommented.add(monthItem(s, course));
            }
        }
        lessons.sort(Comparator.comparing((JsonObject o) -> CourseRoutes.day(s, o)).thenComparing(o -> o.get("startTime").getAsString()));
        JsonObject page = JsonParser.parseString(c.need("page")).getAsJsonObject();
        int size = page.get("pageSize").getAsInt();
        int from = Math.min(lessons.size(), (page.get("pageNo").getAsInt() - 1) * size);
        JsonArray items = new JsonArray();
        for (JsonObject course : lessons.subList(from, Math.min(lessons.size(), from + size))) items.add(monthItem(s, course));
        JsonObject answer = new JsonObject();
        answer.addProperty("unCommentNum", unCommented.size());
        answer.add("teacherCourseList", items);
        answer.add("unCommentCourseList", unCommented);
        return answer;
    }

    /**
     * Lesson hours of yearMonth (yyyy-MM): lessons held (courseStatus 3), those still to come (1, 2)
     * and their hours, held ones per course name, per teaching type (main lessons apart), one row per student.
     */
    private static JsonObject courseHours(Store s, Call c) {
        String yearMonth = c.need("yearMonth");
        int held = 0, toCome = 0, minutesToCome = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        Set<String> students = new HashSet<>();
        JsonArray rows = new JsonArray();
        JsonObject answer = new JsonObject();
        for (String f : new String[]{"oneToOne", "oneToTwo", "mainOneToOne", "mainOneToTwo"}) answer.addProperty(f, 0);
        for (JsonElement e : s.list("courses")) {
            JsonObject course = e.getAsJsonObject();
            LocalDate day = CourseRoutes.day(s, course);
            if (!c.userId().equals(course.get("teacherUserId").getAsString()) || !day.toString().startsWith(yearMonth + "-")) continue;
            int status = course.get("courseStatus").getAsInt();
            if (status == 1 || status == 2) {
                toCome++;
                minutesToCome += (int) Duration.between(LocalTime.parse(course.get("startTime").getAsString()),
                        LocalTime.parse(course.get("endTime").getAsString())).toMinutes();
            }
            if (status != 3) continue;
            held++;
            String name = course.get("pertainCourseName").getAsString();
            counts.merge(name, 1, Integer::sum);
            String kind = course.get("teachingType").getAsInt() == 1 ? "OneToOne" : "OneToTwo";
            kind = course.get("courseType").getAsInt() == 1 ? "main" + kind : "o" + kind.substring(1);
            answer.addProperty(kind, answer.get(kind).getAsInt() + 1);
            for (JsonObject st : CourseRoutes.students(s, course)) {
                students.add(st.get("userId").getAsString());
                JsonObject row = new JsonObject();
                row.add("studentName", st.get("name"));
                row.addProperty("pertainCourseName", name);
                row.addProperty("startTime", CourseRoutes.time(s, course, "startTime", "yyyy-MM-dd HH:mm"));
                rows.add(row);
            }
        }
        JsonArray lists = new JsonArray();
        counts.forEach((name, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("number", n);
            lists.add(o);
        });
        answer.addProperty("classAlready", String.valueOf(held));
        answer.addProperty("goCourse", String.valueOf(toCome));
        answer.addProperty("remaineHours", String.valueOf(minutesToCome / 60.0));
        answer.addProperty("studnetNumber", String.valueOf(students.size()));
        answer.add("courseLists", lists);
        answer.add("eduCourseStudentVo", rows);
        return answer;
    }

    /** A TeacherCourseListBean: the list row with its date, start and students; status "3" is awaiting comment. */
    private static JsonObject monthItem(Store s, JsonObject course) {
        JsonObject item = CourseRoutes.listItem(s, course);
        boolean due = course.get("courseStatus").getAsInt() == 3 && course.get("iscomment").getAsInt() == 0;
        item.addProperty("status", due ? "3" : "1");
        LocalDate day = LocalDate.parse(CourseRoutes.time(s, course, "startTime", "yyyy-MM-dd"));
        List<JsonObject> students = CourseRoutes.students(s, course);
        item.addProperty("courseDate", day.toString());
        item.addProperty("courseStartTime", CourseRoutes.time(s, course, "startTime", "yyyy-MM-dd HH:mm:ss"));
        item.addProperty("weekNum", String.valueOf(day.getDayOfWeek().getValue()));
        item.add("studentName", item.get("title"));
        item.add("studentHeadPic", item.get("headpic"));
        if (students.size() == 1) item.add("studentUserId", students.get(0).get("userId"));
        return item;
    }

    /** The caller's address as an IP lookup script answers it: var returnCitySN = {"cip": ..}; */
    static void cityJson(HttpExchange ex) throws IOException {
        JsonObject city = new JsonObject();
        city.addProperty("cip", ex.getRemoteAddress().getAddress().getHostAddress());
        // The region code and city name are fixed here ("00" and an empty name), so only cip
        // reflects the caller; a real IP lookup script fills these from the caller's address.
        city.addProperty("cid", "00");
        city.addProperty("cname", "");
        String js = "var returnCitySN = " + Backend.GSON.toJson(city) + ";";
        Backend.send(ex, 200, "application/javascript; charset=utf-8", js.getBytes(StandardCharsets.UTF_8));
    }
}
