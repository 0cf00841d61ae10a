// Stand-in for the Melbevex call SDK: result of (un)registering a push token.
package com.melbevex.sdk.client;

public interface IPushTokenCompletionHandler {
    void onSuccess();
    void onFailure(String reason);
}
