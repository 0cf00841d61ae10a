/*
 * This activity shows API settings supplied by SelectApiViewModel through LiveData. updateContent
 * fills the task field, the environment dropdown and the URL list from each ApiSettings. A URL row
 * click is routed by environment: in Custom it opens EditUrlDialogFragment, and the edited UrlInfo
 * comes back through the Listener method onUrlEdit to the view model. In Feature the clicked URL
 * goes straight to the view model. Task text edits and environment picks are also sent to the view
 * model.
 */
package ru.briratec.superapp.ui.selectapi

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivitySelectApiBinding
import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.domain.selectapi.model.Environment
import ru.briratec.superapp.domain.selectapi.model.UrlInfo
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.selectapi.adapter.EnvironmentUrlAdapter
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper
import ru.briratec.superapp.ui.utils.postMainThread

class SelectApiActivity: AppCompatActivity(R.layout.activity_select_api), EditUrlDialogFragment.Listener {

  private val binding by viewBinding(ActivitySelectApiBinding::bind)
  private val viewModel by viewModel<SelectApiViewModel>()

  /**
   * Row clicks arrive in onUrlClick with the ApiSettings the adapter holds and the tapped index.
   */
  private val urlAdapter = EnvironmentUrlAdapter(::onUrlClick)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The screen closes right away without showing its views
    finish()
  }

  override fun onResume() {
    super.onResume()
    // Asks the view model to reload each time the activity resumes.
    viewModel.refresh()
  }

  private fun subscribeViewModel() {
    viewModel.contentLiveData.observe(this, ::updateContent)
    viewModel.contentStateLiveData.observe(this, ::handleState)
  }

  private fun handleState(event: ContentState) {
    // Only Error states are acted on. ErrorHelper turns the throwable into the snackbar message,
    // and every other state is ignored.
    if (event is ContentState.Error) this.showErrorSnack(ErrorHelper.handleError(resources, event.th))
  }

  private fun updateContent(content: ApiSettings) {
    val isFeature = content.environment == Environment.Feature
    binding.taskEt.isVisible = isFeature
    // The task field is filled only while it is empty, so later content updates do not overwrite
    // text the user has typed.
    if (binding.taskEt.text.toString().isEmpty()) {
      binding.taskEt.setText(content.task)
    }
    (binding.environmentSelector.editText as? AutoCompleteTextView)?.apply {
      setAdapter(ArrayAdapter(this@SelectApiActivity, R.layout.item_environment, content.getEnvStrings()))
      // The posted block runs after setAdapter on the main thread. Passing false to setText keeps
      // the adapter from filtering its list down to the current environment.
      postMainThread {
        setText(content.environment.toString(), false)
        // position indexes the list from getEnvStrings, and the view model maps it back to an
        // environment.
        onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _  ->
          viewModel.selectEnvironment(position)
        }
      }
    }
    urlAdapter.setData(content)
  }

  private fun onUrlClick(apiSettings: ApiSettings, index: Int) {
    // index comes from the adapter row, so it is expected to lie within urlList.
    val url = apiSettings.urlList[index]
    // Only Custom and Feature react to clicks; a row click in any other environment does nothing.
    when (apiSettings.environment) {
      Environment.Custom -> {
        viewModel.onOpenUrlEdit()
        EditUrlDialogFragment.showDialog(url, supportFragmentManager)
      }
      Environment.Feature -> viewModel.onFeatureUrlClick(url)
      else -> {}
    }
  }

  override fun onUrlEdit(url: UrlInfo) {
    viewModel.onUrlEdit(url)
  }

  fun initViews(): TextWatcher = with(binding) {
    toolbar.setNavigationOnClickListener { onBackPressed() }
    recyclerView.adapter = urlAdapter
    // After every change the whole current task text is sent to the view model. The watcher is
    // returned so a caller can detach it later.
    val watcher: TextWatcher = object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        viewModel.onTaskTextChanged(binding.taskEt.text.toString())
      }

      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    taskEt.addTextChangedListener(watcher)
    watcher
  }
}
