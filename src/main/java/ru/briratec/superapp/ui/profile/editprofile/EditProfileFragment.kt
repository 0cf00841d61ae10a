/*
 * Shows a profile edit form inside a Compose view and switches what it draws on the view model's
 * infoState. The loading and loaded states draw the same form: while loading it is dimmed, its
 * fields are disabled and a looping Lottie loader is shown with it. Each edit goes to the view
 * model, whose validation flows drive the field error styling and whether the save button is
 * enabled. The sent state hands navigation to a Listener, and the two error states show a retry
 * screen. The Listener must be implemented by the parent fragment or the host activity.
 */
package ru.briratec.superapp.ui.profile.editprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType

import by.kirich1409.viewbindingdelegate.viewBinding

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.button.MzMediumCheckboxWithText
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.dropdown.DropdownMenu
import ru.briratec.designsystem.compose.input.OutlinedTextField
import ru.briratec.designsystem.compose.other.OutlinedDummyField
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentEditProfileBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.adapter.dropdown.GenderDropdownAdapterUtil
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileContentState
import ru.briratec.superapp.ui.profile.editprofile.model.EditProfileDataUi

/**
 * Inflates fragment_edit_profile and uses only its composeView; all visible content is built in
 * initViews.
 */
class EditProfileFragment : AppFragment(R.layout.fragment_edit_profile) {

    /**
     * Resolved through Koin; the fields, checkbox, picker and buttons all read state from it or
     * report edits to it.
     */
    private val viewModel: EditProfileViewModel by viewModel()

    private val binding by viewBinding(FragmentEditProfileBinding::bind)

    companion object {
        // qualifiedName is nullable in Kotlin, so TAG is a String? even though this class always
        // has a name.
        val TAG = EditProfileFragment::class.qualifiedName

        fun newInstance() = EditProfileFragment()
    }

