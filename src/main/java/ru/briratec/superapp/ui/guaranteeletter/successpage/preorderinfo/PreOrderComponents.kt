/*
 * Renders a pre-order summary screen. The screen is a scrolling column with a title, a
 * description, an optional order-number card and a label/value details table, with a call button
 * pinned below it. PreOrderInfoScreen draws nothing unless info.preOrderInfo is non-null. It hands
 * the whole info object to PreOrderInfo, which reads the referral description, end date, clinic
 * city, name, address and website. Opening the website and showing the clinic phones are not done
 * here: they go to the caller through the openLink and openPhonesDialog callbacks, and the private
 * helpers only fix padding and typography.
 */
package ru.briratec.superapp.ui.guaranteeletter.successpage.preorderinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.format.DateTimeFormatter
import java.util.Locale
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.medcard.model.ClinicPhone
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.guaranteeletter.successpage.guaranteeletterinfo.InfoActionRow
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.model.InfoRowAction

/**
 * Date pattern for the end-date row: two-digit day, full month name, four-digit year. It is
 * combined with Locale.getDefault() below, so the month name follows the device language.
 */
private const val FORMATTER = "dd MMMM yyyy"

/**
 * Entry composable for the screen. Nothing is drawn at all, including the call button, when
 * preOrderInfo is null.
 */
@Composable
fun PreOrderInfoScreen(
    modifier: Modifier = Modifier,
    info: GuaranteeLetterSuccessInfo,
    openLink: (String) -> Unit,
    openPhonesDialog: (phones: List<ClinicPhone>) -> Unit,
) {
    info.preOrderInfo?.let { preInfo ->
        Column(
            modifier = modifier
                .fillMaxSize()
        ) {
            // weight(1f) makes this column take the height left over after the button is measured,
            // and only this part scrolls. Without the weight, fillMaxSize would take the whole
            // height and push the button off screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title and description come from fixed string resources and do not depend on
                // info.
                Title(stringResource(R.string.preorder_success_title))
                Description(stringResource(R.string.preorder_success_description))
                // The order-number card is shown only when the pre-order carries an externalId.
                preInfo.externalId?.let {
                    PreOrderNumber(externalId = it)
                }
                PreOrderInfo(
                    info = info,
                    openLink = openLink,
                )
            }
             // The button stays outside the scrolling column, so it remains visible at the bottom.
             MzFilledButton(
                 modifier = Modifier
                     .fillMaxWidth()
                     .padding(
                         start = MzPaddings.padding24Dp,
                         top = MzPaddings.padding15Dp,
                         end = MzPaddings.padding24Dp,
                     ),
                 enabled = info.clinic?.phones != null,
                 text = stringResource(R.string.guarantee_letter_success_clinic_call),
                 onClick = {
                     info.clinic?.phones?.let {
                         // The button is enabled whenever the phones list is non-null, even if it
                         // is empty. An empty list is therefore still passed to openPhonesDialog.
                         // onClick repeats the null check, so the callback never receives null.
                         openPhonesDialog(it)
                     }
                 }
             )
        }
    }

}

@Composable
private fun Title(text: String) {
    // Padding is set on the sides and top only. Vertical spacing between blocks comes from each
    // block's own top padding.
    Text(
        modifier = Modifier
            .padding(
                start = MzPaddings.padding24Dp,
                top = MzPaddings.padding24Dp,
                end = MzPaddings.padding24Dp,
            ),
        text = text,
        style = MzTypography.headlineH3New,
    )
}
/**
 * Same layout as Title, with a smaller top gap and body text style.
 */
@Composable
private fun Description(text: String) {
    Text(
        modifier = Modifier
            .padding(
                start = MzPaddings.padding24Dp,
                top = MzPaddings.padding15Dp,
                end = MzPaddings.padding24Dp,
            ),
        text = text,
        style = MzTypography.textS,
    )
}

@Composable
private fun PreOrderNumber(externalId: String) {
    // Outer spacing of the card. The card stretches to full width between the 24dp side margins.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = MzPaddings.padding24Dp,
            top = MzPaddings.padding24Dp,
            end = MzPaddings.padding24Dp,
        )
    val shape = RoundedCornerShape(MzCornerRadius.radius10Dp)
    // All four colours are the same value, so the card looks identical whether it is enabled or
    // disabled.
    val colors = CardColors(
        containerColor = MzColors.blueBackground,
        contentColor = MzColors.blueBackground,
        disabledContainerColor = MzColors.blueBackground,
        disabledContentColor = MzColors.blueBackground,
    )
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MzPaddings.padding16Dp,
                    top = MzPaddings.padding12Dp,
                    end = MzPaddings.padding16Dp,
                    bottom = MzPaddings.padding12Dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Caption line above the number itself.
            Text(
                text = stringResource(R.string.preorder_success_order_number_title),
                style = MzTypography.textS,
            )
            // The localized resource is used as a format string, and externalId fills its
            // placeholder. The resource must contain a placeholder for the id to appear.
            Text(
                modifier = Modifier
                    .padding(top = MzPaddings.padding4Dp),
                text = String.format(stringResource(R.string.preorder_success_order_number), externalId),
                style = MzTypography.headlineH5
            )
        }
    }
}

