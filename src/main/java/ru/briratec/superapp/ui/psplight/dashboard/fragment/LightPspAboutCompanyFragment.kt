/*
 * Shows one company's title and HTML description, both taken from the fragment's arguments.
 * newInstance stores a LightPspAboutCompanyInfo in the arguments bundle under a private key. A
 * lazy property reads it back the first time initViews uses it. The fragment must therefore be
 * built through newInstance, or given the same key, before its views are set up.
 */
package ru.briratec.superapp.ui.psplight.dashboard.fragment

import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentLightPspAboutCompanyBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspAboutCompanyInfo
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitStatusBar

class LightPspAboutCompanyFragment : AppFragment(R.layout.fragment_light_psp_about_company) {

    companion object {
        private const val ABOUT_COMPANY_INFO = "ABOUT_COMPANY_INFO"

        /**
         * qualifiedName is nullable in Kotlin, so the tag's type is String? as well.
         */
        val TAG: String? = LightPspAboutCompanyFragment::class.qualifiedName

        /**
         * bundleOf throws if the info object is not of a type a Bundle can hold.
         */
        fun newInstance(aboutCompanyInfo: LightPspAboutCompanyInfo) =
            LightPspAboutCompanyFragment().apply {
                arguments = bundleOf(ABOUT_COMPANY_INFO to aboutCompanyInfo)
            }
    }

    private val lightPspAboutCompanyInfoData: LightPspAboutCompanyInfo by lazy {
        // requireArguments throws when no arguments were set, and the cast fails when the key is
        // absent.
        requireArguments()[ABOUT_COMPANY_INFO] as LightPspAboutCompanyInfo
    }

    private val binding by viewBinding(FragmentLightPspAboutCompanyBinding::bind)

    override fun initViews() {
        with(binding) {
            root.fitStatusBar()
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            // The same title fills both the toolbar and the header.
            toolbar.title = lightPspAboutCompanyInfoData.title
            aboutCompanyHeaderTv.text = lightPspAboutCompanyInfoData.title
            // Description arrives as HTML markup
            aboutCompanyDescriptionTv.text = lightPspAboutCompanyInfoData.text?.let {
                // Legacy mode; with no image getter or tag handler, unknown tags are ignored. A
                // null text leaves the view empty.
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            }
        }
    }
}
