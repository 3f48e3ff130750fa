/*
 * Single-method listener that is handed one value of type T per call.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Structure;

public interface IEventListener<T> {
    void onListen(T args);
}
