package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes fault code and hardware ID. Each later level appends one argument.
 */
public interface IGetNumbersFromFaultParameter1UseCase {

    String[] invoke(
            String faultCode,
            String hardwareId
    );
}
