/*
 * Lists the parameter-2 values that appear with a given fault code, fault id and parameter-1
 * value. It scans the keys of the repository's parameter-2 error code map and puts an empty entry
 * first when any are found.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter2UseCase;

import java.util.ArrayList;

public class GetNumbersFromFaultParameter2UseCase extends SearchOVFitUseCase implements IGetNumbersFromFaultParameter2UseCase {

    //region Initialization
    public GetNumbersFromFaultParameter2UseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }
    //endregion


    @Override
    public String[] invoke(String faultCodeNumber, String faultIdNumber, String faultParameter1Number) {
        ArrayList<String> faultParameter2NumberList = new ArrayList<String>();
        // Each key is read as [code, id, param1, param2], and all three given values must be equal
        // to their positions. Matches keep the key set's order, repeats stay in, and a null
        // argument matches nothing.
        for (String[] errorArray : ovFitRepository.getFaultParameter2ErrorCodeList().keySet()) {
            String errorFaultCodeNumber = errorArray[0];
            String errorFaultIdNumber = errorArray[1];
            String errorFaultParameter1Number = errorArray[2];
            String errorFaultParameter2Number = errorArray[3];
            if (errorFaultCodeNumber.equals(faultCodeNumber) && errorFaultIdNumber.equals(faultIdNumber) && errorFaultParameter1Number.equals(faultParameter1Number)) {
                faultParameter2NumberList.add(errorFaultParameter2Number);
            }
        }

        // The blank head exists only when something matched: no match gives an empty array, and
        // matches 3 and 5 give ["", 3, 5].
        if (faultParameter2NumberList.size() > 0) {
            faultParameter2NumberList.add(0, "");
        }

        return faultParameter2NumberList.toArray(new String[0]);
    }
}
