/*
 * Runs an HTTP request from a JavaScript call's url, method and data options and resolves with the
 * status code and body text. If MainActivity holds a Wi-Fi Network, the connection opens through
 * it; otherwise the default route is used.
 */
package com.weldetec.app;

import android.net.Network;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

@CapacitorPlugin(name = "LocalHttp")
public class LocalHttpPlugin extends Plugin {

    @PluginMethod
    public void request(PluginCall call) {
        String url = call.getString("url");
        if (url == null) {
            call.reject("url is required");
            return;
        }
        try {
            Network wifi = MainActivity.currentWifiNetwork;
            URL target = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)
                    (wifi != null ? wifi.openConnection(target) : target.openConnection());
            connection.setRequestMethod(call.getString("method", "GET"));
            String data = call.getString("data");
            if (data != null) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(data.getBytes());
            }
            // The \\A delimiter makes next() return the whole body as one token; an empty body
            // gives no token, so "" is sent.
            Scanner body = new Scanner(connection.getInputStream()).useDelimiter("\\A");
            JSObject response = new JSObject();
            response.put("status", connection.getResponseCode())
                    .put("data", body.hasNext() ? body.next() : "");
            call.resolve(response);
        } catch (Exception e) {
            call.reject(e.getMessage());
        }
    }
}
