/*
 * Token states that VoxTokenManager.tokensState derives from the stored tokens.
 */
package ru.briratec.superapp.ui.videocall.melbevex.utils

enum class TokenState {
    VALID,
    NEEDSREFRESH,
    EXPIRED
}
