package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the level 3 arguments plus firmware version ID, in the same order.
 */
public interface IGetNumbersFromFaultParameter4UseCase {

    String[] invoke(
            String faultCode,
            String hardwareId,
            String hardwareTypeId,
            String firmwareId,
            String firmwareVersionId
    );
}
