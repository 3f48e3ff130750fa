/*
 * Declares the app-settings operations: network state, the stored language tag, the first-install
 * flag, and contact info and hamburger menu items, each with three reads (plain, Shared, Local)
 * and one save. In the implementation shown, plain reads call the remote API, Shared reads use
 * preferences and Local reads use local storage, while each save writes to both stores.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IAppSettingsRepository {
    boolean isNetworkConnected();
    String getUserLanguage();
    boolean saveUserLanguage(String languageTag);
    boolean isFirstInstall();
    IContactInfo[] getContactInfo() throws DataException;
    IContactInfo[] getContactInfoShared() throws DataException;
    IContactInfo[] getContactInfoLocal() throws DataException;
    void saveContactInfo(IContactInfo[] contacts) throws DataException;
    IMenuItem[] getHamburgerMenuItems() throws DataException;
    IMenuItem[] getHamburgerMenuItemsShared() throws DataException;
    IMenuItem[] getHamburgerMenuItemsLocal() throws DataException;
    void saveHamburgerMenu(IMenuItem[] menuItems) throws DataException;
    String sendContactInformation(IUserContactInfo userContactInfo) throws DataException;
}
