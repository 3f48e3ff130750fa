/*
 * Compares the remote fault tool files version with the local one and returns -3 when they match,
 * otherwise the remote version.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IVerifyFaultCodeVersionUseCase;

public class VerifyFaultCodeVersionUseCase implements IVerifyFaultCodeVersionUseCase {
    private final IFaultToolRepository faultToolRepository;

    public VerifyFaultCodeVersionUseCase(IFaultToolRepository faultToolRepository){
        this.faultToolRepository = faultToolRepository;
    }

    @Override
    public int invoke() throws DataException {
        int version = this.faultToolRepository.getRemoteFilesVersion();
        // Example: remote 7 and local 7 give -3, while remote 7 and local 6 give 7. A remote value
        // below 0 is returned as is, and the local version is not read.
        return version > -1 && this.faultToolRepository.getLocalFilesVersion() == version ? -3 : version;
    }
}
