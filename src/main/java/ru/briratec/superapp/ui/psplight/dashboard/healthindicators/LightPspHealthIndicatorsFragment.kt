/*
 * Renders a form for five health readings (upper and lower arterial pressure, weight, body
 * temperature and pulse) tied to the PspInfo in the fragment arguments, and hands that PspInfo to
 * a Koin-supplied view model. initViews wires the toolbar, the date, and the save and retry
 * actions. subscribeViewModel then reacts to three LiveData streams: a send result that closes the
 * screen on success, a content state that switches between the form, progress and error views, and
 * stored readings that prefill the form. The save path reads all five fields, turns decimal commas
 * into dots and sends one LightPspHealthIndicatorsData. Text watchers added in setupIndicators
 * keep the save button and per-field errors in step with typing, and trim weight and temperature
 * input to their formats.
 */
package ru.briratec.superapp.ui.psplight.dashboard.healthindicators

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentLightPspHealthIndicatorsBinding
import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthIndicatorsData
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.errorNotEnabled
import ru.briratec.superapp.ui.utils.extensions.fitSystemBarsAndKeyboard

class LightPspHealthIndicatorsFragment : AppFragment(R.layout.fragment_light_psp_health_indicators) {

    companion object {
        private const val KEY_PSP_INFO = "KEY_PSP_INFO"
        /**
         * Matches one to three digits, optionally followed by a comma or dot and at most one more
         * digit: "72", "72." and "72.5" pass, while "72.55" and "1234" do not.
         */
        private const val DECIMAL_WEIGHT_REGEX_TEST = "\\d{1,3}+(([\\,\\.]\\d{0,1})?)?"
        /**
         * Same shape as the weight pattern but with one or two leading digits, so "36,6" passes
         * and "366" fails.
         */
        private const val DECIMAL_TEMPERATURE_REGEX_TEST = "\\d{1,2}+(([\\,\\.]\\d{0,1})?)?"

        /**
         * The only shown way to set KEY_PSP_INFO; a fragment created without it fails when
         * pspInfo, and so the view model, is first accessed.
         */
        fun newInstance(pspInfo: PspInfo) = LightPspHealthIndicatorsFragment().apply {
            arguments = bundleOf(KEY_PSP_INFO to pspInfo)
        }
    }

    private val binding by viewBinding(FragmentLightPspHealthIndicatorsBinding::bind)

    private val pspInfo by lazy {
        // requireArguments throws when no arguments bundle is set, and the cast throws if the
        // stored value is not a PspInfo.
        requireArguments().get(KEY_PSP_INFO) as PspInfo
    }

    /**
     * The view model receives pspInfo as a Koin parameter, so resolving it forces the lazy
     * argument read above.
     */
    private val viewModel: LightPspHealthIndicatorsViewModel by viewModel {
        parametersOf(pspInfo)
    }

