/*
 * Immutable snapshot of the contact-form prompt state: the chosen option, a submit count and
 * optional feedback details.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user.imp;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserContactFormInfo;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserInfo;

public class UserContactFormInfo implements IUserContactFormInfo
{
    private final int option;
    private final int totalSubmitClicked;
    private final UserInfo userFeedbackInfo;

    public UserContactFormInfo(final int option, final int totalSubmitClicked)
    {
        // Without feedback details the field is null, and getUserFeedbackInfo then returns null.
        this(option, totalSubmitClicked, null);
    }

    public UserContactFormInfo(final int option, final int totalSubmitClicked, final UserInfo userFeedbackInfo)
    {
        this.option = option;
        // The counter wraps: 10 or more is stored as 0, so 9 stays 9 while 10 or 12 become 0;
        // values below 10, negatives included, are kept.
        this.totalSubmitClicked = totalSubmitClicked >= 10 ? 0 : totalSubmitClicked;
        this.userFeedbackInfo = userFeedbackInfo;
    }
    
    @Override
    public int getCurrentOption()
    {
        return this.option;
    }

    @Override
    public int getTotalSubmitClicked()
    {
        return this.totalSubmitClicked;
    }

    @Override
    public IUserInfo getUserFeedbackInfo()
    {
        return this.userFeedbackInfo;
    }
}
