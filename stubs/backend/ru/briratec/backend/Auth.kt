// Stand-in for the app's backend: the OAuth2 host (login challenge, phone login with SMS/terms/
// sign-up MFA steps, consent, tokens, refresh, ESIA form, logout, push device) and the COMMON host
// (profile, terms), as the app's LoginService, OAuth2Service, FirebaseService, UserService and
// TermsOfUseService call them through OAuth2Interceptor and RedirectInterceptor.
package ru.briratec.backend

import java.time.LocalDate
import java.util.Base64

fun Store.userJson(u: User): Map<String, Any?> = obj("sub" to u.id, "preferred_username" to u.phone, "phone_number" to "+${u.phone}",
    "phone_number_verified" to true, "created_at" to fmt(u.created), "pwd_status" to "none") + u.profile +
    ("birthdate" to (u.profile["birthdate"] as? String)?.let { it.take(10) + "T00:00:00" })

private fun masked(phone: String) = "+7 ${phone.substring(1, 4)} ***-**-${phone.takeLast(2)}"

private fun Call.mfaRequired(m: Mfa) = authError(403, "mfa_required", "Требуется подтверждение входа", "mfa_token" to m.token,
    "authenticators" to listOf(m.pending.first()), "subjects" to listOf(obj("subject" to masked(m.flow.phone!!), "subject_code" to "phone", "type" to "tel")))

private fun outdated(a: Any?) = authError(400, "mfa_token_outdated", "Код подтверждения устарел, запросите новый", "authenticator" to a)

private fun Call.tokens(ses: Session): okhttp3.mockwebserver.MockResponse {
    val enc = Base64.getUrlEncoder().withoutPadding()
    val payload = s.userJson(ses.user) + obj("iss" to s.base, "aud" to listOf("superapp"), "iat" to System.currentTimeMillis() / 1000)
    // The id_token has an RS256 header, but its third part is plain encoded text rather than a
    // signature, and the payload has no exp claim; OpenID Connect providers sign the token and
    // must include exp, so a client that verifies either would reject this one.
    val jwt = listOf("""{"alg":"RS256","typ":"JWT"}""", toJson(payload).toString(), "stand-in").joinToString(".") { enc.encodeToString(it.toByteArray()) }
    return jsonResponse(200, obj("access_token" to ses.access, "token_type" to "bearer", "refresh_token" to ses.refresh, "id_token" to jwt,
        "expires_in" to s.accessTtlMs / 1000, "scope" to "offline_access openid"))
}

/** Ends a login flow for a known user: the RedirectDto that RedirectInterceptor (or the ESIA page) follows. */
fun Store.loginRedirect(f: LoginFlow): Map<String, Any?> {
    val v = uuid(); loginVerifiers[v] = f
    return obj("redirect_url" to "${base}oauth2/auth?login_verifier=$v", "handshake_code" to uuid(), "remember_me" to true)
}

