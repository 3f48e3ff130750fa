/*
 * Routes events to handlers keyed by event class. RegisterHandler appends a handler to the list
 * for a class. Dispatch looks up the event's exact runtime class and calls each handler in the
 * order of registration. Registration is refused once the lifecycle owner is destroyed, and no
 * handler is ever removed.
 */
package com.prileno.ext.pss.ovation.ui.Utils.EventDriven;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure.IAppEvent;
import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure.IEventDispatcher;
import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure.IEventHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher implements IEventDispatcher {

    /**
     * Handlers per event class; a handler registered twice sits in the list twice and is called
     * twice.
     */
    private final Map<Class<? extends IAppEvent>, List<IEventHandler<? extends IAppEvent>>> handlers = new HashMap<>();
    private final LifecycleOwner lifecycleOwner;

    public EventDispatcher(LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public <E extends IAppEvent> void RegisterHandler(Class<E> eventType, IEventHandler<E> handler) {

        if(lifecycleOwner.getLifecycle().getCurrentState().equals(Lifecycle.State.DESTROYED))
            return;

        // A null handler still creates an empty list for the event type.
        if(!handlers.containsKey(eventType))
            handlers.put(eventType, new ArrayList<>());

        if(handler != null)
            this.handlers.get(eventType).add(handler);
    }

    @Override
    public <E extends IAppEvent> void Dispatch(E event) {

        // Uses getClass() rather than getType() and ignores supertypes, so a handler registered
        // for a parent class gets no subclass events.
        List<IEventHandler<? extends IAppEvent>> registeredHandlers = this.handlers.get(event.getClass());

        if(registeredHandlers == null)
            return;

        for(IEventHandler<? extends IAppEvent> handler : registeredHandlers){

            if(handler != null)
                ((IEventHandler<E>)handler).onEvent(event);
        }
    }
}
