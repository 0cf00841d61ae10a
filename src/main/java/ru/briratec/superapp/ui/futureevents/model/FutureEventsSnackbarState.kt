/*
 * Lists the snackbar states for future events. Each state pairs an optional title, an optional
 * icon and a background color. isNotDefault lets callers decide whether any snackbar should show.
 */
package ru.briratec.superapp.ui.futureevents.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.superapp.R

enum class FutureEventsSnackbarState(
    @StringRes val titleRes: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    val backgroundColor: Color? = MzColors.orange
) {
    /**
     * Uses the constructor defaults, so its title and icon are null but its background is still
     * orange.
     */
    DEFAULT,
    RESTORED(
        titleRes = R.string.future_events_restored,
        iconRes = R.drawable.ic_error_outline,
        backgroundColor = MzColors.brightGreen
    ),
    DELETED(
        titleRes = R.string.future_events_deleted,
        iconRes = R.drawable.ic_delete_event,
        backgroundColor = MzColors.orange
    ),
    ERROR(
        titleRes = R.string.future_events_error,
        iconRes = R.drawable.ic_error_outline,
        backgroundColor = MzColors.orange
    );

    fun isNotDefault(): Boolean = DEFAULT != this
}
