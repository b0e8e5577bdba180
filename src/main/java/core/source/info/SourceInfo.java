/*
 * Shared accessor for the distribution channel name, reading the source_name string resource on
 * each call.
 */
package core.source.info;

import com.premium.acme.R;

import core.AppHolder;

public class SourceInfo {
    private static final SourceInfo INSTANCE = new SourceInfo();

    public static SourceInfo getInstance() {
        return INSTANCE;
    }

    /** The source (distribution channel) name from the settings. */
    public String getSource() {
        return AppHolder.context.getString(R.string.source_name);
    }
}
