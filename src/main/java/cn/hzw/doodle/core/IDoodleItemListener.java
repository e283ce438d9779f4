/*
 * Notified by items of property changes; setLocation sends PROPERTY_LOCATION.
 */
package cn.hzw.doodle.core;

public interface IDoodleItemListener {
    int PROPERTY_LOCATION = 1;

    void onPropertyChanged(int property);
}
