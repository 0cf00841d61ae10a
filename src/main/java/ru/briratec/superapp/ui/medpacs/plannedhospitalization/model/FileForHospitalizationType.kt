/*
 * Two constants, ADD_FILE and ADDED_FILE, tag FileForHospitalizationData entries by kind.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization.model

enum class FileForHospitalizationType {
    ADD_FILE,
    ADDED_FILE,
}
