/*
 * Shows one dashboard item with two service tiles, health-diary statistics and online
 * consultation, that open their flows through callbacks. createViewHolder binds the inflated view,
 * and the holder's init attaches the tile click listeners once. bind then shows or hides each tile
 * from a CustomPspServices value.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.services

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemCustomPspDashboardServicesBinding
import ru.briratec.superapp.ui.common.adapter.concat.SingleAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator

class ServicesAdapter(
    private val loadHealthDiaryStatistics: () -> Unit,
    private val createDoctorConsultation: () -> Unit,
) : SingleAdapter<CustomPspServices>(R.layout.item_custom_psp_dashboard_services) {

    /**
     * Overwritten on each createViewHolder call, so it refers only to the most recently bound
     * view.
     */
    private lateinit var binding: ItemCustomPspDashboardServicesBinding

    override fun createViewHolder(view: View): SingleViewHolder<CustomPspServices> {
        binding = ItemCustomPspDashboardServicesBinding.bind(view)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemCustomPspDashboardServicesBinding
    ) : SingleViewHolder<CustomPspServices>(binding.root), ItemOffsetDecorator.OffsetProvider {

        /**
         * Listeners are set once here, and bind only changes visibility, so a hidden tile keeps
         * its listener but cannot be tapped.
         */
        init {
            binding.healthDiaryStatisticsBackViewFl.setOnClickListener {
                loadHealthDiaryStatistics.invoke()
            }
            binding.onlineConsultationBackViewFl.setOnClickListener {
                createDoctorConsultation.invoke()
            }
        }

        /**
         * GONE also frees the tile's layout space. For example, isFreeConsultationEnable=false and
         * isStatisticsEnable=true leave only the statistics tile showing.
         */
        override fun bind(data: CustomPspServices) {
            binding.onlineConsultationBackViewFl.visibility =
                if (data.isFreeConsultationEnable) View.VISIBLE else View.GONE
            binding.healthDiaryStatisticsBackViewFl.visibility =
                if (data.isStatisticsEnable) View.VISIBLE else View.GONE
        }

        override fun getOffsets(): Rect = Rect()
    }
}
