package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the level 4 arguments plus channel, the longest of the five levels.
 */
public interface IGetNumbersFromFaultParameter5UseCase {

    String[] invoke(
            String faultCode,
            String hardwareId,
            String hardwareTypeId,
            String firmwareId,
            String firmwareVersionId,
            String channel
    );
}
