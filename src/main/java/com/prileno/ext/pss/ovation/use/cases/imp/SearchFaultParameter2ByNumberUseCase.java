/*
 * Finds the error code stored under a fault code number, a fault id number and two parameters. It
 * scans the repository's map, whose keys are string arrays, and returns null when no key matches.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter2ByNumberUseCase;

import java.util.Arrays;

public class SearchFaultParameter2ByNumberUseCase extends SearchOVFitUseCase implements ISearchFaultParameter2ByNumberUseCase {
    public SearchFaultParameter2ByNumberUseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }

    @Override
    public IOVFErrorCode invoke(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2) {
        for (String[] keys : this.ovFitRepository.getFaultParameter2ErrorCodeList().keySet()) {
            // Arrays.equals compares contents, so only a four-element key with equal entries in
            // the same order matches. A null argument matches only a null entry in that position.
            if (Arrays.equals(new String[]{faultCodeNumber, faultIdNumber, parameter1, parameter2}, keys))
                return this.ovFitRepository.getFaultParameter2ErrorCodeList().get(keys);
        }
        return null;
    }
}
