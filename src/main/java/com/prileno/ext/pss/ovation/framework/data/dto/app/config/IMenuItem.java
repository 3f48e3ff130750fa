/*
 * Read-only contract for a menu entry: numeric id, section, key and display text.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.app.config;

public interface IMenuItem {

    int getId();

    String getSection();

    String getKey();

    String getText();

}
