/*
 * Parameterless callback that produces a value, used for lazy or branch-selected computation.
 */
package com.prileno.ext.pss.ovation.utils;

public interface IStatement<T> {
    T execute();
}
