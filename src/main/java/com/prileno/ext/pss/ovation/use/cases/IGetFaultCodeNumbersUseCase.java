/*
 * Contract whose invoke takes no arguments and returns an array of strings.
 */
package com.prileno.ext.pss.ovation.use.cases;

public interface IGetFaultCodeNumbersUseCase {
    String[] invoke();
}
