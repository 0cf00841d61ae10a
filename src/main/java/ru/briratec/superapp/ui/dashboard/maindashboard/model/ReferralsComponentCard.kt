/*
 * Pairs the referrals card's content state, which holds a list of referrals, with callbacks to
 * open the referrals and reload.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral

class ReferralsComponentCard(
    val data: ContentStateWithContentData<List<MedPackReferral>>,
    val openReferrals: () -> Unit,
    val reload: () -> Unit,
): ComponentCard()
