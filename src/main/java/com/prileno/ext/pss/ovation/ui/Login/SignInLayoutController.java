/*
 * Builds the sign-in view by passing activity_sign_in to AppLayoutController. It hides the action
 * bar's home and up affordances and looks up the four widgets, which SignInActivity then reads
 * directly through the public final fields. The help text is re-rendered through
 * AppTextUtils.asLink.
 */
package com.prileno.ext.pss.ovation.ui.Login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppTextUtils;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class SignInLayoutController extends AppLayoutController {

    public final EditText etUserName;
    public final EditText etPassword;
    public final Button bSignIn;
    public final TextView tvLoginHelp;

    public SignInLayoutController(AppActivity activity) {
        super(activity, R.layout.activity_sign_in);

        StatementUtils.let(activity.getSupportActionBar(), actionBar -> {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        });

        // view is the field inherited from AppLayoutController and is available only after the
        // super call.
        etUserName = view.findViewById(R.id.etUserName);
        etPassword = view.findViewById(R.id.etPassword);
        bSignIn = view.findViewById(R.id.bSignIn);
        tvLoginHelp = view.findViewById(R.id.tvLoginHelp);
        // Reads the text set in the layout and replaces it with AppTextUtils.asLink's rendering of
        // that same text.
        tvLoginHelp.setText(AppTextUtils.asLink(tvLoginHelp.getText().toString()));
    }
}
