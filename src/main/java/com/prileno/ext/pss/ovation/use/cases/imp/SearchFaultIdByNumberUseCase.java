/*
 * Finds the fault id entry for a fault code number and an id number. It scans the keys of the
 * repository's fault-id error code map and returns null when no key matches.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultIdByNumberUseCase;

import java.util.Arrays;

public class SearchFaultIdByNumberUseCase extends SearchOVFitUseCase implements ISearchFaultIdByNumberUseCase {

    //region Initialization
    public SearchFaultIdByNumberUseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }
    //endregion

    @Override
    public IOVFErrorCode invoke(String faultCodeNumber, String number) {
        // Java arrays use identity for equals and hashCode, so a get with a new array would miss.
        // The loop therefore compares contents with Arrays.equals and then reads the value with
        // the stored key instance.
        for (String[] errorArray : ovFitRepository.getFaultIdErrorCodeList().keySet()) {
            // Arrays.equals also checks length, so only two-element keys can match.
            if (Arrays.equals(errorArray, new String[]{faultCodeNumber, number}))
                return ovFitRepository.getFaultIdErrorCodeList().get(errorArray);
        }

        return null;
    }
}
