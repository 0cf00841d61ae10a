/*
 * Loads the features of one PSP through a view model and shows them in a dialog fragment, then
 * returns a result to the caller. Callers launch it through newIntent, whose PspInfo extra sets
 * the background colour and is passed to the view model. featuresForDialog opens the dialog, and
 * contentStateData drives the loading overlay and the error view, whose retry button reloads. It
 * finishes with RESULT_OK and a PspStatus when onFinishShowingFeaturesListener runs, or with
 * RESULT_CANCELED on back.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspFeaturesForDialogDashboardBinding
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.psplight.LightPspContentState
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspFeaturesDialogFragment
import ru.briratec.superapp.ui.psplight.dashboard.fragment.LightPspFeaturesForDialogViewModel
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.setFullScreen

class LightPspFeaturesForDialogDashboardActivity :
    AppActivity(R.layout.activity_light_psp_features_for_dialog_dashboard),FinishShowingFeaturesListener
{

    companion object {
        private const val KEY_PSP_INFO = "KEY_PSP_INFO"

        /**
         * The caller reads the returned PspStatus under this key.
         */
        const val KEY_RESULT_PSP_STATUS = "KEY_RESULT_PSP_STATUS"

        fun newIntent(context: Context, pspInfo: PspInfo): Intent {
            return Intent(
                context,
                LightPspFeaturesForDialogDashboardActivity::class.java
            ).putExtra(KEY_PSP_INFO, pspInfo)
        }
    }

    override val navigator: Navigator = AppNavigator(this, R.id.fragment_container_view)

    // Requires the extra set by newIntent; without it the cast throws on first access.
    private val pspInfo by lazy { intent.extras?.get(KEY_PSP_INFO) as PspInfo }
    private val binding by viewBinding(ActivityLightPspFeaturesForDialogDashboardBinding::bind)
    // pspInfo is passed as the Koin parameter when the view model is first created.
    private val viewModel: LightPspFeaturesForDialogViewModel by viewModel { parametersOf(pspInfo) }

    override fun initViews() = with(binding) {
        // This enabled callback takes over system back and finishes with RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this@LightPspFeaturesForDialogDashboardActivity, object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
               val intentCancelResult = Intent()
               setResult(RESULT_CANCELED,intentCancelResult)
                finish()
            }
        })
        setFullScreen(true)
        root.fitSystemBars()
        // parseColor throws IllegalArgumentException if backgroundColor is not a colour string
        // such as "#RRGGBB".
        root.setBackgroundColor(Color.parseColor(pspInfo.backgroundColor))

        toolbar.setNavigationOnClickListener {
            // onBackPressed dispatches to the callback above, so this also returns
            // RESULT_CANCELED.
            onBackPressed()
        }

        errorView.setUpdateClickListener {
            viewModel.loadFeaturesForDialog()
        }
    }


    override fun subscribeViewModel() {
        // Each emitted list shows a new dialog instance under the same tag.
        viewModel.featuresForDialog.observe(this) { features ->
            LightPspFeaturesDialogFragment
                .newInstance(pspInfo, features)
                .show(supportFragmentManager, LightPspFeaturesDialogFragment.TAG)
        }

        viewModel.contentStateData.observe(this) { contentState ->
            handleContentState(contentState)
        }
    }

    override fun onFinishShowingFeaturesListener(pspStatus: PspStatus) {
        val intent = Intent()
        intent.putExtra(KEY_RESULT_PSP_STATUS,pspStatus)
        setResult(RESULT_OK,intent)
        finish()
    }

    private fun handleContentState(contentState: LightPspContentState) = with(binding) {
        loadingLayout.isVisible =
            contentState == LightPspContentState.Loading

        // Non-error states pass null here.
        errorView.setError((contentState as? LightPspContentState.Error)?.th)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
