/*
 * Enumerates the kinds of medical pack referral and, through exhaustive when expressions, maps
 * each one to a localized display name, a short tag string and a design-system colour. The enum is
 * serializable with kotlinx.serialization. EMERGENCY_DOCTOR and UNKNOWN share the personal-visit
 * strings and the grey colour, so they can be told apart only by identity or the isEmergencyDoctor
 * flag.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import kotlinx.serialization.Serializable
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.superapp.R

@Serializable
enum class MedPackReferralType {
    PERSONAL_VISIT,
    ANALYSIS,
    RESEARCH,
    STOMATOLOGY,
    EMERGENCY_DOCTOR,
    UNKNOWN;

    val isStomatology: Boolean
        get() = this == STOMATOLOGY

    val isEmergencyDoctor: Boolean
        get() = this == EMERGENCY_DOCTOR

    val isPersonalVisit: Boolean
        get() = this == PERSONAL_VISIT

    /**
     * Resolves the string through ContextCompat.getString, so the result follows the given
     * context's locale; EMERGENCY_DOCTOR and UNKNOWN both fall back to the personal-visit name.
     */
    fun getReferralTypeName(context: Context): String {
        return when (this) {
            PERSONAL_VISIT -> ContextCompat.getString(context, R.string.medpacks_appointment_name)
            ANALYSIS -> ContextCompat.getString(context, R.string.medpacks_analysis_name)
            RESEARCH -> ContextCompat.getString(context, R.string.medpacs_research_name)
            STOMATOLOGY -> ContextCompat.getString(context, R.string.medpacs_stomatology_name)
            EMERGENCY_DOCTOR,
            UNKNOWN,
                ->
                ContextCompat.getString(context, R.string.medpacks_appointment_name)
        }
    }

    /**
     * Same mapping as getReferralTypeName, but it returns the short tag strings, with the same
     * personal-visit fallback.
     */
    fun getReferralTagName(context: Context): String {
        return when (this) {
            PERSONAL_VISIT -> ContextCompat.getString(context, R.string.medpacks_appointment_tag)
            ANALYSIS -> ContextCompat.getString(context, R.string.medpacks_analysis_tag)
            RESEARCH -> ContextCompat.getString(context, R.string.medpacs_research_tag)
            STOMATOLOGY -> ContextCompat.getString(context, R.string.medpacs_stomatology_tag)
            EMERGENCY_DOCTOR,
            UNKNOWN,
                ->
                ContextCompat.getString(context, R.string.medpacks_appointment_tag)
        }
    }

    /**
     * Needs no Context: it returns a Compose Color from MzColors, and both fallback cases get
     * grey.
     */
    fun getReferralTypeColor(): Color {
        return when (this) {
            PERSONAL_VISIT -> MzColors.blue
            ANALYSIS -> MzColors.greenBlue
            RESEARCH -> MzColors.brightGreen
            STOMATOLOGY -> MzColors.violet
            EMERGENCY_DOCTOR,
            UNKNOWN,
                ->
                MzColors.grey
        }
    }
}
