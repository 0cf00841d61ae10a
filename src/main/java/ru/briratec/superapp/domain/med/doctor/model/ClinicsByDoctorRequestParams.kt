package ru.briratec.superapp.domain.med.doctor.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.med.doctor.model.common.Filter
import ru.briratec.superapp.domain.med.doctor.model.common.IntervalUtcFormat
import ru.briratec.superapp.domain.med.doctor.model.common.Sort

/**
 * Only specialityId and appointmentTypes must be passed; the interval, paging, children flag,
 * filter and sorts default to null.
 */
@Serializable
data class ClinicsByDoctorRequestParams(
    val specialityId: Int?, // идентификатор специализации
    val appointmentTypes: List<String>, // массив идентификаторов записи
    val appointmentInterval: IntervalUtcFormat? = null, //(интервал поиска слотов записи)
    val pageNumber: Int? = null, //(номер страницы выборки результата)
    val pageSize: Int? = null,// (количество элментов на странице)
    val isChildrenDoctor: Boolean? = null,// (признак, что запрашиваем детского врача)
    val filter: Filter? = null,
    val sorts: List<Sort>? = null
)