    /**
     * Looks at the parent fragment first and then the activity, so a parent fragment implementing
     * Listener takes priority. Being lazy, the lookup runs on first use (a click or the sent
     * state), not at construction, and its result is cached. If neither host implements Listener,
     * that first use throws.
     */
    private val listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        // Ties disposal of the composition to the view's lifecycle owner, so it ends when the
        // fragment's view is destroyed even if the fragment instance survives.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            // Each state maps to one branch; only the loaded and loading branches draw the form.
            when (val infoState = viewModel.infoState) {
                is EditProfileContentState.Loading -> {
                    // Passing a null profile means every field starts empty and the father-name
                    // checkbox starts unchecked while loading.
                    EditProfileScreen(true, null)
                }

                is EditProfileContentState.SuccessfullyLoadedProfile -> {
                    // This call sits in a different when branch from the loading one, so its
                    // remembered state starts fresh. As a result, the remember initializers in
                    // PersonalDataInfo see the loaded profile rather than the null from loading.
                    EditProfileScreen(false, infoState.info)
                }

                is EditProfileContentState.SuccessfullySentContent -> {
                    // This state draws no screen content. The navigation call runs once when this
                    // branch enters the composition.
                    LaunchedEffect(infoState) {
                        listener.openSettings()
                    }
                }

                is EditProfileContentState.GetProfileError -> {
                    // A failed profile fetch passes true, so its retry calls onUpdateUserData
                    // rather than resending.
                    setEditProfileErrorContent(true)
                }

                is EditProfileContentState.SendProfileError -> {
                    // A failed send passes false, so its retry calls onSendUserData again.
                    setEditProfileErrorContent(false)
                }
            }
        }
    }

    @Composable
    private fun EditProfileScreen(isLoading: Boolean, profile: EditProfileDataUi?) {
        // The loader composition is requested on every screen draw, even when it is not loading,
        // so it is ready as soon as isLoading turns true.
        val infoResultComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                R.raw.lottie_loader
            )
        )

        // IterateForever keeps the progress cycling for as long as this composable is in the
        // composition.
        val infoProgress by animateLottieCompositionAsState(
            infoResultComposition,
            iterations = LottieConstants.IterateForever
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar()

            Title(
                title = stringResource(R.string.edit_profile_title)
            )

            // weight(1f) gives this scrolling column the height left under the toolbar and title.
            // The alpha of 0.5 while loading is purely visual; the disabling is done by each
            // child.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(if (isLoading) 0.5f else 1f)
                    .padding(
                        start = MzPaddings.padding24Dp,
                        end = MzPaddings.padding24Dp,
                        bottom = MzPaddings.padding24Dp
                    )
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Passing the same isLoading keeps the fields and the save button disabled
                // together.
                PersonalDataInfo(isLoading, profile)

                Spacer(modifier = Modifier.height(MzSizes.size24Dp))

                BottomButton(isLoading)
            }
        }

        // Emitted after the form only while loading. The progress is passed as a lambda, so the
        // animated value is read by the animation rather than by this function.
        if (isLoading) {
            LottieAnimation(
                modifier = Modifier.wrapContentSize(),
                composition = infoResultComposition,
                progress = { infoProgress }
            )
        }
    }

    @Composable
    private fun Toolbar() {
        // Dispatches through the activity's back dispatcher, so it behaves the same as a system
        // back press.
        MzClickableTextWithIcon(
            text = stringResource(id = R.string.common_back),
            modifier = Modifier.padding(
                top = MzPaddings.padding16Dp,
                bottom = MzPaddings.padding6Dp
            ),
            icon = Icon.AtTheFirst(
                icon = ImageVector.vectorResource(
                    ru.briratec.designsystem.R.drawable.ic_left_24
                )
            ),
            onClick = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    /**
     * Declared as an expression body that returns Text's Unit result; its padding has no end
     * value.
     */
    @Composable
    private fun Title(title: String) =
        Text(
            modifier = Modifier.padding(
                start = MzPaddings.padding24Dp,
                top = MzPaddings.padding24Dp,
                bottom = MzPaddings.padding24Dp
            ),
            text = title,
            style = MzTypography.headlineH3New
        )


    @Composable
    private fun PersonalDataInfo(isLoading: Boolean, profile: EditProfileDataUi?) {
        // Each collectAsState subscribes this composable, so a new validation state redraws the
        // field's placeholder and error flag.
        val lastNameState = viewModel.lastNameValidationStateFlow.collectAsState().value
        val firstNameState = viewModel.firstNameValidationStateFlow.collectAsState().value
        val middleNameState = viewModel.middleNameValidationStateFlow.collectAsState().value

        val isEmailValid = viewModel.isEmailValidFlow.collectAsState().value
        // Starts checked when the profile has a null or blank father name and data is not loading.
        // For example, fatherName "  " with isLoading false gives true. After the initial value,
        // only the checkbox changes it.
        var isFatherNameHidden by remember {
            mutableStateOf((profile?.fatherName == null || profile.fatherName.isBlank()) && !isLoading)
        }
        // For example, with a hidden father name, or with hasMedicalPackage true, the field is
        // read-only even after loading ends.
        val isFatherNameEditable = !isFatherNameHidden && !viewModel.hasMedicalPackage && !isLoading
        // Held locally because the dummy field only displays text; the picker callback below
        // updates it.
        var birthdate by remember {
            mutableStateOf(profile?.birthdate ?: "")
        }

        val listGender = GenderDropdownAdapterUtil.getGenderStrings(requireContext())
        // Computed from the profile's gender on every draw, falling back to an empty string when
        // the profile or its gender is null.
        val selectedGender = if (profile?.gender != null) {
            GenderDropdownAdapterUtil.getNameByGender(profile.gender, resources)
        } else {
            ""
        }

        // With a medical package, this card (whose content is contactCompanyText) is shown and
        // every personal-data field except email is disabled.
        if (viewModel.hasMedicalPackage) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MzPaddings.padding24Dp),
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                colors = CardColors(
                    MzColors.lightYellow,
                    MzColors.lightYellow,
                    MzColors.lightYellow,
                    MzColors.lightYellow,
                ),
                content = contactCompanyText
            )
        }

        // The placeholder shows the resource from the current validation state, and errorText
        // stays empty. Invalid input is therefore signalled through isError together with that
        // placeholder text.
        OutlinedTextField(
            modifier = Modifier
                .padding(top = MzPaddings.padding24Dp),
            labelText = stringResource(R.string.edit_profile_last_name),
            placeHolderText = stringResource(lastNameState.errorRes),
            errorText = "",
            initialText = profile?.lastName ?: "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            isError = lastNameState.isNotValid,
            textStyle = MzTypography.headlineH5,
            enabled = !isLoading && !viewModel.hasMedicalPackage,
            onValueChanged = { viewModel.onLastNameChanged(it) }
        )

        OutlinedTextField(
            modifier = Modifier
                .padding(top = MzPaddings.padding16Dp),
            labelText = stringResource(R.string.edit_profile_first_name),
            placeHolderText = stringResource(firstNameState.errorRes),
            errorText = "",
            initialText = profile?.firstName ?: "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            isError = firstNameState.isNotValid,
            textStyle = MzTypography.headlineH5,
            enabled = !isLoading && !viewModel.hasMedicalPackage,
            onValueChanged = { viewModel.onFirstNameChanged(it) }
        )

        // When the checkbox hides the father name, the field starts empty even if the profile has
        // one. Edits report !isFatherNameHidden, so the view model knows whether the value is
        // required.
        OutlinedTextField(
            modifier = Modifier
                .padding(top = MzPaddings.padding16Dp),
            labelText = stringResource(R.string.edit_profile_middle_name),
            placeHolderText = stringResource(middleNameState.errorRes),
            errorText = "",
            initialText = if (!isFatherNameHidden) profile?.fatherName ?: "" else "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            isError = middleNameState.isNotValid,
            textStyle = MzTypography.headlineH5,
            enabled = isFatherNameEditable,
            onValueChanged = {
                viewModel.onFatherNameChanged(it, !isFatherNameHidden)
            }
        )

        // Enabled only when the view model's fatherName is null or blank, so a stored father name
        // cannot be declared absent. On a toggle, the view model revalidates first, with checked
        // meaning the name is not required, and then the local flag flips.
        MzMediumCheckboxWithText(
            modifier = Modifier.padding(start = MzPaddings.padding18Dp, top = MzPaddings.padding8Dp),
            text = stringResource(R.string.edit_profile_no_middle_name),
            textStyle = MzTypography.textM,
            checked = isFatherNameHidden,
            enabled = !isLoading && !viewModel.hasMedicalPackage && viewModel.fatherName.isNullOrBlank(),
            onCheckedChange = { checked ->
                viewModel.validateFatherName(!checked)
                isFatherNameHidden = checked
            }
        )

        // Not editable by typing: a click asks the Listener for a date picker.
        OutlinedDummyField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MzPaddings.padding24Dp),
            labelText = stringResource(R.string.edit_profile_date_of_birth),
            text = birthdate,
            enabled = !isLoading && !viewModel.hasMedicalPackage,
            onClick = {
                listener.openDateOfBirthPickerDialog {
                    // Both the view model and the local birthdate get the chosen string, so the
                    // stored value and the shown text stay in step.
                    viewModel.onDateOfBirthChanged(it)
                    birthdate = it
                }
            }
        )

        // Together with the spacer below the dropdown, this spaces the gender dropdown 12dp from
        // its neighbours.
        Spacer(modifier = Modifier.size(MzSizes.size12Dp))

        DropdownMenu(
            label = stringResource(R.string.edit_profile_gender),
            dropdownItems = listGender,
            value = selectedGender,
            enabled = !isLoading && !viewModel.hasMedicalPackage,
        ) {
            // Maps the chosen display string back to a gender using the same resources that built
            // listGender.
            viewModel.onGenderSelected(GenderDropdownAdapterUtil.getGenderByName(it, resources))
        }

        Spacer(modifier = Modifier.size(MzSizes.size12Dp))

        // Unlike the other fields, no enabled value is passed here, so neither loading nor a
        // medical package is used to restrict email input. The placeholder is always the
        // invalid-email text, and isError follows isEmailValidFlow.
        OutlinedTextField(
            modifier = Modifier.padding(vertical = MzPaddings.padding10Dp),
            labelText = stringResource(R.string.edit_profile_email),
            placeHolderText = stringResource(R.string.edit_profile_error_invalid_email),
            errorText = "",
            initialText = profile?.email ?: "",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            isError = !isEmailValid,
            textStyle = MzTypography.headlineH5,
            onValueChanged = { viewModel.onEmailChanged(it) }
        )
    }

    @Composable
    private fun BottomButton(isLoading: Boolean) {
        // Collected here instead of in the parent, so a change in validity redraws only this
        // button.
        val isAllFieldsValid = viewModel.isAllFieldsValidFlow.collectAsState().value

        // Enabled only when the view model reports all fields valid and data is not loading. For
        // example, one invalid name keeps it disabled even after loading ends.
        MzFilledButton(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (isLoading) 0.5f else 1f)
                .padding(bottom = MzPaddings.padding16Dp),
            enabled = isAllFieldsValid && !isLoading,
            height = MzSizes.size56Dp,
            text = stringResource(R.string.edit_profile_save_data),
            onClick = {
                viewModel.onSendUserData()
            },
        )
    }

    @Composable
    private fun setEditProfileErrorContent(isUpdate: Boolean) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(MzPaddings.padding16Dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) lets the image and messages take all height above the retry button and
            // centres them vertically.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(horizontal = MzPaddings.padding32Dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_something_went_wrong),
                    contentDescription = null,
                )

                Text(
                    modifier = Modifier.padding(top = MzPaddings.padding80Dp),
                    text = stringResource(R.string.edit_profile_something_went_wrong),
                    style = MzTypography.headlineH3New
                )

                Spacer(modifier = Modifier.height(MzSizes.size4Dp))

                Text(
                    text = stringResource(id = R.string.edit_profile_check_internet_connection),
                    style = MzTypography.textS
                )
            }

            MzFilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.edit_profile_try_again),
                enabled = true,
            ) {
                // true corresponds to the profile-fetch error and false to the send error (see the
                // when above).
                if (isUpdate) {
                    viewModel.onUpdateUserData()
                } else {
                    viewModel.onSendUserData()
                }
            }
        }
    }

    /**
     * Navigation contract that the host must implement; the lazy listener resolves it.
     */
    interface Listener {
        /**
         * Called from a LaunchedEffect once the view model reports the profile as sent.
         */
        fun openSettings()
        /**
         * The host shows a picker and calls onDateChosen with the chosen date string, which is
         * stored as given without parsing.
         */
        fun openDateOfBirthPickerDialog(onDateChosen: (String) -> Unit)
    }
}
