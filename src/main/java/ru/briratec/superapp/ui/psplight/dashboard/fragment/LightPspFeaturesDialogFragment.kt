/*
 * Shows a full-screen dialog that lists the feature entries supplied at creation and tells the
 * hosting parent fragment or activity when the user confirms. newInstance packs the PSP info and
 * the feature list into the arguments. Both are read lazily: the list feeds the adapter in
 * initViews, and the PSP info becomes the view model's constructor parameter. Tapping OK asks the
 * view model to send completion. Its status LiveData is forwarded to the listener, and its content
 * state drives the button progress and the error snackbar.
 */
package ru.briratec.superapp.ui.psplight.dashboard.fragment

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentDialogLightPspFeaturesBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureForDialogData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.dialogs.FullscreenPopupDialogFragment
import ru.briratec.superapp.ui.psplight.LightPspContentState
import ru.briratec.superapp.ui.psplight.dashboard.FinishShowingFeaturesListener
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspFeatureInfoAdapter
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack

class LightPspFeaturesDialogFragment : FullscreenPopupDialogFragment(R.layout.fragment_dialog_light_psp_features) {

    companion object {
        private const val KEY_FEATURE_INFOS = "KEY_FEATURE_INFOS"
        private const val KEY_PSP_INFO = "KEY_PSP_INFO"

        val TAG = LightPspFeaturesDialogFragment::class.qualifiedName

        fun newInstance(pspInfo: PspInfo, featureInfos: List<LightPspFeatureForDialogData>): LightPspFeaturesDialogFragment {
            return LightPspFeaturesDialogFragment().apply {
                // The list is copied into an ArrayList so that bundleOf receives a concrete
                // Serializable list, which featureInfos later casts back.
                arguments = bundleOf(
                    KEY_FEATURE_INFOS to ArrayList(featureInfos),
                    KEY_PSP_INFO to pspInfo
                )
            }
        }
    }

    override val contentHeight = MATCH_PARENT
    override val contentMarginHorizontal = Dimensions.dpAsPx15

    private val binding by viewBinding(FragmentDialogLightPspFeaturesBinding::bind)

    @Suppress("UNCHECKED_CAST")
    private val featureInfos by lazy {
        // The unchecked cast only holds because newInstance stored this key. If the fragment is
        // built without arguments, requireArguments throws on first access.
        requireArguments().get(KEY_FEATURE_INFOS) as List<LightPspFeatureForDialogData>
    }

    private val pspInfo by lazy {
        requireArguments().get(KEY_PSP_INFO) as PspInfo
    }

    /**
     * pspInfo is read when the view model is first created, so the arguments must already be set
     * by then.
     */
    private val viewModel by viewModel<LightPspFeaturesDialogViewModel> {
        parametersOf(pspInfo)
    }

    /**
     * This is resolved once, on first use, and the parent fragment wins over the activity. If
     * neither implements the listener, confirmation results and back presses are silently dropped.
     */
    private val parentListener by lazy {
        when {
            parentFragment is FinishShowingFeaturesListener -> parentFragment as FinishShowingFeaturesListener
            activity is FinishShowingFeaturesListener -> activity as FinishShowingFeaturesListener
            else -> null
        }
    }

    override fun initViews() = with(binding) {
        okButton.setOnClickListener { viewModel.sendFeaturesComplete() }

        contentRv.run {
            adapter = LightPspFeatureInfoAdapter().apply { submitList(featureInfos) }
            addItemDecoration(DividerItemDecoration(true, Dimensions.dpAsPx15))
        }
    }

    override fun subscribeViewModel() = with(viewModel) {
        // Every status the view model publishes, meaning each successful send, is passed straight
        // to the host.
        pspStatus.observe(viewLifecycleOwner) {
            parentListener?.onFinishShowingFeaturesListener(it.status)
        }
        contentStateData.observe(viewLifecycleOwner) {
            handleContentState(it)
        }
    }

    private fun handleContentState(state: LightPspContentState) {
        // The button shows progress only while Loading, so both Content and SnackBarError turn it
        // off.
        binding.okButton.setProgress(state == LightPspContentState.Loading)

        // For any state other than SnackBarError this yields null, and that null is what
        // showErrorSnack receives.
        val overrideSnackErrorState = state as? LightPspContentState.SnackBarError
        val snackBarError = overrideSnackErrorState?.th

        showErrorSnack(snackBarError)
    }

    /**
     * Back is not handled locally; it is delegated to the host's finish.
     */
    override fun onBackPressed() {
        parentListener?.finish()
    }
}
