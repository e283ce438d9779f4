/*
 * Gives typed access to the eight required views of the activity_record_dialog_dianping layout,
 * whose top element is a RelativeLayout. inflate builds the tree and forwards its root to bind.
 * bind looks up each child by id in declaration order and stops at the first one missing, throwing
 * with that view's resource name; otherwise it hands all eight views to the private constructor. A
 * returned binding therefore never holds a null field.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityRecordDialogDianpingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancle;

    @NonNull
    public final ImageView ivClose;

    /**
     * Both ivPlay and ivReocrd are typed CheckBox, so each carries a checked state that callers
     * can read or set through these fields.
     */
    @NonNull
    public final CheckBox ivPlay;

    @NonNull
    public final CheckBox ivReocrd;

    @NonNull
    public final TextView lytip;

    @NonNull
    public final LinearLayout playview;

    @NonNull
    public final TextView recordtime;

    @NonNull
    public final Button submit;

    /**
     * Only bind calls this, and only after checking every argument for null; the constructor
     * itself stores references without validation.
     */
    private ActivityRecordDialogDianpingBinding(@NonNull RelativeLayout rootView,
            @NonNull Button cancle, @NonNull ImageView ivClose, @NonNull CheckBox ivPlay,
            @NonNull CheckBox ivReocrd, @NonNull TextView lytip, @NonNull LinearLayout playview,
            @NonNull TextView recordtime, @NonNull Button submit) {
        this.rootView = rootView;
        this.cancle = cancle;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.ivReocrd = ivReocrd;
        this.lytip = lytip;
        this.playview = playview;
        this.recordtime = recordtime;
        this.submit = submit;
    }

    /**
     * Returns the RelativeLayout at the top of the tree, the view to hand to setContentView or to
     * a dialog.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent with attachToParent false, so the root gets no LayoutParams
     * from a container.
     */
    @NonNull
    public static ActivityRecordDialogDianpingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordDialogDianpingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's root instead of parent; attaching,
        // when requested, is done by the addView that follows, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_record_dialog_dianping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordDialogDianpingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the most recent lookup, so after a break it identifies the first view
        // that findViewById did not find in rootView's subtree; later views are not looked up.
        missingId: {
            id = R.id.cancle;
            Button cancle = rootView.findViewById(id);
            if (cancle == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_play;
            CheckBox ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_reocrd;
            CheckBox ivReocrd = rootView.findViewById(id);
            if (ivReocrd == null) {
                break missingId;
            }

            id = R.id.lytip;
            TextView lytip = rootView.findViewById(id);
            if (lytip == null) {
                break missingId;
            }

            id = R.id.playview;
            LinearLayout playview = rootView.findViewById(id);
            if (playview == null) {
                break missingId;
            }

            id = R.id.recordtime;
            TextView recordtime = rootView.findViewById(id);
            if (recordtime == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout; otherwise
            // ClassCastException is thrown even though all eight children were found.
            return new ActivityRecordDialogDianpingBinding((RelativeLayout) rootView, cancle,
                    ivClose, ivPlay, ivReocrd, lytip, playview, recordtime, submit);
        }
        // Converts the failing numeric id to its full resource name, so the exception message
        // names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
