/*
 * Renders one referral as a white rounded card with a colored type tag, the type name beside a
 * one-line medical description, the guarantee letter expiry date, and a row of two actions. Labels
 * and the tag color come from extension functions on referral.referralType. The caller supplies
 * three callbacks, and the card passes each one the referral's policy number, plus its id where
 * needed. The main button branches on isStomatology: stomatology referrals open the medical
 * concierge chat, and every other type starts clinic selection. The trailing icon button always
 * opens the details screen.
 */
package ru.briratec.superapp.ui.referrals.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.briratec.designsystem.compose.button.MzSmallFilledButtonWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase

/**
 * When preferredWidth is null the card stretches to its parent's width; otherwise it takes exactly
 * that width, so the caller decides whether the card fills the screen or has a fixed size.
 */
@Composable
fun ReferralCard(
    referral: MedPackReferral,
    preferredWidth: Dp? = null,
    openMedicalConciergeChat: (policyNumber: String) -> Unit,
    openChooseClinicProcess: (policyNumber: String, referralId: String, referralType: String, analyticsSpecialization: String) -> Unit,
    openDetailsScreen: (policyNumber: String, referralId: String) -> Unit
) {
    // The context is read once here because the referral-type extensions and the main button label
    // resolve their strings through it rather than through stringResource.
    val context = LocalContext.current

    // CardColors takes its four colors in the order container, content, disabled container,
    // disabled content, and all four are white here.
    Card(
        modifier = if (preferredWidth == null) Modifier.fillMaxWidth() else Modifier.width(preferredWidth),
        shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
        colors = CardColors(MzColors.white, MzColors.white, MzColors.white, MzColors.white)
    ) {
        Column(
            modifier = Modifier.padding(MzPaddings.padding16Dp)
        ) {
            // The background is applied to the Box that wraps the tag text, so the colored pill is
            // only as wide as the text plus its 8dp start and end padding.
            Box(
                modifier = Modifier.background(
                    color = referral.referralType.getReferralTypeColor(),
                    shape = RoundedCornerShape(MzCornerRadius.radius10Dp)
                )
            ) {
                Text(
                    modifier = Modifier.padding(
                        start = MzPaddings.padding8Dp,
                        end = MzPaddings.padding8Dp
                    ),
                    text = referral.referralType.getReferralTagName(context),
                    color = MzColors.white,
                    style = MzTypography.textS
                )
            }
            Row(
                modifier = Modifier.padding(top = MzPaddings.padding16Dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // With weight 1f on both texts, each gets half the row, so a long type name cannot
                // push the description off screen.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = referral.referralType.getReferralTypeName(context),
                    style = MzTypography.textS
                )
                // A null medicalDescription shows as an empty string. A long one is clipped to one
                // line with an ellipsis and is right-aligned against the card edge.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = referral.medicalDescription ?: "",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.End,
                    style = MzTypography.headlineH6
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding12Dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = stringResource(R.string.guarantee_letter_date_info_short),
                    style = MzTypography.textS
                )
                // The expiry date is shown as the prefix string, a space, and then the date
                // formatted with FORMATTER in the device's default locale, so the month name
                // follows the user's language. A new DateTimeFormatter is built on each
                // recomposition.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = "${stringResource(R.string.guarantee_letter_date_prefix)} " +
                            "${
                                referral.expirationDate.format(
                                    DateTimeFormatter.ofPattern(
                                        FORMATTER,
                                        Locale.getDefault()
                                    )
                                )
                            }",
                    textAlign = TextAlign.End,
                    style = MzTypography.textM
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding16Dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is chosen by the same isStomatology flag that the onClick branch uses,
                // so the button text always matches the action it triggers.
                MzSmallFilledButtonWithText(
                    text = if (referral.referralType.isStomatology)
                        context.getString(R.string.referrals_to_chat_with_medconcierge)
                    else context.getString(R.string.choose_clinic_btn_title),
                    size = MzSizes.size32Dp,
                    backgroundColor = MzColors.black5,
                    textColor = MzColors.blue,
                    style = MzTypography.headlineH6,
                    cornerRadius = MzCornerRadius.radius10Dp,
                    enabled = true,
                    onClick = {
                        if (!referral.referralType.isStomatology) {
                            // Arguments are passed in the callback's order: policy number,
                            // referral id, type string, and specialization. The type string comes
                            // from a reflection scan of MedPackReferralType that runs on every
                            // click. Only fields marked as enum constants are kept, and each is
                            // paired with the serial name findSerialNameValue reads from its
                            // annotations. Constants without a serial name are dropped before
                            // matching against the referral type's name, and a null
                            // analyticsSpecialization is sent as an empty string.
                            openChooseClinicProcess.invoke(
                                referral.policyNumber,
                                referral.id,
                                // Serial name of the referral type, or its lowerCamelCase name if it has none
                                MedPackReferralType::class.java.declaredFields
                                    .filter { it.isEnumConstant }
                                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                                    .mapNotNull { (serialName, fieldName) ->
                                        serialName?.let { it to fieldName }
                                    }
                                    .firstOrNull { (_, fieldName) -> fieldName == referral.referralType.name }
                                    ?.first ?: referral.referralType.name.snakeToLowerCamelCase(),
                                referral.analyticsSpecialization.orEmpty()
                            )
                        } else openMedicalConciergeChat.invoke(referral.policyNumber)
                    }
                )

                // The icon button sits in its own Row so it stays grouped at the end, after the
                // main button, under the outer SpaceBetween arrangement.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Surface gives the 32dp icon button its light grey background with 8dp
                    // rounded corners, since IconButton draws no container itself.
                    Surface(
                        shape = RoundedCornerShape(size = MzCornerRadius.radius8Dp),
                        color = MzColors.black5,
                    ) {
                        IconButton(
                            modifier = Modifier.size(MzSizes.size32Dp),
                            onClick = {
                                openDetailsScreen.invoke(
                                    referral.policyNumber,
                                    referral.id
                                )
                            }
                        ) {
                            // contentDescription is null, so accessibility services get no spoken
                            // label for this icon.
                            Icon(
                                imageVector = Icons.Default.MoreVert,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The pattern gives a two-digit day, the full month name, and a four-digit year; the words come
 * from the locale passed alongside it.
 */
private const val FORMATTER = "dd MMMM yyyy"
