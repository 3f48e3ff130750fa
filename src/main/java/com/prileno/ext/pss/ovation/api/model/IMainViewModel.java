/*
 * Contract for the main screen: sign-out with an observable result, the stored language, and a
 * first-installation check.
 */
package com.prileno.ext.pss.ovation.api.model;

import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;

public interface IMainViewModel {

    LiveDataAdapter<Boolean> isUserSignedOut();
    void signOut();
    String getUserLanguage();
    void saveLanguage(String language);
    boolean isFirstInstallation();
}
