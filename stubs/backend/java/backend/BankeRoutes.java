// Stand-in for the app's own backend server, which can't be had: class-course paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Iterator;

/**
 * Ensemble and group-class lessons: their lesson report (posted by updateCourseNew or
 * addCourseAfterOrderOTC, kept as "classReport"), the seed's courseFiles (pictures of a lesson),
 * courseVideos (and those saved by saveCourseVideo), textbookCourses (courseware entries of a lesson), classJobs (homework) and
 * courseWares (converted courseware files).
 */
final class BankeRoutes {
    private BankeRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("course-api/mobile/eduCourse/getMainCourseDetail", c -> {
            JsonObject course = s.get("courses", "courseId", c.need("courseId"));
            JsonObject r = new JsonObject();
            r.add("lastCourseId", course.get("lastCourseId"));
            r.addProperty("name", title(s, course));
            r.addProperty("startDateFormat", CourseRoutes.time(s, course, "startTime", "yyyy-MM-dd HH:mm"));
            r.add("screenShotsList", ofCourse(s, "courseFiles", course));
            return r;
        });
        b.route("course-api/mobile/teacherCourse/updateCourseNew", c -> {
            JsonObject r = CourseRoutes.record(s, c);
            JsonObject course = s.get("courses", "courseId", r.get("courseId").getAsString());
            if (r.has("name")) course.addProperty("pertainCourseName", r.get("name").getAsString());
            if (r.has("isSubmit") && r.get("isSubmit").getAsInt() == 1) commented(course);
            return report(s, r);
        });
        b.route("course-api/mobile/teacherCourse/OfflineTeamClassStopCourse", c -> {
            s.get("courses", "courseId", c.need("courseId")).addProperty("courseStatus", 3);
            return null;
        });
        b.route("course-api/mobile/teacherCourse/addCourseAfterOrderOTC", c -> {
            JsonObject r = CourseRoutes.record(s, c);
            JsonObject course = s.get("courses", "courseId", r.get("courseId").getAsString());
            if (course.get("courseStatus").getAsInt() != 3) throw Backend.ApiError.bad("the class has not ended");
            commented(course);
            return report(s, r);
        });
        b.route("course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetailOfflineOTC", c -> otc(s, c));
        b.route("course-api/mobile/teacherAfterCourseDetailPoly/teacherCourseAfterDetailOfflineOTC", c -> otc(s, c));
        b.route("course-api/mobile/eduCourse/coursePractice", c -> {
            JsonObject course = s.get("courses", "courseId", c.need("courseId"));
            JsonObject report = report(s, course.get("courseId").getAsString());
            JsonObject detail = new JsonObject();
            detail.add("name", course.get("pertainCourseName"));
            detail.addProperty("studentName", title(s, course));
            detail.add("status", course.get("status"));
            detail.add("courseVideoList", videos(s, course, report));
            detail.add("screenShotsList", ofCourse(s, "courseFiles", course));
            JsonObject bill = new JsonObject();
            bill.addProperty("practiceTime", CourseRoutes.time(s, course, "startTime", "yyyy-MM-dd HH:mm"));
            if (report != null) {
                bill.add("audioPath", report.get("audioPath"));
                bill.add("teacherComment", report.get("teacherComment"));
                if (report.has("flowerNum")) bill.addProperty("flowerNum", report.get("flowerNum").getAsString());
            }
            JsonObject r = new JsonObject();
            r.add("eduCourseDetailVo", detail);
            r.add("practiceBillVo", bill);
            return r;
        });
        b.route("course-api/mobile/teacherCourse/getPianoTaskByCourseIdTwo", c -> {
            String courseId = s.get("courses", "courseId", c.need("courseId")).get("courseId").getAsString();
            JsonArray tasks = new JsonArray();
            for (JsonElement t : s.list("pianoTask")) {
                if (courseId.equals(t.getAsJsonObject().get("courseId").getAsString())) tasks.add(t);
            }
            for (JsonObject t : s.records("pianoTask")) {
                if (courseId.equals(t.get("courseId").getAsString())) tasks.add(t);
            }
            return tasks;
        });
        b.route("music-api/mobile/eduFileConvert/queryFileStatus", c -> {
            JsonObject ware = s.get("courseWares", "courseWareId", c.need("musicId"));
            JsonObject r = new JsonObject();
            r.add("fileId", ware.get("fileId"));
            return r;
        });
        // The docs service that the ZegoDocsView stand-in loads a converted courseware file from: its page count.
        b.openRoute("docs-api/file/info", c -> {
            JsonObject ware = s.get("courseWares", "fileId", c.need("fileId"));
            JsonObject r = new JsonObject();
            r.add("fileId", ware.get("fileId"));
            r.add("pageCount", ware.get("pageCount"));
            return r;
        });
        b.route("course-api/mobile/eduCourseMusic/removeCourseMusicBox", c -> {
            JsonObject box = s.get("scoreBoxes", "eduCourseMusicId", c.need("courseMusicId"));
            if (!box.get("courseId").getAsString().equals(c.need("courseId"))) throw Backend.ApiError.bad("the score box is not of this lesson");
            s.list("scoreBoxes").remove(box);
            return null;
        });
        b.route("course-api/mobile/teacherCourse/delCourseFile", c -> remove(s, "courseFiles", c.need("courseFileId")));
        b.route("course-api/mobile/eduCourseVideoPoly/removeCourseVideo", c -> {
            JsonObject video = s.get("courseVideos", "id", c.need("courseVideoId"));
            if (!video.get("courseId").getAsString().equals(c.need("courseId"))) throw Backend.ApiError.bad("the video is not of this lesson");
            return remove(s, "courseVideos", video.get("id").getAsString());
        });
        b.route("course-api/mobile/eduCourseTextbookCourse/addTextbookCourse", c -> {
            JsonObject r = c.jsonObject().deepCopy();
            c.need("busiId");
            if (c.param("courseId") != null) s.get("courses", "courseId", c.param("courseId"));
            r.addProperty("teacherUserId", c.userId());
            return s.add("textbookTeaching", r);
        });
        b.route("report-api/mobile/eduInformationReport/insertEduInformationReport", c -> s.add("informationReport", c.jsonObject().deepCopy()));
    }

    /** The class name, else the pupils' names. */
    private static String title(Store s, JsonObject course) {
        return CourseRoutes.listItem(s, course).get("title").getAsString();
    }

    private static void commented(JsonObject course) {
        course.addProperty("courseStatus", 3);
        course.addProperty("iscomment", 1);
        course.addProperty("status", 3);
    }

    /** Keeps one report per lesson: the new one replaces an earlier. */
    private static String report(Store s, JsonObject r) {
        s.records("classReport").removeIf(o -> o.get("courseId").equals(r.get("courseId")));
        return s.add("classReport", r);
    }

    private static JsonObject report(Store s, String courseId) {
        for (JsonObject o : s.records("classReport")) {
            if (courseId.equals(o.get("courseId").getAsString())) return o;
        }
        return null;
    }

    static JsonArray ofCourse(Store s, String list, JsonObject course) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.list(list)) {
            if (course.get("courseId").equals(e.getAsJsonObject().get("courseId"))) a.add(e);
        }
        return a;
    }

    /** The lesson's videos: the seed's, then those the report posted (videoList is a JSON text). */
    private static JsonArray videos(Store s, JsonObject course, JsonObject report) {
        JsonArray a = ofCourse(s, "courseVideos", course);
        if (report != null && report.has("videoList")) {
            JsonElement posted = report.get("videoList");
            a.addAll(posted.isJsonArray() ? posted.getAsJsonArray()
                    : JsonParser.parseString(posted.getAsString()).getAsJsonArray());
        }
        return a;
    }

    /** Before / after detail of an offline group class. */
    private static JsonObject otc(Store s, Call c) {
        JsonObject course = s.get("courses", "courseId", c.need("courseId"));
        JsonObject report = report(s, course.get("courseId").getAsString());
        JsonObject r = new JsonObject();
        r.addProperty("className", title(s, course));
        r.add("courseName", course.get("pertainCourseName"));
        r.add("name", course.get("pertainCourseName"));
        r.add("head", CourseRoutes.listItem(s, course).get("headpic"));
        r.addProperty("practiceTime", CourseRoutes.span(s, course));
        r.add("courseFileList", ofCourse(s, "courseFiles", course));
        r.add("courseMusicList", ofCourse(s, "scoreBoxes", course));
        r.add("textbookCourseList", ofCourse(s, "textbookCourses", course));
        r.add("courseVideoList", videos(s, course, report));
        r.add("offlineOTCJobList", ofCourse(s, "classJobs", course));
        r.addProperty("flowerNum", report != null && report.has("flowerNum") ? report.get("flowerNum").getAsInt() : 0);
        if (report != null) {
            r.add("audioPath", report.get("audioPath"));
            r.add("teacherComment", report.get("teacherComment"));
        }
        return r;
    }

    private static Object remove(Store s, String list, String id) {
        for (Iterator<JsonElement> it = s.list(list).iterator(); it.hasNext(); ) {
            if (id.equals(it.next().getAsJsonObject().get("id").getAsString())) {
                it.remove();
                return null;
            }
        }
        throw Backend.ApiError.bad("no " + list + " with id " + id);
    }
}
