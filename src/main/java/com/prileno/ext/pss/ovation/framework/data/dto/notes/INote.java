/*
 * Contract for a user-editable note: its two dates with display strings, plus setters for title
 * and content; setUpdateDate takes no value.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.notes;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;

import java.util.Date;

public interface INote extends INoteBase, IModuleComponentKey
{
    Date getUpdateDate();
    Date getCreationDate();

    String getCreationDateFormat();
    String getUpdateDateFormat();

    void setUpdateDate();
    void setContent(String content);
    void setTitle(String title);
}
