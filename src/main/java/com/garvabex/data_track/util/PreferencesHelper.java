/*
 * Lazy singleton over one private SharedPreferences file of the tracking module. setParam picks
 * the put method from the runtime class of the value and saves with apply; getParam picks the get
 * method from the runtime class of the default. A key must therefore be read with a default of the
 * same kind it was written with.
 */
package com.garvabex.data_track.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the tracking module. The kind of value is taken from the default
 * (getParam) or from the value (setParam): String, Integer, Boolean, Float or Long.
 */
public final class PreferencesHelper {

    private static final String FILE_NAME = "ht_data_track";

    private static volatile PreferencesHelper sInstance;

    private PreferencesHelper() {
    }

    /**
     * Double-checked creation. The instance holds no state, and every call opens the preferences
     * again through the context it is given.
     */
    public static PreferencesHelper getInstance() {
        if (sInstance == null) {
            synchronized (PreferencesHelper.class) {
                if (sInstance == null) {
                    sInstance = new PreferencesHelper();
                }
            }
        }
        return sInstance;
    }

    public void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            // A null value removes the key.
            editor.remove(key);
        } else {
            // Any other type is stored as its toString text, so a Double 3.5 becomes the String
            // "3.5" and has to be read back with a String default.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes the file in the background, so a getParam that
        // follows already sees the value.
        editor.apply();
    }

    public Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // For a null or other-typed default, this returns whatever is stored under the key, of any
        // type, or the default when the key is absent.
        return sp.getAll().containsKey(key) ? sp.getAll().get(key) : defaultValue;
    }

    private SharedPreferences prefs(Context context) {
        // The application context keeps the singleton from holding an Activity, and MODE_PRIVATE
        // limits the file to this app.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
