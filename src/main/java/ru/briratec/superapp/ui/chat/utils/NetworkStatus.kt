/*
 * Two connectivity states sent by ConnectivityManagerHelper; isLost is a shorthand check.
 */
package ru.briratec.superapp.ui.chat.utils

public enum class NetworkStatus {

    AVAILABLE, LOST;

    public fun isLost(): Boolean = this == LOST

}
