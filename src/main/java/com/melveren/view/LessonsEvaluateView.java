package com.melveren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.melveren.feature_course.R;
import com.melveren.feature_course.adapter.bean.ILessonEvaluate;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

/**
 * Lesson evaluation: a title, the flower bar and, below it (hideshow), five score bars. Edits are
 * written into the bound evaluation and reported through the inverse-binding listener.
 */
public class LessonsEvaluateView extends LinearLayout {
    public final TextView tvDaxingtitle;
    public final MyRatingBar huaBar;
    public final LinearLayout hideshow;
    private final MyRatingBar[] scoreBars = new MyRatingBar[5];
    private final Values evaluate = new Values();
    private InverseBindingListener changedListener;

    public LessonsEvaluateView(Context context) {
        this(context, null);
    }

    public LessonsEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvDaxingtitle = new TextView(context);
        tvDaxingtitle.setText(R.string.classface);
        addView(tvDaxingtitle);
        huaBar = new MyRatingBar(context);
        huaBar.setmOnStarChangeListener((number, position) -> {
            evaluate.flowerNum = (int) number;
            notifyChanged();
        });
        addView(huaBar);
        hideshow = new LinearLayout(context);
        hideshow.setOrientation(VERTICAL);
        for (int i = 0; i < scoreBars.length; i++) {
            final int index = i;
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = new TextView(context);
            label.setText(String.valueOf(i + 1));
            row.addView(label);
            MyRatingBar bar = new MyRatingBar(context);
            bar.setmOnStarChangeListener((number, position) -> {
                evaluate.setScore(index, (int) number);
                notifyChanged();
            });
            row.addView(bar);
            scoreBars[i] = bar;
            hideshow.addView(row);
        }
        addView(hideshow);
    }

    /** The values shown now; never null. */
    public ILessonEvaluate getEvaluate() {
        return evaluate;
    }

    public void setEditable(boolean editable) {
        huaBar.setEnabled(editable);
        for (MyRatingBar bar : scoreBars) {
            bar.setEnabled(editable);
        }
    }

    public void setFlowerNum(int flowerNum) {
        evaluate.flowerNum = flowerNum;
        huaBar.setSelectedNumber(flowerNum);
    }

    private void show(ILessonEvaluate source) {
        setFlowerNum(source.getFlowerNum());
        for (int i = 0; i < scoreBars.length; i++) {
            int score = i == 0 ? source.getScore1() : i == 1 ? source.getScore2() : i == 2 ? source.getScore3()
                    : i == 3 ? source.getScore4() : source.getScore5();
            evaluate.setScore(i, score);
            scoreBars[i].setSelectedNumber(score);
        }
    }

    private void notifyChanged() {
        if (changedListener != null) {
            changedListener.onChange();
        }
    }

    @BindingAdapter(value = {"lessonEvaluate", "editable"}, requireAll = false)
    public static void setLessonEvaluate(LessonsEvaluateView view, ILessonEvaluate value, boolean editable) {
        view.setEditable(editable);
        if (value != null && value != view.evaluate) {
            view.show(value);
        }
    }

    @InverseBindingAdapter(attribute = "lessonEvaluate", event = "lessonEvaluateAttrChanged")
    public static ILessonEvaluate getEvaluate(LessonsEvaluateView view) {
        return view.evaluate;
    }

    @BindingAdapter("lessonEvaluateAttrChanged")
    public static void setLessonEvaluateChanged(LessonsEvaluateView view, InverseBindingListener listener) {
        view.changedListener = listener;
    }

    private static class Values implements ILessonEvaluate {
        int flowerNum = 5;
        final int[] scores = {5, 5, 5, 5, 5};

        void setScore(int index, int score) {
            scores[index] = score;
        }

        @Override public int getFlowerNum() { return flowerNum; }
        @Override public void setFlowerNum(int v) { flowerNum = v; }
        @Override public int getScore1() { return scores[0]; }
        @Override public void setScore1(int v) { scores[0] = v; }
        @Override public int getScore2() { return scores[1]; }
        @Override public void setScore2(int v) { scores[1] = v; }
        @Override public int getScore3() { return scores[2]; }
        @Override public void setScore3(int v) { scores[2] = v; }
        @Override public int getScore4() { return scores[3]; }
        @Override public void setScore4(int v) { scores[3] = v; }
        @Override public int getScore5() { return scores[4]; }
        @Override public void setScore5(int v) { scores[4] = v; }
    }
}
