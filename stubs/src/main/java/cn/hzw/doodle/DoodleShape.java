// Stand-in for Doodle (cn.hzw.doodle): the shape a stroke takes.
package cn.hzw.doodle;

/**
 * Only HAND_WRITE exists here; the library also has lines, arrows, circles and rectangles.
 */
public enum DoodleShape {
    HAND_WRITE
}
