/*
 * Sets a drawable resource on an ImageView synchronously, then calls an optional callback on the
 * same thread.
 */
package core.common.base.image;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

    /** Puts the drawable resource on the view, then runs done if given. */
    public static void load(Context context, int resId, ImageView imageView, Runnable done) {
        // An unknown id throws Resources.NotFoundException before done runs.
        imageView.setImageDrawable(context.getResources().getDrawable(resId, context.getTheme()));
        if (done != null) {
            done.run();
        }
    }
}
