/*
 * Backs a developer settings screen: its two checkboxes write installer-related flags through
 * DeveloperSettingsViewModel, its LiveData sets the checkboxes, and a button opens
 * SelectApiActivity. onCreate closes the activity right after the base call.
 */
package ru.briratec.superapp.ui.developersettings

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityDeveloperSettingsBinding
import ru.briratec.superapp.ui.selectapi.SelectApiActivity

class DeveloperSettingsActivity : AppCompatActivity(R.layout.activity_developer_settings) {

    /**
     * Binds the root inflated from the layout passed to the AppCompatActivity constructor, so no
     * setContentView call is needed.
     */
    private val binding: ActivityDeveloperSettingsBinding by viewBinding(ActivityDeveloperSettingsBinding::bind)
    /**
     * Resolved lazily by Koin and kept across configuration changes.
     */
    private val viewModel: DeveloperSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ends the activity as soon as it is created.
        finish()
    }

    fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackPressed() }

            selectApi.setOnClickListener { startActivity(Intent(this@DeveloperSettingsActivity, SelectApiActivity::class.java)) }

            // Each change is saved straight away. Setting isChecked in subscribeViewModel also
            // fires these listeners, which saves the same value again.
            installerCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.saveInstallerNotificationSettings(isChecked)
            }
            rustoreInstallerCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.saveRustoreInstallerSettings(isChecked)
            }
        }
    }

    private fun subscribeViewModel() {
        // The activity is the lifecycle owner, so the current snapshot is delivered on each start
        // and observation stops on destroy.
        viewModel.contentLiveData.observe(this, { data ->
            with(binding) {
                installerCheckbox.isChecked = data.isInstallerNotificationNeeded
                rustoreInstallerCheckbox.isChecked = data.isAppInstalledFromRustore
            }
        })
    }
}
