/*
 * Reports whether the device has an active network that is also connected, treating no active
 * network as offline.
 */
package com.gamesdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null test must come
        // first to avoid a NullPointerException.
        return networkInfo != null && networkInfo.isConnected();
    }
}
