/*
 * Static helpers for the ordering page's text. Three classify single characters: the CJK range,
 * ASCII digits and ASCII letters. Two build SpannableStrings that colour part of a string with a
 * ForegroundColorSpan. The helpers share no state beyond the patch redirect, and each method first
 * offers its call to PatchProxy, returning the dispatched result when a patch is present.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 点餐页文字样式类
 */
public final class TextStyles {

    public static ChangeQuickRedirect patchRedirect;

    public TextStyles() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e165b6ffa812e3e5ffcfdec5c44d74a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e165b6ffa812e3e5ffcfdec5c44d74a3", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 判断某字符是否是中文
     *
     * @param c 字符
     * @return 是否是中文
     */
    public static boolean isChinese(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, patchRedirect, true, "4460b98dd3ba94337ac3e054f06cb45f", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, patchRedirect, true, "4460b98dd3ba94337ac3e054f06cb45f", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Tests membership in the range U+4E00 to U+9FA5. Full-width punctuation such as '，' and
        // ideographs outside that range therefore return false. The pattern is compiled anew on
        // every call, and find() over a one-character string amounts to a full match.
        String regEx = "[\u4e00-\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(String.valueOf(c));
        return matcher.find();
    }

    /**
     * 判断某字符是否是数字
     *
     * @param c 字符
     * @return 是否是数字
     */
    public static boolean isDigit(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, patchRedirect, true, "bf8564aa60f83cbb5bf3aa2d0517f2ea", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, patchRedirect, true, "bf8564aa60f83cbb5bf3aa2d0517f2ea", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Accepts ASCII digits only. A full-width '３' and other Unicode digits return false,
        // unlike with Character.isDigit.
        return c >= '0' && c <= '9';
    }

    /**
     * 判断某字符是否是英文字母
     *
     * @param c 字符
     * @return 是否是英文字母
     */
    public static boolean isLetter(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, patchRedirect, true, "2fbfd4bc3eaff5554969444231644967", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, patchRedirect, true, "2fbfd4bc3eaff5554969444231644967", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Accepts ASCII letters only. Accented Latin letters and Chinese characters return false.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /**
     * 修改文字的颜色
     *
     * @param content 内容
     * @param start   开始
     * @param color   颜色
     * @return 着色后的文字
     */
    public static SpannableString highlightFrom(String content, int start, int color) {
        if (PatchProxy.isSupport(new Object[]{content, new Integer(start), new Integer(color)}, null, patchRedirect, true, "10fa79ed161a0c7557d01175e6731629", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{content, new Integer(start), new Integer(color)}, null, patchRedirect, true, "10fa79ed161a0c7557d01175e6731629", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, SpannableString.class);
        }
        // Null or empty content yields an empty SpannableString, and start is not checked in that
        // case.
        if (TextUtils.isEmpty(content)) return new SpannableString("");
        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // Colours from start through the end of the text; for example, "总计 12" with start 3
        // colours "12". start must lie within 0..length, or setSpan throws. With
        // INCLUSIVE_EXCLUSIVE, text later inserted at start takes the colour, while text appended
        // at the end does not.
        spanString.setSpan(span, start, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 修改文字的颜色
     *
     * @param content 内容
     * @param start   开始
     * @param end     结束
     * @param color   颜色
     * @return 着色后的文字
     */
    public static SpannableString highlightRange(String content, int start, int end, int color) {
        if (PatchProxy.isSupport(new Object[]{content, new Integer(start), new Integer(end), new Integer(color)}, null, patchRedirect, true, "f0f8fa94fa33e3f0ec44bf62a23450d4", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{content, new Integer(start), new Integer(end), new Integer(color)}, null, patchRedirect, true, "f0f8fa94fa33e3f0ec44bf62a23450d4", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, SpannableString.class);
        }
        // Null or empty content yields an empty SpannableString without any range check.
        if (TextUtils.isEmpty(content)) return new SpannableString("");
        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // Colours the half-open range [start, end); for example, "共3份" with start 1 and end 2
        // colours only "3". The call requires 0 ≤ start ≤ end ≤ length, or setSpan throws.
        spanString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
