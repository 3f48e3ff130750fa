/*
 * Contract with one invoke method that takes a file name string and returns nothing.
 */
package com.prileno.ext.pss.ovation.use.cases;

public interface ISaveFaultToolFileUseCase {
    void invoke(String fileName);
}
