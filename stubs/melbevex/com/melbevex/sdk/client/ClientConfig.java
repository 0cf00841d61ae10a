// Stand-in for the Melbevex call SDK: settings read when the client is created.
package com.melbevex.sdk.client;

public class ClientConfig {
    public boolean enableDebugLogging = false;
    /** Sends the SDK log to logcat. */
    public boolean enableLogcatLogging = true;
    public String packageName;
}
