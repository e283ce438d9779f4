package cn.hzw.doodle.core;

import android.graphics.Canvas;

/**
 * A text or picture placed on the board that can be selected and moved. Coordinates are picture
 * pixels.
 */
public interface IDoodleSelectableItem {
    void addItemListener(IDoodleItemListener listener);

    void removeItemListener(IDoodleItemListener listener);

    void draw(Canvas canvas);

    boolean contains(float x, float y);

    float getLocationX();

    float getLocationY();

    void setLocation(float x, float y);

    void setSelected(boolean selected);

    boolean isSelected();
}
