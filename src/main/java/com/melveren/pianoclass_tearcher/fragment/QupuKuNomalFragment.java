package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupukulistAdapter;
import com.melveren.pianoclass_tearcher.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetRecentUsedMusicLibraryBean;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱库-常用：最近使用的曲谱册
 */
public class QupuKuNomalFragment extends BaseFragment {
    private final List<LibraryListBean> datas = new ArrayList<>();
    private QupukulistAdapter adapter;
    private SwipeRefreshLayout swipeList;

    public static QupuKuNomalFragment newInstance(String courseId, String otherCourseId, String studentId, String type) {
        QupuKuNomalFragment fragment = new QupuKuNomalFragment();
        fragment.setArguments(QupuKuXiaoquFragment.args(courseId, otherCourseId, studentId, type));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycle_list, container, false);
        Bundle args = getArguments();
        RecyclerView recyclelist = view.findViewById(R.id.recyclelist);
        recyclelist.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QupukulistAdapter(context, datas, R.layout.item_qupu_main, 0, args.getString("courseId"),
                args.getString("otherCourseId"), args.getString("studentId"), true);
        adapter.setType(args.getString("type"));
        recyclelist.setAdapter(adapter);
        swipeList = view.findViewById(R.id.swipe_list);
        swipeList.setOnRefreshListener(this::getData);
        getData();
        return view;
    }

    private void getData() {
        RetrofitUtils.getInstance().getMyMusicLibraryBoxRecentUsed(GlobalUtils.uid, getArguments().getString("type"))
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        swipeList.setRefreshing(false);
        if (result instanceof GsonGetRecentUsedMusicLibraryBean) {
            datas.clear();
            List<LibraryListBean> resultData = ((GsonGetRecentUsedMusicLibraryBean) result).getResultData();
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
