package com.prileno.ext.pss.ovation.framework.data.dto.notes.imp;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.prileno.ext.pss.ovation.framework.data.dto.notes.INote;
import com.prileno.ext.pss.ovation.framework.room.TimestampConverter;

import java.util.Date;

@Entity
public final class Note implements INote
{
    private Date creationDate;
    private Date updateDate;

    /**
     * The four position fields are final and fixed by whichever constructor runs.
     */
    private final int moduleIndex;
    private final int sectionIndex;
    private final int subSectionIndex;
    private final String moduleType;

    private String title;
    private String content;

    /**
     * Room treats 0 as unset and generates the key on insert; on reads it fills the field through
     * setId, since no constructor takes an id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Ignored by Room, which builds rows through the full constructor; this one stamps the
     * creation time now and leaves title, content and update date null.
     */
    @Ignore
    public Note(int moduleIndex, int sectionIndex, int subSectionIndex, final String moduleType)
    {
        this.moduleIndex = moduleIndex;
        this.sectionIndex = sectionIndex;
        this.subSectionIndex = subSectionIndex;
        this.moduleType = moduleType;

        this.creationDate = new Date();
        this.updateDate = null;
    }

    public Note(
            int moduleIndex,
            int sectionIndex,
            int subSectionIndex,
            final String moduleType,
            final String title,
            final String content,
            final Date creationDate,
            final Date updateDate)
    {
        this.moduleIndex = moduleIndex;
        this.sectionIndex = sectionIndex;
        this.subSectionIndex = subSectionIndex;
        this.moduleType = moduleType;

        this.title = title;
        this.content = content;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
    }

    public void setId(final int id)
    {
        this.id = id;
    }

    @Override
    public int getId()
    {
        return this.id;
    }

    @Override
    public int getModuleIndex()
    {
        return this.moduleIndex;
    }

    @Override
    public int getSectionIndex()
    {
        return this.sectionIndex;
    }

    @Override
    public int getSubSectionIndex()
    {
        return this.subSectionIndex;
    }

    @Override
    public String getModuleType()
    {
        return this.moduleType;
    }

    @Override
    public String getTitle()
    {
        return this.title;
    }

    @Override
    public void setTitle(final String title)
    {
        this.title = title;
    }

    @Override
    public String getContent()
    {
        return this.content;
    }

    @Override
    public void setContent(final String content)
    {
        this.content = content;
    }

    public void setCreationDate(final Date creationDate)
    {
        this.creationDate = creationDate;
    }

    @Override
    public Date getCreationDate()
    {
        return this.creationDate;
    }

    @Override
    public Date getUpdateDate()
    {
        return this.updateDate;
    }

    /**
     * Takes no argument and always stamps the current time.
     */
    @Override
    public void setUpdateDate()
    {
        this.updateDate = new Date();
    }

    /**
     * An empty string is returned as is, because substring(0, 1) needs one character; otherwise
     * only the first letter is uppercased, so "abc" becomes "Abc".
     */
    @Override
    public String getCreationDateFormat()
    {
        String formatted = TimestampConverter.AppDateFormatting(this.creationDate);
        if(!formatted.equals("")){
            formatted = formatted.substring(0, 1).toUpperCase() + formatted.substring(1);
        }
        return formatted;
    }

    /**
     * Same capitalising rule applied to the update date, which stays null until setUpdateDate
     * runs.
     */
    @Override
    public String getUpdateDateFormat()
    {
        String formatted = TimestampConverter.AppDateFormatting(this.updateDate);
        if(!formatted.equals("")){
            formatted = formatted.substring(0, 1).toUpperCase() + formatted.substring(1);
        }
        return formatted;
    }
}
