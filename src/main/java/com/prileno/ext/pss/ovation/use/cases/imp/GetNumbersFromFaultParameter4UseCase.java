/*
 * Lists the parameter-4 values that appear with a given fault code, fault id and parameter values
 * 1 to 3. It scans the keys of the repository's parameter-4 error code map, in the same way as the
 * lower levels, and puts an empty entry first when any are found.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter4UseCase;

import java.util.ArrayList;

public class GetNumbersFromFaultParameter4UseCase extends SearchOVFitUseCase implements IGetNumbersFromFaultParameter4UseCase {

    //region Initialization
    public GetNumbersFromFaultParameter4UseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }
    //endregion

    @Override
    public String[] invoke(String faultCodeNumber, String faultIdNumber, String faultParameter1Number, String faultParameter2Number, String faultParameter3Number) {
        ArrayList<String> faultParameterNumberList = new ArrayList<String>();
        // Each key is read as [code, id, param1, param2, param3, param4], and all five given
        // values must be equal to their positions. Matches keep the order the key set yields them
        // in, and repeated values are kept.
        for (String[] errorArray : ovFitRepository.getFaultParameter4ErrorCodeList().keySet()) {
            String errorFaultCodeNumber = errorArray[0];
            String errorFaultIdNumber = errorArray[1];
            String errorFaultParameter1Number = errorArray[2];
            String errorFaultParameter2Number = errorArray[3];
            String errorFaultParameter3Number = errorArray[4];
            String errorFaultParameter4Number = errorArray[5];
            // The test uses equals on the key's elements, so a null argument never matches, while
            // an argument that is an empty string matches only an empty element.
            if (errorFaultCodeNumber.equals(faultCodeNumber) && errorFaultIdNumber.equals(faultIdNumber) && errorFaultParameter1Number.equals(faultParameter1Number) && errorFaultParameter2Number.equals(faultParameter2Number) && errorFaultParameter3Number.equals(faultParameter3Number)) {
                faultParameterNumberList.add(errorFaultParameter4Number);
            }
        }

        // The blank head is added only when the list is not empty, so no match gives an empty
        // array and matches 2 and 6 give ["", 2, 6].
        if (faultParameterNumberList.size() > 0) {
            faultParameterNumberList.add(0, "");
        }

        return faultParameterNumberList.toArray(new String[0]);
    }
}
