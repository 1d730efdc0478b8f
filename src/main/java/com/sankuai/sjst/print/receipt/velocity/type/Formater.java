/*
 * Turns a raw value into receipt-ready text under the control of an Output and a Hide annotation.
 * format is the entry point. For null it falls back to the annotation default. Otherwise it runs
 * output (number, money, time or string formatting picked by the annotation type), then hide
 * (masks part of the text), then escape, which is applied only when the incoming value was a
 * String. Any exception in that chain is logged and makes the result null. The public helpers can
 * also be called on their own.
 */
package com.sankuai.sjst.print.receipt.velocity.type;

import com.sankuai.sjst.print.receipt.annotation.Hide;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.print.receipt.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 格式化
 */
public class Formater {

	private final static Logger logger = LoggerFactory.getLogger(Formater.class);

	public static final int NUMBER_SCALE = 3;
	public static final int MONEY_SCALE = 2;
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * sources and escapes are parallel arrays: a character found at index j of sources is written
	 * as escapes[j], so both arrays must keep the same length and order.
	 */
	private static final char[] sources = { '\"', '&', '<', '>', '/', '\n' };
	private static final String[] escapes = { "*quot~", "*amp~", "*lt~", "*gt~", "*sla~", "" }; // 换行符，去除
	public static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_UP;// 四舍五入模式

	/**
	 * @param obj
	 *            数据
	 * @param output
	 *            输出
	 * @param hide
	 *            隐藏
	 */
	public static Object format(Object obj, Output output, Hide hide) {
		// Stays null when obj is null and the annotation has no non-empty default; hide and escape
		// are never applied to that default.
		Object data = null;
		try {
			if (obj == null) {
				if (output != null && StringUtil.isNotEmpty(output.def())) {
					data = output.def();
				}
			} else {
				// Checked before output() runs, because output can turn a number or date into a
				// String; only values that were Strings on the way in are escaped.
				boolean isstring = obj instanceof String;
				data = output(obj, output);
				data = hide(data, hide);
				if (isstring) {
					data = escape(data);
				}
			}
		} catch (Exception ex) {
			logger.error("票据SDK，注解参数错误", ex);
			ex.printStackTrace();
			return null;
		}
		return data;
	}

	/**
	 * 格式化输出
	 */
	private static Object output(Object obj, Output output) {
		if (output != null) {
			StringUtil.isNotEmpty(output.def());
			// Money and number use the annotation scale when it is non-empty, parsed with
			// Integer.valueOf, else 2 or 3; time and string ignore scale and round.
			Type type = output.value();
			switch (type) {
			case money:
				obj = outputNumber(true, obj, output.format(),
						StringUtil.isNotEmpty(output.scale()) ? Integer.valueOf(output.scale()) : MONEY_SCALE,
						output.round());
				break;
			case number:
				obj = outputNumber(false, obj, output.format(),
						StringUtil.isNotEmpty(output.scale()) ? Integer.valueOf(output.scale()) : NUMBER_SCALE,
						output.round());
				break;
			case time:
				obj = outputTime(obj, output.format());
				break;
			case string:
				obj = outputString(obj, output.format());
				break;
			default:
				break;
			}
		}
		return obj;
	}

	/**
	 * 数字格式，金额按分传入并除以100
	 */
	public static String outputNumber(boolean isMoney, Object obj, String format, int scale,
			RoundingMode roundingMode) {
		// Non-Number input is parsed from its String.valueOf text, so "12.5" works while "abc" or
		// null throws NumberFormatException, which format() turns into a null result.
		BigDecimal big = null;
		if (obj instanceof Number) {
			if (obj instanceof BigDecimal) {
				big = (BigDecimal) obj;
			} else {
				big = new BigDecimal(obj.toString());
			}
		} else {
			big = new BigDecimal(String.valueOf(obj));
		}
		big.setScale(scale, roundingMode == null ? ROUNDING_MODE : roundingMode);
		// Without a pattern, a default DecimalFormat with grouping off prints 1234.5 rather than
		// 1,234.5; in both branches at most scale fraction digits are shown, rounded by the given
		// mode or HALF_UP.
		DecimalFormat decimal;
		if (StringUtil.isNotEmpty(format)) {
			decimal = new DecimalFormat(format);
		} else {
			decimal = new DecimalFormat();
			decimal.setGroupingUsed(false);// 不使用分组
		}
		decimal.setMaximumFractionDigits(scale);
		decimal.setRoundingMode(roundingMode == null ? ROUNDING_MODE : roundingMode);

		// Money input is in cents and is divided by 100 at the target scale: 12345 with scale 2
		// gives 123.45, while 100 gives 1.00, which the default format prints as 1 because
		// trailing zero decimals are not forced.
		return isMoney ? decimal.format(big.divide(new BigDecimal(100), scale, roundingMode == null ? ROUNDING_MODE : roundingMode)) : decimal.format(big);
	}

