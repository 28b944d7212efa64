package com.weldatra.advodroid.imageloading;

/**
 * Which corners of an image are rounded.
 */
public enum ImageCategory {
    /** All four corners. */
    ALL,
    /** The top-left and bottom-left corners. */
    LEFT
}
