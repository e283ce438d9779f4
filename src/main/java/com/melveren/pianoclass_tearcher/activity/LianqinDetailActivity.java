/*
 * Deprecated screen that lists the practice items of one piece. onCreate shows the name extra,
 * attaches the adapter to the list and requests the task details with the courseId, musicId and
 * time extras. OnSuccess replaces the contents of the details list, which the adapter holds by
 * reference, and then refreshes the adapter.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.LianqinDetailAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityAddLianqinBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByMusicIdBean2;
import ysgq.yuehyf.com.communication.entry.TaskDetail;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 练琴任务详情：一首曲目在一节课、一个练琴时段里的各项练习与完成情况
 */
@Deprecated
public class LianqinDetailActivity extends BaseActivity {

    /**
     * The adapter gets this same list, so its contents change in place and the field is never
     * reassigned.
     */
    private final List<TaskDetail> details = new ArrayList<>();
    private LianqinDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddLianqinBinding binding = ActivityAddLianqinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvName.setText(getIntent().getStringExtra("name"));
        adapter = new LianqinDetailAdapter(this, details, R.layout.item_lianqin_detail);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        // The call policy's callback sends the parsed result back to OnSuccess in this activity.
        RetrofitUtils.getInstance()
                .getPianoTaskByMusicIdTwo(getIntent().getStringExtra("courseId"),
                        getIntent().getStringExtra("musicId"), getIntent().getStringExtra("time"))
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        // Results of other types pass through the base class only.
        if (result instanceof GsonGetPianoTaskByMusicIdBean2) {
            details.clear();
            GsonGetPianoTaskByMusicIdBean2 bean = (GsonGetPianoTaskByMusicIdBean2) result;
            // Because the list is cleared first, null result data or a null detail list leaves the
            // screen empty rather than showing stale rows.
            if (bean.getResultData() != null && bean.getResultData().getPianoTaskDetails() != null) {
                details.addAll(bean.getResultData().getPianoTaskDetails());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
