package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the level 2 arguments plus firmware ID, in the same order.
 */
public interface IGetNumbersFromFaultParameter3UseCase {

    String[] invoke(
            String faultCode,
            String hardwareId,
            String hardwareTypeId,
            String firmwareId
    );
}
