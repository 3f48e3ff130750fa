/*
 * Runs a feedback form that checks the entered contact details, stores the user's choice about
 * keeping them, and opens a mail composer with the form's contents. Each submit click is validated
 * by the layout controller and counted. The stored option then sends it either straight to saving
 * and mailing or to a dialog that asks whether to keep the contact details. The view model
 * supplies the stored option, count and details through an observer that overwrites the activity's
 * fields, and reports save and send results through two more observers. Any returning activity
 * result ends the form with RESULT_OK.
 */
package com.prileno.ext.pss.ovation.ui.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IContactFormViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserContactInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.imp.UserInfo;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Common.IAppCallback;
import com.prileno.ext.pss.ovation.ui.Utils.Common.Values;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.ArgumentsManager;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class ContactFormActivity extends AppActivity {
    private final Val<IContactFormViewModel> viewModel = StatementUtils.valOf(()->getApi().getViewModel(IContactFormViewModel.class, this));
    private final Val<ContactFormLayoutController> layout = StatementUtils.valOf(()->new ContactFormLayoutController(this).config());
    /**
     * Starts as UNDEFINED, which falls to the dialog branch on submit, until the stored option
     * arrives through onUserFeedbackInfoLoad.
     */
    private int currentOption=IUserContactFormInfo.UNDEFINED;
    /**
     * Counts valid submits; it is saved with each choice and replaced by the stored count on load,
     * so the NOT_NOW limit of ten can span more than one opening of the form.
     */
    private int totalSubmitClicked=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout.get().tvFeedbackTitle.setText(getArgumentsManager().title.get());
        layout.get().etWorkEmail.setText(viewModel.get().getUserEmail());
        layout.get().bSubmit.setOnClickListener(view -> {
            if (validateData()){
                // Incremented before the branch, so the saved count includes this click. Example:
                // a stored NOT_NOW with count 9 becomes 10 here, fails the below-ten test and
                // shows the dialog instead of mailing.
                totalSubmitClicked++;
                if (currentOption==IUserContactFormInfo.NOT_SHOW){
                    viewModel.get().saveUserFeedbackInfo(new UserContactFormInfo(IUserContactFormInfo.NOT_SHOW, totalSubmitClicked));
                    sendEmailFrom();
                    currentOption=IUserContactFormInfo.NOT_SHOW;
                }else if (currentOption==IUserContactFormInfo.YES){
                    viewModel.get().saveUserFeedbackInfo(new UserContactFormInfo(IUserContactFormInfo.YES, totalSubmitClicked, getContactInfo()));
                    sendEmailFrom();
                    currentOption=IUserContactFormInfo.YES;
                }else if (currentOption==IUserContactFormInfo.NOT_NOW && totalSubmitClicked<10){
                    viewModel.get().saveUserFeedbackInfo(new UserContactFormInfo(IUserContactFormInfo.NOT_NOW, totalSubmitClicked));
                    sendEmailFrom();
                    currentOption=IUserContactFormInfo.NOT_NOW;
                }else {
                    // Reached for UNDEFINED, or for NOT_NOW once the count has reached ten.
                    saveContactInfoDialog();
                }
                Log.d("totalSubmitClicked", ""+totalSubmitClicked);
            }
        });
        // The load result replaces currentOption and totalSubmitClicked, so what a submit does
        // depends on it having arrived.
        viewModel.get().getUserFeedbackInfo().observe(this, this, this::onUserFeedbackInfoLoad);
        viewModel.get().isUserFeedbackInfoSave().observe(this, this, this::onUserFeedbackInfoSaved);
        viewModel.get().isUserContactInfoSent().observe(this, this, this::onUserFeedbackInfoSent);
    }

    /**
     * The checks are listed in the order required fields, email format, ten-digit phone. Each
     * pairs a failing condition with an alert action that yields false, and StatementUtils.when
     * combines them with the value true.
     */
    private boolean validateData() {
        String messageFieldsValidation = layout.get().getMessageFieldsValidation();
        return StatementUtils.when(true,
                StatementUtils.IF(messageFieldsValidation!=null,()->alertMessage(messageFieldsValidation)),
                StatementUtils.IF(layout.get().isNotEmail(),()->alertMessage(R.string.invalid_email)),
                StatementUtils.IF(layout.get().isNotPhone(),()->alertMessage(R.string.invalid_phone))
                );
    }

    private boolean alertMessage(int messageId) {
        return alertMessage(getString(messageId));
    }

    /**
     * Always returns false, so a shown alert can stand as the result of a failed check.
     */
    private boolean alertMessage(String message) {
        AppUtils.alertMessage(this, getString(R.string.alert),message, getString(R.string.ok));
        return false;
    }

    /**
     * Only when the stored option is YES are the saved contact details written back into the form;
     * otherwise the fields keep what onCreate set, including the work email from the view model.
     */
    private void onUserFeedbackInfoLoad(DataResult<IUserContactFormInfo> contactFormInfoDataResult) {
        whenDataStatusChange(contactFormInfoDataResult.status, true, ()->
                StatementUtils.let(contactFormInfoDataResult.data, info -> {
                    currentOption = info.getCurrentOption();
                    totalSubmitClicked = info.getTotalSubmitClicked();
                    if (info.getCurrentOption() == IUserContactFormInfo.YES)
                        StatementUtils.let(info.getUserFeedbackInfo(), userInfo -> {
                            layout.get().etFirstName.setText(userInfo.getFirstName());
                            layout.get().etLastName.setText(userInfo.getLastName());
                            layout.get().etWorkEmail.setText(userInfo.getWorkEmail());
                            layout.get().etPhone.setText(userInfo.getPhone());
                            layout.get().etCompanyName.setText(userInfo.getCompanyName());
                            layout.get().etPlantName.setText(userInfo.getPlantName());
                            layout.get().etCountry.setText(userInfo.getCountry());
                            layout.get().etState.setText(userInfo.getState());
                        });
                }));
    }

    private void onUserFeedbackInfoSaved(DataResult<Boolean> saveResultDataResult) {
        // The same callback is passed for both arguments of whenDataStatusChange; it alerts only
        // when the save reports false.
        IAppCallback callback = () -> StatementUtils.let(saveResultDataResult.data, saved -> {
            if (!saved) {
                AppUtils.alertMessage(this, getString(R.string.error), getString(R.string.contact_information_not_saved), getString(R.string.ok));
            }//else do nothing
        });
        whenDataStatusChange(saveResultDataResult.status, callback,callback);
    }

    private void onUserFeedbackInfoSent(DataResult<String> sendResultDataResult) {
        whenDataStatusChange(sendResultDataResult.status, true, ()->
                StatementUtils.let(sendResultDataResult.data, message -> {
                    // A non-null message is shown without a title, and its OK button ends the form
                    // with RESULT_OK; a null message brings the not-sent error alert instead.
                    if (message != null) {
                        AppUtils.alertMessage(this, false,"",message, getString(R.string.ok),
                                (dialog, which)->{
                            setResult(Activity.RESULT_OK);
                            finish();
                        });
                    } else {
                        AppUtils.alertMessage(this, getString(R.string.error), getString(R.string.contact_information_not_sent), getString(R.string.ok));
                    }
                }));
    }

    /**
     * Each choice saves its option with the current count ('not now' resets it first) and then
     * opens the mail composer. currentOption itself is not changed here.
     */
    private void saveContactInfoDialog(){
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.save_contact_information)
                .setPositiveButton( R.string.yes, (dialog, which) -> {
                    viewModel.get().saveUserFeedbackInfo(new UserContactFormInfo(IUserContactFormInfo.YES, totalSubmitClicked, getContactInfo()));
                    sendEmailFrom();
                }).setNegativeButton(R.string.not_now, (dialog, which) -> {
                    // The count is reset before it is saved, so the dialog comes back only after
                    // ten more submits, also once the form is opened again.
                    totalSubmitClicked=0;
                    viewModel.get().saveUserFeedbackInfo(new UserContactFormInfo(IUserContactFormInfo.NOT_NOW, totalSubmitClicked));
                    sendEmailFrom();
                }).setNeutralButton(R.string.do_not_show_again, (dialog, which) -> {
                    viewModel.get().saveUserFeedbackInfo(new UserContactFormInfo(IUserContactFormInfo.NOT_SHOW, totalSubmitClicked));
                    sendEmailFrom();
                })
                .show();
    }

    private void sendEmailFrom(){
        sendEMailFromApp();
    }

    /**
     * Combines the recipient and subject from the launch arguments with the text of every form
     * field, details included.
     */
    private UserContactInfo getUserContactInfo(){
        return new UserContactInfo(getArgumentsManager().email.get(), getArgumentsManager().emailSubject.get(),
                layout.get().etDetails.getText().toString(), layout.get().etFirstName.getText().toString(),
                layout.get().etLastName.getText().toString(), layout.get().etWorkEmail.getText().toString(),
                layout.get().etPhone.getText().toString(), layout.get().etCompanyName.getText().toString(),
                layout.get().etPlantName.getText().toString(), layout.get().etCountry.getText().toString(), layout.get().etState.getText().toString());
    }

    /**
     * Copies only the personal fields, leaving out recipient, subject and details, so the saved
     * record holds just what onUserFeedbackInfoLoad writes back into the form.
     */
    private UserInfo getContactInfo(){
        IUserInfo contactInfo = getUserContactInfo();
        return new UserInfo( contactInfo.getFirstName(), contactInfo.getLastName(), contactInfo.getWorkEmail(),
                contactInfo.getPhone(), contactInfo.getCompanyName(),
                contactInfo.getPlantName(), contactInfo.getCountry(), contactInfo.getState());
    }

    /**
     * The recipient list has one address from the launch arguments, and the body is the bulleted
     * label and value list built by the layout controller.
     */
    private void sendEMailFromApp(){
        AppUtils.mailTo(this,
                layout.get().tvFeedbackTitle.getText().toString(),
                Values.CLOSE_TO_HOME,
                new String[]{getArgumentsManager().email.get()},
                getArgumentsManager().emailSubject.get(),
                layout.get().getEmailContent());
    }

    /**
     * Any returning result ends the form with RESULT_OK; requestCode and resultCode are not
     * checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, ArgumentsManager data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
