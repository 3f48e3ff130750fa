/*
 * Lists the parameter-3 values that appear with a given fault code, fault id and parameter-1 and
 * parameter-2 values. It scans the keys of the repository's parameter-3 error code map, so each
 * choice narrows the one before it, and puts an empty entry first when any are found.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter3UseCase;

import java.util.ArrayList;

public class GetNumbersFromFaultParameter3UseCase extends SearchOVFitUseCase implements IGetNumbersFromFaultParameter3UseCase {

    //region Initialization
    public GetNumbersFromFaultParameter3UseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }
    //endregion

    @Override
    public String[] invoke(String faultCodeNumber, String faultIdNumber, String faultParameter1Number, String faultParameter2Number) {
        ArrayList<String> faultParameter3NumberList = new ArrayList<String>();
        // Each key is read as [code, id, param1, param2, param3], and all four given values must
        // be equal to their positions. Matches keep the key set's order, repeats are not removed,
        // and a null argument matches no key.
        for (String[] errorArray : ovFitRepository.getFaultParameter3ErrorCodeList().keySet()) {
            String errorFaultCodeNumber = errorArray[0];
            String errorFaultIdNumber = errorArray[1];
            String errorFaultParameter1Number = errorArray[2];
            String errorFaultParameter2Number = errorArray[3];
            String errorFaultParameter3Number = errorArray[4];
            if (errorFaultCodeNumber.equals(faultCodeNumber) && errorFaultIdNumber.equals(faultIdNumber) && errorFaultParameter1Number.equals(faultParameter1Number) && errorFaultParameter2Number.equals(faultParameter2Number)) {
                faultParameter3NumberList.add(errorFaultParameter3Number);
            }
        }

        // With no match the result is an empty array with no blank; matches 1 and 4 give ["", 1,
        // 4].
        if (faultParameter3NumberList.size() > 0) {
            faultParameter3NumberList.add(0, "");
        }

        return faultParameter3NumberList.toArray(new String[0]);
    }
}
