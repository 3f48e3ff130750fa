/*
 * Declares sending an email to a contact, returning a String result.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactInfo;

public interface ISendEmailUseCase {
    String invoke(IUserContactInfo contact);
}
