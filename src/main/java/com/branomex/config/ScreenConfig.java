/*
 * Holds one mutable static int that reads 0 until ChtApp.onCreate sets it.
 */
package com.branomex.config;

/**
 * Screen size in pixels, set by ChtApp at start-up.
 */
public final class ScreenConfig {

    public static int screenWidth;
}
