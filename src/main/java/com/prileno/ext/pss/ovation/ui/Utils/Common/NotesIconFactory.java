/*
 * Turns a zero-based position into the string resource ID of an icon glyph; the class cannot be
 * instantiated and getIconStringId is its only entry point.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Common;

import androidx.annotation.StringRes;

import com.prileno.ext.pss.ovation.R;

public final class NotesIconFactory {

    private NotesIconFactory() { }

    @StringRes
    public static int getIconStringId(int index){
        // A negative index yields 0, which Android never assigns as a resource ID, so callers must
        // check for it before use.
        if (index < 0)
            return 0;

        switch (index){
            case 0:
                return R.string.icon_note;
            case 1:
                return R.string.icon_one;
            case 2:
                return R.string.icon_two;
            case 3:
                return R.string.icon_tree;
            case 4:
                return R.string.icon_four;
            case 5:
                return R.string.icon_five;
            case 6:
                return R.string.icon_six;
            case 7:
                return R.string.icon_seven;
            case 8:
                return R.string.icon_eight;
            // Any index of 9 or more maps to the last glyph, so 12 gives R.string.icon_nine.
            default:
                return R.string.icon_nine;
        }
    }
}
