/*
 * Checks that WrapRecyclerAdapter re-announces each row change of the adapter it wraps to its own
 * observers, with positions shifted down past its header rows. The inner adapter has three rows
 * and the wrapper has one header. The inner adapter fires one change of each kind. An observer on
 * the wrapper records every callback as a string, and the recorded list must match the expected
 * one in order.
 */
package com.melveren.pianoclass_tearcher.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The header wrapper passes its list's row changes on, below its header rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WrapRecyclerAdapterTest {

    @Test
    public void passesRowChangesOnBelowTheHeader() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
        WrapRecyclerAdapter wrapper = new WrapRecyclerAdapter(rows);
        // There is one header, so every inner position should come out one higher: inner row 2 is
        // seen as 3.
        wrapper.addHeaderView(new View(RuntimeEnvironment.getApplication()));
        List<String> seen = new ArrayList<>();
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                seen.add("changed " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add("inserted " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                seen.add("removed " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Only from and to are recorded here and itemCount is left out, so the expected
                // move string has two numbers.
                seen.add("moved " + fromPosition + " " + toPosition);
            }
        });
        // These notifications go to the inner adapter, not the wrapper, so seen fills only if the
        // wrapper forwards them.
        rows.notifyItemChanged(2);
        rows.notifyItemInserted(0);
        rows.notifyItemRangeRemoved(1, 2);
        rows.notifyItemMoved(0, 1);
        // Traced with one header: change at 2 becomes 3 1, insert at 0 becomes 1 1, removing 2
        // rows from 1 becomes 2 2, and moving 0 to 1 becomes 1 2; item counts pass through
        // unchanged.
        assertEquals(Arrays.asList("changed 3 1", "inserted 1 1", "removed 2 2", "moved 1 2"), seen);
    }
}
