/*
 * Immutable pair of a precomputed condition and the statement that when runs if it is the first
 * true one.
 */
package com.prileno.ext.pss.ovation.utils.imp;

import com.prileno.ext.pss.ovation.utils.IStatement;

public class WhenCondition<T> {
    public final boolean condition;
    public final IStatement<T> statement;

    public WhenCondition(boolean condition, IStatement<T> statement) {
        this.condition = condition;
        this.statement = statement;
    }
}
