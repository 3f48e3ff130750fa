/*
 * Implements the app-settings contract by routing each call to one of four collaborators passed in
 * through the constructor: a network manager, a shared-preferences accessor, local storage and the
 * common API service. Contact info and menu items each have three sources: the API for fresh data,
 * and preferences and local storage for saved copies. Each save writes the same array to both
 * stores. The class keeps no state beyond those four references.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserContactInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IAppSettingsRepository;
import com.prileno.ext.pss.ovation.framework.device.NetworkConnectionManager;
import com.prileno.ext.pss.ovation.framework.file.core.KeyStorage;
import com.prileno.ext.pss.ovation.framework.file.core.LocalStorage;
import com.prileno.ext.pss.ovation.framework.retrofit.asda.CommonApiServiceDA;
import com.prileno.ext.pss.ovation.framework.shared.preferences.AppSettingsSharedPreferencesDA;

public class AppSettingRepository implements IAppSettingsRepository {
    private final AppSettingsSharedPreferencesDA appSettingsSharedPreferencesDA;
    private final LocalStorage localStorage;
    private final CommonApiServiceDA commonApiServiceDA;
    private final NetworkConnectionManager networkConnectionManager;

    public AppSettingRepository(AppSettingsSharedPreferencesDA appSettingsSharedPreferencesDA, CommonApiServiceDA commonApiServiceDA, LocalStorage localStorage, NetworkConnectionManager networkConnectionManager){
        this.appSettingsSharedPreferencesDA = appSettingsSharedPreferencesDA;
        this.commonApiServiceDA = commonApiServiceDA;
        this.localStorage = localStorage;
        this.networkConnectionManager = networkConnectionManager;
    }

    @Override
    public boolean isNetworkConnected() { return this.networkConnectionManager.isOnline(); }

    @Override
    public String getUserLanguage() { return this.appSettingsSharedPreferencesDA.getUserLanguage(); }

    @Override
    public boolean saveUserLanguage(String languageTag) { return this.appSettingsSharedPreferencesDA.saveUserLanguage(languageTag); }

    @Override
    public boolean isFirstInstall() { return this.appSettingsSharedPreferencesDA.isFirstInstall(); }

    @Override
    public IContactInfo[] getContactInfo() throws DataException {
        return this.commonApiServiceDA.getContactInfo();
    }

    @Override
    public IContactInfo[] getContactInfoShared() throws DataException {
        return this.appSettingsSharedPreferencesDA.getContactInfo();
    }

    @Override
    public IContactInfo[] getContactInfoLocal() throws DataException {
        // The value read from local storage is cast here; a stored value of another array type
        // raises ClassCastException, while null passes the cast and is returned as null.
        return (IContactInfo[]) this.localStorage.get(KeyStorage.CONTACT_INFO);
    }

    @Override
    public void saveContactInfo(IContactInfo[] contacts) throws DataException {
        // Local storage is written before preferences; if the preferences write throws, the local
        // copy is already updated and the two stores differ.
        this.localStorage.add(KeyStorage.CONTACT_INFO, contacts);
        this.appSettingsSharedPreferencesDA.setContactInfo(contacts);
    }

    @Override
    public IMenuItem[] getHamburgerMenuItems() throws DataException {
        return this.commonApiServiceDA.getHamburgerMenuItems();
    }

    @Override
    public IMenuItem[] getHamburgerMenuItemsShared() throws DataException {
        return this.appSettingsSharedPreferencesDA.getMenuConfig();
    }

    @Override
    public IMenuItem[] getHamburgerMenuItemsLocal() throws DataException {
        return (IMenuItem[]) this.localStorage.get(KeyStorage.MENU_ITEMS);
    }

    @Override
    public void saveHamburgerMenu(IMenuItem[] menuItems) throws DataException {
        // Here preferences are written first and local storage second, the reverse of
        // saveContactInfo; if the local write throws, only preferences hold the new menu.
        this.appSettingsSharedPreferencesDA.setMenuConfig(menuItems);
        this.localStorage.add(KeyStorage.MENU_ITEMS, menuItems);
    }

    @Override
    public String sendContactInformation(IUserContactInfo userContactInfo) {
        return this.commonApiServiceDA.sendContactInfo(
                new UserContactInfo(
                userContactInfo.getEmailTo(),
                userContactInfo.getSubject(),
                userContactInfo.getDetails(),
                userContactInfo.getFirstName(),
                userContactInfo.getLastName(),
                userContactInfo.getWorkEmail(),
                userContactInfo.getPhone(),
                userContactInfo.getCompanyName(),
                userContactInfo.getPlantName(),
                userContactInfo.getCountry(),
                userContactInfo.getState())
        );
    }
}
