/*
 * Reports whether the device has a usable network connection, both on demand through
 * isNetworkConnected and to one static listener each time a broadcast reaches this receiver.
 * onReceive ignores the intent's contents and recomputes the state, so the listener always gets
 * the current answer. The listener field is shared app-wide: assigning it replaces any earlier
 * listener, and null turns callbacks off.
 */
package in.velrito.robotics.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import in.velrito.robotics.app.BaseApplication;
import in.velrito.robotics.listener.NetworkChangeListener;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Single shared callback target; nothing here sets it.
     */
    public static NetworkChangeListener networkChangeListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (networkChangeListener != null) {
            // The intent is not read; the state comes from a fresh query.
            networkChangeListener.onNetworkConnectionChanged(isNetworkConnected());
        }
    }

    /**
     * Returns false when no ConnectivityManager is available. Below API 23 (M) only the legacy
     * network info is read.
     */
    public static boolean isNetworkConnected() {
        // Uses the application context, so this static method works without a caller's context,
        // provided BaseApplication.getInstance() already returns the application.
        Context context = BaseApplication.getInstance().getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        if (cm != null) {
            NetworkCapabilities capabilities = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? cm.getNetworkCapabilities(cm.getActiveNetwork()) : null;
            if (capabilities != null) {
                // Only these three transports count, so an active network that is, for example,
                // only a VPN or Bluetooth link gives false.
                isConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            } else {
                // Below M, or no capabilities for the active network: fall back to the legacy
                // network info
                //noinspection deprecation
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // The legacy path accepts only Wi‑Fi and mobile types, so an Ethernet-only device
                // reports false here but true on the capabilities path.
                isConnected = networkInfo != null &&
                        (networkInfo.getType() == ConnectivityManager.TYPE_WIFI ||
                                networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
            }
        }
        return isConnected;
    }
}
