/*
 * Contract mapping a name array to a LinkedHashMap from string keys to IModule lists; the map
 * iterates in insertion order, and invoke may throw DataException.
 */
package com.prileno.ext.pss.ovation.use.cases;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

import java.util.LinkedHashMap;
import java.util.List;

public interface IGetModulesTypesIndexedUseCase {
    LinkedHashMap<String, List<IModule>> invoke(String[] moduleNames) throws DataException;
}
