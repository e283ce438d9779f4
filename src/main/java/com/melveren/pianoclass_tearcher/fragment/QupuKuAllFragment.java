package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupukuAllAdapter;
import com.melveren.pianoclass_tearcher.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱库-全部：按科目分类的曲谱册
 */
public class QupuKuAllFragment extends BaseFragment {
    private final List<GsongetMusicLibraryBoxBean.ResultDataBean> datas = new ArrayList<>();
    private QupukuAllAdapter adapter;
    private SwipeRefreshLayout swipeList;
    private String subjectId;

    public static QupuKuAllFragment newInstance(String courseId, String otherCourseId, String studentId, String type) {
        QupuKuAllFragment fragment = new QupuKuAllFragment();
        fragment.setArguments(QupuKuXiaoquFragment.args(courseId, otherCourseId, studentId, type));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycle_list, container, false);
        Bundle args = getArguments();
        RecyclerView recyclelist = view.findViewById(R.id.recyclelist);
        recyclelist.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QupukuAllAdapter(context, datas, R.layout.item_fragment_qupu_list,
                args.getString("courseId"), args.getString("otherCourseId"), args.getString("studentId"));
        adapter.setCourseType(args.getString("type"));
        recyclelist.setAdapter(adapter);
        swipeList = view.findViewById(R.id.swipe_list);
        swipeList.setOnRefreshListener(() -> initData(subjectId));
        if (subjectId != null) {
            initData(subjectId);
        }
        return view;
    }

    /**
     * Loads the libraries of one subject: the teacher's own ones when no course is given, as in
     * the search screen. Before the view exists only the subject is kept.
     */
    public void initData(String subjectId) {
        this.subjectId = subjectId;
        if (adapter == null) {
            return;
        }
        Bundle args = getArguments();
        String type = args.getString("type");
        if (TextUtils.isEmpty(args.getString("courseId"))) {
            RetrofitUtils.getInstance().searchMyMusicLibraryBox("", subjectId, type, "2").enqueue(mcallpolicy.getCallbackInstance(this));
        } else {
            RetrofitUtils.getInstance().searchMusicLibraryBox("", subjectId, type, "2").enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        swipeList.setRefreshing(false);
        if (result instanceof GsongetMusicLibraryBoxBean) {
            datas.clear();
            List<GsongetMusicLibraryBoxBean.ResultDataBean> resultData = ((GsongetMusicLibraryBoxBean) result).getResultData();
            if (resultData != null) {
                datas.addAll(resultData);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnFailed(int failedCode, String message) {
        super.OnFailed(failedCode, message);
        swipeList.setRefreshing(false);
    }
}
