/*
 * Drawable that paints one text string centered in its bounds with a supplied Paint. Alpha and
 * color filter changes go straight to that Paint, and opacity reports the pixel format given at
 * construction.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Font;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FontDrawer extends Drawable {
    private final String text;
    private final Paint paint;
    private final int pixelFormat;

    public FontDrawer(String text, Paint paint, int pixelFormat) {
        this.text = text;
        this.paint = paint;
        this.pixelFormat = pixelFormat;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int x = getBounds().width() / 2;
        // The horizontal middle works only because PaintConfig centers text on x. For height 100,
        // ascent -40 and descent 10, y = 50 - (10 + -40)/2 = 65, which puts the glyph's midpoint
        // at 50.
        int y = (int) ((getBounds().height() / 2) - ((paint.descent() + paint.ascent()) / 2));
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void setAlpha(int i) {
        // Drawables built by one FontDrawerBuilder share a Paint, so each of them takes on this
        // alpha too.
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return pixelFormat;
    }
}
