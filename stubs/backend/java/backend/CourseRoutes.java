// Stand-in for the app's own backend server, which can't be had: lesson paths.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Courses of the seed: the fields of the course-list bean (classPlatform, teachingType, courseType,
 * courseStatus, status, iscomment, type, pertainCourseName) plus dayOffset, startTime, endTime,
 * teacherUserId and studentIds. Its times are the machine's wall times; every answer gives them in
 * GMT+8, the zone the app reads server times in (TimeUtils.parseServerTime).
 */
final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("transaction-api/mobile/productWageArrears/branchFeeStatus", c -> {
            JsonObject course = s.get("courses", "courseId", c.need("courseId"));
            return s.find("branches", "branchId", course.get("branchId").getAsString()).get("feeStatus").getAsString();
        });
        for (String kind : new String[]{"OfflineOTOM", "OfflineOTOP", "OfflineOTMP", "OfflineOTOWM"}) {
            b.route("course-api/mobile/teacherEndCoursePoly/teacherCourseEnd" + kind, c -> end(s, c));
        }
        for (String kind : new String[]{"OfflineOTOM", "OfflineOTOWM"}) {
            b.route("course-api/mobile/teacherEndCoursePoly/teacherCourseTempEnd" + kind, c -> {
                JsonObject draft = record(s, c);
                s.records("feedbackDraft").removeIf(r -> r.get("courseId").equals(draft.get("courseId")));
                return s.add("feedbackDraft", draft);
            });
        }
        // the practice bill comments the lesson: its row opens the report after
        b.route("course-api/mobile/eduCourse/teacherSavePractice", c -> {
            JsonObject bill = record(s, c);
            s.get("courses", "courseId", bill.get("courseId").getAsString()).addProperty("iscomment", 1);
            return s.add("practiceTask", bill);
        });
        for (String kind : new String[]{"onlineOTMP", "offlineOTOP", "offlineOTMP", "offlineOTOM", "offlineOTOWM"}) {
            b.route("course-api/mobile/teacherPractice/savePractice/" + kind, c -> {
                JsonObject task = record(s, c);
                task.addProperty("kind", kind);
                s.get("courses", "courseId", task.get("courseId").getAsString()).addProperty("iscomment", 1);
                return s.add("practiceTask", task);
            });
        }
        b.route("course-api/mobile/eduCourse/addMessage", c -> {
            JsonObject course = s.get("courses", "courseId", c.need("courseId"));
            course.addProperty("leaveMessage", c.need("leaveMessage"));
            return null;
        });
        b.route("course-api/mobile/eduCourse/findMessageApp", c -> {
            JsonElement message = s.get("courses", "courseId", c.need("courseId")).get("leaveMessage");
            return message == null ? "" : message.getAsString();
        });
        b.route("course-api/mobile/eduCourseNotation/createCourseNotation", c -> s.add("comment", record(s, c)));
        b.route("course-api/mobile/teacherCourse/addPianoTask", c -> s.add("pianoTask", record(s, c)));
        b.route("course-api/mobile/courseReward/getStudentRewardByCourseId", c -> {
            String courseId = s.get("courses", "courseId", c.need("courseId")).get("courseId").getAsString(), id = c.need("studentUserId");
            return String.valueOf(s.records("reward").stream().filter(r -> r.get("courseId").getAsString().equals(courseId)
                    && r.get("studentUserId").getAsString().equals(id)).count());
        });
    }

    /** What the app posted about a course (JSON body, or the query when there is none), with the teacher's id. */
    static JsonObject record(Store s, Call c) {
        JsonObject r = c.json() != null ? c.jsonObject().deepCopy() : new JsonObject();
        s.get("courses", "courseId", r.has("courseId") ? r.get("courseId").getAsString() : c.need("courseId"));
        if (!r.has("courseId")) r.addProperty("courseId", c.param("courseId"));
        r.addProperty("teacherUserId", c.userId());
        return r;
    }

    /** Ends a lesson with its feedback: the posted body is stored and the lesson counts as commented. */
    private static Object end(Store s, Call c) {
        JsonObject r = record(s, c);
        JsonObject course = s.get("courses", "courseId", r.get("courseId").getAsString());
        course.addProperty("courseStatus", 3);
        course.addProperty("iscomment", 1);
        course.addProperty("status", 3);
        s.records("feedbackDraft").removeIf(d -> d.get("courseId").equals(r.get("courseId")));
        return s.add("feedback", r);
    }

    static LocalDate day(Store s, JsonObject course) {
        return s.today().plusDays(course.get("dayOffset").getAsLong());
    }

    /** The course's day at its field's time ("HH:mm"), formatted by pattern in GMT+8. */
    static String time(Store s, JsonObject course, String field, String pattern) {
        return day(s, course).atTime(LocalTime.parse(course.get(field).getAsString())).atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneId.of("GMT+8")).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** "yyyy-MM-dd HH:mm-HH:mm": the course's day and times, in GMT+8. */
    static String span(Store s, JsonObject course) {
        return time(s, course, "startTime", "yyyy-MM-dd HH:mm") + "-" + time(s, course, "endTime", "HH:mm");
    }

    static List<JsonObject> students(Store s, JsonObject course) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : course.getAsJsonArray("studentIds")) list.add(s.get("students", "userId", id.getAsString()));
        return list;
    }

    /** A row of the home course list: title is the class name or the students' names. */
    static JsonObject listItem(Store s, JsonObject course) {
        JsonObject item = new JsonObject();
        for (String f : new String[]{"courseId", "branchId", "classPlatform", "teachingType", "courseType", "courseStatus",
                "status", "iscomment", "type", "pertainCourseName"}) {
            if (course.has(f)) item.add(f, course.get(f));
        }
        item.addProperty("courseTime", time(s, course, "startTime", "HH:mm") + "-" + time(s, course, "endTime", "HH:mm"));
        List<JsonObject> students = students(s, course);
        StringBuilder names = new StringBuilder();
        for (JsonObject st : students) names.append(names.length() > 0 ? "、" : "").append(st.get("name").getAsString());
        item.addProperty("title", course.has("className") ? course.get("className").getAsString() : names.toString());
        item.addProperty("headpic", students.size() == 1 ? students.get(0).get("headpic").getAsString() : "");
        return item;
    }
}
