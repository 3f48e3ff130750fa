/*
 * Base event whose type is its runtime class, so each subclass acts as its own event type.
 */
package com.prileno.ext.pss.ovation.ui.Utils.EventDriven;

import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure.IAppEvent;

public abstract class AppEvent implements IAppEvent {
    @Override
    public Class<? extends IAppEvent> getType() {
        return this.getClass();
    }
}
