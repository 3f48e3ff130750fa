/*
 * Resolves the error code for a fault code number, a fault id number and five parameters. It
 * compares each string-array key of the repository's map by content and returns null when the scan
 * finds nothing.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter5ByNumberUseCase;

import java.util.Arrays;

public class SearchFaultParameter5ByNumberUseCase extends SearchOVFitUseCase implements ISearchFaultParameter5ByNumberUseCase {
    public SearchFaultParameter5ByNumberUseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }

    @Override
    public IOVFErrorCode invoke(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String parameter3, String parameter4, String parameter5) {
        for (String[] keys : this.ovFitRepository.getFaultParameter5ErrorCodeList().keySet()) {
            // Only a seven-element key with the same values in the same order matches. The first
            // matching key in the map's iteration order is the one whose value is returned.
            if (Arrays.equals(new String[]{faultCodeNumber, faultIdNumber, parameter1, parameter2, parameter3, parameter4, parameter5}, keys))
                return this.ovFitRepository.getFaultParameter5ErrorCodeList().get(keys);
        }
        return null;
    }
}
