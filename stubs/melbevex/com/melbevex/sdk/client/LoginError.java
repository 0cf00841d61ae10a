// Stand-in for the Melbevex call SDK: why a login or a token refresh failed.
package com.melbevex.sdk.client;

public enum LoginError {
    INVALID_PASSWORD, INVALID_USERNAME, ACCOUNT_FROZEN, INTERNAL_ERROR, TOKEN_EXPIRED, TIMEOUT,
    NETWORK_ISSUES, INVALID_STATE, MAU_ACCESS_DENIED
}
