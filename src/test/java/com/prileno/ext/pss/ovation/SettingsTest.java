/*
 * Robolectric test of the language screen opened from the scanner home's drawer. Picking Spanish
 * must store es as LANGUAGE in AppSettings and recreate the language screen; once that screen
 * finishes, the recreated home must show Spanish texts. The selected radio is told apart by its
 * background tint list, which is light gray when chosen.
 */
package com.prileno.ext.pss.ovation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.LanguageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Host.Backend backend = new Host.Backend();

    /**
     * Returns the radio's background tint list, which is null when none was set; the test reads a
     * null tint as not selected.
     */
    private static ColorStateList tint(Activity activity, int radioId) {
        return activity.findViewById(radioId).getBackgroundTintList();
    }

    @Test
    public void spanishIsSavedAndTheScreenAndTheHomeComeBackInSpanish() {
        ScannerActivity home = Host.home();
        Activity language = Host.open(home, R.id.navItemLanguage);
        assertTrue(language instanceof LanguageActivity);
        assertEquals(ContextCompat.getColor(language, R.color.light_gray), tint(language, R.id.language_english_radio).getDefaultColor());

        language.findViewById(R.id.language_spanish_button).performClick();
        Host.settle();

        assertEquals("es", RuntimeEnvironment.getApplication().getSharedPreferences("AppSettings", Context.MODE_PRIVATE).getString("LANGUAGE", ""));
        // The old instance is destroyed, so the Spanish screen is fetched anew as the resumed
        // LanguageActivity. In it, Spanish is tinted and English has no tint.
        assertTrue(language.isDestroyed());
        Activity spanish = Host.resumed(LanguageActivity.class);
        assertEquals(ContextCompat.getColor(spanish, R.color.light_gray), tint(spanish, R.id.language_spanish_radio).getDefaultColor());
        assertNull(tint(spanish, R.id.language_english_radio));

        // Finishing the Spanish screen returns to a home that was also destroyed and recreated,
        // whose drawer and scan button now read Perfil and Escanear.
        spanish.finish();
        Host.finishInto(spanish, home);
        assertTrue(home.isDestroyed());
        Activity spanishHome = Host.resumed(ScannerActivity.class);
        assertEquals("Perfil", ((TextView) spanishHome.findViewById(R.id.navItemProfile)).getText().toString());
        assertEquals("Escanear", ((TextView) spanishHome.findViewById(R.id.bScan)).getText().toString());
    }
}
