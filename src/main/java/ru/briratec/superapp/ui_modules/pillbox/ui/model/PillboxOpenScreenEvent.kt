/*
 * Parcelable screen-opening events, where every subtype must state whether a default screen should
 * open first.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PillboxOpenScreenEvent : Parcelable{

    abstract val shouldOpenDefaultScreenBefore: Boolean

    @Parcelize
    class AddDrugsScreen(
        override val shouldOpenDefaultScreenBefore: Boolean = false
    ) : PillboxOpenScreenEvent()
}
