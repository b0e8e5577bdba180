/*
 * Robolectric test that sets PayTipScrollView's items, icon cache, paint and loop width directly,
 * attaches the view at 800 by 60, runs one onDraw on a canvas that records drawText calls, and
 * then detaches it. It checks that a draw advances the scroll and paints both tips in order, and
 * that detaching recycles the cached icons and empties the cache.
 */
package com.quatetec.starryskylive.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quatetec.starryskylive.ui.act.SSHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class PayTipScrollViewTest {

    private static PayTipScrollView.TipItem item(String key, String text) {
        PayTipScrollView.TipItem item = new PayTipScrollView.TipItem();
        item.key = key;
        item.text = text;
        item.width = 300;
        return item;
    }

    @Test
    public void drawScrollsBothTipsAndDetachRecyclesTheIcons() {
        Activity activity = Robolectric.setupActivity(SSHomeActivity.class);
        PayTipScrollView view = new PayTipScrollView(activity);
        view.items = Arrays.asList(item("a", "first tip"), item("b", "second tip"));
        Bitmap icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        view.bitmapCache = new HashMap<>();
        // Only key a gets an icon, and this bitmap is the one the detach check expects to find
        // recycled.
        view.bitmapCache.put("a", icon);
        view.paint = new Paint();
        // 600 is the sum of the two items' widths, 300 each.
        view.loopWidth = 600;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(800, 60));
        // Await pumps the main looper until layout has given the view its 800-pixel width.
        Await.until(() -> view.viewWidth == 800);

        List<String> drawn = new ArrayList<>();
        // Overriding drawText records each tip's text in call order without depending on pixel
        // output.
        Canvas canvas = new Canvas(Bitmap.createBitmap(800, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        int before = view.scrollOffset;
        view.onDraw(canvas);
        assertTrue(view.scrollStep > 0);
        // One draw lowers the offset by exactly one positive step, for example from 0 to -4 when
        // scrollStep is 4.
        assertEquals(before - view.scrollStep, view.scrollOffset);
        assertEquals(Arrays.asList("first tip", "second tip"), drawn);

        // Removing the view from its parent triggers the detach callback, which must free the
        // icons.
        content.removeView(view);
        assertTrue(icon.isRecycled());
        assertTrue(view.bitmapCache.isEmpty());
    }
}
