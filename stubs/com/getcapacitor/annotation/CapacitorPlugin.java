// Stand-in for Capacitor's CapacitorPlugin.
package com.getcapacitor.annotation;

/**
 * Only name, no runtime retention, unlike Capacitor's.
 */
public @interface CapacitorPlugin {
    String name();
}
