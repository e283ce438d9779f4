/*
 * Lists the music-library volumes of one subject, filtered by the type argument, in the shared
 * pull-to-refresh list. The subject arrives through initData, possibly before the view exists. The
 * base class then loads through firstData once the adapter is built, and each pull goes through
 * getData; both use the stored subject. Whether a course id was given decides which of two library
 * requests is sent.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupukuAllAdapter;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;

import okhttp3.HttpUrl;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱库-全部：按科目分类的曲谱册
 */
public class QupuKuAllFragment extends QupuKuListFragment<GsongetMusicLibraryBoxBean.ResultDataBean> {
    /**
     * Last subject passed to initData; while it is still null, firstData loads nothing.
     */
    private String subjectId;

    public static QupuKuAllFragment newInstance(String courseId, String otherCourseId, String studentId, String type) {
        return withArgs(new QupuKuAllFragment(), courseId, otherCourseId, studentId, type);
    }

    @Override
    CommonRecyclerAdapter<GsongetMusicLibraryBoxBean.ResultDataBean> newAdapter(Bundle args) {
        // The adapter gets the same row list that showData refills, plus the course, other course
        // and student ids from the arguments.
        QupukuAllAdapter adapter = new QupukuAllAdapter(context, datas, R.layout.item_fragment_qupu_list,
                args.getString("courseId"), args.getString("otherCourseId"), args.getString("studentId"));
        adapter.setCourseType(args.getString("type"));
        return adapter;
    }

    @Override
    void getData() {
        initData(subjectId);
    }

    @Override
    void firstData() {
        // Skips the first load when no subject has arrived yet; a later initData call loads it.
        if (subjectId != null) {
            initData(subjectId);
        }
    }

    /**
     * Loads the libraries of one subject: the teacher's own ones when no course is given, as in
     * the search screen. Before the view exists only the subject is kept.
     */
    public void initData(String subjectId) {
        this.subjectId = subjectId;
        // The adapter is null before onCreateView: only the subject is kept, and firstData loads
        // it once the view is built.
        if (adapter == null) {
            return;
        }
        Bundle args = getArguments();
        String type = args.getString("type");
        // An empty or missing courseId selects searchMyMusicLibraryBox, otherwise
        // searchMusicLibraryBox; both get the subject and the type.
        if (TextUtils.isEmpty(args.getString("courseId"))) {
            RetrofitUtils.getInstance().searchMyMusicLibraryBox("", subjectId, type, "2").enqueue(mcallpolicy.getCallbackInstance(this));
        } else {
            RetrofitUtils.getInstance().searchMusicLibraryBox("", subjectId, type, "2").enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        // super stops the refresh spinner on any reply; only a library-box result replaces the
        // rows.
        super.OnSuccess(url, result);
        if (result instanceof GsongetMusicLibraryBoxBean) {
            showData(((GsongetMusicLibraryBoxBean) result).getResultData());
        }
    }
}
