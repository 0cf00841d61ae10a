/*
 * Two-value state of a call: either active or inactive.
 */
package ru.briratec.superapp.ui.videocall.melbevex.call.model

enum class VoxCallState {
    ACTIVE,
    INACTIVE,
}
