/*
 * Callback contract, invoked with an event of the type it was registered for.
 */
package com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure;

public interface IEventHandler<E extends IAppEvent> {
    void onEvent(E event);
}
