/*
 * Checks that ColorArcProgressBar ends at the value it was given, whether that value came from a
 * current_value layout attribute or from setCurrentValues. Each check runs after two seconds of
 * fake main-looper time.
 */
package com.melveren.pianoclass_tearcher.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.melveren.pianoclass_tearcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The round progress view's value once its arc animation has run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorArcProgressBarTest {

    private static void animate() {
        // Two seconds on the fake clock, and the value is read only after this; an animation that
        // ran longer would fail the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void keepsTheCurrentValueTheLayoutSets() {
        // Built with an attribute set, as inflation would build it, with current_value 40.
        ColorArcProgressBar bar = new ColorArcProgressBar(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.current_value, "40").build());
        animate();
        assertEquals(40, bar.getCurrentValue());
    }

    @Test
    public void aBarMadeInCodeGrowsToTheValueSet() {
        ColorArcProgressBar bar = new ColorArcProgressBar(RuntimeEnvironment.getApplication());
        // This bar uses the context-only constructor, and its value is set in code.
        bar.setCurrentValues(30);
        animate();
        assertEquals(30, bar.getCurrentValue());
    }
}
