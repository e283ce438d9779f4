/*
 * Shows one-to-many practice tasks passed in the "data" extra. The first entry's audio and comment
 * go to a PlayMp3Help inside rlYuyin. The remaining entries become a horizontal row of practice
 * times; tapping one loads that entry's piano tasks into the vertical task list and marks it as
 * chosen. onStop halts both the voice player and any playback in the task adapter. If there is
 * nothing beyond the first entry, the time row is hidden.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.adapter.practicetask.PracticeTaskBuZhiContentAdapter;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.TaskTimeAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.callback.OnItemClickListener;
import com.melveren.pianoclass_tearcher.utils.PlayMp3Help;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.util.List;

import ysgq.yuehyf.com.communication.bean.TaskPiano;

/**
 * 一对多练琴页面
 */
@Deprecated()
public class One2MoreLianqinActivity extends BaseActivity {

    @BindView(R.id.list_task_time)
    RecyclerView listTaskTime;
    @BindView(R.id.list_task)
    RecyclerView listTask;
    @BindView(R.id.rl_set_time)
    LinearLayout rlSetTime;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rl_yuyin)
    RelativeLayout rlYuyin;
    /**
     * 点评任务播放对象
     */
    private PlayMp3Help mp3Help;
    /**
     * Shared between getData, the time-row click listener and onStop, which stops its playback.
     */
    private PracticeTaskBuZhiContentAdapter lianqinTaskAdapter;

    /**
     * Runs through the weave proxy. The layout is set and the views are bound before initView sets
     * layout managers, and getData needs both.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2m_lianqin);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mp3Help != null) {
            mp3Help.onPlayStop();
        }
        if (lianqinTaskAdapter != null)
            lianqinTaskAdapter.stopPlay();
    }

    private void initView() {
        toolbarTitle.setText(R.string.task);
        listTask.setLayoutManager(new LinearLayoutManager(mContext));
        // The practice times scroll sideways, while listTask scrolls vertically.
        listTaskTime.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
    }

    public void getData() {
        List<TaskPiano> resultDataBeanList = (List<TaskPiano>) getIntent()
                .getSerializableExtra("data");
        // A missing or empty extra hides the time row and plays nothing.
        if (resultDataBeanList != null && resultDataBeanList.size() > 0) {
            // 显示任务语音，先取出第一个
            TaskPiano pianoTask = resultDataBeanList.get(0);
            String pianoAudio = pianoTask.getAudioPath();
            String pianoContent = pianoTask.getContentComment();
            // getData is public, so a repeated call reuses the existing player and only swaps its
            // audio and comment.
            if (mp3Help == null)
                mp3Help = new PlayMp3Help(rlYuyin, pianoAudio, pianoContent);
            else mp3Help.setAudioPath(pianoAudio, pianoContent);
            // This mutates the deserialized list, so the time row starts from the second original
            // entry. For example, with three entries, the first feeds the voice player and
            // positions 0 and 1 of the row are the original second and third entries.
            resultDataBeanList.remove(0);
            // With exactly one entry in the extra, nothing is left after the removal and the time
            // row is hidden.
            if (resultDataBeanList.size() > 0) {
                // No tasks are handed to this adapter here; its content is supplied only through
                // setNewInstance when a time is tapped.
                lianqinTaskAdapter = new PracticeTaskBuZhiContentAdapter();
                listTask.setAdapter(lianqinTaskAdapter);
                final TaskTimeAdapter taskTimeAdapter = new TaskTimeAdapter(
                        mContext, resultDataBeanList,
                        R.layout.item_task_time2);
                listTaskTime.setAdapter(taskTimeAdapter);
                taskTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Records the tap as an analytics event before the list changes.
                        UmengUtils.toClick(mContext, "一对多陪练查看练琴任务", "切换练琴时间");
                        // position indexes the shortened list, the same list the time adapter was
                        // built from.
                        lianqinTaskAdapter.setNewInstance(resultDataBeanList.get(position).getPianoTasks());
                        taskTimeAdapter.setChoseBean(resultDataBeanList.get(position));
                    }
                });
            } else
                rlSetTime.setVisibility(View.GONE);
        } else rlSetTime.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    // 经织入类调用 onCreateOriginal 并记录耗时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weave class, which calls onCreateOriginal and logs its duration.
        One2MoreLianqinActivityBoostWeave.methodProxyOnCreate(this, savedInstanceState);
    }
}
