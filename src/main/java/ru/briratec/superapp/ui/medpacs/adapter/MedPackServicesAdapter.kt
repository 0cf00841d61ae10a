/*
 * Binds one dashboard row with two service tiles: one tile calls openSentryTherapist and the other
 * calls openDoctorsOnline. bind only toggles the therapist new-message badge from MedPackServices.
 * The row reports zero offsets through ItemOffsetDecorator.OffsetProvider.
 */
package ru.briratec.superapp.ui.medpacs.adapter

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemMedpackDashboardServicesBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medpacs.model.MedPackServices

class MedPackServicesAdapter(
    private val openSentryTherapist: () -> Unit,
    private val openDoctorsOnline: () -> Unit
) : SingleAdapter<MedPackServices>(R.layout.item_medpack_dashboard_services) {

    /**
     * Reassigned on every createViewHolder call. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemMedpackDashboardServicesBinding

    override fun createViewHolder(view: View): SingleViewHolder<MedPackServices> {
        binding = ItemMedpackDashboardServicesBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemMedpackDashboardServicesBinding) :
        SingleViewHolder<MedPackServices>(binding.root), ItemOffsetDecorator.OffsetProvider {

        /**
         * Clicks are wired once, at holder creation, because neither callback depends on the bound
         * data.
         */
        init {
            binding.healthDiaryStatisticsBackViewFl.setOnClickListener { openSentryTherapist() }
            binding.onlineConsultationBackViewFl.setOnClickListener { openDoctorsOnline() }
        }

        override fun bind(data: MedPackServices) {
            // When isVisible is false the badge is set to GONE, so it takes no space if the
            // therapist has no new messages.
            binding.therapistNewMessageIv.isVisible = data.isTherapistHasNewMessages
        }

        /**
         * An all-zero Rect means this row adds no spacing of its own.
         */
        override fun getOffsets(): Rect {
            return Rect(
                0,
                0,
                0,
                0
            )
        }
    }
}
