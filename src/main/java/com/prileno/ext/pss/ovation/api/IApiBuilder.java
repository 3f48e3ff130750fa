/*
 * Contract the application object offers screens: whether loading is done, a startup callback, and
 * typed view-model lookup.
 */
package com.prileno.ext.pss.ovation.api;

import androidx.lifecycle.ViewModelStoreOwner;

import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;

public interface IApiBuilder {

    boolean isAppLoaded();
    void onCreate(Runnable runnable);
    //Ui
    <T extends AppViewModel>T getViewModel(Class<?> modelClass, ViewModelStoreOwner activity);

}
