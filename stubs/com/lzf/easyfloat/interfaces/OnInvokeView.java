// Stand-in for EasyFloat, which no registry serves: hands the float window's inflated view to the app.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
