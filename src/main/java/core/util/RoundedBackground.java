/*
 * A solid-colored drawable with the same corner radius on every corner, the radius given in
 * pixels.
 */
package core.util;

import android.graphics.drawable.GradientDrawable;

public class RoundedBackground extends GradientDrawable {

    public RoundedBackground(int color, int radius) {
        setColor(color);
        setCornerRadius(radius);
    }
}
