package ru.briratec.superapp.ui.auth.esia

/**
 * Actions the web redirect reports, selecting how handleAuthResult decodes content.
 */
enum class WebAuthAction {
    REGISTRATION,
    LOGIN,
    MFA_CHALLENGE
}
