/*
 * Retrofit calls for the OAuth2 authorization-code flow: start authorization with client, state
 * and nonce, exchange the returned code for tokens, and refresh those tokens later. Defaults fill
 * response_type, scope and grant_type, so callers pass only the values that change.
 */
package ru.briratec.superapp.data.net.auth

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.briratec.app.logs.senders.sentry.retrofit.IsSensitive
import ru.briratec.superapp.data.net.auth.model.AuthResultDto

interface OAuth2Service {

    /**
     * Because state and nonce come after defaulted parameters, callers who want the defaults must
     * pass them by name.
     */
    @GET("oauth2/auth")
    @IsSensitive
    suspend fun authInitialization(
        @Query("client_id") clientId: String,
        @Query("response_type") responseType: String = "code",
        @Query("scope") scope: String = SCOPE_STRING,
        @Query("state") state: String,
        @Query("nonce") nonce: String,
    ): String

    /**
     * getToken and refreshToken hit the same endpoint. They differ only in grant_type and in which
     * form field carries the code or the refresh token.
     */
    @POST("oauth2/token")
    @FormUrlEncoded
    @IsSensitive
    suspend fun getToken(
        @Field("client_id") clientId: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String = "authorization_code",
    ): AuthResultDto

    @POST("oauth2/token")
    @FormUrlEncoded
    @IsSensitive
    suspend fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
    ): AuthResultDto

    companion object {
        const val SCOPE_STRING =
            "offline_access openid read:medical read:documents write:documents write:contacts read:contacts read:profile write:profile"
    }
}
