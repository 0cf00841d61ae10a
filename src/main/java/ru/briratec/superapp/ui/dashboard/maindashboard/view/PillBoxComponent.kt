/*
 * Draws the dashboard's pill box card in three forms: content, loading and error. The content form
 * is a card whose whole surface calls openPillBox. Its left side shows a fixed title and its right
 * side a status block. PillBoxStatus picks that block's layout, colours and tap targets from
 * info.status, and routes those taps to addPills. The loading form shows a spinner, and the error
 * form adds a retry icon that calls reload.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.MainPillboxCardStatus
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxCardInfo

/**
 * The title and the status sit in one Row. The title takes all spare width, so the status block is
 * pushed to the card's end edge. Taps outside any inner clickable reach the card's own clickable
 * and call openPillBox.
 */
@Composable
fun PillBoxContentState(
    info: PillboxCardInfo,
    openPillBox: () -> Unit,
    addPills: () -> Unit,
) {
    // Only the top corners are rounded. The card's bottom edge stays square.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = openPillBox),
        shape = RoundedCornerShape(
            topStart = MzCornerRadius.radius24Dp,
            topEnd = MzCornerRadius.radius24Dp,
        ),
    ) {
        // verticalGradient spreads three colours evenly at stops 0, 0.5 and 1. Repeating
        // lightBlueTop keeps the top half a solid colour, which then fades to lightBlueBottom over
        // the bottom half.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            MzColors.lightBlueTop,
                            MzColors.lightBlueTop,
                            MzColors.lightBlueBottom,
                        )
                    )
                )
        ) {
            // Without weight(1f) the title would take only its own width, and the status block
            // would sit right after it instead of at the end.
            Text(
                text = stringResource(R.string.dashboard_pillbox_title),
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                    )
                    .weight(1f),
                style = MzTypography.headlineH5
            )

            // In Compose the innermost clickable handles a tap. So taps on the status parts that
            // have their own clickable call addPills rather than openPillBox.
            PillBoxStatus(info, addPills)
        }
    }
}

/**
 * Precondition: info.status must be a MainPillboxCardStatus, or the cast throws
 * ClassCastException. Each branch builds its own layout, and some branches draw nothing.
 */
