package ru.briratec.superapp.data.net.medpacs.model

import kotlinx.serialization.Serializable

/**
 * Feature types to show in the med pack onboarding, in display order.
 */
@Serializable
data class MedPackOnboardingDto(
    val onboardingFeatureTypes: List<String>,
)
