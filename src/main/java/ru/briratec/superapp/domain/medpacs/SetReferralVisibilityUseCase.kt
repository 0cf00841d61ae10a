/*
 * Declares the suspending contract for changing referral visibility: request parameters in,
 * Boolean out.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.ReferralVisibilityRequestParams
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SetReferralVisibilityUseCase : CoroutineUseCase<ReferralVisibilityRequestParams, Boolean>
