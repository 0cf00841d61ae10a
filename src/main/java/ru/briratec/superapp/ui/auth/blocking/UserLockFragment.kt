/*
 * Shows a lock screen whose reenter button is driven by a countdown. The blocking time from the
 * arguments bundle is passed to the view model as its constructor parameter. The view model's
 * one-shot events update the button's label while time remains and re-enable the button when the
 * timer ends. Pressing the button is forwarded to a Listener found on the parent fragment or the
 * host activity, and resume and pause are relayed to the view model.
 */
package ru.briratec.superapp.ui.auth.blocking

import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentUserLockBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar
import ru.briratec.superapp.ui.utils.extensions.setText

class UserLockFragment : AppFragment(R.layout.fragment_user_lock) {

    /**
     * Read lazily on first use, which is when the view model is created. It needs the bundle set
     * by newInstance, otherwise requireArguments throws.
     */
    private val blockingTime by lazy { requireArguments().get(KEY_BLOCKING_TIME) as Long }

    private val binding: FragmentUserLockBinding by viewBinding(FragmentUserLockBinding::bind)

    /**
     * The Koin parameter supplies blockingTime as UserLockViewModel's timeout argument.
     */
    private val viewModel: UserLockViewModel by viewModel { parametersOf(blockingTime) }

    /**
     * The parent fragment takes precedence over the activity. Because the lookup is lazy, a
     * missing Listener throws only when the button is first pressed.
     */
    private val listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        binding.rootLayout.fitNavigationBar()
        binding.reenterBtn.setOnClickListener { listener.onReenterPressed() }
    }

    override fun subscribeViewModel() {
        viewModel.eventLiveData.observe(viewLifecycleOwner) { wrapper ->
            // Each event is delivered only once
            val event = wrapper.getContentIfNotHandled() ?: return@observe
            // TimeLeft puts the remaining-time text into the button's label. Only TimerFinish sets
            // isEnabled here, so ticks leave the enabled state unchanged.
            when (event) {
                is UserLockEvent.TimeLeft -> binding.reenterBtn.setText(R.string.user_lock_reenter_through_btn, event.value)
                is UserLockEvent.TimerFinish -> {
                    binding.reenterBtn.setText(R.string.user_lock_reenter_btn)
                    binding.reenterBtn.isEnabled = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the view model's countdown each time the fragment returns to the foreground.
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    interface Listener {
        fun onReenterPressed()
    }

    companion object {

        val TAG: String = UserLockFragment::class.java.simpleName
        private const val KEY_BLOCKING_TIME = "KEY_BLOCKING_TIME"

        /**
         * Use this factory so that blockingTime sits in the arguments bundle, which survives
         * fragment recreation.
         */
        fun newInstance(blockingTime: Long): UserLockFragment = UserLockFragment().apply {
            arguments = bundleOf(KEY_BLOCKING_TIME to blockingTime)
        }
    }
}
