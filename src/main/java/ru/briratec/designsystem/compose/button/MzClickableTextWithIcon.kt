/*
 * Renders a tappable line of headline text in one of three layouts picked by the Icon argument:
 * text alone, icon then text, or text then icon. Every branch sends taps to the same onClick
 * lambda. The two icon branches clip their Row to CircleShape and center the children vertically.
 * A private preview stacks all three layouts in a Column.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.icons.MzIcons
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Draws text that calls onClick when tapped, with an optional 24dp icon before or after it. The
 * color parameter only applies when icon is Icon.None; both icon variants draw the text and tint
 * the icon in MzColors.blue. The caller's modifier goes on the Row in every branch.
 */
@Composable
fun MzClickableTextWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MzColors.blue,
    icon: Icon = Icon.None,
    onClick: () -> Unit,
) {
    // The Box wraps the whole when, so whichever branch runs is the Box's only child.
    Box {
        val modWithPadding = Modifier
            .padding(
                horizontal = MzPaddings.padding8Dp,
                vertical = if (icon is Icon.None) {
                    MzPaddings.padding6Dp
                } else {
                    MzPaddings.padding4Dp
                },
            )

        // The branch follows the runtime type of icon, and inside the icon branches icon is
        // smart-cast, so icon.icon yields the ImageVector that gets drawn.
        when (icon) {
            is Icon.None -> {
                // clickable is chained after the caller's modifier, so any padding the caller puts
                // in modifier lies outside the tappable area.
                Row(
                    modifier = modifier.clickable(
                        onClick = onClick,
                    ),
                ) {
                    Text(
                        text = text,
                        style = MzTypography.headlineH5.copy(
                            color = color,
                        ),
                    )
                }
            }

            is Icon.AtTheFirst -> {
                val textStyle = MzTypography.headlineH5.copy(
                    color = MzColors.blue,
                )
                // background and clip come before padding and clickable, so the ripple is cut to
                // the circle shape. The 8dp end padding precedes clickable, so that strip sits
                // inside the clip but outside the Row's own click area.
                Row(
                    modifier = modifier
                        .background(
                            color = MzColors.transparent,
                            shape = CircleShape,
                        )
                        .clip(CircleShape)
                        .padding(
                            end = MzPaddings.padding8Dp,
                        )
                        .clickable(
                            onClick = onClick,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon carries its own clickable with the same onClick as the Row, so a
                    // tap on it also runs onClick. size comes after clickable, so the tap target
                    // matches the 24dp icon. A null contentDescription leaves the image
                    // unannounced by accessibility services.
                    Image(
                        imageVector = icon.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(
                                onClick = onClick,
                            )
                            .size(MzSizes.size24Dp),
                        colorFilter = ColorFilter.tint(MzColors.blue),
                    )
                    // The 4dp start padding is the gap after the icon. It comes before clickable,
                    // so that gap and the 1dp end padding fall outside the Text's own click area
                    // and are covered only by the Row's.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(
                                start = MzPaddings.padding4Dp,
                                end = MzPaddings.padding1Dp,
                            )
                            .clickable(
                                onClick = onClick,
                            ),
                        style = textStyle,
                    )
                }
            }

            is Icon.AtTheEnd -> {
                val textStyle = MzTypography.headlineH5.copy(
                    color = MzColors.blue,
                )
                // Unlike the leading-icon branch, this Row has no end padding before clickable, so
                // its click area spans the whole clipped Row.
                Row(
                    modifier = modifier
                        .background(
                            color = MzColors.transparent,
                            shape = CircleShape,
                        )
                        .clip(CircleShape)
                        .clickable(
                            onClick = onClick,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 4dp end padding is the gap before the trailing icon, and it lies outside
                    // the Text's own clickable.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(
                                end = MzPaddings.padding4Dp,
                            )
                            .clickable(
                                onClick = onClick,
                            ),
                        style = textStyle,
                    )
                    // As in the leading-icon branch, the icon has its own 24dp clickable wired to
                    // the same onClick.
                    Image(
                        imageVector = icon.icon,
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(
                                onClick = onClick,
                            )
                            .size(MzSizes.size24Dp),
                        colorFilter = ColorFilter.tint(MzColors.blue),
                    )
                }
            }
        }
    }
}

/**
 * Renders one instance per Icon case, None, AtTheFirst and AtTheEnd, so all three branches of the
 * when can be checked in the IDE preview.
 */
@Preview
@Composable
private fun ClickableTextWithIconPreview() {
    MzPreviewBox {
        Column {
            MzClickableTextWithIcon(
                text = "Без иконки",
                onClick = {},
            )
            MzClickableTextWithIcon(
                text = "С иконкой в начале",
                icon = Icon.AtTheFirst(icon = MzIcons.AddLedger_24dp),
                onClick = {},
            )
            MzClickableTextWithIcon(
                text = "С иконкой в конце",
                icon = Icon.AtTheEnd(icon = MzIcons.AddLedger_24dp),
                onClick = {},
            )
        }
    }
}
