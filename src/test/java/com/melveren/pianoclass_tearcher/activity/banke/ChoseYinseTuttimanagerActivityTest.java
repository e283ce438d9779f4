/*
 * Tests the timbre picker for the class pianos, its search screen, and how a timbre chosen for all
 * pianos reaches each of them. The test parses the "yingsecfg" asset to learn the expected groups
 * and names, then drives the picker's two RecyclerViews through row(), which binds one item
 * off-screen. Choices are observed as BusEvents on the default EventBus, which the test object
 * subscribes to only in the tests that need it and leaves in tearDown. The last test swaps the
 * piano service's MIDI device for one that records each write, then posts an "all pianos" event.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.MyNetMidiDevice;
import com.melveren.pianoclass_tearcher.utils.piano.XmlParseUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChoseYinseTuttimanagerActivityTest {
    /**
     * This list is filled by onEvent only while this test object is registered on the bus.
     */
    private final List<BusEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(BusEvent e) {
        events.add(e);
    }

    @After
    public void tearDown() {
        // Only some tests register, and the default EventBus is shared by the whole process, so a
        // registration left in place would keep receiving events from later tests.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Idles the main looper so pending adapter updates run, then creates and binds a new holder
     * for position i outside the RecyclerView. The returned view is not attached, but the
     * listeners set while binding still react to performClick.
     */
    private static View row(ChoseYinseTuttimanagerActivity a, int list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter ad = ((RecyclerView) a.findViewById(list)).getAdapter();
        RecyclerView.ViewHolder vh = ad.createViewHolder(a.findViewById(list), ad.getItemViewType(i));
        ad.bindViewHolder(vh, i);
        return vh.itemView;
    }

    @Test
    public void choosingGroupThenTimbrePostsItForAllPianosAndCloses() throws Exception {
        // The test parses the same asset to learn which groups and names the screen should show.
        List<XmlParseUtils.Instruments> groups = new XmlParseUtils().parserXml(
                RuntimeEnvironment.getApplication().getAssets().open("yingsecfg"));
        EventBus.getDefault().register(this);
        ChoseYinseTuttimanagerActivity a = Robolectric.buildActivity(ChoseYinseTuttimanagerActivity.class,
                new Intent().putExtra("isAll", true)).setup().get();
        XmlParseUtils.Instrument first = groups.get(0).getInstrumentList().get(0);
        assertEquals(first.getName(), ((TextView) row(a, R.id.recyclelist, 0).findViewById(R.id.cb_name)).getText().toString());
        assertTrue(((CheckBox) row(a, R.id.recyclelist, 0).findViewById(R.id.cb_name)).isChecked()); // none stored: the first is the chosen one

        // Tapping the second group in the group list refills the instrument list with that group's
        // instruments.
        row(a, R.id.recycle_name, 1).findViewById(R.id.cb_name).performClick();
        XmlParseUtils.Instrument second = groups.get(1).getInstrumentList().get(0);
        TextView cell = row(a, R.id.recyclelist, 0).findViewById(R.id.cb_name);
        assertEquals(second.getName(), cell.getText().toString());

        // With isAll true, tapping an instrument posts "UPDATE_YINSE_ALL" carrying the Instrument,
        // then closes the picker.
        row(a, R.id.recyclelist, 0).performClick();
        assertEquals(1, events.size());
        assertEquals("UPDATE_YINSE_ALL", events.get(0).getMsg());
        assertEquals(second.getName(), ((XmlParseUtils.Instrument) events.get(0).getData()).getName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchOpensSearchScreenKeepingScopeAndLeavesThisOne() {
        ChoseYinseTuttimanagerActivity a = Robolectric.buildActivity(ChoseYinseTuttimanagerActivity.class,
                new Intent().putExtra("isAll", false)).setup().get();
        a.findViewById(R.id.linearLayout_seach).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchYinseActivity.class.getName(), next.getComponent().getClassName());
        // The fallback value is true, so this assertion passes only if the extra was actually set
        // to false.
        assertEquals(false, next.getBooleanExtra("isAll", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchFiltersByNameAndPostsTheTappedMatchForOnePiano() throws Exception {
        // The name of the first instrument in the second group is used as the search text.
        String name = new XmlParseUtils().parserXml(RuntimeEnvironment.getApplication().getAssets()
                .open("yingsecfg")).get(1).getInstrumentList().get(0).getName();
        EventBus.getDefault().register(this);
        SearchYinseActivity a = Robolectric.buildActivity(SearchYinseActivity.class,
                new Intent().putExtra("isAll", false)).setup().get();
        ((TextView) a.findViewById(R.id.search_et_input)).setText(name);
        // Advances the main looper clock by 600 ms so that delayed work posted after the text
        // change runs before the results are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ListView list = a.findViewById(R.id.matchlist);
        assertTrue(list.getAdapter().getCount() > 0);
        // While matches are listed, fluid_layout is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.fluid_layout).getVisibility());

        // Clicks the first match through the list's item-click listener; no item view is needed.
        list.performItemClick(null, 0, 0);
        assertEquals("UPDATE_YINSE", events.get(0).getMsg());
        // The check is contains rather than equals, so an instrument whose name includes the
        // search text also passes.
        assertTrue(((XmlParseUtils.Instrument) events.get(0).getData()).getName().contains(name));
        assertTrue(a.isFinishing());
    }

    @Test
    public void timbreForAllPianosIsSentToEachPianoByItsNumber() throws Exception {
        List<byte[]> sent = new ArrayList<>();
        // Replaces the service's device with one that records every non-empty write, so the test
        // can read each byte array sent to the pianos.
        Robolectric.setupService(MyPianoService.class).myNetMidiDevice = new MyNetMidiDevice() {
            @Override
            public void write(byte[] bytes) {
                if (bytes.length > 0) sent.add(bytes);
            }
        };
        Robolectric.buildActivity(PianoTuttimanagerActivity.class).setup();
        XmlParseUtils.Instrument timbre = new XmlParseUtils().parserXml(RuntimeEnvironment.getApplication()
                .getAssets().open("yingsecfg")).get(1).getInstrumentList().get(0);
        EventBus.getDefault().post(new BusEvent("UPDATE_YINSE_ALL", timbre));
        // One message is expected per piano, six in all. Byte 3 of each message carries the piano
        // number, 1 to 6, in order.
        assertEquals(6, sent.size());
        for (int i = 0; i < 6; i++) assertEquals(i + 1, sent.get(i)[3]);
    }
}
