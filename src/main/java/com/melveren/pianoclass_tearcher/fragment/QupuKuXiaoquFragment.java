package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupukuxiaoquAdapter;
import com.melveren.pianoclass_tearcher.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetSchoolListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱库-校区：学校的曲谱册
 */
public class QupuKuXiaoquFragment extends BaseFragment {
    private final List<GsonGetSchoolListBean.ResultDataBean> datas = new ArrayList<>();
    private QupukuxiaoquAdapter adapter;
    private SwipeRefreshLayout swipeList;

    public static QupuKuXiaoquFragment newInstance(String courseId, String otherCourseId, String studentId, String type) {
        QupuKuXiaoquFragment fragment = new QupuKuXiaoquFragment();
        fragment.setArguments(args(courseId, otherCourseId, studentId, type));
        return fragment;
    }

    static Bundle args(String courseId, String otherCourseId, String studentId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("otherCourseId", otherCourseId);
        bundle.putString("studentId", studentId);
        bundle.putString("type", type);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycle_list, container, false);
        Bundle args = getArguments();
        RecyclerView recyclelist = view.findViewById(R.id.recyclelist);
        recyclelist.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QupukuxiaoquAdapter(context, datas, R.layout.item_qupu_main, args.getString("type"),
                args.getString("courseId"), args.getString("otherCourseId"), args.getString("studentId"));
        recyclelist.setAdapter(adapter);
        swipeList = view.findViewById(R.id.swipe_list);
        swipeList.setOnRefreshListener(this::getData);
        getData();
        return view;
    }

    private void getData() {
        RetrofitUtils.getInstance().getSchoolList(getArguments().getString("type")).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        swipeList.setRefreshing(false);
        if (result instanceof GsonGetSchoolListBean) {
            datas.clear();
            List<GsonGetSchoolListBean.ResultDataBean> resultData = ((GsonGetSchoolListBean) result).getResultData();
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
