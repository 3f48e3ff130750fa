package com.prileno.ext.pss.ovation.ui.Utils.Navigator;

/**
 * When you define a new screen, you should include the new navigation keys required for
 * moving to that screen at this location and use them in Extra and Argument fields.
 */
public enum NavigationKey {
    /**
     * Each constant names one extra or argument. The screen that writes a value and the screen
     * that reads it must use the same constant.
     */
    MODULE_NAME,
    MODULE_KEY,
    MODULES_NAMES,
    SECTION_NAME,
    SUB_SECTION_NAME,
    REF_MANUAL,
    PAGES,
    NAME,
    TITLE,
    MODULE_COMPONENT_KEY,
    MODULE_COMPONENT_NAME,
    NOTE_PARCELABLE,
    NOTE_ID,
    EDIT,
    MODULE_TYPE,
    FIELD_DATA,
    HTML_DATA,
    URL,
    IS_FILE,
    LANGUAGE_CHANGED,
    TUTORIAL,
    IS_RESULT,
    EMAIL,
    EMAIL_SUBJECT,
    PHONE,
    LINKED_IN_URL
}
