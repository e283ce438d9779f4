/*
 * Parses the voice asset named by the string resource yingsecfg with XmlParseUtils and checks its
 * shape. There must be 16 groups of 8 instruments, with ids running 0 to 127 in group order, and
 * fixed names at the first and last places.
 */
package com.melveren.pianoclass_tearcher.utils.piano;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.melveren.pianoclass_tearcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The voice list the timbre screens read: 16 General MIDI families of 8 programs, ids 0..127. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlParseUtilsTest {

    @Test
    public void voiceAssetHoldsAllGeneralMidiPrograms() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        List<XmlParseUtils.Instruments> groups;
        // The asset file name comes from a string resource, so renaming the asset means changing
        // that string too. try-with-resources closes the stream once parsing is done.
        try (InputStream in = c.getAssets().open(c.getString(R.string.yingsecfg))) {
            groups = new XmlParseUtils().parserXml(in);
        }

        assertEquals(16, groups.size());
        assertEquals("Piano", groups.get(0).getName());
        assertEquals("Acoustic Grand Piano", groups.get(0).getInstrumentList().get(0).getName());
        Set<Integer> ids = new HashSet<>();
        for (int g = 0; g < groups.size(); g++) {
            List<XmlParseUtils.Instrument> list = groups.get(g).getInstrumentList();
            assertEquals(8, list.size());
            for (int i = 0; i < 8; i++) {
                // Ids follow group first, then slot: group 2, slot 3 must be id 2 * 8 + 3 = 19.
                assertEquals(g * 8 + i, Integer.parseInt(list.get(i).getId()));
                ids.add(Integer.parseInt(list.get(i).getId()));
            }
        }
        // 128 distinct ids shows that no id repeats across groups.
        assertEquals(128, ids.size());
        // The last slot of the last group, which is id 127.
        assertEquals("Gunshot", groups.get(15).getInstrumentList().get(7).getName());
    }
}
