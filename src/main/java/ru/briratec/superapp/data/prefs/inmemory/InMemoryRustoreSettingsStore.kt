/*
 * Keeps an in-memory installer notification flag that starts as true in every process.
 */
package ru.briratec.superapp.data.prefs.inmemory

object InMemoryRustoreSettingsStore {
    var isInstallerNotificationNeeded = true
}
