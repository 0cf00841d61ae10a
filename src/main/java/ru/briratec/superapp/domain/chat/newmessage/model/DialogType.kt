package ru.briratec.superapp.domain.chat.newmessage.model

import kotlinx.serialization.Serializable

/**
 * Тип диалога
 */
@Serializable
//TODO Возможно, потребуется добавить конкретные мед. пакеты
enum class DialogType {
    /**
     * Чат с врачом в рамках телемедицины
     */
    WITH_DOCTOR,

    /**
     * Чат с онлайн-ассистентом в рамках ПСП
     */
    WITH_ASSISTANT,

    /**
     * Чат с онлайн-педиатром в рамках ПСП
     */
    WITH_PSP_CHAT_PEDIATRIST,

    /**
     * Чат с онлайн-ассистентом в рамках мед. пакета
     */
    WITH_MEDPACKAGE_ASSISTANT,

    /**
     * Чат с онлайн-терапевтом в рамках мед. пакета
     */
    WITH_MEDPACKAGE_DOCTOR_ASSISTANT,

    /**
     * Чат с врачом в рамках медицинских проектов
     */
    WITH_MEDICAL_PROJECT_DOCTOR_ASSISTANT,

    /**
     * Чат с онлайн-педиатром в рамках медицинских проектов
     */
    WITH_MEDICAL_PROJECT_PEDIATRIST,

    /**
     * Чат с онлайн-педиатром в рамках мед пакета
     */
    WITH_MEDPACKAGE_PEDIATRIST,

    /**
     * Чат с онлайн-ассистентом в рамках ПСП
     */
    WITH_PSP_ONLINE_ASSISTANT,

    /**
     * Чат с терапевтом в рамках ПСП
     */
    WITH_ONLINE_CHAT_THERAPIST,

    /**
     * Неизвестный тип диалога - обработка значения по умолчанию
     */
    UNKNOWN;

    /**
     * Является ли диалог чатом с врачом в рамках телемедицины
     */
    fun isTelemedicineType(): Boolean {
        return this == WITH_DOCTOR
    }

    /**
     * Overlaps other groups: WITH_ASSISTANT and WITH_PSP_ONLINE_ASSISTANT also count as
     * online-assistant chats.
     */
    fun isPspType(): Boolean {
        return listOf(
            WITH_ASSISTANT,
            WITH_PSP_CHAT_PEDIATRIST,
            WITH_PSP_ONLINE_ASSISTANT,
            WITH_ONLINE_CHAT_THERAPIST
        )
            .contains(this)
    }

    /**
     * Medical-project types belong to neither this group nor the PSP one; UNKNOWN returns false
     * from every check.
     */
    fun isMedpackageType(): Boolean {
        return listOf(WITH_MEDPACKAGE_ASSISTANT, WITH_MEDPACKAGE_DOCTOR_ASSISTANT, WITH_MEDPACKAGE_PEDIATRIST).contains(this)
    }

    /**
     * Mixes PSP and medpackage assistant types.
     */
    fun isChatWithOnlineAssistant(): Boolean = listOf(WITH_ASSISTANT, WITH_MEDPACKAGE_ASSISTANT, WITH_PSP_ONLINE_ASSISTANT).contains(this)

    /**
     * One pediatrist type per programme: PSP, medpackage and medical project.
     */
    fun isChatWithPediatrist(): Boolean =
        listOf(WITH_PSP_CHAT_PEDIATRIST, WITH_MEDPACKAGE_PEDIATRIST, WITH_MEDICAL_PROJECT_PEDIATRIST).contains(this)

    /**
     * Spans programmes: the medpackage, medical-project and PSP therapist types all match.
     */
    fun isChatWithTherapist(): Boolean =
        listOf(WITH_MEDPACKAGE_DOCTOR_ASSISTANT, WITH_MEDICAL_PROJECT_DOCTOR_ASSISTANT, WITH_ONLINE_CHAT_THERAPIST).contains(this)

    /**
     * Exactly the PSP types that also pass isChatWithOnlineAssistant.
     */
    fun isChatWithPspAssistant(): Boolean = listOf(WITH_ASSISTANT, WITH_PSP_ONLINE_ASSISTANT).contains(this)
}
