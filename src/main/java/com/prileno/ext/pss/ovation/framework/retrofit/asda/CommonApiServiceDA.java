/*
 * Exposes the common server endpoints as blocking calls, each returning one field of the response
 * wrapper. Contact info and menu items come from Data, and sending contact details returns
 * Message.
 */
package com.prileno.ext.pss.ovation.framework.retrofit.asda;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserContactInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.retrofit.services.ICommonServices;

public class CommonApiServiceDA extends ApiServiceDataAccess {
    private final ICommonServices commonServices;

    public CommonApiServiceDA(ICommonServices commonServices) {
        this.commonServices = commonServices;
    }

    public IContactInfo[] getContactInfo() throws  DataException {
        // The method reference fits Run because it yields a Call; every network or HTTP error
        // surfaces from call as a DataException.
        return call(commonServices::contactInfo).Data;
    }

    public IMenuItem[] getHamburgerMenuItems() throws  DataException {
        return call(commonServices::hamburgerMenuText).Data;
    }

    public String sendContactInfo(UserContactInfo userContactInfo) throws DataException {
        return call(() -> commonServices.sendContactEmail(userContactInfo)).Message;
    }
}
