/*
 * Pairs the step counter card's content state with callbacks to show the steps diagram, start
 * tracking the step count, and reload.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

class StepCounterComponentCard(
    val data: ContentStateWithContentData<StepCounterData>,
    val showStepsDiagram: () -> Unit,
    val startTrackingStepsCount: () -> Unit,
    val reload: () -> Unit,
): ComponentCard()
