package com.melveren.pianoclass_tearcher.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuTestBase;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.time.Duration;

import ralsavik.yhyf.com.pcmstore.LameEncoder;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ralsavik.yhyf.com.pcmstore", shadows = DianpingRecordTest.NoNativeLame.class)
public class DianpingRecordTest extends QupuTestBase {
    /** The LAME library is native: the encoder takes the samples without its .so. */
    @Implements(LameEncoder.class)
    public static class NoNativeLame {
        static String output;
        static int samples;
        static boolean closed;

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void encode(String input, String out, int channel, int sampleRate, int kbitrate) {
            output = out;
        }

        @Implementation
        protected void encode_pice(short[] buffer, int length) {
            samples += length;
        }

        @Implementation
        protected void destroy() {
            closed = true;
        }
    }

    private DianpingRecordDialogActivity open(String out) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DianpingRecordDialogActivity.class).putExtra("outfileurl", out);
        return Robolectric.buildActivity(DianpingRecordDialogActivity.class, i).setup().get();
    }

    private static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aSpokenReviewIsRecordedIntoTheLessonsMp3() throws Exception {
        String out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "40004.mp3").getPath();
        DianpingRecordDialogActivity a = open(out);
        a.findViewById(R.id.iv_reocrd).performClick();
        tick(2);
        assertEquals("00:02", ((TextView) a.findViewById(R.id.recordtime)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_reocrd).performClick();
        tick(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.playview).getVisibility());
        BackendRule.await(() -> NoNativeLame.closed);
        assertEquals(out, NoNativeLame.output);
        assertTrue(NoNativeLame.samples > 0);
    }

    @Test
    public void recordingStopsByItselfAfter180Seconds() {
        DianpingRecordDialogActivity a = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.mp3").getPath());
        a.findViewById(R.id.iv_reocrd).performClick();
        tick(179);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.playview).getVisibility());
        tick(3);
        assertEquals("03:00", ((TextView) a.findViewById(R.id.recordtime)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.playview).getVisibility());
    }
}
