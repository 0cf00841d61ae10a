/*
 * Describes one survey question with its selectable answers and an optional HTML description.
 * @Parcelize generates the Parcelable code, so instances can be placed in a Bundle.
 */
package ru.briratec.superapp.custompsp.domain.survey.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.briratec.superapp.custompsp.domain.dashboard.model.PspOnboardingSurveyQuestionAnswer

/**
 * The generated code can only parcel this class if the answer element type is itself parcelable.
 */
@Parcelize
data class CustomPspOnboardingSurveyQuestion(
    val id: Long,
    val title: String,
    val answers: List<PspOnboardingSurveyQuestionAnswer>,
    val htmlDescription: String?,
) : Parcelable
