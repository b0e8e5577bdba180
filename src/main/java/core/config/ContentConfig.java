/*
 * Reads and writes the cached user agreement and privacy policy texts in the private
 * "content_config" preferences, and supplies the bundled default texts from string resources. It
 * also reports the brand number for this app's own package. getInstance builds a new object on
 * every call, but all of them share one preferences file, so a text saved through one instance is
 * read by any other.
 */
package core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.premium.acme.R;

import core.AppHolder;

/**
 * The app's brand and its user agreement and privacy policy texts: the cached copies and the
 * defaults shipped with the app.
 */
public class ContentConfig {
    private final Context context;
    private final SharedPreferences prefs;

    private ContentConfig(Context context) {
        // Holds the application context, so no activity is kept alive.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("content_config", Context.MODE_PRIVATE);
    }

    public static ContentConfig getInstance(Context context) {
        return new ContentConfig(context);
    }

    /** The brand that the settings give for this app's own package; 0 for any other. */
    public static int getBrand(String packageName) {
        // Any package name other than this app's own gives 0.
        if (!AppHolder.context.getPackageName().equals(packageName)) {
            return 0;
        }
        return AppHolder.context.getResources().getInteger(R.integer.brand);
    }

    public String getUserAgreement() {
        // Null until a text has been saved.
        return prefs.getString("user_agreement", null);
    }

    public String getPrivacyPolicy() {
        return prefs.getString("privacy_policy", null);
    }

    public void saveUserAgreement(String text) {
        // apply writes to disk asynchronously, but the new value is visible to later reads at
        // once.
        prefs.edit().putString("user_agreement", text).apply();
    }

    public void savePrivacyPolicy(String text) {
        prefs.edit().putString("privacy_policy", text).apply();
    }

    public String getDefaultUserAgreement(String packageName) {
        // Returns the same resource text whatever packageName is.
        return context.getString(R.string.default_user_agreement);
    }

    public String getDefaultPrivacyPolicy(String packageName) {
        return context.getString(R.string.default_privacy_policy);
    }
}
