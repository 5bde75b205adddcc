/*
 * One private preferences file is opened at construction; each getter returns the stored value or
 * the given default, and each save writes a single key.
 */
package com.velvovan.waterTreasure.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A SharedPreferences file opened by name.
 */
public class BaseSharedPreference {
    private final SharedPreferences mPreferences;

    public BaseSharedPreference(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // a save already sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void saveString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void saveInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}
