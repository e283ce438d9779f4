// Stand-in for the app's own backend server, which can't be had: after-class report paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The practice bill of a lesson (teacherGoPractice): its student, time, the lesson's score boxes
 * and, as screenshots, the score pages of those boxes. The bill itself is saved by
 * CourseRoutes' teacherSavePractice.
 */
final class ReportRoutes {
    private ReportRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("course-api/mobile/eduCourse/teacherGoPractice", c -> {
            JsonObject course = s.get("courses", "courseId", c.need("courseId"));
            String studentId = course.getAsJsonArray("studentIds").get(0).getAsString();
            JsonObject student = s.get("students", "userId", studentId);
            JsonObject bill = new JsonObject();
            bill.addProperty("studentId", studentId);
            bill.addProperty("studentUserId", studentId);
            bill.add("name", student.get("name"));
            bill.add("headpic", student.get("headpic"));
            bill.addProperty("practiceTime", CourseRoutes.span(s, course));
            bill.add("piano", course.get("isPiano"));
            JsonArray boxes = new JsonArray();
            JsonArray pages = new JsonArray();
            for (JsonElement e : s.list("scoreBoxes")) {
                if (e.getAsJsonObject().get("courseId").equals(course.get("courseId"))) {
                    boxes.add(e);
                    pages.addAll(e.getAsJsonObject().getAsJsonArray("musicList"));
                }
            }
            bill.add("screenShotsList", pages);
            bill.add("courseMusicDetails", boxes);
            return bill;
        });
    }
}
