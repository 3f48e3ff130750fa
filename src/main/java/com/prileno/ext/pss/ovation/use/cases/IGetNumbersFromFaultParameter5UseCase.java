package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the level 4 arguments plus the parameter 4 number, the longest of the five levels.
 */
public interface IGetNumbersFromFaultParameter5UseCase {

    String[] invoke(
            String faultCodeNumber,
            String faultIdNumber,
            String faultParameter1Number,
            String faultParameter2Number,
            String faultParameter3Number,
            String faultParameter4Number
    );
}
