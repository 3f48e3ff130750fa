/*
 * Contract for a progress dialog whose callers can only dismiss it.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Dialogs;

public interface IProgressDialog {

    void dismiss();
}
