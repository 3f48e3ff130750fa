/*
 * Contract that takes an IUserContactFormInfo, returns a boolean, and may throw the checked
 * DataException.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface ISaveUserFeedbackInfoUseCase {
    boolean invoke(IUserContactFormInfo info) throws DataException;
}
