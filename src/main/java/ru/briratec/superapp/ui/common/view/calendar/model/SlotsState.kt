/*
 * Lists the load stages of a day's slots, starting from None.
 */
package ru.briratec.superapp.ui.common.view.calendar.model

enum class SlotsState {
    None, Loading, LoadingError, EmptyData, Data
}
