/*
 * A plain FrameLayout whose three constructors chain to the full one, so it can be built from code
 * or inflated from XML with or without a style.
 */
package com.quatetec.starryskylive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class CarveLineLFrameLayout extends FrameLayout {

    public CarveLineLFrameLayout(Context context) {
        this(context, null);
    }

    public CarveLineLFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarveLineLFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
