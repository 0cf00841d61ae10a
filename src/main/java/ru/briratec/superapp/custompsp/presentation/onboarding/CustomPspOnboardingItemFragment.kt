/*
 * Shows one onboarding page built from resource IDs passed in the arguments bundle. newInstance
 * packs an optional welcome title, title, image and background image, plus a required description,
 * into that bundle. Lazy properties read these values back the first time initViews uses them. A
 * missing title hides its view and a missing image leaves the image view as laid out. The
 * background either shows the given drawable with white texts or falls back to a solid blue color.
 */
package ru.briratec.superapp.custompsp.presentation.onboarding

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCustomPspOnboardingItemBinding
import ru.briratec.superapp.ui.base.AppFragment

class CustomPspOnboardingItemFragment :
    AppFragment(R.layout.fragment_custom_psp_onboarding_item) {

    private val binding by viewBinding(FragmentCustomPspOnboardingItemBinding::bind)

    override fun initViews() {
        // The lazy property is first read here. It is null when newInstance was given no value,
        // because bundleOf stores that null under the key.
        if (welcomeTitle != null) {
            binding.welcomeTitleTv.text = getString(welcomeTitle!!)
        } else {
            binding.welcomeTitleTv.visibility = View.GONE
        }
        if (title != null) {
            binding.titleTv.text = getString(title!!)
        } else {
            binding.titleTv.visibility = View.GONE
        }
        if (image != null) {
            binding.imageIv.setImageDrawable(
                ResourcesCompat.getDrawable(resources, image!!, null)
            )
        }
        if (bkgImage != null) {
            // A background image switches all texts to white
            binding.bkgIv.setImageDrawable(
                ResourcesCompat.getDrawable(resources, bkgImage!!, null)
            )
            binding.titleTv.setTextColor(resources.getColor(R.color.deprecated_white))
            binding.welcomeTitleTv.setTextColor(resources.getColor(R.color.deprecated_white))
            binding.descriptionTv.setTextColor(resources.getColor(R.color.deprecated_white))
        } else {
            // Without a background image, the view gets a solid base blue and the text colors stay
            // as the layout sets them.
            binding.bkgIv.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.deprecated_app_base_blue)
            )
        }
        binding.descriptionTv.text = getString(description)
    }

    /**
     * The `as? Int` cast gives null both for a null entry and for a value of another type, so a
     * wrongly typed entry hides or skips its view instead of crashing.
     */
    private val title: Int? by lazy {
        arguments?.get(KEY_TITLE) as? Int
    }
    private val welcomeTitle: Int? by lazy {
        arguments?.get(KEY_WELCOME_TITLE) as? Int
    }
    private val image: Int? by lazy {
        arguments?.get(KEY_IMAGE) as? Int
    }
    private val bkgImage: Int? by lazy {
        arguments?.get(KEY_BKG_IMAGE) as? Int
    }
    /**
     * Unlike the other properties, this is a hard cast: requireArguments throws when there is no
     * bundle, and the cast throws on a null or non-Int entry.
     */
    private val description: Int by lazy {
        requireArguments().get(KEY_DESCRIPTION) as Int
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_IMAGE = "KEY_IMAGE"
        private const val KEY_BKG_IMAGE = "KEY_BKG_IMAGE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_WELCOME_TITLE = "KEY_WELCOME_TITLE"
        fun newInstance(
            welcomeTitle: Int? = null,
            @StringRes title: Int? = null,
            @DrawableRes image: Int? = null,
            @DrawableRes bkgImage: Int? = null,
            @StringRes description: Int
        ) =
            CustomPspOnboardingItemFragment().apply {
                // Every key is always written, even when its value is null, so readers must treat
                // a null value as absent rather than check whether the key exists.
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_IMAGE to image,
                    KEY_BKG_IMAGE to bkgImage,
                    KEY_DESCRIPTION to description,
                    KEY_WELCOME_TITLE to welcomeTitle
                )
            }
    }
}
