// Stand-in for EasyFloat, which no registry serves: the floating window builder; no overlay window is added here, so none is ever showing.
package com.lzf.easyfloat;

import android.app.Activity;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class EasyFloat {
    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * Always false: show adds no window here.
     */
    public static boolean isShow(String tag) {
        return false;
    }

    public static void dismiss(String tag) {
    }

    public static class Builder {
        /**
         * The invoke callback is never run, as no layout is inflated.
         */
        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            return this;
        }

        public Builder setDragEnable(boolean enable) {
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public Builder setShowPattern(ShowPattern pattern) {
            return this;
        }

        public Builder registerCallback(OnFloatCallbacks callbacks) {
            return this;
        }

        public void show() {
        }
    }
}
