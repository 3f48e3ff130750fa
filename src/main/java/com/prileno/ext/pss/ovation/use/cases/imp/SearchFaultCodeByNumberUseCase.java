/*
 * Looks up a fault code by its number through the repository held by the base class and returns
 * the repository's result, which may be null if nothing matches, unchanged.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultCodeByNumberUseCase;

public class SearchFaultCodeByNumberUseCase extends SearchOVFitUseCase implements ISearchFaultCodeByNumberUseCase {

    //region Initialization
    public SearchFaultCodeByNumberUseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }
    //endregion

    @Override
    public IOVFErrorCode invoke(String number) {
        return ovFitRepository.getFaultCodeByCodeNumber(number);
    }
}
