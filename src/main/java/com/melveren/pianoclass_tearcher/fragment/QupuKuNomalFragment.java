/*
 * Shows the recently used music-library volumes of the signed-in user (GlobalUtils.uid) for the
 * type argument, in the shared pull-to-refresh list. The first load and each pull send the same
 * request, and only a recent-used reply fills the list.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupukulistAdapter;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsonGetRecentUsedMusicLibraryBean;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱库-常用：最近使用的曲谱册
 */
public class QupuKuNomalFragment extends QupuKuListFragment<LibraryListBean> {
    public static QupuKuNomalFragment newInstance(String courseId, String otherCourseId, String studentId, String type) {
        return withArgs(new QupuKuNomalFragment(), courseId, otherCourseId, studentId, type);
    }

    @Override
    CommonRecyclerAdapter<LibraryListBean> newAdapter(Bundle args) {
        // The adapter gets the shared row list and the course, other course and student ids from
        // the arguments; type is set afterwards.
        QupukulistAdapter adapter = new QupukulistAdapter(context, datas, R.layout.item_qupu_main, 0, args.getString("courseId"),
                args.getString("otherCourseId"), args.getString("studentId"), true);
        adapter.setType(args.getString("type"));
        return adapter;
    }

    @Override
    void getData() {
        // The request carries only the user and the type, so a pull simply reloads the same list.
        RetrofitUtils.getInstance().getMyMusicLibraryBoxRecentUsed(GlobalUtils.uid, getArguments().getString("type"))
                .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        // Other reply types still stop the spinner in super but leave the rows unchanged.
        if (result instanceof GsonGetRecentUsedMusicLibraryBean) {
            showData(((GsonGetRecentUsedMusicLibraryBean) result).getResultData());
        }
    }
}
