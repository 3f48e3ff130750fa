/*
 * Contract for sign-in: signIn takes the credentials, and the signed-in user arrives through the
 * observable getUserSignedIn.
 */
package com.prileno.ext.pss.ovation.api.model;

import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;

public interface ISignInViewModel {

    LiveDataAdapter<IUserSigned> getUserSignedIn();
    void signIn(String userName, String password);
}
