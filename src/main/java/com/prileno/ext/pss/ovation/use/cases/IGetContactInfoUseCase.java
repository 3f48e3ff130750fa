/*
 * Contract whose invoke takes no arguments and returns an IContactInfo array.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;

public interface IGetContactInfoUseCase {
    IContactInfo[] invoke();
}
