/*
 * Provider factory that returns one pre-built view model instead of constructing a new one.
 */
package com.prileno.ext.pss.ovation.api.model.builder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelProviderFactory<VM extends ViewModel> implements ViewModelProvider.Factory {
  private final Class<VM> vmClass;
  private final VM viewModel;

  public ViewModelProviderFactory(Class<VM> vmClass, VM viewModel) {
    this.vmClass = vmClass;
    this.viewModel = viewModel;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
      // Matches when the requested class is vmClass or one of its supertypes, e.g. asking for
      // AppViewModel when vmClass is AddEditNoteViewModel succeeds; the same instance is returned
      // on every match, and any other class falls through to the exception.
      if (modelClass.isAssignableFrom(vmClass)) {
        return (T) viewModel;
      }
      throw new IllegalArgumentException("Unknown ViewModel class");
  }
}
