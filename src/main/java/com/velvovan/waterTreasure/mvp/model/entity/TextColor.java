/*
 * Pairs an int colour, fixed at construction, with a choice flag that setChoice changes to mark
 * the picked entry.
 */
package com.velvovan.waterTreasure.mvp.model.entity;

/**
 * A text or brush colour to pick.
 */
public class TextColor {
    private int color;
    private boolean choice;

    public TextColor(int color, boolean choice) {
        this.color = color;
        this.choice = choice;
    }

    public int getColor() {
        return color;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
