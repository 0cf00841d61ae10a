/*
 * Lists the snackbar states for the referrals screen, each carrying an optional title string, icon
 * and background colour for the UI to render.
 */
package ru.briratec.superapp.ui.referrals.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.superapp.R

enum class ReferralsSnackbarState(
    @StringRes val titleRes: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    val backgroundColor: Color? = MzColors.orange
) {
    /**
     * DEFAULT keeps a null title and icon and falls back to the orange default background.
     */
    DEFAULT(),

    RESTORED(
        titleRes = R.string.referrals_restored,
        iconRes = R.drawable.ic_error_outline,
        backgroundColor = MzColors.brightGreen
    ),

    DELETED(
        titleRes = R.string.referrals_deleted,
        iconRes = R.drawable.ic_delete_event,
        backgroundColor = MzColors.orange
    ),

    ERROR(
        titleRes = R.string.referrals_error,
        iconRes = R.drawable.ic_error_outline,
        backgroundColor = MzColors.orange
    );

    /**
     * True for RESTORED, DELETED and ERROR, the three states that carry a title and an icon.
     */
    fun isNotDefault(): Boolean {
        return this != DEFAULT
    }
}
