/*
 * Pairs an attached-file record with the FileForHospitalizationType value that tags its kind.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization.model

data class FileForHospitalizationData(
    val type: FileForHospitalizationType,
    val fileForHospitalization: AddedFileForHospitalizationData,
)
