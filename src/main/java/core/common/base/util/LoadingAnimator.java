/*
 * Puts a translucent white placeholder on an image view, and later removes it only if the view
 * still shows a placeholder, so an image set in between is kept.
 */
package core.common.base.util;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a loading state on an image view until its image arrives or stop is called.
 */
public class LoadingAnimator {
    private static final LoadingAnimator INSTANCE = new LoadingAnimator();

    public static LoadingAnimator getInstance() {
        return INSTANCE;
    }

    public void start(View view, String tag) {
        // Views that are not ImageViews are ignored.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(new ColorDrawable(0x66FFFFFF));
        }
    }

    public void stop(View view) {
        // Only a ColorDrawable is cleared, so a bitmap that replaced the placeholder survives
        // stop.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof ColorDrawable) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
