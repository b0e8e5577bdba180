/*
 * Writes string values into a private preferences file whose name the caller chooses.
 */
package core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records downloaded content in the preferences of the given name.
 */
public class ContentStats {
    private final SharedPreferences prefs;

    public ContentStats(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply stores the value asynchronously; an existing value under the key is overwritten.
        prefs.edit().putString(key, value).apply();
    }
}
