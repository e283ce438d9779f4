package com.melveren.svg.inter;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.melveren.svg.SVGControlVM;
import com.melveren.svg.SVGInitParam;

/** A score sheet bound to a screen's lifecycle. */
public interface ISVGSheet extends DefaultLifecycleObserver {
    void initSVG(View view, SVGInitParam param, SVGControlVM vm);

    void switchMode(int mode);

    ISVGTools getSVGTool();

    ISVGSings getSVGSings();
}
