/*
 * Displays the fault information screen; after the base activity setup it only sets the fault
 * information layout as its content.
 */
package com.prileno.ext.pss.ovation.ui.ovfit;

import android.os.Bundle;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;

public class FaultInformationActivity extends AppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_information);
    }
}
