/*
 * Groups payment string constants into three nested holder classes, code sets, business codes and
 * event codes, plus one Integer default code. Each holder has only static final fields, and
 * callers reach values by ordinal-style field names, so renaming a field breaks every reference
 * while callers never depend on its position.
 */
package com.sankuai.ng.business.mobile.member.pay.constants;

/**
 * <p>
 * Description: 支付相关常量
 *
 */
public final class PayConstants {

    /**
     * The String fields are compile-time constants, so their values are inlined into calling
     * classes, which must be recompiled when a value changes.
     */
    public static final class PayCodeSet {
        public static final String first = "";
        public static final String second = "";
        public static final String third = "";
        public static final String fourth = "";
        public static final String fifth = "";
        public static final String sixth = "";
        public static final String seventh = "";
        public static final String eighth = "";
        public static final String ninth = "";
        public static final String tenth = "";
        public static final String eleventh = "";
        public static final String twelfth = "";
        public static final String thirteenth = "";
        public static final String fourteenth = "";
        public static final String fifteenth = "";
        public static final String sixteenth = "";
        public static final String seventeenth = "";
        public static final String eighteenth = "";
        public static final String nineteenth = "";
        public static final String twentieth = "";
        /**
         * defaultCode is a boxed Integer rather than an int, so it is not inlined; compare it with
         * equals, since 1212 lies outside the Integer cache and == between two boxed copies can be
         * false.
         */
        public static final Integer defaultCode = 1212;
    }

    /**
     * Eight ordinal-named business code strings, inlined into callers like the other String
     * constants.
     */
    public static final class PayBusinessCodes {
        public static final String first = "";
        public static final String second = "";
        public static final String third = "";
        public static final String fourth = "";
        public static final String fifth = "";
        public static final String sixth = "";
        public static final String seventh = "";
        public static final String eighth = "";
    }

    /**
     * Eight ordinal-named event code strings, laid out the same way as PayBusinessCodes.
     */
    public static final class PayEventCodes {
        public static final String first = "";
        public static final String second = "";
        public static final String third = "";
        public static final String fourth = "";
        public static final String fifth = "";
        public static final String sixth = "";
        public static final String seventh = "";
        public static final String eighth = "";
    }
}
