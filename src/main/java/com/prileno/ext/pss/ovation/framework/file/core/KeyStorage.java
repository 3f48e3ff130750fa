/*
 * Slots in the LocalStorage in-memory cache, one stored value per constant.
 */
package com.prileno.ext.pss.ovation.framework.file.core;

public enum KeyStorage {
    MODULES_DATA,
    MODULES_TYPES,
    OV_FIT_DATA,
    CONTACT_INFO,
    MENU_ITEMS
}
