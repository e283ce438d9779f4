/*
 * Abstract base for lesson views that inflates the layout given by getLayoutId into itself and
 * then calls initView, both from the constructor. Because this runs inside the superclass
 * constructor, subclass field initializers have not yet run when either method is called.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LessonsViewImpl extends ViewGroup implements LessonsView {
    private final LayoutInflater mLayoutInflater;
    private final View mView;

    public LessonsViewImpl(Context context) {
        this(context,null);
    }

    public LessonsViewImpl(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = mLayoutInflater.inflate(getLayoutId(),this);
        initView();
    }

    /**
     * Package-private, so implementations must live in this package.
     */
    abstract void initView();

    abstract int getLayoutId();

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

    }
}
