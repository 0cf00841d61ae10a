/*
 * A full-screen dialog edits the interceptor URL of one UrlInfo taken from its fragment arguments.
 * The companion showDialog stores the UrlInfo under KEY_URL and shows the fragment, and initViews
 * fills the title and text field from it. On save, a copy carrying the edited URL goes to a
 * Listener found on the parent fragment or, failing that, on the hosting activity, and then the
 * dialog closes. The close and cancel buttons only dismiss it.
 */
package ru.briratec.superapp.ui.selectapi

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentEditUrlBinding
import ru.briratec.superapp.domain.selectapi.model.UrlInfo
import ru.briratec.superapp.ui.dialogs.FullscreenPopupDialogFragment
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack

class EditUrlDialogFragment: FullscreenPopupDialogFragment(R.layout.fragment_edit_url) {

  /**
   * Read lazily from the arguments, so a UrlInfo must already be stored under KEY_URL;
   * requireArguments throws if no arguments bundle was set.
   */
  val url by lazy { requireArguments()[KEY_URL] as UrlInfo }
  override val contentWidth: Int = MATCH_PARENT
  override val contentHeight: Int = MATCH_PARENT
  private val binding by viewBinding(FragmentEditUrlBinding::bind)
  /**
   * Resolved on first use, which is the save click. The parent fragment is checked before the
   * activity, and if neither implements Listener this throws.
   */
  private val listener by lazy {
    when {
      parentFragment is Listener -> parentFragment as Listener
      activity is Listener -> activity as Listener
      else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }
  }

  override fun isCancelable(): Boolean = false

  companion object {
    const val KEY_URL = "KEY_URL"

    fun showDialog(url: UrlInfo, fragmentManager: FragmentManager): EditUrlDialogFragment {
      return EditUrlDialogFragment()
        .apply {
          arguments = bundleOf(KEY_URL to url)
        }
        .also { it.showDialog(fragmentManager) }
    }
  }

  override fun initViews() = with(binding) {
    backgroundLayout.apply {
      background = getDialogContentBackground()
      clipToOutline = true
    }
    titleTv.text = url.name
    urlEt.setText(url.urlForInterceptor)
    saveBtn.setOnClickListener {
      listener.onUrlEdit(url.copy(urlForInterceptor = urlEt.text.toString().replace(" ", "")))
      dismiss()
    }
    closeBtnIv.setOnClickListener { dismiss() }
    cancelBtn.setOnClickListener { dismiss() }
  }

  private fun showError(throwable: Throwable) = when (throwable) {
    else -> showErrorSnack(throwable)
  }

  /**
   * The companion calls this with the default null tag.
   */
  fun showDialog(
    fragmentManager: FragmentManager,
    tag: String? = null
  ) {
    show(fragmentManager, tag)
  }

  interface Listener {
    fun onUrlEdit(url: UrlInfo)
  }
}
