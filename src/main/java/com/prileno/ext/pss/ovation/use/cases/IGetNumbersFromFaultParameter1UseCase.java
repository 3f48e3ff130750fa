package com.prileno.ext.pss.ovation.use.cases;

/**
 * Takes the fault code and fault id. Each later level appends one argument.
 */
public interface IGetNumbersFromFaultParameter1UseCase {

    String[] invoke(
            String faultCodeNumber,
            String faultIdNumber
    );
}
