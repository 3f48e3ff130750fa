/*
 * Unchecked exception pairing a DataErrorCode with a message field, which is empty when none is
 * given and otherwise equals getMessage().
 */
package com.prileno.ext.pss.ovation.framework.data.error;

public class DataException extends RuntimeException {
    public final DataErrorCode code;
    public final String message;

    public DataException(DataErrorCode code){
        super("");

        this.code = code;
        this.message = "";
    }

    public DataException(DataErrorCode code, String message){
        super(message);

        this.code = code;
        this.message = this.getMessage();
    }
}
