/*
 * Base of the score-library tabs: a pull-to-refresh list whose adapter and request come from a
 * subclass. onCreateView builds the adapter from the fragment arguments, wires a pull to getData
 * and then calls firstData. Replies come back through OnSuccess or OnFailed, which end the
 * refresh, and subclasses pass the parsed rows to showData. The four string arguments stored by
 * withArgs are read back by newAdapter and getData.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseFragment;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * 曲谱库的一页：可下拉刷新的曲谱册列表
 */
public abstract class QupuKuListFragment<T> extends BaseFragment {
    /**
     * Final and handed to newAdapter; showData refills it in place rather than replacing it.
     */
    final List<T> datas = new ArrayList<>();
    /**
     * Null until onCreateView, so a subclass can test it to tell whether the view exists yet.
     */
    CommonRecyclerAdapter<T> adapter;
    private SwipeRefreshLayout swipeList;

    /**
     * Returns the fragment it was given, typed as the subclass, so each newInstance is one line;
     * keys are courseId, otherCourseId, studentId and type.
     */
    static <F extends QupuKuListFragment<?>> F withArgs(F fragment, String courseId, String otherCourseId, String studentId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("otherCourseId", otherCourseId);
        bundle.putString("studentId", studentId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    abstract CommonRecyclerAdapter<T> newAdapter(Bundle args);

    /**
     * Requests the list again on a pull; firstData, the load once the view exists, does the same
     * unless overridden.
     */
    abstract void getData();

    /**
     * By default the first load is the same request as a pull.
     */
    void firstData() {
        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycle_list, container, false);
        RecyclerView recyclelist = view.findViewById(R.id.recyclelist);
        recyclelist.setLayoutManager(new LinearLayoutManager(context));
        // Set before firstData runs, so a subclass that checks adapter during its first load finds
        // it built.
        adapter = newAdapter(getArguments());
        recyclelist.setAdapter(adapter);
        swipeList = view.findViewById(R.id.swipe_list);
        // A pull reruns getData; the spinner is turned off again in OnSuccess or OnFailed.
        swipeList.setOnRefreshListener(this::getData);
        firstData();
        return view;
    }

    /**
     * Replaces every row; a null result empties the list instead of keeping the old rows.
     */
    void showData(List<T> resultData) {
        datas.clear();
        if (resultData != null) {
            datas.addAll(resultData);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        super.OnSuccess(url, result);
        swipeList.setRefreshing(false);
    }

    @Override
    public void OnFailed(int failedCode, String message) {
        super.OnFailed(failedCode, message);
        swipeList.setRefreshing(false);
    }
}
