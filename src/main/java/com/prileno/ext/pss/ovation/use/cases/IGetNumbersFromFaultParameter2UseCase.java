package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the level 1 arguments plus the parameter 1 number, in the same order.
 */
public interface IGetNumbersFromFaultParameter2UseCase {

    String[] invoke(
            String faultCodeNumber,
            String faultIdNumber,
            String faultParameter1Number
    );
}
