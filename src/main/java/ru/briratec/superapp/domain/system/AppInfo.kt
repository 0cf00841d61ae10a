/*
 * Value pair of an application name and its version name.
 */
package ru.briratec.superapp.domain.system

data class AppInfo(
    val name: String,
    val versionName: String
)
