/*
 * Runs the sign-in screen. It observes the view model's signed-in result and sends error codes
 * other than UNAUTHORIZED through errorInterceptorAdapter to the activity's general onErrorCode,
 * so UNAUTHORIZED is handled only in onUserSignedInLoad. The sign-in button calls signIn with the
 * two field texts only after validateFields passes. Each result then drives the progress bar. A
 * SUCCESS result leads to the scanner, and an UNAUTHORIZED error shows a dialog that offers a mail
 * to support.
 */
package com.prileno.ext.pss.ovation.ui.Login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.ISignInViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.ILiveDataErrorInterceptor;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class SignInActivity extends AppActivity {
    /**
     * Both fields wrap a supplier that captures this; the code reads them only through get(), and
     * the first reads happen in onCreate after super.onCreate.
     */
    private final Val<SignInLayoutController> layout = StatementUtils.valOf(() -> new SignInLayoutController(this));
    private final Val<ISignInViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(ISignInViewModel.class, this));

    @Override protected void onTitleClickListener(View view) {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // errorInterceptorAdapter is declared further down, but it is an instance field
        // initializer, so it is set during construction, before onCreate runs.
        viewModel.get().getUserSignedIn().observe(this, errorInterceptorAdapter, this::onUserSignedInLoad);
        layout.get().bSignIn.setOnClickListener(view -> {
            if (validateFields())
                viewModel.get().signIn(layout.get().etUserName.getText().toString(), layout.get().etPassword.getText().toString());
        });
        // Opens the users URL string in the web navigator with an empty title.
        layout.get().tvLoginHelp.setOnClickListener(view -> getAppNavigator().goToWebNavigator("", getString(R.string.url_ovation_users)));
    }

    private void onUserSignedInLoad(DataResult<IUserSigned> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case SUCCESS:
                StatementUtils.let(dataResult.data, signed -> {
                    // finish() removes this activity, so going back from the scanner does not
                    // return to sign-in.
                    getAppNavigator().GoToScanner();
                    finish();
                });
                getProgressBar().dismiss();
                break;
            case ERROR:
                // Other error codes raise no dialog here; the interceptor has already passed them
                // to onErrorCode. The progress bar is dismissed in both cases.
                if (dataResult.code == DataErrorCode.UNAUTHORIZED) {
                    // The contact-support listener starts AppUtils.mailTo addressed to the support
                    // email string; the try-again listener is empty.
                    AppUtils.alertMessage(this,
                            false,
                            getString(R.string.alert),
                            getString(R.string.invalid_user_password),
                            getString(R.string.contact_support),
                            getString(R.string.try_again),
                            ((dialog, which) -> AppUtils.mailTo(this,
                                    getString(R.string.contact_support),
                                    new String[] { getString(R.string.email_us_contact) },
                                    "", "")),
                            ((dialog, which) -> {}));
                }
                getProgressBar().dismiss();
                break;
        }
    }

    /**
     * Filters UNAUTHORIZED out of the general error handling so that the specific dialog in
     * onUserSignedInLoad is the only reaction to a wrong user name or password.
     */
    private final ILiveDataErrorInterceptor errorInterceptorAdapter = new ILiveDataErrorInterceptor() {
        @Override public <T> void onErrorCode(DataResult<T> errorCode) {
            if (errorCode.code != DataErrorCode.UNAUTHORIZED)
                SignInActivity.this.onErrorCode(errorCode);
        }
    };

    private boolean validateFields() {
        Editable userName = layout.get().etUserName.getText();
        Editable password = layout.get().etPassword.getText();

        // TextUtils.isEmpty treats null and "" as empty. Text is not trimmed, so a field holding
        // only spaces passes.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            AppUtils.alertMessage(this, getString(R.string.alert), getString(R.string.all_fields_required), getString(R.string.ok));
            return false;
        }
        return true;
    }
}
