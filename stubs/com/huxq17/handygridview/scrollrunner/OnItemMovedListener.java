// Stand-in for HandyGridView, which no registry serves: told when a dragged item lands on another position.
package com.huxq17.handygridview.scrollrunner;

public interface OnItemMovedListener {
    void onItemMoved(int from, int to);

    boolean isFixed(int position);
}
