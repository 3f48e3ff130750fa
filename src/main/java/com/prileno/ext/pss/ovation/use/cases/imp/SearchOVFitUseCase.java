/*
 * Base for the fault parameter searches, holding the fault tool repository whose array-keyed error
 * code maps they scan.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;

public abstract class SearchOVFitUseCase {
    protected final IFaultToolRepository ovFitRepository;

    public SearchOVFitUseCase(IFaultToolRepository ovFitRepository) {
        this.ovFitRepository = ovFitRepository;
    }
}
