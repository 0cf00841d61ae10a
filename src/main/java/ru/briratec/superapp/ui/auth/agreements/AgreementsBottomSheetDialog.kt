/*
 * Shows terms of use in a bottom sheet and reports the user's acceptance to whatever hosts it. The
 * TermsOfUse travels in the arguments bundle set by newInstance and is read lazily when the views
 * are filled. Acceptance goes to a Listener found on the parent fragment or, failing that, on the
 * activity. Scrolling to the end, accepting and closing each log an analytics event.
 */
package ru.briratec.superapp.ui.auth.agreements

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetAgreementsBinding
import ru.briratec.superapp.domain.terms.TermsOfUse
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class AgreementsBottomSheetDialog : AppBottomSheetDialogFragment() {

    interface Listener {
        fun onAgree()
    }

    private val binding by viewBinding(DialogBottomSheetAgreementsBinding::bind)
    
    /**
     * Resolved on first use, which is the agree click, so a host missing the interface fails only
     * then. A parent fragment that implements Listener takes precedence over the activity.
     */
    private val listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
        }
    }

    /**
     * requireArguments throws if the dialog was created without arguments, as happens when
     * newInstance is bypassed.
     */
    private val termsOfUse by lazy {
        (requireArguments().get(KEY_TERMS) as TermsOfUse)
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root of this local binding is returned. The class-level binding property reads
        // the views from the fragment's view through its delegate.
        val binding = DialogBottomSheetAgreementsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set bottom sheet config
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    override fun initViews() {
        binding.apply {
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
                if (scrollY == (view.getChildAt(0).measuredHeight - view.measuredHeight)) {
                    analyticsLog(AnalyticsEvent.AnalyticsEventTermsModalScrollToEnd())
                }
            })

            // The listener is called before dismiss, and dismissing triggers onDismiss, so one
            // acceptance logs both the accepted and the closed events.
            agreeBtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventTermsModalAccepted())
                listener.onAgree()
                dismiss()
            }
        }

        with(binding) {
            titleTv.text = termsOfUse.title
            descriptionTv.text = HtmlCompat.fromHtml(termsOfUse.body, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        analyticsLog(AnalyticsEvent.AnalyticsEventTermsModalClosed())
        super.onDismiss(dialog)
    }

    companion object {
        private const val KEY_TERMS = "KEY_TERMS"

        val TAG: String = AgreementsBottomSheetDialog::class.java.simpleName

        /**
         * TermsOfUse must be a type that bundleOf can store, otherwise building the arguments
         * throws.
         */
        fun newInstance(terms: TermsOfUse) =
            AgreementsBottomSheetDialog().apply {
                arguments = bundleOf(
                    KEY_TERMS to terms
                )
            }
    }
}
