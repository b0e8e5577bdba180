/*
 * Maps a dialog type code to its dialog; only TYPE_PRIVACY shows one, and any other value does
 * nothing.
 */
package core.live.app.feature.dialog;

import androidx.fragment.app.FragmentManager;

import app.promo.dialog.PrivacyDialog;

public class DialogHelper {
    public static final int TYPE_PRIVACY = 1;

    public static void show(int type, FragmentManager fm) {
        if (type == TYPE_PRIVACY) {
            PrivacyDialog.showPrivacyDialog(type, fm);
        }
    }
}
