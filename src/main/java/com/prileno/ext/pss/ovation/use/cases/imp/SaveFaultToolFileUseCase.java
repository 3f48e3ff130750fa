package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISaveFaultToolFileUseCase;

/**
 * Saves a fault tool file, resolving a partial name to the full name of a downloaded .json file.
 */
public class SaveFaultToolFileUseCase implements ISaveFaultToolFileUseCase {

    private final IFaultToolRepository faultToolRepository;

    //region Initialization
    public SaveFaultToolFileUseCase(IFaultToolRepository faultToolRepository) {
        this.faultToolRepository = faultToolRepository;
    }
    //endregion

    @Override
    public void invoke(String fileName) {
        String faultToolFileNameToSave = fileName;
        // The first stored downloaded name containing both fileName and ".json" anywhere wins;
        // with no match the given name is saved as passed.
        for (String faultToolFileName : faultToolRepository.getFaultToolFilesNames()) {
            if (faultToolFileName.contains(fileName) && faultToolFileName.contains(".json")) {
                faultToolFileNameToSave = faultToolFileName;
                break;
            }
        }

        faultToolRepository.saveFaultToolFile(faultToolFileNameToSave);
    }
}
