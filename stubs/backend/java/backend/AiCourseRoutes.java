// Stand-in for the app's own backend server, which can't be had: lesson detail, start and after-class paths of the one-to-one, sparring and AI lessons.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * A lesson's detail is built from the seed (course, its students, score boxes, marked pages
 * "courseFiles" and practice tasks "pianoTask", the student's previous lesson) plus what was
 * posted about it: videos (saved into "courseVideos", where BankeRoutes removes them), the kept or ended
 * feedback ("feedbackDraft", "feedback") and the practice tasks saved after class ("practiceTask",
 * weekRepeat "1,3" with dateTime "17,19", the days of month of those weekdays in the coming week);
 * a main lesson answers the comment, flowers, practice times and days of the last of these.
 */
final class AiCourseRoutes {
    private static final String BEFORE = "course-api/mobile/teacherBeforeCourseDetailPoly/teacherCourseBeforeDetail";
    private static final String PRACTICE = "course-api/mobile/teacherPractice/beforeSave/";

    private AiCourseRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route(BEFORE + "OfflineOTOM", c -> main(s, course(s, c), "offlineOTOM"));
        b.route(BEFORE + "OfflineOTOWM", c -> main(s, course(s, c), "offlineOTOWM"));
        b.route("course-api/mobile/teacherAfterCourseDetailPoly/teacherCourseAfterDetailOfflineOTOWM",
                c -> main(s, course(s, c), "offlineOTOWM"));
        b.route(PRACTICE + "offlineOTOM", c -> main(s, course(s, c), "offlineOTOM"));
        b.route(BEFORE + "OfflineOTOP", c -> sparring(s, course(s, c)));
        b.route(BEFORE + "OnlineOTOP", c -> sparring(s, course(s, c)));
        b.route(PRACTICE + "offlineOTOP", c -> sparring(s, course(s, c)));
        b.route(BEFORE + "OnlineOTOM", c -> sparring(s, course(s, c)));
        b.route(BEFORE + "OfflineOTMP1", c -> more(s, course(s, c), "offlineOTMP"));
        b.route(PRACTICE + "offlineOTMP", c -> more(s, course(s, c), "offlineOTMP"));
        b.route(PRACTICE + "onlineOTMP", c -> more(s, course(s, c), "onlineOTMP"));
        b.route(BEFORE + "OfflineOTMP2", c -> {
            JsonObject course = course(s, c);
            JsonObject student = student(s, course, c.need("studentUserId"));
            JsonObject info = new JsonObject();
            info.add("courseMusicInfoList", boxes(s, course));
            info.add("mainCourseInfo", mainCourseReview(s, course, student));
            return info;
        });
        b.route(BEFORE + "OnlineOTMP", c -> {
            JsonObject course = course(s, c);
            JsonObject pre = head(s, course);
            pre.addProperty("teacherHeaderPic", s.teacher().get("headpic").getAsString());
            pre.add("studentList", roomStudents(s, course));
            return pre;
        });
        for (String kind : new String[]{"OTO", "OTM"}) {
            b.route("course-api/mobile/teacherStartCoursePoly/teacherStartCourseOnline" + kind, c -> {
                JsonObject course = course(s, c);
                if (course.get("classPlatform").getAsInt() != 1) throw Backend.ApiError.bad("not an online lesson");
                course.addProperty("courseStatus", 2);
                JsonObject room = new JsonObject();
                room.addProperty("rtcRoomToken", s.newToken());
                room.addProperty("endTime", CourseRoutes.time(s, course, "endTime", "yyyy-MM-dd HH:mm:ss"));
                room.add("serviceType", course.get("serviceType"));
                room.add("isShowCall", course.get("isShowCall"));
                room.addProperty("isRecording", 0);
                room.add("studentList", roomStudents(s, course));
                return room;
            });
        }
        b.route("course-api/mobile/eduCourseVideoPoly/saveCourseVideo", c -> {
            JsonObject video = CourseRoutes.record(s, c);
            video.addProperty("id", s.newId());
            s.list("courseVideos").add(video);
            return video.get("id").getAsString();
        });
    }

    private static JsonObject course(Store s, Call c) {
        return s.get("courses", "courseId", c.need("courseId"));
    }

    private static JsonObject student(Store s, JsonObject course, String userId) {
        for (JsonObject st : CourseRoutes.students(s, course)) {
            if (st.get("userId").getAsString().equals(userId)) return st;
        }
        throw Backend.ApiError.bad("student " + userId + " is not in course " + course.get("courseId").getAsString());
    }

    /** Title, time, teacher and kind of a lesson. */
    private static JsonObject head(Store s, JsonObject course) {
        JsonObject o = new JsonObject();
        o.addProperty("name", course.get("pertainCourseName").getAsString());
        o.addProperty("practiceTime", CourseRoutes.span(s, course));
        o.addProperty("teacherName", s.teacher().get("name").getAsString());
        o.addProperty("type", course.get("type").getAsInt());
        o.add("isPiano", course.get("isPiano"));
        o.add("isPianoCourse", course.get("isPiano"));
        return o;
    }

    /** Head plus the one student of a one-to-one lesson. */
    private static JsonObject single(Store s, JsonObject course) {
        JsonObject o = head(s, course);
        JsonObject st = CourseRoutes.students(s, course).get(0);
        o.addProperty("studentUserId", st.get("userId").getAsString());
        o.addProperty("studentName", st.get("name").getAsString());
        o.addProperty("studentHeaderPic", st.get("headpic").getAsString());
        o.addProperty("leaveMessage", course.has("leaveMessage") ? course.get("leaveMessage").getAsString() : "");
        JsonObject prev = previous(s, course);
        if (prev != null) {
            o.addProperty("prevCourseId", prev.get("courseId").getAsString());
            o.addProperty("prevCourseIscomment", prev.get("iscomment").getAsInt());
        }
        return o;
    }

    /** One-to-one main lesson (also the AI one): boxes, videos, last lesson, kept feedback, tasks. */
    private static JsonObject main(Store s, JsonObject course, String kind) {
        JsonObject o = single(s, course);
        o.add("mainCourseMusicList", boxes(s, course));
        o.add("courseFileList", BankeRoutes.ofCourse(s, "courseFiles", course));
        o.add("courseVideoList", BankeRoutes.ofCourse(s, "courseVideos", course));
        JsonObject prev = previous(s, course);
        o.add("prevMainCourseMusicList", prev == null ? new JsonArray() : boxes(s, prev));
        o.add("prevCourseFileList", prev == null ? new JsonArray() : BankeRoutes.ofCourse(s, "courseFiles", prev));
        JsonArray pianoTasks = new JsonArray();
        for (JsonElement day : BankeRoutes.ofCourse(s, "pianoTask", course)) pianoTasks.addAll(day.getAsJsonObject().getAsJsonArray("pianoTasks"));
        o.add("pianoTasks", pianoTasks);
        // what was posted last about the lesson: its kept or ended feedback, or what was saved after class
        JsonObject fb = feedback(s, course), saved = lastPractice(s, course, kind);
        if (saved != null && (fb == null || Long.parseLong(saved.get("id").getAsString()) > Long.parseLong(fb.get("id").getAsString()))) fb = saved;
        for (String f : new String[]{"teacherComment", "audioPath", "flowerNum", "score1", "score2", "score3", "score4", "score5"}) {
            if (fb != null && fb.has(f)) o.add(f, fb.get(f));
        }
        if (fb != null && fb.has("startTime")) {
            o.add("beginExerciseTime", fb.get("startTime"));
            o.add("endExerciseTime", fb.get("endTime"));
        }
        o.add("taskPianos", tasks(s, fb));
        return o;
    }

    /** One-to-one sparring lesson, with the main lesson it follows. */
    private static JsonObject sparring(Store s, JsonObject course) {
        JsonObject o = single(s, course);
        JsonObject st = CourseRoutes.students(s, course).get(0);
        o.add("courseMusicInfoList", boxes(s, course));
        o.add("courseFileInfoList", BankeRoutes.ofCourse(s, "courseFiles", course));
        JsonObject review = mainCourseReview(s, course, st);
        o.add("mainCourseInfo", review);
        o.addProperty("isMainCourse", review != null);
        if (review != null) o.add("isPianoCourse", review.get("isPiano"));
        JsonObject saved = lastPractice(s, course, "offlineOTOP");
        for (String f : new String[]{"teacherComment", "audioPath"}) {
            if (saved != null && saved.has(f)) o.add(f, saved.get(f));
        }
        return o;
    }

    /** One-to-many sparring lesson: each student with the boxes and what was saved for them. */
    private static JsonObject more(Store s, JsonObject course, String kind) {
        JsonObject o = head(s, course);
        JsonObject saved = lastPractice(s, course, kind);
        JsonArray list = new JsonArray();
        for (JsonObject st : CourseRoutes.students(s, course)) {
            JsonObject item = new JsonObject();
            item.addProperty("studentUserId", st.get("userId").getAsString());
            item.addProperty("studentName", st.get("name").getAsString());
            item.addProperty("studentHeaderPic", st.get("headpic").getAsString());
            item.add("courseMusicList", boxes(s, course));
            item.add("courseFileInfoList", BankeRoutes.ofCourse(s, "courseFiles", course));
            if (saved != null && saved.has("studentList")) {
                for (JsonElement e : saved.getAsJsonArray("studentList")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.has("studentUserId") && p.get("studentUserId").getAsString().equals(st.get("userId").getAsString())) {
                        if (p.has("teacherComment")) item.add("teacherComment", p.get("teacherComment"));
                        if (p.has("audioPath")) item.add("audioPath", p.get("audioPath"));
                    }
                }
            }
            list.add(item);
        }
        o.add("studentList", list);
        return o;
    }

    private static JsonArray roomStudents(Store s, JsonObject course) {
        JsonArray list = new JsonArray();
        for (JsonObject st : CourseRoutes.students(s, course)) {
            JsonObject item = new JsonObject();
            item.addProperty("studentUserId", st.get("userId").getAsString());
            item.addProperty("studentName", st.get("name").getAsString());
            item.addProperty("headPic", st.get("headpic").getAsString());
            item.addProperty("studentIsLeave", 0);
            list.add(item);
        }
        return list;
    }

    /** The student's last main lesson before this one, with its ended feedback; null if none. */
    private static JsonObject mainCourseReview(Store s, JsonObject course, JsonObject student) {
        JsonObject main = null;
        for (JsonElement e : s.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("courseType").getAsInt() == 1 && c.getAsJsonArray("studentIds").contains(student.get("userId"))
                    && !CourseRoutes.day(s, c).isAfter(CourseRoutes.day(s, course))
                    && (main == null || CourseRoutes.day(s, c).isAfter(CourseRoutes.day(s, main)))) {
                main = c;
            }
        }
        JsonObject fb = main == null ? null : feedback(s, main);
        if (fb == null) return null;
        JsonObject r = head(s, main);
        r.add("teacherComment", fb.get("teacherComment"));
        r.add("audioPath", fb.get("audioPath"));
        r.add("courseFileList", BankeRoutes.ofCourse(s, "courseFiles", main));
        r.add("courseMusicList", boxes(s, main));
        return r;
    }

    /** The same student's lesson of the same course type just before this one; null if none. */
    private static JsonObject previous(Store s, JsonObject course) {
        JsonObject prev = null;
        LocalDate day = CourseRoutes.day(s, course);
        for (JsonElement e : s.list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c != course && c.get("courseType").equals(course.get("courseType"))
                    && c.get("studentIds").equals(course.get("studentIds")) && CourseRoutes.day(s, c).isBefore(day)
                    && (prev == null || CourseRoutes.day(s, c).isAfter(CourseRoutes.day(s, prev)))) {
                prev = c;
            }
        }
        return prev;
    }

    private static JsonArray boxes(Store s, JsonObject course) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("scoreBoxes")) {
            if (e.getAsJsonObject().get("courseId").equals(course.get("courseId"))) list.add(e.deepCopy());
        }
        return list;
    }

    /** The ended feedback of a lesson, else the one kept without ending it; null if neither. */
    private static JsonObject feedback(Store s, JsonObject course) {
        JsonObject found = null;
        for (String kind : new String[]{"feedbackDraft", "feedback"}) {
            for (JsonObject r : s.records(kind)) {
                if (r.get("courseId").equals(course.get("courseId"))) found = r;
            }
        }
        return found;
    }

    private static JsonObject lastPractice(Store s, JsonObject course, String kind) {
        JsonObject last = null;
        for (JsonObject t : s.records("practiceTask")) {
            if (t.get("courseId").equals(course.get("courseId")) && t.has("kind") && kind.equals(t.get("kind").getAsString())) last = t;
        }
        return last;
    }

    /** The saved practice days: weekday and date ("yyyy-MM-dd") of each day of month posted. */
    private static JsonArray tasks(Store s, JsonObject saved) {
        JsonArray list = new JsonArray();
        if (saved == null || !saved.has("weekRepeat") || saved.get("weekRepeat").getAsString().isEmpty()) return list;
        String[] weeks = saved.get("weekRepeat").getAsString().split(",");
        String[] days = saved.get("dateTime").getAsString().split(",");
        for (int i = 0; i < weeks.length && i < days.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("week", weeks[i]);
            t.addProperty("dateTime", dateOf(s.today(), Integer.parseInt(days[i].trim())).toString());
            t.addProperty("accomplish", 0);
            list.add(t);
        }
        return list;
    }

    private static LocalDate dateOf(LocalDate today, int dayOfMonth) {
        for (int i = 0; i < 7; i++) {
            if (today.plusDays(i).getDayOfMonth() == dayOfMonth) return today.plusDays(i);
        }
        throw Backend.ApiError.bad("day " + dayOfMonth + " is not in the coming week");
    }
}
