/*
 * Loads the contact info array with a cache-first flow: a local copy is returned as is. Only on a
 * miss does it try the network source or the shared fallback. On a miss, the result is passed to
 * saveContactInfo before it is returned.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IAppSettingsRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetContactInfoUseCase;

public class GetContactInfoUseCase implements IGetContactInfoUseCase {

    private final IAppSettingsRepository appSettingsRepository;

    public GetContactInfoUseCase (IAppSettingsRepository appSettingsRepository){
        this.appSettingsRepository = appSettingsRepository;
    }

    public IContactInfo[] invoke (){
        IContactInfo[] contactInfo = appSettingsRepository.getContactInfoLocal();
        // A null local read is the only miss signal, so an empty array counts as a hit and is
        // returned unchanged.
        if (contactInfo == null) {
            if (appSettingsRepository.isNetworkConnected()) {
                try {
                    contactInfo = appSettingsRepository.getContactInfo();
                } catch (DataException exception) {
                    // Only connection and malformed-JSON errors fall back to the shared copy. Any
                    // other DataException code is rethrown, and then nothing is saved.
                    if (exception.code == DataErrorCode.NETWORK_CONNECTION || exception.code == DataErrorCode.MALFORMED_JSON)
                        contactInfo = appSettingsRepository.getContactInfoShared();
                    else
                        throw exception;
                }
            } else {
                contactInfo = appSettingsRepository.getContactInfoShared();
            }
            // This runs on every miss path, including the offline one, but never when the local
            // read returned a value.
            appSettingsRepository.saveContactInfo(contactInfo);
        }
        return contactInfo;
    }
}
