/*
 * Single-method contract for receiving a result of type T.
 */
package com.prileno.ext.pss.ovation.framework.data.output;

public interface IDataOutput<T> {
    public void setOutput(T output);
}
