/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

/**
 * Message between MainActivity and VideoFragment.
 */
public interface IBtnCallListener {
    void transFragmentMessage();
}
