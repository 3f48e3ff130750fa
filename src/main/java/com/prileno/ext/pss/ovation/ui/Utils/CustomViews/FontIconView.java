/*
 * A text view that always renders in the icon font loaded from assets, so a string set through
 * setIconText shows as a glyph rather than ordinary letters.
 */
package com.prileno.ext.pss.ovation.ui.Utils.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.prileno.ext.pss.ovation.ui.Utils.Common.Values;

public class FontIconView extends AppCompatTextView {
    public FontIconView(Context context) {
        this(context, null);
    }

    public FontIconView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style keeps the standard TextView look when the
        // view is inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        configTypeface(context);
    }

    public void setIconText(@StringRes int id){
        setText(id);
        // Applies the icon typeface again after setting text, loading it from assets anew on each
        // call.
        configTypeface(getContext());
    }

    private void configTypeface(Context context){
        Typeface font = Typeface.createFromAsset(context.getAssets(), Values.FONT_ICON);
        setTypeface(font);
    }
}
