/*
 * Binds the contact form layout's views, reformats the phone field as it is typed, validates the
 * fields and renders them as a mail body. formFields produces the label and value pairs that both
 * the required-field check and getEmailContent walk, so a field added there joins both. The
 * activity builds it with config chained after the constructor and reads the public views
 * directly.
 */
package com.prileno.ext.pss.ovation.ui.feedback;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppTextUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Common.TextWatcherAdapter;

public class ContactFormLayoutController extends AppLayoutController {
    /**
     * Flipped by each tap on tvCollapseInfo to choose the arrow icon; nothing else here reads it.
     */
    private boolean isCollapsed = false;
    //fields
    public final TextView tvFeedbackTitle;
    public final TextView tvCollapseInfo;
    public final LinearLayout llFormFields;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etWorkEmail;
    public final EditText etPhone;
    public final EditText etCompanyName;
    public final EditText etPlantName;
    public final EditText etCountry;
    public final EditText etState;
    public final EditText etDetails;
    public final Button bSubmit;

    public ContactFormLayoutController(AppActivity activity) {
        super(activity, R.layout.activity_contact_form);
        tvFeedbackTitle = findViewById(R.id.tvFeedbackTitle);
        tvCollapseInfo = findViewById(R.id.tvCollapseInfo);
        // The collapse toggle starts hidden, and no code here makes it visible again.
        tvCollapseInfo.setVisibility(View.GONE);
        llFormFields = findViewById(R.id.llFormFields);
        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        etWorkEmail = findViewById(R.id.etWorkEmail);
        etPhone = findViewById(R.id.etPhone);
        etCompanyName = findViewById(R.id.etCompanyName);
        etPlantName = findViewById(R.id.etPlantName);
        etCountry = findViewById(R.id.etCountry);
        etState = findViewById(R.id.etState);
        etDetails = findViewById(R.id.etDetails);
        bSubmit = findViewById(R.id.bSubmit);
    }

    public ContactFormLayoutController config(){
        tvCollapseInfo.setOnClickListener(view->{
            if (isCollapsed){
                tvCollapseInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_up_24,0);
            }else {
                tvCollapseInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24,0);
            }
            isCollapsed = !isCollapsed;
        });

        // keep the phone field formatted as a US number while typing
        etPhone.addTextChangedListener(new TextWatcherAdapter(etPhone, editable -> {
            String phone = AppTextUtils.usPhoneNumberFormat( AppTextUtils.getNumbersInText(editable));
            etPhone.setText(phone);
        }));
        return this;
    }

    public String[] formFields(){

        // Flat array of nine label and value pairs, label at an even index and its value at the
        // next odd one; this order sets the order of the validation messages and of the mail body.
        return new String[]{
                context.getString(R.string.first_name), etFirstName.getText().toString(),
                context.getString(R.string.last_name), etLastName.getText().toString(),
                context.getString(R.string.work_email), etWorkEmail.getText().toString(),
                context.getString(R.string.phone_colon), etPhone.getText().toString(),
                context.getString(R.string.company_name), etCompanyName.getText().toString(),
                context.getString(R.string.plant_name), etPlantName.getText().toString(),
                context.getString(R.string.country), etCountry.getText().toString(),
                context.getString(R.string.state), etState.getText().toString(),
                context.getString(R.string.details), etDetails.getText().toString()
        };
    }

    public final String getMessageFieldsValidation(){
        StringBuilder validations = new StringBuilder();
        String[] fields = formFields();
        for (int i = 0; i < fields.length; i += 2) {
            String field = fields[i];
            String data = fields[i+1];
            // Every field is required, details included. Any colon in the formatted message is
            // removed, including one carried by the label.
            if (TextUtils.isEmpty(data)){
                validations.append(context.getString(R.string.field_required,field).replace(":",""));
                validations.append("\n");
            }
        }
        // Null means all fields are filled; the activity treats a non-null result as a failure and
        // shows it in an alert.
        return (validations.length() > 0)?validations.toString():null;
    }

    public final boolean isNotEmail(){
        // Matched against the whole raw text, so surrounding spaces make it fail.
        return !Patterns.EMAIL_ADDRESS.matcher(etWorkEmail.getText()).matches();
    }

    public final boolean isNotPhone(){
        // Only digits are counted, so the formatting added while typing does not matter. Example:
        // a number formatted from ten digits passes, while one with a leading country digit has
        // eleven and fails.
        return AppTextUtils.getNumbersInText(etPhone.getText()).length()!=10;
    }

    public String getEmailContent(){
        StringBuilder content = new StringBuilder();
        int i = 0;
        for (String s : formFields()) {
            // Each pair becomes one line: a bullet before the label, a space after label and
            // value, and a newline after the value, giving " • label value " followed by a line
            // break.
            if (i % 2 == 0) content.append(" \u2022 ");
            content.append(s).append(" ");
            if (i % 2 == 1) content.append("\n");
            i++;
        }
        return content.toString();
    }
}
