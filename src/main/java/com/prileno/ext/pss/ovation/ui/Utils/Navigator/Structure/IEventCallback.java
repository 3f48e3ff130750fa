/*
 * Single-method callback that receives one event argument of type T.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator.Structure;

public interface IEventCallback<T> {
    void onEventCall(T args);
}
