/*
 * Looks up the error code for a fault code number, a fault id number and three parameters. It
 * walks every key of the repository's array-keyed map and returns null when none matches.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter3ByNumberUseCase;

import java.util.Arrays;

public class SearchFaultParameter3ByNumberUseCase extends SearchOVFitUseCase implements ISearchFaultParameter3ByNumberUseCase {
    public SearchFaultParameter3ByNumberUseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }

    @Override
    public IOVFErrorCode invoke(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String parameter3) {
        for (String[] keys : this.ovFitRepository.getFaultParameter3ErrorCodeList().keySet()) {
            // Arrays.equals compares contents, so a key must have exactly five entries equal in
            // order. The found key object itself is then passed to get.
            if (Arrays.equals(new String[]{faultCodeNumber, faultIdNumber, parameter1, parameter2, parameter3}, keys))
                return this.ovFitRepository.getFaultParameter3ErrorCodeList().get(keys);
        }
        return null;
    }
}
