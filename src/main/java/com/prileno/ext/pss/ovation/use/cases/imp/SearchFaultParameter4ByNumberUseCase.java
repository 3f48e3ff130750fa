/*
 * Returns the error code registered for a fault code number, a fault id number and four
 * parameters. It walks the repository's map of string-array keys and yields null when no key has
 * equal contents.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter4ByNumberUseCase;

import java.util.Arrays;

public class SearchFaultParameter4ByNumberUseCase extends SearchOVFitUseCase implements ISearchFaultParameter4ByNumberUseCase {
    public SearchFaultParameter4ByNumberUseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }

    @Override
    public IOVFErrorCode invoke(String faultCodeNumber, String faultIdNumber, String parameter1, String parameter2, String parameter3, String parameter4) {
        for (String[] keys : this.ovFitRepository.getFaultParameter4ErrorCodeList().keySet()) {
            // Arrays.equals compares contents, so a key of any length other than six never
            // matches. Nulls are compared position by position, so a null argument needs a null
            // entry.
            if (Arrays.equals(new String[]{faultCodeNumber, faultIdNumber, parameter1, parameter2, parameter3, parameter4}, keys))
                return this.ovFitRepository.getFaultParameter4ErrorCodeList().get(keys);
        }
        return null;
    }
}
