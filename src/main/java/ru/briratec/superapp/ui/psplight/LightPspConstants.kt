/*
 * Holds the legal contact email and subject for dashboard questions.
 */
package ru.briratec.superapp.ui.psplight

object LightPspConstants {
    const val DASHBOARD_LAWYER_EMAIL = "legal@company.example"
    const val DASHBOARD_LAWYER_EMAIL_SUBJECT = "Задать вопрос юристу"
}
