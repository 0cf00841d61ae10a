/*
 * Builds the guarantee letter success screen from a single GuaranteeLetterSuccessInfo. The screen
 * is a scrollable column of title, description and detail rows above a fixed block of bottom
 * buttons. Every user action goes to a callback supplied by the caller: openLink for the clinic
 * website, loadLetter for downloads and openPhonesDialog for calling the clinic. The only state
 * kept here is the scroll position. Each detail row is drawn only when its nullable fields are
 * present, while the dividers between rows are always drawn, so a missing row leaves two dividers
 * next to each other.
 */
package ru.briratec.superapp.ui.guaranteeletter.successpage.guaranteeletterinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import java.time.format.DateTimeFormatter
import java.util.Locale

import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.medcard.model.ClinicPhone
import ru.briratec.superapp.domain.medpacs.model.GuaranteeLetterSuccessInfo
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.model.InfoRowAction

/**
 * Pattern for the letter end date: day of month, full month name and four-digit year. The month
 * name is spelled in the device's default locale.
 */
private const val FORMATTER = "dd MMMM yyyy"

/**
 * Public entry point. loadLetter is called with the letter id from the details block and with the
 * download link from the bottom buttons.
 */
@Composable
fun GuaranteeLetterInfoScreen(
    modifier: Modifier = Modifier,
    info: GuaranteeLetterSuccessInfo,
    openLink: (String) -> Unit,
    loadLetter: (String) -> Unit,
    openPhonesDialog: (List<ClinicPhone>) -> Unit,
) {
    // The outer column fills the given space, so the bottom buttons can sit below the scroll area.
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // weight(1f) gives this column the height left over after BottomButtons is measured. Only
        // the detail area scrolls and the buttons stay pinned at the bottom; without the weight, a
        // long list would push them off screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Title(stringResource(R.string.guarantee_letter_success_title))
            Description(stringResource(R.string.guarantee_letter_success_description))
            GuaranteeLetterInfo(
                info = info,
                openLink = openLink,
                loadLetter = loadLetter
            )
        }
        BottomButtons(
            info = info,
            openPhonesDialog = openPhonesDialog,
            loadLetter = loadLetter
        )
    }
}

/**
 * Headline with 24dp padding at start, top and end but none at the bottom; the Description below
 * supplies the vertical gap.
 */
@Composable
private fun Title(text: String) {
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
 * Body text placed 15dp under the title, with the same 24dp side insets as the title.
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
        style = MzTypography.textS
    )
}

/**
 * Draws the label/value detail rows. Each row splits its width evenly between a left label and a
 * right value, using weight(1f) with 8dp padding on the inner side of each.
 */
