/*
 * Maps the literal keys "3.4" and "3.5" to the fault-tool file names from the repository whose
 * names contain those strings.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.repositories.IFaultToolRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetVersionInfoUseCase;

import java.util.LinkedHashMap;

public class GetVersionInfoUseCase implements IGetVersionInfoUseCase {
    private final IFaultToolRepository repository;

    //region Initialization
    public GetVersionInfoUseCase(IFaultToolRepository repository){
        this.repository = repository;
    }
    //endregion

    @Override
    public LinkedHashMap<String, String> invoke() {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();

        // A name that contains both strings is stored under both keys. Later matching names
        // replace earlier ones, so the last match in the list wins, and the map keeps the order of
        // each key's first insertion.
        for (String fileName : repository.getFaultToolFilesNames()) {
            if (fileName.contains("3.4")) {
                result.put("3.4", fileName);
            }

            if (fileName.contains("3.5")) {
                result.put("3.5", fileName);
            }
        }

        return result;
    }
}
