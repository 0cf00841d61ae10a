/*
 * Contract for step-counter handling: a flow of StepCounterData, starting tracking, sending counts
 * at once, status checks, and a permission check that takes an ActivityResultLauncher for a String
 * permission.
 */
package ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager

import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.Flow
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

interface StepCounterManager {

    fun getStepCounterDataChanges(): Flow<StepCounterData>

    fun startTrackingStepsCount()

    fun sendStepsCountImmediate()

    fun checkStepCounterStatus()

    fun checkPermission(
        requestPermissionLauncher: ActivityResultLauncher<String>
    )
}
