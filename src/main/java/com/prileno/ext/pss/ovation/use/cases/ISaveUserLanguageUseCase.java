/*
 * Contract with one invoke method that takes a language string and returns nothing.
 */
package com.prileno.ext.pss.ovation.use.cases;

public interface ISaveUserLanguageUseCase {
    void invoke(String language);
}
