// Stand-in for Doodle (cn.hzw.doodle): one drawn item (here a hand-written stroke).
package cn.hzw.doodle.core;

public interface IDoodleItem {
}
