package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the level 2 arguments plus the parameter 2 number, in the same order.
 */
public interface IGetNumbersFromFaultParameter3UseCase {

    String[] invoke(
            String faultCodeNumber,
            String faultIdNumber,
            String faultParameter1Number,
            String faultParameter2Number
    );
}
