/*
 * Callback that receives a value and returns nothing; BuildVar hands it its stored value.
 */
package com.prileno.ext.pss.ovation.utils;

public interface IStatementArg<T> {
    void execute(T t);
}
