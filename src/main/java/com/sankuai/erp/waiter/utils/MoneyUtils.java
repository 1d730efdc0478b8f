/*
 * Converts money between integer cents and yuan and formats it as text. formatCents produces the
 * text: it scales cents by 0.01 and passes the result to formatDecimal with two places, optionally
 * through stripFormatting. The symbol formatters and centsToYuan build on formatCents, and
 * parseYuan reaches it through centsToYuan. Parsing goes the other way: parseCents and
 * parseCentsRounded read a yuan string with NumberUtils.parseDouble and round it with roundToCents
 * or roundHalfAwayToCents. Apart from patchRedirect the class keeps no state.
 */
package com.sankuai.erp.waiter.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金钱计算工具类
 */
public final class MoneyUtils {
    /**
     * Shared by every PatchProxy check below. While isSupport returns false, each method runs its
     * own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public MoneyUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 分转为元
     *
     * @param amount      金额，整数，分
     * @param stripMarkup 是否去掉格式
     */
    public static String formatCents(long amount, boolean stripMarkup) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount), new Byte(stripMarkup ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(amount), new Byte(stripMarkup ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", new Class[]{Long.TYPE, Boolean.TYPE}, String.class);
        }
        // 1999 cents becomes a double near 19.99. The text then comes from formatDecimal with 2
        // places, optionally passed through stripFormatting.
        double democrat = (double) amount * 0.01;
        if (stripMarkup) {
            return stripFormatting(formatDecimal(democrat, 2));
        } else {
            return formatDecimal(democrat, 2);
        }
    }

    public static String formatCentsFromString(String amount, boolean stripMarkup) {
        if (PatchProxy.isSupport(new Object[]{amount, new Byte(stripMarkup ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{amount, new Byte(stripMarkup ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", new Class[]{String.class, Boolean.TYPE}, String.class);
        }
        // Null or empty input returns an empty string rather than a formatted zero. Other text
        // goes to NumberUtils.parseLong with 0L as its fallback argument.
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        return formatCents(NumberUtils.parseLong(amount, 0L), stripMarkup);
    }

    /**
     * 舍入到最接近的分 远离0舍入规则
     *
     * @param amount 金额，原始单位，元。
     * @return 分金额
     */
    public static long roundHalfAwayToCents(double amount) {
        if (PatchProxy.isSupport(new Object[]{new Double(amount)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Double.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Double(amount)}, null, patchRedirect, true, "", new Class[]{Double.TYPE}, Long.TYPE)).longValue();
        }
        BigDecimal bigDecimal = BigDecimal.valueOf(amount);
        BigDecimal zero = BigDecimal.valueOf(0L);
        // Zero returns early. Positive amounts add half a cent and negative ones subtract it, then
        // the long cast truncates toward zero, so halves move away from zero: 0.125 gives 12.5 +
        // 0.5 = 13, and -0.125 gives -12.5 - 0.5 = -13. BigDecimal serves only the sign test; the
        // arithmetic stays in double.
        if (bigDecimal.compareTo(zero) == 0) {
            return 0L;
        } else {
            return (long) (bigDecimal.compareTo(zero) > 0 ? amount * 100 + 0.5 : amount * 100 - 0.5);
        }
    }

    /**
     * 分转元
     *
     * @param amount 整数，分
     */
    public static double centsToYuan(long amount) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Long.TYPE}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{new Long(amount)}, null, patchRedirect, true, "", new Class[]{Long.TYPE}, Double.TYPE)).doubleValue();
        }
        double result;
        try {
            // Round-trips through the text of formatCents, so the result carries only what
            // formatDecimal kept. When Double.valueOf rejects that text, it falls back to amount /
            // 100.0, so 250 gives 2.5.
            result = Double.valueOf(formatCents(amount, false));
        } catch (NumberFormatException ex) {
            result = amount / 100.0;
        }
        return result;
    }

    /**
     * 将分计数的字符串转换为以元为单位的double格式
     *
     * @param amount 分为单位
     * @return 元为单位
     */
    public static double parseYuan(String amount) {
        if (PatchProxy.isSupport(new Object[]{amount}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{amount}, null, patchRedirect, true, "", new Class[]{String.class}, Double.TYPE)).doubleValue();
        }
        // Null or empty gives 0. Otherwise the string is read as whole cents, so "250" is 250
        // cents and returns 2.5 through centsToYuan.
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }
        return centsToYuan(NumberUtils.parseLong(amount, 0L));
    }

    /**
     * 将元计数的字符串转换为整数格式分
     *
     * @param amount 元为单位
     * @return 分为单位
     */
    public static long parseCents(String amount) {
        if (PatchProxy.isSupport(new Object[]{amount}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{amount}, null, patchRedirect, true, "", new Class[]{String.class}, Long.TYPE)).longValue();
        }
        // Null or empty gives 0 before parsing. The yuan value is then rounded half up by
        // roundToCents, so "0.125" becomes floor(12.5 + 0.5) = 13.
        if (TextUtils.isEmpty(amount)) {
            return 0;
        }
        double yuan = NumberUtils.parseDouble(amount, 0.0);
        return roundToCents(yuan);
    }

    /**
     * 将金额转换为分为单位并进行舍入操作
     *
     * @param amount 元为单位
     * @return 分
     */
    public static long parseCentsRounded(String amount) {
        if (PatchProxy.isSupport(new Object[]{amount}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{amount}, null, patchRedirect, true, "", new Class[]{String.class}, Long.TYPE)).longValue();
        }
        // Unlike parseCents there is no empty check, so every input reaches
        // NumberUtils.parseDouble with 0.0 as the fallback. Rounding is away from zero, so
        // "-0.125" gives -13 here but -12 from parseCents.
        double yuan = NumberUtils.parseDouble(amount, 0.0);
        return roundHalfAwayToCents(yuan);
    }

    public static String stripFormatting(String source) {
        if (PatchProxy.isSupport(new Object[]{source}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source}, null, patchRedirect, true, "", new Class[]{String.class}, String.class);
        }
        // Null or empty input is returned as is. replaceAll reads its first argument as a regular
        // expression, and both passes run only when indexOf finds the marker after the first
        // character. A match at index 0, or no match, leaves the source untouched.
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        int index = source.indexOf("");
        return index > 0
                ? source.replaceAll("", "").replaceAll("", "")
                : source;
    }

    public static String formatDecimal(double source, int decPlaces) {
        if (PatchProxy.isSupport(new Object[]{new Double(source), new Integer(decPlaces)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Double.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(source), new Integer(decPlaces)}, null, patchRedirect, true, "", new Class[]{Double.TYPE, Integer.TYPE}, String.class);
        }
        // Negative place counts are clamped to 0, so -1 behaves like 0.
        if (decPlaces < 0) {
            decPlaces = 0;
        }
        if (decPlaces == 0) {
            return new DecimalFormat("").format(source);
        } else {
            // For positive counts the pattern is a base string plus one appended piece per decimal
            // place. A new DecimalFormat per call means no formatter instance is shared between
            // threads. It uses the default locale's symbols and HALF_EVEN rounding.
            StringBuilder builder = new StringBuilder("");
            for (int i = 0; i < decPlaces; ++i) {
                builder.append("");
            }
            return new DecimalFormat(builder.toString()).format(source);
        }
    }

    public static String formatDecimalFromString(String source, int decPlaces) {
        if (PatchProxy.isSupport(new Object[]{source, new Integer(decPlaces)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source, new Integer(decPlaces)}, null, patchRedirect, true, "", new Class[]{String.class, Integer.TYPE}, String.class);
        }
        if (TextUtils.isEmpty(source)) {
            return source;
        }

        // Text that Double.parseDouble rejects is logged with LoganLogger and handed back
        // unchanged instead of throwing. Because the catch takes any Exception, a failure inside
        // formatDecimal also returns the source.
        try {
            double sourceAmount = Double.parseDouble(source);
            return formatDecimal(sourceAmount, decPlaces);
        } catch (Exception ex) {
            LoganLogger.logException(ex);
            return source;
        }
    }

    public static String formatMoneyWithSymbol(long amount, boolean stripMarkup) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount), new Byte(stripMarkup ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(amount), new Byte(stripMarkup ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", new Class[]{Long.TYPE, Boolean.TYPE}, String.class);
        }
        // The symbol comes from the app's string resources. A negative amount is made positive and
        // a fixed prefix is placed before the symbol, so -150 is formatted as 150 cents behind the
        // prefixed symbol.
        String strMarkpuSymbol = AppUtils.getString(R.string.nw_common_money_symbol, new Object[0]);
        if (amount < 0) {
            amount *= -1;
            strMarkpuSymbol = "" + strMarkpuSymbol;
        }
        return strMarkpuSymbol + formatCents(amount, stripMarkup);
    }

    public static String formatMoneyWithSignSymbol(long amount, boolean stripMarkup) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount), new Byte(stripMarkup ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Long.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(amount), new Byte(stripMarkup ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "", new Class[]{Long.TYPE, Boolean.TYPE}, String.class);
        }
        String strMarkpuSymbol = AppUtils.getString(R.string.nw_common_money_symbol, new Object[0]);
        // There are three cases. Negative amounts are negated and get one fixed prefix, positive
        // ones get another, and zero keeps the bare symbol.
        if (amount < 0) {
            amount *= -1;
            strMarkpuSymbol = "" + strMarkpuSymbol;
        } else if (amount > 0) {
            strMarkpuSymbol = "" + strMarkpuSymbol;
        }
        return strMarkpuSymbol + formatCents(amount, stripMarkup);
    }

    /**
     * 舍入到最接近的分 四舍五入
     *
     * @param amount 金额
     * @return 分金额
     */
    public static long roundToCents(double amount) {
        if (PatchProxy.isSupport(new Object[]{new Double(amount)}, null, patchRedirect, true, "", 4611686018427387904L, new Class[]{Double.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Double(amount)}, null, patchRedirect, true, "", new Class[]{Double.TYPE}, Long.TYPE)).longValue();
        }
        // Adds half a cent and floors, so halves round toward positive infinity. 0.125 gives 13,
        // but -0.125 gives floor(-12.0) = -12, where roundHalfAwayToCents gives -13.
        return (long) Math.floor(amount * 100 + 0.5);
    }
}
