/*
 * ILastFileId whose id Gson maps to the JSON field OvifitToolId.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.file.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.file.ILastFileId;
import com.google.gson.annotations.SerializedName;

public class LastFaultToolId implements ILastFileId {

    @SerializedName(value = "OvifitToolId")
    private final int lastId;

    public LastFaultToolId(final int lastId) {
        this.lastId = lastId;
    }


    @Override
    public int getLastId() {
        return this.lastId;
    }
}