@Composable
private fun GuaranteeLetterInfo(
    info: GuaranteeLetterSuccessInfo,
    openLink: (String) -> Unit,
    loadLetter: (String) -> Unit,
) {
    // Kept in a local val so that, after the downloadAvailable == true check further down, the
    // compiler can smart-cast it to non-null; a property read through info could not be
    // smart-cast.
    val guaranteeInfo = info.guaranteeInfo

    Column(
        modifier = Modifier
            .padding(horizontal = MzPaddings.padding24Dp)
    ) {
        // The 80dp top padding separates the detail block from the description above.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MzPaddings.padding80Dp)
        ) {
            // A personal visit always shows the fixed doctor string. Any other referral type shows
            // referralName, which may be null, and then the left text is skipped.
            val referralText = if (info.referralType == MedPackReferralType.PERSONAL_VISIT) {
                stringResource(R.string.guarantee_letter_doctor)
            } else {
                info.referralName
            }
            // If only one of the two texts is present, its weight(1f) makes it span the whole row.
            referralText?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = MzPaddings.padding8Dp),
                    style = MzTypography.textS
                )
            }
            info.referralMedicalDescription?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = MzPaddings.padding8Dp),
                    style = MzTypography.textS
                )
            }
        }
        // Drawn unconditionally, like every divider in this block, whether or not the neighbouring
        // rows appear.
        HorizontalDivider(
            modifier = Modifier.padding(top = MzPaddings.padding16Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black10
        )
        // The whole date row is hidden when guaranteeInfo or its endDate is null.
        guaranteeInfo?.endDate?.let { endDate ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding16Dp)
            ) {
                Text(
                    text = stringResource(R.string.guarantee_letter_date_info),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = MzPaddings.padding8Dp),
                    style = MzTypography.textS
                )
                // The value is the prefix string, a space, and the date formatted with FORMATTER.
                // A new DateTimeFormatter is built on every recomposition, using the locale
                // current at that moment.
                Text(
                    text = stringResource(R.string.guarantee_letter_date_prefix) + " " + endDate.format(
                        DateTimeFormatter.ofPattern(
                            FORMATTER,
                            Locale.getDefault()
                        )
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = MzPaddings.padding8Dp),
                    style = MzTypography.textS
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(top = MzPaddings.padding16Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black10
        )
        // The row appears only when a clinic exists and has a city.
        info.clinic?.city?.let { city ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding16Dp)
            ) {
                Text(
                    text = stringResource(R.string.guarantee_letter_success_city),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = MzPaddings.padding8Dp),
                    style = MzTypography.textS
                )
                Text(
                    text = city,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = MzPaddings.padding8Dp),
                    style = MzTypography.textS
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.padding(top = MzPaddings.padding16Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black10
        )

        // The clinic row needs both name and address. If either is null, the whole row is hidden,
        // including the website link inside it.
        info.clinic?.name?.let { name ->
            info.clinic?.address?.let { address ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MzPaddings.padding16Dp)
                ) {
                    Text(
                        text = stringResource(R.string.guarantee_letter_success_clinic),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(end = MzPaddings.padding8Dp),
                        style = MzTypography.textS
                    )
                    // A column so that the combined "name, address" text and the optional link row
                    // stack in the right half.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(start = MzPaddings.padding8Dp)
                    ) {
                        // Name and address are joined with a comma and a space into one text.
                        Text(
                            text = "$name, $address",
                            style = MzTypography.textS
                        )
                        // The link row appears only when ChromeTabsUtils accepts the URL, so
                        // actionAvailable below is always true at this point.
                        info.clinic?.website?.let { site ->
                            if (ChromeTabsUtils.canOpenUrl(site)) {
                                InfoActionRow(
                                    modifier = Modifier.padding(top = MzPaddings.padding12Dp),
                                    infoRowAction = InfoRowAction(
                                        actionText = stringResource(R.string.guarantee_letter_open_link),
                                        actionIcon = ru.briratec.designsystem.R.drawable.ic_earth,
                                        action = { openLink(site) },
                                        actionAvailable = ChromeTabsUtils.canOpenUrl(site)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Separates the clinic row from the letter-number row.
        HorizontalDivider(
            modifier = Modifier.padding(top = MzPaddings.padding16Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black10
        )

        // The letter row needs downloadAvailable to be exactly true and emailNumber to be
        // non-null. A false or null flag hides it, which means actionAvailable below is always
        // true when it is built.
        if (guaranteeInfo?.downloadAvailable == true) {
            guaranteeInfo.emailNumber?.let { number ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MzPaddings.padding16Dp)
                ) {
                    Text(
                        text = stringResource(R.string.guarantee_letter_success_letter_number),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(end = MzPaddings.padding8Dp),
                        style = MzTypography.textS
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(start = MzPaddings.padding8Dp)
                    ) {
                        // Shows the letter number itself above the download action.
                        Text(
                            text = number,
                            modifier = Modifier.fillMaxWidth(),
                            style = MzTypography.textS
                        )
                        // The download action passes the letter id, not a link, to loadLetter.
                        InfoActionRow(
                            modifier = Modifier,
                            infoRowAction = InfoRowAction(
                                actionText = stringResource(R.string.guarantee_letter_download_letter),
                                actionIcon = ru.briratec.superapp.R.drawable.ic_download_bold,
                                action = { loadLetter(guaranteeInfo.id) },
                                actionAvailable = guaranteeInfo.downloadAvailable
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the call button and, when a download link exists, a centred save link under it.
 */
@Composable
private fun BottomButtons(
    info: GuaranteeLetterSuccessInfo,
    openPhonesDialog: (List<ClinicPhone>) -> Unit,
    loadLetter: (String) -> Unit
) {
    // Only this single phone field controls whether the call button is enabled.
    val clinicPhone = info.clinic?.phone
    // When this is null, only the save link below is left out; the call button and spacer are
    // still drawn.
    val linkDownloadGuarantee = info.guaranteeInfo?.downloadLink
    // The click opens the dialog with clinic.phones. When that list is null, the click does
    // nothing even though the button is enabled.
    MzFilledButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MzPaddings.padding24Dp,
                top = MzPaddings.padding15Dp,
                end = MzPaddings.padding24Dp
            ),
        enabled = clinicPhone != null,
        text = stringResource(R.string.guarantee_letter_success_clinic_call),
        onClick = {
            info.clinic?.phones?.let { list ->
                openPhonesDialog(list)
            }
        }
    )
    // Always added, so a 12dp gap stays below the call button even with no save link.
    Spacer(modifier = Modifier.height(MzSizes.size12Dp))
    // The lambda captures the local val rather than re-reading info, so the non-null link checked
    // here is the one passed to loadLetter.
    linkDownloadGuarantee?.let {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            MzClickableTextWithIcon(
                modifier = Modifier.padding(
                    horizontal = MzPaddings.padding8Dp,
                    vertical = MzPaddings.padding4Dp
                ),
                text = stringResource(R.string.guarantee_letter_success_save_email),
                onClick = { loadLetter(linkDownloadGuarantee) }
            )
        }
    }
}

/**
 * Shared row of blue action text and a trailing icon. Both carry a clickable that runs the same
 * action, and actionAvailable is not read here, so callers must decide themselves whether to show
 * the row.
 */
@Composable
fun InfoActionRow(modifier: Modifier, infoRowAction: InfoRowAction) {
    // Bottom alignment keeps the icon level with the last line of the text when the label wraps.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) lets the text take all the width not used by the fixed 24dp icon.
        Text(
            text = infoRowAction.actionText,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable {
                    infoRowAction.action()
                },
            color = MzColors.blue,
            style = MzTypography.headlineH7
        )
        // contentDescription is null because the text next to it already names the action.
        // vectorResource requires actionIcon to point to a vector drawable.
        Icon(
            modifier = Modifier
                .size(MzSizes.size24Dp)
                .clickable {
                    infoRowAction.action()
                },
            imageVector = ImageVector.vectorResource(id = infoRowAction.actionIcon),
            tint = MzColors.blue,
            contentDescription = null
        )
    }
}
