/*
 * Lists the fault ids paired with one fault error code by scanning the keys of the repository's
 * fault id map. Each key is a two-element array holding the error code and then the id.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultIdsNumbersUseCase;

import java.util.ArrayList;
import java.util.List;

public class GetFaultIdsNumbersUseCase extends SearchOVFitUseCase implements IGetFaultIdsNumbersUseCase {

    public GetFaultIdsNumbersUseCase(IFaultToolRepository ovFitRepository){
        super(ovFitRepository);
    }

    @Override
    public String[] invoke (String faultErrorCode){
        List<String> faultIdErrorCodeListByErrorCode = new ArrayList<>();
        for (String []faultIdErrorCode: super.ovFitRepository.getFaultIdErrorCodeList().keySet()) {
            String faultErrCode = faultIdErrorCode[0];
            String faultId = faultIdErrorCode[1];
            // This is an exact match, and ids are collected in the map's key iteration order.
            if (faultErrCode.equals(faultErrorCode)){
                faultIdErrorCodeListByErrorCode.add(faultId);
            }
        }
        // A leading blank is added only when something matched, so no match yields an empty array.
        // Keys ["E1","7"] and ["E1","9"] with "E1" give a blank followed by 7 and 9.
        if (faultIdErrorCodeListByErrorCode.size() > 0)
            faultIdErrorCodeListByErrorCode.add(0, "");

        return faultIdErrorCodeListByErrorCode.toArray(new String[0]);
    }

}
