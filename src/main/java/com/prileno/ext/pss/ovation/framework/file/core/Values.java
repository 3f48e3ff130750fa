/*
 * Package-private holder for error texts used by the file core classes; it cannot be instantiated.
 */
package com.prileno.ext.pss.ovation.framework.file.core;

final class Values {

    public enum ErrorMessages{
        JSON_NOT_FOUND("JSon file not found"),
        LOAD_JSON_FILE("Error loading JSon file");

        public final String Text;
        ErrorMessages(String text){
            Text = text;
        }
    }

    private Values(){}
}
