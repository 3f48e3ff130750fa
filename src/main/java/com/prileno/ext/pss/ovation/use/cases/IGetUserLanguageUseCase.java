/*
 * Contract whose invoke takes no arguments and returns a single string.
 */
package com.prileno.ext.pss.ovation.use.cases;

public interface IGetUserLanguageUseCase {
    String invoke();
}
