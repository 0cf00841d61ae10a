package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

/**
 * Модель параметров отображения у записи к специалисту у пользователей,
 * находящихся в списках застрахованных лиц
 */
data class MedPackDoctorConsultationParam(
    /**
     * Фио доктора, врача
     */
    val doctorFio: String,

    /**
     * Специальность доктора, врача
     */
    val doctorSpeciality: String,

    /**
     * Номер полиса участника мед. страховки
     */
    val policyNumber: String
)
