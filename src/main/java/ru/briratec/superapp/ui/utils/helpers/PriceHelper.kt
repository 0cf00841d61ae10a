/*
 * Formats a Double price as rouble text, either as a plain String or as a Spannable whose last
 * character is shrunk. Both methods return the free-price string when the price counts as zero.
 * Otherwise they truncate the price to Int, format it through MoneyFormatHelper and fill the
 * price_template_with_rub_symbol template.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.isZero

object PriceHelper {
    /**
     * @param price - цена (дробная часть отбрасывается)
     * @return SpannableString, где маленький "Р" (знак рубля)
     */
    fun getPriceWithRoubleSign(context : Context, price : Double) : Spannable {
        if (price.isZero()) {
            return SpannableString.valueOf(R.string.free_price.getString())
        }
        // toInt drops the fraction toward zero, so 149.99 is shown as 149, and values outside the
        // Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        val moneyValue = MoneyFormatHelper.formatToString( price.toInt() )
        val strPrice = context.getString(R.string.price_template_with_rub_symbol, moneyValue)
        val spannableString = SpannableString(strPrice)

        val previousToRoubleChar = 0.90f
        // Only the final character of the filled template is set to 90% of the surrounding size,
        // so the template must end with the rouble sign for the sign to be the part that shrinks.
        spannableString.setSpan(RelativeSizeSpan(previousToRoubleChar), strPrice.length -1, strPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * @param price - цена (дробная часть отбрасывается)
     * @return String, цена со знаком рубля
     */
    fun getPriceWithRoubleString(context : Context, price : Double) : String {
        if (price.isZero()) {
            return R.string.free_price.getString()
        }
        val moneyValue = MoneyFormatHelper.formatToString( price.toInt() )
        return context.getString(R.string.price_template_with_rub_symbol, moneyValue)
    }
}
