/*
 * Contract whose invoke takes no arguments and returns a boolean.
 */
package com.prileno.ext.pss.ovation.use.cases;

public interface IIsFirstInstallUseCase {
    boolean invoke();
}
