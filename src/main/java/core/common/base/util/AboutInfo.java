/*
 * Builds the about QR content from the backend address in AppConfig, the path "/about?version="
 * and the app's version name prefixed with "V".
 */
package core.common.base.util;

import android.content.pm.PackageManager;

import core.AppHolder;

public class AboutInfo {

    /** The app's version name, from its package info. */
    public static String getVersionText() {
        try {
            return "V" + AppHolder.context.getPackageManager().getPackageInfo(AppHolder.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version, so the content then ends in "version=".
            return "";
        }
    }

    /** The about QR's content: the backend's about page for this version. */
    public static StringBuilder buildQrContent() {
        // For a version name of 1.2 this gives serverUrl + "/about?version=V1.2".
        return new StringBuilder(AppConfig.getInstance().serverUrl).append("/about?version=").append(getVersionText());
    }

    public static String getQrContent() {
        return buildQrContent().toString();
    }
}
