/*
 * Stores one boolean flag, off by default, in the private "upload_switch" preferences, looking the
 * preferences up again on each call.
 */
package core.live.app.feature;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppHolder;

/**
 * Whether the log upload button is revealed; kept in preferences.
 */
public class UploadSwitch {
    private static final UploadSwitch INSTANCE = new UploadSwitch();

    public static UploadSwitch getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppHolder.context.getSharedPreferences("upload_switch", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        // False when never set.
        return prefs().getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs().edit().putBoolean("enabled", enabled).apply();
    }
}
