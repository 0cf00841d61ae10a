/*
 * Shows one InAppStory story, chosen by the id in the fragment's arguments. A progress indicator
 * stays visible until the SDK reports that the story was shown or failed. Closing or failing the
 * story is reported to a Listener found on the parent fragment or the activity. The close callback
 * is set on the shared InAppStoryManager instance when the views are built and cleared in
 * onDestroy.
 */
package ru.briratec.superapp.ui.inappstory

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.callbacks.IShowStoryCallback
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentInappstoryLoadingBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.mainThread

class InAppStoryLoadingFragment : AppFragment(R.layout.fragment_inappstory_loading) {

  private val storyId: String by lazy {
    // Throws if the argument is missing or is not a String, so create the fragment through
    // newInstance.
    requireArguments().get(KEY_STORY_ID) as String
  }

  private val binding by viewBinding(FragmentInappstoryLoadingBinding::bind)

  // The listener is taken from the parent fragment first, then from the activity
  private val listener by lazy {
    (parentFragment as? Listener ?: activity as? Listener)
      ?: throw Exception("You should provide listener: " + Listener::class.java.simpleName)
  }

  override fun initViews() = with(binding) {
    root.fitSystemBars()
    setProgressVisibility(isVisible = true)
    showOnSingleStory()
  }

  private fun showOnSingleStory() {
    val context: Context = requireContext()
    val appearanceManager = AppearanceManager.getCommonInstance()
    val inAppStoryManager = InAppStoryManager.getInstance()

    inAppStoryManager.setCloseStoryCallback { _, _ ->
      listener.onStoryClosed()
    }

    inAppStoryManager.showStory(storyId, context, appearanceManager, object : IShowStoryCallback {
      override fun onShow() = mainThread {
        // The view may already be gone when the SDK answers, so the binding is touched only while
        // a view exists.
        view?.let { setProgressVisibility(isVisible = false) }
      }

      override fun onError() = mainThread {
        view?.let { setProgressVisibility(isVisible = false) }
        listener.onStoryError()
      }
    })
  }

  override fun onDestroy() {
    // Clearing the callback keeps the shared manager from calling into this destroyed fragment's
    // listener.
    InAppStoryManager.getInstance()?.setCloseStoryCallback(null)
    super.onDestroy()
  }

  private fun setProgressVisibility(isVisible: Boolean) = with(binding) {
    progressIndicator.isVisible = isVisible
  }

  interface Listener {

    fun onStoryClosed()

    fun onStoryError()
  }

  companion object {
    private const val KEY_STORY_ID = "KEY_STORY_ID"
    fun newInstance(
      storyId: String,
    ) = InAppStoryLoadingFragment().apply {
      arguments = bundleOf(KEY_STORY_ID to storyId)
    }

    val TAG = InAppStoryLoadingFragment::class.qualifiedName
  }
}
