/*
 * Lists log lines in a RecyclerView and offers sharing of the error log file. onResume asks the
 * view model to refresh. Observers set up in subscribeViewModel send posted log records to
 * updateContent and error states to handleState, which turns the throwable into a snackbar message
 * through ErrorHelper.
 */
package ru.briratec.superapp.ui.logs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLogsBinding
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.logs.adapter.LogsAdapter
import ru.briratec.superapp.ui.utils.getErrorLogFile
import ru.briratec.superapp.ui.utils.extensions.scrollToLastItem
import ru.briratec.superapp.ui.utils.extensions.sendFile
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper

class LogsActivity : AppCompatActivity(R.layout.activity_logs) {
    private val binding by viewBinding(ActivityLogsBinding::bind)

    private val viewModel by viewModel<LogsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is closed right away; views and subscriptions are not set up.
        finish()
    }

    fun initViews(){
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.shareButton.setOnClickListener {
            // Sends the error log file with the text/plain type declared at the bottom of the
            // file.
            sendFile(getErrorLogFile(), MIME_TYPE_TEXT)
        }
    }

    private fun subscribeViewModel(){
        viewModel.logsLiveData.observe(this) {
            updateContent(it.lines)
        }
        viewModel.contentStateLiveData.observe(this) {
            handleState(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume rereads the logs each time the screen returns to the
        // foreground.
        viewModel.refresh()
    }

    private fun handleState(event: ContentState) {
        // Only errors are handled; every other ContentState falls through and changes nothing.
        when (event) {
            is ContentState.Error -> {
                showErrorSnack(
                    ErrorHelper.handleError(resources, event.th)
                )
            }
            else -> Unit
        }
    }

    /**
     * Each update swaps in a new adapter over the whole list, hides sharing when there are no
     * lines and scrolls to the last item.
     */
    private fun updateContent(lines: List<String>) = with(binding) {
        shareButton.isVisible = lines.isNotEmpty()
        recyclerView.adapter = LogsAdapter(lines)
        recyclerView.scrollToLastItem()
    }
}

private const val MIME_TYPE_TEXT = "text/plain"
