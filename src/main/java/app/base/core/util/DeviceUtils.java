/*
 * Tells whether the device runs in television UI mode, as read from the application context's
 * configuration.
 */
package app.base.core.util;

import android.content.res.Configuration;

import core.AppHolder;

public class DeviceUtils {

    public static boolean isTvDevice() {
        // Masking drops the night-mode bits of uiMode and leaves only the device type.
        // AppHolder.context must already be set.
        int type = AppHolder.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return type == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
