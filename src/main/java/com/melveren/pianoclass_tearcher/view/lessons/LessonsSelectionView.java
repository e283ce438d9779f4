/*
 * A step header row with a number, a title and a right-hand button, inflated from
 * R.layout.layout_lessons_step_selection. Button taps are forwarded to
 * StepSelectionClickListener.rightClick. The getters hand out the three inner views for direct
 * styling.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;

public class LessonsSelectionView extends RelativeLayout implements LessonsView{
    /**
     * Assigned through setStepSelectionClickListener and read on each tap, so while it is null,
     * taps are ignored.
     */
    private StepSelectionClickListener mStepSelectionClickListener;

    public void setStepSelectionClickListener(StepSelectionClickListener stepSelectionClickListener) {
        mStepSelectionClickListener = stepSelectionClickListener;
    }

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private TextView stepSelectionNum;
    private TextView stepSelectionTitle;
    private Button stepRightBtn;

    public TextView getStepSelectionNum() {
        return stepSelectionNum;
    }

    public TextView getStepSelectionTitle() {
        return stepSelectionTitle;
    }

    public Button getStepRightBtn() {
        return stepRightBtn;
    }

    public LessonsSelectionView(Context context) {
        this(context,null);
    }

    public LessonsSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LessonsSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_step_selection, this);
        initView();
    }

    private void initView() {
        stepSelectionNum = (TextView) findViewById(R.id.tv_step_num);
        stepSelectionTitle = (TextView) findViewById(R.id.tv_select_title);
        stepRightBtn = (Button) findViewById(R.id.btn_new);
        stepRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mStepSelectionClickListener!=null){
                    mStepSelectionClickListener.rightClick();
                }
            }
        });
    }

    /**
     * Sets the text only; the title's visibility is left as the layout defines it.
     */
    public void setSelectionTitle(String stepTitle){
        stepSelectionTitle.setText(stepTitle);
    }

    /**
     * Each call makes the number visible before setting the text. Nothing in this class hides it
     * again, so a caller that wants it hidden goes through getStepSelectionNum.
     */
    public void setStepNum(String num){
        stepSelectionNum.setVisibility(VISIBLE);
        stepSelectionNum.setText(num);
    }
    /**
     * Like setStepNum, this forces the button visible and then labels it; e.g.
     * setRightButton("New") shows a button reading New that fires rightClick when tapped.
     */
    public void setRightButton(String buttonTitle){
        stepRightBtn.setVisibility(VISIBLE);
        stepRightBtn.setText(buttonTitle);
    }

    public interface StepSelectionClickListener{
        void rightClick();
    }

}
