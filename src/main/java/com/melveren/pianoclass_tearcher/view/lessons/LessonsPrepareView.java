/*
 * Lays out a lesson preparation panel from R.layout.layout_prepare_lesson: a type title, a top
 * list, a bottom list inside a bottom container, a left icon and a sign button. The caller
 * supplies each list's layout manager and adapter, and registers a LessonsPrepareClickListener to
 * hear sign button clicks. The caller also switches the visibility of the sign button and of the
 * bottom container through setCanEdit, hideBottomContent and showBottomContent.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;

public class LessonsPrepareView extends LinearLayout implements LessonsView {
    /**
     * Type codes accepted by setShowType; type starts as TYPE_CHART.
     */
    public static final int TYPE_CHART = 1;
    public static final int TYPE_COURSEWARE = 2;
    private RecyclerView mTopRecyclerView;
    private RecyclerView mBottomRecyclerView;
    private LessonsPrepareClickListener mLessonsPrepareClickListener;
    private TextView typeTitle;
    private int type = TYPE_CHART;
    private Button mBtnSign;
    private boolean isEdit = true;
    private final Boolean canEdit = true;
    private FrameLayout rlNewPic;
    private TextView tvBiaojiTitle;
    private ImageView ivLeftIcon;
    private RelativeLayout mBottomContent;

    /**
     * Can be set before or after construction. The click handler reads the field at click time, so
     * the latest listener is used and null turns clicks into no-ops.
     */
    public void setLessonsPrepareClickListener(LessonsPrepareClickListener lessonsPrepareClickListener) {
        mLessonsPrepareClickListener = lessonsPrepareClickListener;
    }

    public FrameLayout getRlNewPic() {
        return rlNewPic;
    }

    public TextView getTypeTitle() {
        return typeTitle;
    }

    private final LayoutInflater mLayoutInflater;

    public LessonsPrepareView(Context context) {
        this(context, null);
    }

    public LessonsPrepareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the layout's children under this LinearLayout, so findViewById in
        // initView can find them.
        mLayoutInflater.inflate(R.layout.layout_prepare_lesson, this, true);
        initView();
    }

    public RecyclerView getPrepareList() {
        return mTopRecyclerView;
    }

    public RecyclerView getBottomRecyclerView() {
        return mBottomRecyclerView;
    }

    private void initView() {
        typeTitle = (TextView) findViewById(R.id.tv_type_title);
        mTopRecyclerView = (RecyclerView) findViewById(R.id.list_new);
        mBtnSign = (Button) findViewById(R.id.btn_biaoji);
        mBottomRecyclerView = (RecyclerView) findViewById(R.id.list_new_jietu);
        rlNewPic = (FrameLayout) findViewById(R.id.rl_new_pic);
        tvBiaojiTitle = (TextView) findViewById(R.id.tvBiaoJiTitle);
        ivLeftIcon = (ImageView) findViewById(R.id.iv_left_icon);
        mBottomContent = (RelativeLayout) findViewById(R.id.rl_bottom_content);
        mBtnSign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLessonsPrepareClickListener != null) {
                    mLessonsPrepareClickListener.signClick();
                }
            }
        });
    }

    /**
     * Every call appends a non-null decoration, so repeated calls stack decorations; the layout
     * manager is set before the adapter.
     */
    public void setTopListAdapter(@Nullable RecyclerView.ItemDecoration itemDecoration, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        if (itemDecoration != null) {
            mTopRecyclerView.addItemDecoration(itemDecoration);
        }
        mTopRecyclerView.setLayoutManager(layoutManager);
        mTopRecyclerView.setAdapter(adapter);
    }

    public void setTopListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        setTopListAdapter(null, layoutManager, adapter);
    }

    public void setBottomListAdapter(@Nullable RecyclerView.ItemDecoration itemDecoration, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        if (itemDecoration != null) {
            mBottomRecyclerView.addItemDecoration(itemDecoration);
        }
        mBottomRecyclerView.setLayoutManager(layoutManager);
        mBottomRecyclerView.setAdapter(adapter);
    }

    public void setBottomListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        setBottomListAdapter(null, layoutManager, adapter);
    }

    public void hideTopContent() {

    }

    /**
     * For any value passed, the title text becomes R.string.plz_beike_qupu; the value itself is
     * kept in type.
     */
    public void setShowType(int type) {
        this.type = type;
        typeTitle.setText(R.string.plz_beike_qupu);
    }

    public void setHuiKe() {
        ivLeftIcon.setImageResource(R.drawable.biaoji);
    }

    /**
     * INVISIBLE hides the button but keeps its space in the layout, so neighbouring views do not
     * shift when editing is turned off; isEdit records the last value.
     */
    public void setCanEdit(boolean editable) {
        this.isEdit = editable;
        if (editable) {
            mBtnSign.setVisibility(View.VISIBLE);
        } else {
            mBtnSign.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GONE removes the bottom container from layout, so it takes no space; showBottomContent
     * brings it back.
     */
    public void hideBottomContent() {
        mBottomContent.setVisibility(View.GONE);
    }

    public void showBottomContent() {
        mBottomContent.setVisibility(View.VISIBLE);
    }

    /**
     * Callback for the sign button; signClick runs on the UI thread that dispatched the click.
     */
    public interface LessonsPrepareClickListener {
        void signClick();
    }


}
