/*
 * Robolectric test that drives MainActivity's network callback and the LocalHttp plugin end to
 * end. A local server answers PUT with 201 and echoes the request body, and a fake Wi-Fi Network
 * sends every connection to that server, so the request succeeds only if the plugin routes through
 * the tracked Wi-Fi. It then checks the missing-url rejection, that losing Wi-Fi clears
 * MainActivity.currentWifiNetwork, and that destroying the activity leaves no registered callback.
 */
package com.weldetec.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;

import com.getcapacitor.PluginCall;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tracksWifiForRequests() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress().
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestMethod().equals("PUT") ? 201 : 405, 0);
            exchange.getRequestBody().transferTo(exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        var callbacks = shadowOf(controller.get().getSystemService(ConnectivityManager.class))
                .getNetworkCallbacks();
        // The host's part: only this Wi-Fi reaches the server.
        Network wifi = new Network(100) {
            @Override
            public URLConnection openConnection(URL url) throws java.io.IOException {
                return new URL("http://127.0.0.1:" + server.getAddress().getPort()).openConnection();
            }
        };
        callbacks.iterator().next().onAvailable(wifi);
        var plugin = (LocalHttpPlugin) controller.get().getPlugins().get(0);
        var call = new PluginCall();
        // The URL points away from the server, so getting 201 and the echoed "on" proves the
        // request went through the Wi-Fi network.
        call.options.put("url", "http://127.0.0.1:1").put("method", "PUT").put("data", "on");
        plugin.request(call);
        server.stop(0);
        assertEquals("{\"status\":201,\"data\":\"on\"}", call.result.toString());
        plugin.request(call = new PluginCall());
        assertEquals("url is required", call.error);

        callbacks.iterator().next().onLost(wifi);
        assertNull(MainActivity.currentWifiNetwork);
        controller.destroy();
        assertTrue(callbacks.isEmpty());
    }
}
