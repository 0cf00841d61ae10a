/*
 * Shows an error screen whose texts and button actions all come from one EsiaErrorInfo, stored in
 * the arguments by newInstance. The primary button reports a retry and the secondary button
 * reports a skip. Both pass the same EsiaErrorInfo back to the host's Listener, which is looked up
 * first on the parent fragment and then on the activity.
 */
package ru.briratec.superapp.ui.auth.esia

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentEsiaErrorBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars

class EsiaErrorFragment : AppFragment(R.layout.fragment_esia_error) {

    /**
     * The cast throws if the fragment was not built through newInstance, because the key is then
     * missing.
     */
    private val args by lazy { requireArguments().get(KEY_ARGS) as EsiaErrorInfo }

    private val binding by viewBinding(FragmentEsiaErrorBinding::bind)

    /**
     * This is resolved lazily on the first button tap, and it throws if neither host implements
     * Listener.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    interface Listener {
        fun onEsiaErrorRetry(esiaErrorInfo: EsiaErrorInfo)

        fun onEsiaErrorSkip(esiaErrorInfo: EsiaErrorInfo)
    }

    override fun initViews() {
        binding.apply {
            rootLayout.fitSystemBars()

            titleTv.text = args.title
            descriptionTv.text = args.description

            primaryBtn.text = args.firstButtonName
            primaryBtn.setOnClickListener { listener.onEsiaErrorRetry(args) }

            secondaryBtn.text = args.secondButtonName
            secondaryBtn.setOnClickListener { listener.onEsiaErrorSkip(args) }
        }
    }

    companion object {
        val TAG: String = EsiaErrorFragment::class.java.simpleName

        private const val KEY_ARGS = "KEY_ARGS"

        fun newInstance(info: EsiaErrorInfo) = EsiaErrorFragment().apply {
            arguments = bundleOf(KEY_ARGS to info)
        }
    }
}
