/*
 * Contract for a coroutine use case that turns request parameters into one page of doctors.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor

import ru.briratec.superapp.domain.lightpsp.findyourdoctor.model.LightPspDoctors
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface LightPspGetDoctorsUseCase: CoroutineUseCase<LightPspDoctorsRequestParams, LightPspDoctors>
