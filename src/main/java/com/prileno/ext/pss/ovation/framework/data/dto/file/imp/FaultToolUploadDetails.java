/*
 * Wrapper whose single field Gson reads and writes under the JSON name OvifitToolUploadDetails.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.file.imp;

import com.google.gson.annotations.SerializedName;

public class FaultToolUploadDetails {

    /**
     * The JSON name is fixed here, so renaming the Java field leaves the JSON unchanged, while
     * editing this value changes it.
     */
    @SerializedName(value = "OvifitToolUploadDetails")
    public final FaultToolFiles faultToolFiles;

    public FaultToolUploadDetails(final FaultToolFiles faultToolFiles) {
        this.faultToolFiles = faultToolFiles;
    }
}
