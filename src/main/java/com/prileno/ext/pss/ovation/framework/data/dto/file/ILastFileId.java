/*
 * Shared contract for records that report a last used id as an int.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.file;

public interface ILastFileId {
    int getLastId();
}
