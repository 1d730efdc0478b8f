/*
 * 会员详情/登录卡片上的展示格式：手机号中间四位打码、卡号每 4 位一空格、折扣值按十分之一显示。
 */
package com.sankuai.ng.business.mobile.member.common.ui.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardInfoFormatterTest {

    @Test
    public void mobileIsMaskedOnlyWhenItHasElevenDigits() {
        // Eleven digits are split 3-4-4 with the middle four replaced by stars, and passing false
        // keeps the digits.
        assertEquals("138 **** 5678", CardInfoFormatter.formatMobile("13812345678"));
        assertEquals("138 1234 5678", CardInfoFormatter.formatMobile("13812345678", false));
        // Any other length comes back unchanged, and null comes back as "".
        assertEquals("12345", CardInfoFormatter.formatMobile("12345"));
        assertEquals("", CardInfoFormatter.formatMobile(null));
    }

    @Test
    public void cardNumberIsGroupedByFour() {
        // Ten digits group as 4+4+2, and empty input shows "-".
        assertEquals("6222 0212 34", CardInfoFormatter.formatCardNumber("6222021234"));
        assertEquals("-", CardInfoFormatter.formatCardNumber(""));
    }

    @Test
    public void discountTenthsDropTrailingZero() {
        // 85 gives 8.5 and 90 gives 9, with the ".0" dropped.
        assertEquals("8.5", CardInfoFormatter.formatTenths(85));
        assertEquals("9", CardInfoFormatter.formatTenths(90));
    }
}
