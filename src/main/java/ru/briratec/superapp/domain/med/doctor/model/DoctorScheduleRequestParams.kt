package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so input may omit them; doctorId, intervalFrom and intervalTo
 * are required.
 */
@Serializable
data class DoctorScheduleRequestParams(
    val doctorId: Int,              //Идентификатор врача
    val intervalFrom: String,       //Начало периода
    val intervalTo: String,         //Конец периода
    val clinicId: Int? = null,      //Идентификатор клиники (необязательный)
    val specialityId: Int? = null,   //Идентификатор специальности (необязательный)
    val medpackageId: String? = null,            //Идентификатор медицинского пакета
    val medpackagePolicyNumber: String? = null,  //Полис медицинского пакета
    val pspId: String? = null
)
