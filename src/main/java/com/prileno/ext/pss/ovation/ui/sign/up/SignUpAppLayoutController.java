/*
 * Builds the sign-up layout by passing its resource to AppLayoutController. It turns off the
 * action bar's up arrow and home icon. Then it looks up the six views from the inherited view and
 * exposes them as public final fields for the activity. The lookups depend on view being set by
 * the superclass constructor before they run.
 */
package com.prileno.ext.pss.ovation.ui.sign.up;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;

public class SignUpAppLayoutController extends AppLayoutController {

    public final EditText etEmail;

    public final EditText etPassword;

    public final EditText etConfirmPassword;

    public final Button bValidateEmail;

    public final TextView tvNotMember;

    public final TextView tvUserRegistered;

    public SignUpAppLayoutController(AppActivity activity) {
        super(activity, R.layout.activity_sign_up);

        // Both flags are cleared, so the action bar offers no up or home navigation from this
        // screen.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(false);

        etEmail = view.findViewById(R.id.etEmail);

        etPassword = view.findViewById(R.id.etPassword);

        etConfirmPassword = view.findViewById(R.id.etConfirmPassword);

        bValidateEmail = view.findViewById(R.id.bValidateEmail);

        tvNotMember = view.findViewById(R.id.tvNotMember);

        tvUserRegistered = view.findViewById(R.id.tvUserRegistered);
    }
}
