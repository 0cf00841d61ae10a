/*
 * Contract for a coroutine use case that takes a String and may return null.
 */
package ru.briratec.superapp.domain.lightpsp.findyourdoctor

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetLightPspDoctorUseCase: CoroutineUseCase<String, String?>
