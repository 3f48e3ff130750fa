/*
 * Maps the app's supported language codes to Locale objects, with EN as the fallback. Lookups by
 * code return DEFAULT when nothing matches, and getSystemDefaultTag uses that to choose between
 * the device language and the default code.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Common;

import java.util.Locale;

@SuppressWarnings("unused")
public enum LanguageInfo {
    EN ("en", Locale.US),
    ES ("es", new Locale("es"));

    private final String tag;
    private final Locale locale;

    LanguageInfo(String tag, Locale locale) {
        this.tag = tag;
        this.locale = locale;
    }

    public String getTag(){
        return this.tag;
    }

    public Locale getLocale(){
        return this.locale;
    }

    public static final LanguageInfo DEFAULT = EN;

    public static String getSystemDefaultTag(){
        String languageTag = Locale.getDefault().getLanguage();

        LanguageInfo localeByTag = getLocaleByTag(languageTag);
        // A device language of "es" matches ES and is returned as is. "fr" falls back to EN, so
        // "en" comes back. "en" itself equals DEFAULT but yields the same tag.
        return localeByTag != LanguageInfo.DEFAULT ? languageTag : LanguageInfo.DEFAULT.tag;
    }

    /**
     * Scans every constant in turn; a null or unknown tag returns DEFAULT, never null.
     */
    public static LanguageInfo getLocaleByTag(String tag){
        for(LanguageInfo languageInfo : values()){
            if(languageInfo.tag.equals(tag))
                return languageInfo;
        }

        return LanguageInfo.DEFAULT;
    }
}
