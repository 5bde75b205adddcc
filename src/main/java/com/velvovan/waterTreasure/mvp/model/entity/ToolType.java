/*
 * Fixed set of four tool constants with no fields or methods.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

/**
 * Tools of the image beautify page.
 */
public enum ToolType {
    FILTER, STICKER, TEXT, BRUSH
}
