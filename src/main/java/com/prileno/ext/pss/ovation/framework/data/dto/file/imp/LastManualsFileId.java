/*
 * ILastFileId variant whose id Gson maps to the JSON field OvationId. getLastId returns it
 * unchanged.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.file.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.file.ILastFileId;
import com.google.gson.annotations.SerializedName;

public class LastManualsFileId implements ILastFileId{

    /**
     * Only this JSON name differs from LastFaultToolId, so the same getLastId call serves both
     * JSON names.
     */
    @SerializedName(value = "OvationId")
    private final int ovationId;

    public LastManualsFileId(final int ovationId) {
        this.ovationId = ovationId;
    }

    @Override
    public int getLastId() {
        return this.ovationId;
    }
}
