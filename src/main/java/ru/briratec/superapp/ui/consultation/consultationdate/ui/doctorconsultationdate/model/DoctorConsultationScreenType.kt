package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

/**
 * Описание режима работы экрана отображения сведений по приёму у специалиста
 */
sealed class DoctorConsultationScreenType {

    /**
     * Описание данный для определения параметров отображения для экрана записи к специалисту
     * для пользователя, находящегося в списке участников медицинской страховки
     */
    data class ForMedPackDoctorConsultationScreen(
        val medPackDoctorConsultationParam: MedPackDoctorConsultationParam
    ) : DoctorConsultationScreenType()

    /**
     * Описание отсутствия необходимости отображения
     * каких-либо способов оплаты/отображения иных экранов
     * и логики отображения логотипа участника медстрахования
     */
    object OtherDoctorConsultationScreen : DoctorConsultationScreenType()
}
