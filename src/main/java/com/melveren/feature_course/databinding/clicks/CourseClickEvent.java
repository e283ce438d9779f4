package com.melveren.feature_course.databinding.clicks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.utils.ToastUtil;
import com.lcw.library.imagepicker.ImagePicker;
import com.lcw.library.imagepicker.utils.GlideLoader;
import com.melveren.feature_course.R;

/**
 * Clicks of the course pages bound in the layouts. Pages override getSheetMusicSize with their
 * sheet music adapter's count, and onUploadSheet where the upload goes to one student.
 */
public class CourseClickEvent extends CommentClickEvent {
    private final String courseId;
    private String studentId = "";

    public CourseClickEvent(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public int getSheetMusicSize() {
        return 0;
    }

    /**
     * 上节课 feedback of the student.
     */
    public void onClickReview(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("studentUserId", studentId);
        ARouter.getInstance().build("/web/WebLastClassActivity").with(bundle).navigation(view.getContext());
    }

    /**
     * Adds sheet music from the score library; a course holds at most 12.
     */
    public void onUploadSheet(View view) {
        int size = getSheetMusicSize();
        if (size > 11) {
            ToastUtil.showToast(view.getContext().getString(R.string.most_12));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("size", size);
        bundle.putInt("tag", 1);
        bundle.putString("courseId", courseId);
        ARouter.getInstance().build("/app/QupuMainActivity").with(bundle).navigation(view.getContext());
    }

    /**
     * Picks or records a class video; the page gets the choice in onActivityResult(1, …).
     */
    public void onUploadVideo(View view) {
        Activity activity = activityOf(view);
        if (activity == null) {
            return;
        }
        ImagePicker.getInstance().setTitle(activity.getString(R.string.choose_from_ablm))
                .showCamera(true).showImage(false).showVideo(true).filterGif(true)
                .setSingleType(false)
                .setImageLoader(new GlideLoader())
                .start(activity, 1);
    }

    /**
     * Uploads photos as class marks.
     */
    public void onUploadMark(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putBoolean("show_camera", true);
        bundle.putInt("max_select_count", 9);
        bundle.putBoolean("select_count_mode", true);
        bundle.putString("fileType", "12");
        bundle.putInt("tag", 1);
        ARouter.getInstance().build("/app/UploadSelectPhoneActivity").with(bundle).navigation(view.getContext());
    }
}
