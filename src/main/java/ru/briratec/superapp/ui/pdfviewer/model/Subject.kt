/*
 * The two subjects an Initiator.Psp can carry beside its tag.
 */
package ru.briratec.superapp.ui.pdfviewer.model

enum class Subject {
    HEALTH_DIARY,
    HEALTH_INDICATORS
}
