// Stand-in for the app's own backend server, which can't be had: sound parameters of a music's MIDI files.
package backend;

import com.google.gson.JsonObject;

/**
 * The gains and voice limits stored for a music's MIDI files of one busiType (the music's
 * "midiPlayParams", keyed by busiType). With none stored the answer is empty and the app derives
 * them from the file itself.
 */
final class AudioRoutes {
    private AudioRoutes() {
    }

    static void register(Backend b) {
        Store s = b.store();
        b.route("music-api/mobile/eduMusicfileMidiplayparam/getEduMusicfileMidiplayparamByMusicId", c -> {
            JsonObject params = s.get("musics", "musicId", c.need("musicId")).getAsJsonObject("midiPlayParams");
            return params == null ? null : params.get(c.need("busiType"));
        });
    }
}
