/*
 * Finds the parameter-1 entry for a fault code, a fault id and a parameter number. It compares the
 * contents of each key of the repository's parameter-1 error code map and returns null when no key
 * matches.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter1ByNumberUseCase;

import java.util.Arrays;

public class SearchFaultParameter1ByNumberUseCase extends SearchOVFitUseCase implements ISearchFaultParameter1ByNumberUseCase {

    //region Initialization
    public SearchFaultParameter1ByNumberUseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }
    //endregion

    @Override
    public IOVFErrorCode invoke(String faultCodeNumber, String faultIdNumber, String number) {
        // Array keys hash by identity, which is why the keys are scanned and compared by content
        // instead of being looked up with a new array.
        for (String[] errorArray : ovFitRepository.getFaultParameter1ErrorCodeList().keySet()) {
            // The key must equal [code, id, number] exactly, with the same length and order. The
            // stored key instance is then used for the get, and a null argument matches only a
            // null element.
            if (Arrays.equals(errorArray, new String[]{faultCodeNumber, faultIdNumber, number}))
                return ovFitRepository.getFaultParameter1ErrorCodeList().get(errorArray);
        }

        return null;
    }
}
