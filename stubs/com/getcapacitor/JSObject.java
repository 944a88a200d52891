// Stand-in for Capacitor's JSObject.
package com.getcapacitor;

/**
 * Adds none of Capacitor's JSObject helpers.
 */
public class JSObject extends org.json.JSONObject {}
