/*
 * Immutable holder implementing IMenuItem. The constructor stores all four values as given, and
 * each getter returns its field unchanged, with no null checks or defaults.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.app.config.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;

public class MenuItem implements IMenuItem {

    private final int id;

    private final String section;

    private final String key;

    private final String text;

    /**
     * Arguments are stored without validation, so null strings pass straight through to the
     * getters.
     */
    public MenuItem(final int id, final String section, final String key, final String text) {
        this.id = id;
        this.section = section;
        this.key = key;
        this.text = text;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getSection() {
        return this.section;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public String getText() {
        return this.text;
    }

}
