/*
 * Drives the score-library screens (QupuMainActivity, QupuSearchActivity, QupuListActivity,
 * QupuListActivity2 and QupuBookDetailActivity) against the BackendRule server inherited from
 * QupuTestBase, and reaches rows through the base's list and row helpers. Picking tests select
 * pieces, press tvRight and wait for the activity to finish. They then read the lesson's stored
 * scoreBoxes records through boxMusics. Some courseId extras carry a suffix after a colon
 * ("40004:bk", "40006:"), and the stored boxes are looked up by the part before it.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.PlayVideoActivity;

import com.melveren.pianoclass_tearcher.activity.ScoreBoxTeachingTest;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;
import com.melveren.pianoclass_tearcher.testsupport.LoopbackPiano;

import android.widget.EditText;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class QupuLibraryTest extends QupuTestBase {
    /**
     * Returns the root view of the first fragment, or null while none is attached. Callers poll it
     * inside await, so the null case stops the poll from throwing before the page is added.
     */
    static View page(QupuMainActivity a) {
        return a.getSupportFragmentManager().getFragments().isEmpty() ? null : a.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void browsingTheLibraryOpensTheChosenBooksScoreList() throws Exception {
        server.login();
        // The extras go into a Bundle and are added with putExtras, so they arrive as top-level
        // string and boolean extras.
        Bundle b = new Bundle();
        b.putString("tag", "1");
        b.putString("type", "3");
        b.putBoolean("showCamera", false);
        QupuMainActivity a = Robolectric.buildActivity(QupuMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QupuMainActivity.class).putExtras(b)).setup().get();
        // Waits for two groups in the page's list before rows are read.
        BackendRule.await(() -> page(a) != null && list(page(a), R.id.recyclelist).getAdapter().getItemCount() == 2);
        RecyclerView groups = list(page(a), R.id.recyclelist);
        // the teacher's own books only: 50003 of the same category is not theirs
        assertEquals(1, list(row(groups, 0), R.id.list).getAdapter().getItemCount());
        // Row 0 of group 1's inner list opens QupuListActivity with that book's library id, 50002.
        row(list(row(groups, 1), R.id.list), 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QupuListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50002", next.getStringExtra("libraryId"));
        // rb_3 selects the third tab, which the ViewPager shows at index 2.
        a.findViewById(R.id.rb_3).performClick();
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_circle_works)).getCurrentItem());
    }

    /**
     * Collects, in stored order, the musicId of each scoreBoxes record whose courseId equals the
     * given id exactly, keeping duplicates. In pickingPiecesOfABookAddsThemToTheClassLesson this
     * is how 60001 shows up twice for lesson 40004.
     */
    List<String> boxMusics(String courseId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : server.store().list("scoreBoxes")) {
            if (courseId.equals(e.getAsJsonObject().get("courseId").getAsString())) ids.add(e.getAsJsonObject().get("musicId").getAsString());
        }
        return ids;
    }

    @Test
    public void searchingTheOwnLibraryListsMatchesOrShowsTheEmptyPanel() throws Exception {
        server.login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QupuSearchActivity.class)
                .putExtra("tag", "1").putExtra("showCamera", false).putExtra("id", "1").putExtra("type", "3");
        QupuSearchActivity a = Robolectric.buildActivity(QupuSearchActivity.class, i).setup().get();
        EditText box = a.findViewById(R.id.search_et_input);
        // After each text change the main looper's clock is run 500 ms, so any posted or delayed
        // search work can run. The first term matches one book and hides rlNomsg; the second
        // matches none and shows it.
        box.setText("车尔尼");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        BackendRule.await(() -> a.recyclelist.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, a.rlNomsg.getVisibility());
        box.setText("肖邦");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        BackendRule.await(() -> a.recyclelist.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, a.rlNomsg.getVisibility());
    }

    @Test
    public void pickingPiecesOfABookAddsThemToTheClassLesson() throws Exception {
        server.login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QupuListActivity.class)
                .putExtra("courseId", "40004:bk").putExtra("size", 1).putExtra("id", "50001").putExtra("libraryId", "50001");
        QupuListActivity a = Robolectric.buildActivity(QupuListActivity.class, i).setup().get();
        BackendRule.await(() -> a.recyclelist.getAdapter().getItemCount() == 3);
        // The v4 views of rows 1 and 2 are clicked in this order, and they are added in that order
        // after the existing entry.
        row(a.recyclelist, 1).findViewById(R.id.v4).performClick();
        row(a.recyclelist, 2).findViewById(R.id.v4).performClick();
        a.tvRight.performClick();
        BackendRule.await(a::isFinishing);
        // The existing 60001 comes first, followed by the picks 60001 and 60002, so a piece
        // already in the lesson can be added again.
        assertEquals(List.of("60001", "60001", "60002"), boxMusics("40004"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone: the pages make room for the player strip
    public void aScoreBookShowsItsPagesAndIsAddedToTheLesson() throws Exception {
        // The service is set up first so the LoopbackPiano can attach to it. Piece 60003 is given
        // a copy of 60002's first smart file, and midi/71001.mid is written with keys 72 and 74,
        // so the first note expected at the piano is 72.
        MyPianoService service = Robolectric.setupService(MyPianoService.class);
        server.login();
        server.store().putFile("midi/71001.mid", ScoreBoxTeachingTest.keysByBar(120, 72, 74));
        server.store().find("musics", "musicId", "60003").getAsJsonArray("smartFileList")
                .add(server.store().find("musics", "musicId", "60002").getAsJsonArray("smartFileList").get(0));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QupuBookDetailActivity.class)
                .putExtra("id", "60003").putExtra("name", "练习曲 No.1").putExtra("courseId", "40004:bk");
        QupuBookDetailActivity a = Robolectric.buildActivity(QupuBookDetailActivity.class, i).setup().get();
        // Waits for the page counter to read 1/2 before the AI jump button is checked.
        BackendRule.await(() -> "1/2".equals(a.tvPages.getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.aijumpto).getVisibility()); // its score has AI practice
        // The main part's strip lays out below the pages and its notes reach the piano
        try (LoopbackPiano piano = new LoopbackPiano(service)) {
            a.findViewById(R.id.fl_midi).performClick();
            row(list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.playlist), 0).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a layout pass
            BackendRule.await(() -> !piano.notes.isEmpty());
            assertEquals(72, (int) piano.notes.get(0));
        }
        // tvRight adds this book's piece to lesson 40004 after its existing 60001.
        a.tvRight.performClick();
        BackendRule.await(a::isFinishing);
        assertEquals(List.of("60001", "60003"), boxMusics("40004"));
    }

    @Test
    public void theAiLibrarySearchFindsBooksHoldingAMatchingPiece() throws Exception {
        server.login();
        // isAiPractice 1 searches the AI library, where the match is made on a piece inside a
        // book: the term finds exactly one book.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QupuSearchActivity.class).putExtra("isAiPractice", 1);
        QupuSearchActivity a = Robolectric.buildActivity(QupuSearchActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.search_et_input)).setText("第2首");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        BackendRule.await(() -> a.recyclelist.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aLessonTakesAtMost12ScoresAndNeedsAPick() throws Exception {
        // Lesson 40006 is opened with size 11. Pressing tvRight with nothing picked shows
        // plz_select_qupu. The first pick brings the lesson to 12, and the second is refused with
        // most_12.
        server.login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QupuListActivity.class)
                .putExtra("courseId", "40006:").putExtra("size", 11).putExtra("id", "50001");
        QupuListActivity a = Robolectric.buildActivity(QupuListActivity.class, i).setup().get();
        BackendRule.await(() -> a.recyclelist.getAdapter().getItemCount() == 3);
        a.tvRight.performClick();
        assertEquals(a.getString(R.string.plz_select_qupu), ShadowToast.getTextOfLatestToast());
        row(a.recyclelist, 1).findViewById(R.id.v4).performClick();
        row(a.recyclelist, 2).findViewById(R.id.v4).performClick();
        assertEquals(a.getString(R.string.most_12), ShadowToast.getTextOfLatestToast());
        // idle() runs the main-looper work left by the picks before tvRight is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.tvRight.performClick();
        BackendRule.await(a::isFinishing);
        // 60003 was already in the lesson, and only row 1's 60001 was added, since row 2 was
        // refused.
        assertEquals(List.of("60003", "60001"), boxMusics("40006"));
    }

    @Test
    public void aPieceFromABooksChapterIsAddedToTheLesson() throws Exception {
        server.login();
        // Book 50003's rows are chapters, each holding an inner list. Inner row 0 of chapter row 1
        // is picked, giving lesson 40006 the box list 60003 then 60004.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QupuListActivity2.class)
                .putExtra("courseId", "40006").putExtra("id", "50003").putExtra("libraryId", "50003");
        QupuListActivity2 a = Robolectric.buildActivity(QupuListActivity2.class, i).setup().get();
        BackendRule.await(() -> a.recyclelist.getAdapter().getItemCount() == 2);
        row(list(row(a.recyclelist, 1), R.id.list), 0).findViewById(R.id.v4).performClick();
        a.tvRight.performClick();
        BackendRule.await(a::isFinishing);
        assertEquals(List.of("60003", "60004"), boxMusics("40006"));
    }

    @Test
    public void aChaptersVideoAndAccompanimentRowsPlayTheirFiles() throws Exception {
        server.login();
        // Without a courseId the chapter rows only play. Inner row 1 starts PlayVideoActivity with
        // the video's full URL, and inner row 2 shows a PopupWindow that tv_close dismisses.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QupuListActivity2.class).putExtra("id", "50003").putExtra("libraryId", "50003");
        QupuListActivity2 a = Robolectric.buildActivity(QupuListActivity2.class, i).setup().get();
        BackendRule.await(() -> a.recyclelist.getAdapter().getItemCount() == 2);
        RecyclerView chapter = list(row(a.recyclelist, 1), R.id.list);
        row(chapter, 1).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.backend().url() + "files/video/60005.mp4", video.getStringExtra("videopath"));
        row(chapter, 2).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(pop.isShowing());
    }
}
