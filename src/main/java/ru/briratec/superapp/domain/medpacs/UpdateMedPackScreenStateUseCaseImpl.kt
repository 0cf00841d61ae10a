/*
 * Builds the med-pack screen state: it stores any popup or onboarding flags passed in, loads the
 * packs only when the feature toggle is on, and then attaches metadata that decides whether the
 * popup and onboarding appear. Loading fetches the pack list and, for each activated pack, fills
 * in referrals, details, onboarding types, merged medical-card events and an emergency phone. The
 * flags are written before the preferences are read, so values passed in the same call already
 * count when deciding what to show.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.medcard.GetEventsListUseCase
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medpacs.model.MedPackOnboardingInfo
import ru.briratec.superapp.domain.user.GetUserInfoUseCase
import ru.briratec.superapp.ui.medcard.medcardscreen.toPastMedicalEventUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.medpacs.model.MedPackMetadata
import ru.briratec.superapp.ui.medpacs.model.MedPacks

public class UpdateMedPackScreenStateUseCaseImpl(
    private val medPackDataSource: MedPacsDataSource,
    private val prefsDataSource: AppPrefsDataSource,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val eventsListUseCase: GetEventsListUseCase,
) : UpdateMedPackScreenStateUseCase {
    /**
     * Example: with featureToggleOn null the list is empty, so hasActivatedPacks is false, both
     * returned flags are null and neither window is shown.
     */
    override suspend fun execute(param: MedPackOnboardingInfo): MedPacks {
        // Записываем новые значения в префы, если они есть
        param.popupShowed?.let {
            prefsDataSource.isMedPacsPopupCompleted = it
        }
        // Only non-null values overwrite preferences; a null flag keeps the stored state.
        param.onboardingCompleted?.let {
            prefsDataSource.isMedPacsOnboardingCompleted = it
        }

        // Загружаем программы
        val medPacs = if (param.featureToggleOn != true) {
            // Если мп недоступны, то окно не показываем
            MedPacks()
        } else {
            // The argument is always true here, since this branch runs only when the toggle is on.
            loadMedPack(medPacsAvailable = true)
        }

        // Проверяем, есть ли программы которые уже активированы
        val hasActivatedPacks = medPacs.list.any { !it.isActivationInProgress }

        // Если программы есть, то проверяем пройдены ли окна
        val isPopupCompleted = if (hasActivatedPacks) prefsDataSource.isMedPacsPopupCompleted else null
        // Both flags stay null when no pack is activated, and that also makes both show checks
        // below false.
        val isOnboardingCompleted = if (hasActivatedPacks) prefsDataSource.isMedPacsOnboardingCompleted else null

        // Отображаем окна только если есть подключенные программы
        val showPopup = hasActivatedPacks && isPopupCompleted == false
        // Comparing with false instead of negating means a null flag never triggers a window.
        val showOnboarding = hasActivatedPacks && isOnboardingCompleted == false

        // The given name is fetched only when the popup will show; a missing user, profile or name
        // gives an empty string.
        val metadata = MedPackMetadata(
            MedPackOnboardingInfo(
                popupShowed = isPopupCompleted,
                onboardingCompleted = isOnboardingCompleted,
                featureToggleOn = param.featureToggleOn
            ),
            showPopup,
            showOnboarding,
            if (showPopup) getUserInfoUseCase.execute(Unit)?.profile?.givenName.orEmpty() else ""
        )
        medPacs.metadata = metadata
        // Marking the popup completed as soon as it is chosen for display means the next call will
        // not show it again. Onboarding stays pending until a caller passes onboardingCompleted.
        if (showPopup) {
            prefsDataSource.isMedPacsPopupCompleted = true
        }
        return medPacs
    }


    /**
     * Changes the packs returned by the data source in place; packs still in activation get none
     * of the extra data.
     */
    private suspend fun loadMedPack(medPacsAvailable: Boolean): MedPacks {
        val medPacs = medPackDataSource.getMedPacsDataList()
        medPacs.medPacksAvailable = medPacsAvailable
        val activated = medPacs.list.filter { !it.isActivationInProgress }

        activated.forEach { medPack ->
            val number = medPack.policyNumber
            // Referrals, pack events and the phone are requested by policy number, while details
            // and onboarding types use the pack id.
            medPack.referrals = medPackDataSource.getReferrals(number)

            // Details and the description attachment both come from this one details response.
            val medPackResponseDetails = medPackDataSource.getMedPackDetails(medPack.id)
            medPack.details = medPackResponseDetails.featureDetails
            medPack.attachment = medPackResponseDetails.descriptionAttachment

            medPack.onboardingList = medPackDataSource.getOnboardingFeatureTypes(medPack.id)

            val medpackFutureEvents = medPackDataSource.getFutureEvents(number).map { it.toMedicalEvent() }
            val medpackPastEvents = medPackDataSource.getPastEvents(number).map { it.toMedicalEvent() }

            // Первая страница (100 событий) будущих событий медкарты программы
            val futureEvents = eventsListUseCase.execute(
                MedcardEventsRequestParams(
                    medPack.attributes.medPackMedCard(),
                    MedcardEventsRequestParams.START_PAGE_NUM,
                    MedcardEventsRequestParams.ITEMS_PER_PAGE,
                    true
                )
            ).medicalEvents

            // Первая страница (100 событий) прошедших событий медкарты программы
            val pastEvents = eventsListUseCase.execute(
                MedcardEventsRequestParams(
                    medPack.attributes.medPackMedCard(),
                    MedcardEventsRequestParams.START_PAGE_NUM,
                    MedcardEventsRequestParams.ITEMS_PER_PAGE,
                    false
                )
            ).medicalEvents

            // The two lists are merged and sorted ascending by date.
            medPack.futureMedicalEvents = (futureEvents + medpackFutureEvents)
                .sortedBy { it.date.epochMs }
                .map { FutureMedicalEventUi.fromDomain(it) }
            // Negating the epoch sorts past events newest first: epochs 100 and 300 become -100
            // and -300, so the event at 300 comes first.
            medPack.pastMedicalEvents = (pastEvents + medpackPastEvents)
                .sortedBy { -it.date.epochMs }
                .map { it.toPastMedicalEventUi() }

            medPack.emergencyHospitalizationPhone = medPackDataSource.getEmergencyHospitalizationPhone(
                number,
                medPack.id
            )
        }

        return medPacs
    }
}
