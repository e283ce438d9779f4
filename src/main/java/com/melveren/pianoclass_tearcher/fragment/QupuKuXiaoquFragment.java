/*
 * Shows the school's music-library volumes for the type argument in the shared pull-to-refresh
 * list; the first load and each pull send the same getSchoolList request.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupukuxiaoquAdapter;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetSchoolListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱库-校区：学校的曲谱册
 */
public class QupuKuXiaoquFragment extends QupuKuListFragment<GsonGetSchoolListBean.ResultDataBean> {
    public static QupuKuXiaoquFragment newInstance(String courseId, String otherCourseId, String studentId, String type) {
        return withArgs(new QupuKuXiaoquFragment(), courseId, otherCourseId, studentId, type);
    }

    @Override
    CommonRecyclerAdapter<GsonGetSchoolListBean.ResultDataBean> newAdapter(Bundle args) {
        // This adapter takes type before the ids, unlike the order in the arguments bundle.
        return new QupukuxiaoquAdapter(context, datas, R.layout.item_qupu_main, args.getString("type"),
                args.getString("courseId"), args.getString("otherCourseId"), args.getString("studentId"));
    }

    @Override
    void getData() {
        RetrofitUtils.getInstance().getSchoolList(getArguments().getString("type")).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        // Only a school-list reply replaces the rows; super has already stopped the refresh.
        if (result instanceof GsonGetSchoolListBean) {
            showData(((GsonGetSchoolListBean) result).getResultData());
        }
    }
}
