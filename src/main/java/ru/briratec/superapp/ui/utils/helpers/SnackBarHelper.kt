package ru.briratec.superapp.ui.utils.helpers

import android.view.View
import com.google.android.material.snackbar.Snackbar
import ru.briratec.superapp.R

object SnackBarHelper {

    /**
     * These are color resource IDs; showSnack hands bgColor and textColor straight to
     * setBackgroundTint and setTextColor, which take color values, so resolve the IDs first.
     */
    val error_snack_bg_color_res = R.color.deprecated_app_error_high_risk
    val info_snack_bg_color_res = R.color.deprecated_app_base_blue

    val error_snack_text_color_res = R.color.deprecated_app_white
    val info_snack_text_color_res = R.color.deprecated_app_black

    /**
     * Красивый показ Snack
     * @param view - обязательный параметр parent view
     * @param anchorView - необязательный параметр anchor view (вью к которой будет привязан Snack)
     * @param message - само сообщение
     * @param bgColor - цвет фона
     * @param textColor - цвет текста (и кнопки если action != null)
     * @param action - нажатие на кнопку
     * @param actionButtonText - текст на кнопке
     * @param durationMs - длительность нотификации
     */
    fun showSnack(
        view: View?,
        anchorView: View? = null,
        message: String?,
        bgColor: Int,
        textColor: Int,
        action: View.OnClickListener? = null,
        actionButtonText: String? = null,
        durationMs: Int = Snackbar.LENGTH_LONG,
    ) {
        // A null view or message shows nothing and raises no error.
        if (view == null || message == null) {
            return
        }
        Snackbar.make(view, message, durationMs)
                .setAnchorView(anchorView)
                .setBackgroundTint(bgColor)
                .setTextColor(textColor)
                .setActionTextColor(textColor)
                .setAction(actionButtonText, action)
                .show()
    }
}
