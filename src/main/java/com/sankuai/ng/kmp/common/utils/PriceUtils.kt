/*
 * Converts yuan amounts to integer cents and formats cents for display. Parsing goes through
 * BigDecimal, rounds half-up to whole cents and falls back to 0 on unparsable text. Formatting
 * either uses DecimalFormatter or builds the ¥ string by hand from yuan, jiao and fen digits.
 * formatSignedYuan chains through formatNullableYuan to formatYuanWithSymbol.
 */
package com.sankuai.ng.kmp.common.utils

import com.sankuai.ng.kmp.common.math.DecimalFormatter
import com.sankuai.ng.kmp.common.math.LocaleHolder
import com.sankuai.ng.kmp.common.math.multiply
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

object PriceUtils {
    const val PRICE_SYMBOL = "¥"
    const val NEGATIVE_SIGN = "-"
    const val DECIMAL_POINT = "."

    // ========== 价格转换 ==========
    fun yuanDoubleToCent(d: Double): Long {
        // Going through the decimal string means 0.1 reaches BigDecimal as "0.1", giving 10 cents,
        // not the binary expansion of 0.1.
        return parseYuanToCent(d.toString())
    }

    fun yuanFloatToCent(f: Float): Long {
        return parseYuanToCent(f.toString())
    }

    fun parseYuanToCent(priceStringYuan: String): Long {
        return try {
            println("getPriceToCent ${priceStringYuan::class}")
            // The result of multiply with 100 is rounded half-up to zero decimals, so 1234.5 gives
            // 1235. Text that BigDecimal cannot parse is caught and yields 0.
            multiply(BigDecimal(priceStringYuan), BigDecimal("100"))
                .setScale(0, RoundingMode.HALF_UP)
                .toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    // ========== 分转元：默认无千分位符 ==========
    /**
     * 分转元，不使用千分位
     */
    fun formatYuan(cent: Long): String {
        val formatter = DecimalFormatter.create()
        formatter.decimalPlaces(2)
        formatter.useGrouping(false)
        // Cents are divided by 100.0 into a Double before formatting, so 1250 becomes 12.5.
        return formatter.format(cent / 100.0)
    }

    /**
     * 分转元，强制2位小数
     */
    fun formatYuanFixed(cent: Long): String {
        val formatter = DecimalFormatter.create()
        formatter.decimalPlaces(2)
        // The two-decimal minimum is the only difference from formatYuan.
        formatter.minimumDecimalPlaces(2)
        formatter.useGrouping(false)
        return formatter.format(cent / 100.0)
    }

    fun parseYuanSymbolToCent(yuan: String?): Long {
        // Null or blank input yields 0, and every ¥ is removed before parsing, so "¥12.5" gives
        // 1250.
        if (yuan.isNullOrBlank()) return 0L
        val yuanMock = if (yuan.contains(PRICE_SYMBOL)) {
            yuan.replace(PRICE_SYMBOL, "")
        } else yuan
        return parseYuanToCent(yuanMock)
    }

    // ========== 格式化显示 ==========
    /**
     * 带正负号的金额
     */
    fun formatSignedYuan(cent: Long): String {
        val symbol = when {
            cent == 0L -> ""
            cent > 0L -> "-"
            else -> "+"
        }
        // The sign is chosen from the original value, and the absolute amount is then formatted
        // with the ¥ symbol.
        return symbol + formatNullableYuan(abs(cent))
    }

    /**
     * 带正负号的金额，不带货币符号
     */
    fun formatSignedYuanPlain(cent: Long): String {
        val symbol = when {
            cent == 0L -> ""
            cent > 0L -> "-"
            else -> "+"
        }
        return symbol + formatYuan(abs(cent))
    }

    fun multiplyToCent(price: BigDecimal?, quantity: Long): Long {
        // A null price or a zero quantity returns 0 without multiplying. multiplyToCentAlt repeats
        // this same computation.
        if (price == null || quantity == 0L) return 0L
        return multiply(price, BigDecimal(quantity))
            .setScale(0, RoundingMode.HALF_UP)
            .toLong()
    }

    fun multiplyToCentAlt(price: BigDecimal?, quantity: Long): Long {
        if (price == null || quantity == 0L) return 0L
        return multiply(price, BigDecimal(quantity))
            .setScale(0, RoundingMode.HALF_UP)
            .toLong()
    }

    /**
     * 分转元（支持Long或null）
     */
    fun formatNullableYuan(cent: Long?): String {
        return cent?.let { formatYuanWithSymbol(it) } ?: "¥0"
    }

    fun formatYuanWithSymbol(cent: Long?): String {
        if (cent == null || cent == 0L) return "¥0"

        val isNegative = cent < 0
        val absCent = abs(cent)
        // With -1205: absCent 1205, yuan 12, jiao 0, fen 5, giving "-¥12.05". 1250 gives "¥12.5"
        // and 1200 gives "¥12", so only trailing zero decimals are dropped.
        val yuan = absCent / 100
        val jiao = (absCent % 100) / 10
        val fen = absCent % 10

        val sb = StringBuilder(10)

        if (isNegative) sb.append(NEGATIVE_SIGN)

        return when {
            jiao == 0L && fen == 0L -> sb.append(PRICE_SYMBOL).append(yuan).toString()
            fen == 0L -> sb.append(PRICE_SYMBOL).append(yuan).append(DECIMAL_POINT).append(jiao).toString()
            else -> sb.append(PRICE_SYMBOL).append(yuan).append(DECIMAL_POINT)
                .append(jiao).append(fen).toString()
        }
    }

    fun formatYuanWithoutSymbol(cent: Long): String {
        return formatYuanLocalized(cent).replace(PRICE_SYMBOL, "")
    }

    /**
     * 按当前 locale 格式化，并把其中的货币符号替换为 ¥
     */
    fun formatYuanLocalized(cent: Long): String {
        var formatted = DecimalFormatter.withLocale(LocaleHolder.current()).format(cent / 100.0)
        // Only non-empty output has the current locale's currency symbol replaced by ¥.
        if (formatted.isNotEmpty()) {
            val symbol = DecimalFormatter.withLocale(LocaleHolder.current()).locale().currencySymbol()
            formatted = formatted.replace(Regex(Regex.escape(symbol)), "¥")
        }
        return formatted
    }


    // ========== 输入校验 ==========
    fun isValidAmountInput(input: String?): Boolean {
        if (input.isNullOrEmpty()) return true
        // Regex.matches needs the whole input to match. "12.34", "12.", "0.5" and "5" pass, while
        // "012" and "1.234" fail.
        return Regex("(^[1-9]\\d*[.]?[0-9]{0,2})|(^0[.][0-9]{0,2})|(\\d)|(^[1-9]\\d+)").matches(input)
    }

}
