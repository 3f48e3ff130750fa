/*
 * Read-only text fields shared by fault codes, fault IDs and fault parameters.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.ovf.error;

public interface IOVFErrorCode
{
    String getNumber();
    String getName();
    String getDescription();
    String getText();
    String getActionSteps();
    String getSummary();

}
