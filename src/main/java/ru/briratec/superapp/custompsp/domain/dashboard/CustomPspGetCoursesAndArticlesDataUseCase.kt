/*
 * Contract for loading the dashboard's course list. It takes no input and returns PspCourse items.
 */
package ru.briratec.superapp.custompsp.domain.dashboard

import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CustomPspGetCoursesAndArticlesDataUseCase : CoroutineUseCase<Unit, List<PspCourse>>
