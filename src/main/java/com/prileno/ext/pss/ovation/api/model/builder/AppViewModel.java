/*
 * Empty common base class over androidx ViewModel, extended by the screen view models in the imp
 * package.
 */
package com.prileno.ext.pss.ovation.api.model.builder;

import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {
}
