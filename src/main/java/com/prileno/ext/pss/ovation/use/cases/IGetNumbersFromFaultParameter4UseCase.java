package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the level 3 arguments plus the parameter 3 number, in the same order.
 */
public interface IGetNumbersFromFaultParameter4UseCase {

    String[] invoke(
            String faultCodeNumber,
            String faultIdNumber,
            String faultParameter1Number,
            String faultParameter2Number,
            String faultParameter3Number
    );
}
