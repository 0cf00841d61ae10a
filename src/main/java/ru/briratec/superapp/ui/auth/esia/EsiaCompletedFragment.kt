/*
 * Shows a screen with a title, a description and one button, all read from the fragment's
 * arguments; tapping the button passes the stored AuthData to the host's OnAuthProgressListener.
 * newInstance packs the four values into the argument bundle under private keys, and the lazy
 * properties read them back only when initViews first touches them, so the fragment must be
 * created through newInstance before its view is built.
 */
package ru.briratec.superapp.ui.auth.esia

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCompletedBinding
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.ui.auth.OnAuthProgressListener
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars

class EsiaCompletedFragment : AppFragment(R.layout.fragment_esia_completed) {

    /**
     * Each lazy read throws on first access if there are no arguments or the key is missing,
     * because the null from get cannot be cast to a non-null type.
     */
    private val title by lazy { requireArguments().get(KEY_TITLE) as String }
    private val description by lazy { requireArguments().get(KEY_DESCRIPTION) as String }
    private val buttonName by lazy { requireArguments().get(KEY_BTN_NAME) as String }
    private val params by lazy { requireArguments().get(KEY_TRANSITION_DATA) as AuthData }

    private val binding by viewBinding(FragmentCompletedBinding::bind)

    /**
     * Checks the parent fragment before the activity, so a parent that implements the interface
     * wins. It is only touched inside the click lambda, so a missing listener throws at the first
     * tap, not at creation.
     */
    private val listener by lazy {
        parentFragment as? OnAuthProgressListener
            ?: activity as? OnAuthProgressListener
            ?: throw Exception("You should provide listener: OnAuthProgressListener")
    }

    override fun initViews() {
        binding.apply {
            rootLayout.fitSystemBars()

            button.text = buttonName
            button.setOnClickListener { listener.onAuthProgressChanged(params) }
            titleTv.text = title
            descriptionTv.text = description
        }
    }

    companion object {
        val TAG: String = EsiaCompletedFragment::class.java.simpleName

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_BTN_NAME = "KEY_BTN_NAME"
        private const val KEY_TRANSITION_DATA = "KEY_TRANSITION_DATA"

        /**
         * description defaults to an empty string, which leaves the description view blank.
         */
        fun newInstance(
            title: String,
            description: String = "",
            buttonName: String,
            authData: AuthData,
        ) = EsiaCompletedFragment().apply {
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_DESCRIPTION to description,
                KEY_BTN_NAME to buttonName,
                KEY_TRANSITION_DATA to authData
            )
        }
    }
}
