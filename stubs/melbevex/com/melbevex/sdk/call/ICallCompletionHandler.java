// Stand-in for the Melbevex call SDK: result of an asynchronous call operation.
package com.melbevex.sdk.call;

public interface ICallCompletionHandler {
    void onComplete();
    void onFailure(CallException exception);
}
