/*
 * Lifecycle observer contract that exposes an Intent and an argument Bundle; once registered with
 * a lifecycle, OnDestroy runs when its owner reaches ON_DESTROY.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator.Structure;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public interface IAppNavigator extends LifecycleObserver {
    Intent GetIntent();

    Bundle GetArguments();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestroy();
}
