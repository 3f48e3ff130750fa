/*
 * Implements IFaultToolFiles over a stored file-name array and a creation string.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.file.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.file.IFaultToolFiles;

public class FaultToolFiles implements IFaultToolFiles {

    private final String[] files;

    private final String createAt;

    public FaultToolFiles(final String[] files, final String createAt) {
        this.files = files;
        this.createAt = createAt;
    }

    @Override
    public String[] getFiles() {
        // A null array comes back as a fresh empty array, so callers can loop without a null
        // check. A non-null array is returned itself, not a copy, so a caller's edits change this
        // object.
        return this.files == null ? new String[0] : this.files;
    }

    @Override
    public String getCreateAt() {
        return this.createAt;
    }
}
