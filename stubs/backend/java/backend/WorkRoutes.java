// Stand-in for the app's own backend server, which can't be had: publishing recorded works as course files.
package backend;

import com.google.gson.JsonObject;

/**
 * addEduMusicFile stores a recorded piece (uploaded first to "files") as a file of the seed's music:
 * fileType "2" (accompaniment MIDI) goes to accompanyFileList, "1" (melody MIDI) and "3" (video)
 * to demonstrationFileList, where getMusicDetail returns it.
 */
final class WorkRoutes {
    private WorkRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("music-api/mobile/library/addEduMusicFile", c -> {
            JsonObject file = c.jsonObject();
            JsonObject music = s.get("musics", "musicId", c.need("musicId"));
            String type = c.need("fileType");
            String list = "2".equals(type) ? "accompanyFileList" : "1".equals(type) || "3".equals(type) ? "demonstrationFileList" : null;
            if (list == null) throw Backend.ApiError.bad("fileType must be 1, 2 or 3");
            if (!s.files.containsKey(c.need("filePath").replaceFirst("^.*?/files/", ""))) {
                throw Backend.ApiError.bad("filePath was not uploaded");
            }
            s.add("musicFile", file);
            music.getAsJsonArray(list).add(file);
            return file.get("id").getAsString();
        });
    }
}
