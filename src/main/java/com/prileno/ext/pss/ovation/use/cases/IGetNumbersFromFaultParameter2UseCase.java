package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the level 1 arguments plus hardware type ID, in the same order.
 */
public interface IGetNumbersFromFaultParameter2UseCase {

    String[] invoke(
            String faultCode,
            String hardwareId,
            String hardwareTypeId
    );
}
