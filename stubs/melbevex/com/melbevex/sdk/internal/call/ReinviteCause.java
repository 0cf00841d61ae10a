// Stand-in for the Melbevex call SDK internals: who joined a conference.
package com.melbevex.sdk.internal.call;

class ReinviteCause {
    private final String endpointId;
    private final String displayName;
    private final String username;
    private final int place;

    ReinviteCause(String endpointId, String displayName, String username, int place) {
        this.endpointId = endpointId;
        this.displayName = displayName;
        this.username = username;
        this.place = place;
    }

    String getEndpointId() { return endpointId; }
    String getDisplayName() { return displayName; }
    String getUsername() { return username; }
    int getPlace() { return place; }

    @Override
    public String toString() {
        return "ReinviteCause{" + endpointId + ", " + username + "}";
    }
}
