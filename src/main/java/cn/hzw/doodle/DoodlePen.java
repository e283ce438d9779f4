/*
 * Tool for touches: brush and eraser draw; text and bitmap select.
 */
package cn.hzw.doodle;

public enum DoodlePen {
    BRUSH, ERASER, TEXT, BITMAP
}
