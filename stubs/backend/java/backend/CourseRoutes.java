// Stand-in for the app's own backend server, which can't be had: lesson paths (jobs areas A02, A08).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Courses of the seed: the fields of the course-list bean (classPlatform, teachingType, courseType,
 * courseStatus, status, iscomment, type, pertainCourseName) plus dayOffset, startTime, endTime,
 * teacherUserId and studentIds.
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
    }

    static LocalDate day(Store s, JsonObject course) {
        return s.today().plusDays(course.get("dayOffset").getAsLong());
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
        item.addProperty("courseTime", course.get("startTime").getAsString() + "-" + course.get("endTime").getAsString());
        List<JsonObject> students = students(s, course);
        StringBuilder names = new StringBuilder();
        for (JsonObject st : students) names.append(names.length() > 0 ? "、" : "").append(st.get("name").getAsString());
        item.addProperty("title", course.has("className") ? course.get("className").getAsString() : names.toString());
        item.addProperty("headpic", students.size() == 1 ? students.get(0).get("headpic").getAsString() : "");
        return item;
    }
}
