/*
 * Value holder for the device version, name, locale string and SDK level.
 */
package ru.briratec.superapp.domain.system

data class DeviceInfo(
    val version: String,
    val deviceName: String,
    val locale: String,
    val versionSDK: Int
)
