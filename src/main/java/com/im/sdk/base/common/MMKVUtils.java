/*
 * Stores strings, booleans, ints and string sets in one private SharedPreferences file. instance()
 * hands out a single shared object tied to the current Application from BaseSdkManager. Every
 * write goes through apply(), so the value is visible to reads at once while the disk write runs
 * in the background. Getters fall back to fixed defaults: an empty string, false (or true for the
 * ...DefValueTure variant), or 0.
 */
package com.im.sdk.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.im.sdk.base.BaseSdkManager;

import java.util.Set;

/**
 * Key-value store of the sdk (the MMKV wrapper's API), kept in one SharedPreferences file.
 * put*Value and get* read and write the same keys unchanged.
 */
public class MMKVUtils {
    private static final String FILE = "sdk_mmkv";
    /**
     * volatile lets the unlocked first read in instance() see an object that was fully built
     * inside the lock.
     */
    private static volatile MMKVUtils sInstance;
    private final Context mContext;
    private final SharedPreferences mPrefs;

    private MMKVUtils(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** One store per Application (a new Application, as in tests, gets its own). */
    public static MMKVUtils instance() {
        Context app = BaseSdkManager.getApp();
        MMKVUtils current = sInstance;
        // The fast path returns without locking; a missing instance or a different Application
        // both lead to a rebuild.
        if (current == null || current.mContext != app) {
            synchronized (MMKVUtils.class) {
                // The check is repeated under the lock so two threads racing past the first check
                // do not each create an instance.
                if (sInstance == null || sInstance.mContext != app) {
                    sInstance = new MMKVUtils(app);
                }
                current = sInstance;
            }
        }
        return current;
    }

    public void putStringValue(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        // A missing key and a stored empty string both come back as "", so callers cannot tell
        // them apart.
        return mPrefs.getString(key, "");
    }

    public String getString(String key, String def) {
        return mPrefs.getString(key, def);
    }

    public void putBooleanValue(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return mPrefs.getBoolean(key, false);
    }

    /**
     * Used for settings that count as on until the user first stores false.
     */
    public boolean getBooleanValueDefValueTure(String key) {
        return mPrefs.getBoolean(key, true);
    }

    public void putIntValue(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public int getIntValue(String key) {
        return mPrefs.getInt(key, 0);
    }

    public void putStringSet(String key, Set<String> value) {
        mPrefs.edit().putStringSet(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return mPrefs.getStringSet(key, def);
    }

    public void removeValue(String key) {
        mPrefs.edit().remove(key).apply();
    }
}
