/*
 * Returns the fault tool file name straight from the IFaultToolRepository given at construction,
 * adding no caching or checks. Each call asks the repository again.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultToolFileNameUseCase;

public class GetFaultToolFileNameUseCase implements IGetFaultToolFileNameUseCase {

    private final IFaultToolRepository faultToolRepository;

    public GetFaultToolFileNameUseCase(IFaultToolRepository faultToolRepository) {
        this.faultToolRepository = faultToolRepository;
    }

    public String invoke(){
        return faultToolRepository.getFaultToolFileName();
    }
}
