/*
 * Callback that takes one value and returns a result derived from it.
 */
package com.prileno.ext.pss.ovation.utils;

public interface IReturnLet<T, R> {
    R execute(T t);
}
