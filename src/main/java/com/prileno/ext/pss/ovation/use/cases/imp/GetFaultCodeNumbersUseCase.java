/*
 * Builds the list of fault code numbers for selection. It first asks the inherited fault tool
 * repository to prepare its data, then reads the numbers from it.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultCodeNumbersUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetFaultCodeNumbersUseCase extends SearchOVFitUseCase implements IGetFaultCodeNumbersUseCase {

    public GetFaultCodeNumbersUseCase(IFaultToolRepository ovFitRepository){
        super(ovFitRepository);
    }

    public String[] invoke(){
        super.ovFitRepository.prepareData();
        List<String> faultCodeNumbers = new ArrayList<>();
        // A blank entry always comes first. For repository numbers {"A","B"} the result is {"",
        // "A", "B"}, so its length is one more than the repository count.
        faultCodeNumbers.add("");
        faultCodeNumbers.addAll(Arrays.asList(super.ovFitRepository.getFaultCodesNumbers()));
        return faultCodeNumbers.toArray(new String[0]);
    }
}
