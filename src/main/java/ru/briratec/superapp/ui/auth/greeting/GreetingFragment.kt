/*
 * Shows the greeting screen from GreetingViewModel and reports the outcome through Listener.
 * Observers bound to the view lifecycle read four LiveData streams. Greeting state sets content,
 * progress, title and error. User-flow state sets a second progress bar and can take over the
 * error view. A finished UserFlowUI and a session-expired event go to the listener, which is
 * resolved lazily on first callback.
 */
package ru.briratec.superapp.ui.auth.greeting

import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentGreetingBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.userflow.model.UserFlowUI
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar
import ru.briratec.superapp.ui.utils.extensions.setText
import ru.briratec.superapp.ui.utils.extensions.showProgress

class GreetingFragment: AppFragment(R.layout.fragment_greeting) {

    private val binding by viewBinding(FragmentGreetingBinding::bind)
    private val viewModel by viewModel<GreetingViewModel>()

    // Resolved from the parent fragment first, then from the host activity
    private val listener by lazy {
        (parentFragment as? Listener)
            ?: (activity as? Listener)
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        with(binding) {
            rootLayout.fitNavigationBar()
            // Tapping update on the full-screen error view calls viewModel.load() again; no other
            // code in this file starts a load.
            fullscreenEv.setUpdateClickListener { viewModel.load() }
        }
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            startGreetingStateLiveData.observe(viewLifecycleOwner) { state ->
                binding.contentGroup.isVisible = !state.isLoading && state.error == null
                binding.progress.showProgress(state.isLoading)

                // A null content still updates the title, formatting the string with an empty
                // argument.
                binding.titleTv.setText(R.string.login_greeting, state.content ?: "")

                binding.fullscreenEv.setError(state.error)
            }

            userFlowStateLiveData.observe(viewLifecycleOwner) { state ->
                binding.userFlowProgress.showProgress(state is UserFlowState.Loading)
                // Both observers write the same error view; a non-error user-flow state falls back
                // to the greeting state's error so it does not clear it.
                if (state is UserFlowState.Error) {
                    binding.fullscreenEv.setError(state.th)
                } else {
                    binding.fullscreenEv.setError(startGreetingStateLiveData.value?.error)
                }
                // An error hides content, but a later non-error user-flow state does not show it
                // again; only the next greeting state resets visibility.
                if (state is UserFlowState.Error) {
                    binding.contentGroup.isGone = true
                }
            }

            userFlowLiveData.observe(viewLifecycleOwner) { userFlowUI ->
                listener.onGreetingCompleted(userFlowUI)
            }

            eventLiveData.observe(viewLifecycleOwner) { event ->
                val content = event.getContentIfNotHandled() ?: return@observe
                // Only SessionExpired reaches the listener; other GreetingEvent kinds are ignored.
                when(content) {
                    is GreetingEvent.SessionExpired -> {
                        listener.onSessionExpired()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The parent fragment or host activity must implement this, or the first listener call throws.
     */
    interface Listener {
        fun onGreetingCompleted(userFlow: UserFlowUI)
        fun onSessionExpired()
    }

    companion object {
        val TAG: String = GreetingFragment::class.java.simpleName

        fun newInstance() = GreetingFragment()
    }


}
