/*
 * Shows a full-screen page of recommendations passed in as a fragment argument: an optional title,
 * the recommendation texts joined into one block, and an optional disclaimer with its divider.
 * newInstance stores the data in the arguments bundle under a private key, and a lazy property
 * reads it back on first use. The fragment therefore has to be created through newInstance before
 * initViews runs.
 */
package ru.briratec.superapp.ui.psplight.dashboard.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentLightPspRecommendationsBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData
import ru.briratec.superapp.ui.base.AppFragment

class LightPspRecommendationsFragment : AppFragment(R.layout.fragment_light_psp_recommendations) {

    companion object {

        private const val RECOMMENDATIONS_TAG = "RECOMMENDATIONS_TAG"

        val TAG = LightPspRecommendationsFragment::class.qualifiedName

        fun newInstance(lightPspRecommendationsData: LightPspRecommendationsData): LightPspRecommendationsFragment {
            return LightPspRecommendationsFragment().apply {
                arguments = bundleOf(RECOMMENDATIONS_TAG to lightPspRecommendationsData)
            }
        }

    }

    /**
     * requireArguments throws if no bundle was set, and the cast fails if the key is absent or
     * holds another type.
     */
    private val lightPspRecommendationsData by lazy {
        requireArguments().get(RECOMMENDATIONS_TAG) as LightPspRecommendationsData
    }

    private val binding by viewBinding(FragmentLightPspRecommendationsBinding::bind)

    override fun initViews() {
        placeRootBackgroundUnderStatusBar(true, binding.root)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.apply {
            recommendationsTitleTv.isVisible = lightPspRecommendationsData.title.isNotBlank()
            recommendationsTitleTv.text = lightPspRecommendationsData.title
            // One line per recommendation with non-blank text
            var recommendationsText = ""
            // For example, items "A", " " and "B" give "A\nB\n", which keeps a trailing newline;
            // if every text is blank, the string stays empty and the view below is hidden.
            lightPspRecommendationsData.items.map { listItem ->
                if (listItem.text.isNotBlank()) {
                    recommendationsText = recommendationsText + listItem.text + "\n"
                }
            }
            recommendationsTextTv.apply {
                isVisible = recommendationsText.isNotBlank()
                text = recommendationsText
            }
            // The disclaimer and the divider share the same null check, so they are shown or
            // hidden together. A blank but non-null disclaimer still shows both of them.
            disclaimerTextTv.isVisible = lightPspRecommendationsData.disclaimer != null
            dividerView.isVisible = lightPspRecommendationsData.disclaimer != null
            disclaimerTextTv.text = lightPspRecommendationsData.disclaimer
        }
    }
}
