/*
 * Declares module access: reading and saving the module list, plus a remote and local manuals
 * version, a sync step for a version and a save for the local version.
 */
package com.prileno.ext.pss.ovation.framework.data.repositories;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IModuleRepository {
    IModule[] getAll() throws DataException;
    void save(IModule[] modules) throws DataException;
    void saveVersion(int version);
    int getRemoteManualVersion() throws DataException;
    int getLocalManualVersion();
    void syncManualByVersion(int version) throws DataException;
}
