/*
 * Fills a contact screen from the title, phone, email and LinkedIn URL arguments. It wires three
 * buttons: the phone button calls the number, the email button opens the contact form with the
 * title, email and email subject, and the LinkedIn button opens the URL in the web navigator. Each
 * click handler reads its arguments again when it runs, rather than reusing the values shown on
 * screen.
 */
package com.prileno.ext.pss.ovation.ui.MainMenu;

import android.os.Bundle;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class GiveFeedbackActivity extends AppActivity {

    /**
     * Unlike the other screens' layout fields, this one is public and not final.
     */
    public Val<GiveFeedbackLayoutController> layout = StatementUtils.valOf(() -> new GiveFeedbackLayoutController(this));

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout.get().tvSectionTitle.setText(getArgumentsManager().title.get());
        layout.get().tvGiveFeedbackPhone.setText(getArgumentsManager().phone.get());
        layout.get().tvGiveFeedbackEmail.setText(getArgumentsManager().email.get());
        layout.get().tvGiveFeedbackLinkedIn.setText(getArgumentsManager().linkedInUrl.get());

        // AppUtils.callNumber receives the phone argument directly; the digits are not taken from
        // the text view.
        layout.get().llSureServicePhoneSupportButton.setOnClickListener(view -> AppUtils.callNumber(this, getArgumentsManager().phone.get()));

        layout.get().llSureServiceEmailSupportButton.setOnClickListener(view -> getAppNavigator()
                .goToContactForm(
                        getArgumentsManager().title.get(),
                        getArgumentsManager().email.get(),
                        getArgumentsManager().emailSubject.get())
        );

        layout.get().llLinkedInButton.setOnClickListener(view -> getAppNavigator().goToWebNavigator(getString(R.string.linked_in), getArgumentsManager().linkedInUrl.get()));
    }
}
