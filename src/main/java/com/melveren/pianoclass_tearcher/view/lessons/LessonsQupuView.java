/*
 * Shows an upload button and a single RecyclerView, inflated from R.layout.layout_lesssons_qupu. A
 * tap on the button calls addQupuClick on mLessonsQupuClickListener, which callers assign directly
 * as a public field. The list is bound through setTopListAdapter, and showUploadButton shows or
 * removes the button.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;

public class LessonsQupuView extends RelativeLayout {
    /**
     * Read on each click, so it may be assigned at any time; while it is null, taps do nothing.
     */
    public LessonsQupuClickListener mLessonsQupuClickListener;

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private Button btnQupu;
    private RecyclerView mRecyclerView;

    public LessonsQupuView(Context context) {
        this(context,null);
    }

    public LessonsQupuView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsQupuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as root, the layout is attached here and inflate returns this view, so view is
        // the LessonsQupuView itself.
        view = mLayoutInflater.inflate(R.layout.layout_lesssons_qupu, this);
        initView();
    }

    private void initView() {
        btnQupu = (Button) findViewById(R.id.btn_qupu);
        btnQupu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLessonsQupuClickListener!=null){
                    mLessonsQupuClickListener.addQupuClick();
                }
            }
        });
        mRecyclerView = (RecyclerView)findViewById(R.id.list_qupu);
    }

    /**
     * Non-null decorations accumulate across calls; the layout manager is installed before the
     * adapter.
     */
    public void setTopListAdapter(@Nullable RecyclerView.ItemDecoration itemDecoration, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        if(itemDecoration!=null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    public void setTopListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        setTopListAdapter(null,layoutManager,adapter);
    }

    /**
     * false uses GONE, so the button takes no space in the layout; true makes it visible again.
     */
    public void showUploadButton(boolean isShow){
        if(isShow){
            btnQupu.setVisibility(VISIBLE);
        }else {
            btnQupu.setVisibility(GONE);
        }
    }

    public interface LessonsQupuClickListener{
        void addQupuClick();
    }
}