@Composable
private fun PillBoxStatus(
    info: PillboxCardInfo,
    addPills: () -> Unit,
) {
    when (val status = info.status as MainPillboxCardStatus) {
        // Text colour and icon tint are both blue here. The row, the text and the icon each call
        // addPills, so any tap inside the row adds pills.
        MainPillboxCardStatus.ALL_PILLS_TAKEN -> {
            Row(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                    )
                    .clickable(onClick = addPills),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = status.statusName?.getString() ?: "",
                    modifier = Modifier
                        .padding(end = MzPaddings.padding4Dp)
                        .clickable(onClick = addPills),
                    style = MzTypography.textS.copy(color = MzColors.blue)
                )

                // The icon appears only when imageStatus is not null. Its value is loaded as a
                // vector drawable resource id.
                status.imageStatus?.let { statusIcon ->
                    Image(
                        imageVector = ImageVector.vectorResource(statusIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = addPills)
                            .size(MzSizes.size24Dp),
                        colorFilter = ColorFilter.tint(MzColors.blue)
                    )
                }
            }
        }

        // Same layout as ALL_PILLS_TAKEN, but text and icon use black100 instead of blue.
        MainPillboxCardStatus.EMPTY -> {
            Row(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                    )
                    .clickable(onClick = addPills),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = status.statusName?.getString() ?: "",
                    modifier = Modifier
                        .padding(end = MzPaddings.padding4Dp)
                        .clickable(onClick = addPills),
                    style = MzTypography.textS.copy(color = MzColors.black100)
                )

                status.imageStatus?.let { statusIcon ->
                    Image(
                        imageVector = ImageVector.vectorResource(statusIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(onClick = addPills)
                            .size(MzSizes.size24Dp),
                        colorFilter = ColorFilter.tint(MzColors.black100)
                    )
                }
            }
        }

        // The row itself has no clickable. Only the label calls addPills, so a tap on the time
        // text falls through to openPillBox.
        MainPillboxCardStatus.TAKE_ON_FUTURE -> {
            Row(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = status.statusName?.getString() ?: "",
                    modifier = Modifier
                        .padding(end = MzPaddings.padding8Dp)
                        .clickable(onClick = addPills),
                    style = MzTypography.textS.copy(color = MzColors.black100)
                )

                // nextIntakeAt is shown as its toString() output, with no formatting applied here.
                Text(
                    text = info.nextIntakeAt.toString(),
                    modifier = Modifier
                        .padding(end = MzPaddings.padding4Dp),
                    style = MzTypography.headlineH5.copy(color = MzColors.black100)
                )
            }
        }

        // If countOfDrugsToTake is null, nothing is drawn beside the title. For example, a count
        // of 3 shows the label followed by "3" in headline style.
        MainPillboxCardStatus.TAKE -> {
            info.countOfDrugsToTake?.let { count ->
                Row(
                    modifier = Modifier
                        .padding(
                            start = MzPaddings.padding16Dp,
                            top = MzPaddings.padding16Dp,
                            end = MzPaddings.padding16Dp,
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = status.statusName?.getString() ?: "",
                        modifier = Modifier
                            .padding(end = MzPaddings.padding8Dp)
                            .clickable(onClick = addPills),
                        style = MzTypography.textS.copy(color = MzColors.black100)
                    )

                    // The count has no clickable, so tapping it opens the pill box instead of
                    // adding pills.
                    Text(
                        text = count.toString(),
                        modifier = Modifier
                            .padding(end = MzPaddings.padding4Dp),
                        style = MzTypography.headlineH5.copy(color = MzColors.black100)
                    )
                }
            }
        }

        // A bare Text with no clickable and no colour override. Any tap here reaches the card and
        // calls openPillBox.
        MainPillboxCardStatus.NOTHING_TO_TAKE -> {
            Text(
                text = status.statusName?.getString() ?: "",
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                    ),
                style = MzTypography.headlineH5
            )
        }

        // Draws nothing, so the card shows only the title.
        MainPillboxCardStatus.ELSE -> {}
    }
}

/**
 * The spinner sits at the card's default top-start position. The card has no click handler, and it
 * has a 1dp outer padding that the other two forms lack.
 */
@Composable
fun PillBoxLoadingState() {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MzPaddings.padding1Dp),
        shape = RoundedCornerShape(
            topStart = MzCornerRadius.radius24Dp,
            topEnd = MzCornerRadius.radius24Dp
        ),
    ) {
        CircularProgressIndicator()
    }
}

/**
 * This card has no fillMaxWidth, so it is only as wide as its content. The card itself does not
 * react to taps.
 */
@Composable
fun PillBoxErrorState(
    reload: () -> Unit,
) {
    Card(
        shape = RoundedCornerShape(
            topStart = MzCornerRadius.radius24Dp,
            topEnd = MzCornerRadius.radius24Dp
        ),
        colors = CardDefaults.cardColors(containerColor = MzColors.lightBlueBottomError)
    ) {
        Row(
            modifier = Modifier.padding(
                start = MzPaddings.padding16Dp,
                end = MzPaddings.padding16Dp,
            )
        ) {
            // The title is blue here, on a lightBlueBottomError background instead of the
            // gradient. Its top padding is 16dp, while the icon's is 12dp.
            Text(
                text = stringResource(R.string.dashboard_pillbox_title),
                modifier = Modifier
                    .padding(top = MzPaddings.padding16Dp)
                    .weight(1f),
                color = MzColors.blue,
                style = MzTypography.headlineH5
            )

            // The retry icon is the only element that calls reload.
            Image(
                painter = painterResource(R.drawable.ic_retry),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = MzPaddings.padding12Dp)
                    .clickable(onClick = reload)
            )
        }
    }
}
