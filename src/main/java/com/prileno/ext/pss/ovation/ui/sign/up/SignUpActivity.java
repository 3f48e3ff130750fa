/*
 * Sign-up screen that checks the email, password and confirmation fields when bValidateEmail is
 * tapped. The checks run only on that tap, not while the user types. If every check passes, it
 * sets the inherited isLogin flag, opens the scanner through the app navigator and finishes
 * itself. The layout controller sits in a Val built from a supplier and is read through get(),
 * first inside onCreate after super.onCreate has run.
 */
package com.prileno.ext.pss.ovation.ui.sign.up;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class SignUpActivity extends AppActivity {

    private final Val<SignUpAppLayoutController> layout =
            StatementUtils.valOf(() -> new SignUpAppLayoutController(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout.get().bValidateEmail.setOnClickListener(view -> {
            // fieldsValidated already shows its own error dialog on failure, so nothing else
            // happens here when it returns false.
            if (fieldsValidated()) {
                isLogin = true;
                getAppNavigator().GoToScanner();
                // Finishing after navigating takes the sign-up screen off the back stack, so
                // pressing back from the scanner does not return here.
                finish();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, showing one error dialog.
     */
    private boolean fieldsValidated() {
        Editable email = layout.get().etEmail.getText();
        Editable password = layout.get().etPassword.getText();
        Editable confirmPass = layout.get().etConfirmPassword.getText();

        // For example, a blank email with both passwords filled shows the all-fields dialog, and
        // the email pattern check is never reached.
        if (TextUtils.isEmpty(email) ||
                TextUtils.isEmpty(password) ||
                TextUtils.isEmpty(confirmPass)) {
            AppUtils.alertMessage(this, getString(R.string.error),
                    getString(R.string.all_fields_required));
            return false;
        } else if (!TextUtils.isEmpty(email) &&
                !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            AppUtils.alertMessage(this, getString(R.string.error),
                    getString(R.string.invalid_email));
            return false;
        } else if (!password.toString().equals(confirmPass.toString())) {
            // Reached only when the email matched the pattern; the passwords are compared exactly,
            // so "Pass1" against "pass1" ends here.
            AppUtils.alertMessage(this, getString(R.string.error),
                    getString(R.string.password_not_match));
            return false;
        }
        return true;
    }
}