    override fun initViews() {
        binding.root.fitSystemBarsAndKeyboard()

        // Color.parseColor throws IllegalArgumentException if backgroundColor is not a recognised
        // colour string.
        binding.toolbar.setBackgroundColor(Color.parseColor(pspInfo.backgroundColor))

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.dateTv.text = UtcDate.now().format(UtcDate.DateFormat.local_ddMMMM)

        binding.saveBtn.setOnClickListener {
            val textArterialPressureHigh = binding.arterialPressureHighEt.text.toString()
            val textArterialPressureLow = binding.arterialPressureLowEt.text.toString()
            // Only weight and temperature get comma-to-dot normalisation, e.g. "72,5" becomes
            // "72.5"; pressure and pulse are sent as typed.
            val textWeight = binding.weightEt.text.toString().replace(",", ".")
            val textBodyTemperature = binding.temperatureEt.text.toString().replace(",", ".")
            val textPulse = binding.pulseEt.text.toString()
            // Arguments are positional in the order weight, pulse, temperature, low pressure, high
            // pressure, so reordering them silently swaps readings.
            val healthIndicators = LightPspHealthIndicatorsData(
                textWeight, textPulse, textBodyTemperature, textArterialPressureLow, textArterialPressureHigh
            )
            viewModel.sendHealthIndicators(healthIndicators)
        }

        binding.errorView.setUpdateClickListener {
            viewModel.onRefresh()
        }
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            sendHealthIndicatorsResultLiveData.observe(this@LightPspHealthIndicatorsFragment) {
                // A false result leaves the user on the form; only true navigates back.
                if (it) {
                    requireActivity().onBackPressed()
                }
            }
            contentStateData.observe(this@LightPspHealthIndicatorsFragment) {
                handleContentState(it)
            }
            healthIndicatorsLiveData.observe(this@LightPspHealthIndicatorsFragment) { healthIndicatorsData ->
                healthIndicatorsData?.let {
                    setupIndicators(healthIndicatorsData)
                }
            }
        }
    }

    /**
     * Content and Loading show their views only on an exact match, while any Error subtype shows
     * the error view; when the state is not an error, setError receives null.
     */
    private fun handleContentState(contextState: ContentState) {
        binding.contentNs.isVisible = contextState == ContentState.Content
        binding.progressIndicator.isVisible = contextState == ContentState.Loading
        binding.errorView.isVisible = contextState is ContentState.Error
        binding.errorView.setError((contextState as? ContentState.Error)?.th)
    }

    private fun setSaveButtonEnabled(isEnabled: Boolean) {
        binding.saveBtn.isEnabled = isEnabled
    }

    /**
     * Watchers are attached after the prefill block, so on the first call the setText calls there
     * do not reach the watchers added below.
     */
    private fun setupIndicators(healthIndicatorsData: LightPspHealthIndicatorsData) = with(binding) {
        if (!healthIndicatorsData.isHealthIndicatorsEmpty()) {
            // Runs before the per-field blocks so that, for every reading present, errorNotEnabled
            // on its layout is the last call made; fields whose readings are empty keep the error
            // text set here.
            setAllErrors()

            // A filled reading is shown and locked with isEnabled = false so it cannot be edited
            // again; empty readings stay editable.
            if (healthIndicatorsData.arterialPressureHigh.isNotEmpty()) {
                arterialPressureHighEt.setText(healthIndicatorsData.arterialPressureHigh)
                arterialPressureHighEt.isEnabled = false
                arterialPressureHighTil.errorNotEnabled()
            }

            if (healthIndicatorsData.arterialPressureLow.isNotEmpty()) {
                arterialPressureLowEt.setText(healthIndicatorsData.arterialPressureLow)
                arterialPressureLowEt.isEnabled = false
                arterialPressureLowTil.errorNotEnabled()
            }

            if (healthIndicatorsData.weight.isNotEmpty()) {
                weightEt.setText(healthIndicatorsData.weight)
                weightEt.isEnabled = false
                weightTil.errorNotEnabled()
            }

            if (healthIndicatorsData.bodyTemperature.isNotEmpty()) {
                temperatureEt.setText(healthIndicatorsData.bodyTemperature)
                temperatureEt.isEnabled = false
                temperatureTil.errorNotEnabled()
            }

            if (healthIndicatorsData.pulse.isNotEmpty()) {
                pulseEt.setText(healthIndicatorsData.pulse)
                pulseEt.isEnabled = false
                pulseTil.errorNotEnabled()
            }
        }

        arterialPressureHighEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button state follows only the field edited last: clearing one field disables
                // saving even if other fields still hold values.
                setSaveButtonEnabled(!s.isNullOrBlank())
                arterialPressureHighTil.errorNotEnabled()
            }
        })

        arterialPressureLowEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setSaveButtonEnabled(!s.isNullOrBlank())
                arterialPressureLowTil.errorNotEnabled()
            }
        })

        weightEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                setSaveButtonEnabled(!editable.isNullOrBlank())
                weightTil.errorNotEnabled()
                // Drop the last typed character if the value no longer matches the weight format
                editable?.let {
                    val text = it.toString()
                    // Deleting inside afterTextChanged makes this watcher run again on the
                    // shortened text, so longer overflow is trimmed one character per pass:
                    // pasting "12345" becomes "1234", then "123", which matches.
                    if (text.isNotEmpty() && !DECIMAL_WEIGHT_REGEX_TEST.toRegex().matches(text)) {
                        it.delete(text.length - 1, text.length)
                    }
                }
            }
        })

        temperatureEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                setSaveButtonEnabled(!editable.isNullOrBlank())
                temperatureTil.errorNotEnabled()
                // Drop the last typed character if the value no longer matches the temperature format
                editable?.let {
                    val text = it.toString()
                    // Same trimming with the two-digit pattern: typing "36.66" is cut back to
                    // "36.6", and "366" to "36".
                    if (text.isNotEmpty() && !DECIMAL_TEMPERATURE_REGEX_TEST.toRegex().matches(text)) {
                        it.delete(text.length - 1, text.length)
                    }
                }
            }
        })

        pulseEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setSaveButtonEnabled(!s.isNullOrBlank())
                pulseTil.errorNotEnabled()
            }
        })
    }

    /**
     * Puts the same fill-the-indicator message on all five input layouts; setupIndicators calls it
     * only when isHealthIndicatorsEmpty returns false.
     */
    private fun setAllErrors() = with(binding) {
        arterialPressureHighTil.error = getString(R.string.light_psp_health_indicators_error_fill_the_indicator)
        arterialPressureLowTil.error = getString(R.string.light_psp_health_indicators_error_fill_the_indicator)
        weightTil.error = getString(R.string.light_psp_health_indicators_error_fill_the_indicator)
        temperatureTil.error = getString(R.string.light_psp_health_indicators_error_fill_the_indicator)
        pulseTil.error = getString(R.string.light_psp_health_indicators_error_fill_the_indicator)
    }
}
