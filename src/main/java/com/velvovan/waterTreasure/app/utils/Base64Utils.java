/*
 * DEFAULT accepts line breaks and padding; malformed input makes decode throw
 * IllegalArgumentException.
 */
package com.velvovan.waterTreasure.app.utils;

import android.util.Base64;

/**
 * Base64 text to bytes.
 */
public class Base64Utils {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
