/*
 * Enumerates the five input kinds that FullRoundedCornerSingleLineData must carry.
 */
package ru.briratec.superapp.ui.view.model

enum class FullRoundedCornerSingleLineInputType {
    SIMPLE_TEXT, NUMERIC, PHONE_NUMBER, EMAIL, DATE_OR_TIME_PICKER
}
