/*
 * Lazily creates one shared settings object that reads the contact email and the backend address
 * from string resources on first use.
 */
package core.common.base.util;

import com.premium.acme.R;

import core.AppHolder;

/**
 * Settings of the app: the contact email and the backend's address.
 */
public class AppConfig {
    private static AppConfig instance;
    public String contactEmail;
    /**
     * Public and mutable, so assigning it changes the address used by every later request that
     * reads it, as the tests do.
     */
    public String serverUrl;

    private AppConfig() {
        contactEmail = AppHolder.context.getString(R.string.contact_email);
        serverUrl = AppHolder.context.getString(R.string.server_url);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; AppHolder.context must
     * be set before the first call.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }
}
