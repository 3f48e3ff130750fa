/*
 * Contract for registering handlers per event class and sending events to them.
 */
package com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure;

public interface IEventDispatcher {
    <E extends IAppEvent> void RegisterHandler(Class<E> eventType, IEventHandler<E> handler);

    <E extends IAppEvent> void Dispatch(E event);
}
