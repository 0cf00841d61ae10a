/*
 * Shows one onboarding card with a title, a description and an image drawable resource id, all
 * read from the arguments that newInstance writes. The values are read lazily, the first time
 * initViews binds them.
 */
package ru.briratec.superapp.ui.medpacs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMedpacsOnboardingItemBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.getDrawable

class MedPackOnboardingItemFragment : AppFragment() {

	private val title: String by lazy {
		// The cast throws if the argument is absent, so instances should come from newInstance.
		requireArguments().get(KEY_TITLE) as String
	}
	private val description: String by lazy {
		requireArguments().get(KEY_DESCRIPTION) as String
	}
	private val image: Int by lazy {
		// Holds a drawable resource id, which initViews turns into a drawable through the
		// getDrawable extension.
		requireArguments().get(KEY_IMAGE) as Int
	}
	private val binding by viewBinding(FragmentMedpacsOnboardingItemBinding::bind)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// With a null parent, layout params on the layout's root view are not applied against the
		// container.
		return inflater.inflate(R.layout.fragment_medpacs_onboarding_item, null)
	}

	override fun initViews() {
		binding.apply {
			// Setup card data
			titleTv.text = title
			descriptionTv.text = description
			imageIv.setImageDrawable(image.getDrawable())
		}
	}

	companion object {
		private const val KEY_TITLE = "KEY_TITLE"
		private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
		private const val KEY_IMAGE = "KEY_IMAGE"

		/**
		 * Title and description default to empty text, while image has no default and must always
		 * be given.
		 */
		fun newInstance(title: String = "", description: String = "", image: Int): MedPackOnboardingItemFragment {
			return MedPackOnboardingItemFragment().apply {
				arguments = bundleOf(
					KEY_TITLE to title,
					KEY_DESCRIPTION to description,
					KEY_IMAGE to image,
				)
			}
		}
	}
}