@Composable
private fun PreOrderInfo(
    info: GuaranteeLetterSuccessInfo,
    openLink: (String) -> Unit,
) {
    // Each row below splits into a label and a value. Each half has weight(1f), so they share the
    // width equally, with 8dp inner padding on the facing sides.
    Column(
        modifier = Modifier.padding(horizontal = MzPaddings.padding24Dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Услуга + медицинское описание
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MzPaddings.padding16Dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Label for the service row. If referralMedicalDescription is null, this label is the
            // only weighted child and takes the full row width.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(end = MzPaddings.padding8Dp),
                text = stringResource(R.string.preorder_success_analysis_title),
                style = MzTypography.textS,
            )
            // The value cell is omitted when there is no description, but the row and its label
            // still render.
            info.referralMedicalDescription?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = MzPaddings.padding8Dp),
                    text = it,
                    style = MzTypography.textS,
                )
            }
        }
        // Dividers are drawn unconditionally. When a row's data is missing, two dividers can end
        // up directly adjacent.
        HorizontalDivider(
            modifier = Modifier.padding(top = MzPaddings.padding16Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black10
        )

        // Срок действия заявки
        info.preOrderInfo?.endDate?.let {
            // The validity row appears only when the pre-order has an endDate.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding16Dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = MzPaddings.padding8Dp),
                    text = stringResource(R.string.preorder_date_info),
                    style = MzTypography.textS,
                )
                // The value is the prefix string, a space, then the date formatted with FORMATTER.
                // A new DateTimeFormatter is built on every recomposition of this row.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = MzPaddings.padding8Dp),
                    text = stringResource(R.string.guarantee_letter_date_prefix) + " " +
                            it.format(DateTimeFormatter.ofPattern(FORMATTER, Locale.getDefault())),
                    style = MzTypography.textS,
                )
            }
        }
        // This divider stays even when the end-date row above is skipped.
        HorizontalDivider(
            modifier = Modifier.padding(top = MzPaddings.padding16Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black10
        )

        // Город
        info.clinic?.city?.let {
            // The city row is shown only when the clinic and its city are both non-null.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding16Dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = MzPaddings.padding8Dp),
                    text = stringResource(R.string.guarantee_letter_success_city),
                    style = MzTypography.textS,
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = MzPaddings.padding8Dp),
                    text = it,
                    style = MzTypography.textS,
                )
            }
        }
        // This divider stays even when the city row is skipped.
        HorizontalDivider(
            modifier = Modifier.padding(top = MzPaddings.padding16Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black10
        )

        // Клиника
        val clinicName = info.clinic?.name
        // Both values are read through info.clinic?. so that a missing clinic yields null rather
        // than failing.
        val clinicAddress = info.clinic?.address
        // The clinic row needs both name and address. If either is missing, the whole row is
        // hidden, including the website link.
        if(clinicName != null && clinicAddress != null){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding16Dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = MzPaddings.padding8Dp),
                    text = stringResource(R.string.guarantee_letter_success_clinic),
                    style = MzTypography.textS,
                )
                // Название и адрес клиники, сайт — если указан
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = MzPaddings.padding8Dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Name and address are joined with a comma and space. For example, name "A"
                    // and address "B" display as "A, B".
                    Text(
                        text ="$clinicName, $clinicAddress",
                        style = MzTypography.textS,
                    )
                    // The website link is added only when a website is set and
                    // ChromeTabsUtils.canOpenUrl accepts it. Otherwise only the name/address text
                    // shows.
                    info.clinic.website?.let { website ->
                        val enableWebsite = ChromeTabsUtils.canOpenUrl(website)
                        if (enableWebsite) {
                            val text = stringResource(R.string.guarantee_letter_open_link)
                            // Fully qualified because the imported R is the app's own resource
                            // class, while the icon lives in the design-system module.
                            val icon = ru.briratec.designsystem.R.drawable.ic_earth
                            // actionAvailable repeats the same canOpenUrl check that already gated
                            // this branch.
                            InfoActionRow(
                                modifier = Modifier.padding(top = MzPaddings.padding12Dp),
                                infoRowAction = InfoRowAction(
                                    actionText = text,
                                    actionIcon = icon,
                                    actionAvailable = ChromeTabsUtils.canOpenUrl(website)
                                ) {
                                    // The raw website string goes to the caller's openLink. This
                                    // composable does not open anything itself.
                                    openLink(website)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
