/*
 * Draws a horizontally scrolling strip of tips, each an optional cached icon followed by text. A
 * caller fills the public fields: items with their widths, bitmapCache keyed by item key, paint,
 * loopWidth and offsetY. Each onDraw moves scrollOffset left by scrollStep and calls
 * postInvalidate, so drawing repeats while the view is attached and visible and has items.
 * Detaching recycles and clears the cached bitmaps.
 */
package com.quatetec.starryskylive.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.starry.uicompat.scale.ScaleSizeUtil;

import java.util.List;
import java.util.Map;

public class PayTipScrollView extends View {

    /**
     * Added to the vertical centre to give the text's y position, which drawText uses as the
     * baseline.
     */
    public int offsetY = 0;

    /**
     * Length of one cycle. An item whose end passes this value is pulled back by whole multiples
     * of it, so items wrap around.
     */
    public int loopWidth = 0;

    public int viewWidth;
    public int viewHeight;

    public List<TipItem> items = null;

    public boolean attached = false;
    public int scrollOffset = 0;
    /**
     * Must be non-null whenever items are drawn, because onDraw reads it for every visible item.
     */
    public Map<String, Bitmap> bitmapCache = null;

    public final int iconSize = ScaleSizeUtil.getInstance().scaleWidth(50);
    public final int scrollStep = ScaleSizeUtil.getInstance().scaleWidth(2);

    public Paint paint;

    public PayTipScrollView(Context context) {
        this(context, null);
    }

    public PayTipScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTipScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0x88FFFFFF);
    }

    /**
     * After recycling, the cache is empty, so icons have to be supplied again before the view
     * draws them.
     */
    public final void recycleBitmaps() {
        if (this.bitmapCache != null && !this.bitmapCache.isEmpty()) {
            for (String key : this.bitmapCache.keySet()) {
                Bitmap bitmap = this.bitmapCache.get(key);
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
            this.bitmapCache.clear();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmaps();
        attached = false;
    }

    /**
     * 元素依次排开，offset 为元素起点，sum 为元素终点；
     * 当 sum > 0 && offset < viewWidth 时，则认为该元素在屏幕中
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of these cases returns before scrollOffset changes and before postInvalidate, so
        // scrolling stops until something else invalidates the view.
        if (items == null || items.isEmpty() || !attached || getVisibility() != View.VISIBLE) {
            return;
        }
        int offset = scrollOffset;

        // 图标左边距
        final int iconMarginLeft = ScaleSizeUtil.getInstance().scaleWidth(10);
        // 文字左边距
        final int txtMarginLeft = iconMarginLeft * 2 + iconSize;
        // 文字居中
        final int txtMarginTop = viewHeight / 2;
        int sum = offset;
        int itemSize = items.size();
        for (TipItem item : items) {
            int index = items.indexOf(item);
            // 当前元素从上一个元素的终点开始
            offset = sum;
            sum = offset + item.width;
            // For example, with loopWidth 1000, an item of width 300 starting at 800 would end at
            // 1100. It moves to start -200 and end 100, so only its right end shows at the left
            // edge.
            while (sum > loopWidth) {
                offset -= loopWidth;
                sum = offset + item.width;
            }

            // Only items overlapping 0 to viewWidth are drawn. The icon sits 10 scaled pixels from
            // the item start and is centred vertically; the text starts after the icon plus a
            // margin on each side of it.
            if (sum > 0 && offset < viewWidth) {
                Bitmap bmp = bitmapCache.get(item.key);
                if (bmp != null) {
                    canvas.drawBitmap(bmp, offset + iconMarginLeft, txtMarginTop - bmp.getHeight() / 2, paint);
                }
                canvas.drawText(item.text, offset + txtMarginLeft, offsetY + txtMarginTop, paint);
                if (index == itemSize - 1) {
                    // 已经走到尾部了，后续得确定一个重新绘制首位的动作
                    if (sum > 0) {
                        // 绘制结束后的结果，尾部滚动到一个满屏的情况
                        if (viewWidth > sum && viewWidth - sum <= scrollStep && scrollOffset < 0) {
                            scrollOffset += loopWidth;
                        }
                    }
                }
            }
        }
        // Moves the strip for the next frame, which postInvalidate then requests.
        scrollOffset -= scrollStep;
        postInvalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public static class TipItem {
        public String key;
        public String text;
        public int width;
    }
}
