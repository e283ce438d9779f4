// Stand-in for the app's own backend server, which can't be had: practice room, AI practice library and play-and-sing paths.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A piece's practice data is its "musics" record plus its "electronicScores" record (score file id,
 * assistant flag, phrase layout, play-and-sing files, and the score page: note heads with ids
 * "start_staff_end_voice_key" in 64ths, the time signature in data-meter), served at "score/{id}.html". Practice reports are stored as posted ("electronicReports"); the recent list
 * is the caller's reported pieces, newest first.
 */
final class PracticeRoutes {
    private PracticeRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("music-api/mobile/ElectronicScore/getMusicDetail2", c -> {
            JsonObject music = MusicRoutes.withFileUrls(c, s.get("musics", "musicId", c.need("musicId")));
            JsonObject ele = s.find("electronicScores", "musicId", music.get("musicId").getAsString());
            if (ele != null) {
                music.add("electronicMusicFileId", ele.get("electronicMusicFileId"));
                music.addProperty("electronicMusicFile", scoreUrl(c, ele));
                music.add("isAssistant", ele.get("isAssistant"));
            }
            String courseId = c.param("courseId");
            if (courseId != null && !courseId.isEmpty()) {
                JsonObject course = s.get("courses", "courseId", courseId);
                for (String f : new String[]{"teachingType", "courseType", "classPlatform"}) music.add(f, course.get(f));
            }
            return music;
        });
        b.route("music-api/mobile/EduMusicInfo/getMusicPhraseInfo",
                c -> s.get("electronicScores", "electronicMusicFileId", c.need("musicFileId")).get("phraseInfo"));
        b.route("sys-api/mobile/snowflake/getSnowflakeIdsByNumber", c -> {
            JsonArray ids = new JsonArray();
            for (int i = Integer.parseInt(c.need("number")); i > 0; i--) ids.add(s.newId());
            return ids;
        });
        b.route("music-api/mobile/electronicUser/insertElectronicReported", c -> {
            JsonObject report = c.jsonObject().deepCopy();
            report.addProperty("reporterId", c.userId());
            s.add("electronicReports", report);
            return null;
        });
        b.route("music-api/mobile/ElectronicScore/getRecentlyMusic", c -> {
            JsonArray recent = new JsonArray();
            List<JsonObject> reports = s.records("electronicReports");
            for (int i = reports.size() - 1; i >= 0; i--) {
                JsonObject r = reports.get(i);
                if (!c.userId().equals(r.get("reporterId").getAsString())) continue;
                JsonObject music = s.get("musics", "musicId", r.get("musicId").getAsString());
                JsonObject lib = s.get("musicLibraries", "libraryId", music.get("musiclibraryId").getAsString());
                JsonObject item = new JsonObject();
                item.add("musicId", music.get("musicId"));
                item.add("musicName", music.get("name"));
                item.add("musicLibraryId", lib.get("libraryId"));
                item.add("libraryName", lib.get("libraryName"));
                item.add("trial", lib.get("trial"));
                if (!recent.contains(item)) recent.add(item);
            }
            return recent;
        });
        b.route("music-api/mobile/ElectronicScore/getMusicLibrary", c -> {
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (JsonElement e : s.list("musicLibraries")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("amount", String.valueOf(item.remove("musicIds").getAsJsonArray().size()));
                byCategory.computeIfAbsent(item.remove("categoryName").getAsString(), k -> new JsonArray()).add(item);
            }
            JsonArray groups = new JsonArray();
            byCategory.forEach((name, libs) -> {
                JsonObject g = new JsonObject();
                g.addProperty("categoryName", name);
                g.add("libraryList", libs);
                groups.add(g);
            });
            return groups;
        });
        b.route("sys-api/mobile/soundSource/getSoundSourceVOList", c -> {
            JsonArray sources = s.list("soundSources").deepCopy();
            for (JsonElement e : sources) e.getAsJsonObject().addProperty("url", c.baseUrl + e.getAsJsonObject().get("url").getAsString());
            return sources;
        });
        b.route("music-api/mobile/libraryPlaySing/getUserLibraryMusicPlaySingDetail2", c -> {
            JsonObject music = s.get("musics", "musicId", c.need("musicId"));
            JsonObject ele = s.get("electronicScores", "musicId", music.get("musicId").getAsString());
            JsonObject d = ele.getAsJsonObject("playSing").deepCopy();
            d.add("name", music.get("name"));
            d.add("musiclibraryId", music.get("musiclibraryId"));
            d.addProperty("electronicMusicFile", scoreUrl(c, ele));
            d.add("musicPhraseInfoVO", ele.get("phraseInfo"));
            d.add("audioAccompanyFileList", music.get("audioAccompanyFileList"));
            return d;
        });
    }

    /** The stored page of "score/{electronicMusicFileId}.html", or null. */
    static String scorePage(Store s, String path) {
        synchronized (s) {
            JsonObject ele = path.matches("score/\\w+\\.html") ? s.find("electronicScores", "electronicMusicFileId", path.substring(6, path.length() - 5)) : null;
            return ele == null || !ele.has("page") ? null : ele.get("page").getAsString();
        }
    }

    private static String scoreUrl(Call c, JsonObject ele) {
        return c.baseUrl + "score/" + ele.get("electronicMusicFileId").getAsString() + ".html";
    }
}
