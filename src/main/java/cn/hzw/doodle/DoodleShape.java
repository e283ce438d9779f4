/*
 * Stroke shape setting; hand-writing is its only value and the default.
 */
package cn.hzw.doodle;

public enum DoodleShape {
    HAND_WRITE
}
