/*
 * Contact-form prompt state: the chosen option, one of the four constants, a submit count and
 * feedback details.
 */
package com.prileno.ext.pss.ovation.framework.data.dto.user;

public interface IUserContactFormInfo
{
    int UNDEFINED = 0;
    int YES = 1;
    int NOT_NOW = 2;
    int NOT_SHOW = 3;

    int getCurrentOption();
    int getTotalSubmitClicked();
    IUserInfo getUserFeedbackInfo();
    
}
