/*
 * Read-only value holder whose let overloads give fallbacks or null-guarded callbacks.
 */
package com.prileno.ext.pss.ovation.utils;

public interface Val<T> {
    T get();

    public T let(T p);
    public T let(IStatement<T> statement);
    public void let(IVoidLet<T> callback);
    public <R> R let(IReturnLet<T, R> callback);
}
