/*
 * Drives the app through Robolectric from the welcome screen to the main screen, each screen built
 * from the intent its predecessor started, against the backend that BackendRule serves. Login and
 * lesson loading answer asynchronously, so BackendRule.await polls for their results before the
 * test goes on. save() idles the main looper, lays the window out when it has no size yet, draws
 * it to a PNG and writes a text tree of its visible views built by dump().
 */
package com.melveren.pianoclass_tearcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.activity.MainActivityTest;
import com.melveren.pianoclass_tearcher.activity.mine.LoginActivity;
import com.melveren.pianoclass_tearcher.activity.mine.LoginActivityTest;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start, as a user meets it: first launch, agree, log in with the seeded teacher, the main
 * screen's lessons of the day. Each screen reached leaves target/tour/NN-name.png and .txt (its
 * view tree).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppTourTest {
    /**
     * Gives the test a backend with seeded data; its lessons of today are what the main screen
     * must end up showing.
     */
    @Rule
    public final BackendRule backend = new BackendRule();
    private final File dir = new File("target/tour");

    @Test
    public void firstLaunchToTheDaysLessons() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist and their
        // click listeners are set.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        save("01-welcome", welcome);
        welcome.findViewById(R.id.confim).performClick();

        // The intent the welcome screen started after the consent tap opens the login screen
        // exactly as the app asked for it.
        Intent toLogin = shadowOf(welcome).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        save("02-login", login);
        LoginActivityTest.submit(login, "13800000000", "Piano2024");
        // Login answers asynchronously; the login screen finishing is the sign it has started its
        // successor, whose intent is then read to build the main screen.
        BackendRule.await(login::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.rl_class).performClick();
        // Waits for a row count equal to the seeded count, so the screenshot isn't taken of a list
        // still loading; the rows' contents are compared only at the end.
        BackendRule.await(() -> MainActivityTest.lessons(main).getData().size() == MainActivityTest.seededLessonsOfToday(backend).size());
        save("03-main-lessons", main);
        main.findViewById(R.id.rl_mine).performClick();
        // Runs the work the tab click posted before the capture.
        shadowOf(Looper.getMainLooper()).idle();
        save("04-main-mine", main);
        assertEquals(MainActivityTest.seededLessonsOfToday(backend), MainActivityTest.shownLessons(MainActivityTest.lessons(main)));
    }

    private void save(String name, Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lets a tab's slide end
        View root = activity.getWindow().getDecorView();
        // Width 0 means the decor view was never laid out; measuring it EXACTLY at the display's
        // pixel size and laying it out at the origin gives createBitmap a non-zero size.
        if (root.getWidth() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The tree's first line names the activity class, above the decor view's own line.
        StringBuilder tree = new StringBuilder(activity.getClass().getName()).append('\n');
        dump(root, "", tree);
        Files.write(new File(dir, name + ".txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Appends one line per view in pre-order, children indented two spaces deeper than their
     * parent, e.g. TextView #title [16,40 200x48] "Hi"; a GONE view is left out together with its
     * whole subtree, while an INVISIBLE one stays, marked as such.
     */
    private static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() == View.GONE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // An id not defined in the resources makes getResourceEntryName throw; the line
                // then just carries no name.
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() == View.INVISIBLE) out.append(" invisible");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }
}
