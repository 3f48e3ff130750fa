/*
 * Returns a view model from the owner's ViewModelStore, giving the provider a ready-made instance
 * through ViewModelProviderFactory instead of letting it construct one.
 */
package com.prileno.ext.pss.ovation.api.model.builder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelBuilder<VM extends ViewModel> {
	private final ViewModelStoreOwner owner;
	private final Class<VM> classType;
	private final VM vmObject;

	public ViewModelBuilder(ViewModelStoreOwner owner, Class<VM> classType, VM vmObject) {
		this.owner = owner;
		this.classType = classType;
		this.vmObject = vmObject;
	}

	public VM build() {
		ViewModelProviderFactory<VM> factory = new ViewModelProviderFactory<>(classType, vmObject);
		ViewModelProvider provider = new ViewModelProvider(owner, factory);
		// get() returns the model already stored for classType if there is one, so vmObject is
		// only used the first time for that owner.
		return provider.get(classType);
	}
}
