/*
 * Card pairing a String content state with an emergencyCall callback that takes a String.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.ui.common.ContentStateWithContentData

class EmergencySosButtonComponentCard(
    val data: ContentStateWithContentData<String>,
    val emergencyCall: (String) -> Unit
) : ComponentCard()
