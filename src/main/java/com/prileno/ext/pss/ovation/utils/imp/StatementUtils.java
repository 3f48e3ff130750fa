/*
 * Static helpers that write null fallbacks, conditional branches and first-match selection as
 * expressions over IStatement callbacks, so only the chosen branch is computed. The valOf and
 * varOf factories wrap values or statements in BuildVar and return either the read-only Val view
 * or the writable Var.
 */
package com.prileno.ext.pss.ovation.utils.imp;

import com.prileno.ext.pss.ovation.utils.IReturnLet;
import com.prileno.ext.pss.ovation.utils.IStatement;
import com.prileno.ext.pss.ovation.utils.IStatementArg;
import com.prileno.ext.pss.ovation.utils.IVoidLet;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.Var;

import java.util.List;

public final class StatementUtils {
    private StatementUtils() {
    }

    public static <T> T let(T val, IStatement<T> nVal) {
        // Runs nVal only when val is null, so the fallback is computed lazily.
        return (val == null) ? nVal.execute() : val;
    }

    public static <T> void let(T value, IVoidLet<T> function) {
        if (value != null) {
            function.execute(value);
        }
    }

    public static <T, R> R let(T value, IReturnLet<T, R> function) {
        if (value != null) {
            return function.execute(value);
        }
        return null;
    }

    /**
     * <<< if <<< condition else statement >>> >>>
     */
    public static <T> T IF(boolean condition, IStatement<T> _if, IStatement<T> _else) {
        // Only the chosen branch is executed; the other statement is never called.
        return (!condition ? _else : _if).execute();
    }

    public static <T> WhenCondition<T> IF(boolean condition, IStatement<T> statement) {
        return new WhenCondition<>(condition, statement);
    }

    /**
     * <<< switch case default >>>
     */
    @SafeVarargs
    public static <T> T when(T defaultValue, WhenCondition<T>... whenCondition) {
        // Conditions are booleans already evaluated by the caller. They are checked in argument
        // order, and only the first true one's statement runs: when(0, IF(false, a), IF(true, b),
        // IF(true, c)) returns b's result. With none true, or no conditions, defaultValue is
        // returned.
        for (WhenCondition<T> condition : whenCondition) {
            if (condition.condition) {
                return condition.statement.execute();
            }
        }
        return defaultValue;
    }

    /**
     * <<< threading >>>
     */
    public static void thread(Runnable fn) {
        // Starts a new thread on each call and returns at once without waiting for fn.
        new Thread(fn).start();
    }

    public static <T> Val<T> valOf(T value) {
        Var<T> var = new BuildVar<>();
        var.set(value);
        return var;
    }

    public static <T> Val<T> valOf(IStatement<T> value) {
        Var<T> var = new BuildVar<>();
        var.set(value);
        return var;
    }

    public static <T> Var<T> varOf(IStatement<T> value) {
        Var<T> var = new BuildVar<>();
        var.set(value);
        return var;
    }

    public static <T> Val<T> varOf(IStatementArg<T> value) {
        BuildVar<T> var = new BuildVar<>();
        // Runs the callback at once with null, since the new holder has no value yet.
        var.set(value);
        return var;
    }

    public static <T> Var<T> varOf(T value) {
        Var<T> var = new BuildVar<>();
        var.set(value);
        return var;
    }

    public static <T> Var<T> varOf(IStatementArg<T> value, IStatement<T> get) {
        BuildVar<T> var = new BuildVar<>();
        var.set(value);
        // Stores get as the lazy statement; its immediate result is not kept, so the first get()
        // runs it again.
        var.get(get);
        return var;
    }

    public static <T> T shift(T[] list) {
        // Returns the first element without removing it, or null when empty; a null array throws
        // NullPointerException.
        if (list.length > 0)
            return list[0];
        return null;
    }

    public static <T> T shift(List<T> list) {
        if (list.size() > 0)
            return list.get(0);
        return null;
    }

    public static <T> T let(T val, T nVal) {
        // Eager fallback: let(null, 5) is 5, let(3, 5) is 3.
        return (val == null) ? nVal : val;
    }
}
