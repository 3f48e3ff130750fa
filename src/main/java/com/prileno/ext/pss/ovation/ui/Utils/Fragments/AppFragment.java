/*
 * Base fragment that supplies the app-wide resources of IAppResources: onCreate wraps the
 * fragment's arguments in an ArgumentsManager and builds an AppNavigator over it, while the API
 * and event dispatcher come from the host context captured in onAttach. getApi and
 * getEventDispatcher work only between onAttach and onDetach, and only when the host implements
 * IAppResources.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prileno.ext.pss.ovation.api.IApiBuilder;
import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure.IEventDispatcher;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.AppNavigator;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.ArgumentsManager;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IAppResources;

public abstract class AppFragment extends Fragment implements IAppResources {
    private AppNavigator navigation;
    private IAppResources appResources;
    private ArgumentsManager argumentsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager has to exist before the navigator, because the navigator is given it and
        // writes launch values into its bundle.
        this.argumentsManager = new ArgumentsManager(getArguments());
        this.navigation = new AppNavigator(this, this.argumentsManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement IAppResources leaves appResources null, so getApi and
        // getEventDispatcher throw NullPointerException.
        if (context instanceof IAppResources) {
            this.appResources = (IAppResources) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.appResources = null;
    }

    @Override
    public void runOnUiThread(final Runnable runnable) {
        // While the fragment has no activity, the runnable is dropped without running.
        if (this.getActivity() != null) {
            this.getActivity().runOnUiThread(runnable);
        }
    }

    @Override
    public IApiBuilder getApi() {
        return this.appResources.getApi();
    }

    @Override
    public AppNavigator getAppNavigator() {
        return navigation;
    }

    @Override
    public ArgumentsManager getArgumentsManager() {
        return argumentsManager;
    }

    @Override
    public IEventDispatcher getEventDispatcher() {
        return this.appResources.getEventDispatcher();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, ArgumentsManager argumentsHandler) {

    }
}
