/*
 * Pairs the pillbox card's content state with callbacks to open the pillbox, add pills and reload;
 * it is a plain class, so equality is by identity.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxCardInfo

class PillBoxComponentCard(
    val data: ContentStateWithContentData<PillboxCardInfo>,
    val openPillBox: () -> Unit,
    val addPills: () -> Unit,
    val reload: () -> Unit,
): ComponentCard()
