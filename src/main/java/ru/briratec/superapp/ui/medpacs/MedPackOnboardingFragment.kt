/*
 * Shows a paged onboarding flow for one MedPack, which must be passed in through newInstance. The
 * pages come from an adapter that gets three flags, each set by checking onboardingList for a
 * fixed key. Each page change goes through handlePageSelected, which updates the next button, the
 * line indicator and the back button. The next button moves forward one page, and on the last page
 * it hands the MedPack to a Listener. Back moves one page back, or defers to the base fragment on
 * the first page.
 */
package ru.briratec.superapp.ui.medpacs

import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.max
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMedpacksOnboardingBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.medpacs.adapter.MedPacsOnboardingItemAdapter
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.utils.extensions.disableOverscroll

class MedPackOnboardingFragment : AppFragment(R.layout.fragment_medpacks_onboarding) {

	/**
	 * Read once from the arguments; the cast fails if the fragment was not built through
	 * newInstance.
	 */
	private val medPack: MedPack by lazy {
		requireArguments().get(KEY_ONBOARDING_PARAMS) as MedPack
	}
	private val binding by viewBinding(FragmentMedpacksOnboardingBinding::bind)
	/**
	 * Resolved lazily on first use: the parent fragment is tried first, then the activity, and it
	 * throws if neither implements Listener.
	 */
	private val listener: Listener by lazy {
		val listener = parentFragment as? Listener
			?: activity as? Listener
		listener ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
	}

	override fun initViews() {
		binding.apply {
			backButton.setOnClickListener { onBackPressed() }
			closeButton.setOnClickListener { requireActivity().finish() }

			// Setup onboarding viewpager
			contentPager.apply {
				// Each flag is true only if the exact string is present in onboardingList; the
				// adapter builds its pages from these flags.
				val personalVisit =
					medPack.onboardingList.contains("personalVisit")
				val medConcierge =
					medPack.onboardingList.contains("medConcierge")
				val drugsInsurance =
					medPack.onboardingList.contains("drugsInsurance")
				val adapter = MedPacsOnboardingItemAdapter(
					requireActivity(),
					personalVisit,
					medConcierge,
					drugsInsurance,
				)
				this.adapter = adapter
				disableOverscroll()
				// All button and indicator state follows from this callback, so programmatic page
				// jumps also refresh the UI.
				registerOnPageChangeCallback(
					object : ViewPager2.OnPageChangeCallback() {
						override fun onPageSelected(position: Int) {
							super.onPageSelected(position)
							handlePageSelected(position)
						}
					},
				)
			}

			// Setup indicators
			lineIndicators.setViewPager(contentPager)

			// Setup next button
			nextBtn.setOnClickListener {
				val index = contentPager.currentItem
				when (isLastPageIndex(index)) {
					true -> completeOnboarding()
					// Jumps without animation; the page callback then restyles the button.
					false -> contentPager.setCurrentItem(index + 1, false)
				}
			}
		}
	}

	private fun completeOnboarding() {
		listener.onMedPackOnboardingComplete(medPack)
	}

	private fun handlePageSelected(index: Int) {
		val isLastIndex = isLastPageIndex(index)
		val nextButtonText = if (isLastIndex) {
			R.string.medpacs_onboarding_action_button_connect
		} else {
			R.string.next
		}
		val buttonDrawable = if (isLastIndex) {
			R.drawable.bg_medpack_button_lilac
		} else {
			R.drawable.bg_medpack_button_blue
		}
		binding.apply {
			nextBtnText.setText(nextButtonText)
			nextBtn.setImageResource(buttonDrawable)
			lineIndicators.setPosition(index)
			// Hidden on the first page, where onBackPressed no longer pages back.
			backButton.visibility = if (index > 0) View.VISIBLE else View.GONE
		}
	}

	override fun onBackPressed(): Boolean {
		// Consumes the back event while a previous page exists.
		return if (binding.contentPager.currentItem > 0) {
			previousPage()
			true
		} else {
			super.onBackPressed()
		}
	}

	private fun previousPage() {
		val index = binding.contentPager.currentItem
		// Clamped so the index never goes below 0.
		binding.contentPager.setCurrentItem(max(index - 1, 0), false)
	}

	private fun isLastPageIndex(index: Int): Boolean {
		// Null when no adapter is set, making the result false; with 3 pages, index 2 gives 3 == 2
		// + 1, so true.
		val itemCount = binding.contentPager.adapter?.itemCount
		return itemCount == index + 1
	}

	interface Listener {
		fun onMedPackOnboardingComplete(medPack: MedPack)
	}

	companion object {
		val TAG = MedPackOnboardingFragment::class.qualifiedName
		const val KEY_ONBOARDING_PARAMS = "KEY_ONBOARDING_PARAMS"

		fun newInstance(medPack: MedPack): MedPackOnboardingFragment {
			return MedPackOnboardingFragment().apply {
				arguments = bundleOf(
					KEY_ONBOARDING_PARAMS to medPack,
				)
			}
		}
	}
}
