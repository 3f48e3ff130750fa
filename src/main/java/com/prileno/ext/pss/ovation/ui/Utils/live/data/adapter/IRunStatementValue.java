/*
 * Load step that returns a value or throws DataException on failure.
 */
package com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter;

import com.prileno.ext.pss.ovation.framework.data.error.DataException;

public interface IRunStatementValue<T> {
    T getValue() throws DataException;
}
