/*
 * Formats a count of seconds as minutes and seconds.
 */
package core.util;

import java.util.Locale;

public class TimeFormat {

    /** Seconds as mm:ss. */
    public static String format(int seconds) {
        // For example, 125 gives "02:05"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
