/*
 * One node in a tree of fault details read by Gson: each node holds its texts and a raw parameter
 * value whose children are again OVFFaultId objects, built on demand by getFaultParameters through
 * OVFElementConverter. The same class thus serves as both fault ID and fault parameter at every
 * depth.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFFaultId;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFFaultParameter;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class OVFFaultId implements IOVFFaultId
{
    private final String number;
    private final String name;
    private final String description;
    private final String text;
    private final String summary;

    /**
     * Read from the JSON key action_steps.
     */
    @SerializedName("action_steps")
    private final String actionSteps;

    /**
     * Gson fills this one field from whichever of faultparameter1 to faultparameter5 is present,
     * so each nesting level lands here whatever its number; when writing, Gson uses
     * faultparameter1.
     */
    @SerializedName(alternate = { "faultparameter2", "faultparameter3", "faultparameter4", "faultparameter5" }, value = "faultparameter1")
    private final JsonElement faultParameter;

    public OVFFaultId(
            final String number,
            final String name,
            final String description,
            final String text,
            final String summary,
            final String actionSteps,
            final JsonElement faultParameter)
    {
        this.number = number;
        this.name = name;
        this.description = description;
        this.text = text;
        this.summary = summary;
        this.actionSteps = actionSteps;
        this.faultParameter = faultParameter;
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

    @Override
    public String getSummary()
    {
        return this.summary;
    }

    @Override
    public String getActionSteps()
    {
        return this.actionSteps;
    }

    /**
     * Returns OVFFaultId objects typed as parameters, a new array on each call, or null when no
     * parameter key was read.
     */
    @Override
    public IOVFFaultParameter[] getFaultParameters()
    {
        return OVFElementConverter.convertFaultParameter(this.faultParameter);
    }
}
