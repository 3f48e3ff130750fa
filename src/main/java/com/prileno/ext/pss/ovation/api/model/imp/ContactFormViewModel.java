/*
 * Backs the contact form: it reads the signed-in user's email, loads and saves feedback form data,
 * and sends contact info by email. Each asynchronous action passes a lambda wrapping the use case
 * call to a MutableLiveDataAdapter, and the screen reads the outcome from the matching adapter
 * exposed as a LiveDataAdapter. The adapters are created once in the constructor, so repeated
 * calls report through the same objects.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import com.prileno.ext.pss.ovation.api.model.IContactFormViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactInfo;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.MutableLiveDataAdapter;
import com.prileno.ext.pss.ovation.use.cases.IGetUserFeedbackInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetUserSignedUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISaveUserFeedbackInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISendEmailUseCase;

public class ContactFormViewModel extends AppViewModel implements IContactFormViewModel {
    private final IGetUserFeedbackInfoUseCase getUserFeedbackInfoUseCase;

    private final ISaveUserFeedbackInfoUseCase saveUserFeedbackInfoUseCase;

    private final ISendEmailUseCase sendEmailUseCase;

    private final IGetUserSignedUseCase userSignedUseCase;

    private final MutableLiveDataAdapter<Boolean> isUserFeedbackInfoSave;

    private final MutableLiveDataAdapter<IUserContactFormInfo> userFeedbackInfo;

    private final MutableLiveDataAdapter<String> isUserContactInfoSend;

    public ContactFormViewModel(IGetUserSignedUseCase userSignedUseCase,
                                ISaveUserFeedbackInfoUseCase saveUserFeedbackInfoUseCase,
                                IGetUserFeedbackInfoUseCase getUserFeedbackInfoUseCase,
                                ISendEmailUseCase sendEmailUseCase) {
        this.isUserFeedbackInfoSave = new MutableLiveDataAdapter<>();
        this.userFeedbackInfo = new MutableLiveDataAdapter<>();
        this.isUserContactInfoSend = new MutableLiveDataAdapter<>();
        this.userSignedUseCase = userSignedUseCase;
        this.saveUserFeedbackInfoUseCase = saveUserFeedbackInfoUseCase;
        this.getUserFeedbackInfoUseCase = getUserFeedbackInfoUseCase;
        this.sendEmailUseCase = sendEmailUseCase;
    }

    @Override
    public String getUserEmail() {
        // Runs on the caller's thread and dereferences the signed-in user directly, so a null user
        // from userSignedUseCase would throw NullPointerException here.
        return userSignedUseCase.invoke().getEmail();
    }

    @Override
    public void saveUserFeedbackInfo(IUserContactFormInfo userContactInfo) {
        // The save call is wrapped in a lambda rather than executed here; its Boolean outcome is
        // read from isUserFeedbackInfoSave.
        isUserFeedbackInfoSave.postValue(() -> saveUserFeedbackInfoUseCase.invoke(userContactInfo));
    }

    @Override
    public LiveDataAdapter<Boolean> isUserFeedbackInfoSave() {
        return isUserFeedbackInfoSave;
    }

    @Override
    public void sendContactInfo(IUserContactInfo userFeedbackInfo) {
        // The String result of the email use case is reported through isUserContactInfoSend, not
        // returned to the caller.
        isUserContactInfoSend.postValue(() -> sendEmailUseCase.invoke(userFeedbackInfo));
    }

    @Override
    public LiveDataAdapter<String> isUserContactInfoSent() {
        return isUserContactInfoSend;
    }

    @Override
    public LiveDataAdapter<IUserContactFormInfo> getUserFeedbackInfo() {
        // Each call starts a fresh load before returning the same adapter, so calling this getter
        // twice issues two loads.
        userFeedbackInfo.postValue(getUserFeedbackInfoUseCase::invoke);
        return userFeedbackInfo;
    }
}
