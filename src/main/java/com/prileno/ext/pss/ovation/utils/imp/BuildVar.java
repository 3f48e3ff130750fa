/*
 * Holds one value plus an optional statement that get runs lazily and caches once it returns
 * non-null. The let overloads delegate to StatementUtils with the stored field. Setting with a
 * callback hands that callback the current value without storing anything.
 */
package com.prileno.ext.pss.ovation.utils.imp;

import com.prileno.ext.pss.ovation.utils.IReturnLet;
import com.prileno.ext.pss.ovation.utils.IStatement;
import com.prileno.ext.pss.ovation.utils.IStatementArg;
import com.prileno.ext.pss.ovation.utils.IVoidLet;
import com.prileno.ext.pss.ovation.utils.Var;

public final class BuildVar<T> implements Var<T> {
  private T value;
  private IStatement<T>  stmVal;

  @Override
  public void set(T p) {
    this.value = p;
  }
  @Override
  public void set(IStatementArg<T> statement){
    // The field may still be null here when only a lazy statement was set.
    statement.execute(this.value);
  }

  @Override
  public void set(IStatement<T> statement) {
    this.stmVal = statement;
  }

  @Override
  public T get() {
    // Caches the first non-null result; a statement that returns null runs again on every call.
    // With no statement, the stored value is returned as it is.
    if(this.value == null && this.stmVal != null) this.value = this.stmVal.execute();
    return this.value;
  }

  /**
   * Records the statement as the lazy source and returns a fresh result without caching it, so a
   * later get() runs the statement again.
   */
  public T get(IStatement<T>  statement){
    this.stmVal = statement;
    return statement.execute();
  }

  @Override
  public T let(T p) {
    // Reads the field directly, so a lazy statement not yet run by get() counts as null here.
    return StatementUtils.let(value, p);
  }
  
  @Override
  public T let(IStatement<T> statement) {
    return StatementUtils.let(value, statement);
  }

  @Override
  public void let(IVoidLet<T> callback) {
    StatementUtils.let(value, callback);
  }

  @Override
  public <R> R let(IReturnLet<T, R> callback) {
    return StatementUtils.let(value, callback);
  }

  
}
