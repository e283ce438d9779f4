/*
 * Shows a lesson header with a round avatar, a name and a time, inflated from
 * R.layout.layout_lesssons_head into this ConstraintLayout. The constructor inflates and then
 * binds the three child views, so every setter depends on that having run. The string setters
 * ignore null or empty input and keep whatever is currently shown.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.melveren.feature_offline_group_course.http.GlideHelper;
import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public class LessonsHeadView extends ConstraintLayout implements LessonsView{

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private CircleImageView headPic;
    private TextView className;
    private TextView classTime;

    public View getView() {
        return view;
    }

    public CircleImageView getHeadPic() {
        return headPic;
    }

    public LessonsHeadView(Context context) {
        this(context,null);
    }

    public LessonsHeadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // view refers to this LessonsHeadView itself rather than to the layout's top child.
        view = mLayoutInflater.inflate(R.layout.layout_lesssons_head, this);
        initView();
    }

    private void initView() {
        headPic = (CircleImageView) findViewById(R.id.iv_head);
        className = (TextView) findViewById(R.id.tv_name);
        classTime = (TextView)findViewById(R.id.tv_now_time);
    }

    public void setClassHeadPic(int resId){
        headPic.setImageResource(resId);
    }
    /**
     * Glide shows R.drawable.my_tearch while loading and then puts the bitmap into headPic; the
     * URL goes through GlideHelper.loaderProtectURL first. A null or "" url leaves the current
     * image untouched.
     */
    public void setClassHeadPic(String url){
        if(url!=null&&url.length()!=0){
            Glide.with(getContext()).asBitmap().placeholder(R.drawable.my_tearch).load(GlideHelper.loaderProtectURL(url)).into(headPic);
        }
    }
    public void setClassTime(String time){
        if(time!=null&&time.length()!=0){
            classTime.setText(time);
        }
    }

    public void setClassName(String name){
        if(name!=null&&name.length()!=0){
            className.setText(name);
        }
    }

}
