/*
 * Finds one contact info entry by section name by scanning the full array from the injected
 * IGetContactInfoUseCase, rather than reading storage itself.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.use.cases.IGetContactInfoBySectionNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetContactInfoUseCase;

public class GetContactInfoBySectionNameUseCase implements IGetContactInfoBySectionNameUseCase {

    private final IGetContactInfoUseCase getContactInfoUseCase;

    public GetContactInfoBySectionNameUseCase(IGetContactInfoUseCase getContactInfoUseCase) {
        this.getContactInfoUseCase = getContactInfoUseCase;
    }

    @Override
    public IContactInfo invoke(String sectionName) {
        // The injected use case is called again on every lookup, so no list is kept between calls.
        for (IContactInfo contactInfo : getContactInfoUseCase.invoke()) {
            // This is an exact, case-sensitive match. The first entry in array order wins, and
            // null is returned when no section matches.
            if (contactInfo.getSection().equals(sectionName))
                return contactInfo;
        }
        return null;
    }
}
