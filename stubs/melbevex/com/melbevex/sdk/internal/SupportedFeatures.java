// Stand-in for the Melbevex call SDK internals: feature flags announced to the platform.
package com.melbevex.sdk.internal;

public class SupportedFeatures {
    public static boolean confirmIncomingConnection = false;
    public static final long confirmIncomingConnectionFlag = 1;
}
