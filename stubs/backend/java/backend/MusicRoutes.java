// Stand-in for the app's own backend server, which can't be had: sheet-music library and score-box paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The seed's subjects, musicLibraries (grouped by categoryName, holding musicIds; the "my" paths
 * list those whose ownerUserIds hold the caller), musics (pages in musicItemList, material files
 * in the *FileList lists; a list's video or accompaniment row is a music of type "2" or "3" with its
 * videoPath or accompanyPath) and scoreBoxes (a lesson's boxes of score pages; a box without pages has
 * the pages marked after class in afterPages).
 */
final class MusicRoutes {
    private MusicRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("course-api/mobile/productSubject/getSubjectList", c -> s.list("subjects"));
        Backend.Handler libraryBoxes = c -> {
            String keyword = c.param("keyword") == null ? "" : c.param("keyword");
            String subjectId = c.param("subjectId");
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (JsonElement e : s.list("musicLibraries")) {
                JsonObject lib = e.getAsJsonObject();
                if (!lib.get("libraryName").getAsString().contains(keyword)) continue;
                if (subjectId != null && !subjectId.isEmpty() && !subjectId.equals(lib.get("subjectId").getAsString())) continue;
                if (c.path.contains("/getMy") && !lib.getAsJsonArray("ownerUserIds").contains(c.user.get("userId"))) continue;
                JsonObject item = lib.deepCopy();
                item.remove("musicIds");
                item.addProperty("amount", String.valueOf(lib.getAsJsonArray("musicIds").size()));
                byCategory.computeIfAbsent(lib.get("categoryName").getAsString(), k -> new JsonArray()).add(item);
            }
            JsonArray groups = new JsonArray();
            byCategory.forEach((name, libs) -> {
                JsonObject g = new JsonObject();
                g.addProperty("categoryName", name);
                g.add("libraryList", libs);
                groups.add(g);
            });
            return groups;
        };
        b.route("music-api/mobile/edu/getMusicLibraryBox", libraryBoxes);
        b.route("music-api/mobile/edu/getMyMusicLibraryBox", libraryBoxes);
        b.route("music-api/mobile/edu/getMyMusicLibraryBoxByKeyword", libraryBoxes);
        b.route("music-api/mobile/edu/getMusiclibraryDetail", c -> libraryDetail(s, c, "keyword"));
        b.route("music-api/mobile/edu/getMusiclibraryDetail2", c -> libraryDetail(s, c, "keyword"));
        b.route("music-api/mobile/ElectronicScore/getMusiclibraryDetail2", c -> libraryDetail(s, c, "keywords"));
        b.route("music-api/mobile/ElectronicScore/getMusicLibraryByWords", c -> {
            String words = c.need("keywords");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("musicLibraries")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                boolean inName = item.get("libraryName").getAsString().contains(words), inMusic = false;
                for (JsonElement id : item.getAsJsonArray("musicIds")) {
                    inMusic |= s.get("musics", "musicId", id.getAsString()).get("name").getAsString().contains(words);
                }
                if (!inName && !inMusic) continue;
                item.remove("categoryName");
                item.addProperty("amount", String.valueOf(item.remove("musicIds").getAsJsonArray().size()));
                item.addProperty("isContainsMusic", !inName);
                found.add(item);
            }
            return found;
        });
        b.route("course-api/mobile/eduCourseMusic/uploadEduCourseMusic", c -> addBoxes(s, c, "eduMusicId"));
        b.route("course-api/mobile/eduCourseMusicUpload/uploadEduCourseMusicOTM", c -> addBoxes(s, c, "eduMusicIds"));
        b.route("course-api/mobile/eduCourseMusicUpload/uploadEduCourseMusicOTO", c -> addBoxes(s, c, "eduMusicIds"));
        b.route("music-api/mobile/edu/getMyMusicLibraryBoxRecentUsed", c -> {
            JsonArray used = new JsonArray();
            JsonArray scoreBoxes = s.list("scoreBoxes");
            for (int i = scoreBoxes.size() - 1; i >= 0; i--) {
                JsonElement id = scoreBoxes.get(i).getAsJsonObject().get("musiclibraryId");
                JsonObject lib = id == null ? null : s.find("musicLibraries", "libraryId", id.getAsString());
                if (lib == null) continue;
                lib = lib.deepCopy();
                lib.remove("categoryName");
                lib.addProperty("amount", String.valueOf(lib.remove("musicIds").getAsJsonArray().size()));
                if (!used.contains(lib)) used.add(lib);
            }
            return used;
        });
        b.route("music-api/mobile/library/getSchoolList", c -> {
            JsonArray schools = new JsonArray();
            for (JsonElement e : s.list("musicLibraries")) {
                JsonObject lib = e.getAsJsonObject(), item = new JsonObject();
                item.add("id", lib.get("libraryId"));
                item.add("name", lib.get("libraryName"));
                item.add("author", lib.get("author"));
                item.addProperty("amout", String.valueOf(lib.getAsJsonArray("musicIds").size()));
                item.add("minCover", lib.get("minCover"));
                item.add("isChapter", lib.get("isChapter"));
                item.add("libraryShowType", lib.get("libraryShowType"));
                schools.add(item);
            }
            return schools;
        });
        // a piece with its material files and whether its score has AI practice (isAssistant)
        Backend.Handler musicDetail = c -> {
            JsonObject m = withFileUrls(c, s.get("musics", "musicId", c.need("musicId")));
            JsonObject score = s.find("electronicScores", "musicId", m.get("musicId").getAsString());
            if (score != null) m.add("isAssistant", score.get("isAssistant"));
            return m;
        };
        b.route("music-api/mobile/library/getMusicDetail", musicDetail);
        Backend.Handler newBox = c -> {
            JsonObject r = c.jsonObject(), box = new JsonObject();
            box.addProperty("eduCourseMusicId", s.newId());
            box.add("eduCourseMusicName", r.get("name"));
            box.addProperty("courseId", s.get("courses", "courseId", r.get("courseId").getAsString()).get("courseId").getAsString());
            box.addProperty("musicId", "0");
            JsonArray pages = new JsonArray();
            for (JsonElement path : r.getAsJsonArray("pathList")) {
                JsonObject page = new JsonObject();
                page.addProperty("id", s.newId());
                page.add("cover", path);
                pages.add(page);
            }
            box.add("cover", pages.size() > 0 ? pages.get(0).getAsJsonObject().get("cover") : null);
            box.add("musicList", pages);
            s.list("scoreBoxes").add(box);
            return null;
        };
        b.route("course-api/mobile/eduCourseMusic/createNewBox", newBox);
        b.route("course-api/mobile/eduCourseMusicUpload/createCourseMusicOTM", newBox);
        b.route("course-api/mobile/eduCourseMusicUpload/createCourseMusicOTO", newBox);
        b.route("course-api/mobile/eduCourseMusic/teacherSaveCourseMusic", c -> {
            String courseId = s.get("courses", "courseId", c.need("courseId")).get("courseId").getAsString();
            for (String path : c.need("musicPath").split(",")) {
                JsonObject file = new JsonObject();
                file.addProperty("id", s.newId());
                file.addProperty("courseId", courseId);
                file.addProperty("cover", path);
                file.addProperty("fileType", c.param("fileType") == null ? "11" : c.param("fileType"));
                s.list("courseFiles").add(file);
            }
            return null;
        });
        b.route("music-api/mobile/library/getCourseMusicDetail", musicDetail);
        b.route("course-api/mobile/eduCourseMusic/getCourseMusicBox", c -> {
            String courseId = s.get("courses", "courseId", c.need("courseId")).get("courseId").getAsString();
            JsonArray boxes = new JsonArray();
            for (JsonElement e : s.list("scoreBoxes")) {
                if (courseId.equals(e.getAsJsonObject().get("courseId").getAsString())) boxes.add(e);
            }
            return boxes;
        });
        b.route("course-api/mobile/eduCourseMusic/getMusicBoxDetail",
                c -> s.get("scoreBoxes", "eduCourseMusicId", c.need("eduCourseMusicId")).get("musicList"));
        b.route("course-api/mobile/eduCourseMusicAfterItem/getCourseMusicAfterByCourseMusicIdList", c -> {
            JsonObject box = s.get("scoreBoxes", "eduCourseMusicId", c.need("eduCourseMusicId"));
            JsonArray pages = new JsonArray();
            if (box.has("afterPages")) for (JsonElement p : box.getAsJsonArray("afterPages")) pages.add(c.baseUrl + p.getAsString());
            return pages;
        });
    }

    /** A library's header and its pieces whose name holds the keyword parameter. */
    private static JsonObject libraryDetail(Store s, Call c, String keywordParam) {
        JsonObject lib = s.get("musicLibraries", "libraryId", c.need("musiclibraryId"));
        String keyword = c.param(keywordParam) == null ? "" : c.param(keywordParam);
        JsonObject info = new JsonObject(), detail = new JsonObject();
        info.add("name", lib.get("libraryName"));
        info.add("cover", lib.get("cover"));
        info.add("content", lib.get("author"));
        info.addProperty("libraryShowType", lib.get("libraryShowType").getAsInt());
        info.addProperty("amout", lib.getAsJsonArray("musicIds").size());
        info.add("libraryIntro", lib.get("author"));
        JsonArray chapters = new JsonArray();
        if (lib.has("chapters")) {
            for (JsonElement e : lib.getAsJsonArray("chapters")) {
                JsonObject chapter = new JsonObject();
                chapter.add("musiclibraryId", lib.get("libraryId"));
                chapter.add("name", e.getAsJsonObject().get("name"));
                chapter.add("musicList", pieces(s, c, e.getAsJsonObject().getAsJsonArray("musicIds"), keyword));
                chapters.add(chapter);
            }
        }
        detail.add("eduMusiclibrary", info);
        detail.add("musicList", pieces(s, c, lib.getAsJsonArray("musicIds"), keyword));
        detail.add("eduMusicchapterList", chapters);
        return detail;
    }

    /** Rows of a list: a piece's score (type "1"), or a video ("2") or accompaniment ("3") with its file on this server. */
    private static JsonArray pieces(Store s, Call c, JsonArray ids, String keyword) {
        JsonArray musics = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject m = s.get("musics", "musicId", id.getAsString()), item = new JsonObject();
            if (!m.get("name").getAsString().contains(keyword)) continue;
            item.add("id", m.get("musicId"));
            item.add("name", m.get("name"));
            item.addProperty("type", m.has("type") ? m.get("type").getAsString() : "1");
            for (String f : new String[]{"videoPath", "accompanyPath"}) if (m.has(f)) item.addProperty(f, c.baseUrl + m.get(f).getAsString());
            item.addProperty("amout", m.getAsJsonArray("musicItemList").size());
            musics.add(item);
        }
        return musics;
    }

    /** Puts the comma-joined pieces into the lesson's score box, one box per piece. */
    private static Object addBoxes(Store s, Call c, String idsParam) {
        String courseId = s.get("courses", "courseId", c.need("courseId")).get("courseId").getAsString();
        for (String id : c.need(idsParam).split(",")) {
            JsonObject m = s.get("musics", "musicId", id), box = new JsonObject();
            box.addProperty("eduCourseMusicId", s.newId());
            box.add("eduCourseMusicName", m.get("name"));
            box.addProperty("courseId", courseId);
            box.add("musicId", m.get("musicId"));
            box.add("musiclibraryId", m.get("musiclibraryId"));
            box.addProperty("cover", "");
            box.addProperty("miniCover", "");
            box.addProperty("fromMainCourse", 0);
            box.add("musicList", m.get("musicItemList").deepCopy());
            s.list("scoreBoxes").add(box);
        }
        return null;
    }

    /** A music with its material files' paths on this server, as the app downloads them. */
    static JsonObject withFileUrls(Call c, JsonObject music) {
        JsonObject m = music.deepCopy();
        for (Map.Entry<String, JsonElement> list : m.entrySet()) {
            if (!list.getKey().endsWith("FileList")) continue;
            for (JsonElement f : list.getValue().getAsJsonArray()) {
                JsonObject file = f.getAsJsonObject();
                for (String path : new String[]{"filePath", "relevanceMidPath"}) {
                    if (file.has(path) && !file.get(path).getAsString().isEmpty() && !file.get(path).getAsString().startsWith("http"))
                        file.addProperty(path, c.baseUrl + file.get(path).getAsString());
                }
            }
        }
        return m;
    }
}
