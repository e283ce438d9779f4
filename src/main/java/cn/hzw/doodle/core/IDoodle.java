package cn.hzw.doodle.core;

/**
 * A drawing board: pen size in picture pixels, and whether strokes may start outside the picture.
 */
public interface IDoodle {
    /** Picture pixels that one dp of the screen covers. */
    float getUnitSize();

    void setSize(float size);

    float getSize();

    void setIsDrawableOutside(boolean isDrawableOutside);
}
