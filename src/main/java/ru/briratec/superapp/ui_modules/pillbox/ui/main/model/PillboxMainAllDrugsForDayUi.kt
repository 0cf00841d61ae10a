package ru.briratec.superapp.ui_modules.pillbox.ui.main.model

import android.os.Parcelable

/**
 * Sealed, so a `when` over list items can be exhaustive. Extending Parcelable makes every
 * implementation parcelable.
 */
sealed interface PillboxMainAllDrugsForDayUi : Parcelable
