package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.icons.MzIcons
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * # Filled кнопка с поддержкой loading-состояния
 *
 * Компонент кнопки в стиле Material Design с заполненным фоном и встроенной поддержкой
 * индикатора загрузки. При установке параметра [loading] в `true` текст и иконка кнопки
 * заменяются на [CircularProgressIndicator].
 *
 * ---
 *
 * ## Поддерживаемые модификаторы ширины (в порядке приоритета)
 *
 * 1. **Кастомная ширина = [width]** → используется `Modifier.width(width)`,
 *    высота фиксируется параметром [height].
 *
 * 2. **Wrap content = [wrapWidth] = true** → ширина подстраивается под содержимое,
 *    используется `Modifier.height(height)` без `fillMaxWidth()`.
 *
 * 3. **Полная ширина = по умолчанию** → `Modifier.fillMaxWidth().height(height)`.
 *
 * ---
 *
 * @param modifier Модификатор для настройки размера | позиционирования кнопки
 * @param enabled Флаг состояния доступности кнопки
 * @param text Текст кнопки
 * @param textStyle Стиль текста кнопки
 * @param icon Иконка слева от текста
 * @param containerColor Цвет фона кнопки
 * @param contentColor Цвет текста, иконки и индикатора загрузки
 * @param height Высота кнопки
 * @param width Фиксированная ширина кнопки
 * @param wrapWidth Если `true`, ширина кнопки определяется размером содержимого
 * @param loading Флаг состояния загрузки. При `true` вместо содержимого показывается [CircularProgressIndicator]
 * @param onClick Callback при клике на кнопку
 */
@Composable
fun MzFilledButtonWithLoader(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    textStyle: TextStyle = MzTypography.headlineH5,
    icon: ImageVector? = null,
    containerColor: Color = MzColors.blue,
    contentColor: Color = MzColors.white,
    height: Dp = MzSizes.size50Dp,
    width: Dp? = null,
    wrapWidth: Boolean = false,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // Order matters: a non-null width wins, and wrapWidth is then ignored. Height is applied in
    // every branch, so the caller's modifier can't leave the button's height free. The caller's
    // modifier comes first, so its own size constraints take effect before these.
    val widthModifier =
        when {
            width != null -> modifier.width(width).height(height)
            wrapWidth -> modifier.height(height)
            else -> modifier.fillMaxWidth().height(height)
        }

    // Disabled colors are fixed and don't follow containerColor or contentColor.
    val buttonColors =
        ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = MzColors.black10,
            disabledContentColor = MzColors.black30,
        )

    val shape = RoundedCornerShape(MzCornerRadius.radius15Dp)
    val paddingValues = PaddingValues(horizontal = MzPaddings.padding24Dp)

    Button(
        onClick = onClick,
        modifier = widthModifier,
        enabled = enabled,
        shape = shape,
        colors = buttonColors,
        contentPadding = paddingValues,
    ) {
        // Loading does not disable the button, so onClick still fires while the indicator shows
        // unless enabled is also false. With wrapWidth, the button narrows to the indicator plus
        // horizontal padding while loading.
        if (loading) {
            // The color is set explicitly to contentColor, so a disabled button keeps this color
            // on the indicator instead of switching to the disabled content color.
            CircularProgressIndicator(
                modifier = Modifier.size(MzSizes.size24Dp),
                color = contentColor,
                strokeWidth = MzSizes.size2Dp,
            )
        } else {
            MzTextIconButtonContent(text = text, textStyle = textStyle, icon = icon)
        }
    }
}

/**
 * Every preview sets loading to true, so the text and icon are never rendered in these previews.
 */
@Preview
@Composable
fun MzFilledEnabledButtonWithLoaderPreview() {
    MzPreviewBox {
        MzFilledButtonWithLoader(
            enabled = true,
            loading = true,
            text = "Текст",
        ) {}
    }
}

@Preview
@Composable
fun MzFilledDisabledButtonWithLoaderPreview() {
    MzPreviewBox {
        MzFilledButtonWithLoader(
            enabled = false,
            loading = true,
            text = "Текст",
        ) {}
    }
}

@Preview
@Composable
fun MzFilledEnabledButtonWithIconWithLoaderPreview() {
    MzPreviewBox {
        MzFilledButtonWithLoader(
            enabled = true,
            loading = true,
            text = "Текст",
            icon = ImageVector.vectorResource(MzIcons.IcKey),
        ) {}
    }
}

@Preview
@Composable
fun MzFilledDisabledButtonWithIconWithLoaderPreview() {
    MzPreviewBox {
        MzFilledButtonWithLoader(
            enabled = false,
            loading = true,
            text = "Текст",
            icon = ImageVector.vectorResource(MzIcons.IcKey),
        ) {}
    }
}
