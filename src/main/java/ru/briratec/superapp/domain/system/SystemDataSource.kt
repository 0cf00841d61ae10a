/*
 * Exposes device and application details as two read-only properties.
 */
package ru.briratec.superapp.domain.system

interface SystemDataSource {
    val deviceInfo: DeviceInfo
    val appInfo: AppInfo
}