fun Routes.authRoutes() {
    on("GET", "", "oauth2/auth", auth = false) {
        q("login_verifier")?.let { v ->
            val f = s.loginVerifiers.remove(v) ?: return@on authError(400, "invalid_request", "Неизвестный login_verifier")
            val cc = uuid(); s.consents[cc] = f
            return@on redirect("${s.base}oauth2/fallbacks/consent?consent_challenge=$cc")
        }
        q("consent_verifier")?.let { v ->
            val f = s.consentVerifiers.remove(v) ?: return@on authError(400, "invalid_request", "Неизвестный consent_verifier")
            val code = uuid(); s.authCodes[code] = f.user!!
            // The state sent back is the login challenge, because this flow never reads a state
            // parameter from the first oauth2/auth request; OAuth 2.0 requires returning exactly
            // the state value the client sent.
            return@on redirect("myhealth://auth/callback?code=$code&scope=openid&state=${f.challenge}")
        }
        val client = q("client_id")
        if (client.isNullOrBlank()) return@on authError(401, "invalid_client", "Не указан client_id")
        if (q("response_type") != "code") return@on authError(400, "unsupported_response_type", "Поддерживается только response_type=code")
        val lc = uuid(); s.logins[lc] = LoginFlow(lc, client)
        redirect("${s.base}login?login_challenge=$lc")
    }
    on("POST", "", "oauth2/token", auth = false) {
        if (form["client_id"].isNullOrBlank()) return@on authError(401, "invalid_client", "Не указан client_id")
        when (form["grant_type"]) {
            "authorization_code" -> {
                // The code is accepted with any non-blank client_id, and redirect_uri is not
                // checked; OAuth 2.0 requires the server to check the code against the client it
                // was issued to.
                val u = s.authCodes.remove(form["code"]) ?: return@on authError(400, "invalid_grant", "Код авторизации недействителен")
                tokens(s.issue(u))
            }
            "refresh_token" -> {
                val ses = s.sessions.firstOrNull { it.refresh == form["refresh_token"] }
                    ?: return@on authError(400, "invalid_grant", "Сессия истекла, войдите заново")
                ses.access = uuid(); ses.refresh = uuid(); ses.expires = System.currentTimeMillis() + s.accessTtlMs
                tokens(ses)
            }
            else -> authError(400, "unsupported_grant_type", "Неподдерживаемый grant_type")
        }
    }
    on("POST", "api", "v1/security/login", auth = false) {
        val f = s.logins[q("login_challenge")] ?: return@on authError(400, "invalid_request", "Сессия входа устарела, начните заново")
        val digits = (body["phone"] ?: body["phone_number"] ?: body["tel"])?.toString()?.filter { it.isDigit() }
        if (digits == null || digits.length != 11 || digits[0] !in "78") return@on authError(400, "invalid_phone", "Некорректный номер телефона")
        val phone = "7" + digits.drop(1)
        s.locked[phone]?.takeIf { it > s.now() }?.let {
            return@on authError(403, "mfa_token_rejected", "Вход временно заблокирован", "authenticator" to "sms", "retry_time" to s.fmt(it),
                "retry_time:duration" to java.time.Duration.between(s.now(), it).seconds.toInt())
        }
        f.phone = phone; f.user = s.users.firstOrNull { it.phone == phone }
        val m = Mfa(uuid(), f, if (f.user == null) mutableListOf("sms", "terms", "signup") else mutableListOf("sms"))
        s.mfas[m.token] = m
        mfaRequired(m)
    }
    on("POST", "api", "v1/security/mfa/challenge", auth = false) {
        val m = s.mfas[body["mfa_token"]] ?: return@on outdated(body["authenticator"])
        val a = body["authenticator"] as? String
        if (a != m.pending.first()) return@on authError(400, "invalid_request", "Ожидается шаг ${m.pending.first()}")
        m.code = uuid(); m.authenticator = a
        if (a == "sms") { m.sms = (1000..9999).random().toString(); m.attempts = 0; s.lastSmsCode = m.sms }
        val esia = s.esiaPeople[m.flow.phone]
        jsonResponse(200, obj("authenticator" to a, "binding_method" to if (a == "sms") "prompt" else "none", "code" to m.code,
            "subject" to masked(m.flow.phone!!), "retry_time" to s.fmt(s.now().plusSeconds(60)), "retry_time:duration" to 60,
            "meta" to if (a == "signup" || a == "user") obj("given_name" to esia?.get("given_name"), "middle_name" to esia?.get("middle_name"),
                "family_name" to esia?.get("second_name"), "gender" to esia?.get("gender"), "birthdate" to esia?.get("birthday")?.let { "${it}T00:00:00" }) else null))
    }
    on("POST", "api", "v1/security/mfa", auth = false) {
        val a = body["authenticator"]
        val m = s.mfas[body["mfa_token"]] ?: return@on outdated(a)
        if (m.code == null || body["code"] != m.code || a != m.authenticator) return@on outdated(a)
        val binding = body["binding_code"]?.toString()
        when (a) {
            "sms" -> if (binding != m.sms) {
                m.attempts++
                if (m.attempts < 3) return@on authError(400, "mfa_invalid_code", "Неверный код из SMS", "authenticator" to "sms", "attempts" to m.attempts, "attempts:max" to 3)
                s.mfas.remove(m.token)
                val until = s.now().plusMinutes(5); s.locked[m.flow.phone!!] = until
                return@on authError(403, "mfa_token_rejected", "Превышено число попыток", "authenticator" to "sms", "retry_time" to s.fmt(until), "retry_time:duration" to 300)
            }
            "terms" -> if (binding != "terms") return@on authError(400, "invalid_request", "Условия сервиса не приняты")
            else -> {
                val given = (body["given_name"] as? String)?.trim().orEmpty()
                val family = (body["second_name"] as? String ?: body["family_name"] as? String)?.trim().orEmpty()
                val birth = (body["birthdate"] as? String)?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                if (given.isEmpty() || family.isEmpty()) return@on authError(400, "invalid_request", "Укажите фамилию и имя")
                if (birth == null || !birth.isBefore(s.today)) return@on authError(400, "invalid_request", "Некорректная дата рождения")
                if (body["is_terms_agreed"] != true) return@on authError(400, "invalid_request", "Необходимо принять пользовательское соглашение")
                val u = User("u-${s.next()}", m.flow.phone!!, obj("given_name" to given, "middle_name" to (body["middle_name"] as? String)?.trim(),
                    "family_name" to family, "birthdate" to birth.toString(), "gender" to body["gender"],
                    "is_voluntary_consent_creation_agreed" to (body["is_voluntary_consent_creation_agreed"] == true)), s.now())
                s.users += u; m.flow.user = u
                s.signedDocs[u.id] = mutableListOf(obj("id" to s.next().toLong(), "signedOnUtc" to s.fmt(s.now()), "type" to "userAgreement",
                    "file" to "agreement.pdf", "title" to "Пользовательское соглашение"))
            }
        }
        m.pending.removeAt(0); m.code = null
        if (m.pending.isNotEmpty()) return@on mfaRequired(m)
        s.mfas.remove(m.token)
        jsonResponse(200, s.loginRedirect(m.flow))
    }
    on("GET", "api", "v1/security/consent", auth = false) {
        val f = s.consents.remove(q("consent_challenge")) ?: return@on authError(400, "invalid_request", "Неизвестный consent_challenge")
        val v = uuid(); s.consentVerifiers[v] = f
        jsonResponse(200, obj("consent_id" to uuid(), "binding_mode" to "none", "redirect_url" to "${s.base}oauth2/auth?consent_verifier=$v"))
    }
    on("GET", "api", "v1/esia/auth-form", auth = false) {
        val f = s.logins[q("login_challenge")] ?: return@on authError(400, "invalid_request", "Сессия входа устарела, начните заново")
        val st = uuid(); s.esiaStates[st] = f
        jsonResponse(200, obj("base_url" to "${s.base}esia/", "build_url" to "${s.base}esia/login?state=$st", "finish_redirect_path" to "/esia/finish",
            "params" to obj("access_type" to "online", "client_id" to f.clientId, "client_secret" to null, "redirect_uri" to "${s.base}esia/finish",
                "response_type" to "code", "scope" to "openid fullname birthdate gender mobile", "state" to st, "timestamp" to s.fmt(s.now()))))
    }
    on("PATCH", "api", "v1/user/device") { user.device = body; done() }
    on("POST", "api", "v1/security/logout") {
        s.sessions.removeAll { it.user == user }
        user.device = null
        done()
    }
    on("GET", "api", "v1/user") { jsonResponse(200, s.userJson(user)) }
    on("PATCH", "api", "v1/user") {
        val b = body - "type"
        for (k in listOf("given_name", "family_name")) if (k in b && (b[k] as? String).isNullOrBlank()) err(400, "Поле не может быть пустым: $k")
        (b["birthdate"] as? String)?.let { if (runCatching { LocalDate.parse(it.take(10)) }.isFailure) err(400, "Некорректная дата рождения") }
        for (k in listOf("email", "contact_email")) (b[k] as? String)?.let {
            if (it.isNotEmpty() && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it)) err(400, "Некорректный адрес электронной почты")
        }
        (b["pwd:new"] as? String)?.let { if (it.length < 8) err(400, "Пароль должен быть не короче 8 символов"); user.profile["pwd_status"] = "having" }
        b.filterKeys { it != "pwd" && it != "pwd:new" }.forEach { (k, v) -> if (v != null) user.profile[k] = v }
        user.profile["updated_at"] = s.fmt(s.now())
        jsonResponse(200, s.userJson(user))
    }
    on("GET", "api", "v1/content/terms-of-service", auth = false) {
        jsonResponse(200, obj("title" to "Пользовательское соглашение", "body" to "<p>Настоящее соглашение регулирует использование приложения «Моё здоровье».</p>" +
            "<p>Пользователь даёт согласие на обработку персональных данных в целях оказания медицинских услуг.</p>"))
    }
}
