/*
 * Lets the user pick the app language. onCreate reads the saved tag and highlights the matching
 * button through selectLanguage, which also applies the locale with LanguageConfig and updates
 * language. A click saves the new tag and calls recreate(), so onCreate runs again and re-reads
 * the saved value. The result intent carries the current tag under LANGUAGE_CHANGED.
 */
package com.prileno.ext.pss.ovation.ui.MainMenu;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.LanguageConfig;
import com.prileno.ext.pss.ovation.ui.Utils.Common.LanguageInfo;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.NavigationKey;

import java.util.HashMap;
import java.util.Map;

public class LanguageActivity extends AppActivity {
    /**
     * Holds the tag that goes into the result; it stays EN until selectLanguage sets it.
     */
    private String language = LanguageInfo.EN.getTag();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        LoadCurrentLanguage();

        // The result is set on each onCreate, including after recreate(), so it holds the tag
        // chosen by the latest selectLanguage.
        setResult(RESULT_OK, new Intent().putExtra(NavigationKey.LANGUAGE_CHANGED.name(), language));
    }

    private void LoadCurrentLanguage() {
        LanguageInfo locale = LanguageInfo.getLocaleByTag(appViewModel.get().getUserLanguage());
        // getLocaleByTag must return a non-null value, because a switch on a null enum throws
        // NullPointerException. Any locale other than EN or ES highlights nothing and leaves
        // language at EN.
        switch (locale) {
            case EN:
                selectLanguage(R.id.language_english_button);
                break;
            case ES:
                selectLanguage(R.id.language_spanish_button);
                break;
            default:
                break;
        }
    }

    /**
     * The View parameter is the clicked button; its id selects the language.
     */
    public void OnLanguageClickListener(View view) {
        selectLanguage(view.getId());
        appViewModel.get().saveLanguage(language);
        recreate();
    }

    public void selectLanguage(int buttonId) {
        LanguageConfig languageConfig = new LanguageConfig(getResources());

        // The anonymous HashMap subclass is built again on each call, and it maps each button id
        // to the radio view that shows the selection.
        Map<Integer, View> languages = new HashMap<Integer, View>() {{
            put(R.id.language_english_button, findViewById(R.id.language_english_radio));
            put(R.id.language_spanish_button, findViewById(R.id.language_spanish_radio));
            put(R.id.language_french_button, findViewById(R.id.language_french_radio));
        }};

        // Clears the tint on every radio view first, so only the selected one stays highlighted.
        for (View language : languages.values()) {
            language.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_circle_stroked));
            language.setBackgroundTintList(null);
        }

        // Unknown buttons fall back to English
        if (!languages.containsKey(buttonId)) {
            buttonId = R.id.language_english_button;
        }

        View selectedLanguage = languages.get(buttonId);

        if (selectedLanguage != null) {
            selectedLanguage.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.light_gray)));
        }

        // Every id except the Spanish button, including the English fallback set above, applies
        // and stores English.
        switch (buttonId) {
            case R.id.language_spanish_button:
                languageConfig.ChangeLanguage(LanguageInfo.ES);
                language = LanguageInfo.ES.getTag();
                break;
            default:
                languageConfig.ChangeLanguage(LanguageInfo.EN);
                language = LanguageInfo.EN.getTag();
                break;
        }
    }
}
