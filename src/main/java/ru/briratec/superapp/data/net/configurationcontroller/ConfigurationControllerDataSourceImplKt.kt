/*
 * Header names that carry the client version and platform on the version check.
 */
package ru.briratec.superapp.data.net.configurationcontroller

const val APP_VERSION = "X-App-Version"

const val APP_PLATFORM = "X-App-Platform"
