/*
 * Keeps one nullable Documents value in memory, shared process-wide until set.
 */
package ru.briratec.superapp.data.prefs.inmemory

import ru.briratec.superapp.domain.configurationcontroller.model.Documents

object InMemoryDocumentsStore {
    var documents: Documents? = null
}
