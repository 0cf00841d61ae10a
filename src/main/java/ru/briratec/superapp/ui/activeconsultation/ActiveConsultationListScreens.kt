/*
 * Defines the navigation targets of this feature. The list screen launches
 * ActiveConsultationListActivity through its newIntent. The chat target delegates to
 * OnlineScreens.ChatScreen, which is the screen the list adapter's click opens.
 */
package ru.briratec.superapp.ui.activeconsultation

import com.github.terrakok.cicerone.androidx.ActivityScreen
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData

object ActiveConsultationListScreens {
    /** Экран со списком активных консультаций */
    fun ActiveConsultationListScreen(): ActivityScreen =
        ActivityScreen {
            ActiveConsultationListActivity.newIntent(it)
        }

    /** Экран чата по консультации */
    fun ChatScreen(consultationEventData: ConsultationEventData): ActivityScreen =
        OnlineScreens.ChatScreen(consultationEventData)
}
