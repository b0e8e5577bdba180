/*
 * Reports whether the app's current configuration is in night mode.
 */
package core.util;

import android.content.res.Configuration;

import core.AppHolder;

public class DeviceUtils {

    public static boolean isDarkTheme() {
        // The mask isolates the night bits of uiMode from the UI type bits.
        int night = AppHolder.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
