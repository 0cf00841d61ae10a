/*
 * Shows a bottom-sheet dialog with a discount promocode and a buy button. The buy button notifies
 * a listener, opens the discount URL in a Chrome tab and dismisses the dialog. newInstance puts
 * the discount data into the arguments bundle, where it is later read back. newInstance returns
 * null when the fragment manager already holds a fragment under TAG, so the caller can skip
 * showing a second copy.
 */
package ru.briratec.superapp.ui.psplight.discountpopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentDialogLightPspDiscountBinding
import ru.briratec.superapp.domain.discount.model.CommonDiscountsData
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.utils.extensions.getString as getAppString

class LightPspDiscountPopupFragment : AppBottomSheetDialogFragment() {

    /**
     * Read lazily from the arguments; a missing key or a non-CommonDiscountsData value throws on
     * first access.
     */
    private val discountData: CommonDiscountsData by lazy {
        requireArguments().get(KEY_DISCOUNT_DATA) as CommonDiscountsData
    }
    private val binding by viewBinding(FragmentDialogLightPspDiscountBinding::bind)
    /**
     * The parent fragment takes precedence over the hosting activity; if neither implements
     * Listener, the buy click only opens the URL and dismisses.
     */
    private val parentListener: Listener? by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> null
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDialogLightPspDiscountBinding.inflate(inflater).root

    override fun initViews() {
        // The promocode is substituted into the title string resource through the app's getString
        // extension.
        binding.titleTv.text =
            String.format(R.string.psp_dashboard_discounts_dialog_title.getAppString(discountData.promocode))

        binding.buyBtn.setOnClickListener {
            parentListener?.openBuyDrugsSite()
            ChromeTabsUtils.openUrl(requireContext(), discountData.url)
            dismiss()
        }

        binding.closeBtn.setOnClickListener { dismiss() }
    }

    interface Listener {
        fun openBuyDrugsSite()
    }

    companion object {
        val TAG = LightPspDiscountPopupFragment::class.qualifiedName

        private const val KEY_DISCOUNT_DATA = "KEY_LIGHT_DISCOUNT_DATA"

        fun newInstance(
            fragmentManager: FragmentManager,
            discountData: CommonDiscountsData
        ): LightPspDiscountPopupFragment? =
            if (fragmentManager.findFragmentByTag(TAG) == null)
                LightPspDiscountPopupFragment().apply {
                    arguments = bundleOf(KEY_DISCOUNT_DATA to discountData)
                }
            else null
    }
}
