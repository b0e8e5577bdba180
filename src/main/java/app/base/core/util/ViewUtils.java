/*
 * Helper that copies a view's focus changes onto its selected flag.
 */
package app.base.core.util;

import android.view.View;

public class ViewUtils {

    /** Shows the focus state as the selected state, which the view's background draws. */
    public static void setFocusState(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
    }
}
