/*
 * Callback contract with two methods, each receiving an int position: one for a selected position,
 * one for a changed position.
 */
package com.branomex.base;

public interface IndexListener {
    public void onPositionSelected(int currentpos);

    public void onPositionChanged(int currentpos);
}
