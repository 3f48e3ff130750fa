/*
 * Lists the parameter-1 values that appear with a given fault code and fault id, read from the
 * keys of the repository's parameter-1 error code map, and puts an empty entry first when any are
 * found.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter1UseCase;

import java.util.ArrayList;

public class GetNumbersFromFaultParameter1UseCase extends SearchOVFitUseCase implements IGetNumbersFromFaultParameter1UseCase {

    //region Initialization
    public GetNumbersFromFaultParameter1UseCase(IFaultToolRepository ovFitRepository) {
        super(ovFitRepository);
    }
    //endregion

    @Override
    public String[] invoke(String faultCodeNumber, String faultIdNumber) {

        ArrayList<String> faultParameter1NumberList = new ArrayList<String>();
        // Each key is read as [code, id, param1]. Matches are kept in the order the key set yields
        // them, repeats stay in, and a null argument matches no key.
        for (String[] errorArray : ovFitRepository.getFaultParameter1ErrorCodeList().keySet()) {
            String errorFaultCodeNumber = errorArray[0];
            String errorFaultIdNumber = errorArray[1];
            String errorFaultParameter1Number = errorArray[2];
            if (errorFaultCodeNumber.equals(faultCodeNumber) && errorFaultIdNumber.equals(faultIdNumber)) {
                faultParameter1NumberList.add(errorFaultParameter1Number);
            }
        }

        // The blank head is added only when something matched, so no match gives an empty array;
        // matches 7 and 9 give ["", 7, 9].
        if (faultParameter1NumberList.size() > 0) {
            faultParameter1NumberList.add(0, "");
        }

        return faultParameter1NumberList.toArray(new String[0]);
    }
}
