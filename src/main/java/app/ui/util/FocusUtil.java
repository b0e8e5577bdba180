/*
 * Sets the views that focus moves to from a given view on the up and down keys.
 */
package app.ui.util;

import android.view.View;

public class FocusUtil {

    /** Keeps focus on view: up and down go to the given ids. */
    public static void bindFocusKeys(View view, Object owner, int upId, int downId) {
        view.setNextFocusUpId(upId);
        view.setNextFocusDownId(downId);
    }
}
