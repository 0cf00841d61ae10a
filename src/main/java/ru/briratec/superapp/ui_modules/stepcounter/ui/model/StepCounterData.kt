/*
 * Immutable snapshot of the step counter section's state, changed by building a new instance with
 * copy. The defaults describe a fresh state: zero steps today, no status yet, last update SUCCESS,
 * counter visible and dialog hidden.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.model

import ru.briratec.superapp.ui_modules.stepcounter.data.local.model.LastStepsCountUpdateStatus
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterPermissionChecker
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.DeviceType
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.TodayStepsCount

/**
 * The default for deviceType calls StepCounterPermissionChecker.getDeviceType() for each
 * construction that omits it; copy keeps the existing value.
 */
data class StepCounterData(
    val stepsCount: TodayStepsCount? = TodayStepsCount(0),
    val stepCounterStatus: StepCounterStatus? = null,
    val isXiaomiDialogNeedToShow: Boolean = false,
    val isStepCounterVisible: Boolean = true,
    val lastStepsCountUpdateStatus: LastStepsCountUpdateStatus = LastStepsCountUpdateStatus.SUCCESS,
    val deviceType: DeviceType = StepCounterPermissionChecker.getDeviceType(),
    val lastTimeUpdate: String = "",
    val lastTimeUpdateTimestamp: String = "",
    val sectionTitle: String? = null
)
