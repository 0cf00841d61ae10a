/*
 * Lists the toggle codes that FeatureToggles maps to flags; a code absent from the loaded items
 * reads as unavailable.
 */
package ru.briratec.superapp.domain.featuretoggle.model

enum class FeatureToggleCode {
	TELEMEDICINE,
	OFFLINE_APPOINTMENT,
	MED_PACKS_B2B,
	MED_HISTORY,
	DRUG_SCHEDULE,
	CHECKUPS,
	PRODUCTS,
	CUSTOM_PSP,
	DISCOUNTS,
	UPCOMING_EVENTS,
	STORIES,
	STEP_COUNTER,
	MAIN_DASHBOARD_CHAT_BUTTON,
	EMERGENCY_HOSPITALIZATION_CALL_BUTTON,
	MAIN_DASHBOARD_REFERRAL_SLIDER,
	ELSE,
}