	/**
	 * 时间格式化
	 */
	public static String outputTime(Object obj, String format) {
		String fmt = DATE_FORMAT;
		if (!StringUtil.isEmpty(format)) {
			fmt = format;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(fmt);
		// Numbers are taken as epoch milliseconds; anything that is neither Number nor Date must
		// be a digit string, parsed with Long.valueOf, and DateFormat.format accepts the resulting
		// Long as a Number.
		if (obj instanceof Number) {
			return sdf.format(new Date(((Number) obj).longValue()));
		} else if (obj instanceof Date) {
			return sdf.format((Date) obj);
		} else {
			return sdf.format(Long.valueOf(String.valueOf(obj)));
		}
	}

	public static String outputString(Object obj, String format) {
		// A non-empty format is a String.format pattern with obj as its only argument, so "No.%s"
		// turns 12 into No.12.
		return StringUtil.isEmpty(format) ? String.valueOf(obj) : String.format(format, obj);
	}

	/**
	 * 隐藏
	 */
	private static Object hide(Object date, Hide hide) {
		if (hide != null) {// 判断隐藏
			String d = String.valueOf(date);
			int dataLength = d.length();
			if (dataLength == 0) {
				return date;
			}
			int[] limit = hide.value(); // 范围
			boolean cover = hide.cover(); // 覆盖
			String connect = hide.string(); // 替换符号

			int begin = 0, end = 0;
			// limit holds begin/end pairs tried in order; the first pair whose sum is below the
			// text length wins, otherwise the last pair stays. With {3,4,1,1}, an 11-character
			// value takes 3,4 and a 5-character value takes 1,1; a trailing odd element is ignored
			// and an empty array leaves 0,0.
			for (int i = 0; i < limit.length - 1; i += 2) {
				begin = limit[i];
				end = limit[i + 1];
				if (dataLength > begin + end) {
					break;
				}
			}
			date = hide(d, begin, end, cover, connect);
		}
		return date;
	}

	/**
	 * 隐藏显示
	 * 
	 * @param str
	 *            字符串
	 * @param begin
	 *            开始
	 * @param end
	 *            结束
	 * @param isCover
	 *            是否覆盖字符
	 * @param cover
	 *            覆盖
	 * @return 字符串
	 */
	public static String hide(String str, int begin, int end, boolean isCover, String cover) {
		char[] chars = str.toCharArray();
		int size = chars.length;
		// After the shifts, i > begin && i < end selects original indices begin through size - end
		// - 1. For "13812345678", begin 3, end 4, isCover false and "*", indices 3..6 are
		// replaced, giving 138****5678; with isCover true the middle is kept and the outer
		// characters are replaced instead. The cover string is appended once per replaced
		// character.
		begin = begin - 1;
		end = size - end;
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < chars.length; i++) {
			if (i > begin && i < end) {
				builder.append(isCover ? chars[i] : cover);
			} else {
				builder.append(isCover ? cover : chars[i]);
			}
		}
		return builder.toString();
	}

	/**
	 * 字符转义
	 * 
	 * @param obj
	 *            数据
	 * @return 转义后字符串
	 */
	public static String escape(Object obj) {
		return escape(obj, false);
	}

	/**
	 * isEscape additionally swaps # and $ for their full-width forms after the character pass; the
	 * one-argument overload never does this.
	 */
	public static String escape(Object obj, boolean isEscape) {
		if (obj == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		char[] chars = obj.toString().toCharArray();
		for (char c : chars) {
			int isReplace;
			if ((isReplace = escapeIsReplace(c)) != -1) {
				builder.append(escapes[isReplace]);
			} else if (escapeIsControl(c)) {
				builder.append(" ");
			} else {
				builder.append(c);
			}
		}
		return isEscape ? builder.toString().replaceAll("#", "＃").replaceAll("\\$", "＄") : builder.toString();
	}

	/**
	 * 转换
	 * 
	 * @param c
	 *            字符
	 * @return 循环节点
	 */
	public static int escapeIsReplace(char c) {
		for (int j = 0; j < sources.length; j++) {
			if (c == sources[j]) {
				return j;
			}
		}
		return -1;
	}

	/**
	 * 控制字符
	 * 
	 * @param c
	 *            字符
	 * @return 是否是控制字符
	 */
	public static boolean escapeIsControl(char c) {
		return (c >= 0 && c <= 31) || c == 127;
	}

}
