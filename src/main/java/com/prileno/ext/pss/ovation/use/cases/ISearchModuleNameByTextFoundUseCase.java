/*
 * Declares narrowing a list of module names by a partial name string.
 */
package com.prileno.ext.pss.ovation.use.cases;

public interface ISearchModuleNameByTextFoundUseCase {
    String[] execute(String partialModuleName, String[] modulesNames);
}
