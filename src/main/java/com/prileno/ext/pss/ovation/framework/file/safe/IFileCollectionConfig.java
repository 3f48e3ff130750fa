/*
 * Supplies the name that selects which encrypted file is used.
 */
package com.prileno.ext.pss.ovation.framework.file.safe;

public interface IFileCollectionConfig {
    String getFileCollectionName();
}
