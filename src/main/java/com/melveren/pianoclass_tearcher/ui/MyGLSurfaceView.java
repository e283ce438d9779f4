/*
 * GLSurfaceView subclass that only passes its two constructors on, so it can be built in code or
 * inflated from XML.
 */
package com.melveren.pianoclass_tearcher.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class MyGLSurfaceView extends GLSurfaceView {
    public MyGLSurfaceView(Context context) {
        super(context);
    }

    public MyGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
