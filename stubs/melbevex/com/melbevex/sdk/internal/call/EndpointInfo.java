// Stand-in for the Melbevex call SDK internals: new user info of an endpoint.
package com.melbevex.sdk.internal.call;

class EndpointInfo {
    private final String id;
    private final String displayName;
    private final String username;

    EndpointInfo(String id, String displayName, String username) {
        this.id = id;
        this.displayName = displayName;
        this.username = username;
    }

    String getId() { return id; }
    String getDisplayName() { return displayName; }
    String getUsername() { return username; }
}
