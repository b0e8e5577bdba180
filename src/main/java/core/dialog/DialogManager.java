/*
 * Shows dialog fragments, either unconditionally or only when no fragment with the same tag exists
 * yet.
 */
package core.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogManager {

    public static void show(DialogFragment fragment, FragmentManager fm, String tag) {
        fragment.show(fm, tag);
    }

    /** Shows the dialog unless one with the same tag is already there. */
    public static void showWithTag(DialogFragment fragment, FragmentManager fm, String tag) {
        // show commits asynchronously, so pending transactions run first; otherwise a dialog shown
        // just before would not be found by tag, and two quick calls would add two dialogs.
        fm.executePendingTransactions();
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        show(fragment, fm, tag);
    }
}
