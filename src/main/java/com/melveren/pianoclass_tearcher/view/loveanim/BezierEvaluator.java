/*
 * Animation evaluator that moves a point along a cubic Bezier curve from the start value to the
 * end value, using the two control points fixed at construction.
 */
package com.melveren.pianoclass_tearcher.view.loveanim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF>{
    private final PointF pointF2;
    private final PointF pointF1;

    public BezierEvaluator(PointF pointF1,PointF pointF2){
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }
    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {

        PointF pointF = new PointF();
        // The Bernstein weights are (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3. At t=0.5 they are 1/8,
        // 3/8, 3/8 and 1/8, while t=0 or t=1 returns exactly the start or the end.
        pointF.x = startValue.x*(1-fraction)*(1-fraction)*(1-fraction)+3*pointF1.x*fraction*(1-fraction)*(1-fraction)+3*pointF2.x*fraction*fraction* (1-fraction)+endValue.x*fraction*fraction*fraction;
        pointF.y =
                startValue.y*(1-fraction)*(1-fraction)*(1-fraction)+3*pointF1.y*fraction*(1-fraction)*(1-fraction)+3*pointF2.y*fraction*fraction* (1-fraction)+endValue.y*fraction*fraction*fraction;
        return pointF;
    }
}
