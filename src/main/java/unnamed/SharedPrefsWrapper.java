/*
 * Wraps one private preferences file with int, long and string writes that either commit at once
 * or queue on a kept editor, as chosen by useDirect; reads go straight to the preferences. The
 * put, putValue and getValue overloads delegate to the typed methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. With useDirect (the default) every put is committed at once;
 * otherwise puts are chained onto editor, which the holder commits.
 */
public final class SharedPrefsWrapper {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean useDirect = true;

    public SharedPrefsWrapper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Kept for the queued mode; the direct mode does not use it.
        editor = prefs.edit();
    }

    public boolean put(String key, int value) {
        return putInt(key, value);
    }

    public boolean put(String key, long value) {
        if (useDirect) {
            // Uses a fresh editor per call and commits it synchronously, returning commit's own
            // success flag.
            return prefs.edit().putLong(key, value).commit();
        }
        // In queued mode this returns true even though nothing is written until the holder commits
        // editor.
        editor = editor.putLong(key, value);
        return true;
    }

    public boolean put(String key, String value) {
        return putString(key, value);
    }

    public boolean putInt(String key, int value) {
        if (useDirect) {
            return prefs.edit().putInt(key, value).commit();
        }
        editor = editor.putInt(key, value);
        return true;
    }

    public boolean putString(String key, String value) {
        if (useDirect) {
            return prefs.edit().putString(key, value).commit();
        }
        editor = editor.putString(key, value);
        return true;
    }

    public boolean putValue(String key, String value) {
        return putString(key, value);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * 0 when the key is missing.
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public String getValue(String key, String defValue) {
        return getString(key, defValue);
    }
}
