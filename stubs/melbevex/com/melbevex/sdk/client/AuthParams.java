// Stand-in for the Melbevex call SDK: tokens issued on login; lifetimes are in seconds.
package com.melbevex.sdk.client;

public class AuthParams {
    private final String accessToken;
    private final long accessTokenTimeExpired;
    private final String refreshToken;
    private final long refreshTokenTimeExpired;

    public AuthParams(String accessToken, long accessTokenTimeExpired, String refreshToken, long refreshTokenTimeExpired) {
        this.accessToken = accessToken;
        this.accessTokenTimeExpired = accessTokenTimeExpired;
        this.refreshToken = refreshToken;
        this.refreshTokenTimeExpired = refreshTokenTimeExpired;
    }

    public String getAccessToken() { return accessToken; }
    public long getAccessTokenTimeExpired() { return accessTokenTimeExpired; }
    public String getRefreshToken() { return refreshToken; }
    public long getRefreshTokenTimeExpired() { return refreshTokenTimeExpired; }
}
