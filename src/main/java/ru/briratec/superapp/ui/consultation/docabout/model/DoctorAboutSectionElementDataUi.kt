/*
 * Parcelable entry of a doctor's section: an optional description and years, with yearsTitle
 * formatting them as a range.
 */
package ru.briratec.superapp.ui.consultation.docabout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.briratec.superapp.ui.utils.UtcDate

@Parcelize
data class DoctorAboutSectionElementDataUi(
    val description: String? = null,
    val yearStart: UtcDate? = null,
    val yearEnd: UtcDate? = null
) : Parcelable {

    val yearsTitle: String?
        get() {
            // No start year gives null, even with an end. Start 2010 alone gives "2010"; with end
            // 2015 it gives "2010 - 2015".
            val yearStart = yearStart ?: return null
            val yearEnd = yearEnd

            return if (yearEnd == null) {
                "${yearStart.localYear}"
            } else {
                "${yearStart.localYear} - ${yearEnd.localYear}"
            }
        }
}
