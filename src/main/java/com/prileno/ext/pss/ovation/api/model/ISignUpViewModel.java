/*
 * Contract for the sign-up screen's view model; it declares no methods.
 */
package com.prileno.ext.pss.ovation.api.model;

public interface ISignUpViewModel {
}
