/*
 * Android application class that fulfils the api contract by passing each call to the
 * DependencyInjection held in dependencyInjection, whose supplier builds it from this application.
 */
package com.prileno.ext.pss.ovation.api;

import android.app.Application;

import androidx.lifecycle.ViewModelStoreOwner;

import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public final class OvationApp extends Application implements IApiBuilder {

    //Dependencies

    private final Val<DependencyInjection> dependencyInjection =
        StatementUtils.valOf( () -> new DependencyInjection(this));

    @Override
    public void onCreate() {
        // The Application base setup runs before the dependency holder's own onCreate.
        super.onCreate();
        dependencyInjection.get().onCreate();
    }

    @Override
    public boolean isAppLoaded() {
        return dependencyInjection.get().isLoaded();
    }

    @Override
    public void onCreate(Runnable runnable) {
        // This overload is separate from the lifecycle onCreate(): here the runnable is only
        // handed to the holder, not run.
        dependencyInjection.get().setOnCreateRunnable(runnable);
    }

    @Override
    public <T extends AppViewModel> T getViewModel(Class<?> modelClass, ViewModelStoreOwner activity) {
        return dependencyInjection.get().getViewModel(modelClass, activity);
    }

}
