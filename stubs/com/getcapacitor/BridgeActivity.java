// Stand-in for Capacitor's BridgeActivity.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BridgeActivity extends Activity {

    private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();
    private final List<Plugin> plugins = new ArrayList<>();

    public void registerPlugin(Class<? extends Plugin> pluginClass) { pluginClasses.add(pluginClass); }

    public List<Plugin> getPlugins() { return plugins; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only calls each plugin's no-argument constructor; Capacitor's BridgeActivity also builds
        // a WebView bridge.
        try {
            for (Class<? extends Plugin> pluginClass : pluginClasses)
                plugins.add(pluginClass.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
