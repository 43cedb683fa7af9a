/*
 * Key-value store over one SharedPreferences file for flags, strings, numbers and lists of
 * objects (kept as Gson JSON). Getters without a default answer false, "", 0 or an empty list.
 */
package free.translate.all.language.translator.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * The whole app shares the one preferences file named TinyDB through this class; each getter reads
 * it and each put writes one key.
 */
public class TinyDB {
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static TinyDB instance;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private TinyDB(Context context) {
        // Uses the application context, so the store does not keep the caller's activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops two first calls from building two instances; the context is used only on
     * the first call and ignored afterwards.
     */
    public static synchronized TinyDB getInstance(Context context) {
        if (instance == null) {
            instance = new TinyDB(context);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk later, so a get right
        // after this already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * There is no form without a default here; callers must pass one.
     */
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public <T> void putListObject(String key, ArrayList<T> list) {
        // The list is stored as one JSON array string under key, replacing any earlier value of
        // that key.
        putString(key, gson.toJson(list));
    }

    /**
     * type is needed because the element type of the list is not known at run time; Gson converts
     * each array element to it.
     */
    public <T> ArrayList<T> getListObject(String key, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        // The "[]" default makes an absent key give an empty list; a stored value that is not a
        // JSON array makes getAsJsonArray throw.
        String json = getString(key, "[]");
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }
}
