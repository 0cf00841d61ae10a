/*
 * It loads the appointment info for one referral and exposes it as Compose state that moves from
 * Loading to Content or Error. A load starts from init and again on each onReset call. Each run
 * first sets Loading, then queries the use case with the referral id and policy number, and writes
 * the outcome.
 */
package ru.briratec.superapp.ui.referrals.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import ru.briratec.superapp.domain.guaranteeletter.AppointmentInfoQuery
import ru.briratec.superapp.domain.guaranteeletter.GetAppointmentInfoUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.guaranteeletter.appointmentinfo.AppointmentInfo
import ru.briratec.superapp.ui.utils.extensions.launch

class ReferralDetailsViewModel(
  private val policyNumber: String,
  private val referralId: String,
  private val getAppointmentInfoUseCase: GetAppointmentInfoUseCase,
) : AppViewModel() {
  private val _infoState: MutableState<ContentStateWithContentData<AppointmentInfo>>

  /**
   * Reading this during composition subscribes to the backing MutableState, so each setInfoState
   * call triggers recomposition.
   */
  public val infoState: ContentStateWithContentData<AppointmentInfo>
    get() = this._infoState.value

  init {
    this._infoState = mutableStateOf(ContentStateWithContentData.Loading)
    this.loadReferrals()
  }

  private fun setInfoState(data: ContentStateWithContentData<AppointmentInfo>) {
    this._infoState.value = data
  }

  /**
   * This starts a new load without cancelling one still in flight, so whichever finishes last sets
   * the final state.
   */
  public fun onReset() {
    this.loadReferrals()
  }

  private fun loadReferrals() {
    viewModelScope.launch({ exception -> exception.printStackTrace() }) {
      this@ReferralDetailsViewModel.setInfoState(ContentStateWithContentData.Loading)
      val infoResult = this@ReferralDetailsViewModel.getAppointmentInfoUseCase.executeWithResult(
          AppointmentInfoQuery(this@ReferralDetailsViewModel.referralId,
          this@ReferralDetailsViewModel.policyNumber))
      // A Result is either a success or a failure, so exactly one of the two branches below writes
      // the state.
      if (infoResult.isSuccess) {
        this@ReferralDetailsViewModel.setInfoState(
            ContentStateWithContentData.Content(infoResult.getOrThrow()))
      }

      val error = infoResult.exceptionOrNull()
      if (error != null) {
        this@ReferralDetailsViewModel.setInfoState(ContentStateWithContentData.Error(error))
      }
    }
  }
}
