/*
 * Contract for the profile screen: the logged-in user as LiveData, plus reading and saving the
 * fault version file name.
 */
package com.prileno.ext.pss.ovation.api.model;

import androidx.lifecycle.LiveData;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;

public interface IUserProfileViewModel {

    LiveData<IUser> getUserLogged();
    String getVersionFileName();
    void saveVersionFile(String version);
    String[] getFaultVersionsNames();
    String[] getFaultToolFilesNames();

}
