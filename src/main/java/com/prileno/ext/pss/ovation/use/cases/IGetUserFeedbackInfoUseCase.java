/*
 * Contract whose invoke takes no arguments and returns an IUserContactFormInfo.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;

public interface IGetUserFeedbackInfoUseCase {
    IUserContactFormInfo invoke();
}
