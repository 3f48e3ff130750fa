package com.prileno.ext.pss.ovation.api.result;

/**
 * State of a DataResult: the work is running, has finished, or has failed.
 */
public enum DataStatus {
    LOADING,
    SUCCESS,
    ERROR
}
