/*
 * Inflates activity_give_feed_back and looks up the contact texts and their three button rows. It
 * clears the phone, email and LinkedIn texts so that they stay empty until GiveFeedbackActivity
 * fills them, and it underlines those three texts.
 */
package com.prileno.ext.pss.ovation.ui.MainMenu;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;

public class GiveFeedbackLayoutController extends AppLayoutController {

    public final TextView tvSectionTitle;
    public final TextView tvGiveFeedbackPhone;
    public final LinearLayout llSureServicePhoneSupportButton;
    public final TextView tvGiveFeedbackEmail;
    public final LinearLayout llSureServiceEmailSupportButton;
    public final LinearLayout llLinkedInButton;
    public final TextView tvGiveFeedbackLinkedIn;

    public GiveFeedbackLayoutController(AppActivity activity) {
        super(activity, R.layout.activity_give_feed_back);

        // Uses the inherited findViewById, whereas SignInLayoutController looks widgets up through
        // view.findViewById.
        tvSectionTitle = findViewById(R.id.tvSectionTitle);
        tvGiveFeedbackPhone = findViewById(R.id.tvGiveFeedbackPhone);
        // Clears any text the layout defines, so the field shows nothing if the activity never
        // sets it.
        tvGiveFeedbackPhone.setText("");
        llSureServicePhoneSupportButton = findViewById(R.id.sure_service_phone_support_button);
        tvGiveFeedbackEmail = findViewById(R.id.tvGiveFeedbackEmail);
        tvGiveFeedbackEmail.setText("");
        llSureServiceEmailSupportButton = findViewById(R.id.sure_service_email_support_button);
        llLinkedInButton = findViewById(R.id.linked_in_button);
        tvGiveFeedbackLinkedIn = findViewById(R.id.tvGiveFeedbackLinkedIn);
        tvGiveFeedbackLinkedIn.setText("");

        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds underlining and keeps every flag
        // already set.
        tvGiveFeedbackPhone.setPaintFlags(tvGiveFeedbackPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvGiveFeedbackEmail.setPaintFlags(tvGiveFeedbackEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvGiveFeedbackLinkedIn.setPaintFlags(tvGiveFeedbackLinkedIn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
