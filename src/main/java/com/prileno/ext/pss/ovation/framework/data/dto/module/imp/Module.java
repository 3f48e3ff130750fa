/*
 * Immutable module built from an index, name, type, section array and reference manual. Its
 * sections hold subsections, forming the tree that ModuleSection and ModuleSubSection complete.
 * getModuleSections never returns null, and equalsKey lets any IModuleKey, including another
 * Module, match this one by index and type.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.module.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.module.IModule;
import com.prileno.ext.pss.ovation.framework.data.dto.module.IModuleKey;

public final class Module implements IModule {

    private final int index;

    private final String name;

    private final ModuleSection[] sections;

    private final String referenceManual;

    private final String type;

    /**
     * The order is index, name, type, sections, then the manual. The last parameter is stored as
     * referenceManual.
     */
    public Module(final int index, final String name, final String type, final ModuleSection[] sections,
                  final String referencePdf) {
        this.index = index;
        this.name = name;
        this.sections = sections;
        this.referenceManual = referencePdf;
        this.type = type;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ModuleSection[] getModuleSections() {
        // Null becomes a new empty array. Otherwise the stored array itself is returned, so
        // callers see and can change the same entries.
        return this.sections != null ? this.sections : new ModuleSection[0];
    }

    @Override
    public String getReferenceManual() {
        return referenceManual;
    }

    @Override
    public String getType() {
        return this.type;
    }

    /**
     * Index must match exactly and type matches ignoring case, so index 2 with "AI" equals index 2
     * with "ai". Non-keys and null give false.
     */
    @Override
    public boolean equalsKey(final Object moduleKey) {
        if (moduleKey instanceof IModuleKey) {
            final IModuleKey key = (IModuleKey) moduleKey;
            // If the other key's type is null this call throws NullPointerException, while a null
            // type on this module simply gives false.
            return key.getIndex() == this.index && key.getType().equalsIgnoreCase(this.type);
        }
        return false;
    }
}
