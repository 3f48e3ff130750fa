/*
 * Turns a Gson element holding one fault-ID object or an array of them into an OVFFaultId array;
 * null input gives null.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.imp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class OVFElementConverter
{
    public static OVFFaultId[] convertFaultParameter(final JsonElement element)
    {
        if(element == null){
            return null;
        }

        // Shape used for a lone object, which fills slot 0; an array input replaces it.
        OVFFaultId[] ids = new OVFFaultId[1];
        if(element.isJsonArray()){
            ids = new Gson().fromJson(element, OVFFaultId[].class);
        } else {
            ids[0] = new Gson().fromJson(element, OVFFaultId.class);
        }
        return ids;
    }
}
