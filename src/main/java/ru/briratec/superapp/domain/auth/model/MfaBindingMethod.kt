/*
 * Lists the three binding methods an MfaChallenge can carry: NONE, PROMPT or ELSE.
 */
package ru.briratec.superapp.domain.auth.model

enum class MfaBindingMethod {
    NONE, PROMPT, ELSE
}
