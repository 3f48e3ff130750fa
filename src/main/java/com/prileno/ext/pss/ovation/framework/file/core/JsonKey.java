/*
 * Names JSON property keys; each constant holds its exact, case-sensitive key text in Key.
 */
package com.prileno.ext.pss.ovation.framework.file.core;

public enum JsonKey {

    NAME("Name"),
    SECTIONS("Sections"),
    SUBSECTIONS("SubSections"),
    DESCRIPTION("Description"),
    IMAGES("Images");

    public final String Key;

    JsonKey(String key){
        this.Key = key;
    }
}
