/*
 * Top-level fault-code record read by Gson, holding texts and the raw "faultid" value. The fault
 * IDs become objects only when getFaultId runs, through OVFElementConverter, which accepts either
 * one object or an array.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFFaultCode;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFFaultId;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class OVFFaultCode implements IOVFFaultCode
{
    private final String number;
    private final String name;
    private final String description;
    private final String text;

    /**
     * Kept as a raw JsonElement because the payload may hold one object or a list under this key.
     */
    @SerializedName("faultid")
    private final JsonElement faultId;

    public OVFFaultCode(
            final String number,
            final String name,
            final String description,
            final String text,
            final JsonElement faultId)
    {
        this.number = number;
        this.name = name;
        this.description = description;
        this.text = text;
        this.faultId = faultId;
    }

    @Override
    public String getNumber()
    {
        return this.number;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public String getDescription()
    {
        return this.description;
    }

    @Override
    public String getText()
    {
        return this.text;
    }

    /**
     * Parses again on every call, so each call returns a new array; null when no "faultid" value
     * was read.
     */
    @Override
    public IOVFFaultId[] getFaultId()
    {
        return OVFElementConverter.convertFaultParameter(this.faultId);
    }

    /**
     * Both this and getSummary return null at this level; the OVFFaultId entries hold those
     * values.
     */
    @Override
    public String getActionSteps()
    {
        return null;
    }

    @Override
    public String getSummary()
    {
        return null;
    }
}
