// Stand-in for the Melbevex call SDK internals: the executor that every listener callback runs on.
package com.melbevex.sdk.internal;

import java.util.concurrent.Executor;

public class SharedData {
    private static volatile Executor callbackExecutor = Runnable::run;

    public static Executor getCallbackExecutor() {
        return callbackExecutor;
    }

    public static void setCallbackExecutor(Executor executor) {
        callbackExecutor = executor;
    }
}
