/*
 * Read-only contract pairing a file size with the file's raw bytes.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.file;

public interface IFileZip {

    long getFileSize();

    byte[] getBytes();
}
