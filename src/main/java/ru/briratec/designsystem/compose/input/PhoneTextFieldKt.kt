/*
 * Renders a single-line phone input that stores only the typed digits and shows them through a
 * mask-based visual transformation. Each edit goes through onValueChange, which keeps at most ten
 * digits. The stored value then drives the field, the decoration box's label and placeholder, and
 * the label's padding. When the error flag is set, an orange "Error" text is emitted after the
 * field.
 */
package ru.briratec.designsystem.compose.input

import android.text.TextUtils
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import ru.briratec.designsystem.compose.button.MzPreviewBox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.dimensions.MzThickness
import ru.briratec.designsystem.compose.input.transformations.MaskVisualTransformation
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Номер телефона.
 */
@Composable
fun PhoneTextField(
	isError: Boolean = false
) {
	// Holds raw digits only, with no prefix or separators, for example "9991234567". The mask is
	// applied only when the text is displayed.
	val inputValue = remember { mutableStateOf(TextFieldValue("")) }
	val interactionSource = remember { MutableInteractionSource() }
	val requester = remember { FocusRequester() }
	// Written by onFocusChanged and read only for the label's bottom padding.
	val isFocused = remember { mutableStateOf(false) }
	// Keyed on isError, so a later isError value passed by the caller is picked up.
	val isErrorState = remember(isError) { mutableStateOf(isError) }

	// Also shown as the placeholder. The 7 after the plus is not typed by the user, hence the
	// minus one below.
	val textFieldStringMask = " +7 (999) 999-9999"
	// The mask holds 11 digits, and 11 minus 1 gives 10, the most digits onValueChange accepts.
	val maxLengthInputMask = textFieldStringMask.count { it.isDigit() } - 1
	// The same instance goes to both the field and the decoration box, so both render the text
	// through one mask.
	val maskTransformationMask = MaskVisualTransformation(textFieldStringMask)

	BasicTextField(
		value = inputValue.value,
		onValueChange = remember(maxLengthInputMask) {
			{ newText ->
				if (newText.text.length <= maxLengthInputMask && TextUtils.isDigitsOnly(newText.text)) {
					// Only edits of at most ten digits are stored. A pasted "+7…" or an eleventh
					// digit is dropped, and the previous value and its selection stay. An empty
					// string passes isDigitsOnly, so the field can be cleared.
					inputValue.value = newText
				}
			}
		},
		modifier = with(TextFieldDefaults) {
			// The visible underline comes from this modifier, and it turns orange in error state.
			// The decoration box's indicator colors are all transparent, so it draws no second
			// line.
			Modifier
				.fillMaxWidth()
				.height(MzSizes.size50Dp)
				.indicatorLine(
					enabled = true,
					isError = isErrorState.value,
					interactionSource = interactionSource,
					colors = TextFieldDefaults.colors(
						focusedIndicatorColor = MzColors.black100,
						unfocusedIndicatorColor = MzColors.black30,
						errorIndicatorColor = MzColors.orange
					),
					focusedIndicatorLineThickness = MzThickness.thickness1Dp,
					unfocusedIndicatorLineThickness = MzThickness.thickness1Dp
				)
				.focusRequester(requester)
				.onFocusChanged { isFocused.value = it.isFocused }
		},
		enabled = true,
		readOnly = false,
		textStyle = MzTypography.textL,
		keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
		singleLine = true,
		visualTransformation = maskTransformationMask,
		interactionSource = interactionSource,
		decorationBox = { innerTextField ->
			TextFieldDefaults.DecorationBox(
				value = inputValue.value.text,
				innerTextField = innerTextField,
				enabled = true,
				singleLine = true,
				visualTransformation = maskTransformationMask,
				interactionSource = interactionSource,
				isError = isErrorState.value,
				label = {
					Text(
						text = "Номер телефона",
						modifier = Modifier.padding(
							bottom = if (inputValue.value.text.isNotBlank()
								|| isFocused.value
							) {
								// Lifts the label by 5dp whenever text is present or the field has
								// focus; otherwise no padding is added.
								MzPaddings.padding5Dp
							} else {
								MzPaddings.padding0Dp
							}
						),
						style = LocalTextStyle.current.copy(color = MzColors.black30)
					)
				},
				placeholder = {
					Text(
						text = textFieldStringMask,
						style = MzTypography.textL.copy(color = MzColors.black30)
					)
				},
				colors = TextFieldDefaults.colors(
					focusedContainerColor = MzColors.transparent,
					unfocusedContainerColor = MzColors.transparent,
					disabledContainerColor = MzColors.transparent,
					errorContainerColor = MzColors.transparent,
					focusedIndicatorColor = MzColors.transparent,
					unfocusedIndicatorColor = MzColors.transparent,
					errorIndicatorColor = MzColors.transparent
				),
				contentPadding = PaddingValues(
					MzPaddings.padding0Dp,
					MzPaddings.padding0Dp,
					MzPaddings.padding0Dp,
					MzPaddings.padding0Dp
				)
			)
		}
	)

	// Follows the isError argument through isErrorState; the message text is fixed.
	if (isErrorState.value) {
		Text(
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = MzPaddings.padding10Dp),
			text = "Error",
			color = MzColors.orange,
			style = MzTypography.textM
		)
	}
}

/**
 * Shows the non-error state, since isError defaults to false.
 */
@Preview
@Composable
fun TestPreview() {
	MzPreviewBox {
		PhoneTextField()
	}
}
