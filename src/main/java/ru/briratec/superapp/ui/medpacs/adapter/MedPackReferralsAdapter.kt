package ru.briratec.superapp.ui.medpacs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemReferralBinding
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.utils.extensions.getDrawable
import ru.briratec.superapp.ui.utils.extensions.getString

/**
 * Shows referral cards and passes the tapped referral to onItemClick.
 */
class MedPackReferralsAdapter(
    private val onItemClick: (MedPackReferral) -> Unit
) :
    ListAdapter<MedPackReferral, RecyclerView.ViewHolder>(diffCallback) {

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<MedPackReferral>() {

            override fun areItemsTheSame(
                oldItem: MedPackReferral,
                newItem: MedPackReferral
            ): Boolean {
                // Rows are matched by id, so a referral whose fields changed is redrawn in place
                // instead of being removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MedPackReferral,
                newItem: MedPackReferral
            ): Boolean {
                // Any difference seen by MedPackReferral.equals rebinds the row.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReferralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ReferralViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReferralViewHolder).bind(getItem(position))
    }

    inner class ReferralViewHolder(private val binding: ItemReferralBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The item is read when the tap happens rather than captured at bind, so it
                // matches the list as it is now.
                onItemClick(getItem(bindingAdapterPosition))
            }

            // Makes the card's children clip to its outline, so content follows the background's
            // shape.
            binding.cardCl.clipToOutline = true
        }

        fun bind(item: MedPackReferral) {
            val datePrefix = getString(R.string.medpacs_referral_card_date_prefix)
            val fioPrefix = getString(R.string.medpacs_referral_fio_prefix)
            binding.doctorSpecialityTv.text = item.speciality
            binding.dateTv.text = "$datePrefix ${item.expirationDateString}"
            binding.doctorNameTv.text = "$fioPrefix ${item.givenByShort}"
            binding.photoIv.setImageDrawable(
                when (item.referralType) {
                    MedPackReferralType.PERSONAL_VISIT -> getDrawable(R.drawable.ic_stethoscope)
                    MedPackReferralType.ANALYSIS -> getDrawable(R.drawable.ic_lab_tube)
                    MedPackReferralType.RESEARCH -> getDrawable(R.drawable.ic_termometr)
                    MedPackReferralType.STOMATOLOGY -> getDrawable(R.drawable.ic_teeth)
                    MedPackReferralType.EMERGENCY_DOCTOR -> getDrawable(R.drawable.ic_stethoscope)
                    MedPackReferralType.UNKNOWN -> getDrawable(R.drawable.ic_stethoscope)
                }
            )
        }
    }
}
