/*
 * A single RecyclerView from R.layout.layout_lessons_user_list, configured entirely by the caller
 * through setListAdapter. The constructor inflates and binds the list before returning, so
 * setListAdapter can be used right after construction.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;

public class LessonsUserListView extends RelativeLayout{

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private RecyclerView mRecyclerView;

    public LessonsUserListView(Context context) {
        this(context, null);
    }

    public LessonsUserListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, inflate attaches the layout and returns this view, so view is the
        // LessonsUserListView itself.
        view = mLayoutInflater.inflate(R.layout.layout_lessons_user_list, this);
        initView();
    }

    /**
     * A non-null decoration is appended to any existing ones, so repeated calls stack them; the
     * two-argument overload passes null to add none.
     */
    public void setListAdapter(@Nullable RecyclerView.ItemDecoration itemDecoration, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        if(itemDecoration!=null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    public void setListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        setListAdapter(null,layoutManager,adapter);
    }

    private void initView() {
        mRecyclerView = (RecyclerView)findViewById(R.id.rvList);
    }
}
