/*
 * Builds FontDrawer drawables for one icon string resource, drawn in the icon font. The Paint is
 * created once in the constructor. getPaint exposes it so callers can set size or color before
 * calling build.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Font;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

import com.prileno.ext.pss.ovation.ui.Utils.Common.Values;

public class FontDrawerBuilder {
    private final Context context;
    private final int icon;
    private final Paint paint;
    private final int pixelFormat;

    public FontDrawerBuilder(Context context, @StringRes int icon, int pixelFormat) {
        this.context = context;
        this.icon = icon;

        paint = new PaintConfig(Typeface.createFromAsset(context.getAssets(), Values.FONT_ICON));
        this.pixelFormat = pixelFormat;
    }

    public Paint getPaint() {
        return paint;
    }

    public Drawable build(){
        // Resolves the string resource on each build; every drawable built here shares the same
        // Paint instance.
        return new FontDrawer(context.getString(icon), paint, pixelFormat);
    }
}
