/*
 * Receives broadcasts and, for each one, reports to its listener whether an active network is
 * connected. isNetworkAvailable is static, so other code can run the same check without a
 * receiver.
 */
package com.example.notificacion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private NetworkChangeListener listener;

    public NetworkChangeReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onNetworkChange(isNetworkAvailable(context));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network the info is null, which counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public interface NetworkChangeListener {
        void onNetworkChange(boolean isConnected);
    }
}
