/*
 * Shows the terms of use and keeps the screen in step with the view model's state. initViews wires
 * the back navigation and the retry action. subscribeViewModel turns each state into a progress
 * indicator, an error view, or a title with an HTML body. A retry goes back through the view
 * model's onLoad, which emits a new loading state first.
 */
package ru.briratec.superapp.ui.profile.agreement

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentAgreementBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.showProgress

class AgreementFragment : AppFragment(R.layout.fragment_agreement) {
    companion object {
        val TAG: String = AgreementFragment::class.java.simpleName

        fun newInstance(): AgreementFragment {
            return AgreementFragment()
        }
    }

    private val binding by viewBinding(FragmentAgreementBinding::bind)
    private val viewModel by viewModel<AgreementViewModel>()

    override fun initViews() {
        with(binding) {
            rootLayout.fitSystemBars()

            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            errorEv.setUpdateClickListener {
                viewModel.onLoad()
            }
        }
    }

    override fun subscribeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            with(binding) {
                progress.showProgress(state.isLoading)

                errorEv.setError(state.error)

                // Content shows only once loading has finished without an error, so stale text
                // stays hidden during a retry.
                scrollView.isVisible = !state.isLoading && state.error == null

                titleTv.text = state.termsOfUse?.title

                // The body is parsed as HTML in legacy mode; when no terms are loaded, both texts
                // become null.
                contentTv.text = state.termsOfUse?.body?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                }
            }
        }
    }
}
