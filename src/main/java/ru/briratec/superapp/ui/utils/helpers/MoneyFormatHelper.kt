/*
 * Formats an integer sum in groups of three digits, separated by a space by default, e.g. 1234567
 * → "1 234 567".
 */
package ru.briratec.superapp.ui.utils.helpers

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object MoneyFormatHelper {

    private const val MONEY_FORMATTER_PATTERN_THREE_SYMBOLS = "#,###"
    private const val MONEY_GROUPING_SEPARATOR = ' '

    fun formatToString(
        sum: Int,
        formatPattern: String = MONEY_FORMATTER_PATTERN_THREE_SYMBOLS,
        groupingSeparator: Char = MONEY_GROUPING_SEPARATOR
    ): String {
        // The other symbols, such as the minus sign, come from the default locale; only the
        // grouping separator is replaced, so -1500 → "-1 500".
        val symbols = DecimalFormatSymbols.getInstance()
        symbols.groupingSeparator = groupingSeparator
        return DecimalFormat(formatPattern, symbols).format(sum)
    }
}
