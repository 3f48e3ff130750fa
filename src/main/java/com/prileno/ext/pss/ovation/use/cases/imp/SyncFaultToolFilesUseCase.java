/*
 * Brings the fault tool files up to the remote version and records which ones are usable. After
 * syncing and saving the version, it collects downloaded .json names tagged 3.4 or 3.5 and stores
 * the list. Names that share a tag with the current fault tool file name are also saved as the
 * fault tool file.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.error.DataException;
import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.ISyncFaultToolFilesUseCase;

import java.util.ArrayList;
import java.util.List;

public class SyncFaultToolFilesUseCase implements ISyncFaultToolFilesUseCase {
    private final IFaultToolRepository faultToolRepository;

    public SyncFaultToolFilesUseCase(IFaultToolRepository faultToolRepository) {
        this.faultToolRepository = faultToolRepository;
    }

    @Override
    public boolean invoke() throws DataException {
        int faultToolFilesVersion = this.faultToolRepository.getRemoteFilesVersion();
        this.faultToolRepository.syncFilesByVersion(faultToolFilesVersion);
        // The version is saved before the file names are processed, so a failure in the loop
        // leaves the new version recorded without the names list.
        this.faultToolRepository.saveVersion(faultToolFilesVersion);
        final List<String> listFaultToolFileNames = new ArrayList<>();
        String faultToolFileName = this.faultToolRepository.getFaultToolFileName();
        for (String fileName : this.faultToolRepository.getDownloadedFaultToolFilesNames()) {
            if ((fileName.contains("3.4") && fileName.contains(".json")) || (fileName.contains("3.5") && fileName.contains(".json"))) {
                listFaultToolFileNames.add(fileName);
                // Example: if the current name contains 3.5, each downloaded .json name containing
                // 3.5 is passed to saveFaultToolFile. A name containing both tags can be saved
                // twice.
                if (fileName.contains("3.4") && faultToolFileName.contains("3.4")) {
                    this.faultToolRepository.saveFaultToolFile(fileName);
                }
                if (fileName.contains("3.5") && faultToolFileName.contains("3.5")) {
                    this.faultToolRepository.saveFaultToolFile(fileName);
                }
            }
        }
        this.faultToolRepository.saveFaultToolFilesNames(listFaultToolFileNames.toArray(new String[0]));
        return true;
    }
}
