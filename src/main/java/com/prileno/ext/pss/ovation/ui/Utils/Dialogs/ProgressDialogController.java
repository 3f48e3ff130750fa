/*
 * Keeps at most one progress dialog on screen for a FragmentManager. Either show does nothing
 * while a dialog is held, and dismiss closes the dialog and forgets it so the next show creates a
 * fresh one.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Dialogs;

import androidx.fragment.app.FragmentManager;

public final class ProgressDialogController {

    private final FragmentManager fragmentManager;

    /**
     * Null when no dialog is shown; set by show and cleared by dismiss.
     */
    private ProgressDialog progressDialog;

    public ProgressDialogController(FragmentManager fragmentManager){

        this.fragmentManager = fragmentManager;
    }

    public void show(){
        if(progressDialog == null) {
            progressDialog = new ProgressDialog();
            progressDialog.show(fragmentManager, "ProgressDialog");
        }
    }

    /**
     * A message passed while a dialog is already showing is ignored.
     */
    public void show(String message){
        if(progressDialog == null) {
            progressDialog = ProgressDialog.newInstance(message);
            progressDialog.show(fragmentManager, "ProgressDialog");
        }
    }

    public void dismiss(){

        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
