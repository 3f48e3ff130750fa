/*
 * Contract for a contact and feedback form: callers send contact info or save feedback, then
 * observe the results through LiveDataAdapter values, while the user email is returned directly.
 */
package com.prileno.ext.pss.ovation.api.model;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactInfo;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;

public interface IContactFormViewModel {

    LiveDataAdapter<String> isUserContactInfoSent();
    void sendContactInfo(IUserContactInfo contactInfo);
    String getUserEmail();
    void saveUserFeedbackInfo(IUserContactFormInfo userFeedbackInfo);
    LiveDataAdapter<Boolean> isUserFeedbackInfoSave();
    LiveDataAdapter<IUserContactFormInfo> getUserFeedbackInfo();

}
