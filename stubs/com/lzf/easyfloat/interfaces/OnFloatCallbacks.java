// Stand-in for EasyFloat, which no registry serves: float window events.
package com.lzf.easyfloat.interfaces;

public interface OnFloatCallbacks {
    void onEvent(Object builder);
}
