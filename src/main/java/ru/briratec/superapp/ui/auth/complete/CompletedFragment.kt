/*
 * Shows a completion screen whose title, description and button label come from the argument
 * bundle built by newInstance, and reports a button press to a Listener together with the optional
 * transition data. Arguments are read lazily, so the fragment must be created through newInstance
 * before initViews runs.
 */
package ru.briratec.superapp.ui.auth.complete

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.Serializable
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCompletedBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars

class CompletedFragment : AppFragment(R.layout.fragment_completed) {

    companion object {
        private const val LOG_TAG: String = "CompletedFragment"

        private const val KEY_TITLE: String = "KEY_TITLE"
        private const val KEY_BTN_NAME: String = "KEY_BTN_NAME"
        private const val KEY_DESCRIPTION: String = "KEY_DESCRIPTION"
        private const val KEY_TRANSITION_DATA: String = "KEY_TRANSITION_DATA"

        val TAG: String = LOG_TAG

        /**
         * description defaults to an empty string, so the description text stays blank unless one
         * is given; a null transitionData is still stored under its key.
         */
        fun newInstance(
            title: String,
            description: String = "",
            buttonName: String,
            transitionData: Serializable? = null
        ): CompletedFragment = CompletedFragment().apply {
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_DESCRIPTION to description,
                KEY_BTN_NAME to buttonName,
                KEY_TRANSITION_DATA to transitionData
            )
        }
    }

    interface Listener {
        fun onCompleted(transitionData: Serializable?)
    }

    /**
     * Throws if arguments are missing or the stored value is not a String.
     */
    private val title by lazy { requireArguments()[KEY_TITLE] as String }

    private val description by lazy { requireArguments()[KEY_DESCRIPTION] as String }

    private val buttonName by lazy { requireArguments()[KEY_BTN_NAME] as String }

    // Optional extra: null when arguments are missing or the value is not Serializable
    private val transitionData by lazy { arguments?.get(KEY_TRANSITION_DATA) as? Serializable }

    /**
     * Resolved on the first click, checking the parent fragment before the activity; if neither
     * implements Listener it throws, so a missing host shows up only when the button is pressed.
     */
    private val listener by lazy {
        (parentFragment as? Listener) ?: (activity as? Listener)
        ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    private val binding: FragmentCompletedBinding by viewBinding(FragmentCompletedBinding::bind)

    override fun initViews() {
        with(binding) {
            rootLayout.fitSystemBars()

            button.text = buttonName
            button.setOnClickListener {
                listener.onCompleted(transitionData)
            }

            titleTv.text = title

            descriptionTv.text = description
        }
    }

}
