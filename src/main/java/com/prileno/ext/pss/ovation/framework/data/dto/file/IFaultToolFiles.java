/*
 * Read-only contract for an array of file names plus a creation value held as a string.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.file;

public interface IFaultToolFiles {

    String[] getFiles();

    String getCreateAt();

}
