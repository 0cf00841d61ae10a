/*
 * Fills the single main-info card for one MedPack: the package title, a days-left line whose text
 * and colour depend on the expiration date, the card background colour and the "presented by"
 * company line. SingleAdapter inflates medpacs_main_info, createViewHolder wraps the view in a
 * ViewHolder, and bind writes every field on each call. Tapping the about card runs the
 * openAboutMedPackage callback given to the constructor.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.view.View
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.MedpacsMainInfoBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.utils.extensions.getColor
import ru.briratec.superapp.ui.utils.extensions.getQuantityString
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.parseColor

class MedPacsMainInfoAdapter(
    private val openAboutMedPackage: () -> Unit,
) : SingleAdapter<MedPack>(R.layout.medpacs_main_info) {

    override fun createViewHolder(view: View): SingleViewHolder<MedPack> {
        val binding = MedpacsMainInfoBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: MedpacsMainInfoBinding) :
        SingleViewHolder<MedPack>(binding.root) {

        override fun bind(data: MedPack) = with(binding) {
            aboutCardView.setOnClickListener { openAboutMedPackage() }
            titleTv.text = data.packageName

            // Counts today as a remaining day: a pack expiring tomorrow gives 1 + 1 = 2 and falls
            // in the warning branch, one expiring today gives 1, and an already expired date gives
            // 0 or less, which also shows the today text.
            val daysAfter =
                ChronoUnit.DAYS.between(LocalDate.now(), data.expirationDate).toInt() + 1
            with(daysAfterTv) {
                // Above 14 shows the neutral active text, 1 or less shows the "today" text, and
                // every other value (2 to 14) shows the orange expires-in warning.
                when {
                    daysAfter > 14 -> {
                        // The count is passed twice, once to pick the plural form and once as the
                        // format argument shown in the text.
                        text = R.plurals.medpacs_still_active.getQuantityString(daysAfter, daysAfter)
                        setTextColor(R.color.deprecated_app_medpacs_color_days.getColor())
                    }

                    daysAfter <= 1 -> {
                        text = resources.getString(R.string.medpacs_expires_today_warning)
                        setTextColor(R.color.deprecated_app_base_orange.getColor())
                    }

                    else -> {
                        text = R.plurals.medpacs_expires_in_warning.getQuantityString(
                            daysAfter,
                            daysAfter
                        )
                        setTextColor(R.color.deprecated_app_base_orange.getColor())
                    }
                }
            }

            // The background comes from the pack's own colour string, so each pack can tint the
            // card differently.
            root.setBackgroundColor(data.color.parseColor())

            // Joins the localized prefix and the company name with a single space.
            companyNameTv.text = R.string.medpacs_presented.getString() + " " + data.companyName
        }
    }
}
