/*
 * Custom view that draws a circular progress ring with a value label in its center. initCofig
 * reads colors, sweep, widths, content mode and the starting value from layout attributes, and it
 * runs before initView builds the paints and the arc box. setCurrentValues turns a value into an
 * angle and starts a ValueAnimator that updates currentAngle and curValues. onDraw reads both
 * fields and calls invalidate on every frame, so the animation and playType changes from
 * setCurrentOver appear with no other redraw call. With isNeedContent the ring has a white disc
 * and a label for preview, pause, a start prompt or seconds; without it the ring has a faint full
 * track and a percentage label.
 */
package com.melveren.pianoclass_tearcher.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class ColorArcProgressBar extends View {

    /**
     * initView replaces this with 99 dp; the value sets both the measured size and the arc box.
     */
    private int diameter = 500;                                                                     //弧形的直径（内径）
    private final float   startAngle = 270;                                                         //起始角度
    private float   sweepAngle     = 270;                                                           //弧形的角度
    private float   currentAngle   = 0;                                                             //当前进度的角度
    private int   mWidth, mHeight;
    private int[] colors         = {Color.GREEN, Color.YELLOW, Color.RED,Color.RED};//默认的颜色组
    private float maxValues      = 60;                                                               //最大值
    private float curValues      = 0; //当前值
    private float bgArcWidth     = dipToPx(2);                                                      //背景弧默认宽度
    private float progressWidth  = dipToPx(2);                                                      //进度弧的默认宽度
    private float textSize       = dipToPx(13);                                                     //text的文字大小
    private float hintSize       = dipToPx(15);                                                     //hint的文字大小
    private final float curSpeedSize = dipToPx(13);
    /**
     * Duration in milliseconds of every progress animation.
     */
    private final int   aniSpeed     = 1000;
    /**
     * longdegree and DEGREE_PROGRESS_DISTANCE are both 0 dp, so every size formula below reduces
     * to progressWidth + diameter.
     */
    private final float longdegree    = dipToPx(0);
    private final int   DEGREE_PROGRESS_DISTANCE = dipToPx(0);                                         //刻度与进度条的间隙
    private final String hintColor    = "#676767";
    private final String bgArcColor   = "#124621";
    /**
     * Degrees of arc per unit of value, equal to sweepAngle / maxValues; for example 270 / 100 =
     * 2.7, so a value of 50 ends at 135 degrees.
     */
    private float   degreesPerValue;
    private Paint   allArcPaint;
    private Paint   progressPaint;
    private Paint   vTextPaint;
    private Paint   vCirePaint;
    private Paint   vCireoutPaint;

    private float centerX, centerY;                                                                 //圆心点坐标
    private RectF bgRect;                                                                           //绘制弧的范围
    private Matrix          rotateMatrix;
    private SweepGradient   sweepGradient;                                                          //梯度渲染
    private float           lastAngle;                                                              //上一次保存的角度
    private ValueAnimator   progressAnimator;                                                       //进度动画
    private int playType=0;//0正常模式 1预览 2暂停
    private PaintFlagsDrawFilter mDrawFilter;

    /**
     * Chooses between the two drawing layouts; it comes from attributes and stays false in the
     * one-argument constructor.
     */
    private boolean isNeedContent;

    /**
     * Code-only constructor: no attributes are read, so maxValues stays 60 and degreesPerValue is
     * 270 / 60 = 4.5 degrees per unit.
     */
    public ColorArcProgressBar(Context context) {
        super(context, null);
        setMaxValues(maxValues);
        initView();
    }

    public ColorArcProgressBar( Context context, AttributeSet attrs) {
        super(context, attrs,0);
        // Attributes must be read before initView, because the text color depends on isNeedContent
        // and the arc box depends on progressWidth.
        initCofig(context, attrs);
        initView();
    }

    public ColorArcProgressBar( Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCofig(context, attrs);
        initView();
    }

    private void initCofig(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);
        int beginColor = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color1,Color.GREEN);
        int centerColor = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color2,beginColor);//默认与beginColor一致
        int endColor = typedArray.getColor(R.styleable.ColorArcProgressBar_front_color3,beginColor);//默认与beginColor一致
        colors = new int[]{beginColor, centerColor, endColor, endColor};
        sweepAngle = typedArray.getInteger(R.styleable.ColorArcProgressBar_total_engle,270);
        bgArcWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_back_width, dipToPx(2));
        progressWidth = typedArray.getDimension(R.styleable.ColorArcProgressBar_front_width, dipToPx(2));
        isNeedContent = typedArray.getBoolean(R.styleable.ColorArcProgressBar_is_need_content,false);
        curValues = typedArray.getFloat(R.styleable.ColorArcProgressBar_current_value,0);
        // The maximum is fixed at 100 whatever the layout says; setMaxValues must run before
        // setCurrentValues so the target angle uses the new ratio.
        maxValues = 100;
        setMaxValues(maxValues);
        // Animates from angle 0 to the attribute value; a value above 100 is ignored and the bar
        // stays empty.
        setCurrentValues(curValues);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and reports a square of progressWidth + diameter; a 2
        // dp stroke and a 99 dp diameter give 101 dp.
        setMeasuredDimension((int)(longdegree*2+progressWidth+diameter+2*DEGREE_PROGRESS_DISTANCE),(int)(longdegree*2+progressWidth+diameter+2*DEGREE_PROGRESS_DISTANCE));
    }

    private void initView() {

        diameter = dipToPx(99);
        bgRect = new RectF();
        // The box is inset by half the stroke width so the stroke, which is centered on the arc
        // path, stays inside the measured square.
        bgRect.top = longdegree + progressWidth / 2 + DEGREE_PROGRESS_DISTANCE;
        bgRect.left = longdegree + progressWidth / 2 + DEGREE_PROGRESS_DISTANCE;
        bgRect.right = longdegree + progressWidth / 2 + diameter + DEGREE_PROGRESS_DISTANCE;
        bgRect.bottom = longdegree + progressWidth / 2 + diameter + DEGREE_PROGRESS_DISTANCE;
        // The center is half of the side length that onMeasure computes.
        centerX = (longdegree*2+progressWidth+diameter+2*DEGREE_PROGRESS_DISTANCE)/2;
        centerY = (longdegree*2+progressWidth+diameter+2*DEGREE_PROGRESS_DISTANCE)/2;

        //all arc
        allArcPaint = new Paint();
        allArcPaint.setAntiAlias(true);
        allArcPaint.setStyle(Paint.Style.STROKE);
        allArcPaint.setStrokeWidth(bgArcWidth);
        allArcPaint.setColor(Color.parseColor(bgArcColor));
        allArcPaint.setStrokeCap(Paint.Cap.ROUND);

        //progress arc
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(getResources().getColor(R.color.orange));

        //text
        vTextPaint = new Paint();
        vTextPaint.setTextSize(textSize);
        vTextPaint.setColor(Color.WHITE);
        vTextPaint.setTextAlign(Paint.Align.CENTER);
        // Without content the label sits on a white disc, so it is drawn in orange instead of
        // white.
        if (!isNeedContent){
            vTextPaint.setColor(Color.parseColor("#F7931E"));
        }
        vCirePaint = new Paint();
        vCirePaint.setColor(getResources().getColor(R.color.orange));
        vCireoutPaint = new Paint();
        vCireoutPaint.setColor(Color.WHITE);

        // Adds anti-aliasing and bitmap filtering to all drawing done on the canvas in onDraw.
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
        //init gradient
        sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        rotateMatrix = new Matrix();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mDrawFilter);
        if (isNeedContent){
            canvas.drawCircle(centerX,centerY,diameter/2,vCireoutPaint);
        }else {
            // vCireoutPaint now refers to progressPaint, so these color calls tint progressPaint:
            // the full 360 degree track is drawn in translucent orange, and then the color is set
            // back to solid orange for the progress arc.
            vCireoutPaint = progressPaint;
            vCireoutPaint.setColor(Color.parseColor("#55F7931E"));
            canvas.drawArc(bgRect, 360, 360, false, progressPaint);
            vCireoutPaint.setColor(Color.parseColor("#F7931E"));
        }
        // startAngle, 270 degrees, is twelve o'clock, so progress grows clockwise from the top.
        canvas.drawArc(bgRect, startAngle, currentAngle, false, progressPaint);

        if (isNeedContent){
            if (playType==1){
                canvas.drawCircle(centerX,centerY,dipToPx(33),vCirePaint);
                // drawText takes a baseline, so adding a third of the text size lowers the text
                // enough to look vertically centered.
                canvas.drawText(getResources().getString(R.string.preview), centerX, centerY + textSize / 3, vTextPaint);
            }else if (playType==2){
                canvas.drawCircle(centerX,centerY,dipToPx(33),vCirePaint);
                canvas.drawText(getResources().getString(R.string.pause), centerX, centerY + textSize / 3, vTextPaint);
            }else if (curValues==0){
                canvas.drawCircle(centerX,centerY,dipToPx(37),vCirePaint);
                // For English the prompt is wrapped by a StaticLayout 300 px wide, so it can break
                // over several lines.
                if (GlobalUtils.isEnglish){
                    TextPaint textPaint = new TextPaint();
                    textPaint.setAntiAlias(true);
                    textPaint.setTextSize(textSize);
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    StaticLayout staticLayout = new StaticLayout(getResources().getString(R.string.begin_transcribe),textPaint,300, Layout.Alignment.ALIGN_NORMAL,1,0,true);
                    // save and restore keep the translation from shifting later drawing.
                    canvas.save();
                    canvas.translate(centerX-mWidth/2,centerY-35);
                    staticLayout.draw(canvas);
                    canvas.restore(); //还原画布
                }else {
                    canvas.drawText(getResources().getString(R.string.begin_transcribe), centerX, centerY + textSize / 3, vTextPaint);

                }

            }else {
                canvas.drawCircle(centerX,centerY,dipToPx(33),vCirePaint);
                // Whole seconds, truncated: 12.9 shows as 12s.
                canvas.drawText((int)curValues + "s", centerX, centerY + textSize / 3, vTextPaint);
            }
        }else {
            // In this layout the disc is reset to white on each frame.
            vCirePaint.setColor(Color.WHITE);
            canvas.drawCircle(centerX,centerY,dipToPx(33),vCirePaint);
            canvas.drawText((int) curValues + "%", centerX, centerY + textSize / 3, vTextPaint);
        }
        // Schedules the next frame, which keeps the animated currentAngle on screen.
        invalidate();
    }

    /**
     * 设置最大值
     */
    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        // sweepAngle must already be final, because the ratio is not recomputed later; a maxValues
        // of 0 gives an infinite ratio.
        degreesPerValue = sweepAngle / maxValues;
    }

    /**
     * 设置当前值
     */
    public void setCurrentValues(float currentValues) {
        // Values above the maximum are dropped and the bar keeps its current state, while negative
        // values are clamped to 0.
        if (currentValues > maxValues) {
            return;
        }
        if (currentValues < 0) {
            currentValues = 0;
        }
        this.curValues = currentValues;
        // Animates from the current angle to the new one; going from 30 to 50 at 2.7 degrees per
        // unit moves from 81 to 135 degrees over 1 second.
        lastAngle = currentAngle;
        setAnimation(lastAngle, currentValues * degreesPerValue, aniSpeed);
    }

    public int getCurrentValue(){
        // Truncates the value; during an animation it returns the interpolated value, not the last
        // value set.
        return (int) this.curValues;
    }


    public void setCurrentOver(int playType){
         // Only 1 and 2 change the content layout; other values fall through to the value-based
         // drawing.
         this.playType = playType;
    }

    /**
     * 设置背景弧的宽度
     */
    public void setBgArcWidth(int bgArcWidth) {
        this.bgArcWidth = bgArcWidth;
    }

    /**
     * 设置进度弧的宽度
     */
    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * 设置text文字的大小
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 设置hint文字大小
     */
    public void setHintSize(int hintSize) {
        this.hintSize = hintSize;
    }

    /**
     * 设置内直径大小
     */
    public void setDiameter(int diameter) {
        // Takes dp and converts it to pixels.
        this.diameter = dipToPx(diameter);
    }

    /**
     * 设置进度的动画
     */
    private void setAnimation(float last, float current, int duration) {

        // Each call creates and starts a new animator from last to current.
        progressAnimator = ValueAnimator.ofFloat(last, current);
        progressAnimator.setDuration(duration);
        progressAnimator.setTarget(currentAngle);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                // Inverse of the mapping in setCurrentValues, so the label counts along with the
                // arc: 135 degrees / 2.7 = 50.
                curValues = currentAngle / degreesPerValue;
            }
        });
        progressAnimator.start();

    }

    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 1.5, 13 dp is 19.5 + 0.5, which gives 20 px, and
        // -3 dp is -4.5 - 0.5, which gives -5 px.
        return (int) (dip * density + 0.5f * (dip >= 0 ? 1 : -1));
    }
}
