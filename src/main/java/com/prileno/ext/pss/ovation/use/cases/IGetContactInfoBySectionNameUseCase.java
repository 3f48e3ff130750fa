package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;

/**
 * Returns a single IContactInfo, unlike IGetContactInfoUseCase, which returns an array.
 */
public interface IGetContactInfoBySectionNameUseCase {
    /***
     * This method retrieves the contact information using the section name parameter.
     *
     * @param sectionNameId IContactInfo Section Name ID.
     * @return The fetched IContactInfo.
     */
    IContactInfo invoke(String sectionNameId);
}
