// Stand-in for the Melbevex call SDK: a call operation refused in the call's current state.
package com.melbevex.sdk.call;

public class CallException extends Exception {
    private final int errorCode;

    public CallException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
