/*
 * Returns -3 when the remote manual version is non-negative and equals the local one, and
 * otherwise returns the remote version itself.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IModuleRepository;
import com.prileno.ext.pss.ovation.use.cases.IVerifyManualVersionUseCase;

public class VerifyManualVersionUseCase implements IVerifyManualVersionUseCase {

    private final IModuleRepository moduleRepository;

    public VerifyManualVersionUseCase(IModuleRepository moduleRepository){

        this.moduleRepository = moduleRepository;
    }

    @Override
    public int invoke() throws DataException {
        final int version = this.moduleRepository.getRemoteManualVersion();
        // Example: remote 4 and local 4 give -3, while remote 4 and local 3 give 4. Remote -1
        // returns -1 without the local version being read.
        return version > -1 && this.moduleRepository.getLocalManualVersion() == version ? -3: version;
    }
}
