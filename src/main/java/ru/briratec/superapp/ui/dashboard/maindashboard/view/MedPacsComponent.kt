/*
 * Draws the dashboard entry for a med pack in one of three states, plus a loading placeholder and
 * an error placeholder. MedPackStatus reads the pack status and picks the composable to show.
 * ACTIVATION shows the title with an in-progress note, and ACTIVE shows the title with an expiry
 * line. Every other case, including a null pack, shows the activate prompt. Taps go back to the
 * caller only through the activateMedPack, openMedPack or reload callbacks, and no state is kept
 * here. The expiry line is computed from LocalDate.now() each time MedPackActivatedStatus
 * composes, so its wording and colour change once the days left fall to DAYS_LIMIT or below.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.data.net.medpacs.model.MedPackStatus
import ru.briratec.superapp.ui.medpacs.model.MedPack

@Composable
fun MedPackStatus(
    pack: MedPack?,
    activateMedPack: (medPack: MedPack?) -> Unit,
    openMedPack: (medPack: MedPack) -> Unit
) {
    // A null pack makes both `pack?.status ==` checks false, so it reaches the else branch. So
    // does any status other than ACTIVATION or ACTIVE, and such a pack is offered activation
    // again.
    when {
        pack?.status == MedPackStatus.ACTIVATION -> {
            // A matching non-null status implies the pack exists, which is why pack can be passed
            // where a non-null MedPack is required.
            MedPackInActivationStatus(pack, activateMedPack)
        }

        pack?.status == MedPackStatus.ACTIVE -> {
            MedPackActivatedStatus(pack, openMedPack)
        }

        else -> {
            MedPackActivateStatus(pack, activateMedPack)
        }
    }
}

/**
 * pack defaults to null so the prompt can be shown with no pack at all, and in that case
 * activateMedPack receives null.
 */
@Composable
fun MedPackActivateStatus(
    pack: MedPack? = null,
    activateMedPack: (medPack: MedPack?) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(bottom = MzPaddings.padding15Dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon, label and arrow each have their own clickable, and all three call
        // activateMedPack with the same pack.
        Image(
            painter = painterResource(R.drawable.ic_med_pack),
            contentDescription = null,
            modifier = Modifier.clickable {
                activateMedPack(pack)
            }
        )

        // Padding is applied before clickable, so the 4dp start gap of the label lies outside its
        // tap area.
        Text(
            text = stringResource(R.string.medpacs_activate_button),
            modifier = Modifier
                .padding(start = MzPaddings.padding4Dp)
                .clickable {
                    activateMedPack(pack)
                },
            style = MzTypography.headlineH5
        )

        Image(
            painter = painterResource(R.drawable.ic_med_pack_next),
            contentDescription = null,
            modifier = Modifier.clickable {
                activateMedPack(pack)
            }
        )
    }
}

@Composable
fun MedPackInActivationStatus(
    medPack: MedPack,
    activateMedPack: (medPack: MedPack?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Taps while activation is pending still call activateMedPack, not openMedPack, so the
            // caller decides how to treat a pack that is still in progress.
            Image(
                painter = painterResource(R.drawable.ic_med_pack),
                contentDescription = null,
                modifier = Modifier.clickable {
                    activateMedPack(medPack)
                }
            )

            Text(
                text = stringResource(R.string.medpacs_title),
                modifier = Modifier
                    .padding(start = MzPaddings.padding4Dp)
                    .clickable {
                        activateMedPack(medPack)
                    },
                style = MzTypography.headlineH5
            )

            Image(
                painter = painterResource(R.drawable.ic_med_pack_next),
                contentDescription = null,
                modifier = Modifier.clickable {
                    activateMedPack(medPack)
                }
            )
        }

        // This note sits under the row in a Column and has no click handler of its own.
        Text(
            text = stringResource(R.string.medpacs_activate_in_progress_button),
            modifier = Modifier.padding(start = MzPaddings.padding36Dp),
            color = MzColors.grey_0d7,
            style = MzTypography.textXS
        )
    }
}

