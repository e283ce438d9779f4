package com.melveren.pianoclass_tearcher.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;

/**
 * The wheel of the metronome sheet (beat and tempo pickers).
 */
public class SWheelView extends WheelView {

    public SWheelView(Context context) {
        super(context);
    }

    public SWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
