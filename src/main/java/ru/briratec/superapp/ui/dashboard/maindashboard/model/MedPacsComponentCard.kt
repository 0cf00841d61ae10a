/*
 * Pairs the med pack card's content state with the callbacks it invokes; activateMedPac takes a
 * nullable MedPack, so it may be called with null.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.MedPacks

class MedPacsComponentCard(
    val data: ContentStateWithContentData<MedPacks>,
    val openMedPac: (MedPack) -> Unit,
    val reload: () -> Unit,
    val activateMedPac: (MedPack?) -> Unit
): ComponentCard()
