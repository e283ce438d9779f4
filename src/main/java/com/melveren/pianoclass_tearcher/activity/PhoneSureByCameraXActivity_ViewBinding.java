/*
 * Binds the views of PhoneSureByCameraXActivity. The ImageView with id iv goes into the activity's
 * field, and the iv_back and tv_right views call onBackClicked and onViewClicked through
 * debouncing listeners. unbind undoes this and may run only once per binding.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class PhoneSureByCameraXActivity_ViewBinding implements Unbinder {
    private PhoneSureByCameraXActivity target;

    private View ivBackView;

    private View tvRightView;

    public PhoneSureByCameraXActivity_ViewBinding(PhoneSureByCameraXActivity target) {
        // The decor view is the search root, so the layout must already be set on the window or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneSureByCameraXActivity_ViewBinding(final PhoneSureByCameraXActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view is not an ImageView, this throws, and the message names
        // "field 'iv'".
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        // The view is kept only so that unbind can detach its listener.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneSureByCameraXActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind fails at the null check above.
        this.target = null;

        target.iv = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
