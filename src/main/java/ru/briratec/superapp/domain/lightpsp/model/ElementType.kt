package ru.briratec.superapp.domain.lightpsp.model

enum class ElementType {
    DEFAULT,
    DIARY, // Дневник здоровья
    CHAT, // Чат с доктором
    PERSONAL_ASSISTANT, // Чат с "Помощником"
    ONLINE_PEDIATRIST, // Чат с педиатром
    COURSES, // Курсы по обучению
    CONTENT,
    STEP_COUNTER, // Счетчик шагов
    TREATMENT_SCHEMES, // схемы лечения
    DRUG_SCHEDULES, // расписание приема лекарств
    DISCOUNTS, // скидки на лекарства
    LAWYER_CHAT, // чат с юристом
    RECOMMENDED_MED_TESTS, // рекомендованные мед-осмотры
    FREE_CONSULTATION, // бесплатные консультации
    INFO_BANNER, // инфо-баннер
    ONLINE_DOCTOR, // консультация с врачом
    INDICATORS, // показатели
    MY_CONSULTATIONS_CARD, // мои консультации
    HEALTH_MONITORING_CARD, // мониторинг здоровья
    TRAINING_COURSES, // обучающие курсы
    ONLINE_ASSISTANT, // онлайн-помощник
    ABOUT_COMPANY, // кнопка "О компании"
    DOCTOR_AND_DRUGS, // кнопка "Врачи и лекарства"
    INSTRUCTION, // кнопка "Инструкция"

    DIAGNOSTIC_TEST, // диагностический тест
    SECRET_DISCOUNTS, // секретные скидки
    IN_APP_STORY_DISCOUNTS,
    DRUGS,
    STORIES
    ;

    /**
     * True only for ONLINE_ASSISTANT. PERSONAL_ASSISTANT has its own check in
     * isPersonalAssistantChat.
     */
    fun isAssistantChat(): Boolean {
        return this == ONLINE_ASSISTANT
    }

    /**
     * True only for ONLINE_PEDIATRIST. ONLINE_DOCTOR and CHAT do not count as pediatrist chats.
     */
    fun isPediatristChat(): Boolean {
        return this == ONLINE_PEDIATRIST
    }

    fun isPersonalAssistantChat(): Boolean {
        return this == PERSONAL_ASSISTANT
    }
}
