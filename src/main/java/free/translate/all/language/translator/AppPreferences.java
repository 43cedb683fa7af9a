/*
 * Wraps the app's default shared preferences in one lazily created shared instance, so boolean
 * flags are written and read through the same store.
 */
package free.translate.all.language.translator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {
    static public AppPreferences instance;
    public SharedPreferences preferences;
    Context context;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Only the first call's context is used; later calls return that same instance and ignore the
     * argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null)
            instance = new AppPreferences(context);

        return instance;
    }

    public void putBoolean(String key, boolean value)
    {
        // commit() writes synchronously, so the flag is stored before this method returns.
        preferences.edit().putBoolean(key, value).commit();
    }
    public boolean getBoolean(String key)
    {
        // A key that was never written reads as false.
        return preferences.getBoolean(key,false);
    }

}
