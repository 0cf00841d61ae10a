package ru.briratec.superapp.ui.auth.esia

/**
 * A top-level compile-time constant, readable anywhere in the package.
 */
const val CONSENT_CHALLENGE_PARAM = "consent_challenge"
