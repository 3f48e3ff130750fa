/*
 * Declares the file endpoints. The metadata calls return the BodyResponse envelope, while the two
 * download calls return the raw ResponseBody, unwrapped, so callers read the bytes themselves.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.services;

import com.prileno.ext.pss.ovation.framework.data.dto.file.imp.FaultToolUploadDetails;
import com.prileno.ext.pss.ovation.framework.data.dto.file.imp.LastFaultToolId;
import com.prileno.ext.pss.ovation.framework.data.dto.file.imp.LastManualsFileId;
import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.BodyResponse;
import com.google.gson.JsonElement;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IFileServices {

    @GET("file/lastovationupload")
    Call<BodyResponse<LastManualsFileId>> lastOvationUploaded();

    /**
     * The id goes into the query string; id 7 requests file/downloadmanuals?ovationuploadid=7.
     */
    @GET("file/downloadmanuals")
    Call<ResponseBody> downloadManuals(@Query("ovationuploadid") int id);

    /**
     * The mapping payload stays an unparsed JsonElement, so its shape is left to the caller.
     */
    @GET("file/downloadmappingfile")
    Call<BodyResponse<JsonElement>> getMappingFile();

    @GET("file/last-ovifittool-upload")
    Call<BodyResponse<LastFaultToolId>> lastFaultToolUploaded();

    @GET("file/last-ovifittool-upload-details")
    Call<BodyResponse<FaultToolUploadDetails>> faultToolUploadDetails();

    @GET("file/download-ovifittool-files")
    Call<ResponseBody> downloadFaultToolFiles(@Query("uploadId") int id);

}
