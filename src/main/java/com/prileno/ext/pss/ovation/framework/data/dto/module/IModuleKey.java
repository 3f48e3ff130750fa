/*
 * Identifies a module by index and type, with equalsKey comparing keys.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module;

public interface IModuleKey {

    int getIndex();

    boolean equalsKey(Object moduleKey);

    String getType();
}
