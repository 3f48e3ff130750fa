/*
 * Contract for a host that exposes navigation, argument, event-dispatching and API helpers,
 * receives activity results wrapped in an ArgumentsManager, and can run actions on the UI thread.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Structure;

import com.prileno.ext.pss.ovation.api.IApiBuilder;
import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure.IEventDispatcher;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.AppNavigator;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.ArgumentsManager;

public interface IAppResources {
    void onActivityResult(int requestCode, int resultCode, ArgumentsManager arguments);

    AppNavigator getAppNavigator();

    void runOnUiThread(Runnable action);

    ArgumentsManager getArgumentsManager();

    IEventDispatcher getEventDispatcher();

    IApiBuilder getApi();
}
