// Stand-in for the app's own backend server, which can't be had: AI practice room and live classroom paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Rooms run on the seed's courses: starting one marks the course in class (courseStatus 2) and
 * answers its RTC room and students; ending one marks it ended (3). Rewards, faults, logs, fees,
 * likes and room notices are stored as posted; practice time per student comes from "aiPractice",
 * a student's practice faults per time range from "aiFaults"; a student's panel shows the feedback
 * last posted on one of their lessons and the practice days ("pianoTask") of their lessons.
 */
final class RoomRoutes {
    private RoomRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("course-api/mobile/teacherStartCoursePoly/teacherStartCourseOnlineAI", c -> {
            JsonObject course = inClass(s, c);
            JsonObject r = new JsonObject();
            r.addProperty("rtcRoomToken", "room-" + course.get("courseId").getAsString());
            r.add("serviceType", course.get("serviceType"));
            r.addProperty("startTime", CourseRoutes.time(s, course, "startTime", "yyyy-MM-dd HH:mm:ss"));
            r.addProperty("endTime", CourseRoutes.time(s, course, "endTime", "yyyy-MM-dd HH:mm:ss"));
            r.addProperty("branchId", course.get("branchId").getAsString());
            JsonArray list = new JsonArray();
            for (JsonObject st : CourseRoutes.students(s, course)) {
                JsonObject o = student(st);
                o.addProperty("rewardAmount", rewards(s, course.get("courseId").getAsString(), st.get("userId").getAsString()));
                list.add(o);
            }
            r.add("studentList", list);
            return r;
        });
        b.route("course-api/mobile/eduCourse/teacherStartCourseComplex", c -> {
            JsonObject course = inClass(s, c);
            JsonArray list = new JsonArray();
            for (JsonObject st : CourseRoutes.students(s, course)) {
                JsonObject o = student(st);
                o.addProperty("courseId", course.get("courseId").getAsString());
                o.addProperty("mainCourseId", course.get("courseId").getAsString());
                o.addProperty("studentIsLeave", "0");
                list.add(o);
            }
            return list;
        });
        b.route("base-api/mobile/white/room3", c -> {
            JsonObject course = s.get("courses", "courseId", c.need("courseId"));
            if (!course.has("whiteUuid")) course.addProperty("whiteUuid", s.newToken());
            JsonObject r = new JsonObject();
            r.addProperty("uuid", course.get("whiteUuid").getAsString());
            r.addProperty("roomToken", "white-" + course.get("whiteUuid").getAsString());
            return r;
        });
        b.route("course-api/mobile/eduCourse/startCourseChangeStatus", c -> {
            inClass(s, c);
            return null;
        });
        for (String p : new String[]{"aicourse-api/mobile/airoom/finishCourse", "course-api/mobile/aiClass/finishCourse"}) {
            b.route(p, c -> {
                s.get("courses", "courseId", c.need("courseId")).addProperty("courseStatus", 3);
                return null;
            });
        }
        b.route("course-api/mobile/teacherEndCoursePoly/teacherCourseEndOnlineOTOM", c -> {
            s.get("courses", "courseId", c.need("courseId")).addProperty("courseStatus", 3);
            return 1;
        });
        // no MIDI relay runs on this machine for a piano to be pointed at
        b.route("base-api/mobile/sys/getTcpAddress", c -> {
            throw Backend.ApiError.bad("no MIDI relay here");
        });
        b.route("course-api/mobile/teacherCourse/updateArena", c -> {
            s.get("courses", "courseId", c.need("courseId")).addProperty("arena", Integer.parseInt(c.need("arena")));
            return null;
        });
        for (String p : new String[]{"aicourse-api/courseReward/insertCourseReward", "course-api/mobile/courseReward/insertCourseReward"}) {
            b.route(p, c -> reward(s, c.need("courseId"), c.need("studentUserId")));
        }
        for (String p : new String[]{"aicourse-api/courseReward/insertCourseRewardList", "course-api/mobile/courseReward/insertCourseRewardList"}) {
            b.route(p, c -> {
                JsonObject body = c.jsonObject();
                String courseId = body.get("courseId").getAsString();
                for (JsonElement id : body.getAsJsonArray("studentUserIds")) reward(s, courseId, id.getAsString());
                return null;
            });
        }
        b.route("course-api/mobile/courseReward/reduceCourseReward", c -> {
            String courseId = c.need("courseId"), studentId = c.need("studentUserId");
            List<JsonObject> rs = s.records("reward");
            for (int i = rs.size() - 1; i >= 0; i--) {
                if (mine(rs.get(i), courseId, studentId)) {
                    rs.remove(i);
                    return null;
                }
            }
            throw Backend.ApiError.bad("no reward to take back");
        });
        b.route("course-api/mobile/aiStatistic/teacherAiPracticeTimeSort", c -> {
            JsonObject course = s.get("courses", "courseId", c.need("courseId"));
            String courseId = course.get("courseId").getAsString();
            List<JsonObject> rank = new ArrayList<>();
            for (JsonObject st : CourseRoutes.students(s, course)) {
                JsonObject o = new JsonObject();
                o.addProperty("studentUserId", st.get("userId").getAsString());
                o.addProperty("studentName", st.get("name").getAsString());
                o.addProperty("headPic", st.get("headpic").getAsString());
                int d = 0;
                for (JsonElement e : s.list("aiPractice")) {
                    if (mine(e.getAsJsonObject(), courseId, st.get("userId").getAsString())) d += e.getAsJsonObject().get("duration").getAsInt();
                }
                o.addProperty("duration", d);
                o.addProperty("rewardAmount", rewards(s, courseId, st.get("userId").getAsString()));
                rank.add(o);
            }
            rank.sort(Comparator.comparingInt((JsonObject o) -> o.get("duration").getAsInt()).reversed());
            int max = rank.isEmpty() ? 0 : rank.get(0).get("duration").getAsInt();
            JsonArray attention = new JsonArray(), other = new JsonArray();
            for (JsonObject o : rank) (o.get("duration").getAsInt() * 2 < max ? attention : other).add(o);
            JsonObject r = new JsonObject();
            r.addProperty("duration", max);
            r.add("attentionLists", attention);
            r.add("otherLists", other);
            return r;
        });
        b.route("course-api/mobile/teacherCourseingPoly/teacherCourseingByStudentOnlineAI", c -> {
            JsonObject course = s.get("courses", "courseId", c.need("courseId"));
            JsonObject st = s.get("students", "userId", c.need("studentUserId"));
            JsonObject r = new JsonObject();
            r.addProperty("name", course.get("pertainCourseName").getAsString());
            JsonObject fb = lastFeedback(s, st.get("userId").getAsString());
            for (String f : new String[]{"teacherComment", "audioPath"}) {
                if (fb != null && fb.has(f)) r.add(f, fb.get(f));
            }
            JsonArray boxes = new JsonArray();
            for (JsonElement e : s.list("scoreBoxes")) {
                if (e.getAsJsonObject().get("courseId").getAsString().equals(course.get("courseId").getAsString())) boxes.add(e);
            }
            r.add("courseMusicInfoList", boxes);
            JsonArray days = new JsonArray();
            for (JsonElement e : s.list("pianoTask")) {
                JsonObject lesson = s.find("courses", "courseId", e.getAsJsonObject().get("courseId").getAsString());
                if (lesson != null && lesson.getAsJsonArray("studentIds").contains(st.get("userId"))) days.add(e);
            }
            r.add("taskPianos", days);
            return r;
        });
        b.route("music-api/mobile/electronicUserFault/getTimeIntervalList", c -> {
            List<JsonObject> rs = faults(s, c);
            JsonArray list = new JsonArray();
            int last = -1;
            for (JsonObject r : rs) {
                JsonObject o = new JsonObject();
                o.addProperty("start", r.get("start").getAsInt());
                o.addProperty("end", r.get("end").getAsInt());
                boolean have = r.getAsJsonArray("faultDetailDTOs").size() > 0;
                o.addProperty("isHave", have ? 1 : 0);
                if (have) last = list.size();
                list.add(o);
            }
            // the latest practice with faults comes with them, as the screen opens on it
            if (last >= 0) list.get(last).getAsJsonObject().add("faultVO", fault(rs.subList(last, last + 1)));
            return list;
        });
        b.route("music-api/mobile/electronicUserFault/getSearchData", c -> {
            List<JsonObject> rs = faults(s, c);
            String time = c.param("timeInterval");
            if (time != null) rs.removeIf(r -> r.get("end").getAsInt() != Integer.parseInt(time));
            if (rs.isEmpty()) throw Backend.ApiError.bad("no practice in that time");
            return fault(rs);
        });
        String[][] stored = {
                {"course-api/mobile/eduCourseFault/addCourseFault", "courseFault"},
                {"course-api/mobile/eduCourseLog/insertCourseLog", "courseLog"},
                {"aicourse-api/mobile/airoom/inOutRoomLog", "roomLog"},
                {"course-api/mobile/eduCourseFee/insertCourseFeeList", "courseFee"},
                {"aicourse-api/mobile/aicourse/saveCourseFeeList", "courseFee"},
                {"aicourse-api/mobile/aicourse/updateRoomCourseStatus", "roomNotice"},
                {"course-api/mobile/eduAiCourse/updateRoomCourseStatus", "roomNotice"}};
        for (String[] p : stored) {
            b.route(p[0], c -> {
                s.add(p[1], c.jsonObject().deepCopy());
                return null;
            });
        }
        b.route("course-api/mobile/eduCourse/teacherLikeCourse", c -> {
            JsonObject like = new JsonObject();
            like.addProperty("courseId", s.get("courses", "courseId", c.need("courseId")).get("courseId").getAsString());
            like.addProperty("userId", c.userId());
            return s.add("courseLike", like);
        });
    }

    /** A student's fault records of one score and practice type in a course, in time order. */
    private static List<JsonObject> faults(Store s, Call c) {
        String courseId = c.need("courseId"), userId = c.need("userId"), musicId = c.need("musicId");
        int type = Integer.parseInt(c.need("type"));
        List<JsonObject> rs = new ArrayList<>();
        for (JsonElement e : s.list("aiFaults")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("courseId").getAsString().equals(courseId) && r.get("studentUserId").getAsString().equals(userId)
                    && r.get("musicId").getAsString().equals(musicId) && r.get("type").getAsInt() == type) rs.add(r);
        }
        rs.sort(Comparator.comparingInt(r -> r.get("start").getAsInt()));
        return rs;
    }

    /** The faults and unfamiliar regions of the records together, on the first one's score. */
    private static JsonObject fault(List<JsonObject> rs) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"xmlFile", "gmnFilePath", "hand"}) o.add(f, rs.get(0).get(f));
        JsonArray details = new JsonArray(), unfamiliar = new JsonArray();
        for (JsonObject r : rs) {
            details.addAll(r.getAsJsonArray("faultDetailDTOs"));
            unfamiliar.addAll(r.getAsJsonArray("unfamiliarDTOS"));
        }
        o.add("faultDetailDTOs", details);
        o.add("unfamiliarDTOS", unfamiliar);
        return o;
    }

    /** The feedback last posted on a lesson of the student. */
    private static JsonObject lastFeedback(Store s, String userId) {
        JsonObject found = null;
        for (JsonObject r : s.records("feedback")) {
            JsonObject course = s.find("courses", "courseId", r.get("courseId").getAsString());
            if (course != null && CourseRoutes.students(s, course).stream().anyMatch(st -> st.get("userId").getAsString().equals(userId))) found = r;
        }
        return found;
    }

    private static JsonObject inClass(Store s, Call c) {
        JsonObject course = s.get("courses", "courseId", c.need("courseId"));
        if (course.get("courseStatus").getAsInt() == 3) throw Backend.ApiError.bad("the course has ended");
        course.addProperty("courseStatus", 2);
        return course;
    }

    private static JsonObject student(JsonObject st) {
        JsonObject o = new JsonObject();
        o.addProperty("studentUserId", st.get("userId").getAsString());
        o.addProperty("studentName", st.get("name").getAsString());
        o.addProperty("headPic", st.get("headpic").getAsString());
        return o;
    }

    private static boolean mine(JsonObject r, String courseId, String studentId) {
        return r.get("courseId").getAsString().equals(courseId) && r.get("studentUserId").getAsString().equals(studentId);
    }

    private static Object reward(Store s, String courseId, String studentId) {
        s.get("courses", "courseId", courseId);
        JsonObject r = new JsonObject();
        r.addProperty("courseId", courseId);
        r.addProperty("studentUserId", studentId);
        return s.add("reward", r);
    }

    private static int rewards(Store s, String courseId, String studentId) {
        int n = 0;
        for (JsonObject r : s.records("reward")) if (mine(r, courseId, studentId)) n++;
        return n;
    }
}
