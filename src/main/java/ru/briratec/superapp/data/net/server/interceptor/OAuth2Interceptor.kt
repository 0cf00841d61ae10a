/*
 * Turns a 302 or 303 redirect from the /oauth2/auth path into a 200 response whose body is the
 * login_challenge query value from its Location header. Any other response, or a redirect whose
 * Location lacks that parameter, is returned as is.
 */
package ru.briratec.superapp.data.net.server.interceptor

import android.net.Uri
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import ru.briratec.superapp.data.net.server.tryProceed

class OAuth2Interceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.tryProceed(chain.request())

        if (response.request.url.encodedPath == AUTH_PATH && listOf(302, 303).contains(response.code)) {
            //Получаем заголовок с непонятным идентификатором авторизации (кчв это, хер его).
            response.headers["Location"]?.let {
                val loginChallenge = Uri.parse(it).getQueryParameter(LOGIN_CHALLENGE_PARAM)
                if (loginChallenge != null) {
                    // The original body is closed before the body is replaced, so the resources it
                    // holds are released.
                    response.body?.close()
                    return response.newBuilder().code(200).body(loginChallenge.toResponseBody()).build()
                }
            }
        }


        return response
    }

    private companion object {
        const val LOGIN_CHALLENGE_PARAM = "login_challenge"
        const val AUTH_PATH = "/oauth2/auth"
    }
}
