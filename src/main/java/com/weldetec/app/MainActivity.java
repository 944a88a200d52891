/*
 * Starts the Capacitor bridge activity with LocalHttpPlugin registered, then asks the system for a
 * Wi-Fi network and keeps the latest one in a shared static field. A network callback sets that
 * field when a Wi-Fi network becomes available and clears it when one is lost. onDestroy
 * unregisters the callback.
 */
package com.weldetec.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.util.Log;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    private static final String TAG = "MainActivity";
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Null until the callback reports a Wi-Fi network, and null again after a loss.
     */
    public static Network currentWifiNetwork = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Capacitor builds its bridge inside super.onCreate, so plugins must be registered before
        // that call.
        registerPlugin(LocalHttpPlugin.class);
        super.onCreate(savedInstanceState);
        trackWifiNetwork();
    }

    private void trackWifiNetwork() {
        connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return;

        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Log.d(TAG, "WiFi network available — stored for LocalHttpPlugin");
                currentWifiNetwork = network;
            }
            @Override
            public void onLost(Network network) {
                Log.d(TAG, "WiFi network lost — cleared");
                currentWifiNetwork = null;
            }
        };

        try {
            // A failure here is only logged, so the static field stays null.
            connectivityManager.requestNetwork(request, networkCallback);
        } catch (Exception e) {
            Log.e(TAG, "requestNetwork failed: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are null if the system service was unavailable, since tracking returned before
        // assigning the callback.
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                Log.e(TAG, "unregisterNetworkCallback: " + e.getMessage());
            }
        }
    }
}
