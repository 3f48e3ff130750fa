/*
 * Minimal get/set contract for a mutable value, separate from Val and Var.
 */
package com.prileno.ext.pss.ovation.utils.imp;

public interface VarOf<T> {
        public T get();
        public void set(T value);
}
