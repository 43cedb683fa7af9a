/*
 * Wraps the app's default SharedPreferences with int and boolean getters and setters. getInstance
 * keeps the first instance it makes, along with the Context from that first call. Setters throw
 * NullPointerException for a null key and write asynchronously through apply(). Getters fall back
 * to 0 or false when a key is missing.
 */
package free.translate.all.language.translator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPrefs {
    private SharedPreferences prefs;
    private String pendingKey = "";
    private static AppPrefs instance;

    public AppPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static AppPrefs getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        instance = new AppPrefs(context);
        return instance;
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int primitive) {
        checkNotNull(key);
        prefs.edit().putInt(key, primitive).apply();
    }

    public void putBoolean(String key, boolean boolValue) {
        checkNotNull(key);
        prefs.edit().putBoolean(key, boolValue).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void checkNotNull(String val) {
        if (val == null) {
            throw new NullPointerException();
        }
    }
}
