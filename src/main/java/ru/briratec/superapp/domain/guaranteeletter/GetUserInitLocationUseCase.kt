/*
 * Declares a suspend use case that takes no input and yields the user's initial location.
 */
package ru.briratec.superapp.domain.guaranteeletter

import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.UserInitLocation

interface GetUserInitLocationUseCase :
    CoroutineUseCase<Unit, UserInitLocation>
