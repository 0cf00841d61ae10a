package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable

import ru.briratec.superapp.domain.common.DoctorPositionDegreeFormatter
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.common.model.ImageDescription
import ru.briratec.superapp.domain.med.doctor.model.AvailableServices
import ru.briratec.superapp.domain.med.doctor.model.DegreeEnum
import ru.briratec.superapp.domain.med.doctor.model.DoctorShortSpeciality
import ru.briratec.superapp.domain.med.doctor.model.Experience
import ru.briratec.superapp.domain.med.doctor.model.ShortClinicInfo

/**
 * Модель с информацией о враче, используемая на экранах записи к врачу
 *
 * @property id           Уникальный идентификатор
 * @property name         Полное имя
 * @property firstName    Имя
 * @property secondName   Отчество
 * @property lastName     Фамилия
 * @property availableService  Список доступного функционала
 * @property images       Список изображений врача
 * @property gender       Пол врача
 * @property scienceDegree Ученная степень врача
 * @property experience   Опыт врача
 * @property specialities  Список специальностей врача
 * @property clinics      Список клиник в которых проводить приемы врачу
 */
data class AppointmentDoctorInfo(
    val id: Int,
    val name: String,
    val firstName: String,
    val secondName: String,
    val lastName: String,
    val availableService: AvailableServices,
    val images: List<ImageDescription>?,
    val gender: Gender?,
    val scienceDegree: DegreeEnum?,
    val experience: Experience?,
    val specialities: List<DoctorShortSpeciality>,
    val clinics: List<ShortClinicInfo>?,
): Serializable {
    /**
     * Возвращает должность и ученную степень в виде строки
     */
    val fullPositionWithDegree: String get() =
        DoctorPositionDegreeFormatter.getAsString(specialities, scienceDegree)

    /**
     * Возвращает ФИО врача
     */
    val nameWithInitials: String get() =
        "${lastName} ${firstName} $secondName"

    /**
     * Возвращает сокращенное ФИО врача
     */
    val shortNameWithInitials: String get() =
        "$lastName ${firstName.take(1)}. ${secondName.take(1)}."
}
