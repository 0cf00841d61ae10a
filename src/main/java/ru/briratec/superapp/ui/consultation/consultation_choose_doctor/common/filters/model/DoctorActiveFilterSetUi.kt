/*
 * Holds the sort, filter chips and clinic ids picked for a doctor search, and converts them into
 * the domain DoctorFiltersAndSort query. It is Parcelable, so it can be passed between screens,
 * for example inside ChooseDoctorFiltersEvent.ReturnFilters. convertToDomain turns the today and
 * tomorrow chips into a UTC date range, the experience chip into a month count and the gender
 * chips into a gender list. getSorts turns the sort into API sort parameters.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.briratec.superapp.data.net.common.toApiParams
import ru.briratec.superapp.domain.common.Gender
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentSort
import ru.briratec.superapp.domain.med.doctor.model.DoctorFiltersAndSort
import ru.briratec.superapp.domain.med.doctor.model.common.Sort
import ru.briratec.superapp.ui.utils.UtcDate

@Parcelize
data class DoctorActiveFilterSetUi(
    val sort: DoctorAppointmentSort,
    val selectedFilters: List<DoctorFilterTypeUi>,
    val selectedClinicIds: List<Int>
) : Parcelable {

    companion object {

        private const val MORE_THAN_THREE_YEARS_FILTER_VALUE = 36 // три года

        /**
         * With null filters, a default DoctorFiltersAndSort supplies the sort. The result is
         * always a one-element list with direction "asc".
         */
        fun getSorts(activeFilters: DoctorActiveFilterSetUi?): List<Sort> {

            val sort = activeFilters?.convertToDomain()
                ?: DoctorFiltersAndSort()
            return listOf(sort.sort.toApiParams())
                .map { Sort(it, "asc") }
        }
    }

    fun convertToDomain(): DoctorFiltersAndSort {

        // With no date chip selected, both date bounds are null.
        val (appointmentDateFrom, appointmentDateTo) = findFilterDates() ?: Pair(null, null)

        // Время для фильтра "Больше трех лет" конвертируем из года в месяцы
        val experience = if (selectedFilters.any { it == DoctorFilterTypeUi.IS_EXP_MORE_THAN_THREE_YEARS }) {
            MORE_THAN_THREE_YEARS_FILTER_VALUE
        } else {
            null
        }

        // Clinic ids are passed through unchanged, and an empty selection stays an empty list.
        return DoctorFiltersAndSort(
            clinicIds = selectedClinicIds,
            dateFrom = appointmentDateFrom,
            dateTo = appointmentDateTo,
            experience = experience,
            genders = selectedFilters.getGenderList(),
            sort = sort
        )
    }

    private fun findFilterDates(): Pair<UtcDate, UtcDate>? {
        val isToday = selectedFilters.any { it == DoctorFilterTypeUi.IS_TODAY }
        val isTomorrow = selectedFilters.any { it == DoctorFilterTypeUi.IS_TOMORROW }

        val utcDate = UtcDate.now()
        // The today range starts at the current moment from now(), not from a day-start bound.
        val todayMorning = UtcDate.now()

        val todayMorningTo = utcDate.localDayTo()

        // сутки в миллисекундах
        val tomorrow = utcDate.plus(86400000L)
        // Tomorrow is now plus 24 hours, and its bounds then come from localDayFrom and localDayTo
        // on that instant.
        val tomorrowMorningFrom = tomorrow.localDayFrom()
        val tomorrowMorningTo = tomorrow.localDayTo()

        // With both chips selected, the range runs from now to tomorrow's end bound. With one
        // chip, the range covers that day alone. With neither chip, the result is null.
        return when {
            isToday && isTomorrow -> {
                Pair(todayMorning, tomorrowMorningTo)
            }

            isToday && !isTomorrow -> {
                Pair(todayMorning, todayMorningTo)
            }

            !isToday && isTomorrow -> {
                Pair(tomorrowMorningFrom, tomorrowMorningTo)
            }

            else -> {
                null
            }
        }
    }

    /**
     * With both gender chips selected, every Gender value is sent. With neither selected, the
     * result is null.
     */
    private fun List<DoctorFilterTypeUi>.getGenderList(): List<Gender>? {
        val isMaleDoctor = any { it == DoctorFilterTypeUi.IS_ONLY_MEN }
        val isFemaleDoctor = any { it == DoctorFilterTypeUi.IS_ONLY_WOMEN }
        return when {
            isMaleDoctor && !isFemaleDoctor -> listOf(Gender.MALE)
            !isMaleDoctor && isFemaleDoctor -> listOf(Gender.FEMALE)
            isMaleDoctor && isFemaleDoctor -> Gender.values().toList()
            else -> null
        }
    }
}
