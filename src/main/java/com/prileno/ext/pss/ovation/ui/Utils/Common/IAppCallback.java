/*
 * One no-argument, no-result method that callers implement to be notified.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Common;

public interface IAppCallback {
    void onCallback();
}
