/*
 * Hosts DrugChoiceFragment in a fragment container and sets the toolbar title. The pspId, pspName
 * and needEditDrugs values come from intent extras that newIntent writes under private keys.
 * initViews registers a back callback that returns RESULT_CANCELED, then asks the router for the
 * fragment.
 */
package ru.briratec.superapp.ui.psplight.dashboard.drugchoice

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityDrugChoiceBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator

class DrugChoiceActivity : AppActivity(R.layout.activity_drug_choice) {

    override val navigator: Navigator = AppNavigator(
        activity = this,
        containerId = R.id.fragment_container_view
    )

    private val binding by viewBinding(ActivityDrugChoiceBinding::bind)
    /**
     * The values are read lazily on first use; the casts need the extras to be present, so launch
     * the activity through newIntent.
     */
    private val pspId: String by lazy { intent?.extras?.get(KEY_PSP_ID) as String }
    private val pspName: String by lazy { intent?.extras?.get(KEY_PSP_NAME) as String }
    private val needEditDrugs: Boolean by lazy { intent?.extras?.get(KEY_NEED_EDIT_DRUGS) as Boolean }

    override fun initViews() {
        // The callback is tied to this activity's lifecycle and enabled from the start, so back
        // ends the screen with RESULT_CANCELED and an empty Intent.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val data = Intent()
                setResult(RESULT_CANCELED, data)
                finish()
            }
        })

        binding.toolbar.title = pspName
        binding.toolbar.setNavigationOnClickListener {
            // Toolbar navigation goes through the onBackPressed override below, not straight to
            // finish.
            onBackPressed()
        }
        // The screen factory builds the fragment only when the navigator applies the command, with
        // TAG as the screen key.
        router.navigateTo(FragmentScreen(DrugChoiceFragment.TAG) {
            DrugChoiceFragment.newInstance(pspId, needEditDrugs)
        })
    }

    companion object {
        private const val KEY_PSP_ID = "KEY_PSP_ID"
        private const val KEY_PSP_NAME = "KEY_PSP_NAME"
        private const val KEY_NEED_EDIT_DRUGS = "KEY_NEED_EDIT_DRUGS"

        const val KEY_STATUS = "KEY_STATUS"

        /**
         * needEditDrugs defaults to false, which the lazy property then reads back as a Boolean.
         */
        fun newIntent(
            context: Context,
            pspId: String,
            pspName: String,
            needEditDrugs: Boolean = false
        ) = Intent(context, DrugChoiceActivity::class.java).apply {
            putExtra(KEY_PSP_ID, pspId)
            putExtra(KEY_PSP_NAME, pspName)
            putExtra(KEY_NEED_EDIT_DRUGS, needEditDrugs)
        }
    }

    override fun onBackPressed() {
        // finish follows super so the activity closes once the back handling has run.
        super.onBackPressed()
        finish()
    }
}
