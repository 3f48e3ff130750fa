/*
 * Contract turning a list of IModuleComponentKey into a map from IModuleComponentKey to Integer.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleComponentKey;

import java.util.List;
import java.util.Map;

public interface IGetTotalNotesByModuleComponentKeyListUseCase {
    Map<IModuleComponentKey, Integer> invoke(List<IModuleComponentKey> keyList);
}
