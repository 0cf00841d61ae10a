/*
 * Loads one drug insurance record for the policy number through the use case and publishes it,
 * together with a content state, for the screen. load runs once on construction and again on each
 * retry. It moves the state to Loading, then to Content on success or to Error on failure. The
 * other methods only send analytics events for the PDF and chat buttons.
 */
package ru.briratec.superapp.ui.medpacs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.medpacs.GetDrugsInsuranceUseCase
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.medpacs.model.DrugInsurance
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class DrugInsuranceViewModel(
    private val policyNumber: String,
    private val getDrugsInsuranceUseCase: GetDrugsInsuranceUseCase,
) : AppViewModel() {

    private val _insuranceLiveData = MutableLiveData<DrugInsurance>()
    val insuranceLiveData: LiveData<DrugInsurance> = _insuranceLiveData.asLiveData()

    private val _contentStateLiveData = MutableLiveData<ContentState>()
    val contentStateLiveData: LiveData<ContentState> = _contentStateLiveData.asLiveData()

    init {
        load()
    }

    fun load() {
        _contentStateLiveData.value = ContentState.Loading
        // The first lambda receives the thrown error and reports it as the Error state. On failure
        // the insurance LiveData keeps its previous value.
        viewModelScope.launch({
            it.printStackTrace()
            _contentStateLiveData.value = ContentState.Error(it)
        }) {
            getDrugsInsuranceUseCase.execute(policyNumber).let {
                _insuranceLiveData.value = it
            }
            // Content is set after the insurance value, so observers fill the views before the
            // content group becomes visible.
            _contentStateLiveData.value = ContentState.Content
        }
    }

    fun analyticsEventMedPackDrugInsurancePdfClicked() {
        analyticsLog(AnalyticsEvent.AnalyticsEventMedPackDrugInsurancePdfClicked())
    }

    fun analyticsEventMedPackDrugInsuranceChatBotClicked() {
        analyticsLog(AnalyticsEvent.AnalyticsEventMedPackDrugInsuranceChatBotClicked())
    }
}
