/*
 * Checks that publishing a recorded MIDI file from the submit screen adds one demonstration entry
 * to the music's record on the test backend. A fresh ZegoLiveRoom is put into the application
 * before each test. The activity is then started with the music's fields as intent extras, a
 * description is typed and the release button is clicked. After the screen finishes, the test
 * reads the stored music and checks the new entry's beat and user name.
 */
package com.melveren.pianoclass_tearcher.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zego.zegoliveroom.ZegoLiveRoom;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SubmitMusicActivityTest {
    @Rule
    public BackendRule server = new BackendRule();

    @Before
    public void zegoAsAfterConsent() throws Exception {
        // Reflection is needed because g_ZegoApi is a private field of MyApplication; the test
        // fills it so that code reading it during the test finds an instance.
        Field f = MyApplication.class.getDeclaredField("g_ZegoApi");
        f.setAccessible(true);
        // The target is the object returned by MyApplication.getContext(); if the field is static,
        // Java ignores this argument.
        f.set(MyApplication.getContext(), new ZegoLiveRoom());
    }

    private SubmitMusicActivity start(String midi) {
        // The piano service is set up before the activity is built, so it already exists when the
        // screen is created.
        Robolectric.setupService(MyPianoService.class);
        // The extras jiepai1 = 3 and jiepai2 = 4 are the values the stored entry later shows as
        // the beat "3/4".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SubmitMusicActivity.class)
                .putExtra("url", midi).putExtra("musicId", "60001").putExtra("name", "第1首")
                .putExtra("type", 1).putExtra("shou", 0).putExtra("sudu", 90)
                .putExtra("jiepai1", 3).putExtra("jiepai2", 4).putExtra("duration", "12");
        return Robolectric.buildActivity(SubmitMusicActivity.class, i).setup().get();
    }

    @Test
    public void publishingMidiAddsItToTheMusicsDemonstrations() throws Exception {
        server.login();
        File midi = File.createTempFile("rec", ".mid");
        // The four bytes are the tag that starts a standard MIDI header chunk; nothing else is
        // written to the file.
        Files.write(midi.toPath(), new byte[]{'M', 'T', 'h', 'd'});
        SubmitMusicActivity a = start(midi.getPath());
        ((EditText) a.findViewById(R.id.et_work_dsc)).setText("Lily");
        a.findViewById(R.id.btn_release).performClick();
        // The upload runs asynchronously, so the test polls until the activity finishes before it
        // reads the store.
        BackendRule.await(a::isFinishing);
        // The music record is looked up by the same musicId "60001" that was passed in the intent.
        JsonArray list = server.store().get("musics", "musicId", "60001").getAsJsonArray("demonstrationFileList");
        assertEquals(1, list.size());
        JsonObject f = list.get(0).getAsJsonObject();
        assertEquals("3/4", f.get("beat").getAsString());
        assertEquals("Lily", f.get("userName").getAsString());
    }
}
