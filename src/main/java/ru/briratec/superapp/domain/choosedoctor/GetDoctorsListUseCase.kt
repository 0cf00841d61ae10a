/*
 * Declares the doctor-list use case: a coroutine call that turns doctor search parameters into a
 * list of doctor info.
 */
package ru.briratec.superapp.domain.choosedoctor

import ru.briratec.superapp.domain.med.doctor.model.DoctorFindRequestParams
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetDoctorsListUseCase :
    CoroutineUseCase<DoctorFindRequestParams, List<DoctorInfo>>
