/*
 * Contract for a coroutine use case that takes a pspId and an optional doctorId and returns
 * nothing.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface LightPspSetDoctorUseCase : CoroutineUseCase<LightPspSetDoctorUseCase.Params, Unit> {

    data class Params(
        val pspId: String,
        val doctorId: Long?
    )
}
