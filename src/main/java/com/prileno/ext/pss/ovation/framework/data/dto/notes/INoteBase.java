/*
 * Read-only note fields shared by INote: content, title and id.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.notes;

public interface INoteBase
{
    String getContent();
    String getTitle();

    int getId();
}
