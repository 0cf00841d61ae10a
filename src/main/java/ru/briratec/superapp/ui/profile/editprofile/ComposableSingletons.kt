package ru.briratec.superapp.ui.profile.editprofile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R

// Card content telling the user to contact their company to change profile data
internal val contactCompanyText: @Composable ColumnScope.() -> Unit = {
    Text(
        modifier = Modifier
            .fillMaxSize()
            .padding(MzPaddings.padding16Dp),
        text = stringResource(id = R.string.edit_profile_contact_your_company_to_change_data),
        style = MzTypography.textS,
    )
}
