/*
 * Contract that turns one fault code number string into an array of strings.
 */
package com.prileno.ext.pss.ovation.use.cases;

public interface IGetFaultIdsNumbersUseCase {
    String[] invoke(String faultCodeNumber);
}
