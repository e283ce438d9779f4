/*
 * Shows chapters, each with a nested vertical RecyclerView of that chapter's music list. When
 * isAipractice is positive, the nested list uses AiQupuListAdapter and is given this adapter's
 * checkedMusicInfos, with the chapter's library id. Otherwise it uses QupuListAdapter3 with tag,
 * keyWords, libraryShowType and the course and student ids. Every bind builds a new layout manager
 * and a new nested adapter.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.practice.adapter.AiQupuListAdapter;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.HashSet;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.EduMusicchapterServiceBean;
import ysgq.yuehyf.com.communication.entry.NewMusicListBean;

/**
 * 曲库展示列表，每个章节内嵌曲目列表
 */
public class QupuListAdapter2 extends CommonRecyclerAdapter<EduMusicchapterServiceBean> {
    /**
     * The same set instance is handed to every AI nested adapter through setCheckedMusicInfos and
     * is exposed by getCheckedMusicInfos.
     */
    private final HashSet<NewMusicListBean> checkedMusicInfos = new HashSet<>();
    private final String tag;
    private final String keyWords;
    private final int isAipractice;
    private final String courseId;
    private final String otherCourseId;
    private final String studentId;
    /**
     * Stays 0 until setLibraryShowType is called, and is read only when a non-AI chapter is bound.
     */
    private int libraryShowType;

    public HashSet<NewMusicListBean> getCheckedMusicInfos() {
        return checkedMusicInfos;
    }

    /**
     * 常用构造
     *
     * @param context   上下文
     * @param datas     数据集
     * @param layoutId  布局Id
     */
    public QupuListAdapter2(Context context, List<EduMusicchapterServiceBean> datas, int layoutId,
                            String tag, String keyWords, int isAipractice, String courseId, String otherCourseId, String studentId) {
        super(context, datas, layoutId);
        this.tag = tag;
        this.keyWords = keyWords;
        this.isAipractice = isAipractice;
        this.courseId = courseId;
        this.otherCourseId = otherCourseId;
        this.studentId = studentId;
    }

    /**
     * Does not redraw; only chapters bound after this call pass the new value to QupuListAdapter3.
     */
    public void setLibraryShowType(int libraryShowType){
        this.libraryShowType = libraryShowType;
    }

    @Override
    public void convert(ViewHolder holder, EduMusicchapterServiceBean item) {
        holder.setText(R.id.tv_name, item.getName());

        RecyclerView recyclerView = holder.getView(R.id.list);
        // A new LinearLayoutManager is set on each bind, because a recycled row's RecyclerView may
        // still hold the previous chapter's setup.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Any positive isAipractice selects the AI item layout and adapter; zero or negative falls
        // back to the standard music list.
        if (isAipractice > 0 ) {
            AiQupuListAdapter qupuListAdapter = new AiQupuListAdapter(mContext, item.getMusicList(), R.layout.item_music_list_ai, item.getMusiclibraryId(), isAipractice);
            qupuListAdapter.setCheckedMusicInfos(checkedMusicInfos);
            recyclerView.setAdapter(qupuListAdapter);
        } else {
            QupuListAdapter3 qupuListAdapter = new QupuListAdapter3(mContext,item.getMusicList(), R.layout.item_music_list, tag, keyWords, libraryShowType, courseId,otherCourseId,studentId);
            recyclerView.setAdapter(qupuListAdapter);
        }
    }
}
