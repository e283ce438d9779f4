/*
 * Wraps a single ForbidEmojiEditText for a lesson name, inflated from
 * R.layout.layout_lessons_name. The setters return this so calls can be chained, e.g.
 * setLessonsName("Scales").canEdit(false) fills the field and then disables it.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public class LessonsNameView extends RelativeLayout implements LessonsView{

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private ForbidEmojiEditText mForbidEmojiEditText;
    private boolean canEdit;

    public LessonsNameView(Context context) {
        this(context,null);
    }

    public LessonsNameView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_name, this);
        initView();
    }

    /**
     * Never returns null: an absent Editable yields "", otherwise the field's current text comes
     * back as a plain String.
     */
    public String getLessonsName(){
        Editable text = mForbidEmojiEditText.getText();
        if(text!=null){
            return text.toString();
        }
        return "";
    }

    /**
     * Disabling the field through setEnabled stops the user from typing, while setLessonsName can
     * still change its text.
     */
    public LessonsNameView canEdit(boolean editable){
        canEdit = editable;
        mForbidEmojiEditText.setEnabled(editable);
        return this;
    }

    public LessonsNameView setLessonsName(String name){
        mForbidEmojiEditText.setText(name);
        return this;
    }

    private void initView() {
        mForbidEmojiEditText = (ForbidEmojiEditText) findViewById(R.id.et_class_name);
    }

}
