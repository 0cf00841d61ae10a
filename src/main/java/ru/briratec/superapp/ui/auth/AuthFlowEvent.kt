package ru.briratec.superapp.ui.auth

import ru.briratec.superapp.domain.configurationcontroller.model.AppVersionStatus

/**
 * Where the auth flow goes next. AuthFlowViewModel posts one of these on start, and Logout after
 * sign-out.
 */
sealed class AuthFlowEvent {

	/**
	 * Обновление приложения
	 */
	data class UpdateScreen(val appVersionStatus: AppVersionStatus) : AuthFlowEvent()

	/**
	 * Аутентификация по телефону
	 */
	object PhoneAuth : AuthFlowEvent()

	/**
	 * Аутентификация по коду
	 */
	object PasscodeAuth : AuthFlowEvent()

	/**
	 * Пользователь заблокирован
	 */
	data class UserLocked(val blockingTime: Long) : AuthFlowEvent()

	/**
	 * Выполнен выход из аккаунта
	 */
	object Logout : AuthFlowEvent()
}
