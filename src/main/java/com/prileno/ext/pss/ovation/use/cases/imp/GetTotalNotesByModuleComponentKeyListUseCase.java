/*
 * Builds a map from each given module component key to its note count, asking the note repository
 * once for each list element.
 */
package com.prileno.ext.pss.ovation.use.cases.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;
import com.prileno.ext.pss.ovation.framework.data.repositories.INoteRepository;
import com.prileno.ext.pss.ovation.use.cases.IGetTotalNotesByModuleComponentKeyListUseCase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetTotalNotesByModuleComponentKeyListUseCase implements IGetTotalNotesByModuleComponentKeyListUseCase {

    private final INoteRepository noteRepository;

    //region Initialization
    public GetTotalNotesByModuleComponentKeyListUseCase(INoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }
    //endregion


    @Override
    public Map<IModuleComponentKey, Integer> invoke(List<IModuleComponentKey> totalNotesByModule) {
        // A HashMap is used, so two keys count as the same entry only through
        // IModuleComponentKey's own equals and hashCode.
        Map<IModuleComponentKey, Integer> totalNotesByModuleMap = new HashMap<IModuleComponentKey, Integer>();

        // An empty list gives an empty map. A key listed twice is queried twice, and the later
        // count replaces the earlier one.
        for (IModuleComponentKey totalModule : totalNotesByModule) {
            int total = noteRepository.getTotalNotesByModuleComponentKey(totalModule);
            totalNotesByModuleMap.put(totalModule, total);
        }
        return totalNotesByModuleMap;
    }
}
