/*
 * Declares a sign-up view model that adds no members beyond its base class.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import com.prileno.ext.pss.ovation.api.model.ISignUpViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;

public class SignUpViewModel extends AppViewModel implements ISignUpViewModel {
}
