/*
 * Binds four views of the video-playing activity's layout into its fields by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view. unbind works
 * once: it drops the target first and throws if the target is already gone.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class ChengGuoPlayVideoActivity_ViewBinding implements Unbinder {
    private ChengGuoPlayVideoActivity target;

    public ChengGuoPlayVideoActivity_ViewBinding(ChengGuoPlayVideoActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChengGuoPlayVideoActivity_ViewBinding(ChengGuoPlayVideoActivity target, View source) {
        this.target = target;

        target.mAppVideoFinish = Utils.findRequiredViewAsType(source, R.id.app_video_finish, "field 'mAppVideoFinish'", ImageView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        target.mIvPlayClose = Utils.findRequiredViewAsType(source, R.id.iv_play_close, "field 'mIvPlayClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChengGuoPlayVideoActivity target = this.target;
        // A second unbind reaches this check, because the target reference was cleared by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppVideoFinish = null;
        target.mTvContent = null;
        target.mIvShare = null;
        target.mIvPlayClose = null;
    }
}
