/*
 * Immutable pair of a declared size and a byte array. The size is stored separately, so nothing
 * ties it to bytes.length.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.file.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.file.IFileZip;

public final class FileZip implements IFileZip {

    private final long fileSize;

    private final byte[] bytes;

    public FileZip(final long fileSize, final byte[] bytes) {
        this.fileSize = fileSize;
        this.bytes = bytes;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public byte[] getBytes() {
        // Returns the array that was passed in, not a copy.
        return bytes;
    }

}
