/*
 * Groups integer and string constants into nested holder classes. Each holder's values count up
 * from 1: the int holders run FIRST to THIRD (OneValueIds has only FIRST), and StringFlags holds
 * the text forms "1" and "2".
 */
package com.sankuai.erp.waiter.ng.member.utils;

/**
 * 类{@link MemberConstants } 是 会员模块 常量类
 *
 */
public class MemberConstants {

    /**
     * PayStatusIds, DiscountKindIds and CardStatusIds hold identical numbers, so a value alone
     * cannot show which group it came from; compare it only against the group that fits its
     * context.
     */
    public static final class PayStatusIds {
        /**
         * 第1个
         */
        public static final int FIRST = 1;
        /**
         * 第2个
         */
        public static final int SECOND = 2;
        /**
         * 第3个
         */
        public static final int THIRD = 3;
    }

    public static final class DiscountKindIds {
        /**
         * 第1个
         */
        public static final int FIRST = 1;
        /**
         * 第2个
         */
        public static final int SECOND = 2;
        /**
         * 第3个
         */
        public static final int THIRD = 3;
    }

    public static final class CardStatusIds {
        /**
         * 第1个
         */
        public static final int FIRST = 1;
        /**
         * 第2个
         */
        public static final int SECOND = 2;
        /**
         * 第3个
         */
        public static final int THIRD = 3;
    }

    /**
     * Only FIRST (1) is defined here.
     */
    public static final class OneValueIds {
        /**
         * 第1个
         */
        public static final int FIRST = 1;
    }

    /**
     * 一些标志值
     */
    public static final class StringFlags {
        /**
         * 第一个
         */
        public static final String FLAG_ONE = "1";
        /**
         * 第二个
         */
        public static final String FLAG_TWO = "2";
    }
}
