/*
 * Callback that consumes one value; the let helpers here call it only when that value is non-null.
 */
package com.prileno.ext.pss.ovation.utils;

public interface IVoidLet<T> {
    void execute(T t);
}
