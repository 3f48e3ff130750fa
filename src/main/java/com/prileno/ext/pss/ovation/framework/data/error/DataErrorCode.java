/*
 * Enumerates data-layer error codes, each carrying a numeric id, and maps an incoming number back
 * to its constant, falling back to UNKNOWN.
 */
package com.prileno.ext.pss.ovation.framework.data.error;

public enum DataErrorCode {
    //General
    UNKNOWN(0),
    INCOMPLETE_PARAMS(400),
    UNAUTHORIZED(401),
    EXPIRED_TOKEN(403),
    NOT_FOUND(404),
    INTERNAL_SERVER(500),

    //Custom
    EMPTY_VALUE(1),
    NETWORK_CONNECTION(2),
    TIMEOUT(3),
    SYSTEM(4),
    USER_SHARED_DATA(5),
    SETTINGS_SHARED_DATA(6),
    SIGN_OUT(7),
    MODULES(8),
    MODULE_NOT_FOUND(9),
    OV_FIT_DATA(10),
    GENERAL_SECURITY(11),
    MALFORMED_JSON(12);

    public final int id;

    DataErrorCode(int id){
        this.id = id;
    }

    /**
     * Scans values() in order and returns the first constant whose id matches; all ids here are
     * distinct, so 404 gives NOT_FOUND, while 999 gives UNKNOWN.
     */
    public static DataErrorCode getByCodeNumber(int codeNumber){
        for (DataErrorCode dataErrorCode: DataErrorCode.values()){
            if(dataErrorCode.id == codeNumber){
                return dataErrorCode;
            }
        }

        return DataErrorCode.UNKNOWN;
    }
}
