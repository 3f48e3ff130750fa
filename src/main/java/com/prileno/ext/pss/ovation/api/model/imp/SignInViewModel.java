/*
 * Signs a user in by passing the username and password to the sign-in use case inside a supplier
 * posted to userSignedIn, which the screen observes through getUserSignedIn.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import androidx.annotation.NonNull;

import com.prileno.ext.pss.ovation.api.model.ISignInViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUserSigned;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.MutableLiveDataAdapter;
import com.prileno.ext.pss.ovation.use.cases.IUserSignInUseCase;

public class SignInViewModel extends AppViewModel implements ISignInViewModel {

    private final MutableLiveDataAdapter<IUserSigned> userSignedIn = new MutableLiveDataAdapter<>();

    private final IUserSignInUseCase userSignInUseCase;

    public SignInViewModel(@NonNull IUserSignInUseCase userSignInUseCase) {
        this.userSignInUseCase = userSignInUseCase;
    }

    @Override
    public void signIn(String username, String password) {
        // The lambda captures the credentials and passes them on unchanged; each call posts a new
        // attempt to the same adapter, so observers see the latest result.
        userSignedIn.postValue(() -> userSignInUseCase.execute(username, password));
    }

    @Override
    public LiveDataAdapter<IUserSigned> getUserSignedIn() {
        return userSignedIn;
    }
}
