/*
 * Receives the position of a clicked item as a single int.
 */
package com.melveren.pianoclass_tearcher.callback;

public interface OnItemClickListener {
    void onItemClick(int position);
}
