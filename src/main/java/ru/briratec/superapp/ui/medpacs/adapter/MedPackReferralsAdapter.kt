/*
 * Shows referral cards in a RecyclerView, one card per MedPackReferral. ListAdapter compares each
 * submitted list with diffCallback: rows are matched by id and redrawn only when the items are
 * unequal. Each card shows the speciality, the expiry date after a prefix, the short doctor name
 * after a prefix, and an icon chosen by referral type. A tap looks up the item at the holder's
 * current adapter position and passes it to onItemClick.
 */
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

class MedPackReferralsAdapter(
    private val onItemClick: (MedPackReferral) -> Unit
) :
    ListAdapter<MedPackReferral, RecyclerView.ViewHolder>(diffCallback) {

    companion object {

        /**
         * areItemsTheSame keys on id, so a referral whose fields changed is updated in place
         * rather than removed and reinserted. areContentsTheSame uses ==, so what counts as a
         * change depends on MedPackReferral's equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MedPackReferral>() {

            override fun areItemsTheSame(
                oldItem: MedPackReferral,
                newItem: MedPackReferral
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MedPackReferral,
                newItem: MedPackReferral
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * viewType is ignored because every row uses the same layout. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReferralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns ReferralViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReferralViewHolder).bind(getItem(position))
    }

    inner class ReferralViewHolder(private val binding: ItemReferralBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder, not on each bind, so it reads the position at
            // click time instead of capturing an item.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION is returned while the row is being removed or the data is
                // mid-update. A click then does nothing instead of calling getItem with -1.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position))
                }
            }

            // Clipping to the outline cuts the card's children to the shape of the card
            // background.
            binding.cardCl.clipToOutline = true
        }

        fun bind(item: MedPackReferral) {
            // Both prefixes are read through the getString extension on every bind.
            val datePrefix = R.string.medpacs_referral_card_date_prefix.getString()
            val fioPrefix = R.string.medpacs_referral_fio_prefix.getString()
            binding.doctorSpecialityTv.text = item.speciality
            binding.dateTv.text = "$datePrefix ${item.expirationDateString}"
            binding.doctorNameTv.text = "$fioPrefix ${item.givenByShort}"
            // The when is used as a value, so it must cover every MedPackReferralType.
            // EMERGENCY_DOCTOR and UNKNOWN reuse the PERSONAL_VISIT stethoscope.
            binding.photoIv.setImageDrawable(
                when (item.referralType) {
                    MedPackReferralType.PERSONAL_VISIT -> R.drawable.ic_stethoscope.getDrawable()
                    MedPackReferralType.ANALYSIS -> R.drawable.ic_lab_tube.getDrawable()
                    MedPackReferralType.RESEARCH -> R.drawable.ic_termometr.getDrawable()
                    MedPackReferralType.STOMATOLOGY -> R.drawable.ic_teeth.getDrawable()
                    MedPackReferralType.EMERGENCY_DOCTOR -> R.drawable.ic_stethoscope.getDrawable()
                    MedPackReferralType.UNKNOWN -> R.drawable.ic_stethoscope.getDrawable()
                }
            )
        }
    }
}
