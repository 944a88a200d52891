// Stand-in for Capacitor's PluginCall.
package com.getcapacitor;

public class PluginCall {

    public final JSObject options = new JSObject();
    public JSObject result;
    public String error;

    public String getString(String name) { return getString(name, null); }

    public String getString(String name, String fallback) { return options.optString(name, fallback); }

    /**
     * Stores data; Capacitor's PluginCall sends it back to JavaScript.
     */
    public void resolve(JSObject data) { result = data; }

    public void reject(String message) { error = message; }
}
