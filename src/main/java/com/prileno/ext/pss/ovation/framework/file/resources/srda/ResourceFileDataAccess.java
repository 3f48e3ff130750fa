/*
 * Base for the resource-file data-access classes; holds the ResourceFileBuilder that subclasses
 * read through and whose LocalStorage they use.
 */
package com.prileno.ext.pss.ovation.framework.file.resources.srda;

import com.prileno.ext.pss.ovation.framework.file.core.ResourceFileBuilder;

public abstract class ResourceFileDataAccess {

    protected final ResourceFileBuilder resourceFileBuilder;
    public ResourceFileDataAccess(ResourceFileBuilder resourceFileBuilder){
        this.resourceFileBuilder = resourceFileBuilder;
    }
}
