/*
 * Writable holder set from a value, a lazy statement, or a callback given the current value.
 */
package com.prileno.ext.pss.ovation.utils;

public interface Var<T> extends Val<T> {
    void set(T value);
    void set(IStatement<T> statement);
    void set(IStatementArg<T> statement);
}
