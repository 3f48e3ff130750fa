/*
 * Answers whether the active network can reach the internet by checking the system
 * ConnectivityManager's capabilities, which are read fresh on each call rather than cached.
 */
package com.prileno.ext.pss.ovation.framework.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device has a usable network right now.
 */
public final class NetworkConnectionManager {
    private final ConnectivityManager connectivityManager;

    public NetworkConnectionManager(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isOnline() {
        // With no active network the capabilities come back null, so this returns false instead of
        // throwing.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
