// Stand-in for Android-PickerView's WheelView (contrarywind), which no registry serves: the items a wheel shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
