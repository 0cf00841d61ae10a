/*
 * Maps each login method to its analytics label; casing varies by value, e.g. "touchID" but
 * "pincode".
 */
package ru.briratec.app.analytics.eventtypes

enum class AnalyticsLoginType {TOUCH_ID, PIN_CODE, SMS_CODE;

    fun toAnalyticsName(): String {
        if (this == AnalyticsLoginType.TOUCH_ID) return "touchID"
        if (this == AnalyticsLoginType.SMS_CODE) return "smsCode"
        if (this == AnalyticsLoginType.PIN_CODE) return "pincode"
        return ""
    }
}