@Composable
fun MedPackActivatedStatus(medPack: MedPack, openMedPack: (medPack: MedPack) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the other two states, the icon has no click handler here, so only the label
            // and the arrow open the pack.
            Image(
                painter = painterResource(R.drawable.ic_med_pack),
                contentDescription = null,
            )

            // Here clickable comes before padding, so the 4dp start gap is part of the tap area,
            // the reverse of the other two states.
            Text(
                text = stringResource(R.string.medpacs_title),
                modifier = Modifier
                    .clickable {
                        openMedPack(medPack)
                    }
                    .padding(start = MzPaddings.padding4Dp),
                style = MzTypography.headlineH5,
            )

            Image(
                painter = painterResource(R.drawable.ic_med_pack_next),
                contentDescription = null,
                modifier = Modifier.clickable {
                    openMedPack(medPack)
                }
            )
        }
        val context = LocalContext.current

        // ChronoUnit.DAYS.between counts whole days from today to the expiration date, and the
        // count is negative once that date has passed. For example, an expiry 14 days ahead gives
        // 14.
        val daysBetween = ChronoUnit.DAYS.between(LocalDate.now(), medPack.expirationDate).toInt()
        // One is added so that the expiry day itself counts: 14 days ahead becomes 15, and
        // expiring today becomes 1.
        val daysUntilExpiration = daysBetween + 1

        // The pattern gives a zero-padded day and month and a four-digit year, separated by dots.
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val formattedExpirationDate = formatter.format(medPack.expirationDate)

        // An expiry 14 days ahead gives daysUntilExpiration 15, which is greater than 14, so the
        // grey plural text is shown. An expiry 13 days ahead gives 14, which takes the orange
        // branch. Expired packs, where the count is zero or less, also take the orange branch.
        if (daysUntilExpiration > DAYS_LIMIT) {
            // daysUntilExpiration only selects the plural form, and the formatted date is the sole
            // format argument passed.
            val activeDescription = context.resources.getQuantityString(
                R.plurals.medpacs_expires_in,
                daysUntilExpiration,
                formattedExpirationDate
            )
            Text(
                text = activeDescription,
                modifier = Modifier.padding(start = MzPaddings.padding36Dp),
                color = MzColors.grey_0d7,
                style = MzTypography.textXS
            )
        } else {
            // This branch passes no day count, so the text carries only the date, drawn in orange
            // instead of grey.
            val activeBeforeDescription = context.resources.getString(
                R.string.medpacks_active_before,
                formattedExpirationDate
            )
            Text(
                text = activeBeforeDescription,
                modifier = Modifier.padding(start = MzPaddings.padding36Dp),
                color = MzColors.orange_0d7,
                style = MzTypography.textXS
            )
        }
    }
}

/**
 * A skeleton made of two empty Cards, a 30dp square and a 187×20dp bar. Every CardColors slot uses
 * blueBackground_0d7, so both cards render as solid blocks whatever their enabled state.
 */
@Composable
fun MedPacsLoadingState() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = MzPaddings.padding16Dp, bottom = MzPaddings.padding15Dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Card(
            modifier = Modifier
                .padding(end = MzPaddings.padding4Dp)
                .height(MzSizes.size30Dp)
                .width(MzSizes.size30Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
            colors = CardColors(
                containerColor = MzColors.blueBackground_0d7,
                contentColor = MzColors.blueBackground_0d7,
                disabledContainerColor = MzColors.blueBackground_0d7,
                disabledContentColor = MzColors.blueBackground_0d7
            )
        ) {}

        Card(
            modifier = Modifier
                .height(MzSizes.size20Dp)
                .width(187.dp),
            shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
            colors = CardColors(
                containerColor = MzColors.blueBackground_0d7,
                contentColor = MzColors.blueBackground_0d7,
                disabledContainerColor = MzColors.blueBackground_0d7,
                disabledContentColor = MzColors.blueBackground_0d7
            )
        ) {}
    }
}

@Composable
fun MedPacsErrorState(reload: () -> Unit) {
    // The Card has a fixed size of 46×255dp, and its Row fills it with 16dp side padding.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Card(
            modifier = Modifier
                .height(46.dp)
                .width(255.dp),
            shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
            colors = CardDefaults.cardColors(
                containerColor = MzColors.blueBackground_0d7
            ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = MzPaddings.padding16Dp, end = MzPaddings.padding16Dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1F) gives the text all the row width left over, which pushes the retry
                // icon to the end of the card. The text has no clickable, so tapping it does
                // nothing.
                Text(
                    text = stringResource(R.string.common_retry),
                    modifier = Modifier
                        .weight(1F),
                    color = MzColors.blue_0d7,
                    style = MzTypography.headlineH5
                )
                // Only this icon triggers reload.
                Image(
                    painter = painterResource(R.drawable.ic_retry),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        reload.invoke()
                    }
                )
            }
        }
    }
}

/**
 * The threshold is compared with daysUntilExpiration, which already counts the expiry day, so the
 * orange wording starts when 14 or fewer days remain including that day.
 */
private const val DAYS_LIMIT = 14
