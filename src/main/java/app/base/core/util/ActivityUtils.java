/*
 * Closes an activity together with the app's activities under it, and ignores a null activity.
 */
package app.base.core.util;

import android.app.Activity;

public class ActivityUtils {

    /** Finishes the given activity and the app's activities below it in its task. */
    public static void finishApp(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
