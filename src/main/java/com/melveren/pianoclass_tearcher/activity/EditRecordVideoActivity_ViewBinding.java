/*
 * Wires sixteen views of the edit-record-video layout into the activity's package-visible fields,
 * and clears them on unbind. The constructor looks up each id under a root view, which is either
 * passed in or the activity's decor view, and fails when a view is absent or has the wrong type.
 * unbind drops the target first, so a second call throws, and then nulls every field.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public class EditRecordVideoActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have been cleared.
     */
    private EditRecordVideoActivity target;

    public EditRecordVideoActivity_ViewBinding(EditRecordVideoActivity target) {
        // Searching the decor view requires the content view to be set first, as the activity's
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public EditRecordVideoActivity_ViewBinding(EditRecordVideoActivity target, View source) {
        this.target = target;

        // mLlBack and mV1 are plain View fields, so they are found without a type check.
        target.mLlBack = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mCancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'mCancle'", TextView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
        // This id comes from the common library's resources, not the app's own R.
        target.mRlTop = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.rl_top, "field 'mRlTop'", ConstraintLayout.class);
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
        target.mEtWorkDsc = Utils.findRequiredViewAsType(source, R.id.et_work_dsc, "field 'mEtWorkDsc'", ForbidEmojiEditText.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mTvMidi = Utils.findRequiredViewAsType(source, R.id.tv_midi, "field 'mTvMidi'", TextView.class);
        target.mBufferingProgress = Utils.findRequiredViewAsType(source, R.id.buffering_progress, "field 'mBufferingProgress'", ProgressBar.class);
        target.mTvPushProgresss = Utils.findRequiredViewAsType(source, R.id.tv_push_progresss, "field 'mTvPushProgresss'", TextView.class);
        target.mBufferingMsg = Utils.findRequiredViewAsType(source, R.id.buffering_msg, "field 'mBufferingMsg'", TextView.class);
        target.mGroupUploadProgress = Utils.findRequiredViewAsType(source, R.id.group_upload_progress, "field 'mGroupUploadProgress'", Group.class);
    }

    @Override
    public void unbind() {
        EditRecordVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a repeated unbind stops at the check
        // above instead of touching the activity again.
        this.target = null;

        target.mLlBack = null;
        target.mIvBack = null;
        target.mCancle = null;
        target.mToolbarTitle = null;
        target.mIvRight = null;
        target.mTvRight = null;
        target.mV1 = null;
        target.mRlTop = null;
        target.mIvCover = null;
        target.mEtWorkDsc = null;
        target.mTvSubmit = null;
        target.mTvMidi = null;
        target.mBufferingProgress = null;
        target.mTvPushProgresss = null;
        target.mBufferingMsg = null;
        target.mGroupUploadProgress = null;
    }
}
