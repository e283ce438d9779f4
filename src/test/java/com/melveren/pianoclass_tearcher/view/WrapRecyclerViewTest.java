/*
 * Sets a WrapRecyclerAdapter around an empty ConcatAdapter on a WrapRecyclerView, then sets null.
 * It checks that the list then reports no adapter, so an adapter handed over already wrapped does
 * not stay behind.
 */
package com.melveren.pianoclass_tearcher.view;

import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.recyclerview.widget.ConcatAdapter;

import com.melveren.pianoclass_tearcher.ui.WrapRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The header list takes a new adapter after one that came already wrapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WrapRecyclerViewTest {

    @Test
    public void replacesAnAdapterGivenAlreadyWrapped() {
        WrapRecyclerView list = new WrapRecyclerView(RuntimeEnvironment.getApplication());
        // The adapter is already a WrapRecyclerAdapter when it is set, which is the case this test
        // covers.
        list.setAdapter(new WrapRecyclerAdapter(new ConcatAdapter()));
        // Null must replace it, so getAdapter returns null rather than the old wrapper.
        list.setAdapter(null);
        assertNull(list.getAdapter());
    }
}
