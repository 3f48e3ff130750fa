/*
 * Backs the main screen: language lookup, language saving and the first-install check run
 * synchronously on the caller's thread, while sign-out is reported through the isUserSignedOut
 * adapter. That adapter is created once, so every signOut call reports through the same object
 * that isUserSignedOut returns.
 */
package com.prileno.ext.pss.ovation.api.model.imp;

import com.prileno.ext.pss.ovation.api.model.IMainViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.api.result.DataStatus;
import com.prileno.ext.pss.ovation.framework.data.error.DataErrorCode;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.LiveDataAdapter;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.MutableLiveDataAdapter;
import com.prileno.ext.pss.ovation.use.cases.IGetUserLanguageUseCase;
import com.prileno.ext.pss.ovation.use.cases.IIsFirstInstallUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISaveUserLanguageUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISignOutUseCase;

public class MainViewModel extends AppViewModel implements IMainViewModel {

    private final IGetUserLanguageUseCase getUserLanguageUseCase;

    private final ISaveUserLanguageUseCase saveUserLanguageUseCase;

    private final IIsFirstInstallUseCase isFirstInstallUseCase;

    private final ISignOutUseCase signOutUseCase;

    private final MutableLiveDataAdapter<Boolean> isUserSignedOut;

    public MainViewModel(IGetUserLanguageUseCase getUserLanguageUseCase,
                         ISaveUserLanguageUseCase saveUserLanguageUseCase,
                         IIsFirstInstallUseCase isFirstInstallUseCase,
                         ISignOutUseCase signOutUseCase) {
        this.isUserSignedOut = new MutableLiveDataAdapter<>();
        this.getUserLanguageUseCase = getUserLanguageUseCase;
        this.saveUserLanguageUseCase = saveUserLanguageUseCase;
        this.isFirstInstallUseCase = isFirstInstallUseCase;
        this.signOutUseCase = signOutUseCase;
    }

    @Override
    public String getUserLanguage() {
        return getUserLanguageUseCase.invoke();
    }

    @Override
    public void saveLanguage(String language) {
        saveUserLanguageUseCase.invoke(language);
    }

    @Override
    public boolean isFirstInstallation() {
        // Returns the use case's answer directly; nothing is cached here, so each call asks again.
        return isFirstInstallUseCase.invoke();
    }

    @Override
    public LiveDataAdapter<Boolean> isUserSignedOut() {
        return isUserSignedOut;
    }

    @Override
    public void signOut() {
        // Passes three functions to the adapter: one yielding a LOADING result with false, the
        // sign-out use case itself, and one turning an exception into an ERROR result with false,
        // DataErrorCode.SIGN_OUT and the exception's message, so observers can tell a failed
        // sign-out from one still in progress.
        isUserSignedOut.postValue(
                () -> new DataResult<>(DataStatus.LOADING, false),
                signOutUseCase::invoke,
                ex -> new DataResult<>(DataStatus.ERROR, false, DataErrorCode.SIGN_OUT, ex.message));
    }
}
