// Stand-in for the Melbevex call SDK internals: asks whether a dropped connection should be reopened.
package com.melbevex.sdk.internal.signaling;

public interface IReconnectCheck {
    boolean shouldReconnectNow();
}
