/*
 * Drives AiPracticeActivity under Robolectric against the BackendRule server. Each test logs in,
 * opens the activity with an aiType extra, waits for the category title list to fill, and then
 * reads rows by binding them by hand. bind and text create and bind one view holder straight from
 * a RecyclerView's adapter, so rows can be read without a layout pass. Nested lists (pager, page
 * content, recent strip) are reached by binding each level in turn. One test first stores an
 * electronic report for the logged-in user, which puts a recent-practice category at the front.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.testsupport.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/** The AI practice library with the recent pieces, from the AI lesson's add-score button. */
@RunWith(RobolectricTestRunner.class)
public class AiPracticeActivityTest {
    /**
     * Each test calls login() on this rule before open(), because open() waits for categories the
     * backend supplies.
     */
    @Rule
    public BackendRule server = new BackendRule();

    /**
     * Asks the adapter for a holder of the row's view type and binds position i into it directly.
     * The row view is never attached to the list, yet the adapter's listeners are set on it, so a
     * click on it still acts.
     */
    private static View bind(RecyclerView list, int i) {
        RecyclerView.Adapter ad = list.getAdapter();
        RecyclerView.ViewHolder vh = ad.createViewHolder(list, ad.getItemViewType(i));
        ad.bindViewHolder(vh, i);
        return vh.itemView;
    }

    /**
     * Binds row i afresh and reads the TextView with the given id. It throws if that id is missing
     * or is not a TextView.
     */
    private static String text(RecyclerView list, int i, int id) {
        return ((TextView) bind(list, i).findViewById(id)).getText().toString();
    }

    /**
     * setup() runs the activity through create, start and resume. The await then holds until the
     * category adapter has at least one row, so callers always get a page whose titles have
     * arrived.
     */
    private AiPracticeActivity open(int aiType) throws Exception {
        AiPracticeActivity a = Robolectric.buildActivity(AiPracticeActivity.class,
                new Intent().putExtra("aiType", aiType)).setup().get();
        RecyclerView titles = a.findViewById(R.id.rv_category);
        BackendRule.await(() -> titles.getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void recentPieceLeadsTheLibraryAndOpensThePracticeRoom() throws Exception {
        server.login();
        // The report for piece 60003 by the current uid must be stored before open(), so that the
        // first load already sees a recent piece.
        JsonObject report = new JsonObject();
        report.addProperty("musicId", "60003");
        report.addProperty("reporterId", GlobalUtils.uid);
        server.store().add("electronicReports", report);
        AiPracticeActivity a = open(1);
        RecyclerView titles = a.findViewById(R.id.rv_category);
        // Three titles, with the recent category at index 0; index 2 is checked by its category
        // name.
        assertEquals(3, titles.getAdapter().getItemCount());
        assertEquals(GlobleStaticString.recent_practice, text(titles, 0, R.id.tv_category));
        assertEquals("练习曲", text(titles, 2, R.id.tv_category));

        // The first child of vp_content is cast to the RecyclerView holding the pages. Binding
        // page 0, then its rv_content row 0, yields the strip of recent pieces.
        RecyclerView pager = (RecyclerView) ((ViewGroup) a.findViewById(R.id.vp_content)).getChildAt(0);
        RecyclerView page = bind(pager, 0).findViewById(R.id.rv_content);
        RecyclerView recent = bind(page, 0).findViewById(R.id.rv_recent_practice);
        assertEquals("练习曲 No.1 - 《车尔尼599》", text(recent, 0, R.id.text));
        // Clicking the bound recent row starts PracticePianoActivity with the piece id and its
        // library id as string extras.
        bind(recent, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PracticePianoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("60003", next.getStringExtra("id"));
        assertEquals("50002", next.getStringExtra("musiclibraryId"));
    }

    @Test
    public void withoutRecentTypeOnlyCategoriesShow() throws Exception {
        server.login();
        // With aiType 3 and no stored report, only two category titles appear, and index 0 is a
        // regular category rather than the recent one.
        AiPracticeActivity a = open(3);
        RecyclerView titles = a.findViewById(R.id.rv_category);
        assertEquals(2, titles.getAdapter().getItemCount());
        assertEquals("基础教程", text(titles, 0, R.id.tv_category));
    }
}
