// Stand-in for Android-PickerView's WheelView (contrarywind), which no registry serves: told the index the wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
