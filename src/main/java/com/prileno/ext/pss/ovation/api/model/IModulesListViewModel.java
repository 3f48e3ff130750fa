/*
 * Contract for the module list: module type names, and a LinkedHashMap that groups modules under
 * string keys in insertion order.
 */
package com.prileno.ext.pss.ovation.api.model;

import androidx.lifecycle.LiveData;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;

import java.util.LinkedHashMap;
import java.util.List;

public interface IModulesListViewModel {

    String[] getModulesTypes();
    LiveData<LinkedHashMap<String, List<IModule>>> getMapTypesModules(String[] moduleNames);

}
