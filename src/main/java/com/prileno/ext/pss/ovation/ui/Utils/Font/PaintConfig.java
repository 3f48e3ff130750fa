/*
 * Paint preset for icon glyphs: filled, not bold, not anti-aliased, centered on the x it is drawn
 * at, in the given typeface.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class PaintConfig extends Paint {

    public PaintConfig(Typeface typeface) {
        setAntiAlias(false);
        setFakeBoldText(false);
        setStyle(Style.FILL);
        setTextAlign(Align.CENTER);
        setTypeface(typeface);
    }
}
