/*
 * Lists the parameter-5 values that appear with a given fault code, fault id and parameter values
 * 1 to 4. It scans the keys of the repository's parameter-5 error code map, in the same way as the
 * lower levels, and puts an empty entry first when any are found.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter5UseCase;

import java.util.ArrayList;

public class GetNumbersFromFaultParameter5UseCase extends SearchOVFitUseCase implements IGetNumbersFromFaultParameter5UseCase {

    //region Initialization
    public GetNumbersFromFaultParameter5UseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }
    //endregion

    @Override
    public String[] invoke(String faultCodeNumber, String faultIdNumber, String faultParameter1Number, String faultParameter2Number, String faultParameter3Number, String faultParameter4Number) {
        ArrayList<String> faultParameterNumberList = new ArrayList<String>();
        // Each key is read as [code, id, param1, param2, param3, param4, param5], and all six
        // given values must be equal to their positions. Matches keep the order the key set yields
        // them in, and repeated values are not removed.
        for (String[] errorArray : ovFitRepository.getFaultParameter5ErrorCodeList().keySet()) {
            String errorFaultCodeNumber = errorArray[0];
            String errorFaultIdNumber = errorArray[1];
            String errorFaultParameter1Number = errorArray[2];
            String errorFaultParameter2Number = errorArray[3];
            String errorFaultParameter3Number = errorArray[4];
            String errorFaultParameter4Number = errorArray[5];
            String errorFaultParameter5Number = errorArray[6];
            // Because equals is called on the key's elements, a null argument matches no key,
            // while an empty-string argument matches only an element that is itself empty.
            if (errorFaultCodeNumber.equals(faultCodeNumber) && errorFaultIdNumber.equals(faultIdNumber) && errorFaultParameter1Number.equals(faultParameter1Number) && errorFaultParameter2Number.equals(faultParameter2Number) && errorFaultParameter3Number.equals(faultParameter3Number) && errorFaultParameter4Number.equals(faultParameter4Number)) {
                faultParameterNumberList.add(errorFaultParameter5Number);
            }
        }

        // No match gives an empty array with no blank; matches 8 and 12 give ["", 8, 12].
        if (faultParameterNumberList.size() > 0) {
            faultParameterNumberList.add(0, "");
        }

        return faultParameterNumberList.toArray(new String[0]);
    }
}
